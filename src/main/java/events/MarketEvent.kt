package events

/** Posted on EventBus when the market data must be reloaded (after a sign-in or sign-out); type names what changed. */
class MarketEvent(@JvmField val type: String)
