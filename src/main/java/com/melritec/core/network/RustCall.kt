/*
 * Sends one ApiRequest through RustEngine's HTTP calls and turns the returned JSON (code, message,
 * headers, status, data) into either ResponseCallback events or an FResponse. start() picks a
 * path: a blocking run on the shared RequestDispatcher (run → runCall → sendRequest) or a
 * coroutine on NetworkScope (enqueueSuspend → awaitRequest); execute() and executeSuspend()
 * instead return an FResponse built by buildResponse. Every path stamps startTime, deadline,
 * endTime and headers onto the shared request, checks the cancelled flag only after the engine
 * returns, and ends by calling reportResult. The errorMessage field is reset at the start of each
 * path and filled only in catch blocks.
 */
package com.melritec.core.network

import android.net.Uri
import tb.ResponseCallback
import com.alibaba.fastjson.JSON
import com.google.protobuf.Message
import com.melritec.core.rust.RustEngine
import com.melritec.core.uitls.JsonUtils
import com.melritec.core.uitls.LogUtils
import java.io.IOException
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import org.json.JSONObject
import parsing.ResponseParser
import uniffi.engine.ApiResponse
import uniffi.engine.BeaconCallback

/**
 * T is the type of the parsed body handed to callback.onReqSuccess or placed in FResponse. It is
 * produced from request.type by ResponseParser or by protobuf unpacking.
 */
internal class RustCall<T>(val request: ApiRequest, val callback: ResponseCallback<T>) :
    Runnable {
    /**
     * Volatile so a cancel() from another thread is seen by the thread that checks isCancelled
     * once the engine call returns. Cancelling never interrupts the engine call itself.
     */
    @Volatile
    private var cancelled = false
    /**
     * Set in the finally block of both enqueue paths; execute() and executeSuspend() never set it.
     */
    private val completed = AtomicBoolean()
    /**
     * Stack-trace text copied into TrackLogData; successful and non-zero-code results carry the
     * empty string it was reset to.
     */
    private var errorMessage: String? = null

    companion object {
        private const val TAG = "RustApi"
        /**
         * Shared by every RustCall; used only when BlockRequestSwitch asks for blocking requests.
         */
        private val dispatcher = RequestDispatcher()
        /**
         * Passed to the engine whenever apiMethod.callTimeout is zero or negative; for example
         * callTimeout 0 sends 30.
         */
        private const val DEFAULT_TIMEOUT = 30
    }

    fun start() {
        // Blocking mode hands this Runnable to the dispatcher, which ends up in run(); otherwise
        // the request runs as a coroutine.
        if (BlockRequestSwitch.isBlockRequest()) {
            dispatcher.dispatch(this)
        } else {
            LogUtils.debug("RustCall2", "runCallWithCoroutine")
            launchEnqueue()
        }
    }

    /**
     * Cancel the request
     */
    fun cancel() {
        // Repeated calls do nothing; the flag only makes sendRequest/awaitRequest throw
        // IOException("Cancelled") after the response arrives.
        if (cancelled) return
        cancelled = true
    }

    /**
     * Entry point used when the dispatcher runs this call; exceptions other than IOException
     * propagate out of here.
     */
    override fun run() {
        runCall()
    }

    private fun runCall() {
        // Kept outside the try so failure callbacks can still pass whatever raw data was read;
        // code and status stay -1 if the engine never answered.
        var dataString = ""
        errorMessage = ""
        var code = -1
        var status = -1
        var message = ""
        var traceId = ""
        var data: Triple<String, T?, ByteArray?>? = null
        // once the rust call has returned, unexpected failures are no longer reported to the callback
        var responseReceived = false
        // Becomes true only after the callbacks for this response have run, so the IOException
        // handler cannot deliver a second round of failure callbacks.
        var reported = false
        try {
            // Throws IOException("Cancelled") when cancel() was called before the engine returned;
            // that lands in the IOException handler with code -1.
            val rustResponseData = sendRequest("enqueue")
            responseReceived = true
            // getInt throws JSONException if "code" is missing, for example when the method was
            // not GET, POST, PUT or DELETE and an empty object came back. Since responseReceived
            // is already true, no failure callback fires and the exception is rethrown.
            code = parseCode(rustResponseData)
            message = parseMessage(rustResponseData)
            val responseHeaders = parseHeaders(rustResponseData)
            status = parseStatus(rustResponseData)
            dataString = rustResponseData.optString("data")
            traceId = responseHeaders["x-trace-id"] ?: ""

            val apiResponse: ApiResponse2
            // A non-zero engine code is a failure: the callback gets that code and message plus
            // the raw "data" string, and no parsing is attempted.
            if (code != 0) {
                apiResponse = ApiResponse2(code, status, message, responseHeaders)
                val extras = TrackLogData(
                    request.fullUrl,
                    traceId,
                    code,
                    message,
                    errorMessage,
                    request.cacheKey,
                    request.startTime,
                    request.deadline,
                    request.endTime,
                    request.body,
                    status,
                    ""
                )
                callback.onTrackLog(extras, null)
                callback.onReqFailed(code, message)
                callback.onReqFailedWithData(code, message, parseDataText(rustResponseData))
            } else {
                // endTime ends up holding how long parseData took, not a clock time; a 12 ms parse
                // stores 12.
                val startTime = System.currentTimeMillis()
                data = parseData(rustResponseData, responseHeaders)
                request.endTime = System.currentTimeMillis() - startTime
                apiResponse = ApiResponse2(code, status, message, responseHeaders, data.first)

                val responseBody = data.second
                val extras = TrackLogData(
                    request.fullUrl,
                    traceId,
                    code,
                    message,
                    errorMessage,
                    request.cacheKey,
                    request.startTime,
                    request.deadline,
                    request.endTime,
                    request.body,
                    status,
                    ""
                )
                callback.onTrackLog(extras, responseBody)
                // Code 0 but no usable body (missing "data", parse exception or type mismatch) is
                // reported as failure -1 with an empty message and the raw data string.
                if (null == responseBody) {
                    callback.onReqFailed(-1, "")
                    callback.onReqFailedWithData(-1, "", dataString)
                } else {
                    callback.onReqSuccess(responseBody)
                }
            }
            reported = true
            // Runs for both the success and non-zero-code branches; reportResult swallows its own
            // errors.
            reportResult(code, message, apiResponse)
        } catch (e: IOException) {
            errorMessage = LogUtils.getStackTraceString(e)
            // IOException here normally comes from sendRequest, mostly the "Cancelled" case,
            // before any callback ran.
            if (!reported) {
                val extras = TrackLogData(
                    request.fullUrl,
                    traceId,
                    code,
                    message,
                    errorMessage,
                    request.cacheKey,
                    request.startTime,
                    request.deadline,
                    request.endTime,
                    request.body,
                    status,
                    ""
                )
                callback.onTrackLog(extras, data?.second)
                callback.onReqFailed(-1, e.message)
                callback.onReqFailedWithData(-1, e.message, dataString)
                reportResult(-1, e.message, null)
            }
        } catch (e: Throwable) {
            // Wrapping in an IOException gives the logged trace a "canceled due to" frame with the
            // real error as cause; cancel() leaves isCancelled true afterwards.
            errorMessage = LogUtils.getStackTraceString(IOException("canceled due to", e))
            cancel()

            // Failure callbacks are sent only when the engine call itself threw. Once a response
            // exists, callbacks may already have run, so the error is only rethrown.
            if (!responseReceived) {
                // Unlike the other TrackLogData builds, the last argument here is null instead of
                // "".
                val extras = TrackLogData(
                    request.fullUrl,
                    traceId,
                    code,
                    message,
                    errorMessage,
                    request.cacheKey,
                    request.startTime,
                    request.deadline,
                    request.endTime,
                    request.body,
                    status,
                    null
                )
                callback.onTrackLog(extras, null)
                callback.onReqFailed(-1, e.message)
                callback.onReqFailedWithData(-1, e.message, dataString)
                reportResult(-1, e.message, null)
            }
            // Rethrown after the finally block runs, so the dispatcher thread sees the error.
            throw e
        } finally {
            // Runs on every exit, including the rethrow, so onReqFinish fires exactly once per
            // run.
            callback.onReqFinish()
            completed.set(true)
        }
    }

    private fun launchEnqueue() {
        // The coroutine is owned by NetworkScope's scope; nothing here keeps the Job, so cancel()
        // cannot stop it.
        NetworkScope.getScope().launch {
            enqueueSuspend()
        }
    }

    /**
     * Mirrors runCall with three differences: the guard is set after parseCode rather than after
     * the engine returns, IOException tracking logs e.message, and unexpected Throwables are
     * swallowed instead of rethrown.
     */
    private suspend fun enqueueSuspend() {
        errorMessage = ""
        var dataString = ""
        var code = -1
        var status = -1
        var message = ""
        var traceId = ""
        var data: Triple<String, T?, ByteArray?>? = null
        // once the response code is parsed, unexpected failures are no longer reported to the callback
        var codeParsed = false
        var reported = false
        try {
            val rustResponseData = awaitRequest("enqueue_suspend")
            code = parseCode(rustResponseData)
            // Because this is set only after parseCode, a response without "code" still produces
            // failure callbacks here, unlike runCall.
            codeParsed = true
            message = parseMessage(rustResponseData)
            val responseHeaders = parseHeaders(rustResponseData)
            status = parseStatus(rustResponseData)
            dataString = rustResponseData.optString("data")
            traceId = responseHeaders["x-trace-id"] ?: ""

            val apiResponse: ApiResponse2
            if (code != 0) {
                apiResponse = ApiResponse2(code, status, message, responseHeaders)
                val extras = TrackLogData(
                    request.fullUrl,
                    traceId,
                    code,
                    message,
                    errorMessage,
                    request.cacheKey,
                    request.startTime,
                    request.deadline,
                    request.endTime,
                    request.body,
                    status,
                    ""
                )
                callback.onTrackLog(extras, null)
                callback.onReqFailed(code, message)
                callback.onReqFailedWithData(code, message, parseDataText(rustResponseData))
            } else {
                val startTime = System.currentTimeMillis()
                // As in runCall, endTime stores the parse duration in milliseconds.
                data = parseData(rustResponseData, responseHeaders)
                request.endTime = System.currentTimeMillis() - startTime
                apiResponse = ApiResponse2(code, status, message, responseHeaders, data.first)

                val responseBody = data.second
                val extras = TrackLogData(
                    request.fullUrl,
                    traceId,
                    code,
                    message,
                    errorMessage,
                    request.cacheKey,
                    request.startTime,
                    request.deadline,
                    request.endTime,
                    request.body,
                    status,
                    ""
                )
                callback.onTrackLog(extras, responseBody)
                if (null == responseBody) {
                    callback.onReqFailed(-1, "")
                    callback.onReqFailedWithData(-1, "", dataString)
                } else {
                    callback.onReqSuccess(responseBody)
                }
            }
            reported = true
            reportResult(code, message, apiResponse)
        } catch (e: IOException) {
            errorMessage = LogUtils.getStackTraceString(e)
            if (!reported) {
                // The tracked message is the exception's message, while runCall tracks the last
                // parsed message.
                val extras = TrackLogData(
                    request.fullUrl,
                    traceId,
                    code,
                    e.message,
                    errorMessage,
                    request.cacheKey,
                    request.startTime,
                    request.deadline,
                    request.endTime,
                    request.body,
                    status,
                    ""
                )
                callback.onTrackLog(extras, data?.second)
                callback.onReqFailed(-1, e.message)
                callback.onReqFailedWithData(-1, e.message, dataString)
                reportResult(-1, e.message, null)
            }
        } catch (e: Throwable) {
            errorMessage = LogUtils.getStackTraceString(IOException("canceled due to", e))
            cancel()

            // Nothing is rethrown in this path, so a coroutine failure after the code was parsed
            // is only recorded in errorMessage.
            if (!codeParsed) {
                val extras = TrackLogData(
                    request.fullUrl,
                    traceId,
                    code,
                    message,
                    errorMessage,
                    request.cacheKey,
                    request.startTime,
                    request.deadline,
                    request.endTime,
                    request.body,
                    status,
                    null
                )
                callback.onTrackLog(extras, null)
                callback.onReqFailed(-1, e.message)
                callback.onReqFailedWithData(-1, e.message, dataString)
                reportResult(-1, e.message, null)
            }
        } finally {
            // onReqFinish and completed run once per coroutine, whatever the outcome.
            callback.onReqFinish()
            completed.set(true)
        }
    }

    val isCancelled: Boolean
        get() = cancelled

    val isCompleted: Boolean
        get() = completed.get()

    /**
     * Synchronous variant with no callbacks: a cancelled call or engine IOException propagates to
     * the caller, and completed is not updated.
     */
    @Throws(IOException::class)
    fun execute(): FResponse<T> {
        errorMessage = ""
        val rustResponseData = sendRequest("execute")
        return buildResponse(rustResponseData)
    }

    /**
     * Suspending twin of execute(); same error behaviour, using the engine's suspend HTTP calls.
     */
    @Throws(IOException::class)
    suspend fun executeSuspend(): FResponse<T> {
        errorMessage = ""
        val rustResponseData = awaitRequest("execute suspend")
        return buildResponse(rustResponseData)
    }

    /**
     * Unlike the callback paths, a non-zero code still runs parseData so an error body reaches
     * FResponse. The success branch forces HTTP status 200 and adds the proto bytes, while the
     * error branch keeps the parsed status.
     */
    private fun buildResponse(rustResponseData: JSONObject): FResponse<T> {
        val code: Int = parseCode(rustResponseData)
        val message: String = parseMessage(rustResponseData)
        val responseHeaders: Map<String, String> = parseHeaders(rustResponseData)
        val status: Int = parseStatus(rustResponseData)
        val traceId = responseHeaders["x-trace-id"] ?: ""
        val reResult = ReResult()
        reResult.code = code
        reResult.message = message

        var response: FResponse<T>
        val apiResponse: ApiResponse2
        if (code != 0) {
            val data = parseData(rustResponseData, responseHeaders)
            // reResult.data stays unset for errors, and ApiResponse2 is built without data.
            response = FResponse(null, status, null, null, responseHeaders, data.second, reResult, null)
            apiResponse = ApiResponse2(code, status, message, responseHeaders)
        } else {
            val startTime = System.currentTimeMillis()
            val data = parseData(rustResponseData, responseHeaders)
            request.endTime = System.currentTimeMillis() - startTime
            reResult.data = data.first
            // data.third is non-null only for proto responses; the parsed value goes into both
            // reResult.data and the typed body slot.
            response = FResponse(null, 200, data.third, null, responseHeaders, data.second, reResult, null)
            apiResponse = ApiResponse2(code, status, message, responseHeaders, reResult.data)
        }
        // Attached to the response instead of a callback, since execute callers get no onTrackLog.
        response.extras = TrackLogData(
            request.fullUrl,
            traceId,
            code,
            message,
            errorMessage,
            request.cacheKey,
            request.startTime,
            request.deadline,
            request.endTime,
            request.body,
            status,
            ""
        )

        reportResult(code, message, apiResponse)
        return response
    }

    /**
     * Returns raw body string, typed body and proto bytes. A missing "data" key or any parse
     * exception (printed, not rethrown) yields ("", null, null). A value of the wrong type becomes
     * null through the safe cast.
     */
    @Suppress("UNCHECKED_CAST")
    private fun parseData(
        rustResponseData: JSONObject?,
        responseHeaders: Map<String, String>,
    ): Triple<String, T?, ByteArray?> {
        if ((rustResponseData != null) && rustResponseData.has("data")) {
            val body = rustResponseData.optString("data")
            try {
                val protoByteBody: ByteArray?
                val data: Any?
                if (responseHeaders.isProtoContent()) {
                    // For proto content the "data" string is decoded by fastjson into a byte
                    // array, parsed as ProtoResponse, and its data field is unpacked as
                    // request.type.
                    protoByteBody = JSON.parseObject(body, ByteArray::class.java)
                    val protoResponse = ProtoWrapper.ProtoResponse.parseFrom(protoByteBody)
                    val protoData = protoResponse.data
                    data = protoData.unpack(request.type as Class<Message>)
                } else {
                    // JSON and other content go through ResponseParser, which gets the target
                    // type, the mock flag and the API path.
                    data = ResponseParser<T>(request.type, request.apiMethod.isMockEnabled).parse(body, request.apiMethod.apiPath)
                    protoByteBody = null
                }
                return Triple(body, data as? T, protoByteBody)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        return Triple("", null, null)
    }

    /**
     * send rust request
     */
    @Throws(IOException::class)
    fun sendRequest(mark: String): JSONObject {

        // startTime is set here, so it marks the moment the engine call begins, not when the
        // RustCall was created.
        markStart(request)
        // The engine asks the callback to turn response data into a beacon message; a null result
        // or any thrown error becomes "" so formatting never fails the request.
        val beaconCallback = object : BeaconCallback {
            override fun toMessage(response: ApiResponse): String {
                return try {
                    callback.formatBeaconMessage(response.data) ?: ""
                } catch (ex: Throwable) {
                    ""
                }
            }
        }
        val resultJson = dispatchRequest(beaconCallback)
        // deadline records the wall-clock time the engine returned, in milliseconds.
        request.deadline = System.currentTimeMillis()

        // Cancellation is honoured only here: a cancel() during the call discards an already
        // received response.
        if (isCancelled) {
            throw IOException("Cancelled")
        }
        return resultJson
    }

    /**
     * Same steps as sendRequest but suspends on the engine's suspend HTTP calls.
     */
    @Throws(IOException::class)
    private suspend fun awaitRequest(mark: String): JSONObject {

        markStart(request)
        val beaconCallback = object : BeaconCallback {
            override fun toMessage(response: ApiResponse): String {
                return try {
                    callback.formatBeaconMessage(response.data) ?: ""
                } catch (ex: Throwable) {
                    ""
                }
            }
        }
        val resultJson = dispatchRequestSuspend(beaconCallback)
        request.deadline = System.currentTimeMillis()

        if (isCancelled) {
            throw IOException("Cancelled")
        }
        return resultJson
    }

    private fun dispatchRequest(beaconCB: BeaconCallback?): JSONObject {
        // takeIf maps non-positive timeouts to null so the default applies.
        val timeout = request.apiMethod.callTimeout.takeIf { it > 0 } ?: DEFAULT_TIMEOUT
        // Any other method leaves this empty object, which has no "code" field.
        var response: JSONObject = JSONObject()
        if ("GET".equals(request.method, ignoreCase = true)) {
            // The trailing lambda receives the header map the engine finally used and replaces
            // request.headers with it, cast to HashMap.
            response = RustEngine.getInstance().httpGet(
                request.url,
                request.headers,
                timeout,
                beaconCB
            ) { map -> request.headers = map as HashMap<String, String> }
        } else if ("POST".equals(request.method, ignoreCase = true)) {
            response = RustEngine.getInstance().httpPost(
                request.url,
                request.body,
                request.headers,
                timeout,
                beaconCB
            ) { map -> request.headers = map as HashMap<String, String> }
        } else if ("PUT".equals(request.method, ignoreCase = true)) {
            response = RustEngine.getInstance().httpPut(
                request.url,
                request.body,
                request.headers,
                timeout,
                beaconCB
            ) { map -> request.headers = map as HashMap<String, String> }
        } else if ("DELETE".equals(request.method, ignoreCase = true)) {
            response = RustEngine.getInstance().httpDelete(
                request.url,
                request.body,
                request.headers,
                timeout,
                beaconCB
            ) { map -> request.headers = map as HashMap<String, String> }
        }
        return response
    }

    /**
     * Same method dispatch as dispatchRequest, using the suspend engine calls and the same header
     * write-back.
     */
    private suspend fun dispatchRequestSuspend(beaconCB: BeaconCallback?): JSONObject {
        val timeout = request.apiMethod.callTimeout.takeIf { it > 0 } ?: DEFAULT_TIMEOUT
        var response: JSONObject = JSONObject()
        if ("GET".equals(request.method, ignoreCase = true)) {
            response = RustEngine.getInstance().httpGetSuspend(
                request.url,
                request.headers,
                timeout,
                beaconCB
            ) { map -> request.headers = map as HashMap<String, String> }
        } else if ("POST".equals(request.method, ignoreCase = true)) {
            response = RustEngine.getInstance().httpPostSuspend(
                request.url,
                request.body,
                request.headers,
                timeout,
                beaconCB
            ) { map -> request.headers = map as HashMap<String, String> }
        } else if ("PUT".equals(request.method, ignoreCase = true)) {
            response = RustEngine.getInstance().httpPutSuspend(
                request.url,
                request.body,
                request.headers,
                timeout,
                beaconCB
            ) { map -> request.headers = map as HashMap<String, String> }
        } else if ("DELETE".equals(request.method, ignoreCase = true)) {
            response = RustEngine.getInstance().httpDeleteSuspend(
                request.url,
                request.body,
                request.headers,
                timeout,
                beaconCB
            ) { map -> request.headers = map as HashMap<String, String> }
        }
        return response
    }

    private fun nameDispatcherThread() {
        // Names the current thread after the URL's last path segment, e.g. ".../user/profile"
        // gives "rust_dispatcher_profile"; a URL with no or an empty last segment leaves the name
        // alone.
        Uri.parse(request.url).lastPathSegment?.takeIf { it.isNotEmpty() }?.let {
            Thread.currentThread().name = "rust_dispatcher_$it"
        }
    }

    private fun markStart(request: ApiRequest) {
        // startTime is written before the engine is told, and runCatching keeps an engine failure
        // from stopping the request.
        request.startTime = System.currentTimeMillis()
        RustEngine.runCatching {
            getInstance().markRequestStart(request)
        }
    }

    private fun parseHeaders(
        rustResponseData: JSONObject?,
    ): Map<String, String> =
        if (rustResponseData != null && rustResponseData.has("headers")) {
            // The "headers" value is read as a string and converted to a map by JsonUtils; an
            // absent key gives an empty map.
            val headerJson = rustResponseData.optString("headers")
            JsonUtils.jsonToMap(headerJson.toString())
        } else {
            hashMapOf()
        }

    /**
     * Header lookup uses the exact lowercase key "content-type", while the value comparison
     * ignores case; a missing header means not proto.
     */
    private fun Map<String, String>.isProtoContent(): Boolean = "application/proto".equals(this["content-type"], true)

    private fun parseStatus(rustResponseData: JSONObject): Int {
        // Missing or non-numeric status gives -1.
        return rustResponseData.optInt("status", -1)
    }

    private fun parseCode(rustResponseData: JSONObject): Int {
        // Throws JSONException when "code" is absent or not numeric, which callers handle as an
        // unexpected Throwable.
        return rustResponseData.getInt("code")
    }

    private fun parseMessage(rustResponseData: JSONObject?): String =
        if (rustResponseData != null && rustResponseData.has("message")) rustResponseData.get("message").toString() else ""

    private fun parseDataText(rustResponseData: JSONObject): String {
        // Missing "data" gives an empty string.
        return rustResponseData.optString("data", "")
    }

    private fun reportResult(code: Int, message: String?, response: ApiResponse2?) {
        // Engine reporting errors are swallowed, and a null message is sent as "".
        RustEngine.runCatching {
            getInstance().reportResponse(request, code, message ?: "", response)
        }
    }
}
