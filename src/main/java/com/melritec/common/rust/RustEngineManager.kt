/*
 * Connects the native RustEngine singleton to the app's networking. initRust registers a config, a
 * listener, a per-request auth-header hook, an error hook and four interceptors, and does so once.
 * shouldUseRust then decides for each ApiMethod whether the request goes through the engine, and
 * file upload and log paths are excluded. The feature flags are read lazily once and cached for
 * the process, so later tenant config changes go unseen. The websocket, member-binding and config
 * calls forward to the engine, most of them only after a readiness check.
 */
package com.melritec.common.rust

import android.text.TextUtils
import codec.EncodeUtils
import com.melritec.common.interceptor.AuthInterceptor
import com.melritec.common.interceptor.RetryInterceptor
import com.melritec.common.interceptor.SignInterceptor
import com.melritec.common.interceptor.TokenInterceptor
import com.melritec.common.manager.CurrencyManager
import com.melritec.common.manager.FeatureFlag
import com.melritec.common.manager.TenantConfigManager
import com.melritec.common.router.service.AccountService
import com.melritec.common.router.service.TradeService
import com.melritec.common.router.RouteTable
import com.melritec.common.utils.VendorUtils
import com.melritec.common.utils.trackdata.SensorTracker
import com.melritec.core.network.ApiMethod
import com.melritec.core.network.ApiRequest
import com.melritec.core.network.ApiResponse2
import com.melritec.core.rust.RustEngine
import com.melritec.core.uitls.DeviceUtils
import com.melritec.core.uitls.JwtUtils
import com.melritec.core.uitls.LogUtils
import uniffi.engine_uniffi.AppConfig
import uniffi.engine_uniffi.HttpClient
import uniffi.engine_uniffi.PortfolioConfig

/**
 * Rust 引擎管理类(入口)
 */
object RustEngineManager {

    private val accountService by lazy { RouteTable.instance.getAccountService().navigate().get() }

    /**
     * Matched exactly against apiPath; shouldUseRust returns false for any path in this set.
     */
    private val rustUnsupportedPaths = mutableSetOf("/file/upload", "/file/logs")


    /**
     * Runs for every engine request through onRequest and picks one header scheme in priority
     * order. Biometric login paths get a freshly signed JWT, halfLogin APIs get the cached auth
     * token, and otherwise a logged-in user gets authorization plus the trade token. If no case
     * applies, the headers stay untouched.
     */
    private fun addAuthHeaders(request: ApiRequest) {
        val accountService = RouteTable.instance.getAccountService().navigate().get()
        val api = request.apiMethod
        if (api.apiPath == "/v1/auth/bio_login" || api.apiPath == "/v1/auth/trade/bio_login") {
            //生物识别登录
            val member = accountService.getLastMember()
            // With no last member, the biometric request goes out without an authorization header.
            member?.let {
                // The lifetime is 5 * 60 * 1000 = 300000 ms added to now, and expires_at is in
                // seconds: a now of 1000000 ms gives exp 1300000 and a claim of 1300.
                val exp = System.currentTimeMillis() + 5 * 60 * 1000
                val map = mapOf(
                    "expires_at" to exp / 1000,
                    "mid" to EncodeUtils.encodeBase(member.getMemberId()),
                    "bio_id" to EncodeUtils.encodeBase(member.getBio_id())
                )
                // Signed with the member's getBio_s value; exp is also passed here in
                // milliseconds.
                val token = JwtUtils.jwtEncode(map, member.getBio_s(), exp)
                request.headers["authorization"] = token
            }
        } else if (api.halfLogin) {
            val authToken = accountService.getCacheAuthToken()
            if (!TextUtils.isEmpty(authToken)) {
                // The !! holds because TextUtils.isEmpty returns true for null, so reaching this
                // line means the token is non-null.
                request.headers["authorization"] = authToken!!
            }
        } else if (accountService.isLoggedIn()) {
            //登录成功并且不需要用authToken
            val token = accountService.getToken()
            if (!token.isNullOrBlank()) {
                request.headers["authorization"] = token
            }
            // The trade token is added independently of whether authorization was set, and only
            // when it is non-blank.
            val xAuthToken =
                RouteTable.instance.getMarketTradeService().navigate().get().getTradeTokenFor(null)
            if (!xAuthToken.isNullOrBlank()) {
                request.headers["x-authorization"] = xAuthToken
            }
        }

    }

    private fun onRequestError(
        request: ApiRequest,
        errCode: Int,
        message: String,
        response: ApiResponse2?
    ) {
        // 请求错误暂不处理
    }

    /**
     * A null ApiMethod is never routed to the engine.
     */
    private fun isRustSupported(apiMethod: ApiMethod?): Boolean {
        if (apiMethod == null) {
            return false
        }
        val isSupportRust = rustUnsupportedPaths.contains(apiMethod.apiPath).not()
        LogUtils.debug("RustEngine", "isSupportRust ${apiMethod.apiPath}")
        return isSupportRust
    }

    fun sendMessage(type: Int, jsonStr: String) {
        // toUByte wraps values outside 0..255, e.g. 256 becomes 0 and -1 becomes 255.
        RustEngine.instance.send(type.toUByte(), jsonStr)
    }


    /**
     * Initializes first; cb runs synchronously only if the engine is then initialized, and is
     * otherwise dropped without any signal.
     */
    fun runIfReady(cb: () -> Unit) {
        initRust()
        if (RustEngine.instance.isInitialized()) {
            cb()
        }
    }

    fun getHttpClient() : HttpClient?{
        return RustEngine.instance.getHttpClient()
    }

    /**
     * 初始化Rust配置,注册回调
     */
    @Synchronized
    fun initRust() {
        // @Synchronized together with the isInitialized check registers the hooks and interceptors
        // only once, even under repeated or concurrent calls.
        if (!isLocalEnabled()) return
        val rustEngine = RustEngine.instance
        if (rustEngine.isInitialized()) return
        val callback = RustEngineListener()

        // Interceptors are registered in the order Token, Auth, Sign, Retry.
        rustEngine
            .init(RustEngineConfig(), callback)
            .onRequest { request ->
                addAuthHeaders(request)
            }
            .onError { request, errCode, message, response ->
                onRequestError(
                    request,
                    errCode,
                    message,
                    response
                )
            }
            .addInterceptor(TokenInterceptor())
            .addInterceptor(AuthInterceptor())
            .addInterceptor(SignInterceptor())
            .addInterceptor(RetryInterceptor())

    }

    fun isRustReady(): Boolean {
        // Unlike shouldUseRust, this ignores isDisabled and path support but requires the
        // FF_RUST_ENGINE flag.
        return  RustEngine.instance.isInitialized() && isLocalEnabled() && isFeatureEnabled()
    }
    /**
     * 判断是否使用Rust发送请求
     */
    fun shouldUseRust(apiMethod: ApiMethod?): Boolean {
        // Does not check isFeatureEnabled, so an initialized engine that is not disabled is used
        // even when FF_RUST_ENGINE is off.
        return RustEngine.instance.isInitialized()
                && !RustEngine.instance.isDisabled()
                && isLocalEnabled()
                && isRustSupported(apiMethod)
    }


    /**
     * Each flag is read on first access and then kept for the process lifetime.
     */
    private val featureEnabled by lazy {
        TenantConfigManager.getInstance().isFeatureEnabled(FeatureFlag.Feature.FF_RUST_ENGINE)
    }
    private val fortuneEnabled by lazy {
        // Fortune is forced off on Oppo devices regardless of the tenant flag.
        !DeviceUtils.isOppo() && TenantConfigManager.getInstance().isFeatureEnabled(FeatureFlag.Feature.FF_RUST_ENGINE_FORTUNE)
    }

    private val websocketEnabled by lazy {
        TenantConfigManager.getInstance().isFeatureEnabled(FeatureFlag.Feature.FF_RUST_ENGINE_WEBSOCKET)
    }


    /**
     * 是否启用
     */
    fun isFeatureEnabled(): Boolean = featureEnabled

    /**
     * 是否开启 fortune
     */
    fun isFortuneEnabled(): Boolean = fortuneEnabled

    /**
     * 是否开启websocket
     */
    fun isWebsocketEnabled(): Boolean = websocketEnabled

    /**
     * 本地开关
     */
    fun isLocalEnabled(): Boolean = true

    /**
     * 绑定member
     */
    fun bindMember(uuid: String, memberId: String) {
        // Returns silently unless the engine is initialized and the feature flag is on.
        if (!isRustReady()) return
        RustEngine.instance.bindMember(uuid, memberId)
    }

    /**
     * 更新config
     */
    fun updateAppConfig() {
        // Runs without a readiness check, unlike the websocket connect and bind calls.
        val engine = RustEngine.instance
        val showCurrencies = CurrencyManager.getInstance().getAppShowCurrencies()
        // Currencies become their code strings, kept in the order the manager returns them.
        val showCurrenciesList: List<String> = showCurrencies.map { it.getCurrency() }
        val enableFloatPnl = TenantConfigManager.getInstance().isFeatureEnabled("assets_float_pnl_server")
        val skipNegative = VendorUtils.isSkipNegativeTotalCash
        val portfolioConfig = PortfolioConfig(showCurrenciesList, enableFloatPnl, skipNegative)
        engine.updateConfig(AppConfig(portfolioConfig))
    }

    /**
     * 连接websocket
     */
    fun connectRust() {
        if (!isRustReady()) return
        RustEngine.instance.connectWs()
    }

    /**
     * 断开websocket
     */
    fun disconnectRust() {
        // Has no readiness check, so the disconnect is forwarded even when connectRust returned
        // early.
        RustEngine.instance.disconnectWs()
    }


    /**
     * Connects the websocket before binding; it uses the same readiness gate as bindMember.
     */
    fun resetAndBind(uuid: String, memberId: String) {
        if (!isRustReady()) return
        val engine = RustEngine.instance
        engine.connectWs()
        engine.bindMember(uuid, memberId)
    }

    /**
     * 上报引擎配置状态: feature_enabled / local_enabled / websocket_enabled /fortune_enabled
     */
    fun reportEngineStatus() {
        // Flags are sent as "1" or "0" strings, e.g. feature on and websocket off gives
        // feature_enabled=1 and websocket_enabled=0. local_enabled is always "1" because
        // isLocalEnabled returns true.
        val params = HashMap<String, String>()
        params["feature_enabled"] = if (isFeatureEnabled()) "1" else "0"
        params["local_enabled"] = if (isLocalEnabled()) "1" else "0"
        params["websocket_enabled"] = if (isWebsocketEnabled()) "1" else "0"
        params["fortune_enabled"] = if (isFortuneEnabled()) "1" else "0"
        SensorTracker.track("engine_status", params)
    }

}
