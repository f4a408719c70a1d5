/*
 * Screen for editing three MAVOL rows, each an ItemIndicatorSetting with a value and an on/off
 * status. initViews styles the title bar and card, wires focus and change listeners, then fills
 * the rows from iChartConfigManager's MAVOL params and statuses. Each row change checks all three
 * rows against IndicatorConfig's MAVOL defaults to decide whether the title bar's reset button is
 * enabled. The button resets the stored MAVOL settings and reloads the rows. saveSettings stores
 * values and statuses in row order, mavol0 to mavol2.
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
 * What : 均量设置
 */
@Route(path = "/market/setting/mavol")
class MAVOLSettingActivity : BaseIndicatorSettingActivity() {
    private val titleBar by bindView<CustomTitleBar>(R.id.custom_title_bar)
    private val mavol0 by bindView<ItemIndicatorSetting>(R.id.mavol_0)
    private val mavol1 by bindView<ItemIndicatorSetting>(R.id.mavol_1)
    private val mavol2 by bindView<ItemIndicatorSetting>(R.id.mavol_2)
    private val cardLayout by bindView<LinearLayout>(R.id.ll_card)

    private fun applyValues() {
        // Params and statuses are walked separately, so each list is applied up to its own length;
        // indices past 2 are skipped.
        iChartConfigManager.getMavolParams().forEachIndexed { index, pair ->
            when (index) {
                0 -> mavol0.setValue(pair)
                1 -> mavol1.setValue(pair)
                2 -> mavol2.setValue(pair)
            }
        }
        iChartConfigManager.getMavolStatus().forEachIndexed { index, status ->
            when (index) {
                0 -> mavol0.setItemChecked(status)
                1 -> mavol1.setItemChecked(status)
                2 -> mavol2.setItemChecked(status)
            }
        }
    }

    /**
     * The order matches getValues in saveSettings, so index i in both lists is the same row.
     */
    protected fun collectStatus(): MutableList<Boolean> {
        return mutableListOf(
                mavol0.status,
                mavol1.status,
                mavol2.status)
    }

    override fun saveSettings() {
        iChartConfigManager.saveMavol(getValues(mavol0, mavol1, mavol2), collectStatus())
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_mavol_setting
    }

    override fun initViews() {
        titleBar.titleBarTitle.text = getString(R.string.mavol_setting)
        // 重置
        titleBar.titleBarRightBtn.setTextColor(ColorUtils.createEnabledStateColors(R.color.common_color_level_3, R.color.common_color_new_brand))
        // Reset writes the MAVOL defaults to storage, then applyValues reloads the three rows; the
        // button colour tracks the enabled flag set in updateSaveState.
        titleBar.titleBarRightBtn.setOnClickListener {
            iChartConfigManager.resetMavol()
            applyValues()
        }
        // The same 8dp radius on all eight entries rounds every card corner equally.
        val outerRadius = DensityUtils.dp2pxF(8f)
        val drawable = DrawableUtils.createRoundRectDrawable(
                R.color.front_bg_color_1,
                floatArrayOf(
                        outerRadius, outerRadius, outerRadius, outerRadius,
                        outerRadius, outerRadius, outerRadius, outerRadius
                )
        )
        cardLayout.background = drawable
        bindFocusListeners(mavol0.input,mavol1.input,mavol2.input)
        bindListeners(mavol0, mavol1, mavol2)
        applyValues()
    }

    private fun bindListeners(vararg settings: ItemIndicatorSetting) {
        if (CollectionUtils2.isEmpty(settings)) return
        settings.forEach {
            it.setOnStatusValueChangeListener(object : ItemIndicatorSetting.OnStatusValueChangeListener {
                override fun onStatusChanged() {
                    // Reads all three rows on any change, not only the one that fired.
                    val values = getInputValues(
                            mavol0, mavol1, mavol2)
                    updateSaveState(values, collectStatus())
                }

                override fun onValueChanged() {
                    val values = getInputValues(
                            mavol0, mavol1, mavol2)
                    updateSaveState(values, collectStatus())
                }
            })
        }
    }

    private fun updateSaveState(values: List<Int?>, status: List<Boolean>) {
        // For example, statuses [true, true, false] become "true,true,false" once the trailing
        // comma is removed, the form compared with getDefaultMavolStatus.
        var result = ""
        status.forEach {
            result += "$it,"
        }
        if (result.endsWith(",")) {
            result = result.subSequence(0, result.length - 1).toString()
        }
        // Disabled only when the params and the status string both equal the MAVOL defaults; a
        // difference in either enables reset.
        titleBar.titleBarRightBtn.isEnabled = !(IndicatorConfig.Companion.getDefaultMavolParams().equals(iChartConfigManager.formatParams(values)) && IndicatorConfig.Companion.getDefaultMavolStatus().equals(result))
    }
}
