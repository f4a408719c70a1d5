package com.melritec.account.ui

import android.app.Activity
import com.melritec.common.utils.VendorUtils

/**
 * The third-party login channels the login page offers, in the configured order: the first ones
 * as buttons in the group, the others behind "more". WeChat and Alipay are offered on the mainland
 * only, the others outside it only.
 */
object ThirdLoginChannelProvider {

    const val MAIN_COUNT = 3
    private val mainlandChannels = setOf("WeChat", "Alipay")

    fun getChannels(activity: Activity, isMainland: Boolean): List<String> =
        VendorUtils.orderedThirdLoginPlatforms.filter { (it in mainlandChannels) == isMainland }

    fun getMainChannels(activity: Activity, isMainland: Boolean): List<String> =
        getChannels(activity, isMainland).take(MAIN_COUNT)

    fun getMoreChannels(activity: Activity, isMainland: Boolean): List<String> =
        getChannels(activity, isMainland).drop(MAIN_COUNT)
}
