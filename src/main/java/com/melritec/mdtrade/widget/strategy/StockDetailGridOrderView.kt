package com.melritec.mdtrade.widget.strategy

import android.content.Context
import com.melritec.android.mdtrade.export.entity.GridOrder
import com.melritec.android.mdtrade.export.view.StockDetailGridOrderProviderView
import com.melritec.common.global.entity.FPageResult
import com.melritec.mdtrade.data.api.OrderApi
import callback.RequestCallback2

/**
 * The counter's running grid orders on the stock detail page, one shortcut card each.
 */
class StockDetailGridOrderView(context: Context) : StockDetailGridOrderProviderView(context) {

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
        val id = counterId
        if (id.isNullOrEmpty()) {
            showOrders(emptyList())
            return
        }
        OrderApi.getInstance().getGridOrders(id).enqueue(object : RequestCallback2<FPageResult<GridOrder>> {
            override fun onReqSuccess(result: FPageResult<GridOrder>?) {
                showOrders(result?.list.orEmpty().filter { it.grid_status != GridOrder.CANCELED })
            }

            override fun onReqFailed(code: Int, message: String?) {
                showOrders(emptyList())
            }
        })
    }

    private fun showOrders(orders: List<GridOrder>) {
        removeAllViews()
        for (order in orders) {
            addView(StrategyOrderShortCutView(context).apply {
                gridOrder = order
                actonChangeListener = { loadData() }
            })
        }
        onVisible(orders.isNotEmpty())
    }
}
