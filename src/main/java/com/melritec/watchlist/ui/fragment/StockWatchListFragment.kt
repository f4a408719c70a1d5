/*
 * Base class for a group page: a subclass picks the group kind and fills in the empty view, and
 * the rest is shared. onViewCreated sets up the list, the pull-to-refresh and the manager
 * callback, then loads once. onRefreshData reloads the group from the id argument, replaces the
 * adapter's data and subscribes quotes for counters not seen before. Quote pushes are posted to a
 * main-thread handler and patch the matching row in place, and onDestroyView drops pending posts
 * and unsubscribes every recorded counter.
 */
package com.melritec.watchlist.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseViewHolder
import com.melritec.android.mdaccount.export.entity.WatchListHeaderData
import com.melritec.common.base.BaseBindingFragment
import com.melritec.common.global.entity.BaseStock
import com.melritec.common.global.entity.StockGroup
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.quoteCenter.QuoteDataCenter
import com.melritec.common.quoteCenter.subcribe.QuoteSubscriber
import com.melritec.common.router.RouteTable
import com.melritec.core.uitls.NumberFormatUtils
import com.melritec.core.uitls.NumberUtils
import com.melritec.watchlist.R
import com.melritec.watchlist.databinding.WatchlistFragmentStockListBinding
import com.melritec.watchlist.export.manager.WatchListProfileTracker
import com.melritec.watchlist.ui.widget.draw.LayerView
import com.melritec.watchlist.ui.widget.draw.layer.BaseHeaderLayer
import com.melritec.watchlist.utils.WatchListManager
import global.longbridge.libpierui.adapter.BaseBindingAdapter
import lb.quote.gateway.QuoteListOuterClass
import unnamed.removeFromParent
import watchlistcallback.StockListCallBack

/** The kind of group a watchlist page shows. */
enum class WatchListType { TYPE_ALL, TYPE_CUSTOM, TYPE_COLLECT, TYPE_FUND, TYPE_HOLDING, TYPE_OPTION, TYPE_SYSTEM }

/**
 * One watchlist group's page (the group id comes in the "groupId" argument): its stocks in the
 * group's sort order, each row's price and change (drawn by a QuoteHeaderLayer) kept up to date by
 * the quote pushes of the group's counters, pull-to-refresh, and the empty view the kind of group
 * sets up. A tap on a row opens its stock's detail page with the group's counters to swipe through.
 */
abstract class StockWatchListFragment : BaseBindingFragment<WatchlistFragmentStockListBinding>() {

    var currentGroup: StockGroup? = null
        private set

    var listAdapter: BaseBindingAdapter<out ViewDataBinding, BaseStock>? = null
        private set

    /**
     * Reads and writes the binding, so it can only be used while the view exists.
     */
    var isSwipeRefreshEnabled: Boolean
        get() = binding.swipeRefresh.isEnabled
        set(value) {
            binding.swipeRefresh.isEnabled = value
        }

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Every counter id subscribed during this view's life; it decides which counters are new and
     * which to unsubscribe at the end.
     */
    private val subscribed = HashSet<String>()
    /**
     * Set on the first load that finds the group, so the profiling chain started in onViewCreated
     * is ended only once per fragment instance.
     */
    private var loaded = false

    private val stockListCallBack = StockListCallBack { onRefreshData(false, true) }

    private val quoteSubscriber = object : QuoteSubscriber<QuoteListOuterClass.QuoteList> {
        override fun onSubscribe() {}
        override fun onUnSubscribe() {}
        override fun accept(cmdCode: Int) = cmdCode == QuoteDataCenter.CMD_QUOTE_LIST
        override fun onReceiveData(data: QuoteListOuterClass.QuoteList) {
            // Posting to the main looper runs onQuote on the main thread, whichever thread
            // delivers the push.
            mainHandler.post { onQuote(data) }
        }
    }

    abstract fun getWatchListType(): WatchListType

    abstract fun initEmptyView()

    fun getCurrentGroupId(): String? = arguments?.getString("groupId")

    fun updateStockGroup(group: StockGroup?) {
        currentGroup = group
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        WatchlistFragmentStockListBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WatchListProfileTracker.startEventChain(getWatchListType().name, WatchListProfileTracker.START_EVENT_NAME)
        val adapter = createAdapter()
        listAdapter = adapter
        binding.rvStocks.layoutManager = LinearLayoutManager(context)
        binding.rvStocks.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            RouteTable.instance.showStockDetail(position, ArrayList(adapter.data.mapNotNull { it.counter_id })).navigate()
        }
        // The empty view is taken out of the layout first because the adapter hosts it as its
        // empty view, and a view can have only one parent.
        binding.layoutEmpty.removeFromParent()
        adapter.setEmptyView(binding.layoutEmpty)
        initEmptyView()
        binding.swipeRefresh.setOnRefreshListener {
            // The refresh spinner stops only when the manager calls the completion back.
            WatchListManager.instance.refreshStockListData({ binding.swipeRefresh.isRefreshing = false }, false)
        }
        WatchListManager.instance.registerStockListCallBack(viewLifecycleOwner, stockListCallBack)
        onRefreshData(false, true)
    }

    override fun onResume() {
        super.onResume()
        onRefreshData(true, false)
    }

    /** Shows the group's stocks again; a change of stocks also subscribes the new counters' quotes. */
    open fun onRefreshData(resume: Boolean, stockChange: Boolean) {
        if (view == null) return
        updateStockGroup(WatchListManager.instance.getGroupById(getCurrentGroupId()))
        // If no group is found, this returns before touching the list or the profiling, so loaded
        // stays false.
        val stocks = WatchListManager.instance.getStockListByGroup(currentGroup ?: return, false)
        listAdapter?.replaceData(stocks)
        // HashSet.add returns false for ids it already holds, so only new counters pass. Example:
        // with subscribed {A,B} and stocks A, B, C, fresh is [C]; a removed counter stays
        // subscribed until onDestroyView.
        val fresh = stocks.mapNotNull { it.counter_id }.filter { subscribed.add(it) }
        if (fresh.isNotEmpty()) {
            QuoteDataCenter.getInstance().subscribe(fresh, quoteSubscriber)
        }
        if (!loaded) {
            loaded = true
            val type = getWatchListType().name
            WatchListProfileTracker.addChildEvent(type, "list_shown", currentGroup?.name)
            WatchListProfileTracker.stopEventChain(type)
        }
    }

    /** The host's way to put a view under the list (the follow prompt); only the all group has one. */
    open fun setFollowViewCallback(call: (View) -> Unit) {
    }

    /** The row's quote columns: the price and the change, in percent or as an amount (a tap on the change switches it). */
    private var quoteHeaders = listOf(WatchListHeaderData.HEADER_DATA_LASTDONE, WatchListHeaderData.HEADER_DATA_QUOTE_CHANGE)

    private fun switchChangeColumn() {
        // Toggles the second column between percent change and amount; the price column always
        // stays first.
        val change = if (quoteHeaders[1] == WatchListHeaderData.HEADER_DATA_QUOTE_CHANGE) {
            WatchListHeaderData.HEADER_DATA_CHANGE_AMOUNT
        } else {
            WatchListHeaderData.HEADER_DATA_QUOTE_CHANGE
        }
        quoteHeaders = listOf(WatchListHeaderData.HEADER_DATA_LASTDONE, change)
        // A full notifyDataSetChanged rebinds every row, so each row's layer gets the new header
        // list.
        refreshList()
    }

    fun refreshList() {
        listAdapter?.notifyDataSetChanged()
    }

    private fun onQuote(quote: QuoteListOuterClass.QuoteList) {
        val adapter = listAdapter ?: return
        // Finds the first row with the pushed counter; a push for a counter that is no longer
        // listed is dropped.
        val index = adapter.data.indexOfFirst { it.counter_id == quote.counterId }
        if (index < 0) return
        adapter.data[index].apply {
            last_done = quote.lastDone
            // change_rate is getChangeRate scaled by 100, and change is lastDone minus prevClose;
            // both use two decimals, so prices of 10.00 and 10.50 give a change of 0.50.
            change_rate = NumberFormatUtils.getDecimalFormat(2).format(QuoteCenterUtils.getChangeRate(quote.prevClose, quote.lastDone) * 100)
            change = NumberFormatUtils.getDecimalFormat(2).format(NumberUtils.parseDouble(quote.lastDone) - NumberUtils.parseDouble(quote.prevClose))
        }
        adapter.notifyItemChanged(index)
    }

    open fun createAdapter(): BaseBindingAdapter<out ViewDataBinding, BaseStock> =
        object : BaseBindingAdapter<ViewDataBinding, BaseStock>(ArrayList()) {
            override fun getLayoutResId(viewType: Int) = R.layout.watchlist_item_stock

            override fun onBindItem(binding: ViewDataBinding?, item: BaseStock, position: Int, holder: BaseViewHolder) {
                holder.setText(R.id.tv_name, item.name)
                holder.getView<LayerView>(R.id.layer_quote).apply {
                    // Each bind gives the layer the current headers and a scope whose callback
                    // toggles the change column, then redraws it.
                    layer.stock = item
                    layer.headers = quoteHeaders
                    layer.scope = BaseHeaderLayer.Scope { switchChangeColumn() }
                    refresh()
                }
            }
        }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pending quote posts are dropped before unsubscribing, so no queued update runs after the
        // view is gone. subscribed is cleared so a new view subscribes everything again.
        mainHandler.removeCallbacksAndMessages(null)
        QuoteDataCenter.getInstance().unsubscribe(subscribed.toList(), quoteSubscriber)
        subscribed.clear()
    }
}
