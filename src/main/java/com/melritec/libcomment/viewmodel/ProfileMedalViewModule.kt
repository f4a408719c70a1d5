/*
 * Sends the badge display settings to the social API and reports the outcome through the caller's
 * callback. Nothing is kept in the view model between calls.
 */
package com.melritec.libcomment.viewmodel

import androidx.lifecycle.ViewModel
import callback.RequestCallback2
import com.melritec.common.global.entity.ProfileBadgesSetting
import comment.api.SocialApi

/** Saves the badge display settings on the server. */
class ProfileMedalViewModule : ViewModel() {

    /** Sends all nine switches; callback gets whether the server took them. */
    fun updateBadgesSetting(setting: ProfileBadgesSetting, callback: (Boolean) -> Unit) {
        // Each switch the setting leaves null goes out as 2, so all nine are always sent.
        SocialApi.api.updateBadgeShow(
            setting.show_content ?: 2, setting.show_order ?: 2, setting.show_stock ?: 2,
            setting.show_stock_rate ?: 2, setting.show_assets_rate ?: 2, setting.show_invest_rate ?: 2,
            setting.dynamic_wear_stock ?: 2, setting.dynamic_wear_stock_rate ?: 2, setting.show_stock_amount ?: 2
        ).enqueue(object : RequestCallback2<Any> {
            override fun onReqSuccess(result: Any?) {
                callback(true)
            }

            // A failure reports false whatever the code or message; neither reaches the caller.
            override fun onReqFailed(code: Int, message: String?) {
                callback(false)
            }
        })
    }
}
