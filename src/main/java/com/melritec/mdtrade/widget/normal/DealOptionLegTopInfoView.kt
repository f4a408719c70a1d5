/*
 * Shows the selected option strategy as a title with its combination code, one list row per leg,
 * and top-level buy and sell prices. `refreshContent` shows the view only when
 * `dealStockInterface` reports an option strategy. It then builds a new adapter from the selected
 * leg's `option_legs`. Quote updates, order-type changes, depth-level changes and `onRefresh` all
 * go through `refreshPrices`, which redraws every row and sets the top labels from the quote
 * detail's first bid and ask levels. Rows take their own bid and ask from the strategy quote by
 * each leg's `counter_id`.
 */
package com.melritec.mdtrade.widget.normal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import appcontext.AppContextHolder
import bf.DealInputCallback
import counter.LegCounterNames

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melritec.android.mdtrade.export.entity.OptionLeg
import com.melritec.android.mdtrade.export.util.ConvertUtil
import com.melritec.android.mdtrade.export.viewmodel.StockDealViewModel
import com.melritec.common.global.constant.CommonConst
import com.melritec.common.global.entity.StockBidAskDepths
import com.melritec.common.kotlin.extends_.bindView
import com.melritec.common.kotlin.extends_.dp2px
import com.melritec.common.kotlin.extends_.safeGet
import com.melritec.common.kotlin.recycler.addDivider
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.AccountService
import com.melritec.core.uitls.HoldingUnitsFormatter
import com.melritec.core.uitls.setTextOrPlaceholder
import com.melritec.trade.R

class DealOptionLegTopInfoView(context: Context, attrs: AttributeSet?) : DealStockBaseView(context, attrs), DealInputCallback {

    /**
     * Fetched through the router when the view is built; its up and down colors mark buy and sell
     * titles and leg actions here and in every row.
     */
    private val accountService: AccountService = RouteTable.instance.getAccountService().navigate().get() as AccountService
    private val dealOptionTitleLazy = bindView<TextView>(R.id.tv_deal_option_title)
    private val buyTitleLazy = bindView<TextView>(R.id.tv_buy_title)
    private val buyLazy = bindView<TextView>(R.id.tv_buy)
    private val sellTitleLazy = bindView<TextView>(R.id.tv_sell_title)
    private val sellLazy = bindView<TextView>(R.id.tv_sell)
    private val rvDealOptionInfoLazy = bindView<RecyclerView>(R.id.rv_deal_option_info)
    /**
     * The views are reached only through these delegates, and the first reads happen in `init`
     * after the layout is inflated.
     */
    private val rvDealOptionInfo by rvDealOptionInfoLazy
    private val tvBuy by buyLazy
    private val tvBuyTitle by buyTitleLazy
    private val tvDealOptionTitle by dealOptionTitleLazy
    private val tvSell by sellLazy
    private val tvSellTitle by sellTitleLazy
    /**
     * Stays null until `refreshContent` runs in option-strategy mode, so `refreshPrices` and leg
     * refresh events change no rows before then.
     */
    private var adapter: DealOptionLegTopInfoAdapter? = null
    override fun initViews() {
    }

    init {
        // Attaches the layout to this view; it has to run before the delegate reads just below,
        // which look up views from this layout.
        LayoutInflater.from(context).inflate(R.layout.deal_option_leg_top_info_view, this, true)
        rvDealOptionInfo.addDivider(dp2px(0.5f), R.color.line_color, true, true)
        tvBuyTitle.setTextColor(accountService.getUpColor())
        tvSellTitle.setTextColor(accountService.getDownColor())
    }

    /**
     * Binds one leg per row; it is an inner class because it reads `accountService`,
     * `dealStockInterface` and `jumpDetail` from the enclosing view.
     */
    inner class DealOptionLegTopInfoAdapter(data: List<OptionLeg?>?) : BaseQuickAdapter<OptionLeg?, BaseViewHolder>(R.layout.deal_item_option_leg_top_info_view, data) {
        override fun convert(helper: BaseViewHolder, item: OptionLeg?) {
            // A null leg skips all binding for its row.
            if (item == null) return
            val tvDealOptionInfo = helper.getView<TextView>(R.id.tv_deal_option_info)
            val tvDealOptionPriceInfo = helper.getView<TextView>(R.id.tv_deal_option_price_info)
            val tvDealOptionAction = helper.getView<TextView>(R.id.tv_deal_option_info_action)
            val tvDealOptionQty = helper.getView<TextView>(R.id.tv_deal_option_info_qty)
            val tvBuyTitle = helper.getView<TextView>(R.id.tv_buy_title)
            val tvBuy = helper.getView<TextView>(R.id.tv_buy)
            val tvSellTitle = helper.getView<TextView>(R.id.tv_sell_title)
            val tvSell = helper.getView<TextView>(R.id.tv_sell)
            tvBuyTitle.setTextColor(accountService.getUpColor())
            tvSellTitle.setTextColor(accountService.getDownColor())
            ConvertUtil.showOptionCode(getItemTitle(item), tvDealOptionInfo)
            tvDealOptionInfo.setOnClickListener { jumpDetail(item) }
            // Expiry and strike are shown, joined by one space, only for option counters; other
            // legs hide this line.
            if (QuoteCenterUtils.isOption(item.counter_id)) {
                tvDealOptionPriceInfo.text = item.expire_date + " " + item.strike_price
                tvDealOptionPriceInfo.isVisible = true
            } else {
                tvDealOptionPriceInfo.isVisible = false
            }
            // Only `action == 1` counts as buy; null and every other value show sell in the down
            // color.
            if (item.action == null || item.action != 1) {
                tvDealOptionAction.setText(R.string.common_sell)
                tvDealOptionAction.setTextColor(accountService.getDownColor())
            } else {
                tvDealOptionAction.setText(R.string.common_buy)
                tvDealOptionAction.setTextColor(accountService.getUpColor())
            }
            // `LegCounterNames` picks the quantity text resource by counter type, and the
            // formatted quantity is filled into it.
            tvDealOptionQty.text = AppContextHolder.getContext().getString(LegCounterNames.resolve(item.counter_id).quantityTextRes(), HoldingUnitsFormatter.format(item.quantity))
            // Per-leg prices come from the strategy quote, not the quote detail; a missing view
            // model, quote or value gives the placeholder.
            tvBuy.setTextOrPlaceholder(dealStockInterface?.getDealViewModel()?.optionStrategyQuote()?.value?.getBidOne(item.counter_id), R.string.common_text_placeholder)
            tvSell.setTextOrPlaceholder(dealStockInterface?.getDealViewModel()?.optionStrategyQuote()?.value?.getAskOne(item.counter_id), R.string.common_text_placeholder)
        }

        // 合约标识
        private fun getItemTitle(optionLeg: OptionLeg?): String? {
            // For an option leg the code gets the contract direction text appended after a space;
            // other legs show the code alone, and a null leg gives an empty title.
            return if (optionLeg == null) {
                ""
            } else if (QuoteCenterUtils.isOption(optionLeg.counter_id)) {
                "${optionLeg.code} ${CommonConst.OPTION_CONTRACT_DIRECTION.getDirectionText(optionLeg.contract_direction)}"
            } else {
                optionLeg.code
            }
        }

    }

    /**
     * Opens stock detail with a one-item list holding the leg's counter and index 0; a leg without
     * `counter_id` does nothing.
     */
    private fun jumpDetail(optionLeg: OptionLeg?) {
        optionLeg?.counter_id?.let {
            RouteTable.instance.showStockDetail(0, arrayListOf(it)).navigate()
        }
    }

    override fun onRefresh(isRefresh: Boolean?) {
        super.onRefresh(isRefresh)
        refreshPrices()
    }

    override fun refreshContent() {
        super.refreshContent()
        // When this is not an option strategy, the whole view is hidden and the adapter is left as
        // it was.
        if (dealStockInterface.isOptionStrategy()) {
            this.visibility = View.VISIBLE
            val combineContractCode = dealStockInterface.getDealViewModel()?.getSelectedLeg()?.combine_code
            ConvertUtil.showOptionCode(combineContractCode, tvDealOptionTitle)
            val list = dealStockInterface.getDealViewModel()?.getSelectedLeg()?.option_legs
            // Each call replaces the previous adapter, so rows always match the currently selected
            // leg; a null `option_legs` gives the adapter null data.
            adapter = DealOptionLegTopInfoAdapter(list)
            rvDealOptionInfo.adapter = adapter
        } else {
            this.visibility = View.GONE
        }
    }

    override fun observeViewModel(viewModel: StockDealViewModel?, owner: LifecycleOwner) {
        super.observeViewModel(viewModel, owner)
        // Every strategy quote update redraws all rows and the top prices.
        viewModel?.optionStrategyQuote()?.observe(owner, {
            refreshPrices()
        })

        // Leg refresh events redraw only the rows, not the top labels.
        viewModel?.legRefreshEvent()?.observe(owner, {
            adapter?.notifyDataSetChanged()
        })
    }

    override fun onOrderTypeChanged(changeByOrderType: Boolean) {
        super.onOrderTypeChanged(changeByOrderType)
        refreshPrices()
    }

    override fun onSellLevelChanged(item: StockBidAskDepths?) {
        super.onSellLevelChanged(item)
        refreshPrices()
    }

    override fun onBuyLevelChanged(item: StockBidAskDepths?) {
        super.onBuyLevelChanged(item)
        refreshPrices()
    }

    /**
     * Redraws every row, then takes the top labels from the first bid and ask levels of the quote
     * detail; if any link in that chain is null, the placeholder is shown.
     */
    fun refreshPrices() {
        adapter?.notifyDataSetChanged()
        tvBuy.setTextOrPlaceholder(dealStockInterface?.getDealViewModel()?.getQuoteDetailLiveData()?.value?.bid_depths?.safeGet(0)?.getPrice(), R.string.common_text_placeholder)
        tvSell.setTextOrPlaceholder(dealStockInterface?.getDealViewModel()?.getQuoteDetailLiveData()?.value?.ask_depths?.safeGet(0)?.getPrice(), R.string.common_text_placeholder)
    }
}
