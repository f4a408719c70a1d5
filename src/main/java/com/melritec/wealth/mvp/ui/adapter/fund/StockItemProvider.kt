/*
 * Binds one stock holding row per market in the fund distribution list, using column widths from
 * ColumnWidthHelper and attaching the row's horizontal scroll view to syncScrollHelper under the
 * market name. shortcutBarShowStatusHolder maps each market to the one counter whose shortcut bar
 * is open, and the toggle and merge callbacks update that map and ask the adapter to refresh.
 */
package com.melritec.wealth.mvp.ui.adapter.fund

import android.text.TextUtils

import androidx.fragment.app.FragmentManager

import com.chad.library.adapter.base.BaseViewHolder
import com.melritec.common.kotlin.extends_.dp
import com.melritec.core.uitls.CollectionUtils2
import com.melritec.wealth.R
import com.melritec.wealth.mvp.model.entity.FundDistributionBean
import com.melritec.wealth.mvp.ui.adapter.FundDistributionAdapter
import com.melritec.wealth.mvp.widget.StockHoldItemView
import com.melritec.wealth.util.ColumnWidthHelper

class StockItemProvider(
    val adapter: FundDistributionAdapter,
    val fragmentManager: FragmentManager,
    val shortcutBarShowStatusHolder: HashMap<String, String>  // market:counter_id
) :
    BaseFundDistributionProvider<FundDistributionBean, BaseViewHolder>() {

    private val columnCount: Int by lazy { ColumnWidthHelper.getColumnCount(false) }

    override fun layout(): Int = R.layout.wealth_item_fund_distribution_stock

    override fun viewType(): Int = 0

    private fun getShortCutBarShowStatus(
        market: String,
        counterKey: String?,
        isDummy: Boolean?
    ): Boolean {
        // True only when the holding is not a dummy, both keys are non-empty, and the map entry
        // for this market equals counterKey. This keeps at most one open bar per market.
        return if (isDummy == true || TextUtils.isEmpty(counterKey)) {
            false
        } else if (TextUtils.isEmpty(market)) {
            false
        } else shortcutBarShowStatusHolder[market] == counterKey
    }

    private fun clearShortCutBarStatus(market: String) {
        // Removes this market's entry so that no row in that market shows its shortcut bar after
        // the refresh.
        if (CollectionUtils2.isEmpty(shortcutBarShowStatusHolder) || TextUtils.isEmpty(market)) {
            return
        } else
            shortcutBarShowStatusHolder.remove(market)
    }

    override fun convert(helper: BaseViewHolder, data: FundDistributionBean?, position: Int) {

        data ?: return

        val stock = data.stock ?: return

        val market = stock.market ?: return

        // Rows without a stockHold are left unbound. Unlike the header provider, widths here are
        // recalculated on every bind.
        if (stock.stockHold != null) {

            val stockHoldItemView: StockHoldItemView = helper.getView(R.id.wealth_stock_hold_item_view)

            val pair = ColumnWidthHelper.calculate(totalWidth, ColumnWidthHelper.baseWidth, columnCount)
            stockHoldItemView.setColumnWidth(pair.first, pair.second)
            stockHoldItemView.isWealth = true

            stockHoldItemView.setData(
                stock.stockHold,
                getShortCutBarShowStatus(
                    market,
                    stock.stockHold!!.counterKey,
                    stock.stockHold!!.uiSortData?.isDummy
                )
            )

            // The old entry is always removed, and the new counter is stored only when it opens.
            // If market→A is stored and B opens, B replaces A, a refresh is requested and false is
            // returned. If A closes, the entry is dropped and true is returned.
            stockHoldItemView.onToggleChangePreListener = { counterId, newStatus ->
                val currentCounter =
                    shortcutBarShowStatusHolder.remove(market)
                val shouldSame = currentCounter == counterId
                if (newStatus)
                    shortcutBarShowStatusHolder[market] = counterId
                if (!shouldSame && !currentCounter.isNullOrBlank()) {
                    adapter.requestRefresh()
                    false
                } else true
            }

            stockHoldItemView.onMergeStatusChangeListener = {
                clearShortCutBarStatus(market)
                adapter.requestRefresh()
            }
            // Rows and the header join the same market key, so horizontal scrolling stays in sync
            // across that market.
            syncScrollHelper?.attach(
                market,
                stockHoldItemView.getHorizontalScrollView()
            )
            stockHoldItemView.setPadding(4f.dp(), 0, 16f.dp(), 0)
        }
    }
}
