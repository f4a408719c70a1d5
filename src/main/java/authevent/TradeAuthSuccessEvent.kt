package authevent

/** Posted on EventBus when the trade session (trade password) is authenticated. */
class TradeAuthSuccessEvent
