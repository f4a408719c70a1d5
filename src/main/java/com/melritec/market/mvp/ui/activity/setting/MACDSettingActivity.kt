/*
 * Lets the user edit the MACD short, long and moving periods on a rounded card and keeps them in
 * step with iChartConfigManager. initViews loads the stored values, binds focus and change
 * listeners, and makes the title bar's right button restore the defaults. Every status or value
 * change checks whether that button should be enabled. saveSettings stores the three items in the
 * order they were loaded.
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

/**
 * Registered with ARouter so other screens can open it by this path string.
 */
@Route(path = "/market/setting/macd")
class MACDSettingActivity : BaseIndicatorSettingActivity() {
    private val titleBar: CustomTitleBar by bindView(R.id.custom_title_bar)
    private val macdShortPeriod: ItemIndicatorSetting by bindView(R.id.macd_short_period)
    private val macdLongPeriod: ItemIndicatorSetting by bindView(R.id.macd_long_period)
    private val macdMovingPeriod: ItemIndicatorSetting by bindView(R.id.macd_moving_period)
    private val card: LinearLayout by bindView(R.id.ll_card)

    override fun getLayoutId(): Int = R.layout.activity_macd_setting

    override fun initViews() {
        titleBar.titleBarTitle.text = getString(R.string.macd_setting_short)
        titleBar.titleBarRightBtn.setTextColor(
                ColorUtils.createEnabledStateColors(R.color.common_color_level_3, R.color.common_color_new_brand)
        )
        titleBar.titleBarRightBtn.setOnClickListener {
            iChartConfigManager.resetMacd()
            // After resetMacd, the stored values are reapplied so the inputs show the restored
            // defaults.
            applyStoredValues()
        }
        // The same 8dp radius fills every entry, giving uniform corners.
        val radius = DensityUtils.dp2pxF(8f)
        card.background = DrawableUtils.createRoundRectDrawable(
                R.color.front_bg_color_1,
                floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
        )
        bindFocusListeners(
                macdShortPeriod.input,
                macdLongPeriod.input,
                macdMovingPeriod.input
        )
        bindListeners(macdShortPeriod, macdLongPeriod, macdMovingPeriod)
        applyStoredValues()
    }

    override fun saveSettings() {
        // The short, long, moving order matches indices 0, 1 and 2 of macdValues.
        iChartConfigManager.saveMacd(getValues(macdShortPeriod, macdLongPeriod, macdMovingPeriod))
    }

    private fun applyStoredValues() {
        // Only indices 0 to 2 are used. A shorter list leaves the later items unchanged, and extra
        // entries in a longer one are skipped.
        val values = iChartConfigManager.macdValues()
        for (index in values.indices) {
            when (index) {
                0 -> macdShortPeriod.setValue(values[index])
                1 -> macdLongPeriod.setValue(values[index])
                2 -> macdMovingPeriod.setValue(values[index])
            }
        }
    }

    private fun bindListeners(vararg inputs: ItemIndicatorSetting) {
        if (CollectionUtils2.isEmpty(inputs)) return
        inputs.forEach { input ->
            input.setOnStatusValueChangeListener(object : ItemIndicatorSetting.OnStatusValueChangeListener {
                override fun onStatusChanged() {
                    updateSaveButton(getInputValues(macdShortPeriod, macdLongPeriod, macdMovingPeriod))
                }

                override fun onValueChanged() {
                    updateSaveButton(getInputValues(macdShortPeriod, macdLongPeriod, macdMovingPeriod))
                }
            })
        }
    }

    private fun updateSaveButton(values: List<Int>) {
        // The button is enabled when the formatted inputs differ from the default MACD parameters,
        // so it stays disabled while the defaults are showing.
        titleBar.titleBarRightBtn.isEnabled = IndicatorConfig.getDefaultMacdParams() != iChartConfigManager.formatParams(values)
    }
}
