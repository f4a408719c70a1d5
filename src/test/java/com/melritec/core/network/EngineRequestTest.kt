package com.melritec.core.network

import app.api.AppApi
import backend.Backend
import backend.Config
import com.melritec.common.rust.RustEngineConfig
import com.melritec.common.rust.RustEngineListener
import com.melritec.core.rust.EngineConfig
import com.melritec.core.rust.RustEngine
import org.junit.After
import android.os.Looper
import global.longbridge.android.AppDriver
import java.util.Collections
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tb.ResponseCallback
import uniffi.engine_uniffi.Env

/** An engine config on the backend stand-in's URL, with no session. */
internal val standInEngineConfig = object : EngineConfig {
    override val baseUrl: String get() = System.getProperty("backend.url")!!
    override val headers: Map<String, String> = mapOf("x-platform" to "android")
    override val env = Env.SIT
    override fun get(key: String): String? = null
    override fun set(key: String, value: String) {}
    override fun remove(key: String) {}
    override fun getHeadersFor(url: String): Map<String, String> = mapOf("accept-language" to "en")
    override fun getFlags() = HashMap<String, Boolean>()
    override fun getCookies() = HashMap<String, String>()
    override fun isEnabled() = true
}

/** An Api method built into an ApiRequest is sent by RustEngine through the engine to the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class EngineRequestTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }

    /** The engine is one per process: the app's own config is put back, or later tests' engine requests go out with no member. */
    @After
    fun restoreAppConfig() {
        RustEngine.instance.init(RustEngineConfig(), RustEngineListener())
    }

    @Test
    fun requestGoesThroughTheEngineAndFailuresKeepTheirCode() {
        Config.remote["engine_test"] = "{\"rows\":2}"
        NetworkManager.instance.init()
        val engine = RustEngine.instance.init(standInEngineConfig, null)
        val method = ApiMethod.ApiMethodParser(
            AppApi::class.java.getMethod("getAppConfigByType", String::class.java, String::class.java)).build()
        method.bindArguments(arrayOf("json", "engine_test"))
        val request = ApiRequest.RequestBuilder(method).build()
        val sent = HashMap<String, String>()

        val answer = engine.httpGet(request.url, request.headers, 10, null) { sent.putAll(it) }

        assertEquals(0, answer.getInt("code"))
        assertEquals("{\"rows\":2}", answer.getString("data"))
        assertEquals("en", sent["accept-language"])
        val refused = engine.httpPost("/v2/auth/mobile_login", "{\"mobile\":\"1\",\"code\":\"x\"}", HashMap(), 10, null) {}
        assertEquals(100011, refused.getInt("code"))
        assertEquals(400, refused.getInt("status"))
    }

    /** A key that merely starts like the trade token's is kept as it is, and leaves the trade token alone. */
    @Test
    fun aKeyStartingLikeTheTradeTokenIsKeptApartFromIt() {
        val config = RustEngineConfig()
        config.set("trade_token", "current-token")
        config.set("trade_token_note", "kept")

        assertEquals("current-token", config.get("trade_token"))
        assertEquals("kept", config.get("trade_token_note"))
        listOf("trade_token", "trade_token_note").forEach { config.remove(it) }
    }

    /** With blocking requests on, the coroutine variant called on the main thread sends its request from another thread. */
    @Test
    fun coroutineCallIsSentOffTheMainThread() {
        Config.remote["engine_test"] = "{\"rows\":2}"
        NetworkManager.instance.init()
        val senders = ArrayList<Thread>()
        RustEngine.instance.init(object : EngineConfig by standInEngineConfig {
            override fun getHeadersFor(url: String): Map<String, String> {
                senders.add(Thread.currentThread())
                return standInEngineConfig.getHeadersFor(url)
            }
        }, null)

        val response = runBlocking { RustHttpCall<String>(configMethod()).executeWithCoroutine() }

        assertEquals("{\"rows\":2}", response.body)
        assertNotEquals(Looper.getMainLooper().thread, senders.single())
    }

    /** An enqueued call answers on the main thread, its success before its finish. */
    @Test
    fun enqueuedCallAnswersOnTheMainThreadInOrder() {
        Config.remote["engine_test"] = "{\"rows\":2}"
        NetworkManager.instance.init()
        RustEngine.instance.init(standInEngineConfig, null)
        val answers = Collections.synchronizedList(ArrayList<String>())
        val onMain = { if (Looper.myLooper() == Looper.getMainLooper()) "" else " off the main thread" }

        RustHttpCall<String>(configMethod()).enqueue(object : ResponseCallback<String> {
            override fun onReqSuccess(result: String?) {
                answers.add("success $result" + onMain())
            }

            override fun onReqFinish() {
                answers.add("finish" + onMain())
            }
        })

        AppDriver.await { answers.size == 2 }
        assertEquals(listOf("success {\"rows\":2}", "finish"), answers)
    }

    /** A call the server refuses reports its failure once, then with its data, then finishes. */
    @Test
    fun aRefusedCallReportsItsFailureOnce() {
        NetworkManager.instance.init()
        RustEngine.instance.init(standInEngineConfig, null)
        val answers = Collections.synchronizedList(ArrayList<String>())
        RustHttpCall<String>(configMethod(null)).enqueue(object : ResponseCallback<String> {
            override fun onReqFailed(code: Int, message: String?) {
                answers.add("failed")
            }

            override fun onReqFailedWithData(code: Int, message: String?, data: String?) {
                answers.add("failed with data")
            }

            override fun onReqFinish() {
                answers.add("finish")
            }
        })

        AppDriver.await { answers.contains("finish") }
        assertEquals(listOf("failed", "failed with data", "finish"), answers)
    }

    /** getAppConfigByType("json", type) as the engine call's method; no type is refused by the stand-in. */
    private fun configMethod(type: String? = "engine_test"): ApiMethod {
        val method = ApiMethod.ApiMethodParser(
            AppApi::class.java.getMethod("getAppConfigByType", String::class.java, String::class.java)).build()
        method.bindArguments(arrayOf("json", type))
        return method
    }
}
