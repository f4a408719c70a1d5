package com.melritec.wealth.service.wealthdata

import com.google.gson.Gson
import com.melritec.common.dataCenter.base.DataCenterBase
import com.melritec.common.global.entity.PortfolioView
import com.melritec.common.global.entity.PortfolioViewWrap
import com.melritec.common.global.entity.StockHold
import com.melritec.common.global.entity.WUTHold
import com.melritec.common.manager.CurrencyManager
import com.melritec.common.rust.RustEngineManager
import com.melritec.core.concurrent.ThreadUtils
import com.melritec.core.uitls.NumberUtils
import com.melritec.wealth.mvp.model.entity.UTDataItem
import com.melritec.wealth.service.PortfolioDetailInterface
import org.json.JSONObject
import uniffi.engine_uniffi.App
import uniffi.engine_uniffi.AppCallback
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The one portfolio data manager of the app: the main screen and the wealth pages ask it to
 * refresh the account's portfolio. It mounts the engine's "portfolio" view (the engine's data app)
 * and keeps the last view it got, telling its watchers on the main thread. The engine-backed
 * PortfolioDataEngine (the full data source) is not in the build, so refresh(listener) still
 * reports that no portfolio was found.
 */
class WealthDataManager private constructor() {
    companion object {
        @JvmField
        val instance = WealthDataManager()

        @JvmStatic
        fun getInstance(): WealthDataManager = instance

        private const val PORTFOLIO_KEY = "portfolio"
    }

    private val watchers = CopyOnWriteArrayList<DataCenterBase.DataChangeListener>()
    private val gson = Gson()
    private var app: App? = null

    @Volatile
    var portfolio: PortfolioView? = null
        private set

    private val callback = object : AppCallback {
        override fun onMessage(message: String) {
            val view = gson.fromJson(message, PortfolioViewWrap::class.java)?.portfolio ?: return
            portfolio = view
            ThreadUtils.MAIN.execute { watchers.forEach { it.onDataUpdate(true) } }
        }

        override fun onError(data: String) {
        }
    }

    fun refresh(listener: PortfolioDetailInterface?) {
        listener?.onFailure()
    }

    fun addWatcher(watcher: DataCenterBase.DataChangeListener) {
        watchers.addIfAbsent(watcher)
    }

    fun removeWatcher(watcher: DataCenterBase.DataChangeListener) {
        watchers.remove(watcher)
    }

    /** Asks the engine for the portfolio view again, in the app's display currency. */
    fun refreshUtData() {
        RustEngineManager.runIfReady {
            val current = app ?: App(callback).also { app = it }
            RustEngineManager.getHttpClient()?.let { current.setHttp(it) }
            val currency = CurrencyManager.getInstance().defaultCurrency?.currency
            if (currency != null) current.mutate(JSONObject().put("currency", currency).toString())
            current.remount(PORTFOLIO_KEY, listOf("{}"))
        }
    }

    /** The fund holdings' totals, from the view's overview. */
    val utSummary: UTDataItem?
        get() = portfolio?.overview?.let {
            UTDataItem().apply {
                total = NumberUtils.parseBigDecimal(it.total_fund_market_value)
                holdIncome = NumberUtils.parseBigDecimal(it.total_fund_pl)
                newIncome = NumberUtils.parseBigDecimal(it.total_fund_today_pl)
                totalIncome = NumberUtils.parseBigDecimal(it.total_fund_income)
            }
        }

    val utHolds: List<WUTHold>
        get() = portfolio?.fund_hold?.map { it.coverToWUTHold() } ?: emptyList()

    /** The stock holds of every market, with the view's account on each. */
    val stockHolds: List<StockHold>
        get() = portfolio?.stock_hold?.values?.flatMap { holds ->
            holds.map { it.coverToStockHold().apply { if (aaid == null) aaid = portfolio?.props?.aaid } }
        } ?: emptyList()

    /** Drops the portfolio kept from the last refresh. */
    fun clearCache() {
        portfolio = null
    }
}
