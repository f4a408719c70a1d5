/*
 * Edits the two BOLL indicator parameters, period and a second parameter, on a rounded card backed
 * by the shared chart config manager. Stored values are copied into the inputs on open and again
 * after the title bar's reset button restores the defaults. Each status or value change compares
 * both entered values, after formatParams, with the default BOLL parameters to enable or disable
 * that button. The base class saves the values from both inputs each time the screen pauses.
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
    path = "/market/setting/boll"
)
class BollSettingActivity : BaseIndicatorSettingActivity() {
    private val titleBar: CustomTitleBar by bindView(R.id.custom_title_bar)
    /**
     * Index 0 of bollParams goes to this field and index 1 to bollCharParam; loading, reading and
     * saving all use this order.
     */
    private val bollPeriod: ItemIndicatorSetting by bindView(R.id.boll_period)
    private val bollCharParam: ItemIndicatorSetting by bindView(R.id.boll_charactoer_param)
    private val cardLayout: LinearLayout by bindView(R.id.ll_card)

    override fun getLayoutId(): Int {
        return R.layout.activity_boll_setting
    }

    override fun initViews() {
        titleBar.titleBarTitle.text = getString(R.string.boll_setting)
        titleBar.titleBarRightBtn.setTextColor(
            ColorUtils.createEnabledStateColors(
                R.color.common_color_level_3,
                R.color.common_color_new_brand
            )
        )
        // applyConfigValues must follow the reset, or the fields would still show the values from
        // before it.
        titleBar.titleBarRightBtn.setOnClickListener {
            iChartConfigManager.resetBollParams()
            applyConfigValues()

        }
        val radius = DensityUtils.dp2pxF(8f)
        val bg = DrawableUtils.createRoundRectDrawable(
            R.color.front_bg_color_1, floatArrayOf(
                radius, radius, radius, radius,
                radius, radius, radius, radius
            )
        )
        cardLayout.background = bg
        // Listeners are attached before the stored values are applied, so change callbacks from
        // setValue can already update the reset button.
        bindFocusListeners(bollPeriod.input, bollCharParam.input)
        attachListeners(bollPeriod, bollCharParam)
        applyConfigValues()

    }

    private fun attachListeners(vararg inputs: ItemIndicatorSetting) {
        if (CollectionUtils2.isEmpty(inputs)
            .not()
        )
            inputs.forEach {
                it.setOnStatusValueChangeListener(object : ItemIndicatorSetting.OnStatusValueChangeListener {
                    override fun onStatusChanged() {
                        // The whole pair is read again on each callback, so one changed field is
                        // judged together with the other.
                        updateSaveButton(getInputValues(bollPeriod, bollCharParam))
                    }

                    override fun onValueChanged() {
                        updateSaveButton(getInputValues(bollPeriod, bollCharParam))
                    }
                })
            }
    }

    private fun applyConfigValues() {
        val params = iChartConfigManager.bollParams
        // Only as many fields as stored entries are filled: a one-element list updates just the
        // period, and extra entries beyond index 1 are ignored.
        for (index in 0 until params.size) {
            when (index) {
                0 -> {
                    bollPeriod.setValue(params[index])
                }
                1 -> {
                    bollCharParam.setValue(params[index])
                }
            }
        }

    }

    private fun updateSaveButton(values: List<Int>) {
        // For example, if the formatted input equals getDefaultBollParams, isDefault is true and
        // the reset button is disabled; any differing value enables it.
        val defaultParams = IndicatorConfig.getDefaultBollParams()
        val isDefault = defaultParams.equals(iChartConfigManager.formatParams(values))

        // The reset button is only enabled while the values differ from the defaults
        titleBar.titleBarRightBtn.isEnabled = isDefault.not()
    }

    /**
     * Invoked by the base onPause; it saves getValue results from the two inputs in the same
     * period-first order used for loading.
     */
    override fun saveSettings() {
        iChartConfigManager.saveBollParams(getValues(bollPeriod, bollCharParam))
    }
}
