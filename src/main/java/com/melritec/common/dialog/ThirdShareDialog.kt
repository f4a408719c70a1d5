package com.melritec.common.dialog

import share.ShareContent

/** The share panel for a link or page. */
class ThirdShareDialog : CommonShareNewDialog() {
    companion object {
        @JvmStatic
        fun newInstance(content: ShareContent?): ThirdShareDialog = ThirdShareDialog().apply { shareContent = content }
    }
}
