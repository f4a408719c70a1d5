package mapping

import com.melritec.common.manager.CurrencyManager

object MarketCodeMapper {
    /** The currency a market trades in; "ALL" (and a market it does not know) the app's display currency. */
    @JvmStatic
    fun toCurrency(market: String): String? = when (market.uppercase()) {
        "US" -> "USD"
        "HK" -> "HKD"
        "SG" -> "SGD"
        "CN", "SH", "SZ" -> "CNY"
        else -> CurrencyManager.getInstance().defaultCurrency?.currency
    }
}
