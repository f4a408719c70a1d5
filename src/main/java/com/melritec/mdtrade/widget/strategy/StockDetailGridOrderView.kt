package com.melritec.mdtrade.widget.strategy

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import callback.RequestCallback2
import com.melritec.android.mdtrade.export.entity.GridOrder
import com.melritec.android.mdtrade.export.view.StockDetailGridOrderProviderView
import com.melritec.common.global.entity.FPageResult
import com.melritec.mdtrade.data.api.OrderApi

/**
 * The stock detail page's grid orders of one counter (from the order API): a line each with the
 * status and the profit so far, and the order's actions (StrategyOrderShortCutView); an action
 * reloads them. The page is told whether there are any.
 */
class StockDetailGridOrderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : StockDetailGridOrderProviderView(context, attrs) {

    private var counterId: String? = null
    private var onVisible: (Boolean) -> Unit = {}

    init {
        orientation = VERTICAL
    }

    override fun bindCounter(counterId: String?, onVisible: (Boolean) -> Unit) {
        this.counterId = counterId
        this.onVisible = onVisible
        loadData()
    }

    override fun loadData() {
        val id = counterId ?: return onVisible(false)
        OrderApi.getInstance().getGridOrders(id).enqueue(object : RequestCallback2<FPageResult<GridOrder>> {
            override fun onReqSuccess(result: FPageResult<GridOrder>?) {
                show(result?.list.orEmpty())
            }

            override fun onReqFailed(code: Int, message: String?) {
                show(emptyList())
            }
        })
    }

    private fun show(orders: List<GridOrder>) {
        removeAllViews()
        for (order in orders) {
            addView(TextView(context).apply {
                text = "${order.stock_name.orEmpty()}  ${GridOrder.getStatusStr(order.grid_status)}  " +
                        "${order.total_profit_balance.orEmpty()} ${order.settlement_currency.orEmpty()}"
                setPadding(0, 8, 0, 8)
            })
            addView(StrategyOrderShortCutView(context).apply {
                gridOrder = order
                actonChangeListener = { loadData() }
            })
        }
        onVisible(orders.isNotEmpty())
    }
}
