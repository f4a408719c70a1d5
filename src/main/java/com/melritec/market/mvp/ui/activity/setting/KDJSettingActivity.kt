/*
 * Lets the user edit the three KDJ parameters on a rounded card and keeps them in step with the
 * chart config manager. initViews loads the stored values into the items, binds focus and change
 * listeners, and makes the title bar's right button restore the defaults. Every edit checks the
 * inputs against the default KDJ parameters to decide whether that button is enabled. saveSettings
 * writes the three values back in the same order they were loaded.
 */
package com.melritec.market.mvp.ui.activity.setting

import android.widget.LinearLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.melritec.common.kotlin.extends_.bindView
import com.melritec.common.uiLib.CustomTitleBar
import com.melritec.common.uiLib.keyboard.KeyboardController
import com.melritec.common.utils.ColorUtils
import com.melritec.common.utils.DrawableUtils
import com.melritec.core.uitls.CollectionUtils2
import com.melritec.core.uitls.DensityUtils
import com.melritec.market.R
import com.melritec.market.config.ChartConfigManager
import com.melritec.market.config.IndicatorConfig
import com.melritec.market.mvp.ui.widget.setting.ItemIndicatorSetting

@Route(path = "/market/setting/kdj")
class KDJSettingActivity : BaseIndicatorSettingActivity() {
    private val titleBar: CustomTitleBar by bindView(R.id.custom_title_bar)
    private val kdjPeriod: ItemIndicatorSetting by bindView(R.id.kdj_period)
    private val kdjMa1: ItemIndicatorSetting by bindView(R.id.kdj_ma_1)
    private val kdjMa2: ItemIndicatorSetting by bindView(R.id.kdj_ma_2)
    private val card: LinearLayout by bindView(R.id.ll_card)

    override fun getLayoutId(): Int = R.layout.activity_kdj_setting

    override fun initViews() {
        // These are assigned first because the reset click, applyStoredValues and the listeners
        // below all go through iChartConfigManager.
        iChartConfigManager = ChartConfigManager.getInstance()
        keyboardUtil = KeyboardController(this)
        titleBar.titleBarTitle.text = getString(R.string.kdj_setting)
        titleBar.titleBarRightBtn.setTextColor(
                ColorUtils.createEnabledStateColors(R.color.common_color_level_3, R.color.common_color_new_brand)
        )
        titleBar.titleBarRightBtn.setOnClickListener {
            iChartConfigManager.resetKdj()
            // Reloading after resetKdj makes the fields show the restored defaults.
            applyStoredValues()
        }
        // All eight entries hold the same 8dp value, so every corner gets equal rounding.
        val radius = DensityUtils.dp2pxF(8f)
        card.background = DrawableUtils.createRoundRectDrawable(
                R.color.front_bg_color_1,
                floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
        )
        bindFocusListeners(
                kdjPeriod.input,
                kdjMa1.input,
                kdjMa2.input
        )
        bindListeners(kdjPeriod, kdjMa1, kdjMa2)
        applyStoredValues()
    }

    override fun saveSettings() {
        // The period, ma1, ma2 order must match indices 0, 1 and 2 in applyStoredValues.
        iChartConfigManager.saveKdj(getValues(kdjPeriod, kdjMa1, kdjMa2))
    }

    private fun applyStoredValues() {
        // If fewer than three values are stored, the remaining items keep what they show, and
        // entries past index 2 are ignored.
        val values = iChartConfigManager.kdjValues()
        for (index in values.indices) {
            when (index) {
                0 -> kdjPeriod.setValue(values[index])
                1 -> kdjMa1.setValue(values[index])
                2 -> kdjMa2.setValue(values[index])
            }
        }
    }

    private fun bindListeners(vararg inputs: ItemIndicatorSetting) {
        if (CollectionUtils2.isEmpty(inputs)) return
        inputs.forEach { input ->
            input.setOnStatusValueChangeListener(object : ItemIndicatorSetting.OnStatusValueChangeListener {
                override fun onStatusChanged() {
                    updateSaveButton(getInputValues(kdjPeriod, kdjMa1, kdjMa2))
                }

                override fun onValueChanged() {
                    updateSaveButton(getInputValues(kdjPeriod, kdjMa1, kdjMa2))
                }
            })
        }
    }

    private fun updateSaveButton(values: List<Int>) {
        // Enabled only when the formatted inputs differ from the defaults. For example, inputs
        // that format equal to getDefaultKdjParams() disable it, since a reset would change
        // nothing.
        titleBar.titleBarRightBtn.isEnabled = IndicatorConfig.getDefaultKdjParams() != iChartConfigManager.formatParams(values)
    }
}
