/*
 * Base class for indicator settings screens that supplies the chart config manager, a custom
 * keyboard controller and helpers that read inputs in argument order. initParams creates both
 * lateinit fields, so it must run before subclasses touch them in initViews or listeners;
 * otherwise the access throws. Subclasses provide saveSettings, which runs on every onPause, so
 * edits persist whenever the screen leaves the foreground.
 */
package com.melritec.market.mvp.ui.activity.setting

import android.widget.EditText
import chartconfig.IChartConfigManager
import com.melritec.common.base.FBaseActivity
import com.melritec.common.di.component.AppComponent
import com.melritec.common.mvp.BasePresenter
import com.melritec.common.uiLib.keyboard.KeyboardController
import com.melritec.core.uitls.CollectionUtils2
import com.melritec.market.config.ChartConfigManager
import com.melritec.market.mvp.ui.widget.setting.ItemIndicatorSetting

abstract class BaseIndicatorSettingActivity : FBaseActivity<BasePresenter<*, *>>() {
    /**
     * Set in initParams; the focus listeners from bindFocusListeners use it when an input gains
     * focus.
     */
    protected lateinit var keyboardUtil: KeyboardController
    protected lateinit var iChartConfigManager: IChartConfigManager

    // Shows the custom keyboard for an input as soon as it gains focus
    protected fun bindFocusListeners(vararg inputs: EditText) {
        if (CollectionUtils2.isEmpty(inputs)
            .not()
        )
            inputs.forEach {
                // Losing focus does nothing, so the keyboard stays attached to the last focused
                // input until another one gains focus.
                it.setOnFocusChangeListener { v, hasFocus ->
                    if (hasFocus) {
                        keyboardUtil.attachEditText(it)
                        keyboardUtil.showKeyboard()
                    }
                }
            }
    }

    /**
     * Returns one entry per input, in argument order, read with getInputValue; with no inputs it
     * returns an empty list.
     */
    protected fun getInputValues(vararg inputs: ItemIndicatorSetting): List<Int> {
        val result = mutableListOf<Int>()
        if (CollectionUtils2.isEmpty(inputs)
            .not()
        )
            inputs.forEach {
                result.add(it.getInputValue())
            }
        return result
    }

    /**
     * Builds the list the same way as getInputValues but reads getValue, the form subclasses pass
     * to the config manager's save methods.
     */
    protected fun getValues(vararg inputs: ItemIndicatorSetting): List<Int> {
        val result = mutableListOf<Int>()
        if (CollectionUtils2.isEmpty(inputs)
            .not()
        )
            inputs.forEach {
                result.add(it.getValue())
            }
        return result
    }


    override fun initParams() {
        iChartConfigManager = ChartConfigManager.getInstance()
        keyboardUtil = KeyboardController(this)
    }

    override fun setupComponent(appComponent: AppComponent) {
    }


    abstract fun saveSettings()

    // Settings are persisted whenever the screen leaves the foreground
    override fun onPause() {
        super.onPause()
        // The call runs after super.onPause, on every pause, including when the screen is being
        // finished.
        saveSettings()
    }
}
