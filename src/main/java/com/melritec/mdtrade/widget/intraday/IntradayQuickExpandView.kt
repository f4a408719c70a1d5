package com.melritec.mdtrade.widget.intraday

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.melritec.mdtrade.data.entity.IntradayDirectionSetting
import com.melritec.mdtrade.utils.CounterSettingMapper
import com.melritec.trade.R
import intraday.IntradaySettingManager

/**
 * Under the quick ticket in day-trade mode: how its buy and sell buttons trade the counter (the
 * counter's own settings, else the normal ones), read again each time it is shown.
 */
class IntradayQuickExpandView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private var counterId: String? = null
    private val buyText = TextView(context)
    private val sellText = TextView(context)

    init {
        orientation = VERTICAL
        addView(buyText)
        addView(sellText)
    }

    fun bindCounterId(counterId: String?) {
        this.counterId = counterId
        refresh()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == View.VISIBLE) refresh()
    }

    private fun refresh() {
        val setting = IntradaySettingManager.getSettings()
        val counterSetting = CounterSettingMapper.findSetting(setting, counterId) ?: CounterSettingMapper.toCounterSetting(setting)
        buyText.text = summary(R.string.trade_day_trade_buy_setting, counterSetting.buySetting)
        sellText.text = summary(R.string.trade_day_trade_sell_setting, counterSetting.sellSetting)
    }

    /** "Buy Cash 1/2 · Bid 1": the side, the quantity's source and part (or custom quantity), the price. */
    private fun summary(side: Int, direction: IntradayDirectionSetting?): String {
        val d = direction ?: IntradayDirectionSetting()
        val index = d.qty_index ?: 0
        val qty = if (d.qty_tag == IntradayDirectionSetting.CUSTOM_TAG) d.custom_qty.getOrNull(index).orEmpty()
        else context.getString(IntradayDirectionSettingView.qtyName(d.qty_tag ?: IntradayDirectionSetting.CASH_TAG)) + " " +
            IntradayDirectionSettingView.PARTS.getOrElse(index) { IntradayDirectionSettingView.PARTS[0] }
        return context.getString(R.string.trade_day_trade_summary, context.getString(side), qty,
            IntradayDirectionSetting.getPriceTabByTag(d.price_tag).substringBefore('\n'))
    }
}
