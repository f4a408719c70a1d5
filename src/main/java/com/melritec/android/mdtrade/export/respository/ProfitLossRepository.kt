package com.melritec.android.mdtrade.export.respository

/** An option ticket's repository that follows the option's greeks (none of the build's does yet). */
interface ProfitLossRepository {
    fun subscribeGreeks(counterId: String?, listener: OnChangeListener)

    interface OnChangeListener {
        fun onChange(delta: Float?, theta: Float?)
    }
}
