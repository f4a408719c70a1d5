package com.melritec.android.mdmarket.export.router

import android.content.Context

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * ARouter provider for number formatting and option metrics.
 */
interface MarketCalculateService:IProvider{
    fun convertValue(a: Double): Double

    fun formatFloatValue(context: Context, value: Float?): String

    fun formatVolume(context: Context, volume: Double, counterId: String): String

    fun formatStringValue(context: Context, value: String?): String

    /**
     * amount may be null, but totalShares may not.
     */
    fun calculateTurnoverRate(amount: String?, totalShares: String, counterId: String): String

    /**
     * Delta, theta and rho take the same arguments, with isCall first.
     */
    fun calculateDelta(isCall: Boolean, p1: Float, s0: Float, p3: Int, r: Float, q: Float): Float

    fun calculateTheta(isCall: Boolean, p1: Float, s0: Float, p3: Int, r: Float, q: Float): Float

    fun calculateRho(isCall: Boolean, p1: Float, s0: Float, p3: Int, r: Float, q: Float): Float

    fun calculatePremium(p0: Float, p1: Float, stockPrice: Float, isCall: Boolean): Float

    fun calculateGamma(p0: Float, s0: Float, p2: Int, r: Float, q: Float): Float

    /**
     * Takes isCall because the result depends on the option side, with the same stock and strike
     * prices.
     */
    fun calculateIntrinsicValue(isCall: Boolean, stockPrice: Float, strokePrice: Float): Float

    fun calculateTimeValue(lastDone: Float, intrinsicPrice: Float): Float

    fun calculateVega(p0: Float, s0: Float, p2: Int, r: Float, q: Float): Float
}
