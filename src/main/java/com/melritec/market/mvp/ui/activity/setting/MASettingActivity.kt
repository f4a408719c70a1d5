/*
 * Screen for editing seven MA rows, each an ItemIndicatorSetting holding a period value and an
 * on/off status. initViews styles the title bar and card, wires focus and change listeners, then
 * applyValues fills the rows from iChartConfigManager. Each row edit re-reads all seven rows and
 * enables the title bar's reset button unless they match IndicatorConfig's defaults. Pressing
 * reset restores the stored MA settings and reloads the rows. saveSettings writes values and
 * statuses back in row order, and the open load and save hooks let a subclass reuse the screen for
 * other stored settings.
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
 * What : 均线设置
 */
@Route(path = "/market/setting/ma")
open class MASettingActivity : BaseIndicatorSettingActivity() {

    private val titleBar by bindView<CustomTitleBar>(R.id.custom_title_bar)
    /**
     * Rows ma0 to ma6 map to list indices 0 to 6 in every load, collect and save below.
     */
    private val ma0 by bindView<ItemIndicatorSetting>(R.id.ma_0)
    private val ma1 by bindView<ItemIndicatorSetting>(R.id.ma_1)
    private val ma2 by bindView<ItemIndicatorSetting>(R.id.ma_2)
    private val ma3 by bindView<ItemIndicatorSetting>(R.id.ma_3)
    private val ma4 by bindView<ItemIndicatorSetting>(R.id.ma_4)
    private val ma5 by bindView<ItemIndicatorSetting>(R.id.ma_5)
    private val ma6 by bindView<ItemIndicatorSetting>(R.id.ma_6)
    private val cardLayout by bindView<LinearLayout>(R.id.ll_card)

    /**
     * Open, so a subclass can read params from another source; applyValues puts only indices 0 to
     * 6 into rows.
     */
    protected open fun loadParams(): MutableList<Int> {
        return iChartConfigManager.getMAParams()
    }

    protected open fun loadStatus(): MutableList<Boolean> {
       return iChartConfigManager.getMaStatus()
    }

    /**
     * Statuses are collected in row order ma0 to ma6, the same order getValues receives in
     * saveSettings, so index i in both lists describes the same row.
     */
    protected fun collectStatus(): MutableList<Boolean> {
        val statusList = mutableListOf<Boolean>()
        statusList.add(ma0.status)
        statusList.add(ma1.status)
        statusList.add(ma2.status)
        statusList.add(ma3.status)
        statusList.add(ma4.status)
        statusList.add(ma5.status)
        statusList.add(ma6.status)
        return statusList
    }

    protected open fun saveSettings(values: List<Int>, status: MutableList<Boolean>) {
        return iChartConfigManager.saveMa(values,status)
    }

    override fun saveSettings() {
        saveSettings(getValues(ma0, ma1, ma2, ma3, ma4, ma5, ma6), collectStatus());
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_ma_setting
    }

    override fun initViews() {
        titleBar.titleBarTitle.text = getString(R.string.ma_setting)
        // 重置
        titleBar.titleBarRightBtn.setTextColor(ColorUtils.createEnabledStateColors(R.color.common_color_level_3, R.color.common_color_new_brand))
        // Reset writes the stored MA defaults, then applyValues reloads every row from them; the
        // button's colour follows the enabled flag that updateSaveState sets.
        titleBar.titleBarRightBtn.setOnClickListener {
            iChartConfigManager.resetMa()
            applyValues()
        }
        // The same 8dp radius fills all eight entries, so every corner of the card is rounded
        // equally.
        val outerRadius = DensityUtils.dp2pxF(8f)
        val drawable = DrawableUtils.createRoundRectDrawable(
                R.color.front_bg_color_1,
                floatArrayOf(
                        outerRadius, outerRadius, outerRadius, outerRadius,
                        outerRadius, outerRadius, outerRadius, outerRadius
                )
        )
        cardLayout.background = drawable
        bindFocusListeners(ma0.input,ma1.input,ma2.input,ma3.input,ma4.input,ma5.input,ma6.input)
        bindListeners(ma0, ma1, ma2, ma3, ma4, ma5, ma6)
        applyValues()
    }

    private fun bindListeners(vararg settings: ItemIndicatorSetting) {
        if (CollectionUtils2.isEmpty(settings)) return
        settings.forEach {
            it.setOnStatusValueChangeListener(object : ItemIndicatorSetting.OnStatusValueChangeListener {
                override fun onStatusChanged() {
                    // A change in any row re-reads all seven inputs and statuses, not only the row
                    // that fired.
                    val values = getInputValues(ma0, ma1, ma2, ma3, ma4, ma5, ma6)
                    updateSaveState(values,collectStatus())
                }

                override fun onValueChanged() {
                    val values = getInputValues(ma0, ma1, ma2, ma3, ma4, ma5, ma6)
                    updateSaveState(values,collectStatus())
                }
            })
        }
    }

    private fun updateSaveState(values: List<Int?>, status:List<Boolean>) {
        // Joins statuses into the comma-separated form compared with getDefaultStatus, e.g. [true,
        // false, true] gives "true,false,true" once the trailing comma is cut.
        var result = ""
        status.forEach {
            result += "$it,"
        }
        if (result.endsWith(",")) {
            result = result.subSequence(0,result.length-1).toString()
        }
        // Reset is disabled only when the formatted params and the status string both equal the
        // defaults; a difference in either enables it.
        titleBar.titleBarRightBtn.isEnabled = !(IndicatorConfig.Companion.getDefaultParams().equals(iChartConfigManager.formatParams(values)) && IndicatorConfig.Companion.getDefaultStatus().equals(result))
    }

    open fun applyValues() {
        val params = loadParams()
        // Entries past index 6 match no branch and are skipped.
        for (i in params.indices) {
            when (i) {
                0 -> ma0.setValue(params[i])
                1 -> ma1.setValue(params[i])
                2 -> ma2.setValue(params[i])
                3 -> ma3.setValue(params[i])
                4 -> ma4.setValue(params[i])
                5 -> ma5.setValue(params[i])
                6 -> ma6.setValue(params[i])
            }
        }

        val status = loadStatus()
        // Loops over params' indices, so statuses are applied for as many rows as params has
        // entries.
        for (i in params.indices) {
            when (i) {
                0 -> ma0.setItemChecked(status[0])
                1 -> ma1.setItemChecked(status[1])
                2 -> ma2.setItemChecked(status[2])
                3 -> ma3.setItemChecked(status[3])
                4 -> ma4.setItemChecked(status[4])
                5 -> ma5.setItemChecked(status[5])
                6 -> ma6.setItemChecked(status[6])
            }
        }
    }
}
