/*
 * Builds a take-profit / stop-loss sell order for a holding. The constructor stores the counter
 * and held quantity as fragment arguments. onViewCreated checks the typed quantity and prices when
 * confirm is tapped. submit then hands a DealInfoBean to BidSizeCalculator.showOrderConfirm, and
 * the dialog closes only after a successful send.
 */
package com.melritec.mdtrade.dialogs

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.melritec.android.mdtrade.export.entity.DealInfoBean
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.mdtrade.utils.BidSizeCalculator
import com.melritec.trade.R
import java.math.BigDecimal

/**
 * A holding's take-profit / stop-loss: one sell order of (at most) the held quantity, at market
 * when the price reaches the take-profit price (above) or the stop-loss price (below); either may
 * be left empty. It goes through the order confirmation (check sheet, trade token, send).
 */
class DealProfitLossDialog() : DialogFragment() {

    /**
     * The inputs are kept in arguments, not fields, so they survive when the system recreates the
     * fragment through the no-argument constructor.
     */
    constructor(activity: Activity?, counterId: String?, defaultQuantity: String?) : this() {
        arguments = Bundle().apply {
            putString(ARG_COUNTER_ID, counterId)
            putString(ARG_QUANTITY, defaultQuantity)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.trade_dialog_deal_profit_loss, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val counterId = arguments?.getString(ARG_COUNTER_ID)
        val held = arguments?.getString(ARG_QUANTITY)
        view.findViewById<TextView>(R.id.tv_pl_counter).text = QuoteCenterUtils.getCode(counterId)
        val quantity = view.findViewById<EditText>(R.id.et_pl_quantity)
        quantity.setText(held)
        val profit = view.findViewById<EditText>(R.id.et_pl_profit_price)
        val loss = view.findViewById<EditText>(R.id.et_pl_loss_price)
        val error = view.findViewById<TextView>(R.id.tv_pl_error)
        view.findViewById<View>(R.id.btn_pl_confirm).setOnClickListener {
            val qty = quantity.text.toString().toBigDecimalOrNull()
            val profitPrice = profit.text.toString().trim().ifEmpty { null }
            val lossPrice = loss.text.toString().trim().ifEmpty { null }
            // The held quantity caps the input; if it can't be parsed, there is no cap.
            val max = held?.toBigDecimalOrNull()
            val message = when {
                // Example: with 100 held, an input of 150, 0 or "abc" fails here, and an input of
                // 100 passes.
                qty == null || qty.signum() <= 0 || (max != null && qty > max) ->
                    getString(R.string.trade_pl_quantity_error, held.orEmpty())
                profitPrice == null && lossPrice == null -> getString(R.string.trade_pl_price_missing)
                // When both prices are given, take-profit must be above stop-loss: 12 and 10 pass,
                // 10 and 10 fail, and an unparseable price also fails.
                profitPrice != null && lossPrice != null &&
                    (profitPrice.toBigDecimalOrNull()?.let { p -> lossPrice.toBigDecimalOrNull()?.let { p <= it } } ?: true) ->
                    getString(R.string.trade_pl_price_order)
                else -> null
            }
            error.text = message
            error.visibility = if (message == null) View.GONE else View.VISIBLE
            // qty cannot be null here, because the first branch rejects a null quantity.
            if (message == null) submit(counterId, qty!!.toPlainString(), profitPrice, lossPrice)
        }
    }

    private fun submit(counterId: String?, quantity: String, profitPrice: String?, lossPrice: String?) {
        val bean = DealInfoBean().apply {
            this.counterId = counterId
            // Action 2 sells, matching the action passed to showOrderConfirm below; an empty
            // trigger price was turned into null above and is set as null.
            orderAction = 2
            dealType = DEAL_TYPE
            inputQty = quantity
            profit_trigger_price = profitPrice
            loss_trigger_price = lossPrice
        }
        // The callback dismisses only on success and only while the fragment is still attached, so
        // a failed send leaves the inputs in place for another try.
        BidSizeCalculator.showOrderConfirm(counterId, null, quantity, DEAL_TYPE, null, null, 0.0, 2, null, bean,
            null, null, null, null, null, null, requireActivity(), true, null, null, null, false, false, true) { success, _, _, _ ->
            if (success == true && isAdded) dismissAllowingStateLoss()
        }
    }

    companion object {
        private const val ARG_COUNTER_ID = "counterId"
        private const val ARG_QUANTITY = "quantity"

        /** market if touched: sells at market once a trigger price is reached */
        private const val DEAL_TYPE = "MIT"
    }
}
