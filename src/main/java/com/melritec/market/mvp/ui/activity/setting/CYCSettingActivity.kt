/*
 * Lets the user edit three CYC parameters on a rounded card. applyValues fills the fields from
 * cycValues, and saveSettings writes them back in the same order as a three-element list through
 * saveCyc. The title bar's right button resets the stored values and reloads the fields. This
 * class binds no status listeners and never sets the button's enabled state, so the reset button
 * gets no enabled-state handling here.
 */
package com.melritec.market.mvp.ui.activity.setting

import android.widget.LinearLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.melritec.common.kotlin.extends_.bindView
import com.melritec.common.uiLib.CustomTitleBar
import com.melritec.common.utils.DrawableUtils
import com.melritec.core.uitls.DensityUtils
import com.melritec.market.R
import com.melritec.market.mvp.ui.widget.setting.ItemIndicatorSetting

@Route(path = "/market/setting/cyc")
class CYCSettingActivity : BaseIndicatorSettingActivity() {

    private val titleBar: CustomTitleBar by this.bindView(R.id.custom_title_bar)
    private val cycParams1: ItemIndicatorSetting by this.bindView(R.id.cyc_params_1)
    private val cycParams2: ItemIndicatorSetting by this.bindView(R.id.cyc_params_2)
    private val cycParams3: ItemIndicatorSetting by this.bindView(R.id.cyc_params_3)
    private val card: LinearLayout by this.bindView(R.id.ll_card)

    /**
     * The list order is params 1, 2, 3, which must stay in step with indexes 0 to 2 in
     * applyValues.
     */
    override fun saveSettings() {
        val cyc = mutableListOf<Int>().apply {
            add(cycParams1.value)
            add(cycParams2.value)
            add(cycParams3.value)
        }
        iChartConfigManager.saveCyc(cyc)
    }

    override fun getLayoutId(): Int = R.layout.activity_cyc_setting

    override fun initViews() {
        titleBar.titleBarRightBtn.setOnClickListener {
            // Resets first and then reloads, so the fields show the values after the reset.
            iChartConfigManager.resetCyc()
            applyValues()
        }

        val radius = DensityUtils.dp2pxF(8f)
        val drawable = DrawableUtils.createRoundRectDrawable(R.color.front_bg_color_1, floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius))
        card.background = drawable

        bindFocusListeners(cycParams1.input, cycParams2.input, cycParams3.input)
        applyValues()
    }

    /**
     * Indexes 0 to 2 fill the three fields in order. A shorter list leaves the remaining fields as
     * they were, and entries past index 2 are ignored.
     */
    private fun applyValues() {
        val values = iChartConfigManager.cycValues()
        values.forEachIndexed { index, value ->
            when (index) {
                0 -> cycParams1.setValue(value)
                1 -> cycParams2.setValue(value)
                2 -> cycParams3.setValue(value)
            }
        }
    }
}
