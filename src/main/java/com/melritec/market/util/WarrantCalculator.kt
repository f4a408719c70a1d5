package com.melritec.market.util

import java.util.Locale
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.min
import kotlin.math.sqrt

/**
 * A warrant's figures against its underlying's price (spot). The ratio is the warrants one share
 * converts from, so price * ratio is the cost of one share's worth. Calls and bull certificates gain
 * when the spot rises, puts and bear certificates when it falls; an inline warrant pays 1 at expiry
 * when the spot ends between its floor and ceiling. A figure that cannot be measured (a zero price)
 * shows "--".
 */
object WarrantCalculator {
    const val CALL = 1
    const val PUT = 2
    const val BULL = 3
    const val BEAR = 4
    const val INLINE = 5

    private const val NONE = "--"

    private fun isBullish(category: Int) = category == CALL || category == BULL

    private fun percent(value: Float) = String.format(Locale.US, "%.2f%%", value * 100)

    private fun times(value: Float) = String.format(Locale.US, "%.2f", value)

    /** Black-Scholes delta of one share's worth: N(d1) for a call, N(d1) - 1 for a put. */
    fun calculateDelta(spot: Float, strike: Float, years: Float, rate: Float, volatility: Float, category: Int): Float {
        if (spot <= 0 || strike <= 0 || years <= 0 || volatility <= 0) return 0f
        val d1 = (ln(spot.toDouble() / strike) + (rate + volatility * volatility / 2.0) * years) / (volatility * sqrt(years.toDouble()))
        val n = normal(d1).toFloat()
        return if (isBullish(category)) n else n - 1
    }

    /** The standard normal distribution function (Abramowitz-Stegun 26.2.17). */
    private fun normal(x: Double): Double {
        val t = 1 / (1 + 0.2316419 * abs(x))
        val poly = t * (0.319381530 + t * (-0.356563782 + t * (1.781477937 + t * (-1.821255978 + t * 1.330274429))))
        val tail = exp(-x * x / 2) / sqrt(2 * Math.PI) * poly
        return if (x >= 0) 1 - tail else tail
    }

    fun formatDelta(delta: Float): String = String.format(Locale.US, "%.3f", delta)

    /** The gearing: the spot over one share's worth of warrants. */
    fun calculateLeverageRatio(spot: Float, price: Float, ratio: Float): String =
        if (price * ratio <= 0) NONE else times(spot / (price * ratio))

    /** The gearing times the delta: how much the warrant moves for a 1% move of the spot, in %. */
    fun calculateEffectiveLeverage(delta: Float, spot: Float, price: Float, ratio: Float): String =
        if (price * ratio <= 0) NONE else times(abs(delta) * spot / (price * ratio))

    /** How far the spot must move to break even at expiry, as a share of the spot. */
    fun calculatePremium(price: Float, ratio: Float, strike: Float, spot: Float, category: Int): String {
        if (spot <= 0) return NONE
        val cost = price * ratio
        return percent(if (isBullish(category)) (strike + cost - spot) / spot else (spot - strike + cost) / spot)
    }

    /** In the money (+) or out of it (-): the spot's distance from the strike, as a share of the strike. */
    fun calculateInOutPrice(spot: Float, strike: Float, category: Int): String {
        if (strike <= 0) return NONE
        return percent(if (isBullish(category)) (spot - strike) / strike else (strike - spot) / strike)
    }

    /** The spot at which the warrant is worth its price at expiry. */
    fun calculateBreakEvenPoint(strike: Float, price: Float, ratio: Float, category: Int): Float =
        if (isBullish(category)) strike + price * ratio else strike - price * ratio

    /** A bull/bear certificate: the spot's distance from the call price, as a share of the spot. */
    fun calcCallToPrice(spot: Float, callPrice: Float): String =
        if (spot <= 0 || callPrice <= 0) NONE else percent(abs(spot - callPrice) / spot)

    /** An inline warrant: its range (ceiling - floor) as a share of the spot. */
    fun formatPremium(ceiling: Float, floor: Float, spot: Float): String =
        if (spot <= 0 || ceiling <= floor) NONE else percent((ceiling - floor) / spot)

    /**
     * An inline warrant: the spot's distance from the nearer bound as a share of the spot, inside the
     * range (+) or outside it (-).
     */
    fun formatInOutLine(spot: Float, ceiling: Float, floor: Float, category: Int): String {
        if (spot <= 0 || ceiling <= floor) return NONE
        val inside = min(ceiling - spot, spot - floor)
        return percent(inside / spot)
    }

    /** An inline warrant: its payout of 1 over its price. */
    fun formatLeverageRatio(price: Float): String = if (price <= 0) NONE else times(1 / price)
}
