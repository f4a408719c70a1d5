/*
 * Edits the single WMSR parameter with the same flow as the RSI page. initViews styles the title
 * bar and card, binds listeners and loads the stored value. Any change compares the input with the
 * defaults to enable the reset button, which resets and reloads the value. saveSettings stores the
 * current value as a one-element list.
 */
package com.melritec.market.mvp.ui.activity.setting

import android.widget.LinearLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.melritec.common.kotlin.extends_.bindView
import com.melritec.common.uiLib.CustomTitleBar
import com.melritec.common.utils.ColorUtils
import com.melritec.common.utils.DrawableUtils
import com.melritec.core.uitls.CollectionUtils2
import com.melritec.core.uitls.DensityUtils
import com.melritec.market.R
import com.melritec.market.config.IndicatorConfig
import com.melritec.market.mvp.ui.widget.setting.ItemIndicatorSetting
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * WMSR设置页面
 */
@Route(path = "/market/setting/wmsr")
class WMSRSettingActivity : BaseIndicatorSettingActivity() {

    private val titleBar: CustomTitleBar by bindView(R.id.custom_title_bar)
    /**
     * This is the page's only item, and it takes the first entry of the stored params list.
     */
    private val wmsrParams: ItemIndicatorSetting by bindView(R.id.wmsr_params)
    private val cardLayout: LinearLayout by bindView(R.id.ll_card)

    override fun getLayoutId(): Int {
        return R.layout.activity_wmsr_setting
    }

    override fun initViews() {
        titleBar.titleBarTitle.text = getString(R.string.wmsr_setting_title)
        titleBar.titleBarRightBtn.setTextColor(ColorUtils.createEnabledStateColors(R.color.common_color_level_3, R.color.common_color_new_brand))
        titleBar.titleBarRightBtn.setOnClickListener {
            onResetClick()
        }
        val radius = DensityUtils.dp2pxF(8f).let {
            floatArrayOf(it, it, it, it, it, it, it, it)
        }
        DrawableUtils.createRoundRectDrawable(R.color.front_bg_color_1, radius).let {
            cardLayout.background = it
        }
        // Both listener helpers receive just this one item here.
        bindFocusListeners(wmsrParams.getInput())
        bindStatusListeners(wmsrParams)
        refreshSettingValues()
    }

    private fun bindStatusListeners(vararg settingItem: ItemIndicatorSetting) {
        if (!CollectionUtils2.isEmpty(settingItem)) {
            settingItem.forEach { item ->
                item.setOnStatusValueChangeListener(object : ItemIndicatorSetting.OnStatusValueChangeListener {
                    override fun onStatusChanged() {
                        notifyValuesChanged(getInputValues(wmsrParams))
                    }

                    override fun onValueChanged() {
                        notifyValuesChanged(getInputValues(wmsrParams))
                    }
                })
            }
        }
    }

    /**
     * 刷新显示的itemView
     */
    private fun refreshSettingValues() {
        // Only index 0 is used, so further entries in the stored list are not shown, and an empty
        // list leaves the item as it is.
        val wmsrValues = iChartConfigManager.getWmsrParams()
        for (i in 0 until wmsrValues.size) {
            when (i) {
                0 -> {
                    wmsrParams.setValue(wmsrValues[i])
                }
            }
        }
    }

    /**
     * 设置项的值变化时被回调
     */
    private fun notifyValuesChanged(periods: List<Int>) {
        //根据当前数据与默认值是否一致，更新右侧按钮状态
        updateConfirmEnabled(periods)
    }

    private fun updateConfirmEnabled(periods: List<Int>) {
        // Reset is enabled only when the formatted value differs from the WMSR defaults.
        val isEqual = IndicatorConfig.getDefaultWmsrParams() == iChartConfigManager.formatParams(periods)
        titleBar.titleBarRightBtn.isEnabled = !isEqual
    }

    /**
     * 恢复默认值时被回调
     */
    @SensorsDataInstrumented
    private fun onResetClick() {
        iChartConfigManager.resetWmsrParams()
        refreshSettingValues()
    }

    override fun saveSettings() {
        // Wraps the single value in a list because saveWmsrParams takes a list, the same shape
        // that getWmsrParams returns.
        val values = ArrayList<Int>()
        values.add(wmsrParams.getValue())
        iChartConfigManager.saveWmsrParams(values)
    }
}
