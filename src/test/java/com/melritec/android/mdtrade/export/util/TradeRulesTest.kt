package com.melritec.android.mdtrade.export.util

import com.melritec.android.mdtrade.export.entity.BidSize
import com.melritec.android.mdtrade.export.entity.CapitalAccountChannel
import com.melritec.android.mdtrade.export.entity.OrderStockInfo
import com.melritec.common.global.constant.CommonConst
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Price ticks of a counter's band table (the tick of a price, a price stepped down onto the ticks); the sessions an order may trade in. */
@RunWith(RobolectricTestRunner::class)
class TradeRulesTest {

    private val bands = listOf(BidSize("0", "10", "0.01"), BidSize("10", "20", "0.02"))

    @Test
    fun ticksFollowTheBandsAndFloorStepsBelowAnOnTickPrice() {
        // a band holds its upper bound, not its lower one
        assertEquals(0.01, TradeRules.getLotSize("ST/HK/700", 10.0, bands), 1e-9)
        assertEquals(0.02, TradeRules.getLotSize("ST/HK/700", 10.01, bands), 1e-9)
        // outside every band: the first band's tick
        assertEquals(0.01, TradeRules.getLotSize("ST/HK/700", 25.0, bands), 1e-9)

        assertEquals(12.34, TradeRules.floorPrice(12.36, "ST/HK/700", bands), 1e-9)
        assertEquals(12.36, TradeRules.floorPrice(12.37, "ST/HK/700", bands), 1e-9)
        assertEquals(0.0, TradeRules.floorPrice(0.01, "ST/HK/700", bands), 1e-9)
    }

    /** The channel's sessions for the order type decide alone (an empty list: none); without them, overnight is for limit orders only. */
    @Test
    fun theChannelsSessionsDecideOverTheCountersOwnFlags() {
        val info = OrderStockInfo().apply { isSupportRth = true; isSupport_overnight = true }
        assertTrue(TradeRules.supportsOvernight(info, "LO"))
        assertFalse(TradeRules.supportsOvernight(info, "MO"))

        info.channel_infos = CapitalAccountChannel().apply {
            order_type_sessions = mapOf("LO" to listOf(CommonConst.SESSION_NORMAL), "MO" to listOf(CommonConst.SESSION_OVERNIGHT),
                "ELO" to emptyList())
        }
        assertFalse(TradeRules.supportsOvernight(info, "LO"))
        assertTrue(TradeRules.supportsOvernight(info, "MO"))
        assertTrue(TradeRules.supportsRegularHours(info, "LO"))
        assertFalse(TradeRules.supportsRegularHours(info, "ELO"))
    }
}
