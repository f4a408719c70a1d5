package com.melritec.account.ui.dialog

import com.melritec.common.global.constant.CommonConst

/** The launch dialog's agreement links (its members the agreement links use). */
class LaunchAgreementDialog private constructor() {
    companion object {
        /** An agreement's address with the environment's host filled in. */
        @JvmStatic
        fun formatAgreementUrl(url: String): String = CommonConst.AccountRoutes.replaceUrlPlaceHolder(url)
    }
}
