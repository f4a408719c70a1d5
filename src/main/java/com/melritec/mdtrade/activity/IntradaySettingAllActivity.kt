/*
 * Swaps two settings fragments in one container, chosen by two tab labels. The chosen tab's text
 * takes the primary colour and the other the secondary. Each tap builds a new fragment that
 * replaces the current one, so tapping the open tab again recreates it. Only the by-counter
 * fragment gets the counter extras from the start intent. After a recreation the fragment manager
 * restores the fragment, but show is not called, so the tab colours are those of the layout.
 */
package com.melritec.mdtrade.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.melritec.mdtrade.fragment.IntradayCounterSettingFragment
import com.melritec.mdtrade.fragment.IntradayNormalSettingFragment
import com.melritec.trade.R

/**
 * The day-trade settings: the normal settings of all stocks, and the settings by stock (the stock
 * it was opened for, with its name, sub-market and lot size, and the others with their own).
 */
class IntradaySettingAllActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.trade_activity_intraday_setting_all)
        val normal = findViewById<TextView>(R.id.tab_normal)
        val counter = findViewById<TextView>(R.id.tab_counter)
        // When the caller gave no lot size, the by-counter fragment gets null. start puts the
        // extra only for a non-null value, so hasExtra tells a missing size from a real 0.
        val show = { byCounter: Boolean ->
            val fragment: Fragment = if (byCounter) IntradayCounterSettingFragment.newInstance(
                intent.getStringExtra(KEY_COUNTER_ID), intent.getStringExtra(KEY_COUNTER_NAME),
                intent.getStringExtra(KEY_SUB_MARKET),
                if (intent.hasExtra(KEY_LOT_SIZE)) intent.getIntExtra(KEY_LOT_SIZE, 0) else null
            ) else IntradayNormalSettingFragment.newInstance()
            supportFragmentManager.beginTransaction().replace(R.id.fl_setting_container, fragment).commitNow()
            normal.setTextColor(ContextCompat.getColor(this, if (byCounter) R.color.trade_text_secondary else R.color.trade_text_primary))
            counter.setTextColor(ContextCompat.getColor(this, if (byCounter) R.color.trade_text_primary else R.color.trade_text_secondary))
        }
        normal.setOnClickListener { show(false) }
        counter.setOnClickListener { show(true) }
        if (savedInstanceState == null) {
            // Only on first creation does the normal tab show by default; on recreation the
            // restored fragment stays.
            show(false)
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
            // A null lot size is left out rather than stored as 0, which keeps it null for the
            // fragment.
            if (lotSize != null) intent.putExtra(KEY_LOT_SIZE, lotSize)
            // A context that is not an Activity needs the new task flag to start the screen.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
