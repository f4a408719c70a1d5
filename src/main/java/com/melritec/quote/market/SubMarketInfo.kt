package com.melritec.quote.market

/**
 * One sub-market as the quote server describes it (a board of a market, e.g. HK GEM or US OTC):
 * its key and whether brokers (the broker queue) are shown for it.
 */
class SubMarketInfo {
    var subMarket: String? = null
    var hasBroker: Boolean = false
    /** The member's quotes of this sub-market were taken over by another device. */
    var kickedOff: Boolean = false
}
