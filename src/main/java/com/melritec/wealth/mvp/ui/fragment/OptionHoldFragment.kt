/*
 * Shows the portfolio's option holds in a StockHoldAdapter list. It watches the portfolio while
 * the view exists and refills the adapter with the holds flagged isOptions on each change.
 */
package com.melritec.wealth.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melritec.common.dataCenter.base.DataCenterBase
import com.melritec.core.uitls.DensityUtils
import com.melritec.wealth.mvp.ui.adapter.StockHoldAdapter
import com.melritec.wealth.service.wealthdata.WealthDataManager
import com.melritec.wealth.util.ColumnWidthHelper
import com.melritec.wealth.util.SyncScrollManager

/** The holdings pager's Option page (StockHoldFragmentAdapter.setOption; not in the first commit): the option holds' rows. */
class OptionHoldFragment : Fragment(), DataCenterBase.DataChangeListener {
    /**
     * Outlives the view, so a recreated view gets the same adapter back.
     */
    private val holdAdapter = StockHoldAdapter(SyncScrollManager(), null).apply { setModuleName("option_hold") }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            // Same widths as the market holdings page: 120 dp and ColumnWidthHelper.baseWidth go
            // to the adapter.
            holdAdapter.setTotalWidth(DensityUtils.dp(120f), ColumnWidthHelper.baseWidth)
            adapter = holdAdapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WealthDataManager.getInstance().addWatcher(this)
        // Fills the list at once with the current holds, instead of waiting for the first change.
        onDataUpdate(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        WealthDataManager.getInstance().removeWatcher(this)
    }

    /**
     * Replaces the whole list each time; with no option holds the list is empty.
     */
    override fun onDataUpdate(meta: Boolean) = holdAdapter.setNewData(WealthDataManager.getInstance().stockHolds.filter { it.isOptions })

    companion object {
        fun createFragment() = OptionHoldFragment()
    }
}
