package wsstatus

/**
 * Process-wide state of the trade websocket as the order screens see it: whether orders fall back
 * to HTTP, whether the socket may reconnect after a failed request, and the close-all switch of the
 * quantity popup.
 */
object WsStatusManager {
    @Volatile
    private var tradeWsFallback = false

    @Volatile
    private var reconnectEnabled = true

    @Volatile
    private var optionChecked = false

    /** True while trade requests go over HTTP instead of the trade websocket. */
    fun getTradeWsFallbackStatus(): Boolean = tradeWsFallback

    fun setReconnectEnabled(enabled: Boolean) {
        reconnectEnabled = enabled
    }

    fun isOptionChecked(): Boolean = optionChecked

    fun setOptionChecked(checked: Boolean) {
        optionChecked = checked
    }
}
