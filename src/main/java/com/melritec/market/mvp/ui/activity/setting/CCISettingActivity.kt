/*
 * Lets the user edit a single CCI period shown on a rounded card. initViews loads the stored value
 * from iChartConfigManager into the field through applyValues, and saveSettings writes the field
 * back through saveCci. The title bar's right button is a reset: it calls resetCci and then
 * reloads the field. A status listener on the field re-checks the current input against the
 * default CCI params after every change and sets the right button's enabled state from that check.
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

@Route(path = "/market/setting/cci")
class CCISettingActivity : BaseIndicatorSettingActivity() {
    private val titleBar: CustomTitleBar by this.bindView(R.id.custom_title_bar)
    private val cciPeriod: ItemIndicatorSetting by this.bindView(R.id.cci_period_1)
    private val card: LinearLayout by this.bindView(R.id.ll_card)

    /**
     * Builds a one-element list from the period field. Its order has to match index 0 in
     * applyValues, so that a value saved here is read back into the same field.
     */
    override fun saveSettings() {
        val cci = mutableListOf<Int>().apply {
            add(cciPeriod.getValue())
        }
        iChartConfigManager.saveCci(cci)
    }

    override fun getLayoutId(): Int = R.layout.activity_cci_setting

    override fun initViews() {
        titleBar.titleBarTitle.text = getString(R.string.cci_setting)
        // The right button's text color comes from two color resources chosen by enabled state, so
        // the enabled flag set in updateTitleBarState also changes how the button looks.
        titleBar.titleBarRightBtn.setTextColor(ColorUtils.createEnabledStateColors(R.color.common_color_level_3, R.color.common_color_new_brand))
        titleBar.titleBarRightBtn.setOnClickListener {
            // resetCci must run before applyValues, so the field is refilled from the store after
            // the reset and not from the values it held before.
            iChartConfigManager.resetCci()
            applyValues()
        }
        // The same 8dp radius fills all eight entries of the array, so every corner of the card
        // gets the same rounding.
        val radius = DensityUtils.dp2pxF(8f)
        val drawable = DrawableUtils.createRoundRectDrawable(R.color.front_bg_color_1, floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius))
        card.background = drawable
        bindFocusListeners(cciPeriod.input)
        // Status listeners are bound before applyValues runs. If setValue reports a change,
        // updateTitleBarState already sees it during the first load.
        bindStatusListeners(cciPeriod)
        applyValues()
    }

    /**
     * Copies stored values into fields by position. Only index 0 has a field, so any further
     * entries are ignored, and an empty list leaves the field unchanged.
     */
    private fun applyValues() {
        val values = iChartConfigManager.cciValues()
        values.forEachIndexed { index, value ->
            when (index) {
                0 -> cciPeriod.setValue(value)
            }
        }
    }

    /**
     * Every field passed in gets the same listener, and both callbacks rebuild the full input list
     * before refreshing the reset button. An empty vararg skips binding altogether.
     */
    private fun bindStatusListeners(vararg status: ItemIndicatorSetting) {
        if (!CollectionUtils2.isEmpty(status)) {
            status.forEach {
                it.onStatusValueChangeListener = object : ItemIndicatorSetting.OnStatusValueChangeListener {
                    override fun onStatusChanged() {
                        updateTitleBarState(getInputValues(cciPeriod))
                    }

                    override fun onValueChanged() {
                        updateTitleBarState(getInputValues(cciPeriod))
                    }
                }
            }
        }
    }

    // The reset button is only enabled while the values differ from the defaults
    private fun updateTitleBarState(values: List<Int>) {
        val isDefault = (IndicatorConfig.getDefaultCciParams() == iChartConfigManager.formatParams(values))
        titleBar.titleBarRightBtn.isEnabled = !isDefault
    }
}
