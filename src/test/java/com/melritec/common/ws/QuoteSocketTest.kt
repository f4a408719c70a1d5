package com.melritec.common.ws

import android.content.Context
import android.os.Looper
import backend.Backend
import backend.Market
import com.melritec.common.manager.FeatureFlag
import com.melritec.common.quoteCenter.QuoteDataCenter
import com.melritec.common.quoteCenter.subcribe.QuoteSubscriber
import global.longbridge.android.AppDriver
import global.longbridge.android.MainApplication
import java.math.BigDecimal
import java.time.Duration
import lb.quote.gateway.QuoteListOuterClass.QuoteList
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * With the engine's websockets on, the quote and trade websockets the start makes connect to the stand-in, and a
 * quote pushed on the quote socket reaches its subscriber through SubscribeManagerImpl.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EngineWebsocketsApp::class)
class QuoteSocketTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }

    /**
     * The trade socket is the logged-in member's: signed in after the app started (Robolectric starts it before the
     * test), the sign-in makes the sockets again on the member's session; the test subscribes once they are open.
     */
    @org.junit.Before
    fun signIn() {
        val guests = WSQuoteManager.getInstance().iTradeWSStrategy
        com.melritec.account.AccountHelper.getInstance().saveLogin(global.longbridge.android.TestMember.signIn()) // the login page's end
        val deadline = System.currentTimeMillis() + 15_000
        while (WSQuoteManager.getInstance().iTradeWSStrategy.let { it === guests || it?.isOpen() != true } && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    @Test
    fun pushedQuoteReachesTheSubscriber() {
        AppDriver.online()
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

/**
 * An install with the engine's websockets switched on (the debug override of the tenant flags, on the phone before the
 * app starts: the engine reads them once, at the start), so the start makes a trade socket too.
 */
class EngineWebsocketsApp : MainApplication() {
    override fun onCreate() {
        getSharedPreferences("feature_switch_override", Context.MODE_PRIVATE).edit()
            .putBoolean(FeatureFlag.Feature.FF_RUST_ENGINE, true)
            .putBoolean(FeatureFlag.Feature.FF_RUST_ENGINE_WEBSOCKET, true).commit()
        super.onCreate()
    }
}
