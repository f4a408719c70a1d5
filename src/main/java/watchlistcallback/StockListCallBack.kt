package watchlistcallback

import com.melritec.common.global.entity.BaseStock

/** Hears the watchlist's stock list each time it is loaded or refreshed. */
fun interface StockListCallBack {
    fun onStockListChanged(stocks: List<BaseStock>)
}
