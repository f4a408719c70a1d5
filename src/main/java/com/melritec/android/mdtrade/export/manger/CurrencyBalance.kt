package com.melritec.android.mdtrade.export.manger

/**
 * The account's money and positions as the order ticket reads them.
 */
object CurrencyBalance {

    /** The quantity held of the counter (negative: short); 0 when none. */
    @JvmStatic
    fun getPositionQuantity(counterId: String?): Double = PositionManager.getHoldQuantity(counterId)
}
