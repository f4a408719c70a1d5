/*
 * Shows one counter's grid orders: both factories store only the counter id in the arguments, and
 * the view reads it back when it is created.
 */
package com.melritec.mdtrade.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.melritec.android.mdtrade.export.entity.GridOrder
import com.melritec.mdtrade.widget.strategy.StockDetailGridOrderView

/** The ticket's grid strategy part: the counter's grid orders with their actions. */
class DealStrategyGirdStockFragment : Fragment() {
    companion object {
        private const val COUNTER_ID = "counter_id"

        fun fromGridOrder(order: GridOrder): DealStrategyGirdStockFragment = fromCounterId(order.counter_id)

        fun fromCounterId(counterId: String?): DealStrategyGirdStockFragment =
            DealStrategyGirdStockFragment().apply { arguments = Bundle().apply { putString(COUNTER_ID, counterId) } }
    }

    /**
     * The view is built in code with no layout; a fragment made without a factory binds a null
     * counter, and the bind is given an empty callback.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        StockDetailGridOrderView(inflater.context).apply { bindCounter(arguments?.getString(COUNTER_ID)) {} }
}
