package com.melritec.core.rust

import com.melritec.core.network.ApiRequest
import com.melritec.core.network.ApiResponse2
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import uniffi.engine.BeaconCallback
import uniffi.engine_uniffi.ApiException
import uniffi.engine_uniffi.AppConfig
import uniffi.engine_uniffi.HttpClient
import uniffi.engine_uniffi.Level
import uniffi.engine_uniffi.LogCallback
import uniffi.engine_uniffi.WsTextClient
import uniffi.engine_uniffi.initLogger
import uniffi.engine_uniffi.onPause
import uniffi.engine_uniffi.onResume

/**
 * The app's handle on the native engine (uniffi engine_uniffi): holds its HTTP client, sends the
 * requests RustCall hands it and answers them as {"code","message","status","headers","data"};
 * passes the app's log callback, foreground state and base URL on to the engine.
 */
class RustEngine private constructor() {

    /** Told how an engine call ended. */
    interface EngineCallback {
        fun onSuccess() {}

        fun onError(code: Int, message: String) {}
    }

    /** A callback for callers that ignore the outcome. */
    class EmptyCallback : EngineCallback

    /** Sees, and may change, every request the engine sends; [Chain.proceed] sends it on. */
    interface Interceptor {
        fun intercept(chain: Chain): JSONObject
    }

    class Chain internal constructor(
        val method: String,
        val url: String,
        val body: String?,
        val headers: MutableMap<String, String>,
        private val rest: List<Interceptor>,
        private val send: (Chain) -> JSONObject,
    ) {
        fun proceed(): JSONObject =
            if (rest.isEmpty()) send(this) else rest[0].intercept(Chain(method, url, body, headers, rest.drop(1), send))
    }

    private var config: EngineConfig? = null
    private var appConfig: AppConfig? = null
    private var socket: WsTextClient? = null
    private var listener: ErrorCallback? = null
    private var httpClient: HttpClient? = null
    private var initialFail = false
    private var requestListener: ((ApiRequest) -> Unit)? = null
    private var errorListener: ((ApiRequest, Int, String, ApiResponse2?) -> Unit)? = null
    private val interceptors = mutableListOf<Interceptor>()

    var baseUrl: String = ""
        private set

    /** Starts the engine with the config; a failure leaves it uninitialized and marked failed. */
    fun init(config: EngineConfig, listener: ErrorCallback?): RustEngine {
        try {
            this.config = config
            this.listener = listener
            baseUrl = config.baseUrl
            httpClient = HttpClient(baseUrl, config.headers)
            initialFail = false
        } catch (e: Exception) {
            httpClient = null
            initialFail = true
        }
        return this
    }

    fun onRequest(listener: (ApiRequest) -> Unit): RustEngine {
        requestListener = listener
        return this
    }

    fun onError(listener: (ApiRequest, Int, String, ApiResponse2?) -> Unit): RustEngine {
        errorListener = listener
        return this
    }

    fun addInterceptor(interceptor: Interceptor): RustEngine {
        interceptors.add(interceptor)
        return this
    }

    fun isInitialized(): Boolean = httpClient != null

    fun isInitialFail(): Boolean = initialFail

    /** Off when the config says the engine is not enabled. */
    fun isDisabled(): Boolean = config?.isEnabled() == false

    fun isEngineDisabled(): Boolean = isDisabled()

    fun getHttpClient(): HttpClient? = signedIn()

    /** The client, signed in with the member's (and trade) token the config holds, for the data app's fetches too. */
    private fun signedIn(): HttpClient? {
        val client = httpClient ?: return null
        config?.get("token")?.takeIf { it.isNotEmpty() }?.let { client.setCredential(it) }
        config?.get("trade_token")?.takeIf { it.isNotEmpty() }?.let { client.setHeader("x-authorization", it) }
        return client
    }

    fun updateBaseUrl(url: String) {
        baseUrl = url
        httpClient?.setUrl(url)
    }

    /** Binds the engine's session to the member (sent with every request as x-member-id). */
    fun bindMember(uuid: String, memberId: String) {
        httpClient?.setHeader("x-member-id", memberId)
        httpClient?.setHeader("x-member-uuid", uuid)
    }

    fun updateConfig(config: AppConfig) {
        appConfig = config
    }

    /** Opens the engine's own push socket at the config's "ws_url" (nothing without one). */
    fun connectWs() {
        val url = config?.get("ws_url")
        val client = httpClient
        if (url.isNullOrEmpty() || client == null || socket != null) return
        socket = WsTextClient(url, client, HashMap(), HashMap(), null)
    }

    fun disconnectWs() {
        socket?.destroy()
        socket = null
    }

    /** Sends a message on the push socket; the type is the frame kind the native engine adds, the stand-in sends the text. */
    fun send(type: UByte, message: String) {
        socket?.sendMessage(message)
    }

    /** Registers the app's log callback; the level is "trace" ... "error" (empty or unknown: info). */
    fun setLogCallback(callback: LogCallback, level: String?) {
        val lvl = Level.values().firstOrNull { it.name.equals(level, ignoreCase = true) } ?: Level.INFO
        initLogger(callback, lvl)
    }

    fun onForeground() = onResume()

    fun onBackground() = onPause()

    /** Called before a request is sent: the app adds its headers here. */
    fun markRequestStart(request: ApiRequest) {
        requestListener?.invoke(request)
    }

    /** Called with every outcome; failures (code != 0) go to the error listeners. */
    fun reportResponse(request: ApiRequest, code: Int, message: String, response: ApiResponse2?) {
        if (code != 0) {
            errorListener?.invoke(request, code, message, response)
            listener?.onError(request, code, message, response)
        }
    }

    fun httpGet(url: String, headers: Map<String, String>, timeout: Int, beacon: BeaconCallback?, onHeaders: (Map<String, String>) -> Unit) =
        request("GET", url, null, headers, timeout, beacon, onHeaders)

    fun httpPost(url: String, body: String?, headers: Map<String, String>, timeout: Int, beacon: BeaconCallback?, onHeaders: (Map<String, String>) -> Unit) =
        request("POST", url, body, headers, timeout, beacon, onHeaders)

    fun httpPut(url: String, body: String?, headers: Map<String, String>, timeout: Int, beacon: BeaconCallback?, onHeaders: (Map<String, String>) -> Unit) =
        request("PUT", url, body, headers, timeout, beacon, onHeaders)

    fun httpDelete(url: String, body: String?, headers: Map<String, String>, timeout: Int, beacon: BeaconCallback?, onHeaders: (Map<String, String>) -> Unit) =
        request("DELETE", url, body, headers, timeout, beacon, onHeaders)

    suspend fun httpGetSuspend(url: String, headers: Map<String, String>, timeout: Int, beacon: BeaconCallback?, onHeaders: (Map<String, String>) -> Unit) =
        withContext(Dispatchers.IO) { httpGet(url, headers, timeout, beacon, onHeaders) }

    suspend fun httpPostSuspend(url: String, body: String?, headers: Map<String, String>, timeout: Int, beacon: BeaconCallback?, onHeaders: (Map<String, String>) -> Unit) =
        withContext(Dispatchers.IO) { httpPost(url, body, headers, timeout, beacon, onHeaders) }

    suspend fun httpPutSuspend(url: String, body: String?, headers: Map<String, String>, timeout: Int, beacon: BeaconCallback?, onHeaders: (Map<String, String>) -> Unit) =
        withContext(Dispatchers.IO) { httpPut(url, body, headers, timeout, beacon, onHeaders) }

    suspend fun httpDeleteSuspend(url: String, body: String?, headers: Map<String, String>, timeout: Int, beacon: BeaconCallback?, onHeaders: (Map<String, String>) -> Unit) =
        withContext(Dispatchers.IO) { httpDelete(url, body, headers, timeout, beacon, onHeaders) }

    /**
     * Sends through the interceptors and the engine's client. An HTTP error comes back as its
     * envelope (code, message, data); a request that never got an answer throws IOException.
     */
    @Throws(IOException::class)
    private fun request(
        method: String,
        url: String,
        body: String?,
        headers: Map<String, String>,
        timeout: Int,
        beacon: BeaconCallback?,
        onHeaders: (Map<String, String>) -> Unit,
    ): JSONObject {
        val client = signedIn() ?: throw IOException("engine is not initialized")
        val all = HashMap<String, String>()
        config?.let { all.putAll(it.getHeadersFor(url)) }
        all.putAll(headers)
        val chain = Chain(method, url, body, all, interceptors.toList()) { c ->
            onHeaders(HashMap(c.headers))
            try {
                val response = client.blockingRequest(c.method, c.url, c.body, c.headers, timeout.toUInt(), beacon)
                toJson(response.code, response.message, response.status.toInt(), response.headers, response.data)
            } catch (e: ApiException.Http) {
                toJson(if (e.code == 0) -1 else e.code, e.msg, e.status.toInt(), e.headers, e.data)
            } catch (e: ApiException) {
                throw IOException(e.message, e)
            }
        }
        return chain.proceed()
    }

    private fun toJson(code: Int, message: String, status: Int, headers: Map<String, String>, data: String) =
        JSONObject().put("code", code).put("message", message).put("status", status)
            .put("headers", JSONObject(headers as Map<*, *>)).put("data", data)

    companion object {
        @JvmField
        val instance = RustEngine()

        @JvmStatic
        fun getInstance(): RustEngine = instance
    }
}
