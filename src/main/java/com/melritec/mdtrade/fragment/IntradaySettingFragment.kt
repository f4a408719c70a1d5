package com.melritec.mdtrade.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.melritec.mdtrade.activity.IntradaySettingActivity
import com.melritec.trade.R

/**
 * The day-trade settings of one counter inside the quick ticket (its intraday mode, drawer open):
 * the same settings as IntradaySettingActivity, with a collapse and an all-settings button in
 * quick mode.
 */
class IntradaySettingFragment : Fragment() {

    private var quickMode = false
    private var onCollapse: View.OnClickListener? = null
    private var onAllSettings: View.OnClickListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.trade_fragment_intraday_setting, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.ll_quick_header).visibility = if (quickMode) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.tv_collapse).setOnClickListener(onCollapse)
        view.findViewById<View>(R.id.tv_all_settings).setOnClickListener(onAllSettings)
        refreshData()
    }

    /** Quick mode shows the header; its buttons collapse the drawer and open all the settings. */
    fun initQuickMode(quickMode: Boolean, onCollapse: View.OnClickListener?, onAllSettings: View.OnClickListener?) {
        this.quickMode = quickMode
        this.onCollapse = onCollapse
        this.onAllSettings = onAllSettings
    }

    /** Shows the stored settings again (they may have been changed on the settings screens). */
    fun refreshData() {
        val root = view ?: return
        val args = requireArguments()
        IntradaySettingActivity.bindSettings(root, args.getString(ARG_COUNTER_ID), args.getString(ARG_STOCK_NAME),
            args.getInt(ARG_LOT_SIZE))
    }

    companion object {
        private const val ARG_STOCK_NAME = "stockName"
        private const val ARG_COUNTER_ID = "counterId"
        private const val ARG_SUB_MARKET = "subMarket"
        private const val ARG_LOT_SIZE = "lotSize"

        fun newInstance(stockName: String?, counterId: String?, subMarket: String?, lotSize: Int): IntradaySettingFragment =
            IntradaySettingFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_STOCK_NAME, stockName)
                    putString(ARG_COUNTER_ID, counterId)
                    putString(ARG_SUB_MARKET, subMarket)
                    putInt(ARG_LOT_SIZE, lotSize)
                }
            }
    }
}
