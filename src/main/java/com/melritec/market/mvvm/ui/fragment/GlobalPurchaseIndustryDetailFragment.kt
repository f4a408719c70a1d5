/*
 * Shows one market's global industry ranking, either as a heat map or as a sorted list, with two
 * popups that pick the ranking kind and how many entries to show. initParams reads the arguments
 * set by newInstance, and initDataBinding builds the popups. Each time the fragment becomes
 * visible, loadData fetches the market's industry chart through CacheRequestHelper. Results are
 * kept in dataList, which updateListView reads to choose between the heat map, the list and the
 * empty view; a popup choice redraws from dataList without a new request. type and rankNum are
 * shared state: both popups write them and every redraw reads them.
 */
package com.melritec.market.mvvm.ui.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melritec.android.mdmarket.export.router.MarketConfigureService
import com.melritec.common.base.MBaseFragment
import com.melritec.common.global.entity.FPageResult
import com.melritec.common.global.entity.PopupListItemBean
import com.melritec.common.kotlin.extends_.dp
import com.melritec.common.uiLib.listener.RecyclerItemClickListener
import com.melritec.core.cache.CacheRequestHelper
import com.melritec.core.concurrent.ThreadUtils
import com.melritec.core.multilingual.LanguageUtils
import com.melritec.core.network.ApiCall
import com.melritec.core.uitls.CollectionUtils
import com.melritec.core.uitls.DensityUtils
import com.melritec.core.uitls.NumberUtils
import com.melritec.core.uitls.StringUtils
import com.melritec.market.R
import com.melritec.market.api.MarketApi
import com.melritec.market.databinding.FragmentGlobalPurchaseIndustryDetailBinding
import com.melritec.market.mvp.ui.adapter.KTimelinePopAdapter
import com.melritec.market.mvvm.adapter.GlobalHeatMapAdapter
import com.melritec.market.mvvm.adapter.GlobalIndustryChgAdapter
import com.melritec.market.mvvm.entity.GlobalIndustryData
import da.AppServiceLocator
import global.longbridge.libpierui.popup.RelativePopupWindow
import callback.ReqCallback

class GlobalPurchaseIndustryDetailFragment : MBaseFragment<FragmentGlobalPurchaseIndustryDetailBinding>() {

    /**
     * One tenth of the heat map layout's width in pixels, set by calcOffsets; heightOffset below
     * is the same for height.
     */
    private var widthOffset: Int = 0
    private var heightOffset: Int = 0
    /**
     * Keeps the bundle given to initParams, null included.
     */
    private var savedArguments: Bundle? = null
    var market: String = "US" //表示当前行业是哪个市场下的
    /**
     * defaultType and rankNumType are the two values currentType takes, so the one click handler
     * shared by both popups knows which popup is open.
     */
    private var defaultType = 0
    private val rankNumType = 1
    var rankNum: Int = DEFAULT_RANK_NUM //表示需要展示的排行榜数量，值为-1的话表示全部
        private set
    var type: Int = 0 //表示需要展示的是哪种排行榜
        private set
    private var currentType = defaultType
    /**
     * Rebuilt on every network load and bound to this fragment's lifecycle.
     */
    private var request: ApiCall<FPageResult<GlobalIndustryData>>? = null
    /**
     * Both adapters start at DEFAULT_RANK_NUM; updateListView passes the chosen rankNum through
     * setRankNum before each redraw.
     */
    private val heatMapAdapter = GlobalHeatMapAdapter(ArrayList(), DEFAULT_RANK_NUM, rankNumType)
    private val industryChgAdapter = GlobalIndustryChgAdapter(ArrayList(), DEFAULT_RANK_NUM)
    /**
     * True only until the first request starts; it selects the cache policy in requestData.
     */
    private var firstLoad = true
    private val marketConfigureService = AppServiceLocator.instance.getMarketConfigureService().navigate().get() as MarketConfigureService
    /**
     * Holds the last non-empty result. Redraws read it, and sorting for the change ranking
     * reorders it in place.
     */
    var dataList = ArrayList<GlobalIndustryData>()

    companion object {
        const val DEFAULT_RANK_NUM = 30
        const val MAX_RANK_NUM = 50
        const val ALL_RANK_NUM = -1
        // market must be non-null here, because initParams reads it back with !!.
        fun newInstance(market: String?, type: Int, rankNum: Int): GlobalPurchaseIndustryDetailFragment {
            val fragment = GlobalPurchaseIndustryDetailFragment()
            val args = Bundle()
            args.putString("market", market)
            args.putInt("type", type)
            args.putInt("rankNum", rankNum)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_global_purchase_industry_detail
    }

    /**
     * Adapters are attached before the popups are built; calcOffsets reads the heat map's current
     * size at this point.
     */
    override fun initDataBinding() {
        setupAdapters()
        calcOffsets()
        setupPopups()
    }

    /**
     * With a null bundle the defaults stay: market "US", type 0, rankNum 30.
     */
    override fun initParams(bundle: Bundle?) {
        savedArguments = bundle
        if (bundle == null) {
            return
        }
        market = bundle.getString("market")!!
        type = bundle.getInt("type", 0)
        rankNum = bundle.getInt("rankNum", DEFAULT_RANK_NUM)
    }

    override fun initViews() {
        mBinding?.emptyView?.setEmptyInfo(R.mipmap.common_list_empty, R.string.market_common_data_empty)
    }

    /**
     * Refetches on every show, not only the first one; see firstLoad for the cache policy used.
     */
    override fun onFragmentVisibleChange(isVisibleToUser: Boolean) {
        super.onFragmentVisibleChange(isVisibleToUser)
        if (isVisibleToUser) {
            loadData()
        }
    }

    private fun setupAdapters() {
        heatMapAdapter.setAutoFit(true)
        mBinding?.heatMapLayout?.setAdapter(heatMapAdapter)
        mBinding?.rvIndustry?.adapter = industryChgAdapter
    }

    /**
     * The labels come from the current type and rankNum. For example, type 2 selects index 2
     * (balance) and rankNum -1 selects index 2 (all). A rankNum not in the value list, such as 20,
     * leaves index 0, so the label reads thirty while rankNum stays 20.
     */
    private fun setupPopups() {
        val rankTypeList = arrayListOf<Int>(
                R.string.market_global_industry_rank_cap,
                R.string.market_global_industry_rank_chg,
                R.string.market_global_industry_rank_balance
        )
        val rankNumList = arrayListOf<Int>(
                R.string.market_global_industry_rank_thirty,
                R.string.market_global_industry_rank_fifty,
                R.string.common_all
        )

        // Positions match rankTypeList, so the label at index i sets type to i.
        val rankTypeValueList = arrayListOf<Int>(0, 1, 2)
        // Each value matches the label at the same index in rankNumList.
        val rankNumValueList = arrayListOf<Int>(DEFAULT_RANK_NUM, MAX_RANK_NUM, ALL_RANK_NUM)
        var rankTypeDefaultSelect = 0
        var rankNumDefaultSelect = 0

        rankTypeValueList.forEachIndexed { index, value ->
            if (value == type) {
                rankTypeDefaultSelect = index
            }
        }
        mBinding?.tvRankType?.setText(rankTypeList[rankTypeDefaultSelect])
        rankNumValueList.forEachIndexed { index, value ->
            if (value == rankNum) {
                rankNumDefaultSelect = index
            }
        }
        mBinding?.tvRankNum?.setText(rankNumList[rankNumDefaultSelect])

        // The rank type popup is widened to 150dp for English labels; the rank number popup keeps
        // 108dp.
        var maxWidth = 108.dp()
        if (StringUtils.isEqual(LanguageUtils.getLanguage(), "en")) {
            maxWidth = 150.dp()
        }
        val contentView = LayoutInflater.from(context).inflate(R.layout.market_view_new_popup_list, null)
        val rankTypePopupWindow = RelativePopupWindow(contentView, maxWidth.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // This popup reuses the same content view as rankTypePopupWindow, so only one of them
        // should be shown at a time; the transparent background is set only on the rank type
        // popup.
        val rankNumPopupWindow = RelativePopupWindow(contentView, 108.dp().toInt(), ViewGroup.LayoutParams.WRAP_CONTENT, true)
        rankTypePopupWindow.contentView = contentView;
        rankTypePopupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val recyclerView = contentView.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(context)
        val rankTypeItems = arrayListOf<PopupListItemBean>()
        val rankNumItems = arrayListOf<PopupListItemBean>()

        val popupListAdapter = KTimelinePopAdapter(R.layout.market_item_new_pop, ArrayList<PopupListItemBean>())
        recyclerView.adapter = popupListAdapter
        // Both popups share this one listener, and currentType, set when a popup opens, picks the
        // branch.
        recyclerView.addOnItemTouchListener(RecyclerItemClickListener(context, recyclerView, object : RecyclerItemClickListener.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // Rank type branch: updates the label, the checkmarks and type, then redraws
                // below.
                if (currentType == defaultType) {
                    rankTypeDefaultSelect = position
                    mBinding?.tvRankType?.setText(getString(rankTypeList[position]))
                    rankTypePopupWindow.dismiss()
                    rankTypeItems.forEachIndexed { index, popupListItemBean ->
                        popupListItemBean.isSelect = index == position
                    }
                    type = rankTypeValueList[position]
                } else {
                    rankNumPopupWindow.dismiss()
                    rankNumDefaultSelect = position
                    mBinding?.tvRankNum?.setText(getString(rankNumList[position]))
                    rankNumItems.forEachIndexed { index, popupListItemBean ->
                        popupListItemBean.isSelect = index == position
                    }
                    rankNum = rankNumValueList[position]
                }
                // load is false, so this only redraws from dataList and sends no request.
                requestData(type, rankNum, false)
                // Refreshes the checkmarks, because the adapter holds the same item objects
                // changed above.
                popupListAdapter.notifyDataSetChanged()
            }

            override fun onItemLongClick(view: View, position: Int) {

            }

        }))
        // currentType must be set before showing so that clicks update type. The items are rebuilt
        // on every open, so the selection reflects the last pick.
        mBinding?.rankTypeLayout?.setOnClickListener {
            currentType = defaultType
            rankTypeItems.clear();
            rankTypeList.forEachIndexed { index, id ->
                rankTypeItems.add(PopupListItemBean(getString(id), index, index == rankTypeDefaultSelect))
            }
            popupListAdapter.setNewData(rankTypeItems)
            rankTypePopupWindow.showOnAnchor(it, 2, 3, DensityUtils.dp2px(-5.0f), 0, true)

        }
        // Same as the rank type popup but writes rankNum, and it is shown with a 5dp offset in its
        // last direction.
        mBinding?.rankNumLayout?.setOnClickListener {
            currentType = rankNumType
            rankNumItems.clear();
            rankNumList.forEachIndexed { index, id ->
                rankNumItems.add(PopupListItemBean(getString(id), index, index == rankNumDefaultSelect))
            }
            popupListAdapter.setNewData(rankNumItems)
            rankNumPopupWindow.showOnAnchor(it, 2, 3, DensityUtils.dp2px(-5.0f), DensityUtils.dp2px(5.0f), true)
        }
    }

    /**
     * Returns true when every row's value (balance for type 2, market_cap otherwise) is empty or
     * parses to 0. An empty dataList also returns true. For example, values "0", "" and "0.0" give
     * true.
     */
    private fun isAllZero(type: Int): Boolean {
        var isZero = true
        dataList.forEach {
            val chg = if (type == 2) it.balance else it.market_cap
            if (!TextUtils.isEmpty(chg)) {
                if (chg!!.toDouble() != 0.0) {
                    isZero = false
                }
            }
        }
        return isZero
    }

    /**
     * Reads the layout's current size, so the result depends on whether the heat map has been
     * measured by then.
     */
    private fun calcOffsets() {
        widthOffset = (mBinding?.heatMapLayout!!.width * 0.1).toInt()
        heightOffset = (mBinding?.heatMapLayout!!.height * 0.1).toInt()
    }

    /**
     * Type 1 always shows the list, sorted by chg. Types 0 and 2 show the heat map unless
     * isAllZero holds, in which case they fall back to the list without sorting. In every branch
     * an empty dataList shows the empty view instead.
     */
    private fun updateListView(type: Int, rankNum: Int) {
        if (type != 1) {
            val isZero = isAllZero(type)
            if (isZero) {
                mBinding?.heatMapLayout?.visibility = View.GONE
                if (CollectionUtils.isEmpty(dataList)) {
                    mBinding?.emptyView?.visibility = View.VISIBLE
                    mBinding?.rvIndustry?.visibility = View.GONE
                } else {
                    mBinding?.rvIndustry?.visibility = View.VISIBLE
                    mBinding?.emptyView?.visibility = View.GONE
                }
                industryChgAdapter.setRankNum(rankNum)
                industryChgAdapter.setNewData(dataList)
            } else {
                mBinding?.rvIndustry?.visibility = View.GONE
                if (CollectionUtils.isEmpty(dataList)) {
                    mBinding?.emptyView?.visibility = View.VISIBLE
                    mBinding?.heatMapLayout?.visibility = View.GONE
                } else {
                    mBinding?.heatMapLayout?.visibility = View.VISIBLE
                    mBinding?.emptyView?.visibility = View.GONE
                }
                heatMapAdapter.setRankNum(rankNum)
                heatMapAdapter.setNewData(dataList)
                // Runs updateLayout 200 ms after the adapter receives the new data, on the main
                // thread. If the binding is gone by then, the safe call skips it.
                ThreadUtils.main.postDelayed({
                    mBinding?.heatMapLayout?.updateLayout(type)
                }, 200)
            }
        } else {
            mBinding?.heatMapLayout?.visibility = View.GONE
            if (CollectionUtils.isEmpty(dataList)) {
                mBinding?.emptyView?.visibility = View.VISIBLE
                mBinding?.rvIndustry?.visibility = View.GONE
            } else {
                mBinding?.rvIndustry?.visibility = View.VISIBLE
                mBinding?.emptyView?.visibility = View.GONE
            }
            // Sorting in place also changes the order that a later heat map redraw sees.
            dataList.sortWith(Comparator { first, second -> compareByChg(first, second) })
            industryChgAdapter.setRankNum(rankNum)
            industryChgAdapter.setNewData(dataList)
        }
    }

    /**
     * Orders by chg from highest to lowest; for example, "2.5" comes before "-1".
     */
    private fun compareByChg(first: GlobalIndustryData, second: GlobalIndustryData): Int {
        return NumberUtils.parseDouble(second.chg).compareTo(NumberUtils.parseDouble(first.chg))
    }

    private fun loadData() {
        requestData(type, rankNum, true)
    }

    /**
     * Only load=true hits the network. Otherwise the stored data is redrawn with the given type
     * and rankNum.
     */
    private fun requestData(type: Int, rankNum: Int, load: Boolean) {
        if (load) {
            request = MarketApi.service
                    .getGlobalIndustryChart(market)
                    .bindLifecycle(this)
            // The first load uses policy 3 and later loads use 0. CacheRequestHelper decides what
            // each value does, and onReqSuccess may report a cached result.
            val requestPolicy: Int = if (firstLoad) {
                3
            } else {
                0
            }
            firstLoad = false
            CacheRequestHelper.request(requestPolicy, request, object : ReqCallback<FPageResult<GlobalIndustryData>> {
                override fun onReqSuccess(isCache: Boolean, result: FPageResult<GlobalIndustryData>?) {
                    // A null or empty result returns early, so the previous dataList and views
                    // stay as they were.
                    if (result?.list == null || result.list.isEmpty()) return
                    dataList.clear()
                    if (result.list?.isNotEmpty() == true) {
                        dataList.addAll(result.list)
                    }
                    // Redraws with the type and rankNum passed to this call, not with values
                    // picked after the request started.
                    updateListView(type, rankNum)
                }
            })
        } else {
            // With no data yet, a popup choice changes the labels and fields but draws nothing.
            if (dataList.size > 0) {
                updateListView(type, rankNum)
            }
        }
    }

    /**
     * Chooses by type alone: for types 0 and 2 it returns the heat map even when updateListView
     * fell back to the list.
     */
    fun getCurrentView(): View? {
        return if (type == 0 || type == 2) {
            mBinding?.heatMapLayout
        } else {
            mBinding?.rvIndustry
        }
    }
}
