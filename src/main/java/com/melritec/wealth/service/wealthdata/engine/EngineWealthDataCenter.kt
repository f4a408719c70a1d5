/*
 * Keeps one PortfolioView per account, filled from JSON that a native App engine pushes back, and
 * answers the wealth pages' holding queries from these views. initApp creates the App on an IO
 * coroutine. refreshApp then sets its HTTP client, syncAppState sends the user config through
 * mutate, and remount sends the list of accounts to subscribe. Each engine message goes through
 * jsonHandler on a background thread, where it is stored by channel plus aaid, its new counters
 * are recorded and subscribed for quotes, and listeners are notified on the main thread. Event-bus
 * events, account switches and quote pushes all end in a config sync or a remount. Bursts of
 * remounts are merged on a private handler thread.
 */
package com.melritec.wealth.service.wealthdata.engine

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import appcontext.AppContextHolder
import listener.AccountSwitchListener
import com.apm.insight.log.VLog
import com.google.gson.Gson
import com.melritec.common.dataCenter.base.DataCenterBase
import com.melritec.common.global.entity.CapitalAccountItem
import com.melritec.common.global.entity.PortfolioView
import com.melritec.common.global.entity.PortfolioViewWrap
import com.melritec.common.global.entity.StockHold
import com.melritec.common.global.entity.WUTHold
import com.melritec.common.kotlin.extends_.putValue
import com.melritec.common.manager.AppConfigManager
import com.melritec.common.manager.CurrencyManager
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.quoteCenter.QuoteDataCenter
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.AccountService
import com.melritec.common.router.service.TradeService
import com.melritec.common.rust.RustEngineManager
import com.melritec.common.tracker.LbTrackerManager
import com.melritec.core.concurrent.ThreadUtils
import com.melritec.core.uitls.CollectionUtils2
import com.melritec.core.uitls.JsonUtils
import com.melritec.core.uitls.Logger
import com.melritec.wealth.R
import com.melritec.wealth.service.WealthProfileTracker
import com.melritec.wealth.service.wealthdata.WealthDataManager
import currencyevent.CurrencyConfigChangedEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import accountevent.LogoutEvent
import account.SignInEvent
import accountevent.SwitchAccountEvent
import wealthevent.CostTypeSwitchEvent
import wealthevent.CurrencySwitchEvent
import uniffi.engine_uniffi.App
import uniffi.engine_uniffi.AppCallback
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 采用Engine驱动数据刷新的DataCenter
 */
class EngineWealthDataCenter private constructor() : DataCenterBase(), AccountSwitchListener {
    /**
     * MSG_REMOUNT is the only message the private handler acts on. REMOUNT_DELAY_MS is the default
     * wait before a scheduled remount runs.
     */
    companion object {
        const val TAG = "EngineWealthDataCenter"
        const val PORTFOLIO_KEY = "portfolio"
        const val MSG_REMOUNT = 10
        const val REMOUNT_DELAY_MS = 200L
        
        /**
         * The singleton is built the first time InstanceHolder is touched, which runs the init
         * block once.
         */
        @JvmStatic
        fun getInstance() = InstanceHolder.dataCenter
    }

    /**
     * This flag is set before the init coroutine launches and cleared once the engine exists.
     * Until then it stops refreshApp and a second initApp. onCapitalAccountSwitch also clears it.
     */
    private var isInitializing = AtomicBoolean(false)

    /** 当前渲染使用的币种，如果发生变化，需要重新同步配置. */
    private var currency = ""
    /**
     * This is only compared in remount, so that the "资产账户首次加载" timing starts once per change of
     * current aaid.
     */
    private var lastAaid = ""
    /**
     * This holds the subscription string of the last non-clearing remount. The clearing path
     * resets it to "", so the next real remount is never throttled.
     */
    private var lastRemountKey = ""
    /**
     * This is the millisecond time of the last non-clearing remount. With lastRemountKey, it
     * defers an identical remount sent within 3000 ms.
     */
    private var lastRemountTime = 0L

    /**
     * It stays null until initApp's coroutine creates it. Every engine call checks for null first,
     * so calls made before that do nothing.
     */
    private var app: App? = null

    /**
     * This is the member id last reported through userLoggedIn. Null means nothing is reported, so
     * the next syncAppState while logged in reports the user again. It is reset on a new App and
     * on logout.
     */
    private var loggedInUserId: String? = null
    private val gson = Gson()
    /**
     * Both services are resolved once, when the singleton is constructed.
     */
    private val accountService: AccountService =
        RouteTable.instance.accountService.navigate().get()
    private val tradeService: TradeService =
        RouteTable.instance.marketTradeService.navigate().get()

    /**
     * Quote pushes for held counters end in a debounced remount. Engine errors are only logged.
     */
    private val quoteListener: EngineQuoteListener = EngineQuoteListener()
    private val dataListener: EngineDataListener = EngineDataListener()
    /** json数据. */
    private val jsonHandler: (String) -> Unit = { it: String ->
        ThreadUtils.BACKGROUND.submit {
            // The payload wraps the view under a portfolio field. A message that parses to null or
            // is flagged invalid is dropped without any notification.
            val view: PortfolioView? = gson.fromJson(it, PortfolioViewWrap::class.java)?.portfolio
            if (view != null && !view.isInValid) {
                // A view is kept only when its currency equals the current default currency.
                // Otherwise it is discarded, and the engine is re-synced once per new default.
                // Example: the default is USD, the data is HKD and currency was "HKD". Then
                // currency becomes USD and syncAppState runs; a second HKD message does not sync
                // again.
                val defaultCurrency = CurrencyManager.getInstance().defaultCurrency?.currency
                if (defaultCurrency != null) {
                    val dataCurrency = view.props?.currency
                    if (dataCurrency != null) {
                        Logger.debug(TAG, "onData:$currency -> $defaultCurrency, $dataCurrency")
                        if (defaultCurrency == dataCurrency) {
                            // The aaid stamp and both option flags are computed only when props
                            // carries an aaid.
                            view.props?.aaid?.let { aaid ->
                                var hasOption = false
                                var hasOptionExtend = false
                                // 赋值 aaid
                                view.stock_hold?.let { stockHold ->
                                    stockHold.forEach {
                                        it.value?.forEach { hold ->
                                            hold.aaid = aaid
                                            // Each flag stops being checked once it is true, so
                                            // the scan only stamps aaid after that.
                                            if (!hasOption && !hold.counter_id.isNullOrEmpty() && QuoteCenterUtils.isOption(hold.counter_id)) {
                                                hasOption = true
                                            }
                                            if (!hasOptionExtend && hold.option_extend_trade == true) {
                                                hasOptionExtend = true
                                            }
                                        }
                                    }
                                }
                                view.hasOption = hasOption
                                view.hasOptionExtend = hasOptionExtend
                            }

                            // 1. 保存数据
                            portfolioViews[accountKey(view.props?.account_channel, view.props?.aaid)] = view
                            // holdSize sums the holds of every stock market plus the fund, bond,
                            // other and wm lists. Example: 2 HK holds, 3 US holds and 1 fund give
                            // 6.
                            var holdSize = 0
                            val newCounters = mutableListOf<String>()
                            view.stock_hold?.let { stockHold ->
                                stockHold.forEach {
                                    it.value?.let { holds ->
                                        holds.forEach { hold ->
                                            hold.counter_id?.takeUnless { _ ->
                                                counterMarkets.containsKey(hold.counter_id)
                                            }?.let { id ->
                                                counterMarkets[id] = it.key
                                                newCounters.add(id)
                                            }
                                        }
                                    }
                                    holdSize += CollectionUtils2.size(it.value)
                                }
                            }
                            holdSize += CollectionUtils2.size(view.fund_hold) + // 基金
                                    CollectionUtils2.size(view.bond_hold) + // 债券
                                    CollectionUtils2.size(view.other_hold) + // 其他
                                    CollectionUtils2.size(view.wm_hold) // 组合
                            // holdCount follows the last stored view, whichever account it belongs
                            // to.
                            holdCount = holdSize

                            // 2. 统计埋点
                            WealthProfileTracker.trackHoldingUpdate(
                                view.props?.aaid,
                                view.props?.account_channel,
                                dataCurrency
                            )
                            // This closes the timing that remount starts under the same name when
                            // the aaid changes.
                            val wealthTimeKey = "资产账户首次加载"
                            WealthProfileTracker.stopTrackedEvent(
                                wealthTimeKey,
                                view.props?.aaid,
                                view.props?.account_channel,
                                dataCurrency
                            )
                            // This closes the timing that onSwitchCurrency starts under the same
                            // name for user switches. It ends with the first data in the new
                            // currency.
                            val currencyTimeKey = "切换资产币种"
                            WealthProfileTracker.stopTrackedEvent(
                                currencyTimeKey,
                                view.props?.aaid,
                                view.props?.account_channel,
                                dataCurrency
                            )

                            // 3. 刷新通知
                            ThreadUtils.MAIN.execute {
                                // Subscribing and notifying run on the main thread. newCounters
                                // may be empty, and listeners are notified either way.
                                QuoteDataCenter.getInstance().subscribe(*newCounters.toTypedArray())
                                notifyDataChanged(true)
                            }
                        } else {
                            // currency remembers the default already requested, so repeated
                            // mismatched messages cause one sync, not one per message.
                            if (currency != defaultCurrency) {
                                currency = defaultCurrency
                                Logger.debug(TAG, "onData currency change detected")
                                syncAppState()
                            }
                        }
                    }
                }
            }
        }
    }
    /** 回调. */
    private val appCallback = object : AppCallback {
        // Messages are ignored while the local engine is disabled, even if an App already exists.
        override fun onMessage(message: String) {
            if (!RustEngineManager.isLocalEnabled()) return
            jsonHandler(message)
        }

        override fun onError(data: String) {
            // Errors are handed to the main thread before being logged.
            ThreadUtils.MAIN.execute {
                dataListener.onError(data)
            }
        }
    }
    // 标的--市场
    private val counterMarkets: MutableMap<String, String> = ConcurrentHashMap()
    // 账户--数据
    private val portfolioViews = ConcurrentHashMap<String, PortfolioView>()
    /**
     * Hold total of the last accepted view; it is not reset by clearData.
     */
    private var holdCount = 0
    /**
     * When true, and the engine_portfolio_auto_suspend feature is on, every remount takes the
     * clearing path.
     */
    private var suspended = false
    /**
     * This is a reference count of callers that want cash data. remount sends enable_cashes while
     * it is at least 1.
     */
    private var cashInfoCount = 0
    /**
     * This is a reference count of callers that want quotes. remount sends enable_quotes while it
     * is at least 1.
     */
    private var quoteCount = 0
    /**
     * When false, remount subscribes only the current account and skips related accounts.
     */
    private var accountListEnabled = false

    /**
     * The holder object delays building the singleton until getInstance is first called.
     */
    private object InstanceHolder {
        val dataCenter = EngineWealthDataCenter()
    }

    /**
     * A dedicated thread runs the debounced remounts, away from the caller's thread.
     */
    private lateinit var handlerThread: HandlerThread
    private lateinit var handler: Handler

    override fun onActive() {}

    override fun onInactive() {}

    init {
        // The singleton registers with the event bus, the account service and the quote center
        // here, so it receives events from construction on.
        EventBus.getDefault().register(this)
        accountService.addAccountSwitchListener(this)
        QuoteDataCenter.getInstance().addListener(quoteListener)
        // The thread must start before its looper is passed to the Handler; the looper exists only
        // once the thread runs.
        handlerThread = HandlerThread(TAG)
        handlerThread.start()
        handler = object : Handler(handlerThread.looper) {
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    MSG_REMOUNT -> {
                        // Handler-driven remounts use the defaults, so they never clear and send
                        // enable_fetch false.
                        remount()
                    }
                }
            }
        }
    }

    /**
     * This logs the engine's user out and then initializes. If an App already exists, initApp
     * keeps it and only refreshes it.
     */
    fun reInit(): Boolean {
        Logger.debug(TAG, "reInit")
        app?.userLoggedOut()
        return initApp()
    }

    /**
     * 确保数据中心初始化完毕
     */
    fun ensureInitialized() {
        // With no engine this starts initialization, unless it is already running. With an engine
        // this refreshes it and asks for a fetch.
        if (app == null) {
            if (isInitializing.get()) {
                return
            }
            initApp()
        } else {
            refreshApp(true)
        }
    }

    /**
     * It returns true when the engine is unsupported or the launch was started. It returns false
     * only while a launch is already running.
     */
    private fun initApp(): Boolean {
        val isSupported = RustEngineManager.isLocalEnabled()
        Logger.debug(TAG, "initApp supportApp $isSupported")
        LbTrackerManager.trackEvent("70001", 10, "initApp",
            mapOf("useEngine" to "${isSupported}", "isInitializing" to "${isInitializing.get()}"))
        if (!isSupported) return true
        if (isInitializing.get()) return false
        isInitializing.set(true)
        CoroutineScope(Dispatchers.IO).launch {
            Logger.debug(TAG, "initApp launch")
            if (app == null) {
                // The App is built inside runIfReady with appCallback, and a new App starts with
                // no reported user.
                RustEngineManager.runIfReady {
                    app = App(appCallback)
                    loggedInUserId = null
                }
            }
            // The flag must be cleared before refreshApp, because refreshApp returns early while
            // it is set. If the App was not created, refreshApp returns at its null check.
            isInitializing.set(false)
            refreshApp(true)
            Logger.debug(TAG, "initApp done")
        }
        return true
    }

    /**
     * The async flag reaches remount, where it becomes enable_fetch for the current account.
     */
    private fun refreshApp(async: Boolean = false) {
        if (isInitializing.get()) {
            return
        }
        val app = this@EngineWealthDataCenter.app ?: return
        // The HTTP client is set again on every refresh when one is available.
        RustEngineManager.getHttpClient()?.let {
            app.setHttp(it)
        }
        syncAppState()
        remount(false, async)
    }

    private fun log(msg: String) {
        VLog.d(TAG, msg)
    }

    /** 同步当前最新的配置到Engine. */
    private fun syncAppState() {
        // The config map sets type to user. Blank aaid, blank channel and an empty currency are
        // left out rather than sent empty.
        app?.let {
            val ctx = HashMap<String, Any>()
            ctx["type"] = "user"
            accountService.getCurrentAccount()?.let {
                it.aaid?.takeIf { aaid -> aaid.isNotEmpty() }?.let { aaid -> ctx["aaid"] = aaid }
                it.account_channel?.takeIf { channel -> channel.isNotEmpty() }
                    ?.let { channel -> ctx["account_channel"] = channel }
            }
            val defaultCurrency = CurrencyManager.getInstance().defaultCurrency?.currency
            if (!defaultCurrency.isNullOrEmpty()) {
                ctx["currency"] = defaultCurrency
            }
            // Cost type 1 maps to average and 2 to dilute; any other value omits the key.
            when (accountService.getCostType()) {
                1 -> ctx["cost_type"] = "average"
                2 -> ctx["cost_type"] = "dilute"
            }
            // 是否启用美股盘前收盘价格
            ctx["asset_us_pretrade_close_on"] = accountService.getUsPretradeCloseOn()
            // 是否启用美股夜盘最新成交价格
            ctx["asset_us_overnightprice"] = accountService.isNightQuoteEnabled()
            // 是否启用美股期权延长交易时段最新成交价格
            ctx["asset_us_option_extend_price"] = accountService.getUsOptionExtendPrice()
            ctx["show_delisted_holdings"] = accountService.getShowDelistedHoldings()
            val json = JsonUtils.toJson(ctx)
            log("mutate: $json")
            // userLoggedIn is sent before mutate, and only when the member id differs from the
            // last one reported. Example: the same member syncing twice reports once. Logging out
            // resets the id, so the next login reports again.
            if (accountService.isLoggedIn()) {
                val userId = accountService.getMemberId()
                if (loggedInUserId != userId) {
                    // 用户身份发生变化时通知Engine
                    app?.userLoggedIn()
                    loggedInUserId = userId
                }
            } else {
                loggedInUserId = null
            }
            // 同步数据配置到Engine
            app?.mutate(json)
        }
    }

    /**
     * true adds one, false removes one with a floor at 0, and null resets to 0. A remount is
     * scheduled only when the count crosses between 0 and 1 or more. Example: 0→1 schedules, 1→2
     * and 2→1 do not, and 1→0 schedules. It shares its monitor with remount's synchronized block.
     */
    @Synchronized
    fun setCashInfoEnabled(enable: Boolean?) {
        val lastCount = cashInfoCount
        cashInfoCount = when (enable) {
            null -> 0
            true -> cashInfoCount + 1
            false -> cashInfoCount - 1
        }
        if (cashInfoCount < 0) {
            cashInfoCount = 0
        }
        Logger.i(TAG, "enableCashInfo:$cashInfoCount")
        if ((cashInfoCount < 1) != (lastCount < 1)) {
            scheduleRemount()
        }
    }

    /**
     * Works like setCashInfoEnabled, except null sets the count to 1. Example: a count of 3
     * becomes 1 on null; both are at least 1, so no remount is scheduled.
     */
    @Synchronized
    fun setQuoteEnabled(enable: Boolean?) {
        val lastCount = quoteCount
        quoteCount = when (enable) {
            null -> 1
            true -> quoteCount + 1
            false -> quoteCount - 1
        }
        if (quoteCount < 0) {
            quoteCount = 0
        }
        Logger.i(TAG, "quoteCount:$quoteCount")
        if ((quoteCount < 1) != (lastCount < 1)) {
            scheduleRemount()
        }
    }

    /**
     * The new value only takes effect in the next remount, which ensureInitialized runs through
     * refreshApp when an engine exists.
     */
    fun setAccountListEnabled(enable: Boolean) {
        accountListEnabled = enable
        ensureInitialized()
    }

    /**
     * Requests are merged: while one remount is pending, a new request and its delay are dropped,
     * so the earlier deadline wins.
     */
    private fun scheduleRemount(delay: Long = REMOUNT_DELAY_MS) {
        if (!handler.hasMessages(MSG_REMOUNT)) {
            handler.sendEmptyMessageDelayed(MSG_REMOUNT, delay)
        }
    }

    /**
     * clear drops every subscription. async asks the engine to fetch for the current account.
     */
    private fun remount(clear: Boolean = false, async: Boolean = false) {
        val engine = app ?: return
        val hes = mutableListOf<String>()
        val suspendEnabled =
            AppConfigManager.getInstance().isFeatureOn("engine_portfolio_auto_suspend")
        // && binds tighter than ||. The clearing path runs when there is no trade account, when
        // the check switch is on and a required token is missing, when clear is set, or when
        // suspended with the feature on.
        if (!accountService.hasTradeAccount() ||
            accountService.isCheckSwitchOn() && (!tradeService.hasToken() &&
                RouteTable.instance.longPortService.navigate().get().isTokenRequired()) ||
            clear || suspended && suspendEnabled) {
            log("remount: clear=$clear, suspend=${suspended && suspendEnabled}," +
                    "deposit=${accountService.canDeposit()}" +
                    ",checkSwitch=${accountService.isCheckSwitchOn()},tokenValid=${tradeService.hasToken()}")
            // 清空订阅
            lastRemountKey = ""
            lastRemountTime = 0
            // Pending debounced remounts are dropped, and the engine receives an empty list, so it
            // holds no subscriptions.
            handler.removeMessages(MSG_REMOUNT)
            log("remount call clear")
            engine.remount(PORTFOLIO_KEY, hes)
            return
        }
        var remountKey = ""
        val account = accountService.getCurrentAccount()
        // With no current account, hes stays empty and the engine is still remounted with no
        // entries. An account with a blank aaid stops here without remounting.
        if (account != null) {
            val aaid = account.aaid
            if (aaid.isNullOrBlank()) {
                return
            }
            val isMain = account.isMainAccount
            // 当前账户订阅特殊处理
            val item = JSONObject()
            item.putValue("account_channel", account.account_channel)
            item.putValue("aaid", aaid)
            item.putValue("enable_cashes", cashInfoCount >= 1)
            item.putValue("enable_quotes", quoteCount >= 1)
            item.putValue("enable_fetch", async)
            hes.add(item.toString())
            // 同channel其他关联账户订阅
            for (a in arrayListOf<CapitalAccountItem>().apply { addAll(accountService.getOpenAccounts()) }) {
                if (!accountListEnabled) {
                    break
                }
                val item = LinkedHashMap<String, String>()
                // The other account must share the channel and have a different aaid. For a main
                // account, its children (parent equals the current aaid) qualify. For a sub
                // account, its siblings (same parent) and its parent qualify. Example: current S1
                // under main M adds sibling S2 and M.
                if (!a.aaid.isNullOrBlank() && a.aaid!!.isNotBlank() &&
                    account.account_channel == a.account_channel
                    && aaid != a.aaid &&
                    (isMain && a.parent_aaid == aaid
                        || (!isMain && (account.parent_aaid == a.parent_aaid || account.parent_aaid == a.aaid)))) {
                    // 1. 同channel
                    // 2. 非当前账户
                    // 3. 主户-子户
                    // 4. 子户-兄弟户
                    // 5. 子户-主户
                    item["account_channel"] = a.account_channel!!
                    item["aaid"] = a.aaid!!
                    hes.add(JsonUtils.toJson(item))
                }
            }
            // The key is every entry joined, so a change in account, flags or related accounts
            // yields a new key.
            remountKey = hes.joinToString(separator = ",")
            if (aaid != lastAaid) {
                lastAaid = aaid
                val accountChannel = account.account_channel
                val currency = CurrencyManager.getInstance().defaultCurrency
                WealthProfileTracker.startTrackedEvent("资产账户首次加载", aaid, accountChannel, currency?.currency)
            }
        }
        synchronized(this) {
            val now = System.currentTimeMillis()
            // Example: last remount at t=1000 with the same key, asked again at t=2200. The
            // request is rescheduled for 1800 ms later, when the key is computed again and, at
            // 3200, passes.
            if (remountKey == lastRemountKey && now - lastRemountTime < 3000) {
                // asked again within 3 s: fetched once they are over (the account may have changed since)
                scheduleRemount(3000 - (now - lastRemountTime))
                return
            }
            lastRemountTime = now
            lastRemountKey = remountKey
            log("remount call $remountKey")
        }
        // The app config is updated before each real remount.
        RustEngineManager.updateAppConfig()
        engine.remount(PORTFOLIO_KEY, hes)
    }

    /**
     * The key is channel and aaid concatenated, for example "A" and "1" give "A1". If either is
     * blank, the current account's channel and aaid are used instead.
     */
    private fun accountKey(account: String?, aaid: String?): String {
        return "${
            if (account.isNullOrBlank() || aaid.isNullOrBlank()) {
                accountService.getAccountChannel() + accountService.getAaid()
            } else account + aaid
        }"
    }

    /**
     * 找到某个账户的数据
     * @param item 指定账户
     * @param force 是否忽略币种校验(true)，否则数据币种须与当前币种一致
     */
    fun findPortfolioView(item: CapitalAccountItem? = null, force: Boolean = false): PortfolioView? {
        // With no default currency this returns null even when force is true.
        val global = CurrencyManager.getInstance().defaultCurrency
        val currency = global?.currency
        if (currency == null) return null
        val view: PortfolioView? =
            if (item != null) portfolioViews[accountKey(item.account_channel, item.aaid)]
            else portfolioViews[accountKey(accountService.getAccountChannel(), accountService.getAaid())]
        if (view != null) {
            return if (force || view.props?.currency == currency) {
                view
            } else null
        }
        return null
    }

    fun getHoldCount(): Int {
        return holdCount
    }

    /**
     * The status is "Engine" once the App exists, otherwise "Wait".
     */
    fun getEngineStatus(): String {
        return if (app != null) "Engine" else "Wait"
    }

    override fun onCreate() {}

    /**
     * A cost type change only re-syncs the config; the engine is not remounted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchCostType(event: CostTypeSwitchEvent?) {
        Logger.debug(TAG, "onSwitchCostType")
        syncAppState()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchCurrency(event: CurrencySwitchEvent) {
        Logger.debug(TAG, "onSwitchCurrency")
        // Only switches made by the user start the currency timing that jsonHandler stops.
        if (event.fromUser) {
            accountService.getCurrentAccount()?.let {
                WealthProfileTracker.startTrackedEvent(
                    "切换资产币种",
                    it.aaid, it.account_channel, event.currency
                )
            }
        }
        syncAppState()
    }

    /**
     * The config sync runs before the remount, so the engine gets the new account's context first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchAccount(event: SwitchAccountEvent?) {
        Logger.debug(TAG, "onSwitchAccount")
        syncAppState()
        remount()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCurrencyUpdated(event: CurrencyConfigChangedEvent) {
        syncAppState()
        remount()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogout(event: LogoutEvent?) {
        Logger.debug(TAG, "onLogout")
        // Resetting the id makes the next sync after login report the user again.
        loggedInUserId = null
        app?.userLoggedOut()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignIn(event: SignInEvent?) {
        Logger.debug(TAG, "onSignIn")
        // Sign-in re-runs initialization, which refreshes and remounts an existing engine.
        reInit()
    }

    override fun onCapitalAccountSwitch(item: CapitalAccountItem?) {
        Logger.debug(TAG, "onCapitalAccountSwitch:${item?.account_channel} -- ${item?.aaid}")
        // Listeners are notified at once, before new data arrives, so they read the new current
        // account.
        notifyDataChanged(true)
        // Clearing the flag lets syncAppState and remount reach an existing engine even while an
        // init coroutine is still running.
        isInitializing.set(false)
        syncAppState()
        remount()
    }

    fun clearData() {
        Logger.debug(TAG, "clearData")
        // Only the views are removed; counterMarkets and holdCount keep their values.
        portfolioViews.clear()
    }

    fun requestRemount() {
        // This forces the clearing path. The next remount without clear subscribes again.
        remount(true, false)
    }

    fun setSuspended(suspended: Boolean) {
        this.suspended = suspended
        // true unsubscribes everything. false runs a normal remount, which may still clear for
        // other reasons.
        remount(suspended, false)
    }

    fun reset() {
        reInit()
    }

    // ==============================
    // region 账户页面资产统计调用源
    /**
     * 有无持仓
     * 有未交割的期权也会视为有持仓
     */
    fun hasStockHolds(): Boolean {
        // Every holding query uses force, so it reads the current account's view whatever its
        // currency.
        val view = findPortfolioView(force = true)
        view?.stock_hold?.forEach {
            // Any market with a non-empty hold list counts.
            if (!it.value.isNullOrEmpty()) {
                return true
            }
        }
        return false
    }

    /**
     * 是否有基金持仓
     */
    fun hasFundHolds(): Boolean {
        val view = findPortfolioView(force = true)
        // A null or empty fund list means no fund holdings.
        view?.fund_hold?.takeIf { it.isNotEmpty() }?.let {
            return true
        }
        return false
    }

    /** 有没有权证持仓 */
    fun hasWarrantHold(): Boolean {
        val view = findPortfolioView(force = true)
        view?.stock_hold?.forEach {
            it.value?.forEach {
                // The first warrant found in any market ends the scan.
                if (QuoteCenterUtils.isWarrant(it.counter_id)) {
                    return true
                }
            }
        }
        return false
    }

    /** 有没有期权持仓 */
    fun hasOptionHolds(): Boolean {
        // Both flags come from the scan in jsonHandler, so they reflect the stored view.
        return findPortfolioView(force = true)?.hasOption == true
    }

    /** 有没有期权延长交易 */
    fun hasOptionExtendHolds(): Boolean {
        return findPortfolioView(force = true)?.hasOptionExtend == true
    }

    /** region 资产分布统计 */
    /** 期权持仓 */
    fun getStockHolds(flattenLegGroups: Boolean = true): MutableList<StockHold> {
        // Without flattening, this returns only option holds, each converted.
        val list = mutableListOf<StockHold>()
        // Mutable stock data
        if (!flattenLegGroups) {
            val view = findPortfolioView(force = true)
            view?.stock_hold?.forEach { hm ->
                hm.value?.forEach { hold ->
                    if (QuoteCenterUtils.isOption(hold.counter_id)) {
                        list.add(hold.coverToStockHold())
                    }
                }
            }
        } else {
            val view = findPortfolioView(force = true)
            view?.stock_hold?.forEach { entry ->
                entry.value?.forEach { hold ->
                    if (!hold.individual_quantity.isNullOrEmpty()) {
                        if ("0" != hold.individual_quantity) {
                            val individualHold = view.individual_hold
                            individualHold?.let {
                                it[hold.counter_id]?.let { individualStockHold ->
                                    if (QuoteCenterUtils.isOption(hold.counter_id)) {
                                        list.add(individualStockHold.coverToStockHold())
                                    }
                                }
                            }
                        }
                    } else if (QuoteCenterUtils.isOption(hold.counter_id)) {
                        list.add(hold.coverToStockHold())
                    }
                }
            }
            // Each multi-leg group adds a total row flagged isLegGroup, then one row per leg. All
            // of them share legKey, and leg rows are not filtered by isOption.
            view?.multi_leg?.forEach { entry ->
                entry.value?.forEach { multiLegEntry ->
                    val groupHold = multiLegEntry.total.coverToStockHold().apply {
                        legKey = multiLegEntry.key
                        legStrategy = multiLegEntry.strategy
                        isLegGroup = true
                    }
                    list.add(groupHold)
                    multiLegEntry.holdings.forEach { holdView ->
                        val legHold = holdView.coverToStockHold().apply {
                            legKey = multiLegEntry.key
                        }
                        list.add(legHold)
                    }
                }
            }
        }
        return list
    }

    /**
     * 根据market单独获取
     */
    fun getStockHoldsByMarket(
        market: String?,
        includeOption: Boolean = true,
        flattenLegGroups: Boolean = true,
    ): MutableList<StockHold> {
        // A null or empty market means every market.
        val list = mutableListOf<StockHold>()
        // Mutable stock data
        if (!flattenLegGroups) { // 期权、正股、权证
            val view = findPortfolioView(force = true)
            view?.stock_hold?.forEach { entry ->
                if (market.isNullOrEmpty() || market == entry.key) {
                    entry.value?.forEach { hold ->
                        if (includeOption || !QuoteCenterUtils.isOption(hold.counter_id)) {
                            list.add(hold.coverToStockHold())
                        }
                    }
                }
            }
        } else {
            val view = findPortfolioView(force = true)
            // 期权、正股、权证持仓
            view?.stock_hold?.forEach { entry ->
                if (market.isNullOrEmpty() || market == entry.key) {
                    entry.value?.forEach { hold ->
                        if (!hold.individual_quantity.isNullOrEmpty()) {
                            // An individual entry is also filtered by the market recorded for its
                            // counter in counterMarkets. A counter with no entry there passes only
                            // when no market is given.
                            if ("0" != hold.individual_quantity) {
                                val individualHold = view.individual_hold
                                individualHold?.let {
                                    it[hold.counter_id]?.let { individualStockHold ->
                                        if ((includeOption || !QuoteCenterUtils.isOption(individualStockHold.counter_id))
                                            && (market.isNullOrEmpty() || market == counterMarkets[individualStockHold.counter_id])
                                        ) {
                                            list.add(individualStockHold.coverToStockHold())
                                        }
                                    }
                                }
                            }
                        } else {
                            if (includeOption || !QuoteCenterUtils.isOption(hold.counter_id)) {
                                list.add(hold.coverToStockHold())
                            }
                        }
                    }
                }
            }
            // 期权腿组合
            if (includeOption) {
                // Leg groups are included only with options, and only for the requested market
                // key.
                view?.multi_leg?.forEach { entry ->
                    if (market.isNullOrEmpty() || market == entry.key) {
                        entry.value?.forEach { multiLegEntry ->
                            val groupHold = multiLegEntry.total.coverToStockHold().apply {
                                legKey = multiLegEntry.key
                                legStrategy = multiLegEntry.strategy
                                isLegGroup = true
                            }
                            list.add(groupHold)
                            multiLegEntry.holdings.forEach { holdView ->
                                val legHold = holdView.coverToStockHold().apply {
                                    legKey = multiLegEntry.key
                                }
                                list.add(legHold)
                            }
                        }
                    }
                }
            }
        }
        return list
    }

    /**
     * 获取单只股票持仓数据
     */
    fun findStockHold(counterId: String): StockHold? {
        val view = findPortfolioView(force = true)
        // This returns the first hold with a matching counter, in the map's iteration order over
        // markets.
        view?.stock_hold?.forEach { entry ->
            val holdView = entry.value?.find {
                it.counter_id == counterId
            }
            if (holdView != null) {
                return holdView.coverToStockHold()
            }
        }
        return null
    }

    /** 获取债券持仓 */
    fun getBondHolds(): MutableList<WUTHold> {
        val list = mutableListOf<WUTHold>()
        val view = findPortfolioView(force = true)
        // Bond holds are converted in the order they were received; with no view the list is
        // empty.
        view?.bond_hold?.forEach { hold ->
            list.add(hold.coverToWUTHold())
        }
        return list
    }

    /** 获取基金持仓 */
    fun getFundHolds(): MutableList<WUTHold> {
        val list = mutableListOf<WUTHold>()
        val view = findPortfolioView(force = true)
        // Fund holds are converted the same way.
        view?.fund_hold?.forEach { hold ->
            list.add(hold.coverToWUTHold())
        }
        return list
    }

    /** 获取组合持仓 */
    fun getWmHolds(): MutableList<WUTHold> {
        val list = mutableListOf<WUTHold>()
        val view = findPortfolioView(force = true)
        // wm holds are converted the same way.
        view?.wm_hold?.forEach { hold ->
            list.add(hold.coverToWUTHold())
        }
        return list
    }

    /** 获取其他持仓 */
    fun getOtherHolds(): MutableList<WUTHold> {
        val list = mutableListOf<WUTHold>()
        val view = findPortfolioView(force = true)
        // Other holds are converted the same way.
        view?.other_hold?.forEach { hold ->
            list.add(hold.coverToWUTHold())
        }
        return list
    }

    /** 账户级别名称 */
    fun getLeverageText(): String {
        // These read the currency-checked view, unlike the holding queries. With no matching view,
        // the not-used text is shown.
        val view = findPortfolioView(force = false)
        val context = AppContextHolder.getResources()
        return when (view?.leverage?.status) {
            "unused_and_no_value" -> context.getString(R.string.wealth_account_level_not_used)
            "unused_and_has_value" -> context.getString(R.string.wealth_account_level_not_used)
            "used_and_no_value" -> context.getString(R.string.wealth_account_level_used)
            "used_and_has_value" -> {
                // Only the "used_and_has_value" status shows the engine's lever string, which is
                // empty when absent.
                findPortfolioView(force = false)?.leverage?.lever ?: ""
            }

            else -> context.getString(R.string.wealth_account_level_not_used)
        }
    }

    /** 风险等级名称 */
    fun getRiskLevelTextRes(): Int {
        val view = findPortfolioView(force = false)
        // The text reads overview.risk_level, and all three middle levels share one string.
        // Unknown levels or no view give the invalid text.
        return when (view?.overview?.risk_level) {
            "safe" -> R.string.wealth_account_risk_safe
            "middle_high" -> R.string.wealth_account_risk_middle
            "middle" -> R.string.wealth_account_risk_middle
            "middle_low" -> R.string.wealth_account_risk_middle
            "danger" -> R.string.wealth_account_risk_dangerous
            "warning" -> R.string.wealth_account_risk_warning
            else -> {
                R.string.wealth_invalid_show
            }
        }
    }

    /** 风险等级图标 */
    fun getRiskLevelIconRes(): Int {
        val view = findPortfolioView(force = false)
        // The icon reads leverage.risk_level. Unknown levels or no view return 0, which is not a
        // drawable id.
        when (view?.leverage?.risk_level) {
            "safe" -> return R.mipmap.wealth_account_indicator_risk_safe
            "middle_high" -> return R.mipmap.wealth_account_indicator_risk_middle3
            "middle" -> return R.mipmap.wealth_account_indicator_risk_middle2
            "middle_low" -> return R.mipmap.wealth_account_indicator_risk_middle1
            "danger" -> return R.mipmap.wealth_account_indicator_risk_dangerous
            "warning" -> return R.mipmap.wealth_account_indicator_risk_warning
            else -> {
                return 0
            }
        }
    }
    // endregion

    // endregion

    /** Pushed quotes of held counters: the portfolio is rendered again (once the pushes settle). */
    private inner class EngineQuoteListener : com.melritec.common.quoteCenter.QuoteDataListener {
        override fun onCounterUpdated(counterId: String) {
            // Only counters seen in stored views trigger a remount, and it is debounced.
            if (counterMarkets.containsKey(counterId)) scheduleRemount()
        }

        /**
         * The quote center gets a snapshot copy of the held counters.
         */
        override fun getSubQuoteList(): Set<String> = counterMarkets.keys.toSet()
    }

    /** The engine's errors are logged; the last view stays. */
    private inner class EngineDataListener {
        /**
         * Only the log records the error; the stored views are left as they are.
         */
        fun onError(data: String) = log("onError: $data")
    }
}
