package ipoevent

/** The IPO subscription state of the counter on the detail page: started, subscribed, open for subscription. */
class IpoDataInfoEvent(
    private val started: Boolean,
    private val subscribed: Boolean,
    private val subscribable: Boolean
) {
    fun isStarted() = started
    fun isSubscribed() = subscribed
    fun canSubscribe() = subscribable
}
