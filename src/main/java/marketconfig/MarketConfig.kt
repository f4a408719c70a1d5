package marketconfig

/** What a market page tells the sections it shows: the market whose page it is. */
class MarketConfig(val currentMarket: String)
