/*
 * Serves the wealth figures and actions by reading the portfolio that WealthDataManager keeps,
 * filtering and summing its stock holds and converting amounts through CurrencyManager into the
 * asked currency. loadData and refreshAll start a fresh portfolio request and fetch the
 * money-market summary, whose arrival fires the done callbacks. notifyDataChanged sends each
 * change to the refresh callbacks and then to the data listeners. portfolioWatcher, hooked on by
 * addDataUpdateListener, forwards the data center's changes into notifyDataChanged. Listener lists
 * are copy-on-write, so registering or removing during a notification is allowed.
 */
package com.melritec.wealth.service

import android.app.Activity
import android.content.Context
import androidx.core.util.Pair
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import appcontext.AppContextHolder
import callback.RequestCallback2
import com.alibaba.android.arouter.facade.annotation.Route
import com.melritec.common.base.MBaseFragment
import com.melritec.common.dataCenter.base.DataCenterBase
import com.melritec.common.dialog.ThirdShareDialog
import com.melritec.common.env.EnvConfig
import com.melritec.common.global.entity.Currency
import com.melritec.common.global.entity.EntryGroup
import com.melritec.common.global.entity.MMFSummary
import com.melritec.common.global.entity.StockHold
import com.melritec.common.global.entity.WUTHold
import com.melritec.common.manager.CurrencyManager
import com.melritec.common.quoteCenter.QuoteCenterItem
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.AccountService
import com.melritec.common.router.service.WealthService
import com.melritec.common.utils.DebugUtil
import com.melritec.common.utils.LoginChecker
import com.melritec.common.utils.ShareUtils
import com.melritec.common.utils.TokenCheckListener
import com.melritec.common.webview.BaseJsApi
import com.melritec.common.webview.LBWebView
import com.melritec.common.webview.StockDetailRouter
import com.melritec.core.uitls.NumberUtils
import com.melritec.wealth.R
import com.melritec.wealth.service.wealthdata.WealthDataManager
import api.ApiClient
import lf.WatchListRouter
import org.json.JSONObject
import java.math.BigDecimal
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The wealth part's service (/wealth/service): the account's holdings from the portfolio view
 * (WealthDataManager), their values by currency, the money-market summary, the wealth bridge object
 * for web pages and the refresh switches the other parts turn.
 */
@Route(path = "/wealth/service")
class WealthServiceImpl : WealthService {
    /**
     * Resolved on every access, so each read goes through the manager's current portfolio and its
     * hold lists are rebuilt per call.
     */
    private val data get() = WealthDataManager.getInstance()
    /**
     * Looked up through the router on every access; the result must be an AccountService, or the
     * cast throws.
     */
    private val accountService get() = RouteTable.instance.getAccountService().navigate().get() as AccountService
    /**
     * Copy-on-write lists: forEach walks a snapshot, so a callback that adds or removes itself
     * does not disturb the loop, and addIfAbsent keeps one entry per listener.
     */
    private val accountListeners = CopyOnWriteArrayList<DataCenterBase.AccountListener>()
    private val doneCallbacks = CopyOnWriteArrayList<WealthService.DoneCallback>()
    private val refreshCallbacks = CopyOnWriteArrayList<WealthService.RefreshCallback>()
    private val dataListeners = CopyOnWriteArrayList<DataCenterBase.DataChangeListener>()
    /**
     * Null until the first successful summary response in loadData, and null again after
     * clearSession or reset.
     */
    private var mmfSummary: MMFSummary? = null
    private var accountVisible = true
    private var loading = false
    /**
     * Starts true; it gates isTradable and is the trade flag handed to observeAccount callbacks.
     */
    private var tradeEnabled = true
    private var refreshEnabled = false

    override fun init(context: Context?) {
    }

    override fun isSupported() = accountService.isWealthEnabled()

    /** A wealth page asked for ahead gets the portfolio it shows ready. */
    override fun preload(page: String) = data.refreshUtData()

    override fun isLoggedIn() = accountService.isLoggedIn()

    /**
     * Reads the "wealth" preferences file; the elvis falls back to the default if the stored value
     * comes back null.
     */
    override fun getPreference(key: String, defaultValue: String): String =
        AppContextHolder.getContext().getSharedPreferences("wealth", Context.MODE_PRIVATE).getString(key, defaultValue) ?: defaultValue

    override fun getEnvType() = EnvConfig.INSTANCE.flag

    override fun isDebugMode() = DebugUtil.isDebug()

    /** The holds of one counter (all when symbol is null); inactive ones are those with no quantity left. */
    override fun getStockHolds(symbol: String?, includeActiveSymbols: Boolean, includeInactiveSymbols: Boolean): List<StockHold> =
        data.stockHolds.filter { hold ->
            val active = NumberUtils.parseDouble(hold.quantity) != 0.0
            (symbol == null || symbol == hold.counter_id) && (if (active) includeActiveSymbols else includeInactiveSymbols)
        }

    /**
     * Every counter's holds: those with quantity always, those with zero quantity only when
     * includeDelist is true.
     */
    override fun getStockHoldings(includeDelist: Boolean) = getStockHolds(null, true, includeDelist)

    override fun addAccountListener(listener: DataCenterBase.AccountListener) {
        accountListeners.addIfAbsent(listener)
    }

    override fun removeAccountListener(listener: DataCenterBase.AccountListener) {
        accountListeners.remove(listener)
    }

    override fun isFavorite(symbol: String) =
        WatchListRouter.instance.getWatchListManagerService().navigate().get().containsCounter(symbol)

    override fun getEntryMenu(source: String) = EntryGroup.EntryMenu()

    override fun createWebBridge(webView: LBWebView, activity: Activity): BaseJsApi = WealthJsBridge(webView, activity)

    /**
     * All three must hold, so a logged-out member or a market that is neither held nor listed in
     * SUPPORTED_MARKETS is never tradable.
     */
    override fun isTradable(market: String) = tradeEnabled && accountService.isLoggedIn() && isSupportedMarket(market)

    /** The account's cash in one currency (the portfolio's cash balance of it; 0 when none). */
    override fun getBalance(currency: String) =
        NumberUtils.parseDouble(data.portfolio?.cash_balance?.firstOrNull { it.currency == currency }?.balance)

    override fun getHoldLabel(hold: StockHold): String = hold.name ?: hold.counter_id ?: ""

    override fun showPanel(activity: FragmentActivity) {
        RouteTable.instance.showUtHoldOverview().navigate()
    }

    /** No page of the first commit shows holdings in a fragment of this service. */
    override fun createFragment(params: JSONObject, holdings: ArrayList<StockHold>): MBaseFragment<*>? = null

    /**
     * The portfolio refresh and the summary request run side by side. Done callbacks fire only
     * when the summary call succeeds, not when the portfolio arrives. A failed summary keeps the
     * previous mmfSummary.
     */
    override fun loadData() {
        data.refreshUtData()
        ApiClient.api.getMmfSummary().enqueue(object : RequestCallback2<MMFSummary> {
            override fun onReqSuccess(result: MMFSummary?) {
                mmfSummary = result
                doneCallbacks.forEach { it.onSuccess() }
            }
        })
    }

    override fun getMmfSummary() = mmfSummary

    /**
     * onRefresh runs right after the requests start, before any of their results are in.
     */
    override fun refreshAll() {
        loadData()
        refreshCallbacks.forEach { it.onRefresh() }
    }

    override fun reset() = clearSession()

    /**
     * Per hold, market value minus cost (cost_price × quantity), converted from the hold's
     * currency. For example, 10 shares at cost 5 worth 60 give 60 − 50 = 10.
     */
    override fun getProfit(currency: String) = sum(currency) { NumberUtils.parseBigDecimal(it.market_value) - cost(it) }

    override fun getMarketValue(currency: String) = sum(currency) { NumberUtils.parseBigDecimal(it.market_value) }

    private fun cost(hold: StockHold) = NumberUtils.parseBigDecimal(hold.cost_price) * NumberUtils.parseBigDecimal(hold.quantity)

    /**
     * Folds in BigDecimal from zero and converts to double only at the end; no holds or no
     * portfolio gives 0.0.
     */
    private fun sum(currency: String, value: (StockHold) -> BigDecimal) = data.stockHolds.fold(BigDecimal.ZERO) { total, hold ->
        total + CurrencyManager.getInstance().convertAmount(value(hold), hold.currency, currency)
    }.toDouble()

    override fun registerDoneCallback(callback: WealthService.DoneCallback) {
        doneCallbacks.addIfAbsent(callback)
    }

    override fun openAccount(context: Context, callback: WealthService.SuccessCallback) {
        RouteTable.instance.showOpenAccountStatus().navigate()
        callback.onSuccess()
    }

    override fun openTrade(context: Context, symbol: String) = StockDetailRouter.open(symbol, null)

    override fun openTradeLogin(context: Context, symbol: String) {
        LoginChecker.checkLogin(context, object : TokenCheckListener {
            override fun onTokenChecked(success: Boolean) {
                if (success) openTrade(context, symbol)
            }
        })
    }

    override fun setAccountVisible(isVisible: Boolean) {
        accountVisible = isVisible
    }

    override fun setLoading(isLoading: Boolean) {
        loading = isLoading
    }

    /** Tells the callback whether the member can trade now and whenever the portfolio changes while the owner lives. */
    override fun observeAccount(owner: LifecycleOwner, callback: WealthService.AccountCallback) {
        // The change flag is ignored; login state and tradeEnabled are read fresh at each change.
        val watcher = DataCenterBase.DataChangeListener { callback.onAccountChanged(accountService.isLoggedIn(), tradeEnabled) }
        data.addWatcher(watcher)
        // Without the removal on ON_DESTROY, the data center would keep the watcher, and with it
        // the callback, past the owner's life.
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) data.removeWatcher(watcher)
        })
        // One call now, so the callback has the current state before the first change arrives.
        watcher.onDataUpdate(false)
    }

    /**
     * Refresh callbacks hear onSuccess before the data listeners get onDataUpdate(false).
     */
    override fun notifyDataChanged() {
        refreshCallbacks.forEach { it.onSuccess() }
        dataListeners.forEach { it.onDataUpdate(false) }
    }

    /** The portfolio center's change (a reload, a push) is told to the service's listeners. */
    private val portfolioWatcher = DataCenterBase.DataChangeListener { notifyDataChanged() }

    override fun addDataUpdateListener(listener: DataCenterBase.DataChangeListener) {
        dataListeners.addIfAbsent(listener)
        // The service's own watcher goes onto the data center when a listener registers, so
        // portfolio changes reach notifyDataChanged. Removing listeners leaves it attached.
        data.addWatcher(portfolioWatcher)
    }

    override fun removeDataUpdateListener(listener: DataCenterBase.DataChangeListener) {
        dataListeners.remove(listener)
    }

    override fun isMarketOpen(market: String) = QuoteCenterUtils.isMarketOpen(System.currentTimeMillis(), market)

    /** The holds' total cost in one currency. */
    override fun getCostPrice(currency: String) = sum(currency) { cost(it) }

    override fun getCurrencies(): List<Currency> = CurrencyManager.getInstance().currencies

    /**
     * Only holds with quantity count; holds without a counter id are dropped from the symbols.
     */
    override fun selectSymbols(symbol: String?, callback: WealthService.SymbolSelectionCallback) =
        callback.onSymbols(getStockHolds(symbol, true, false).mapNotNull { it.counter_id })

    /** No watch list of the first commit is kept as quote center items. */
    override fun getWatchlists(context: Context): List<QuoteCenterItem> = emptyList()

    /**
     * A market counts when any current hold is in it, or when it is in the fixed set, even with
     * nothing held.
     */
    override fun isSupportedMarket(market: String) = data.stockHolds.any { it.market == market } || market in SUPPORTED_MARKETS

    /**
     * First fund hold with that counter id, or null.
     */
    override fun getWutHold(symbol: String) = data.utHolds.firstOrNull { it.counter_id == symbol }

    override fun findHold(symbol: String?) = data.stockHolds.firstOrNull { it.counter_id == symbol }

    override fun getWutHolds(): List<WUTHold> = data.utHolds

    /**
     * stockHolds fills a missing aaid with the view's account, so holds without their own account
     * id match the view's id.
     */
    override fun getHoldsByAccount(id: String) = data.stockHolds.filter { it.aaid == id }

    override fun registerRefreshCallback(callback: WealthService.RefreshCallback) {
        refreshCallbacks.addIfAbsent(callback)
    }

    /**
     * Same order as getHoldColumns, so the two arrays line up index by index; missing fields
     * become "".
     */
    override fun getHoldValues(hold: StockHold) = arrayOf(hold.quantity ?: "", hold.cost_price ?: "", hold.market_value ?: "")

    override fun getHoldColumns(hold: StockHold) = arrayOf("quantity", "cost_price", "market_value")

    override fun setTradeEnabled(enabled: Boolean) {
        tradeEnabled = enabled
    }

    /**
     * Offers a grid order's result for sharing (its card's share button): the share panel with the
     * stock, how often the order traded, its profit and the quantities bought and sold.
     */
    override fun showDialog(fragmentManager: FragmentManager, counterId: String, name: String, triggerTimes: String, profit: String,
                            currency: String, bought: String, sold: String, symbolLabel: String) {
        // Application context, used only to read the trade strings below.
        val context = AppContextHolder.getContext()
        ThirdShareDialog.newInstance(ShareUtils.createShareContent().apply {
            title = "$name $symbolLabel"
            // Four lines: trigger times, the profit with its currency, the bought quantity and the
            // sold quantity.
            text = listOf(context.getString(R.string.trade_grid_trigger_times, triggerTimes), "$profit $currency",
                "${context.getString(R.string.trade_order_buy)} $bought", "${context.getString(R.string.trade_order_sell)} $sold").joinToString("\n")
            counter_id = counterId
            stockName = name
        }).show(fragmentManager)
    }

    /**
     * Counts holds per counter id and skips null ids; two holds of "AAPL" give {AAPL=2}.
     */
    override fun mapHoldsBySymbol(holdings: List<StockHold>) =
        HashMap<String, Int>().apply { holdings.forEach { hold -> hold.counter_id?.let { merge(it, 1, Int::plus) } } }

    /**
     * Null, empty or whitespace-only text falls back to def.
     */
    override fun getFormattedText(text: String?, def: String) = if (text.isNullOrBlank()) def else text

    override fun clearCache() = data.clearCache()

    /**
     * Turning it on also asks for the portfolio again; turning it off only stores the flag.
     */
    override fun setRefreshEnabled(isRefreshEnabled: Boolean) {
        refreshEnabled = isRefreshEnabled
        if (isRefreshEnabled) data.refreshUtData()
    }

    /** Forgets the member's wealth data (the portfolio view and the money-market summary). */
    override fun clearSession() {
        // The portfolio goes through the data center, so every reader of WealthDataManager sees it
        // gone.
        data.clearCache()
        mmfSummary = null
    }

    /** The hold's name and whether it is held. */
    override fun getPairValue(symbol: String): Pair<String, Boolean> {
        // With no hold for the symbol the result is ("", false); otherwise it is the name (or the
        // counter id) and true.
        val hold = findHold(symbol)
        return Pair(hold?.let { getHoldLabel(it) } ?: "", hold != null)
    }

    private companion object {
        /**
         * Markets that are tradable without a hold in them.
         */
        val SUPPORTED_MARKETS = setOf("US", "HK", "SH", "SZ", "SG")
    }
}
