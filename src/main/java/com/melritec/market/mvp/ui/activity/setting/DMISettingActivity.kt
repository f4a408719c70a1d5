/*
 * Lets the user edit the two DMI parameters on a rounded card, with the same flow as the CCI
 * screen. applyValues loads dmiValues into two fields, and saveSettings writes them back in order
 * through saveDmi. The title bar's right button calls resetDmi and reloads the fields. Both fields
 * share one kind of status listener. It collects both current inputs, passes them through
 * formatParams, compares them with the default DMI params and sets the right button's enabled
 * state from the result.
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

@Route(path = "/market/setting/dmi")
class DMISettingActivity : BaseIndicatorSettingActivity() {
    private val titleBar: CustomTitleBar by this.bindView(R.id.custom_title_bar)
    private val dmiParams1: ItemIndicatorSetting by this.bindView(R.id.dmi_params_1)
    private val dmiParams2: ItemIndicatorSetting by this.bindView(R.id.dmi_params_2)
    private val card: LinearLayout by this.bindView(R.id.ll_card)

    /**
     * The list order is params 1 then 2, matching indexes 0 and 1 in applyValues. Swapping them
     * would load each saved value into the other field.
     */
    override fun saveSettings() {
        val dmi = mutableListOf<Int>().apply {
            add(dmiParams1.getValue())
            add(dmiParams2.getValue())
        }
        iChartConfigManager.saveDmi(dmi)
    }

    override fun getLayoutId(): Int = R.layout.activity_dmi_setting

    override fun initViews() {
        titleBar.titleBarTitle.text = getString(R.string.dmi_setting_title)
        titleBar.titleBarRightBtn.setTextColor(ColorUtils.createEnabledStateColors(R.color.common_color_level_3, R.color.common_color_new_brand))
        // resetDmi runs before applyValues so the fields are refilled from the reset store.
        titleBar.titleBarRightBtn.setOnClickListener {
            iChartConfigManager.resetDmi()
            applyValues()
        }

        val radius = DensityUtils.dp2pxF(8f)
        val drawable = DrawableUtils.createRoundRectDrawable(R.color.front_bg_color_1, floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius))
        card.background = drawable
        // Focus listeners go on the inner input views, while status listeners go on the setting
        // items themselves. Both are bound before applyValues loads the stored values.
        bindFocusListeners(dmiParams1.input, dmiParams2.input)
        bindStatusListeners(dmiParams1, dmiParams2)
        applyValues()
    }

    /**
     * Index 0 fills the first field and index 1 the second. Other entries are ignored, and a short
     * or empty list leaves the missing fields unchanged.
     */
    private fun applyValues() {
        val values = iChartConfigManager.dmiValues()
        values.forEachIndexed { index, value ->
            when (index) {
                0 -> dmiParams1.setValue(value)
                1 -> dmiParams2.setValue(value)
            }
        }
    }

    /**
     * Each callback re-reads both fields, not just the one that changed, because the default check
     * compares the whole list. For example, inputs 14 and 6 give the list [14, 6], which is
     * formatted and compared as a whole.
     */
    private fun bindStatusListeners(vararg status: ItemIndicatorSetting) {
        if (!CollectionUtils2.isEmpty(status)) {
            status.forEach {
                it.onStatusValueChangeListener = object : ItemIndicatorSetting.OnStatusValueChangeListener {
                    override fun onStatusChanged() {
                        updateTitleBarState(getInputValues(dmiParams1, dmiParams2))
                    }

                    override fun onValueChanged() {
                        updateTitleBarState(getInputValues(dmiParams1, dmiParams2))
                    }
                }
            }
        }
    }

    // The reset button is only enabled while the values differ from the defaults
    private fun updateTitleBarState(values: List<Int>) {
        val isDefault = (IndicatorConfig.getDefaultDmiParams() == iChartConfigManager.formatParams(values))
        titleBar.titleBarRightBtn.isEnabled = !isDefault
    }
}
