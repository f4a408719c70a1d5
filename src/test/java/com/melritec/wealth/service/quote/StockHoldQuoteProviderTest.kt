/*
 * Drives `StockHoldQuoteProvider` against the local backend with a host that counts its two
 * callbacks. After `register`, it is given one hold of `ST/US/AAPL` and one without a counter.
 * Trades are then made until both callbacks have fired. After `unregister`, further trades must
 * not raise the update count.
 */
package com.melritec.wealth.service.quote

import android.os.Looper
import backend.Backend
import backend.Market
import com.melritec.common.global.entity.StockHold
import com.melritec.common.global.entity.WealthSummary
import com.melritec.common.ws.WSQuoteManager
import global.longbridge.android.AppDriver
import java.math.BigDecimal
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The holdings quote feed: the held stock counters are subscribed on the quote socket, their fields
 * fetched (quote data changed) and each pushed quote of a held counter tells the host, until the feed is unregistered.
 */
@RunWith(RobolectricTestRunner::class)
class StockHoldQuoteProviderTest {

    @Test
    fun heldCountersAreFetchedAndTheirPushesReachTheHostUntilUnregistered() {
        Backend.start()
        AppDriver.online()

        var updates = 0
        var dataChanged = 0
        val provider = StockHoldQuoteProvider(object : QuoteHost {
            override fun onWealthStatusUpdate() { updates++ }
            override fun onQuoteDataChanged() { dataChanged++ }
        })
        provider.register()
        val summary = WealthSummary().apply {
            stockholdSummary = WealthSummary.StockholdSummary().apply {
                // The second hold has no counter id, so it must not appear among the subscribed
                // counters.
                holdings = listOf(StockHold().apply { counter_id = "ST/US/AAPL" }, StockHold())
            }
        }
        provider.updateHolds(listOf(summary))

        val deadline = System.currentTimeMillis() + 15_000
        // Trades repeat because the first may land before the subscription is in place. The sleep
        // lets socket threads deliver, and `idleFor` runs what they posted.
        while ((updates == 0 || dataChanged == 0) && System.currentTimeMillis() < deadline) {
            Market.trade(Market.get("ST/US/AAPL"), BigDecimal("201.50"), 10)
            Thread.sleep(200)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
        provider.unregister()
        // Drains pushes already on their way before taking `updatesBefore`.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val updatesBefore = updates
        repeat(5) {
            Market.trade(Market.get("ST/US/AAPL"), BigDecimal("202.00"), 10)
            Thread.sleep(200)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
        // Closes the quote socket so it pushes nothing into later tests.
        WSQuoteManager.getInstance().closeConnect()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(setOf("ST/US/AAPL"), provider.getSubQuoteList())
        assertTrue(dataChanged > 0)
        assertTrue(updates > 0)
        assertEquals(updatesBefore, updates)
    }
}
