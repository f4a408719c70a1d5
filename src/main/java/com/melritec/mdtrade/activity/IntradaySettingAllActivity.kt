package com.melritec.mdtrade.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.melritec.mdtrade.fragment.IntradayNormalSettingFragment
import com.melritec.trade.R

/**
 * The day-trade settings: the normal settings of all stocks (the stock it was opened for, with
 * its name, sub-market and lot size, is kept for the settings by stock).
 */
class IntradaySettingAllActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.trade_activity_intraday_setting_all)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_setting_container, IntradayNormalSettingFragment.newInstance()).commitNow()
        }
    }

    companion object {
        const val KEY_COUNTER_ID = "counterId"
        const val KEY_COUNTER_NAME = "counterName"
        const val KEY_SUB_MARKET = "subMarket"
        const val KEY_LOT_SIZE = "lotSize"

        fun start(context: Context, counterId: String?, counterName: String?, subMarket: String?, lotSize: Int?) {
            val intent = Intent(context, IntradaySettingAllActivity::class.java)
                .putExtra(KEY_COUNTER_ID, counterId)
                .putExtra(KEY_COUNTER_NAME, counterName)
                .putExtra(KEY_SUB_MARKET, subMarket)
            if (lotSize != null) intent.putExtra(KEY_LOT_SIZE, lotSize)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
