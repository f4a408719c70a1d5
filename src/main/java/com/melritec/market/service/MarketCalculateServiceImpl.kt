package com.melritec.market.service

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.melritec.android.mdmarket.export.router.MarketCalculateService
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.sqrt

/**
 * Option metrics for the trade and quote screens, by Black-Scholes: the greeks take the strike,
 * the underlying's price, the days to expiry, the risk-free rate and the implied volatility.
 */
@Route(path = "/market/calculate/service")
class MarketCalculateServiceImpl : MarketCalculateService {

    override fun init(context: Context?) {
    }

    /** A percentage as a fraction: 5 gives 0.05. */
    override fun convertValue(percent: Double): Double = percent / 100

    override fun formatFloatValue(context: Context, value: Float?): String {
        if (value == null || value.isNaN() || value.isInfinite()) {
            return PLACEHOLDER
        }
        return String.format(Locale.US, "%.4f", value)
    }

    /** Shares with K, M and B units above a thousand: 1234567 gives 1.23M. */
    override fun formatVolume(context: Context, volume: Double, counterId: String): String {
        val abs = Math.abs(volume)
        return when {
            abs >= 1e9 -> String.format(Locale.US, "%.2fB", volume / 1e9)
            abs >= 1e6 -> String.format(Locale.US, "%.2fM", volume / 1e6)
            abs >= 1e3 -> String.format(Locale.US, "%.2fK", volume / 1e3)
            else -> BigDecimal(volume).setScale(0, RoundingMode.HALF_UP).toPlainString()
        }
    }

    override fun formatStringValue(context: Context, value: String?): String =
        if (value.isNullOrBlank()) PLACEHOLDER else value

    /** Traded shares over the shares outstanding, as a percentage with two decimals. */
    override fun calculateTurnoverRate(amount: String?, totalShares: String, counterId: String): String {
        val traded = amount?.toDoubleOrNull()
        val total = totalShares.toDoubleOrNull()
        if (traded == null || total == null || total == 0.0) {
            return PLACEHOLDER
        }
        return String.format(Locale.US, "%.2f%%", traded / total * 100)
    }

    override fun calculateDelta(isCall: Boolean, strike: Float, spot: Float, days: Int, r: Float, volatility: Float): Float {
        val d = d1d2(strike, spot, days, r, volatility) ?: return 0f
        return (if (isCall) cnd(d.first) else cnd(d.first) - 1).toFloat()
    }

    /** The value lost in one calendar day. */
    override fun calculateTheta(isCall: Boolean, strike: Float, spot: Float, days: Int, r: Float, volatility: Float): Float {
        val d = d1d2(strike, spot, days, r, volatility) ?: return 0f
        val t = days / DAYS_PER_YEAR
        val decay = -spot * pdf(d.first) * volatility / (2 * sqrt(t))
        val carry = r * strike * exp(-r * t)
        val theta = if (isCall) decay - carry * cnd(d.second) else decay + carry * cnd(-d.second)
        return (theta / DAYS_PER_YEAR).toFloat()
    }

    /** The change for a one-point (1%) move of the rate. */
    override fun calculateRho(isCall: Boolean, strike: Float, spot: Float, days: Int, r: Float, volatility: Float): Float {
        val d = d1d2(strike, spot, days, r, volatility) ?: return 0f
        val t = days / DAYS_PER_YEAR
        val rho = if (isCall) strike * t * exp(-r * t) * cnd(d.second) else -strike * t * exp(-r * t) * cnd(-d.second)
        return (rho / 100).toFloat()
    }

    /**
     * How far the underlying must move for the holder to break even at the option's price and
     * strike, as a fraction of its price.
     */
    override fun calculatePremium(optionPrice: Float, strike: Float, stockPrice: Float, isCall: Boolean): Float {
        if (stockPrice == 0f) {
            return 0f
        }
        val breakEven = if (isCall) strike + optionPrice else strike - optionPrice
        return (if (isCall) breakEven - stockPrice else stockPrice - breakEven) / stockPrice
    }

    override fun calculateGamma(strike: Float, spot: Float, days: Int, r: Float, volatility: Float): Float {
        val d = d1d2(strike, spot, days, r, volatility) ?: return 0f
        val t = days / DAYS_PER_YEAR
        return (pdf(d.first) / (spot * volatility * sqrt(t))).toFloat()
    }

    override fun calculateIntrinsicValue(isCall: Boolean, stockPrice: Float, strokePrice: Float): Float =
        max(0f, if (isCall) stockPrice - strokePrice else strokePrice - stockPrice)

    override fun calculateTimeValue(lastDone: Float, intrinsicPrice: Float): Float = lastDone - intrinsicPrice

    /** The change for a one-point (1%) move of the volatility. */
    override fun calculateVega(strike: Float, spot: Float, days: Int, r: Float, volatility: Float): Float {
        val d = d1d2(strike, spot, days, r, volatility) ?: return 0f
        val t = days / DAYS_PER_YEAR
        return (spot * pdf(d.first) * sqrt(t) / 100).toFloat()
    }

    /** d1 and d2 of strike, spot, days, rate and volatility; null when they give none. */
    private fun d1d2(strike: Float, spot: Float, days: Int, r: Float, sigma: Float): Pair<Double, Double>? {
        if (strike <= 0 || spot <= 0 || days <= 0 || sigma <= 0) {
            return null
        }
        val t = days / DAYS_PER_YEAR
        val d1 = (ln(spot.toDouble() / strike) + (r + sigma * sigma / 2.0) * t) / (sigma * sqrt(t))
        return Pair(d1, d1 - sigma * sqrt(t))
    }

    private fun pdf(x: Double): Double = exp(-x * x / 2) / sqrt(2 * Math.PI)

    /** The standard normal distribution (Abramowitz and Stegun 26.2.17). */
    private fun cnd(x: Double): Double {
        val k = 1.0 / (1.0 + 0.2316419 * Math.abs(x))
        val poly = k * (0.319381530 + k * (-0.356563782 + k * (1.781477937 + k * (-1.821255978 + k * 1.330274429))))
        val tail = pdf(x) * poly
        return if (x >= 0) 1 - tail else tail
    }

    companion object {
        private const val PLACEHOLDER = "--"
        private const val DAYS_PER_YEAR = 365.0
    }
}
