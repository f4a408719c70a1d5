/*
 * No-argument callback tied to one operation item: invoking it replays the view's function-click
 * handling for that item, with the item binding's root as the clicked view.
 */
package com.melritec.market.mvp.ui.widget.stockDetail

import com.melritec.common.global.entity.StockDetailOperationItemBean
import com.melritec.market.databinding.ItemStockDetailOperationBinding

internal class ItemRefreshAction(private val view: StockDetailOperationView,
                        private val binding: ItemStockDetailOperationBinding,
                        private val item: StockDetailOperationItemBean): Function0<Unit> {
    override fun invoke() {
        view.handleFunctionClick(binding.root, item)
    }
}
