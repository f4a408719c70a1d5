/*
 * Runs one binary websocket connection through a WsBinaryClient and routes traffic both ways.
 * Setting a URL rebuilds the client, whose shared callback hands pushes to the dataParser and
 * reports state changes. Callers queue QuoteWsCall tasks, and a dedicated HandlerThread drains
 * that queue one task at a time while the socket is open. Single requests run as coroutines whose
 * jobs are stored by requestId so removeWsCall can cancel them. quitWs sets a flag, stops the
 * thread, clears the queue and closes and destroys the client.
 */
package com.melritec.common.quoteCenter.quotews

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import com.apm.insight.log.VLog
import com.melritec.common.manager.CrashReporter
import com.melritec.common.manager.NetworkStateManager
import com.melritec.common.quoteCenter.quotews.base.QuoteWebSocket
import com.melritec.common.rust.RustEngineManager
import com.melritec.common.quoteCenter.util.QuoteStatReporter
import com.melritec.common.tracker.LbTrackerManager
import com.melritec.common.ws.WSQuoteManager
import com.melritec.core.concurrent.ThreadUtils
import com.melritec.core.rust.RustEngine
import com.melritec.core.uitls.LogUtils
import com.melritec.core.uitls.NetworkUtils
import com.melritec.performance.event.ProfileEventTracker
import com.melritec.performance.event.WsEventStatistics
import com.melritec.performance.monitor.AppStartMonitor
import authevent.AuthSuccessEvent
import accountevent.LogoutEvent
import appcontext.AppContextHolder
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import uniffi.engine_uniffi.ApiException
import uniffi.engine_uniffi.BinaryKind
import uniffi.engine_uniffi.PushEvent
import uniffi.engine_uniffi.ReadyState
import uniffi.engine_uniffi.WsBinaryClient
import uniffi.engine_uniffi.WsCallback

/**
 * 二进制 ws 协议的管理类
 */
open class BinaryWsManager(
    val binaryKind: BinaryKind = BinaryKind.QUOTE,
    val tag: String = "EngineWSQuote",
) : QuoteWebSocket {

    // 客户端
    private var client: WsBinaryClient? = null

    // 重发线程
    private lateinit var resendThread: HandlerThread
    /**
     * All handleLoopMessage calls run on resendThread's looper, so queue draining is never
     * concurrent with itself.
     */
    private lateinit var resendHandler: Handler
    /**
     * This is the only message code used, which lets hasMessages tell whether a drain is already
     * pending.
     */
    private var messageWhat = 0
    /**
     * Only quitWs sets this, and nothing here clears it. The next loop message after quitting
     * stops the thread.
     */
    private var quitFlag = AtomicBoolean(false)

    // 任务队列
    private val taskQueue = ConcurrentLinkedQueue<QuoteWsCall<*>>()

    /**
     * A null or empty value makes initClient return without building a client.
     */
    private var wsUrl: String? = null

    /**
     * Receives every push, response and error. setDataParser can replace it.
     */
    private var dataParser: DataParser = DefaultDataParser()

    // 消息协程作用域（使用 SupervisorScope 避免单个任务失败影响其他任务）
    @Volatile
    private var scope = createScope()

    // requestId -> Job 映射（用于请求取消）
    private val jobs = ConcurrentHashMap<Int, Job>()

    /**
     * 创建消息 Scope
     */
    private fun createScope(): CoroutineScope {
        // SupervisorJob keeps one failed request from cancelling its siblings or the scope. The
        // handler only logs exceptions that escape a launched block.
        return CoroutineScope(
            SupervisorJob() +
            ThreadUtils.BACKGROUND_EXECUTOR.asCoroutineDispatcher() +
            CoroutineExceptionHandler { _, throwable ->
                log("MessageScope exception: ${throwable.message}")
            }
        )
    }

    /**
     * 获取有效的消息 Scope（自动检测并重建已取消的 scope）
     */
    private fun getActiveScope(): CoroutineScope {
        // Double-checked: the lock is taken only when the scope looks dead, and the recheck stops
        // two threads from each building one. The @Volatile field makes the new scope visible to
        // other threads.
        if (!isScopeActive(scope)) {
            synchronized(this) {
                if (!isScopeActive(scope)) {
                    log("MessageScope is not active, creating new scope")
                    scope = createScope()
                }
            }
        }
        return scope
    }

    /**
     * 创建默认请求头
     */
    private fun createDefaultHeaders(): HashMap<String, String> {
        // Every client built by initClient gets these two headers, each set to "1".
        val headers = HashMap<String, String>()
        headers[VA_ORDERBOOK_KEY] = "1"
        headers[USOP_EXTEND_KEY] = "1"
        return headers
    }

    /**
     * One callback instance is shared by every client this manager creates.
     */
    private val callback = object : WsCallback {
        override fun onPush(evt: PushEvent) {
            dataParser.onPush(evt)
            WsEventStatistics.recordEvent(evt)
        }


        override fun onState(state: ReadyState) {
            // The event name is the prefix plus the state name, e.g. "WSState_OPEN".
            ProfileEventTracker.getInstance().addSingleEvent("WSState_" + state.name)
            when (state) {
                ReadyState.OPENING -> {
                    log(state.toString())
                    // Only the QUOTE kind reports to NetworkStateManager, and it reads the open
                    // flag from WSQuoteManager rather than from this client.
                    if (binaryKind == BinaryKind.QUOTE) {
                        val isOpen = WSQuoteManager.getInstance().isQuoteWsOpen()
                        NetworkStateManager.getInstance().updateWsStatus(isOpen, NetworkStateManager.NetStateFlags.STATE_ON)
                    }
                }
                ReadyState.OPEN -> {
                    log(state.toString())
                    AppStartMonitor.firstWSConnectFinish(System.currentTimeMillis())
                    // handleLoopMessage does not reschedule while the socket is closed. This
                    // wake-up is what resumes draining tasks queued before the connection opened.
                    resendHandler.sendEmptyMessageDelayed(messageWhat, 0)
                    QuoteStatReporter.getInstance().connectTime = "${System.currentTimeMillis()}"
                    QuoteStatReporter.getInstance().onConnected()
                    if (binaryKind == BinaryKind.QUOTE) {
                        val isOpen = WSQuoteManager.getInstance().isQuoteWsOpen()
                        NetworkStateManager.getInstance().updateWsStatus(isOpen, NetworkStateManager.NetStateFlags.STATE_ON)
                        // Connecting is the quote socket's authentication (see sendAuth): a new
                        // connection has no subscriptions, so the pages subscribe again on this.
                        EventBus.getDefault().post(AuthSuccessEvent())
                    }
                }

                ReadyState.RECONNECTING -> {
                    log(state.toString())
                    if (binaryKind == BinaryKind.QUOTE) {
                        val isOpen = WSQuoteManager.getInstance().isQuoteWsOpen()
                        NetworkStateManager.getInstance().updateWsStatus(isOpen, NetworkStateManager.NetStateFlags.STATE_ON)
                    }
                }

                ReadyState.CLOSED -> {
                    log(state.toString())
                    if (binaryKind == BinaryKind.QUOTE) {
                        val isOpen = WSQuoteManager.getInstance().isQuoteWsOpen()
                        NetworkStateManager.getInstance().updateWsStatus(isOpen, NetworkStateManager.NetStateFlags.STATE_ON)
                    }
                }

                else -> {
                    log(state.toString(), false)
                }
            }
        }
    }

    init {
        // With the default tag the thread is named "EngineWSQuoteresend".
        resendThread = HandlerThread("${tag}resend")
        resendThread.start()
        // HandlerThread.getLooper waits until the started thread has prepared its looper, so the
        // handler below always has one.
        val looper = resendThread.looper
        resendHandler = object : Handler(looper) {
            override fun handleMessage(msg: Message) {
                handleLoopMessage(msg)
            }
        }
    }


    /**
     * The lock keeps concurrent setWsUrl calls from interleaving the release of the old client
     * with the assignment of the new one.
     */
    @Synchronized
    private fun initClient() {
        val url = wsUrl
        // A null or empty URL leaves any existing client in place.
        if (url.isNullOrEmpty()) {
            return
        }
        log("Quote wsBinaryClient:${url}")
        LbTrackerManager.trackEvent("70001", 1, "init start", null)
        // The old client is closed and destroyed even if the new one below is never built.
        releaseClient()
        // A client exists only if runIfReady runs this block and an HTTP client is available.
        // Otherwise client stays null and isValid returns false.
        RustEngineManager.runIfReady {
            val auth = RustEngine.getInstance().getHttpClient()
            if (auth != null) {
                log("wsBinaryClient init start $binaryKind")
                AppStartMonitor.setWSStartInitTime(System.currentTimeMillis())
                client =
                    WsBinaryClient(url, auth, binaryKind, createDefaultHeaders(), HashMap(), callback)
                log("wsBinaryClient init end")
                LbTrackerManager.trackEvent("70001", 4, "init success", null)
            }
        }
    }

    /**
     * A scope with no Job, or with a cancelled one, counts as inactive.
     */
    private fun isScopeActive(scope: CoroutineScope): Boolean {
        val job = scope.coroutineContext[Job]
        return job != null && job.isActive
    }

    private fun log(msg: String?, save: Boolean = true) {
        // Blank messages are dropped. With save=false a message goes only to the debug log.
        if (msg.isNullOrBlank()) return
        LogUtils.debug(tag, msg)
        if (save) VLog.e(tag, msg)
    }


    /**
     * Removing from the queue stops calls that have not started, and cancelJob stops ones already
     * launched.
     */
    override fun removeWsCall(wsCall: QuoteWsCall<*>) {
        taskQueue.remove(wsCall)
        cancelJob(wsCall)
    }


    override fun quitWs() {
        log("quitWs")
        // The flag is set first so any loop message still pending sees the quit state.
        quitFlag.set(true)
        stopResendThread()
        taskQueue.clear()
        closeConnect()
        releaseClient()
    }


    override fun ping() {
        log("ping", false)
        // Runs in a throwaway IO scope off the caller's thread, and every failure is ignored.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                client?.ping()
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * Only the connection closes; the client object stays so reconnect can reuse it.
     */
    override fun closeConnect() {
        log("closeConnect")
        client?.let {
            runCatching { it.closeConn() }
        }
    }

    /**
     * Logout closes the connection without releasing or destroying the client.
     */
    override fun onLogout(event: LogoutEvent?) {
        closeConnect()
    }

    override fun tryReconnect() {
        log("tryReconnect")
        QuoteStatReporter.getInstance().reconnectTime = System.currentTimeMillis()
        CoroutineScope(Dispatchers.IO).launch {
            runSafely {
                client?.reconnect()
            }
        }
    }

    /**
     * No separate auth frame is sent. It reconnects like tryReconnect but does not record
     * reconnectTime.
     */
    override fun sendAuth() {
        log("sendAuth")
        CoroutineScope(Dispatchers.IO).launch {
            runSafely {
                client?.reconnect()
            }
        }
    }

    override fun onAuthSuccess(eventAuthSuccess: AuthSuccessEvent?) {
        log("onAuthSuccess")
        QuoteStatReporter.getInstance().onAuthSuccess()
    }

    override fun sendMessage(command: Int, requestId: Int, byteBufferMsg: ByteArray?) {
        // Each of these three guards logs and drops the message without calling the dataParser, so
        // the caller gets neither a response nor an error.
        if (!NetworkUtils.isNetworkConnected(AppContextHolder.getContext())) {
            log("sendMessage command:$command  isConnect false")
            return
        }
        if (byteBufferMsg == null) {
            log("sendMessage command:$command  byteBufferMsg is null")
            return
        }
        if (!this.isOpen()) {
            log("sendMessage command:$command  ${client?.readyState()}")
            return
        }
        // Only messages that pass every guard are counted.
        QuoteStatReporter.getInstance().sendCount++
        log("sendMessage command:$command requestId:$requestId submit task")
        val job = getActiveScope().launch {
            try {
                log("sendMessage command:$command requestId:$requestId executed")
                val bytes = sendRequest(command, byteBufferMsg)
                if (bytes != null) {
                    dataParser.onResponse(requestId, bytes, command)
                    log("sendMessage command:$command requestId:$requestId done")
                } else {
                    log("sendMessage command:$command requestId:$requestId response is null")
                }
            } catch (e: CancellationException) {
                log("sendMessage command:$command requestId:$requestId cancelled ${e.message}")
            } catch (e: Exception) {
                log("sendMessage command:$command requestId:$requestId catch exception:${e.message}")
                // The code comes from ApiException.WebSocket and is -1 for any other exception,
                // whose detail is null.
                dataParser.onError(requestId, (e as? ApiException.WebSocket)?.code?.toInt() ?: -1, (e as? ApiException.WebSocket)?.detail)
                QuoteStatReporter.getInstance().reportError(602, e.message, 0, 0, 0, true)
            }
        }

        // If the job has already finished, invokeOnCompletion runs at once and removes the entry.
        // The two-argument remove leaves a newer job registered under the same requestId
        // untouched.
        jobs[requestId] = job
        job.invokeOnCompletion { jobs.remove(requestId, job) }
    }

    /**
     * 发送请求并等待响应
     */
    open suspend fun sendRequest(command: Int, byteBufferMsg: ByteArray): ByteArray? {
        // A null client yields null, which sendMessage logs as an empty response. The Int is
        // reinterpreted as unsigned, so -1 becomes 4294967295.
        return client?.sendRequest(command.toUInt(), byteBufferMsg, null, null)
    }

    fun setDataParser(dataParser: DataParser) {
        this.dataParser = dataParser
    }

    /**
     * The task is queued regardless of connection or quit state. A drain is scheduled only if none
     * is pending, so a burst of adds shares one wake-up.
     */
    override fun addSendTask(wsCall: QuoteWsCall<*>) {
        val readyState = client?.readyState()
        val isQuit = quitFlag.get()
        log("addSendTask readyState :: $readyState  isQuit :: $isQuit cmd :: ${wsCall.getApiMethod()?.getCmd()}")
        taskQueue.add(wsCall)
        if (!resendHandler.hasMessages(messageWhat)) {
            resendHandler.sendEmptyMessageDelayed(messageWhat, 10L)
        }
    }

    override fun setWsUrl(wssUrl: String?) {
        this.wsUrl = wssUrl
        // Every call rebuilds the client, even when the URL is unchanged.
        initClient()
    }

    override fun isOpen(): Boolean {
        try {
            // An exception from readyState is reported and treated as not open.
            return client?.readyState() == ReadyState.OPEN
        } catch (e: Exception) {
            CrashReporter.reportError(e.message ?: "", "quote_ws", Throwable(e))
        }
        return false
    }

    override fun isValid(): Boolean {
        // This checks only that a client exists, not that it is connected.
        return client != null
    }

    override fun removeRequest(requestId: Int) {
        // do nothing
    }

    override fun cancelRequest(requestId: Int) {
        // do nothing
    }

    private fun scheduleResend(delay: Long = 0L) {
        resendHandler.sendEmptyMessageDelayed(messageWhat, delay)
    }

    /**
     * Detach the current client, then close and destroy it.
     */
    private fun releaseClient() {
        val oldClient = client
        // client is cleared first so other threads stop using it. Close and destroy run in
        // separate guards, so a failing close still leads to destroy.
        client = null
        if (oldClient != null) {
            log("wsBinaryClient release: $wsUrl")
            runSafely {
                oldClient.closeConn()
            }
            runSafely {
                oldClient.destroy()
            }
        }
    }

    /**
     * Catches Exception only, so Errors still propagate.
     */
    private fun runSafely(task: () -> Unit) {
        try {
            task()
        } catch (e: Exception) {

        }
    }


    /**
     * Each message runs at most one task and then schedules the next immediately. For example,
     * three tasks queued while connecting run one per looper turn after OPEN. Once the queue is
     * empty, or the socket closes, nothing reschedules until addSendTask or OPEN posts again.
     */
    private fun handleLoopMessage(msg: Message) {
        if (isRunning()) {
            if (isOpen() && !taskQueue.isEmpty()) {
                try {
                    val task = taskQueue.poll()
                    LogUtils.debug(tag, "startTask take ${task.getApiMethod()?.getCmd()}")
                    task.execute()
                } catch (t: Throwable) {
                    LogUtils.debug(tag, "startTask exception ${t.message}")
                } finally {
                    // 重新调度，继续处理队列中的请求
                    scheduleResend(0L)
                }
            } else {
                LogUtils.debug(tag, "startTask wait")
            }
        } else {
            stopResendThread()
        }
    }

    private fun stopResendThread() {
        val thread = resendThread
        try {
            LogUtils.debug(tag, "startTask quit")
            // Looper.quit discards any messages still queued on the thread.
            thread.quit()
        } catch (t: Throwable) {
        }
    }

    override fun getWsUrl(): String = wsUrl.orEmpty()

    fun getBinaryClient(): WsBinaryClient? = client

    private fun isRunning() = !quitFlag.get()

    /**
     * Only WebSocketCall carries a requestId here, so other call types have no job to cancel.
     */
    private fun cancelJob(wsCall: QuoteWsCall<*>) {
        try {
            (wsCall as? WebSocketCall)?.let { call ->
                jobs[call.requestId]?.cancel()
                jobs.remove(call.requestId)
            }
        } catch (e: Exception) {
        }
    }

    companion object {
        /**
         * These keys become headers on every new client.
         */
        const val VA_ORDERBOOK_KEY = "va_orderbook"
        const val USOP_EXTEND_KEY = "usop_extend"
        const val IGNORE_DEPTHS_KEY = "ignore_option_list_depths"
    }
}
