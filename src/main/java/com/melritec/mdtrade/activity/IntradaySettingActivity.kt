/*
 * Shows the day-trade settings of one counter and writes each change straight to the stored
 * settings. bindSettings does the work on any view holding this layout; onCreate only feeds it the
 * intent's extras. If the loaded settings already hold an entry for the counter, that entry is
 * edited in place. Otherwise a copy of the normal settings is made and given the counter id. The
 * copy joins the counter list only inside save, on the first change, so just opening the page
 * stores nothing.
 */
package com.melritec.mdtrade.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.melritec.android.libui.item.CommonListItemView
import com.melritec.core.uitls.JsonUtils
import com.melritec.mdtrade.data.entity.IntradayCounterSetting
import com.melritec.mdtrade.utils.CounterSettingMapper
import com.melritec.mdtrade.widget.intraday.IntradayBuySettingView
import com.melritec.mdtrade.widget.intraday.IntradayClearSettingView
import com.melritec.mdtrade.widget.intraday.IntradaySellSettingView
import com.melritec.trade.R
import intraday.IntradaySettingManager
import intraday.IntradaySettingStore

/**
 * The day-trade settings of one stock. They start as a copy of the normal settings and are kept
 * as the stock's own from the first change.
 */
class IntradaySettingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.trade_activity_intraday_setting)
        // The lot size falls back to 0 without the extra; start always puts one, turning null into
        // 0.
        bindSettings(window.decorView, intent.getStringExtra(KEY_COUNTER_ID), intent.getStringExtra(KEY_COUNTER_NAME),
            intent.getIntExtra(KEY_LOT_SIZE, 0))
    }

    companion object {
        private const val KEY_COUNTER_ID = "counterId"
        private const val KEY_COUNTER_NAME = "counterName"
        private const val KEY_SUB_MARKET = "subMarket"
        private const val KEY_LOT_SIZE = "lotSize"

        /** Shows and edits the counter's settings in a view holding this screen's layout. */
        fun bindSettings(root: View, counterId: String?, counterName: String?, lotSize: Int) {
            root.findViewById<TextView>(R.id.tv_counter_title).text = counterName

            val setting = IntradaySettingStore.loadSetting()
            val own = CounterSettingMapper.findSetting(setting, counterId)
            // Turning the normal settings into JSON and reading them back makes a separate object,
            // so edits to it leave the shared normal settings unchanged.
            val counterSetting = own ?: JsonUtils.fromJson(
                JsonUtils.toJson(CounterSettingMapper.toCounterSetting(setting)), IntradayCounterSetting::class.java
            ).also { it.counter_id = counterId }
            // The contains check adds the copy only on the first save; later saves find it listed
            // already. Each save stores the whole setting object, other counters included.
            val save = {
                if (!setting.counter_settings.contains(counterSetting)) setting.counter_settings.add(counterSetting)
                IntradaySettingManager.save(setting)
            }
            val enabled = root.findViewById<CommonListItemView>(R.id.enable_switch)
            // The starting state is set before the listener is attached, so loading the page
            // triggers no save.
            enabled.switch.setCheckedSilent(counterSetting.enabled)
            enabled.switch.setOnCheckedChangeListener { _, isChecked ->
                counterSetting.enabled = isChecked
                save()
            }
            // All three views get the same setting object and the same save lambda, so edits from
            // any of them land in one entry and one store.
            root.findViewById<IntradayBuySettingView>(R.id.buy_setting_view).bind(counterId, counterName, lotSize, counterSetting, save)
            root.findViewById<IntradaySellSettingView>(R.id.sell_setting_view).bind(counterId, counterName, lotSize, counterSetting, save)
            root.findViewById<IntradayClearSettingView>(R.id.order_setting_view).bind(counterId, counterName, lotSize, counterSetting, save)
        }

        fun start(activity: Activity, counterId: String?, counterName: String?, subMarket: String?, lotSize: Int?) {
            activity.startActivity(
                Intent(activity, IntradaySettingActivity::class.java)
                    .putExtra(KEY_COUNTER_ID, counterId)
                    .putExtra(KEY_COUNTER_NAME, counterName)
                    .putExtra(KEY_SUB_MARKET, subMarket)
                    .putExtra(KEY_LOT_SIZE, lotSize ?: 0)
            )
        }
    }
}
