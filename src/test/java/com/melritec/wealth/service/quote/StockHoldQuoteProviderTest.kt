package com.melritec.wealth.service.quote

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import backend.Backend
import backend.Market
import com.melritec.common.global.entity.StockHold
import com.melritec.common.global.entity.WealthSummary
import com.melritec.common.manager.FeatureFlag
import com.melritec.common.ws.WSQuoteManager
import com.melritec.core.network.standInEngineConfig
import com.melritec.core.rust.RustEngine
import java.math.BigDecimal
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The holdings quote feed: the held stock counters are subscribed on the quote socket, their fields
 * fetched (quote data changed) and each pushed quote of a held counter tells the host.
 */
@RunWith(RobolectricTestRunner::class)
class StockHoldQuoteProviderTest {

    @Test
    fun heldCountersAreFetchedAndTheirPushesReachTheHost() {
        Backend.start()
        RuntimeEnvironment.getApplication().getSharedPreferences("feature_switch_override", Context.MODE_PRIVATE).edit()
            .putBoolean(FeatureFlag.Feature.FF_RUST_ENGINE, true)
            .putBoolean(FeatureFlag.Feature.FF_RUST_ENGINE_WEBSOCKET, true).commit()
        RustEngine.instance.init(standInEngineConfig, null)
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        val ws = System.getProperty("backend.ws")!!
        WSQuoteManager.getInstance().setWsUrl(ws, ws)

        var updates = 0
        var dataChanged = 0
        val provider = StockHoldQuoteProvider(object : QuoteHost {
            override fun onWealthStatusUpdate() { updates++ }
            override fun onQuoteDataChanged() { dataChanged++ }
        })
        provider.register()
        val summary = WealthSummary().apply {
            stockholdSummary = WealthSummary.StockholdSummary().apply {
                holdings = listOf(StockHold().apply { counter_id = "ST/US/AAPL" }, StockHold())
            }
        }
        provider.updateHolds(listOf(summary))

        val deadline = System.currentTimeMillis() + 15_000
        while ((updates == 0 || dataChanged == 0) && System.currentTimeMillis() < deadline) {
            Market.trade(Market.get("ST/US/AAPL"), BigDecimal("201.50"), 10)
            Thread.sleep(200)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
        // the socket stays open: a later setWsUrl with the same URL does not connect again
        provider.unregister()

        assertEquals(setOf("ST/US/AAPL"), provider.getSubQuoteList())
        assertTrue(dataChanged > 0)
        assertTrue(updates > 0)
    }
}
