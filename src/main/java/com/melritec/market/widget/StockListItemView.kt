package com.melritec.market.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.quoteCenter.QuoteDataCenter
import com.melritec.market.R
import com.melritec.market.mvp.model.entity.Premium
import com.melritec.market.mvp.ui.fragment.market.entity.MarketRankIndicator
import com.melritec.market.mvp.ui.utils.MarketRankFormatter

/**
 * A stock row of a ranking: its name and label (stockInfoView), then its value columns in a strip
 * scrolled sideways (rankScrollerItem, the scroller a list keeps in step), a tap on the strip calling
 * its touch-click listener.
 */
class StockListItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val stockInfoView: View
    val rankScrollerItem: RankScrollerItem
    private val formatter = MarketRankFormatter(context)

    init {
        LayoutInflater.from(context).inflate(R.layout.market_stock_list_item_view, this, true)
        stockInfoView = findViewById(R.id.ll_stock_info)
        rankScrollerItem = findViewById(R.id.rank_scroller)
    }

    fun getScroller(): View = rankScrollerItem

    fun bindStockInfo(name: String?, label: String?, counterId: String?, showMarket: Boolean?) {
        findViewById<TextView>(R.id.tv_name).text = name
        findViewById<TextView>(R.id.tv_code).text = if (showMarket == true) label else QuoteCenterUtils.getCode(counterId)
    }

    /** The pair's Hong Kong stock with its columns: the two quotes held (price and change) and the premium. */
    fun bindStock(premium: Premium, showMarket: Boolean) {
        bindStockInfo(premium.hk_name, QuoteCenterUtils.getSymbolLabel(premium.hk_counter_id), premium.hk_counter_id, showMarket)
        val quotes = listOf(premium.cn_counter_id, premium.hk_counter_id).map { id ->
            val stock = id?.let { QuoteDataCenter.getInstance().getStock(it) }
            StockItemModel().apply {
                value = stock?.last_done
                subValue = stock?.let { QuoteCenterUtils.formatPercent(QuoteCenterUtils.getChangeRate(it.prev_close, it.last_done)) }
                colored = true
            }
        }
        setStockListItemInfos(quotes + StockItemModel().apply {
            value = MarketRankFormatter.formatValue(premium.ah_premium_rate, "percent")
            singleLine = true
        })
    }

    fun setStockListItemInfos(items: List<StockItemModel>) {
        val columns = rankScrollerItem.columns
        columns.removeAllViews()
        items.forEach { item ->
            val column = LayoutInflater.from(context).inflate(R.layout.market_stock_list_item_column, columns, false)
            column.findViewById<TextView>(R.id.tv_value).text = item.value
            column.findViewById<TextView>(R.id.tv_sub_value).apply {
                text = item.subValue
                isVisible = !item.singleLine
                if (item.colored) setTextColor(formatter.textColor(item.subValue, MarketRankIndicator(color = "volatile")))
            }
            columns.addView(column)
        }
    }

    /** The row's value strip: scrolled sideways; a tap (not a scroll) calls the touch-click listener. */
    class RankScrollerItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : HorizontalScrollView(context, attrs) {
        val columns = LinearLayout(context)

        init {
            addView(columns)
        }

        fun setOnTouchClickListener(listener: ((View) -> Unit)?) {
            columns.setOnClickListener(listener?.let { l -> OnClickListener { l(it) } })
        }
    }
}
