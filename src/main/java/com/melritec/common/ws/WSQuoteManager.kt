/*
 * Holds one process-wide quote client and, in mode 1 only, a trade client, and routes send,
 * timeout, ping and auth calls to them. addSendTask records each call in taskQueue and sends
 * cmdType 1 calls to the trade client and all others to the quote client. Sign-in, account switch,
 * auth failure and quote-level downgrade rebuild both clients through switchStrategy, which quits
 * them, reselects the mode, reapplies the stored URLs and replays queued quote calls once the new
 * quote socket is open. EventBus delivers auth, logout and account events until unInit unregisters
 * them.
 */
package com.melritec.common.ws

import com.apm.insight.log.VLog
import com.melritec.common.quoteCenter.quotews.BinaryWsManager
import com.melritec.common.quoteCenter.quotews.WebSocketCall
import com.melritec.common.quoteCenter.quotews.QuoteWsCall
import com.melritec.common.quoteCenter.quotews.base.QuoteWebSocket
import com.melritec.common.quoteCenter.quotews.trade.TradeWebSocketClient
import com.melritec.common.quoteCenter.quotews.trade.TradeWsConfig
import com.melritec.common.rust.RustEngineManager
import com.melritec.common.ws.base.WSStrategyFactory
import com.melritec.core.concurrent.ThreadUtils
import com.melritec.core.rust.RustEngine
import com.melritec.core.uitls.LogUtils
import authevent.AuthSuccessEvent
import authevent.TradeAuthSuccessEvent
import accountevent.LogoutEvent
import account.SignInEvent
import accountevent.SwitchAccountEvent
import appcontext.AppContextHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import uniffi.engine_uniffi.WsBinaryClient
import java.util.concurrent.ConcurrentLinkedDeque

class WSQuoteManager private constructor() : WSBaseManager() {

    companion object {
        const val TAG = "WSQuoteManager"

        @JvmStatic
        fun getInstance(): WSQuoteManager = SingleHolder.sSingle
    }

    private var iQuoteWSStrategy: QuoteWebSocket? = null
    var iTradeWSStrategy: QuoteWebSocket? = null
        private set

    /**
     * Last URLs applied by setWsUrl; switchStrategy reapplies them to freshly built clients, so
     * they must outlive each client.
     */
    private var wsUrl = ""
    private var orderWsUrl = ""

    private object SingleHolder {
        val sSingle = WSQuoteManager()
    }

    /**
     * Calls added and not yet removed, for both clients; reAddTask replays from it and addSendTask
     * rejects duplicates.
     */
    private val taskQueue = ConcurrentLinkedDeque<QuoteWsCall<*>>()

    /**
     * Volatile so a reAddTask call running on another thread still sees the previous replay job
     * and cancels it.
     */
    @Volatile
    private var reAddJob: Job? = null

    /**
     * Clients are built before registering, so they already exist when the first event handler
     * runs.
     */
    init {
        initStrategy()
        EventBus.getDefault().register(this)
    }

    private fun ignoreIfNotChange(wsUrl: String, orderWsUrl: String): Boolean {
        // True only when both URLs match and both clients report valid; in mode 0 the trade client
        // is null, so this is always false and setWsUrl reapplies the URLs every time.
        return if (this.wsUrl == wsUrl && this.orderWsUrl == orderWsUrl && iQuoteWSStrategy?.isValid() == true && iTradeWSStrategy?.isValid() == true) {
            LogUtils.e("EngineWSQuote", "url and client not change, return")
            true
        } else {
            false
        }
    }

    private fun initStrategy() {
        VLog.e(TAG, "initStrategy")
        val wsMode = getWsMode()
        iQuoteWSStrategy = WSStrategyFactory.getQuoteWSStrategy(wsMode)
        // Only mode 1 creates a trade client. Calls with cmdType 1 are routed to it; mode 0 has
        // none.
        if (wsMode == 1) {
            iTradeWSStrategy = TradeWebSocketClient().apply { setDataParser(TradeWsConfig()) }
        } else {
            iTradeWSStrategy = null
        }
    }

    private fun quitWs() {
        iQuoteWSStrategy?.quitWs()
        iTradeWSStrategy?.quitWs()
    }

    // Waits until the quote socket is open, then resends the queued quote tasks.
    private fun reAddTask() {
        VLog.e(TAG, "reAddTask")
        // Cancels an earlier replay so back-to-back switches never leave two loops resending the
        // same queue.
        reAddJob?.cancel()
        reAddJob = CoroutineScope(Dispatchers.IO).launch {
            // Polls every 2000 ms with no limit; it ends only when the current quote client is
            // open or the next reAddTask cancels the job.
            while (iQuoteWSStrategy?.isOpen() != true) {
                delay(2000)
            }
            VLog.e(TAG, "reAddTask. taskQueue size ${taskQueue.size}")
            taskQueue.forEach {
                // cmdType 1 calls stay queued but are left out of the replay.
                if (it.apiMethod?.cmdType == 1) {
                    return@forEach
                }
                iQuoteWSStrategy?.addSendTask(it)
            }
        }
    }

    fun addSendTask(wsCall: QuoteWsCall<*>) {
        // A call already in the queue by WebSocketCall.containsCall is neither queued nor sent
        // again.
        if (WebSocketCall.containsCall(taskQueue, wsCall)) {
            VLog.e(TAG, "addSendTask. taskQueue exited")
            return
        }

        // Queued before routing, so the call stays replayable after a strategy switch until
        // removeTask takes it out.
        taskQueue.add(wsCall)

        // cmdType 1 goes to the trade client; null, 0 or any other value goes to the quote client.
        // In mode 0 the trade client is null, so cmdType 1 calls are queued but never sent.
        if (wsCall.apiMethod?.cmdType == 1) {
            iTradeWSStrategy?.addSendTask(wsCall)
            iTradeWSStrategy?.addCheckTimeout(wsCall.requestId)
        } else {
            iQuoteWSStrategy?.addSendTask(wsCall)
            iQuoteWSStrategy?.addCheckTimeout(wsCall.requestId)
        }
    }

    override fun closeConnect() {
        iQuoteWSStrategy?.closeConnect()
        iTradeWSStrategy?.closeConnect()
    }

    fun getWsBinaryClient(): WsBinaryClient? {
        // Non-null only when the quote client is a BinaryWsManager.
        val wsBinaryManager = iQuoteWSStrategy as? BinaryWsManager
        return wsBinaryManager?.getBinaryClient()
    }

    fun getWsMode(): Int {
        // Mode 1 needs all three RustEngineManager switches on and the engine not failed at init;
        // any false gives 0.
        val type = if (RustEngineManager.isLocalEnabled() && RustEngineManager.isFeatureEnabled() && RustEngineManager.isWebsocketEnabled() && !RustEngine.instance.isInitialFail()) {
            1
        } else {
            0
        }
        LogUtils.d(TAG, "switch = ${RustEngineManager.isLocalEnabled()} dark = ${RustEngineManager.isFeatureEnabled()} " +
                " websocket ${RustEngineManager.isWebsocketEnabled()} instance.isInitialFail() = ${RustEngine.instance.isInitialFail()}")
        return type
    }

    fun getWsUrl(): String? {
        // Falls back to an empty string when there is no quote client.
        return iQuoteWSStrategy?.getWsUrl() ?: ""
    }

    fun initAndConnectSocket() {
        iQuoteWSStrategy?.connect()
        iTradeWSStrategy?.connect()
    }

    fun isQuoteWsOpen(): Boolean {
        return iQuoteWSStrategy?.isOpen() ?: false
    }

    fun onAuthFail() {
        VLog.d(TAG, "onAuthFail")
        switchStrategy()
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onAuthSuccess(eventAuthSuccess: AuthSuccessEvent?) {
        iQuoteWSStrategy?.onAuthSuccess(eventAuthSuccess)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogout(event: LogoutEvent?) {
        iQuoteWSStrategy?.onLogout(event)
        iTradeWSStrategy?.onLogout(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignIn(event: SignInEvent?) {
        VLog.d(TAG, "onSignIn $event")
        switchStrategy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchAccount(event: SwitchAccountEvent?) {
        VLog.d(TAG, "onSwitchAccount $event")
        switchStrategy()
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onTradeAuthSuccess(eventAuthSuccess: TradeAuthSuccessEvent?) {
        // The incoming event is not forwarded; the trade client receives a new AuthSuccessEvent.
        iTradeWSStrategy?.onAuthSuccess(AuthSuccessEvent())
    }

    fun ping() {
        iQuoteWSStrategy?.ping()
        iTradeWSStrategy?.ping()
    }

    fun quoteLevelDowngrade() {
        VLog.d(TAG, "quoteLevelDowngrade")
        switchStrategy()
    }

    fun removeCheckTimeout(requestId: Int) {
        iQuoteWSStrategy?.removeCheckTimeout(requestId)
        iTradeWSStrategy?.removeCheckTimeout(requestId)
    }

    fun removeTask(wsCall: QuoteWsCall<*>) {
        // remove drops one occurrence per pass, so the loop repeats until no copy is left, and the
        // owning client drops the call once per removed copy.
        while (taskQueue.remove(wsCall)) {
            if (wsCall.apiMethod?.cmdType == 1) {
                iTradeWSStrategy?.removeWsCall(wsCall)
            } else {
                iQuoteWSStrategy?.removeWsCall(wsCall)
            }
        }
    }

    fun requestTimeout() {
        iQuoteWSStrategy?.requestTimeout()
        iTradeWSStrategy?.requestTimeout()
    }

    fun sendAuth() {
        iQuoteWSStrategy?.sendAuth()
        iTradeWSStrategy?.sendAuth()
    }

    fun sendMessage(command: Int, requestId: Int, byteBufferMsg: ByteArray?, cmdType: Int?) {
        if (cmdType == 1) {
            iTradeWSStrategy?.sendMessage(command, requestId, byteBufferMsg)
        } else {
            iQuoteWSStrategy?.sendMessage(command, requestId, byteBufferMsg)
        }
    }

    fun setWsUrl(wsUrl: String, orderWsUrl: String) {
        if (!ignoreIfNotChange(wsUrl, orderWsUrl)) {
            VLog.e(TAG, "setWsUrl")
            this.wsUrl = wsUrl
            this.orderWsUrl = orderWsUrl
            iQuoteWSStrategy?.setWsUrl(wsUrl)
            iTradeWSStrategy?.setWsUrl(orderWsUrl)
        }
    }

    fun switchStrategy() {
        // Logs the caller's stack trace when the app is in the background; the rebuild still runs
        // either way.
        if (!AppContextHolder.isForeground()) {
            LogUtils.e(TAG, android.util.Log.getStackTraceString(Throwable()))
        }
        // Order matters: old clients quit before initStrategy replaces the references, the stored
        // URLs then go to the new clients, and only then does reAddTask start waiting for the new
        // quote socket.
        ThreadUtils.execute {
            quitWs()
            initStrategy()
            setWsUrl(wsUrl, orderWsUrl)
            reAddTask()
        }
    }

    override fun tryReconnect() {
        LogUtils.d(TAG, " tryReconnect() ")
        iQuoteWSStrategy?.tryReconnect()
        iTradeWSStrategy?.tryReconnect()
    }

    fun unInit() {
        EventBus.getDefault().unregister(this)
    }

    fun removeTask(requestId: Int) {
        // Matches are gathered into a separate list, then each is cancelled and passed to
        // removeTask(wsCall), which drops every queued copy and its entry in the owning client.
        ArrayList<QuoteWsCall<*>>().also { removeTaskQueue ->
            taskQueue.forEach {
                if (it.requestId == requestId) {
                    removeTaskQueue.add(it)
                }
            }
            removeTaskQueue.forEach {
                it.cancel()
                removeTask(it)
            }
        }
    }
}
