/*
 * Declares an ARouter provider of market number formatting and option math. It covers value and
 * volume formatting, turnover rate, option Greeks, premium, intrinsic value and time value.
 * Formatting methods take a Context, and volume and turnover also take a counterId.
 */
package com.melritec.android.mdmarket.export.router

import android.content.Context

import com.alibaba.android.arouter.facade.template.IProvider

interface MarketCalculateService:IProvider{
    fun convertValue(percent: Double): Double

    fun formatFloatValue(context: Context, value: Float?): String

    fun formatVolume(context: Context, volume: Double, counterId: String): String

    fun formatStringValue(context: Context, value: String?): String

    fun calculateTurnoverRate(amount: String?, totalShares: String, counterId: String): String

    /**
     * Delta, theta and rho share one parameter set: the call flag, strike, spot, days, r and
     * volatility. Gamma and vega take the same set without the call flag.
     */
    fun calculateDelta(isCall: Boolean, strike: Float, spot: Float, days: Int, r: Float, volatility: Float): Float

    fun calculateTheta(isCall: Boolean, strike: Float, spot: Float, days: Int, r: Float, volatility: Float): Float

    fun calculateRho(isCall: Boolean, strike: Float, spot: Float, days: Int, r: Float, volatility: Float): Float

    /**
     * Note the argument order: option price first, then strike, then stock price.
     */
    fun calculatePremium(optionPrice: Float, strike: Float, stockPrice: Float, isCall: Boolean): Float

    fun calculateGamma(strike: Float, spot: Float, days: Int, r: Float, volatility: Float): Float

    fun calculateIntrinsicValue(isCall: Boolean, stockPrice: Float, strokePrice: Float): Float

    fun calculateTimeValue(lastDone: Float, intrinsicPrice: Float): Float

    fun calculateVega(strike: Float, spot: Float, days: Int, r: Float, volatility: Float): Float
}
