package com.melritec.common.ws

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import backend.Backend
import backend.Market
import com.melritec.common.manager.FeatureFlag
import com.melritec.common.quoteCenter.QuoteDataCenter
import com.melritec.common.quoteCenter.subcribe.QuoteSubscriber
import com.melritec.core.network.standInEngineConfig
import com.melritec.core.rust.RustEngine
import java.math.BigDecimal
import java.time.Duration
import lb.quote.gateway.QuoteListOuterClass.QuoteList
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * With the engine's websockets on, the quote and trade websockets connect to the stand-in, and a
 * quote pushed on the quote socket reaches its subscriber through SubscribeManagerImpl.
 */
@RunWith(RobolectricTestRunner::class)
class QuoteSocketTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }

    /** The trade socket is the logged-in member's. */
    @org.junit.Before
    fun signIn() {
        global.longbridge.android.TestMember.signIn()
    }

    @Test
    fun pushedQuoteReachesTheSubscriber() {
        connectQuoteSocket()
        val received = ArrayList<QuoteList>()
        val subscriber = object : QuoteSubscriber<QuoteList> {
            override fun onSubscribe() {}
            override fun onUnSubscribe() {}
            override fun onReceiveData(data: QuoteList) {
                received.add(data)
            }
            override fun accept(cmdCode: Int) = cmdCode == 103
        }

        QuoteDataCenter.getInstance().subscribe(listOf("ST/US/AAPL"), subscriber)
        val deadline = System.currentTimeMillis() + 15_000
        while ((received.none { it.lastDone == "200.25" } || WSQuoteManager.getInstance().iTradeWSStrategy?.isOpen() != true) &&
            System.currentTimeMillis() < deadline) {
            Market.trade(Market.get("ST/US/AAPL"), BigDecimal("200.25"), 10)
            Thread.sleep(200)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }

        val tradeSocketOpen = WSQuoteManager.getInstance().iTradeWSStrategy?.isOpen()
        WSQuoteManager.getInstance().closeConnect()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("200.25", received.last { it.lastDone == "200.25" }.lastDone)
        assertEquals("ST/US/AAPL", received.last().counterId)
        assertEquals(true, tradeSocketOpen)
    }
}

/** Switches the engine's websockets on and points the quote and trade sockets at the stand-in. */
fun connectQuoteSocket() {
    // the engine's websockets switched on through the app's feature override
    RuntimeEnvironment.getApplication().getSharedPreferences("feature_switch_override", Context.MODE_PRIVATE).edit()
        .putBoolean(FeatureFlag.Feature.FF_RUST_ENGINE, true)
        .putBoolean(FeatureFlag.Feature.FF_RUST_ENGINE_WEBSOCKET, true).commit()
    RustEngine.instance.init(standInEngineConfig, null)
    val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
    val capabilities = ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    val ws = System.getProperty("backend.ws")!!
    val manager = WSQuoteManager.getInstance()
    // an earlier test closed the sockets: the same URL is not applied again, so they reconnect
    if (manager.getWsUrl() == ws && !manager.isQuoteWsOpen()) manager.tryReconnect() else manager.setWsUrl(ws, ws)
}
