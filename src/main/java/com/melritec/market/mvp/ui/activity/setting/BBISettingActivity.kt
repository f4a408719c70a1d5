/*
 * Edits the four BBI indicator parameters on a rounded card, loading them from the shared chart
 * config manager and writing them back when the screen pauses. The title bar's right button resets
 * the stored parameters to their defaults and reloads the fields. Any status or value change in
 * any input recomputes whether that button is enabled. It does this by comparing all four entered
 * values with the default BBI parameters. Saving is triggered by the base class's onPause, never
 * by a button here.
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

@Route(
    path = "/market/setting/bbi"
)
class BBISettingActivity : BaseIndicatorSettingActivity() {
    private val titleBar: CustomTitleBar by bindView(R.id.custom_title_bar)
    /**
     * The four inputs, in declaration order, map to positions 0 to 3 of bbiParams;
     * applyConfigValues, getInputValues and getValues all rely on this order.
     */
    private val bbiParams1: ItemIndicatorSetting by bindView(R.id.bbi_params_1)
    private val bbiParams2: ItemIndicatorSetting by bindView(R.id.bbi_params_2)
    private val bbiParams3: ItemIndicatorSetting by bindView(R.id.bbi_params_3)
    private val bbiParams4: ItemIndicatorSetting by bindView(R.id.bbi_params_4)
    private val cardLayout: LinearLayout by bindView(R.id.ll_card)

    override fun getLayoutId(): Int {
        return R.layout.activity_bbi_setting
    }

    override fun initViews() {
        titleBar.titleBarTitle.text = getString(R.string.bbi_setting_title)
        titleBar.titleBarRightBtn.setTextColor(
            ColorUtils.createEnabledStateColors(
                R.color.common_color_level_3,
                R.color.common_color_new_brand
            )
        )
        // The reset clears the stored parameters first, and applyConfigValues then copies them
        // into the fields; without the reload the fields would keep the old numbers.
        titleBar.titleBarRightBtn.setOnClickListener {
            iChartConfigManager.resetBbiParams()
            applyConfigValues()
        }
        // Eight equal values give every corner the same 8dp radius, one pair per corner.
        val radius = DensityUtils.dp2pxF(8f)
        val bg = DrawableUtils.createRoundRectDrawable(
            R.color.front_bg_color_1, floatArrayOf(
                radius, radius, radius, radius,
                radius, radius, radius, radius
            )
        )
        cardLayout.background = bg
        // Focus and change listeners are attached before applyConfigValues, so any change callback
        // fired by setValue already reaches the reset-button logic.
        bindFocusListeners(bbiParams1.input, bbiParams2.input, bbiParams3.input, bbiParams4.input)
        attachListeners(bbiParams1, bbiParams2, bbiParams3, bbiParams4)

        applyConfigValues()
    }

    private fun applyConfigValues() {
        val params = iChartConfigManager.bbiParams
        // The loop runs over the stored list's real size: a list of two fills only the first two
        // fields and leaves the others unchanged, and entries past index 3 are ignored.
        for (index in 0 until params.size) {
            when (index) {
                0 -> {
                    bbiParams1.setValue(params[index])
                }
                1 -> {
                    bbiParams2.setValue(params[index])
                }
                2 -> {
                    bbiParams3.setValue(params[index])
                }
                3 -> {
                    bbiParams4.setValue(params[index])
                }
            }
        }

    }

    private fun attachListeners(vararg inputs: ItemIndicatorSetting) {
        if (CollectionUtils2.isEmpty(inputs)
            .not()
        )
            inputs.forEach {
                it.setOnStatusValueChangeListener(object : ItemIndicatorSetting.OnStatusValueChangeListener {
                    override fun onStatusChanged() {
                        // Both callbacks rebuild the list from all four inputs, not just the one
                        // that changed, so the button reflects the whole parameter set.
                        updateSaveButton(getInputValues(bbiParams1, bbiParams2, bbiParams3, bbiParams4))
                    }

                    override fun onValueChanged() {

                        updateSaveButton(getInputValues(bbiParams1, bbiParams2, bbiParams3, bbiParams4))
                    }
                })
            }
    }

    private fun updateSaveButton(values: List<Int>) {
        // The entered Ints go through formatParams before equals, so the result must come out in
        // the same form as getDefaultBbiParams for a match to count as default.
        val defaultParams = IndicatorConfig.getDefaultBbiParams()
        val isDefault = defaultParams.equals(iChartConfigManager.formatParams(values))

        // The reset button is only enabled while the values differ from the defaults
        titleBar.titleBarRightBtn.isEnabled = isDefault.not()

    }

    /**
     * The button state uses getInputValue, while the saved list uses getValue for each input, in
     * the same fixed four-field order.
     */
    override fun saveSettings() {
        iChartConfigManager.saveBbiParams(getValues(bbiParams1, bbiParams2, bbiParams3, bbiParams4))

    }
}
