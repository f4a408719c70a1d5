package com.melritec.wealth.mvp.ui.adapter

import androidx.fragment.app.FragmentManager
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.MultipleItemRvAdapter
import com.melritec.wealth.mvp.model.entity.FundDistributionBean
import com.melritec.wealth.mvp.ui.adapter.fund.BaseFundDistributionProvider
import com.melritec.wealth.mvp.ui.adapter.fund.DistributionStockHoldHeaderProvider
import com.melritec.wealth.mvp.ui.adapter.fund.StockItemProvider
import com.melritec.wealth.mvp.ui.adapter.fund.UTItemProvider
import com.melritec.wealth.util.SyncScrollHelper

/**
 * The fund distribution list (PortfolioDistributionFragment): per market a holdings header and its
 * holds' rows, their figure columns scrolled together, and the funds' card (UTItemProvider); at most one row a market has its shortcut
 * bar open. requestRefresh has the page build the rows again.
 */
class FundDistributionAdapter(fragmentManager: FragmentManager, private val refresh: () -> Unit) :
    MultipleItemRvAdapter<FundDistributionBean, BaseViewHolder>(null) {
    private val shortcutBarShowStatusHolder = HashMap<String, String>()
    private val syncScrollHelper = SyncScrollHelper()
    private val providers: List<BaseFundDistributionProvider<FundDistributionBean, BaseViewHolder>> = listOf(
        DistributionStockHoldHeaderProvider(this, fragmentManager, shortcutBarShowStatusHolder),
        StockItemProvider(this, fragmentManager, shortcutBarShowStatusHolder),
        UTItemProvider()
    )

    init {
        finishInitialize()
    }

    override fun getViewType(t: FundDistributionBean) = t.type

    override fun registerItemProvider() = providers.forEach {
        it.syncScrollHelper = syncScrollHelper
        mProviderDelegate.registerProvider(it)
    }

    /** The list's width, from which the providers size their columns. */
    fun setTotalWidth(width: Int) = providers.forEach { it.totalWidth = width }

    fun requestRefresh() = refresh()
}
