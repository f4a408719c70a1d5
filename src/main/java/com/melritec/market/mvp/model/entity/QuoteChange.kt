package com.melritec.market.mvp.model.entity

/**
 * An unusual change of a security the server reports (an alert): the security, the kind of alert
 * (alert_type, alert_name), when it happened (alert_time, milliseconds), its mood (emotion: 1 up,
 * 2 down), the values it names; pushed is set on a change that came by push since the list was
 * last refreshed.
 */
data class QuoteChange(
    var counter_id: String? = null,
    var name: String? = null,
    var alert_type: Int = 0,
    var alert_name: String? = null,
    var alert_time: Long = 0,
    var emotion: Int = 0,
    var id: String? = null,
    var desc: String? = null,
    var change_values: Array<String>? = null,
    var pushed: Boolean = false,
)
