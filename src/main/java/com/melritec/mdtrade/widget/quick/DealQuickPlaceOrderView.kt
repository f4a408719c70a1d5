/*
 * Uses the base place-order view with a quick-ticket layout and adds a red dot driven by the view
 * model's red point amount. observeViewModel first lets the base class register its observers,
 * then adds one for the amount on the same lifecycle owner.
 */
package com.melritec.mdtrade.widget.quick

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.melritec.android.mdtrade.export.viewmodel.StockDealViewModel
import com.melritec.common.kotlin.extends_.bindView
import com.melritec.mdtrade.widget.normal.DealPlaceOrderView
import com.melritec.trade.R
import java.math.BigDecimal
import unnamed.gone
import unnamed.visible

class DealQuickPlaceOrderView(context: Context, attrs: AttributeSet?) :
    DealPlaceOrderView(context, attrs) {
    private val ivRedPoint: ImageView by bindView(R.id.iv_red_point)

    private fun updateRedPoint() {
        val model = iDealStockInterface?.getDealViewModel()
        // A null amount leaves the dot unchanged; zero or a negative amount hides it, and only a
        // positive amount shows it.
        model?.getRedPointAmount()?.value?.let {
            if (it > BigDecimal.ZERO) {
                ivRedPoint.visible()
            } else {
                ivRedPoint.gone()
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.market_deal_quick_place_order
    }

    override fun observeViewModel(viewModel: StockDealViewModel?, lifecycleOwner: LifecycleOwner) {
        super.observeViewModel(viewModel, lifecycleOwner)
        // Each emission re-reads the amount through the ticket's view model rather than using the
        // emitted value.
        viewModel?.getRedPointAmount()?.observe(lifecycleOwner, Observer {
            updateRedPoint()
        })
    }
}
