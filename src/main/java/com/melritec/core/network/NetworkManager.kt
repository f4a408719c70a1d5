package com.melritec.core.network

import com.melritec.common.env.EnvConfig
import com.melritec.common.quoteCenter.quotews.WebSocketCall
import com.melritec.core.uitls.ActivityKeyUtils
import com.melritec.core.uitls.AppUtils
import com.melritec.core.uitls.JsonUtils
import com.melritec.core.concurrent.ThreadUtils
import converter.ParameterConverter
import db.SessionStore
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * The app's HTTP client: makes the Api interfaces (AppApi, AccountApi, SocialApi ...) whose
 * methods return an [ApiCall] run by [OKHttpCall], against the environment's base URL
 * ([EnvConfig]). Every request carries the app's headers, the session token and a signature of
 * its method, path, params and time.
 */
class NetworkManager private constructor() {

    /** Told of failures the calls meet, for app-wide handling. */
    interface ErrorCallback {
        fun onFailed(path: String?, code: Int, message: String?) {}
        fun onUrlError(url: String, error: String?) {}
        fun onCallbackException(url: String?, stackTrace: String?) {}
        fun shouldShowError(response: FResponse<*>, code: Int, message: String?): Boolean = true
        fun onError(response: FResponse<*>, code: Int, message: String?) {}
        fun onTimeout() {}
        fun onConnectError() {}
    }

    var errorCallback: ErrorCallback? = null

    /** Copied for each call, which tells its copy of the request's start and outcome. */
    var requestListener: RequestListener? = null

    /** Server time minus device time, in ms, once the server's clock is known. */
    private var serverTimeOffset = 0L

    private val methods = ConcurrentHashMap<Method, ApiMethod>()

    /** The host for the network the app is on (set by IpCheckUtil); the environment's until then. */
    var baseUrl: String = ""
        get() = field.ifEmpty { EnvConfig.INSTANCE.baseUrl }
        private set

    /** Whether the app is on the mainland network (IpCheckUtil's check). */
    var isCnEnvironment = false
        private set

    fun setBaseUrl(url: String) {
        baseUrl = url
    }

    fun setCnEnvironment(cn: Boolean) {
        isCnEnvironment = cn
    }

    val converter: ParameterConverter<Any, String> = object : ParameterConverter<Any, String> {
        override fun convert(parameter: Any, url: String): String =
            if (parameter is String) parameter else JsonUtils.toJson(parameter)
    }

    val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(Interceptor { chain -> chain.proceed(sign(withParams(chain.request()))) })
            .eventListenerFactory { call -> TraceEventListener().also { CallRecordManager.putEventListener(call, it) } }
            .build()
    }

    fun init() {
        synchronized(ApiMethod::class.java) {
            if (!ApiMethod.getServices().contains(ApiCall::class.java)) {
                ApiMethod.registerService(ApiCall::class.java)
            }
            if (!ApiMethod.getServices().contains(WebSocketCall::class.java)) {
                ApiMethod.registerService(WebSocketCall::class.java)
            }
        }
    }

    fun setServerTime(serverTimeMillis: Long) {
        serverTimeOffset = serverTimeMillis - System.currentTimeMillis()
    }

    fun currentTimeMillis(): Long = System.currentTimeMillis() + serverTimeOffset

    /** An encrypted method's request leaves the builder bare; its parameters are put in here (no session key: as they are). */
    private fun withParams(request: okhttp3.Request): okhttp3.Request {
        val progress = request.tag(ProgressView::class.java)
        if (progress == null || !progress.apiMethod.isEncrypt) return request
        return HttpRequestBuilder(progress.apiMethod, progress.callback, "").buildWith(true, request.newBuilder())
    }

    private fun sign(request: okhttp3.Request): okhttp3.Request {
        val timestamp = currentTimeMillis().toString()
        val params = request.tag(RequestTag::class.java)?.params ?: ""
        val builder = request.newBuilder()
            .header("x-platform", "android")
            .header("x-app-version", AppUtils.getVersionName())
            .header("x-device-id", AppUtils.getDeviceId())
            .header("x-timestamp", timestamp)
            .header("x-api-signature",
                ActivityKeyUtils.digest(request.method() + "|" + request.url().encodedPath() + "|" + params + "|" + timestamp))
        val token = SessionStore.getToken()
        if (!token.isNullOrEmpty() && request.header("authorization") == null) {
            builder.header("authorization", "Bearer $token")
        }
        return builder.build()
    }

    /** The Api interface [service]: each call of a method binds its arguments into a new call. */
    @Suppress("UNCHECKED_CAST")
    fun <T> create(service: Class<T>): T {
        init()
        return Proxy.newProxyInstance(service.classLoader, arrayOf(service)) { proxy, method, args ->
            if (method.declaringClass == Any::class.java) {
                return@newProxyInstance method.invoke(this, *(args ?: emptyArray()))
            }
            val apiMethod = methods.getOrPut(method) { ApiMethod.ApiMethodParser(method).build() }.clone() as ApiMethod
            apiMethod.bindArguments(args)
            // a command method (@Cmd) is a request on the quote or trade websocket
            if (apiMethod.cmd >= 1) WebSocketCall<Any>(apiMethod) else OKHttpCall<Any>(apiMethod)
        } as T
    }

    /** PUTs [body] to [url] (a signed upload URL), reporting progress and the result to [callback]. */
    fun upload(url: String, body: ByteArray, contentType: String?, headers: Map<String, String>?,
               callback: callback.RequestCallback3<Any>?): ApiCall<Any> {
        val all = HashMap<String, String>()
        headers?.let { all.putAll(it) }
        if (!contentType.isNullOrEmpty()) all["Content-Type"] = contentType
        val call = UploadCall<Any>(url, body, all)
        call.enqueue2(callback)
        return call
    }

    /**
     * Downloads [url] to the file [path] on a background thread; [callback] gets the file (or the
     * failure) on the main thread. [resume] is accepted for callers that pass it; the file is
     * always written anew.
     */
    fun download(url: String, path: String, resume: Boolean, callback: tb.ResponseCallback<java.io.File>?) {
        val request = okhttp3.Request.Builder().url(url).build()
        okHttpClient.newCall(request).enqueue(object : okhttp3.Callback {
            override fun onFailure(call: okhttp3.Call, e: java.io.IOException) {
                ThreadUtils.post { callback?.onReqFailed(-1, e.message ?: "") }
            }

            override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
                response.use {
                    val body = it.body()
                    if (!it.isSuccessful || body == null) {
                        ThreadUtils.post { callback?.onReqFailed(it.code(), it.message()) }
                        return
                    }
                    val file = java.io.File(path)
                    file.parentFile?.mkdirs()
                    try {
                        file.outputStream().use { out -> body.byteStream().copyTo(out) }
                    } catch (e: java.io.IOException) {
                        file.delete()
                        ThreadUtils.post { callback?.onReqFailed(-1, e.message ?: "") }
                        return
                    }
                    ThreadUtils.post { callback?.onReqSuccess(file) }
                }
            }
        })
    }

    companion object {
        @JvmStatic
        val instance: NetworkManager by lazy { NetworkManager() }
    }
}
