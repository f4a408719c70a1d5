package com.melritec.quote.market

/**
 * One sub-market as the quote server describes it (a board of a market, e.g. HK GEM or US OTC):
 * its key and whether brokers (the broker queue) are shown for it.
 */
class SubMarketInfo {
    var subMarket: String? = null
    var hasBroker: Boolean = false
    /** Quotes of the sub-market have pre-market and after-hours sessions. */
    var extendedHours: Boolean = false
    /** Quotes of the sub-market have an overnight session. */
    var overnight: Boolean = false
    /** The stock detail's order book shows the sub-market's depth book (full order book). */
    var depthBook: Boolean = false
    /** The stock detail page offers a manual refresh of the sub-market's quotes (not pushed). */
    var refresh: Boolean = false
    /** The member's quotes of this sub-market were taken over by another device. */
    var kickedOff: Boolean = false
    /** The landscape order book of the sub-market shows only while it trades (assumed key). */
    var tradingOnlyBook: Boolean = false
}
