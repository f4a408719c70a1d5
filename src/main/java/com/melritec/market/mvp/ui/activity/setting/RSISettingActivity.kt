/*
 * Edits the three RSI periods. initViews styles the title bar and card, binds focus and change
 * listeners, and loads the stored periods through refreshSettingValues. Any status or value change
 * reads all three inputs and enables the right title-bar button only when they differ from the
 * defaults. That button resets the stored params and reloads them, and saveSettings writes the
 * three current values back through iChartConfigManager.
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
 * RSI设置页面
 */
@Route(path = "/market/setting/rsi")
class RSISettingActivity : BaseIndicatorSettingActivity() {

    private val titleBar: CustomTitleBar by bindView(R.id.custom_title_bar)

    private val rsiPeriod1: ItemIndicatorSetting by bindView(R.id.rsi_period_1)
    private val rsiPeriod2: ItemIndicatorSetting by bindView(R.id.rsi_period_2)
    private val rsiPeriod3: ItemIndicatorSetting by bindView(R.id.rsi_period_3)
    private val cardLayout: LinearLayout by bindView(R.id.ll_card)

    override fun getLayoutId(): Int {
        return R.layout.activity_rsi_setting
    }

    override fun initViews() {
        titleBar.titleBarTitle.text = getString(R.string.rsi_setting)
        // The text colour follows the enabled state, so the button greys out while the values
        // already equal the defaults.
        titleBar.titleBarRightBtn.setTextColor(
            ColorUtils.createEnabledStateColors(
                R.color.common_color_level_3,
                R.color.common_color_new_brand
            )
        )
        titleBar.titleBarRightBtn.setOnClickListener {
            onResetClick()
        }
        val radius = DensityUtils.dp2pxF(8f).let {
            floatArrayOf(it, it, it, it, it, it, it, it)
        }
        DrawableUtils.createRoundRectDrawable(R.color.front_bg_color_1, radius).let {
            cardLayout.background = it
        }
        bindFocusListeners(
            rsiPeriod1.getInput(),
            rsiPeriod2.getInput(),
            rsiPeriod3.getInput()
        )
        bindStatusListeners(rsiPeriod1, rsiPeriod2, rsiPeriod3)
        refreshSettingValues()
    }

    private fun bindStatusListeners(vararg settingItem: ItemIndicatorSetting) {
        if (!CollectionUtils2.isEmpty(settingItem)) {
            settingItem.forEach { item ->
                item.setOnStatusValueChangeListener(object : ItemIndicatorSetting.OnStatusValueChangeListener {
                    override fun onStatusChanged() {
                        // Every item's listener re-reads all three inputs, not just its own, so
                        // the button state reflects the whole set.
                        notifyValuesChanged(getInputValues(rsiPeriod1, rsiPeriod2, rsiPeriod3))
                    }

                    override fun onValueChanged() {
                        notifyValuesChanged(getInputValues(rsiPeriod1, rsiPeriod2, rsiPeriod3))
                    }
                })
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

    /**
     * 恢复默认值时被回调
     */
    @SensorsDataInstrumented
    private fun onResetClick() {
        // Clears the stored params first, so refreshSettingValues then pulls the defaults back
        // into the three items.
        iChartConfigManager.resetRsiParams()
        refreshSettingValues()
    }

    /**
     * 刷新显示的itemView
     */
    private fun refreshSettingValues() {
        val rsiParams = iChartConfigManager.getRsiParams()
        // Only indices 0 to 2 are shown, so extra stored params are ignored; with fewer than
        // three, the remaining items keep whatever value they had.
        for (i in 0 until rsiParams.size) {
            when (i) {
                0 -> {
                    rsiPeriod1.setValue(rsiParams[i])
                }
                1 -> {
                    rsiPeriod2.setValue(rsiParams[i])
                }
                2 -> {
                    rsiPeriod3.setValue(rsiParams[i])
                }
            }
        }
    }

    private fun updateConfirmEnabled(periods: List<Int>) {
        // The entered periods go through formatParams before the comparison, so they are compared
        // in the same form as the defaults; periods equal to the defaults disable the button.
        val isEqual = IndicatorConfig.getDefaultRsiParams() == iChartConfigManager.formatParams(periods)
        titleBar.titleBarRightBtn.isEnabled = !isEqual
    }

    /**
     * Passes the three items in period order, so the saved list keeps the order in which
     * refreshSettingValues reads it back.
     */
    override fun saveSettings() {
        iChartConfigManager.saveRsiParams(
            getValues(
                rsiPeriod1,
                rsiPeriod2,
                rsiPeriod3
            )
        )
    }
}
