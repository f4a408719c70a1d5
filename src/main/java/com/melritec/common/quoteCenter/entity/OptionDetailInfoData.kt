package com.melritec.common.quoteCenter.entity

import com.melritec.common.global.entity.StatusDesc

/** An option's detail quote as the server's JSON gives it (QuoteMapper turns it into the quote message). */
open class OptionDetailInfoData {
    var counter_id: String? = null
    var trade_status: Int? = null
    /** Time of the quote, in seconds. */
    var timestamp: Long? = null
    var last_done: String? = null
    var open: String? = null
    var high: String? = null
    var low: String? = null
    var prev_close: String? = null
    var amount: Long? = null
    var balance: String? = null
    var day_to_expire: Long? = null
    var strike_price: String? = null
    var expire_date: String? = null
    var open_interest: Long? = null
    var contract_multiplier: String? = null
    var contract_type: String? = null
    var contract_size: String? = null
    var implied_volatility: String? = null
    var bid_depths: List<Depth>? = null
    var ask_depths: List<Depth>? = null
    var tpl: Int? = null
    var stock_name: String? = null
    var direction: String? = null
    var sub_status: Int? = null
    var sub_market: String? = null
    var tags: List<Any>? = null
    var underlying_counter_id: String? = null
    var historical_volatility: String? = null
    var exchange: String? = null
    var stock_derivatives: List<Any>? = null
    var status_desc: StatusDesc? = null
}

/** The same, with the quote of the extended session. */
class OptionDetailInfoDataV2 : OptionDetailInfoData() {
    var extend_quote: ExtendQuote? = null
}

/** An extended session's quote of an option. */
class ExtendQuote {
    var last_done: String? = null
    var prev_close: String? = null
    var high: String? = null
    var low: String? = null
    var amount: Long? = null
    var balance: String? = null
    var timestamp: Long? = null
    var iv: String? = null
    var trade_session: Int? = null
}

/** One level of an option's order book. */
class Depth {
    var price_level: Long? = null
    var price: String? = null
    var count: Long? = null
    var volume: Long? = null
}
