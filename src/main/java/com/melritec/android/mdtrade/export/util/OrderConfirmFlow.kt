package com.melritec.android.mdtrade.export.util

import androidx.fragment.app.FragmentActivity
import com.melritec.android.mdtrade.export.entity.DealInfoBean
import com.melritec.android.mdtrade.export.entity.Order
import com.melritec.android.mdtrade.export.entity.OrderStockInfo

/**
 * The confirmations an order goes through before it is sent: each step either shows its dialog
 * (whose listener calls ConfirmStepRunner.proceed) or passes straight on; the last step sends the
 * order, and resultCallback gets the outcome.
 */
object OrderConfirmFlow {

    /** One order on its way through the confirmations. */
    class Session(
        val counterId: String?,
        val price: String?,
        val quantity: String,
        val dealType: String,
        val totalPrice: Double?,
        val financingInclude: String?,
        val currencyBalance: Double,
        val orderAction: Int,
        val forceOnlyRth: String?,
        val dealInfoBean: DealInfoBean,
        val orderStockInfo: OrderStockInfo?,
        val tradeStatus: Int?,
        val tradeStatusTrade: Int?,
        val subStatus: Int?,
        val tradeSubStatus: Int?,
        val latency: Boolean?,
        val activity: FragmentActivity,
        val showDoubleCheck: Boolean,
        val commission: String?,
        val platform: String?,
        val third: String?,
        /** sent without the result toast and sound on failure (one-tap orders) */
        val silent: Boolean,
        val isIntraday: Boolean?,
        val isClose: Boolean?,
        val resultCallback: ((success: Boolean?, order: Order?, traceId: String?, submitEnum: Int?) -> Unit)?
    )

    /** One confirmation. */
    fun interface Step {
        fun run(session: Session, runner: ConfirmStepRunner)
    }

    /** Runs the session through the steps, in order. */
    fun start(session: Session, steps: List<Step>) {
        val runner = ConfirmStepRunner(steps)
        runner.proceed(session, runner)
    }
}
