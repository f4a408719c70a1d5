// Stand-in for the native engine library "engine_uniffi" and its generated uniffi bindings (see
// EngineTypes.kt): the engine's objects and functions, run on the JVM. HTTP goes out with
// HttpURLConnection and websockets with Java-WebSocket, to whatever URLs the app configures (the
// local backend stand-in in tests). Binary websocket frames are [u32 command][u32 sequence]
// [u32 code][body]; sequence 0 from the server is a push.
package uniffi.engine_uniffi

import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.util.Timer
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.schedule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake
import org.json.JSONObject
import uniffi.engine.ApiResponse
import uniffi.engine.BeaconCallback

private const val VERSION = "stand-in-1.0"

@Volatile
private var logger: LogCallback? = null

@Volatile
private var logLevel: Level = Level.INFO

@Volatile
private var paused = false

fun engineVersion(): String = VERSION

/** Registers the callback the engine logs through; messages below the level are dropped. */
fun initLogger(callback: LogCallback, level: Level) {
    logger = callback
    logLevel = level
}

internal fun log(level: Level, target: String, vararg context: Pair<String, String>) {
    val cb = logger ?: return
    if (level.ordinal >= logLevel.ordinal) {
        cb.log(level, target, mapOf(*context))
    }
}

fun onPause() {
    paused = true
}

fun onResume() {
    paused = false
}

/** The engine's HTTP client: base URL, default headers, credential and language for every request. */
class HttpClient(baseUrl: String, headers: Map<String, String>) : AutoCloseable {
    @Volatile
    private var baseUrl = baseUrl
    private val headers = ConcurrentHashMap(headers)

    fun setUrl(url: String) {
        baseUrl = url
    }

    fun setHeader(key: String, value: String) {
        headers[key] = value
    }

    /** The member's token (null or empty logs out). */
    fun setCredential(token: String?) {
        if (token.isNullOrEmpty()) headers.remove("authorization") else headers["authorization"] = token
    }

    fun setLanguage(lang: String) {
        headers["accept-language"] = lang
    }

    fun baseUrl(): String = baseUrl

    internal fun authorization(): String? = headers["authorization"]

    suspend fun get(url: String, headers: Map<String, String>, timeout: UInt, beacon: BeaconCallback?) =
        withContext(Dispatchers.IO) { blockingRequest("GET", url, null, headers, timeout, beacon) }

    suspend fun post(url: String, body: String?, headers: Map<String, String>, timeout: UInt, beacon: BeaconCallback?) =
        withContext(Dispatchers.IO) { blockingRequest("POST", url, body, headers, timeout, beacon) }

    suspend fun put(url: String, body: String?, headers: Map<String, String>, timeout: UInt, beacon: BeaconCallback?) =
        withContext(Dispatchers.IO) { blockingRequest("PUT", url, body, headers, timeout, beacon) }

    suspend fun delete(url: String, body: String?, headers: Map<String, String>, timeout: UInt, beacon: BeaconCallback?) =
        withContext(Dispatchers.IO) { blockingRequest("DELETE", url, body, headers, timeout, beacon) }

    /**
     * Sends one request and reads the envelope {"code","message","data"}. A non-2xx answer throws
     * ApiException.Http, a transport failure ApiException.Request.
     */
    @Throws(ApiException::class)
    fun blockingRequest(
        method: String,
        url: String,
        body: String?,
        headers: Map<String, String>,
        timeout: UInt,
        beacon: BeaconCallback?,
    ): ApiResponse {
        val full = if (url.startsWith("http:") || url.startsWith("https:")) url else baseUrl + url
        val conn: HttpURLConnection
        val status: Int
        val text: String
        try {
            conn = URL(full).openConnection() as HttpURLConnection
            conn.requestMethod = method
            conn.connectTimeout = timeout.toInt() * 1000
            conn.readTimeout = timeout.toInt() * 1000
            (this.headers + headers).forEach { (k, v) -> conn.setRequestProperty(k, v) }
            if (body != null && method != "GET") {
                conn.doOutput = true
                conn.setRequestProperty("content-type", "application/json; charset=utf-8")
                conn.outputStream.use { it.write(body.toByteArray(StandardCharsets.UTF_8)) }
            }
            status = conn.responseCode
            val stream = if (status >= 400) conn.errorStream else conn.inputStream
            val out = ByteArrayOutputStream()
            stream?.use { it.copyTo(out) }
            text = out.toString("UTF-8")
        } catch (e: Exception) {
            log(Level.WARN, "http", "url" to full, "error" to e.toString())
            throw ApiException.Request(-1, "", e.toString())
        }
        val responseHeaders = HashMap<String, String>()
        conn.headerFields.forEach { (k, v) -> if (k != null && v.isNotEmpty()) responseHeaders[k.lowercase()] = v.last() }
        val traceId = responseHeaders["x-trace-id"] ?: ""
        var code = if (status in 200..299) 0 else status
        var message = ""
        var data = ""
        try {
            val json = JSONObject(text)
            code = json.optInt("code", code)
            message = json.optString("message", "")
            data = if (json.isNull("data")) "" else json.get("data").toString()
        } catch (e: Exception) {
            data = text
        }
        val response = ApiResponse(code, status.toUShort(), message, responseHeaders, data, traceId)
        beacon?.toMessage(response)?.takeIf { it.isNotEmpty() }?.let { log(Level.DEBUG, "beacon", "message" to it) }
        if (status !in 200..299) {
            throw ApiException.Http(code, status.toUShort(), message, text, traceId, responseHeaders, data)
        }
        return response
    }

    override fun close() {}

    fun destroy() {}
}

/** A websocket the engine keeps open, reconnecting after a drop until closeConn. */
abstract class EngineSocket(
    private val url: String,
    private val http: HttpClient,
    private val headers: Map<String, String>,
    private val query: Map<String, String>,
    private val callback: WsCallback?,
) : AutoCloseable {
    @Volatile
    private var state = ReadyState.CLOSED
    @Volatile
    private var closed = false
    @Volatile
    private var socket: WebSocketClient? = null
    private val timer = Timer(true)

    private fun setState(s: ReadyState) {
        state = s
        callback?.onState(s)
    }

    /** Opens the socket; subclasses call it once their own state is set up. */
    protected fun connect() {
        val q = query.entries.joinToString("&") { "${it.key}=${it.value}" }
        val uri = URI(if (q.isEmpty()) url else if (url.contains("?")) "$url&$q" else "$url?$q")
        val all = HashMap(headers)
        http.authorization()?.let { all["authorization"] = it }
        setState(if (socket == null) ReadyState.OPENING else ReadyState.RECONNECTING)
        val ws = object : WebSocketClient(uri, all) {
            override fun onOpen(handshake: ServerHandshake?) = setState(ReadyState.OPEN)
            override fun onMessage(message: String) = onText(message)
            override fun onMessage(bytes: ByteBuffer) = onBinary(bytes)
            override fun onClose(code: Int, reason: String?, remote: Boolean) {
                failPending(code, reason ?: "closed")
                if (closed) {
                    setState(ReadyState.CLOSED)
                } else {
                    setState(ReadyState.RECONNECTING)
                    timer.schedule(2000) { if (!closed) this@EngineSocket.connect() }
                }
            }

            override fun onError(ex: Exception?) {
                log(Level.WARN, "ws", "url" to url, "error" to ex.toString())
            }
        }
        socket = ws
        ws.connect()
    }

    protected fun send(bytes: ByteArray) = open().send(bytes)

    protected fun send(text: String) = open().send(text)

    private fun open(): WebSocketClient {
        val ws = socket
        if (ws == null || state != ReadyState.OPEN) {
            throw ApiException.WebSocket(1UL, state.ordinal.toUByte(), "websocket is not open")
        }
        return ws
    }

    protected open fun onText(text: String) {}

    protected open fun onBinary(bytes: ByteBuffer) {}

    protected open fun failPending(code: Int, reason: String) {}

    protected fun push(evt: PushEvent) {
        callback?.onPush(evt)
    }

    fun readyState(): ReadyState = state

    fun ping() {
        // a ping on a socket that has just dropped is lost, not thrown at the caller
        runCatching { socket?.takeIf { state == ReadyState.OPEN }?.sendPing() }
    }

    fun reconnect() {
        closed = false
        socket?.close()
        if (state == ReadyState.CLOSED) connect()
    }

    fun closeConn() {
        closed = true
        socket?.close()
    }

    override fun close() = closeConn()

    fun destroy() {
        closeConn()
        timer.cancel()
    }
}

/** Binary request/answer websocket (quotes, trade); server frames with sequence 0 are pushes. */
class WsBinaryClient(
    url: String,
    http: HttpClient,
    val kind: BinaryKind,
    headers: Map<String, String>,
    query: Map<String, String>,
    callback: WsCallback?,
) : EngineSocket(url, http, headers, query, callback) {
    private val sequence = AtomicInteger()
    private val pending = ConcurrentHashMap<Int, CompletableFuture<ByteArray>>()

    init {
        connect()
    }

    override fun onBinary(bytes: ByteBuffer) {
        val command = bytes.getInt().toUInt()
        val seq = bytes.getInt()
        val code = bytes.getInt()
        val body = ByteArray(bytes.remaining())
        bytes.get(body)
        if (seq == 0) {
            push(PushEvent(command, body))
            return
        }
        val future = pending.remove(seq) ?: return
        if (code == 0) {
            future.complete(body)
        } else {
            future.completeExceptionally(ApiException.WebSocket(code.toULong(), 0u, String(body, StandardCharsets.UTF_8)))
        }
    }

    override fun failPending(code: Int, reason: String) {
        pending.values.forEach { it.completeExceptionally(ApiException.WebSocket(code.toULong(), 0u, reason)) }
        pending.clear()
    }

    /** Sends a request and suspends until its answer (timeout in seconds, 10 when null). */
    suspend fun sendRequest(command: UInt, body: ByteArray, headers: Map<String, String>?, timeout: UInt?): ByteArray {
        val seq = sequence.incrementAndGet().let { if (it == 0) sequence.incrementAndGet() else it }
        val future = CompletableFuture<ByteArray>()
        pending[seq] = future
        val frame = ByteBuffer.allocate(12 + body.size).putInt(command.toInt()).putInt(seq).putInt(0).put(body)
        try {
            send(frame.array())
            return withContext(Dispatchers.IO) {
                try {
                    future.get((timeout ?: 10u).toLong(), TimeUnit.SECONDS)
                } catch (e: java.util.concurrent.ExecutionException) {
                    throw e.cause ?: e
                } catch (e: java.util.concurrent.TimeoutException) {
                    throw ApiException.WebSocket(408UL, 0u, "timeout")
                }
            }
        } finally {
            pending.remove(seq)
        }
    }
}

/** Text websocket (live and private topics); every text frame from the server is a push. */
class WsTextClient(
    url: String,
    http: HttpClient,
    headers: Map<String, String>,
    query: Map<String, String>,
    callback: WsCallback?,
) : EngineSocket(url, http, headers, query, callback) {
    init {
        connect()
    }

    override fun onText(text: String) = push(PushEvent(0u, text.toByteArray(StandardCharsets.UTF_8)))

    fun sendMessage(message: String) = send(message)
}

/**
 * The engine's data app: keeps the mounted views (key -> subscription items, each a JSON object
 * such as {"aaid":..,"account_channel":..}) and, with an HTTP client set, fetches each view from
 * the server (/v1/engine/{key}) and hands it to the callback as {"<key>": view}.
 */
class App(private val callback: AppCallback) : AutoCloseable {
    @Volatile
    private var http: HttpClient? = null
    private val mounts = ConcurrentHashMap<String, List<String>>()
    private val context = ConcurrentHashMap<String, Any>()

    fun setHttp(http: HttpClient) {
        this.http = http
    }

    /** Merges the JSON object into the context every fetch carries (currency, aaid ...); a changed context renders the mounted views again. */
    fun mutate(json: String) {
        val o = JSONObject(json)
        var changed = false
        o.keys().forEach { if (context.put(it, o.get(it)) != o.get(it)) changed = true }
        if (changed) refresh()
    }

    /** Counted up at each sign-out: a fetch begun before one is not handed over. */
    @Volatile
    private var logouts = 0

    fun userLoggedIn() = refresh()

    /**
     * The member's views go: each mounted one is handed over empty (its account and currency alone), then unmounted;
     * a fetch still on its way is dropped, and the client's credential goes with the member.
     */
    @Synchronized
    fun userLoggedOut() {
        logouts++
        http?.setCredential(null)
        mounts.forEach { (key, items) ->
            items.forEach { callback.onMessage(JSONObject().put(key, JSONObject().put("props", JSONObject(it).put("currency", context["currency"]))).toString()) }
        }
        mounts.clear()
        context.clear()
    }

    fun mount(key: String, items: List<String>) = remount(key, items)

    fun unmount(key: String) {
        mounts.remove(key)
    }

    fun remount(key: String, items: List<String>) {
        if (items.isEmpty()) mounts.remove(key) else mounts[key] = items
        fetch(key, items)
    }

    fun refresh() = mounts.forEach { (k, v) -> fetch(k, v) }

    private fun fetch(key: String, items: List<String>) {
        val client = http ?: return
        val started = logouts
        Thread {
            for (item in items) {
                val params = JSONObject(context.toMap())
                val o = JSONObject(item)
                o.keys().forEach { params.put(it, o.get(it)) }
                val query = params.keys().asSequence().joinToString("&") {
                    "$it=" + java.net.URLEncoder.encode(params.get(it).toString(), "UTF-8")
                }
                try {
                    val r = client.blockingRequest("GET", "/v1/engine/$key?$query", null, emptyMap(), 10u, null)
                    synchronized(this@App) {
                        if (logouts == started) callback.onMessage(JSONObject().put(key, JSONObject(r.data)).toString())
                    }
                } catch (e: ApiException) {
                    callback.onError(e.message ?: "")
                }
            }
        }.start()
    }

    override fun close() {}

    fun destroy() {}
}
