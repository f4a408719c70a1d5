package tf

/** Posted when a market's holdings card of the fund distribution is expanded or collapsed. */
class StockHoldExpandEvent
