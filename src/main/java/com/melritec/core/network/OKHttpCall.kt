/*
 * Wraps one OkHttp Call for an ApiMethod and runs it once, either blocking (executeSync, also
 * behind the suspend wrappers) or asynchronously (enqueue). parseResponse turns the raw Response
 * into an FResponse by decoding either a protobuf envelope or a JSON ReResult. On the async path,
 * results are posted through ThreadUtils to the ResponseCallback: 2xx through deliverResponse,
 * non-2xx through handleRawResponse, and transport or parse errors through handleFailure. Unless
 * the call was canceled, each of these is followed by onReqFinish. The Call is created lazily and
 * guarded by synchronized(this), and a static map keyed by apiMethod.toString() stores parsed
 * responses when loadCache is set and hands one back, removing it, when invalidCache is set.
 */
package com.melritec.core.network

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import tb.ResponseCallback
import com.google.protobuf.Message
import com.melritec.core.concurrent.ThreadUtils
import com.melritec.core.network.utils.NetworkUtils
import com.melritec.core.uitls.CollectionUtils
import com.melritec.core.uitls.JsonUtils
import com.melritec.core.uitls.LogUtils
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import parsing.ResponseParser

/**
 * apiMethod may be null: isAutoRetry then returns true, cacheKey is the bare URL, and parsing gets
 * a null response type.
 */
open class OKHttpCall<T>(apiMethod: ApiMethod? = null) : ApiCall<T> {
    /**
     * Created at most once, by the request getter, executeSync or enqueue, and reused by whichever
     * runs later; cancel and isCanceled read it under the same lock.
     */
    protected var call: Call? = null
    /**
     * Set only by enqueue, so on the blocking path every notify method returns without doing
     * anything.
     */
    protected var callback: ResponseCallback<T>? = null
    // 用于统计耗时参数传递
    private var parseTime: Long = 0
    /**
     * Set when the response arrives; onFailure fills it only while it is still 0.
     */
    private var responseNanoTime: Long = 0
    /**
     * Set inside the lock by the first executeSync or enqueue; any second run throws
     * IllegalStateException.
     */
    protected var executed: Boolean = false
    /**
     * Read before running, so a call canceled before execute has its freshly created raw Call
     * canceled at once.
     */
    private var canceled: Boolean = false
    /**
     * Taken from CallRecordManager in createRawCall; stays null when that listener is not a
     * TraceEventListener, which turns off all success and failure trace events.
     */
    private var eventListener: TraceEventListener? = null
    final override val apiMethod: ApiMethod? = apiMethod
    /**
     * When true, a run first removes any cached response under apiMethod.toString() and returns it
     * instead of going to the network.
     */
    private var invalidCache: Boolean = false
    /**
     * When true, enqueue stores every successfully parsed response in responseCache; executeSync
     * never stores.
     */
    private var loadCache: Boolean = false
    /** This call's own copy of the app's request listener (RequestLogger), if one is set. */
    private val requestListener: RequestListener? = NetworkManager.instance.requestListener?.clone()
    private var startNanoTime: Long = 0

    /**
     * Reading the request creates the Call if none exists, so reading cacheKey before execute
     * fixes the Call that execute later reuses; creation errors are logged and rethrown.
     */
    private val request: Request
        get() {
            if (this.call != null) {
                return this.call!!.request()
            }
            try {
                this.call = createRawCall()
            } catch (e: RuntimeException) {
                NetworkUtils.logException(e)
                throw e
            }

            return this.call!!.request()
        }

    /**
     * The result is the full request URL, rewritten by apiMethod.getApiCacheKey when apiMethod is
     * present; responseCache in this class is keyed by apiMethod.toString() instead.
     */
    override val cacheKey: String
        get() {
            var apiPath = request.url().toString()
            if (apiMethod != null) {
                apiPath = apiMethod.getApiCacheKey(apiPath)
            }
            return apiPath
        }

    /**
     * Clears the whole map rather than evicting one entry: with 21 entries stored, everything is
     * dropped and the next put leaves a single entry.
     */
    private fun trimCache() {
        if (responseCache.size > 20) {
            responseCache.clear()
        }
    }

    override fun setInvalidCache(invalidCache: Boolean): ApiCall<T> {
        this.invalidCache = invalidCache
        return this
    }

    /**
     * Any Throwable from close is swallowed, so closing never replaces the parse result or its
     * exception.
     */
    private fun closeBody(body: ResponseBody?) {
        try {
            if (body != null) {
                body.close()
            }
        } catch (ignored: Throwable) {
        }

    }

    /**
     * Never throws for network or parse errors; they come back as an FResponse with a null body.
     * The order is: claim and create the Call, honour cancel, try the cache, then execute, parse
     * and notify listeners.
     */
    private fun executeSync(): FResponse<T> {
        val rawCall: Call
        // Check-and-set of executed plus lazy creation happen atomically, so two threads cannot
        // both start the same call.
        synchronized(this) {
            if (this.executed) throw IllegalStateException("Already executed.")
            this.executed = true
            this.call = this.call ?: createRawCall()
            rawCall = this.call!!
        }

        // On a canceled OkHttp Call, execute() throws an IOException, which the catch below turns
        // into a code-0 FResponse.
        if (this.canceled) {
            rawCall.cancel()
        }

        // A cache hit skips the network, the request listener and trace events; the unchecked cast
        // relies on the key mapping to a response of the same type.
        if (invalidCache) {
            val cache = responseCache.remove(apiMethod.toString())
            if (cache != null) {
                cleanupCall(rawCall)
                return cache as FResponse<T>
            }
        }

        var rawResponse: Response? = null
        startNanoTime = System.nanoTime()
        requestListener?.onStart()
        try {
            rawResponse = rawCall.execute()
            this.responseNanoTime = System.nanoTime()
            val response = parseResponse(rawResponse)
            requestListener?.onResponse(rawCall.request(), rawResponse, response, startNanoTime, responseNanoTime)
            // OkHttp leaves networkResponse null for answers served only from its cache, so those
            // produce no success event.
            if (this.eventListener != null && rawResponse.networkResponse() != null) {
                val requestId = rawResponse.networkResponse()!!.request().header("x-request-id")
                if (!TextUtils.isEmpty(requestId)) {
                    this.eventListener!!.onRequestSuccess(requestId, rawCall, rawResponse, response, parseTime)
                }
            }
            cleanupCall(rawCall)
            return response
        } catch (t: Exception) {
            t.printStackTrace()
            requestListener?.onFailure(rawCall.request(), t)
            if (rawResponse != null && this.eventListener != null && rawResponse.networkResponse() != null) {
                val networkRequest = rawResponse.networkResponse()!!.request()
                val requestId = networkRequest.header("x-request-id")
                val uberTraceId = networkRequest.header("uber_trace_id")
                if (!TextUtils.isEmpty(requestId) && !TextUtils.isEmpty(uberTraceId)) {
                    eventListener!!.onRequestFailed(requestId, uberTraceId, rawCall, 0, t)
                }
            }
            cleanupCall(rawCall)
            NetworkUtils.logException(t)
            // A parse failure keeps the HTTP code and headers; a transport failure yields code 0
            // and no headers.
            return if (rawResponse != null) {
                FResponse<T>(rawResponse, rawResponse.code(), null, null, parseHeaders(rawResponse), null, null, null)
            } else {
                FResponse<T>(null, 0, null, null, null, null, null, null)
            }
        }
    }

    /**
     * The comparison is an exact case-insensitive match, so a value with parameters appended, such
     * as a charset, is not treated as proto.
     */
    private fun isProtoResponse(map: Map<String, String>?): Boolean {
        return "application/proto".equals(getContentType(map), ignoreCase = true)
    }

    /**
     * Returns the value of the first key equal to content-type ignoring case, or "" when the map
     * is null, empty or lacks that header.
     */
    private fun getContentType(map: Map<String, String>?): String {
        if (!CollectionUtils.isEmpty(map) && map != null) {
            for ((key, value) in map) {
                if (key.equals("content-type", ignoreCase = true)) {
                    return value
                }
            }
        }
        return ""
    }

    /**
     * Logs only for one fixed apiPath; for every other call this does nothing.
     */
    private fun logDebug(msg: String) {
        if (apiMethod != null && apiMethod.apiPath == "/v1/support/follow_tab_banners") {
            LogUtils.i("janedoeRe", msg)
        }
    }

    /**
     * Both callback methods receive the same code and message; if onReqFailed throws,
     * onReqFailedWithData is skipped and the exception is only logged.
     */
    private fun notifyFailed(code: Int, msg: String, data: String?) {
        if (callback != null) {
            try {
                this.callback!!.onReqFailed(code, msg)
                this.callback!!.onReqFailedWithData(code, msg, data)
            } catch (t: Exception) {
                NetworkUtils.logException(t)
            }

        }
    }

    /**
     * Transport failures always reach the callback as code -1 with an empty message; the mapped
     * error code goes only to the trace listener.
     */
    private fun notifyRequestFailed() {
        try {
            if (this.callback != null) {
                this.callback!!.onReqFailed(-1, "")
                LogUtils.i("OKHttpCall", "request failed")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            NetworkUtils.logException(e)
        }

    }

    private fun notifyFinish() {
        if (this.callback != null) {
            this.callback!!.onReqFinish()
        }
    }

    /**
     * An exception thrown by the callback's own onReqSuccess is reported to errorCallback with the
     * URL and stack trace, then turned into onReqFailed(-1, ""), so the callback can see both
     * success and failure.
     */
    private fun deliverResponse(response: FResponse<T>) {
        if (callback == null) {
            return
        }
        try {
            val data = response.body
            // A 2xx response without data counts as a failure with code -1 (a call typed Void reads
            // no data: its 2xx answer is its success).
            if (data == null && apiMethod?.responseType != Void::class.java) {
                notifyFailed(-1, "", null)
                LogUtils.i("OKHttpCall", "response data is null")
                return
            }
            this.callback!!.onReqSuccess(data as T)
        } catch (ex: Exception) {
            val hooked = NetworkManager.instance.errorCallback
            if (hooked != null) {
                hooked.onCallbackException(response.url, Log.getStackTraceString(ex))
            }
            ex.printStackTrace()
            NetworkUtils.logException(ex)
            notifyFailed(-1, "", null)
            LogUtils.i("OKHttpCall", "request failed")
        }

    }

    /**
     * Runs on every exit path and sometimes more than once per Call, for example handleFailure
     * followed by onResponse's catch.
     */
    private fun cleanupCall(call: Call?) {
        CallRecordManager.remove(call)
        CallRecordManager.removeRequestRecord(call)
    }

    /**
     * Only when the ApiMethod disables retry is a derived client built; callTimeout applies only
     * in that branch. For example, retry enabled with callTimeout 10 uses the shared client and
     * ignores the timeout. A client from newBuilder shares the base client's connection pool and
     * dispatcher.
     */
    protected open fun createRawCall(): Call {
        val httpRequest = HttpRequestBuilder(apiMethod, callback, "").build()
        var client = NetworkManager.instance.okHttpClient
        if (apiMethod != null && !apiMethod.isRetryOnConnectionFailure) {
            val clientBuilder =
                    client.newBuilder().retryOnConnectionFailure(false)
            if (apiMethod.callTimeout > 0) {
                clientBuilder.callTimeout(apiMethod.callTimeout.toLong(), TimeUnit.SECONDS)
            }
            client = clientBuilder.build()
        }
        val okHttpCall = client.newCall(httpRequest)
        // Looked up after newCall so the listener attached to this specific Call is found.
        eventListener = CallRecordManager.getEventListener(okHttpCall) as? TraceEventListener
        return okHttpCall
    }

    /**
     * OkHttp's Headers.get returns the last value for a name, so a repeated header keeps only one
     * value; empty values are dropped.
     */
    protected open fun parseHeaders(response: Response): Map<String, String> {
        val headers = HashMap<String, String>()
        if (response.headers().size() > 0) {
            val names = response.headers().names()
            for (key in names) {
                val value = response.headers().get(key)
                if (!TextUtils.isEmpty(value)) {
                    if (value != null) {
                        headers[key] = value
                    }
                }
            }
        }
        return headers
    }

    private fun isAutoRetry(): Boolean {
        return if (apiMethod != null) {
            apiMethod.isAutoRetry
        } else {
            true
        }
    }

    /**
     * The success trace event fires for any HTTP status. The outcome is then chosen by
     * isSuccessful (2xx), and notifyFinish is posted as a separate task after the result task.
     */
    private fun handleRawResponse(rawResponse: Response, response: FResponse<T>) {
        if (this.eventListener != null && rawResponse.networkResponse() != null) {
            val requestId = rawResponse.networkResponse()!!.request().header("x-request-id")
            if (!TextUtils.isEmpty(requestId)) {
                this.eventListener!!.onRequestSuccess(requestId, this.call, rawResponse, response, parseTime)
            }
        }
        if (rawResponse.isSuccessful) {
            // A 2xx whose parsed body is null, such as a failed proto unpack, still ends as
            // onReqFailed(-1) inside deliverResponse.
            ThreadUtils.post { deliverResponse(response) }
        } else {
            ThreadUtils.post {
                if (callback == null) {
                    return@post
                }
                // For proto errors, the message reaches the callback only when an errorCallback
                // exists and its shouldShowError returns true; otherwise an empty string is passed
                // with the envelope's code.
                if (isProtoResponse(response.headers)) {
                    val protoResponse = response.parser
                    if (protoResponse == null) {
                        notifyFailed(-1, "", null)
                        LogUtils.i("OKHttpCall", "request failed")
                        return@post
                    }
                    val code = protoResponse.code
                    val message = protoResponse.message
                    val hooked = NetworkManager.instance.errorCallback

                    var error = ""
                    if (hooked != null && hooked.shouldShowError(response, code, message)) {
                        error = message
                    }
                    notifyFailed(code, error, null)
                    hooked?.onError(response, code, error)
                } else {
                    // For JSON errors, the server's ReResult code, message and data are passed
                    // through unchanged, and errorCallback is notified after the callback.
                    val result = response.result
                    if (result != null) {
                        val code = result.code
                        val msg = result.message
                        val data = result.data

                        notifyFailed(code, msg, data)

                        NetworkManager.instance.errorCallback?.onError(response, code, msg)
                    } else {
                        notifyFailed(-1, "", null)
                        LogUtils.i("OKHttpCall", "request failed")
                    }
                }
            }
        }
        ThreadUtils.post { notifyFinish() }
    }

    override fun unbindLifecycle() {

    }

    /**
     * Reads the whole body into memory and closes it. Proto failures are swallowed (the body
     * becomes null and a -100 trace event is sent), while JSON failures such as a null ReResult
     * hitting !! propagate to the caller's catch.
     */
    @Throws(IOException::class)
    protected open fun parseResponse(rawResponse: Response): FResponse<T> {
        val now = System.currentTimeMillis()
        val headers = parseHeaders(rawResponse)
        val code = rawResponse.code()
        val body = rawResponse.body()
        // A missing body becomes an empty array, so decoding below still runs on zero bytes.
        val rawData: ByteArray? = if (body == null) ByteArray(0) else body.bytes()
        val bodyCharset = NetworkUtils.getCharset(body)
        val rawString = String(rawData!!, bodyCharset)
        var result = ReResult()
        var response: FResponse<T>? = null
        var protoResult: ProtoWrapper.ProtoResponse? = null
        if (isProtoResponse(headers)) {
            try {
                // 转为protobuf数据结构
                protoResult = ProtoWrapper.ProtoResponse.parseFrom(rawData)
                val protoMsg = protoResult.data
                val responseType = apiMethod?.responseType
                // 将数据转为实际对应的数据结构
                val unpacked = protoMsg.unpack(responseType as Class<Message>)
                response = FResponse(rawResponse, code, rawData, rawString, headers, unpacked as T, result, protoResult)
            } catch (e: Exception) {
                e.printStackTrace()
                // Trace ids come from the ApiMethod's request headers, falling back to "" when
                // absent.
                val requestId = apiMethod?.headers?.get("x-request-id") ?: ""
                val uberTraceId = apiMethod?.headers?.get("uber_trace_id") ?: ""
                this.eventListener?.onRequestFailed(requestId, uberTraceId, this.call, -100, e)
            }
        } else {
            // One fixed apiPath is decoded with parseJson; every other JSON response uses
            // fromJson.
            result = if (TextUtils.equals(apiMethod?.apiPath, "/personalize/recommend_cards")) {
                JsonUtils.parseJson(rawString, ReResult::class.java)!!
            } else {
                JsonUtils.fromJson(rawString, ReResult::class.java)!!
            }
            val parser = ResponseParser<T>(apiMethod?.responseType, apiMethod?.isMockEnabled == true)
            val data = parser.parse(result.data, apiMethod?.apiPath)
            response = FResponse(rawResponse, code, rawData, rawString, headers, data, result, null)
        }
        // The elapsed time is in milliseconds and covers header, body and data decoding.
        this.parseTime = System.currentTimeMillis() - now
        // Only a successfully built response is marked; the fallback below keeps its default
        // deliverable state.
        response?.setDeliverable(isAutoRetry())
        closeBody(body)
        // Reached when the proto branch failed: code, raw bytes and headers are kept with a null
        // body, so a 2xx still ends in onReqFailed(-1).
        return response ?: FResponse(rawResponse, code, rawData, rawString, headers, null, result, protoResult)
    }

    /**
     * The observer is added on a posted task because Lifecycle observers are registered on the
     * main thread. ON_DESTROY removes it and cancels this call; unbindLifecycle does nothing, so
     * the observer stays until then.
     */
    override fun bindLifecycle(owner: LifecycleOwner?): ApiCall<T> {
        if (owner != null) {
            ThreadUtils.post {
                owner.lifecycle.addObserver(object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            source.lifecycle.removeObserver(this)
                            cancel()
                        }
                    }
                })
            }
        }
        return this
    }

    /**
     * The flag is set before taking the lock, so isCanceled is true at once even if no Call exists
     * yet; a later run then cancels the Call right after creating it.
     */
    override fun cancel() {
        canceled = true
        var rawCall: Call? = null
        synchronized(this) {
            rawCall = this.call
        }

        rawCall?.cancel()

        cleanupCall(this.call)
    }

    /**
     * Blocks the calling thread for the whole network round trip and parse.
     */
    @Deprecated("will block caller thread Use executeWithCoroutine instead")
    override fun execute2(): FResponse<T> {
        return executeSync()
    }

    /**
     * Same claim, cancel and cache steps as executeSync, but results go to the callback on
     * ThreadUtils tasks instead of being returned.
     */
    override fun enqueue(responseCallback: ResponseCallback<T>?) {
        this.callback = responseCallback
        val rawCall: Call
        synchronized(this) {
            if (executed) throw IllegalStateException("Already executed.")
            executed = true
            call = call ?: createRawCall()
            rawCall = call!!
        }

        if (canceled) {
            rawCall.cancel()
        }

        if (invalidCache) {
            val cache = responseCache.remove(apiMethod.toString())
            if (cache != null) {

                // A canceled call with a cache hit still consumes the cache entry but delivers
                // nothing, not even onReqFinish.
                if (isCanceled()) {
                    cleanupCall(call)
                    return
                }

                // If posting throws, the code falls through to a real network request.
                try {
                    ThreadUtils.post { deliverResponse(cache as FResponse<T>) }
                    ThreadUtils.post { notifyFinish() }
                    cleanupCall(call)
                    return
                } catch (e: Throwable) {
                    e.printStackTrace()
                    cleanupCall(call)
                }

            }
        }

        startNanoTime = System.nanoTime()
        requestListener?.onStart()
        rawCall.enqueue(object : Callback {
            // The request listener hears about every failure, while callbacks and trace events are
            // skipped once the call is canceled; trace ids come from CallRecordManager's record
            // for this Call.
            private fun handleFailure(call: Call, t: Throwable, code: Int) {
                requestListener?.onFailure(call.request(), t)
                if (isCanceled()) {
                    cleanupCall(this@OKHttpCall.call)
                    return
                }
                NetworkUtils.logException(t)
                try {
                    ThreadUtils.post { notifyRequestFailed(); notifyFinish() }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    cleanupCall(this@OKHttpCall.call)
                }

                val requestId = CallRecordManager.getRequestRecordId(call, "request_id")
                val uberTraceId = CallRecordManager.getRequestRecordId(call, "uber_trace_id")
                if (!TextUtils.isEmpty(requestId) && !TextUtils.isEmpty(uberTraceId) && eventListener != null) {
                    eventListener!!.onRequestFailed(requestId, uberTraceId, call, code, t)
                }
                cleanupCall(this@OKHttpCall.call)
            }

            // Maps the exception type to a code: SocketTimeoutException gives 1001 and posts
            // onTimeout, ConnectException gives 1004 and posts onConnectError,
            // UnknownHostException gives 1005, SSLHandshakeException gives 1200, and anything else
            // gives 0.
            override fun onFailure(call: Call, t: IOException) {
                var errorCode = 0
                if (responseNanoTime == 0L) {
                    responseNanoTime = System.nanoTime()
                }
                if (t is SocketTimeoutException) {
                    errorCode = 1001
                    val hooked = NetworkManager.instance.errorCallback
                    if (hooked != null) {
                        ThreadUtils.post { hooked.onTimeout() }
                    }
                } else if (t is ConnectException) {
                    errorCode = 1004
                    val hooked = NetworkManager.instance.errorCallback
                    if (hooked != null) {
                        ThreadUtils.post { hooked.onConnectError() }
                    }
                } else if (t is UnknownHostException) {
                    errorCode = 1005
                } else if (t is SSLHandshakeException) {
                    errorCode = 1200
                }
                handleFailure(call, t, errorCode)
            }

            // A response arriving after cancel is dropped with no callbacks. Parse errors are
            // routed to handleFailure with code 0.
            override fun onResponse(call: Call, response: Response) {
                logDebug("request:" + (apiMethod?.apiPath ?: ""))
                logDebug("onResponse")
                responseNanoTime = System.nanoTime()
                if (isCanceled()) {
                    cleanupCall(this@OKHttpCall.call)
                    return
                }
                val fResponse: FResponse<T>
                try {
                    logDebug("parseResponseS")
                    fResponse = parseResponse(response)
                    logDebug("parseResponseE")
                    requestListener?.onResponse(call.request(), response, fResponse, startNanoTime, responseNanoTime)

                    // The parsed response is cached whatever its HTTP status, so a non-2xx
                    // response can later be replayed through invalidCache.
                    if (loadCache) {
                        logDebug("checkCacheSizeS")
                        trimCache()
                        logDebug("checkCacheSizeE")
                        responseCache[apiMethod.toString()] = fResponse
                    }
                    cleanupCall(this@OKHttpCall.call)
                } catch (t: Throwable) {
                    handleFailure(call, t, 0)
                    cleanupCall(this@OKHttpCall.call)
                    return
                }
                logDebug("handleRawResponseS")
                handleRawResponse(response, fResponse)
                logDebug("handleRawResponseE")
            }
        })
    }

    override fun setLoadCache(loadCache: Boolean): ApiCall<T> {
        this.loadCache = loadCache
        return this
    }

    /**
     * The blocking executeSync runs on the IO dispatcher, so a caller on the main thread suspends
     * instead of blocking.
     */
    override suspend fun executeSuspend(): FResponse<T> {
        // The blocking executeSync runs on the IO dispatcher, so a caller on the main thread
        // suspends instead of blocking.
        return withContext(Dispatchers.IO) { executeSync() }
    }

    /**
     * True when cancel was called here or when the underlying OkHttp Call was canceled by other
     * means, such as a dispatcher-wide cancel.
     */
    override fun isCanceled(): Boolean {
        if (canceled) {
            return true
        }
        synchronized(this) {
            return call != null && call!!.isCanceled()
        }
    }


    override fun isExecuted(): Boolean {
        return executed
    }

    /**
     * This is identical to executeSuspend.
     */
    override suspend fun executeWithCoroutine(): FResponse<T> {
        return withContext(Dispatchers.IO) { executeSync() }
    }

    override fun enqueueWithCallback(callback: ResponseCallback<T>?): ApiCall<T> {
        enqueue(callback)
        return this
    }

    /**
     * Only turns off the ApiMethod's auto-retry, which makes parseResponse mark later responses as
     * not deliverable; responseCache is unaffected.
     */
    override fun disableCache(): ApiCall<T> {
        apiMethod?.setAutoRetry(false)
        return this
    }

    companion object {
        private const val TAG = "OKHttpCall"
        /**
         * Shared by every OKHttpCall instance; the synchronized wrapper guards single operations.
         * The 20 is only the initial capacity, and trimCache does the bounding.
         */
        private val responseCache = Collections.synchronizedMap(LinkedHashMap<String, FResponse<*>>(20))
    }
}
