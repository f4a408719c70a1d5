/*
 * Shows a user's profile badge display preferences as on/off switches and lets them be edited. On
 * start the locally cached setting is shown first. Then the server copy is requested, and when it
 * arrives it replaces both the cache and the switch states. Each switch change copies the current
 * setting with one field changed and makes that copy current. It then sends the copy through the
 * view model; success writes it to the cache, and failure puts the previous setting back on
 * screen. The badgesSetting field is the state shared by all of these paths.
 */
package com.melritec.libcomment.ui.activity

import android.content.Context
import android.content.Intent

import androidx.lifecycle.ViewModelProvider

import com.melritec.common.base.MBaseActivity
import com.melritec.common.global.entity.ProfileBadgesSetting
import com.melritec.core.network.ApiCall
import com.melritec.core.uitls.JsonUtils
import com.melritec.libcomment.databinding.CommentProfileMedalSettingBinding
import com.melritec.libcomment.viewmodel.ProfileMedalViewModule

import db.PreferenceKeys
import comment.api.SocialApi
import callback.RequestCallback2

class ProfileMedalSettingActivity : MBaseActivity<CommentProfileMedalSettingBinding>() {
    /**
     * The setting the switches currently reflect. It is null until a cached or fetched setting has
     * been shown, and while it is null every switch listener skips saving.
     */
    private var badgesSetting: ProfileBadgesSetting? = null

    private val viewModel by lazy { ViewModelProvider(this).get(ProfileMedalViewModule::class.java) }

    companion object Starter {

        fun launch(context: Context) {
            context.startActivity(Intent(context, ProfileMedalSettingActivity::class.java))
        }
    }

    override fun getLayoutId() = com.melritec.libcomment.R.layout.comment_profile_medal_setting

    override fun initDataBinding() {

    }

    override fun initViews() {
        mBinding.titleBar.titleBarTitle.text = getString(com.melritec.libcomment.R.string.comment_badges_setting_title)
        mBinding.titleBar.titleBarLeftBtn.setOnClickListener { finish() }
        // Each listener copies the current setting with only its own field changed, so the other
        // fields carry over unchanged. A toggle made before any setting is loaded is not saved.
        mBinding.switchContent.switch.setOnCheckedChangeListener { _, isChecked ->
            badgesSetting?.copy(show_content = toSwitchValue(isChecked))?.also { saveSetting(it) }
        }
        mBinding.switchOrder.switch.setOnCheckedChangeListener { _, isChecked ->
            badgesSetting?.copy(show_order = toSwitchValue(isChecked))?.also { saveSetting(it) }
        }
        mBinding.switchStock.switch.setOnCheckedChangeListener { _, isChecked ->
            badgesSetting?.copy(show_stock = toSwitchValue(isChecked))?.also { saveSetting(it) }
        }
        mBinding.switchStockRateOfReturn.switch.setOnCheckedChangeListener { _, isChecked ->
            badgesSetting?.copy(show_stock_rate = toSwitchValue(isChecked))?.also { saveSetting(it) }
        }
        mBinding.switchAssetsRateOfReturn.switch.setOnCheckedChangeListener { _, isChecked ->
            badgesSetting?.copy(show_assets_rate = toSwitchValue(isChecked))?.also { saveSetting(it) }
        }
        mBinding.switchInvestRateOfReturn.switch.setOnCheckedChangeListener { _, isChecked ->
            badgesSetting?.copy(show_invest_rate = toSwitchValue(isChecked))?.also { saveSetting(it) }
        }
        mBinding.switchDynamicWearStock.switch.setOnCheckedChangeListener { _, isChecked ->
            badgesSetting?.copy(dynamic_wear_stock = toSwitchValue(isChecked))?.also { saveSetting(it) }
        }
        mBinding.switchDynamicWearStockRateOfReturn.switch.setOnCheckedChangeListener { _, isChecked ->
            badgesSetting?.copy(dynamic_wear_stock_rate = toSwitchValue(isChecked))?.also { saveSetting(it) }
        }
        mBinding.switchStockAmount.switch.setOnCheckedChangeListener { _, isChecked ->
            badgesSetting?.copy(show_stock_amount = toSwitchValue(isChecked))?.also { saveSetting(it) }
        }
        // The cached JSON is shown before the network reply so the switches start with known
        // values. If parsing gives null, showSetting returns and changes nothing.
        JsonUtils.fromJson(PreferenceKeys.getProfileBadgeSetting(), ProfileBadgesSetting::class.java).also {
            showSetting(it)
        }
        // Runs after the cached values are shown, so a successful reply overwrites them on screen.
        fetchSettings()
    }

    private fun fetchSettings() {
        val call: ApiCall<ProfileBadgesSetting> = SocialApi.api.getBadgeShow()
        call.bindLifecycle(this)
        call.enqueue(object : RequestCallback2<ProfileBadgesSetting> {
            override fun onReqSuccess(result: ProfileBadgesSetting?) {
                // A null result leaves the cache and switches as they are. Failures are also
                // ignored, so the screen keeps the cached values.
                result ?: return
                PreferenceKeys.setProfileBadgeSetting(JsonUtils.toJson(result))
                showSetting(result)
            }

            override fun onReqFailed(code: Int, message: String?) {}

        })
    }

    private fun saveSetting(newSetting: ProfileBadgesSetting) {
        // Captured before badgesSetting is overwritten so that a failed update can restore it.
        // Listeners call this only while badgesSetting is set, so this value is non-null here.
        val oldSetting = badgesSetting?.copy()
        // Updated before the request completes, so a second toggle made during the request builds
        // on this new value.
        badgesSetting = newSetting
        // On failure the switches are restored to the previous setting
        viewModel.updateBadgesSetting(newSetting) { success ->
            if (success) {
                // The cache is written only after the update reports success.
                PreferenceKeys.setProfileBadgeSetting(JsonUtils.toJson(newSetting))
            } else {
                // Resets both the switches and badgesSetting to the value captured before this
                // change.
                showSetting(oldSetting)
            }
        }
    }

    // Switch state is stored as 1 (on) or 2 (off)
    private fun toSwitchValue(isChecked: Boolean): Int {
        return if (isChecked) 1 else 2
    }

    /**
     * Only 1 counts as on. For example, 2, any other number or null all show the switch as off.
     */
    private fun isSwitchOn(status: Int?): Boolean {
        return status == 1
    }

    private fun showSetting(setting: ProfileBadgesSetting?) {
        setting ?: return
        // Stored before the switches are set, so later listener callbacks copy from this setting.
        badgesSetting = setting
        mBinding.switchContent.switch.setCheckedSilent(isSwitchOn(setting.show_content))
        mBinding.switchOrder.switch.setCheckedSilent(isSwitchOn(setting.show_order))
        mBinding.switchStock.switch.setCheckedSilent(isSwitchOn(setting.show_stock))
        mBinding.switchStockRateOfReturn.switch.setCheckedSilent(isSwitchOn(setting.show_stock_rate))
        mBinding.switchAssetsRateOfReturn.switch.setCheckedSilent(isSwitchOn(setting.show_assets_rate))
        mBinding.switchInvestRateOfReturn.switch.setCheckedSilent(isSwitchOn(setting.show_invest_rate))
        mBinding.switchDynamicWearStock.switch.setCheckedSilent(isSwitchOn(setting.dynamic_wear_stock))
        mBinding.switchDynamicWearStockRateOfReturn.switch.setCheckedSilent(isSwitchOn(setting.dynamic_wear_stock_rate))
        mBinding.switchStockAmount.switch.setCheckedSilent(isSwitchOn(setting.show_stock_amount))
    }
}
