package com.melritec.account.utils

import com.melritec.account.R
import com.melritec.common.global.constant.CommonConst

/** The agreements the launch dialog links: each its label, its page and when it is offered. */
fun createUserAgreementHandle(): PrivacyHandle =
        PrivacyHandle(R.string.account_agreement_user, { CommonConst.AccountRoutes.USER_AGREEMENT }, { true })

fun createPrivacyPolicyHandle(): PrivacyHandle =
        PrivacyHandle(R.string.account_agreement_privacy, { CommonConst.AccountRoutes.PRIVACY_POLICY }, { true })

fun createThirdSdkHandle(): PrivacyHandle =
        PrivacyHandle(R.string.account_agreement_third_sdk, { CommonConst.AccountRoutes.THIRD_SDK_LIST }, ThirdSdkInfoShowFlag)

fun createSdkInfoHandle(): PrivacyHandle =
        PrivacyHandle(R.string.account_agreement_sdk_info, { CommonConst.AccountRoutes.SDK_INFO }, ThirdSdkInfoShowFlag)
