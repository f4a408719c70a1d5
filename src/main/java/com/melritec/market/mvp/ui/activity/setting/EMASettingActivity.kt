/*
 * Lets the user edit seven EMA rows, each a numeric parameter plus an on/off status, under a
 * title-bar button that resets them to the defaults. initViews wires the rows and loads the stored
 * settings through applySavedState. After that, every row edit runs refreshTitleBar, which
 * compares the current rows with the defaults from IndicatorConfig. Every list here is built in
 * row order from ema0 to ema6, so index i of the values and index i of the statuses name the same
 * row.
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

@Route(path = "/market/setting/ema")
class EMASettingActivity : BaseIndicatorSettingActivity() {

    private val titleBar by bindView<CustomTitleBar>(R.id.custom_title_bar)
    private val ema0 by bindView<ItemIndicatorSetting>(R.id.ema_0)
    private val ema1 by bindView<ItemIndicatorSetting>(R.id.ema_1)
    private val ema2 by bindView<ItemIndicatorSetting>(R.id.ema_2)
    private val ema3 by bindView<ItemIndicatorSetting>(R.id.ema_3)
    private val ema4 by bindView<ItemIndicatorSetting>(R.id.ema_4)
    private val ema5 by bindView<ItemIndicatorSetting>(R.id.ema_5)
    private val ema6 by bindView<ItemIndicatorSetting>(R.id.ema_6)
    private val llCard by bindView<LinearLayout>(R.id.ll_card)

    /**
     * Every row gets the same listener, so a change in any row rebuilds both lists from all seven
     * rows, not just the changed one. An empty call binds nothing.
     */
    private fun bindItemListeners(vararg inputs: ItemIndicatorSetting) {
        if (CollectionUtils2.isEmpty(inputs)) return
        inputs.forEach {
            it.setOnStatusValueChangeListener(object : ItemIndicatorSetting.OnStatusValueChangeListener {
                override fun onStatusChanged() {
                    refreshTitleBar(getInputValues(ema0, ema1, ema2, ema3, ema4, ema5, ema6), collectStatus())
                }

                override fun onValueChanged() {
                    refreshTitleBar(getInputValues(ema0, ema1, ema2, ema3, ema4, ema5, ema6), collectStatus())
                }
            })
        }
    }

    // Enables the title bar button only while the current values differ from the defaults.
    private fun refreshTitleBar(values: List<Int>, status: List<Boolean>) {
        // Joins the statuses into the text form the default is compared in. For example, [true,
        // false] gives "true,false," and then "true,false" once the trailing comma is cut.
        var statusText = ""
        status.forEach {
            statusText += "$it,"
        }
        if (statusText.endsWith(",")) {
            statusText = statusText.subSequence(0, statusText.length - 1).toString()
        }
        val config = IndicatorConfig
        // The button is disabled only when both the formatted values and the status text match the
        // defaults. A difference in either one enables it.
        titleBar.titleBarRightBtn.isEnabled =
                !(config.getDefaultEmaParams() == iChartConfigManager.formatParams(values) && config.getDefaultEmaStatus() == statusText)
    }

    /**
     * Read from iChartConfigManager on each access, so it always reflects what is stored now.
     */
    val emaParams: List<Int>
        get() = iChartConfigManager.emaParamList()

    val emaStatus: List<Boolean>
        get() = iChartConfigManager.emaStatusList()

    protected fun collectStatus(): List<Boolean> {
        val result = mutableListOf<Boolean>()
        result.add(ema0.status)
        result.add(ema1.status)
        result.add(ema2.status)
        result.add(ema3.status)
        result.add(ema4.status)
        result.add(ema5.status)
        result.add(ema6.status)
        return result
    }

    fun saveSettings(values: List<Int>, status: List<Boolean>) {
        iChartConfigManager.saveParams(values, status)
    }

    override fun saveSettings() {
        saveSettings(getValues(ema0, ema1, ema2, ema3, ema4, ema5, ema6), collectStatus())
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_ema_setting
    }

    override fun initViews() {
        titleBar.titleBarTitle.text = getString(R.string.ema_setting_title)
        titleBar.titleBarRightBtn.setTextColor(ColorUtils.createEnabledStateColors(R.color.common_color_level_3, R.color.common_color_new_brand))
        // The reset writes the defaults to storage, and applySavedState then reloads the rows from
        // that storage.
        titleBar.titleBarRightBtn.setOnClickListener {
            iChartConfigManager.resetEma()
            applySavedState()
        }
        // One 8 dp radius fills all eight corner entries, so every corner of the card is rounded
        // alike.
        val radius = DensityUtils.dp2pxF(8f)
        llCard.background = DrawableUtils.createRoundRectDrawable(
                R.color.front_bg_color_1,
                floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
        )
        bindFocusListeners(ema0.input, ema1.input, ema2.input, ema3.input, ema4.input, ema5.input, ema6.input)
        // Listeners are attached before applySavedState, so any callbacks the rows raise while
        // loading reach refreshTitleBar.
        bindItemListeners(
                ema0, ema1, ema2, ema3, ema4, ema5, ema6
        )
        applySavedState()
    }

    fun applySavedState() {
        val list = emaParams
        // Only indices 0 to 6 set a row. Extra stored entries are ignored, and a shorter list
        // leaves the remaining rows unchanged.
        for (i in 0 until list.size) {
            when (i) {
                0 -> ema0.setValue(list[i])
                1 -> ema1.setValue(list[i])
                2 -> ema2.setValue(list[i])
                3 -> ema3.setValue(list[i])
                4 -> ema4.setValue(list[i])
                5 -> ema5.setValue(list[i])
                6 -> ema6.setValue(list[i])
            }
        }
        val status = emaStatus
        for (i in 0 until status.size) {
            when (i) {
                0 -> ema0.setItemChecked(status[i])
                1 -> ema1.setItemChecked(status[1])
                2 -> ema2.setItemChecked(status[2])
                3 -> ema3.setItemChecked(status[3])
                4 -> ema4.setItemChecked(status[4])
                5 -> ema5.setItemChecked(status[5])
                6 -> ema6.setItemChecked(status[6])
            }
        }
    }
}
