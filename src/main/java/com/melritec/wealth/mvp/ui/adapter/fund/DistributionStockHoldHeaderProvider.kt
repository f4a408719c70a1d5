/*
 * Binds the per-market stock holdings header row in the fund distribution list: an overview view
 * that can expand or collapse, and a sortable column header that shows only while expanded. Column
 * widths come from ColumnWidthHelper and are cached until totalWidth changes. The expand state is
 * stored per market key in ColumnWidthHelper, and a tap flips it and posts StockHoldExpandEvent
 * instead of redrawing the row here. The sort header's scroll view is attached to syncScrollHelper
 * under the market name, the same key StockItemProvider uses for its rows.
 */
package com.melritec.wealth.mvp.ui.adapter.fund

import android.text.TextUtils
import android.view.View

import androidx.fragment.app.FragmentManager

import com.chad.library.adapter.base.BaseViewHolder
import com.melritec.android.libui.view.DividerView
import com.melritec.common.tracker.LbTrackerManager
import com.melritec.core.uitls.CollectionUtils2
import com.melritec.wealth.R
import com.melritec.wealth.mvp.model.entity.FundDistributionBean
import com.melritec.wealth.mvp.ui.adapter.FundDistributionAdapter
import com.melritec.wealth.mvp.ui.adapter.OnSyncContentScrollListener
import com.melritec.wealth.mvp.widget.StockHoldDistributionOverViewView
import com.melritec.wealth.mvp.widget.StockHoldListSortHeaderView
import com.melritec.wealth.util.ColumnWidthHelper
import com.melritec.wealth.util.ResponseExtras

import org.greenrobot.eventbus.EventBus

import appcontext.AppContextHolder

import skin.support.content.res.SkinCompatResources

import tf.StockHoldExpandEvent

class DistributionStockHoldHeaderProvider(
    val adapter: FundDistributionAdapter,
    val fragmentManager: FragmentManager,
    val shortcutBarShowStatusHolder: HashMap<String, String> // market:counter_id
) : BaseFundDistributionProvider<FundDistributionBean, BaseViewHolder>() {

    /**
     * Starts at -1, so it differs from any real totalWidth and the first read of sizePairInternal
     * always computes.
     */
    private var lastWidth = -1

    private val columnCount: Int by lazy { ColumnWidthHelper.getColumnCount(false) }

    private var sizePair = Triple(0, 0, 0) // stockNameWidth ，normalWidth ，visibleCount

    private val sizePairInternal: Triple<Int, Int, Int>
        get() {
            // The widths are recomputed, and a tracking event is sent, only when totalWidth has
            // changed since the last calculation. Repeated binds at the same width reuse the
            // cached Triple.
            if (lastWidth != totalWidth) {
                ColumnWidthHelper.apply {
                    val paris = calculate(totalWidth, baseWidth, columnCount)
                    LbTrackerManager.trackEvent(
                        "10",
                        "0",
                        "t:$totalWidth,n:${paris.first},e:${paris.second},c:${paris.third}"
                    )
                    sizePair = paris
                    lastWidth = totalWidth
                }
            }
            return sizePair
        }

    override fun layout(): Int = R.layout.wealth_provider_distribution_stock_hold_header

    /**
     * This number is what the adapter uses to pick this provider, so it must stay distinct from
     * the other providers' numbers, such as 0 in StockItemProvider.
     */
    override fun viewType(): Int = 3

    override fun convert(helper: BaseViewHolder, data: FundDistributionBean?, position: Int) {

        // A bean with no stockSummary, or a summary with a null or empty market, leaves the
        // recycled row as it is.
        data ?: return

        val summary = data.stockSummary ?: return

        val market = summary.market

        if (market == null || TextUtils.isEmpty(market)) {
            return
        }

        val header: StockHoldDistributionOverViewView =
            helper.getView(R.id.wealth_stock_hold_header)

        val sortHeader: StockHoldListSortHeaderView = helper.getView(R.id.wealth_stock_sort_header)

        val divider: DividerView = helper.getView(R.id.dash_divider)

        sortHeader.setDirectionWithModule("stock_hold")

        sortHeader.setColumnWidth(sizePairInternal.first, sizePairInternal.second)

        sortHeader.setOnDirectionClickListener(
            DirectionClickListener(summary, this)
        )

        val expandKey = ColumnWidthHelper.getExpandKey(market = market)
        // The header counts as expanded only if the stored state says so and the holding list has
        // items, so an empty market always shows collapsed.
        val isExpand = isExpandMode(expandKey) && !CollectionUtils2.isEmpty(summary.stockHoldList)

        header.setData(market, summary.stockHoldList, fragmentManager, isExpand)

        // This must run after isExpand is known, because on collapse it hides the arrow and
        // removes the scroll listener.
        setScrollListener(helper, sortHeader, market, isExpand)

        if (isExpand) {
            sortHeader.visibility = View.VISIBLE

            divider.visibility = View.VISIBLE

        } else {
            sortHeader.visibility = View.GONE
            divider.visibility = View.GONE
        }

        divider.setBgColor(SkinCompatResources.getColor(AppContextHolder.getContext(), R.color.line_color))


        // 如果已经展开，自动滚动
        if (sortHeader.visibility == View.VISIBLE && position == 0) {
            ResponseExtras.autoScrollHorizontal(sortHeader.scrollView)
        }

        // Passing isExpand and then flipping it means one tap stores the opposite state. Redrawing
        // depends on whoever handles the posted event.
        header.setExpandListener(isExpand) {
            ColumnWidthHelper.setExpandState(expandKey, !isExpand)
            EventBus.getDefault().post(StockHoldExpandEvent())
        }
    }

    /**
     * 给 行情list设置滚动
     */
    private fun setScrollListener(
        helper: BaseViewHolder,
        stockHoldListSortHeaderView: StockHoldListSortHeaderView,
        market: String,
        isExpand: Boolean
    ) {
        // The scroll view is attached even when collapsed, so the market keeps its place in the
        // shared scroll group. Only the listener depends on the expand state.
        val syncScrollManager = syncScrollHelper?.attach(
            market,
            stockHoldListSortHeaderView.scrollView
        )
        val viewById: View = helper.getView(R.id.iv_arrow_right)
        if (!isExpand) {
            viewById.visibility = View.GONE
            syncScrollManager?.setListener(null)
            return
        }

        val normalWidth = sizePairInternal.third
        val columnCount = stockHoldListSortHeaderView.columnCount

        // The value named normalWidth here is the visible column count (the third item). For
        // example, with 8 columns, 5 visible and a column width of 100, scrolling is on and
        // maxScrollX is (8 - 5) * 100 - 10 = 290.
        val scrollEnable = columnCount > normalWidth
        val maxScrollX: Int =
            (columnCount - normalWidth) * sizePairInternal.second - 10
        stockHoldListSortHeaderView.scrollEnabled = scrollEnable
        updateArrow(
            stockHoldListSortHeaderView,
            viewById,
            stockHoldListSortHeaderView.scrollView.scrollX,
            maxScrollX
        )
        // Only offsets that match this header's own current scrollX update the arrow. When
        // scrolling is off, the listener is cleared so an old one cannot fire.
        syncScrollManager?.setListener(if (scrollEnable) OnSyncContentScrollListener { scrollX ->
            if (scrollX == stockHoldListSortHeaderView.scrollView.scrollX) {
                updateArrow(stockHoldListSortHeaderView, viewById, scrollX, maxScrollX)
            }
        } else null)
    }

    private fun updateArrow(
        stockHoldListSortHeaderView: StockHoldListSortHeaderView,
        ivRight: View,
        scrollX: Int,
        maxScrollX: Int
    ) {
        // With maxScrollX 290, the arrow shows at scrollX 290 and hides at 291 or when scrolling
        // is off. The offset is then always passed to the header's onScroll.
        ivRight.visibility =
            if (stockHoldListSortHeaderView.scrollEnabled && scrollX <= maxScrollX) {
                View.VISIBLE
            } else {
                View.GONE
            }
        stockHoldListSortHeaderView.onScroll(scrollX)
    }
}
