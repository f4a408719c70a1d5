package marketcolor

import com.melritec.wealth.R

/** A market's colour, for its code shown in place of its name. */
object MarketColors {
    @JvmStatic
    fun getColorRes(market: String?): Int = when (market) {
        "US", "USOTC" -> R.color.wealth_market_us
        "HK" -> R.color.wealth_market_hk
        "SH", "SZ", "CN" -> R.color.wealth_market_cn
        else -> R.color.wealth_market_other
    }
}
