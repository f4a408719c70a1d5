/*
 * Drives the price field of a trade ticket: it fills, checks and shows the order price and keeps
 * it in step with a StockDealViewModel. The price follows a trace type kept in
 * dealInfoBean.dealPriceTraceType, and while that type is buy one, sell one or middle, the view
 * model's quote LiveData pushes new prices into the field. Picking a price from the percent list
 * or through setPrice with assignPrice true switches the type back to custom. Typed text goes
 * through onValueTextChanged into the view model's input price, and the field observes that price
 * in turn; the equality checks on both sides end the round trip. The trace menu popup offers
 * percent-offset prices and four quote-based choices, and each choice writes the type to the view
 * model before setting the price.
 */
package com.melritec.mdtrade.widget.normal

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseViewHolder
import com.melritec.android.mdtrade.export.entity.DealFillOriginData
import com.melritec.android.mdtrade.export.entity.DealInfoBean
import com.melritec.android.mdtrade.export.manger.tenants.TenantManager
import com.melritec.android.mdtrade.export.util.TradeRules
import com.melritec.android.mdtrade.export.viewmodel.StockDealViewModel
import com.melritec.common.global.constant.CommonConst
import com.melritec.common.kotlin.extends_.dp2px
import com.melritec.common.kotlin.extends_.LiveDataUtils
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.AccountService
import com.melritec.common.tracker.LbTrackerManager
import com.melritec.common.utils.PopupUtils
import com.melritec.core.uitls.NumberUtils
import com.melritec.core.uitls.StringUtils
import com.melritec.mdtrade.data.entity.PricePercentItem
import com.melritec.mdtrade.utils.AdditionVisibilityHelper
import com.melritec.mdtrade.utils.BidSizeCalculator
import com.melritec.mdtrade.utils.BidSizeChecker
import com.melritec.trade.R
import com.melritec.trade.databinding.ItemPricePercentBinding
import com.melritec.trade.databinding.MarketViewPriceTraceTypeBinding
import dealtag.DealTagProvider
import dealtype.DealTypeChecker
import global.longbridge.libpierui.adapter.BaseBindingAdapter
import skin.support.content.res.SkinCompatResources
import java.math.BigDecimal
import java.util.ArrayList
import java.util.HashMap
import unnamed.visibleOrGone

/**
 * 价格输入框控制器2
 */
open class DealPriceInputView2(context: Context, attributeSet: AttributeSet?) : DealPriceInputView(context, attributeSet) {
    /**
     * Looked up once through the route table when the view is built; it decides expert-mode
     * visibility and gives the up and down colors used in the popup list.
     */
    val mAccountService: AccountService = RouteTable.instance.getAccountService().navigate().get() as AccountService

    /**
     * With attachToRoot true the inflater adds the layout under this view and returns this view,
     * not the layout's top element.
     */
    override fun inflateContentView(context: Context?): View {
        return LayoutInflater.from(context).inflate(R.layout.market_view_deal_input4_2, this, true)
    }

    /**
     * The order matters: super sets up the shared views first, then the ticket's bean is bound and
     * the field is refreshed before the trace-type listener and the operation button are wired.
     */
    override fun initViews() {
        super.initViews()
        isFocusable = true
        isFocusableInTouchMode = true
        bindData(iDealStockInterface.getDealInfoBean())
        refreshInputView(true)
        // A chosen type is written both to the bean and to the view model's LiveData, so the
        // observer added in observeViewModel redraws the title as well.
        setPriceTraceTypeSelectListener { dealPriceTraceType, _ ->

            /**
             * 切换价格跟踪类型
             */
            dealInfoBean.dealPriceTraceType = dealPriceTraceType
            iDealStockInterface.getDealViewModel()?.getPriceTraceType()?.let { LiveDataUtils.setValue(it, dealPriceTraceType) }
            updateTitle()
        }
        updateDealOperation(true)
    }

    /**
     * Besides the base observers, this adds quote-following: new bid or ask prices are pushed into
     * the field only for the matching trace type, and they are passed with assignPrice false so
     * the type stays as it is.
     */
    override fun observeViewModel(stockDealViewModel: StockDealViewModel?, lifecycleOwner: LifecycleOwner) {
        super.observeViewModel(stockDealViewModel, lifecycleOwner)
        stockDealViewModel?.getBuyOnePrice()?.observe(lifecycleOwner, {
            // Type 3 takes the new bid as it is; type 5 recomputes the middle price from both
            // current quotes, aligned to the bean's price step.
            if (3 == dealInfoBean.dealPriceTraceType) {
                dealInputCallback?.onPriceSelected(it, false)
            } else if (5 == dealInfoBean.dealPriceTraceType) {
                // If either quote LiveData holds null, the string template passes the literal text
                // "null" to alignBuyPrice; a null result sets nothing.
                val price = TradeRules.alignBuyPrice("${stockDealViewModel.getBuyOnePrice().value}", "${stockDealViewModel.getSellOnePrice().value}", stockDealViewModel.getDealInfoBean().priceStep?.toDoubleOrNull())
                price?.let {
                    dealInputCallback?.onPriceSelected(it, false)
                }
            }
        })
        // Same rule for the ask side: type 4 takes the new ask, and type 5 recomputes the middle
        // price.
        stockDealViewModel?.getSellOnePrice()?.observe(lifecycleOwner, {
            if (4 == dealInfoBean.dealPriceTraceType) {
                dealInputCallback?.onPriceSelected(it, false)
            } else if (5 == dealInfoBean.dealPriceTraceType) {
                val price = TradeRules.alignBuyPrice("${stockDealViewModel.getBuyOnePrice().value}", "${stockDealViewModel.getSellOnePrice().value}", stockDealViewModel.getDealInfoBean().priceStep?.toDoubleOrNull())
                price?.let {
                    dealInputCallback?.onPriceSelected(it, false)
                }
            }
        })
        stockDealViewModel?.getInputPriceLiveData()?.observe(lifecycleOwner, {
            // Text is only replaced when it differs; re-setting equal text would move the cursor
            // and fire the text-change path again.
            if ("${etInput.text}" != it) {
                etInput.setText(it)
            }
        })
        stockDealViewModel?.getPriceTraceType()?.observe(lifecycleOwner, {
            updateTitle()
        })
        // The ticket's inputs were reset (BaseDealStockFragment.resetDealInputs): the field is cleared.
        stockDealViewModel?.getInputsReset()?.observe(lifecycleOwner, {
            clearInput()
        })
    }

    /**
     * Origin data only fills a non-empty price, through setPriceIfAllowed, so the trace type and
     * the animation are left alone. The run block is skipped when iDealStockInterface is null.
     */
    override fun onDealFillOriginData(data: DealFillOriginData?) {
        super.onDealFillOriginData(data)
        iDealStockInterface?.run {
            if (!TextUtils.isEmpty(data?.price)) {
                setPriceIfAllowed(data?.price)
            }
        }
    }

    override fun clearInput() {
        etInput.setText("")
    }

    /**
     * The counter, name and direction arguments are not read; the whole input is rebuilt from the
     * bean instead.
     */
    override fun onStockChanged(counterId: String?, stockName: String?, direction: String?) {
        refreshInputView(true)
        updateDealOperation(true)
    }

    override fun onPriceSelected(price: String, assignPrice: Boolean) {
        setPrice(price, assignPrice)
    }

    /** The hint of an empty field, when the ticket gives its own (else the plain prompt). */
    var hintText: String? = null

    /** A picked price is shown with a short blink of the field. */
    private fun playPriceAnim() {
        // Cancelling first makes quick repeated picks restart the blink from 0.3 instead of
        // stacking animations.
        etInput.animate().cancel()
        etInput.alpha = 0.3f
        etInput.animate().alpha(1f).setDuration(300).start()
    }

    /**
     * GT deals get an empty tip, so updatePriceTip falls through to the trade-status tip. Other
     * deals delegate to BidSizeChecker with the bean's quotes, limits and bid sizes, the typed
     * text and the quote's latency flag.
     */
    open fun getPriceOffsetMarketPriceTip(): String? {
        if (TradeRules.isGtDeal(dealInfoBean.dealType)) {
            return ""
        }
        val dealQuoteViewModel = iDealStockInterface.getDealViewModel()?.getQuoteDetailLiveData()?.value
        return BidSizeChecker.getBidSizeErrorTip(
                dealInfoBean.counterId, dealInfoBean.orderAction, dealInfoBean.buyOnePrice, dealInfoBean.sellOnePrice, dealInfoBean.price, "${etInput.text}", dealInfoBean.bid_sizes,
                dealInfoBean.upper_limit, dealInfoBean.getLower_limit(), dealQuoteViewModel?.getLatency() == true, dealInfoBean.dealType
        )
    }

    /**
     * The same drawable is returned whether the button is enabled or not.
     */
    override fun getOperationBackgroundRes(enable: Boolean): Int {
        return R.drawable.common_sp_tag_color_r12
    }

    /**
     * Enabling attaches a click that opens the trace menu for the ticket's current bean; disabling
     * removes it. In both cases the icon is redrawn to match.
     */
    private fun setOperationEnable(enable: Boolean) {
        if (enable) {
            ivDealOperation.setOnClickListener { showPriceTraceMenu(iDealStockInterface.getDealInfoBean()) }
        } else {
            ivDealOperation.setOnClickListener(null)
        }
        updateOperationIcon(enable)
    }

    /**
     * 设置价格信息
     */
    open fun setPrice(price: String, assignPrice: Boolean) {
        // Nothing happens for locked price types, not even the blink. assignPrice true marks an
        // explicit pick, so the trace type drops to custom and the field blinks.
        if (!isPriceInputDisabled()) {
            setPriceIfAllowed(price)
            if (assignPrice) {
                resetToCustomTrace()
                playPriceAnim()
            }
        }
    }

    /**
     * Null or empty prices are ignored, and the value is written only when BidSizeCalculator
     * allows editing for the deal type. The trace type is not touched here.
     */
    private fun setPriceIfAllowed(price: String?) {
        if (price != null && !StringUtils.isEmpty(price)) {
            if (BidSizeCalculator.isPriceEditable(dealInfoBean.dealType)) {
                setValue(price)
            }
        }
    }

    /**
     * TextUtils.isEmpty is true for null, so the !! is reached only with a non-empty default.
     * Passing false keeps the current trace type.
     */
    open fun fillDefaultPrice() {
        iDealStockInterface?.let {
            val price = it.getDealViewModel()?.getDefaultPrice()
            if (!TextUtils.isEmpty(price)) {
                setPrice(price!!, false)
            }
        }
    }

    /**
     * Only the bean and the title change; the view model's trace-type LiveData is not written
     * here, so callers that need observers to see type 1 set it themselves (as the percent-list
     * click does).
     */
    fun resetToCustomTrace() {
        dealInfoBean.dealPriceTraceType = 1
        updateTitle()
    }

    // 跟踪类型：1 自定义，2 市价，3 买一，4 卖一，5 中间价
    private fun updateTitle() {
        // Market orders always show the plain price title, whatever the trace type. Otherwise type
        // 1 shows the same title, type 2 shows market_deal_last_down, and other types take their
        // name resource from CommonConst.PriceTraceType; for example, type 4 uses getNameRes(4).
        if (DealTypeChecker.isMarketOrder(dealInfoBean.dealType)) {
            tvTitle.setText(R.string.market_deal_price)
            return
        }
        if (1 == dealInfoBean.dealPriceTraceType) {
            tvTitle.setText(R.string.market_deal_price)
        } else if (2 == dealInfoBean.dealPriceTraceType) {
            tvTitle.setText(R.string.market_deal_last_down)
        } else {
            tvTitle.setText(CommonConst.PriceTraceType.getNameRes(dealInfoBean.dealPriceTraceType))
        }
    }

    override fun isPriceInputDisabled(): Boolean {
        // Reads the deal type from the interface's bean rather than from this view's dealInfoBean
        // field.
        return DealTypeChecker.isPriceLocked(iDealStockInterface.getDealInfoBean().dealType)
    }

    override fun refreshPriceInput(isChangeByManual: Boolean) {
        // Without a counter there is nothing to price, so the field is left untouched.
        if (TextUtils.isEmpty(iDealStockInterface.counterId)) {
            return
        }
        // A manual change passes false to refreshInputView.
        refreshInputView(!isChangeByManual)
        if (!DealTypeChecker.isMarketOrder(iDealStockInterface.getDealInfoBean().dealType)) {
            // An empty field on a limit-style order is seeded with the view model's default price.
            if (TextUtils.isEmpty("${etInput.text}")) {
                fillDefaultPrice()
            }
            setEnable(!isPriceInputDisabled())
            // The comparison ignores case, so "odd" also forces the custom trace type and its
            // title.
            if ("ODD".equals(iDealStockInterface.getDealInfoBean().dealType, ignoreCase = true)) {
                dealInfoBean.dealPriceTraceType = 1
                updateTitle()
            }
            setOperationEnable(AdditionVisibilityHelper.isOperationEnable(iDealStockInterface))
        }
        // The cursor moves to the end of the text on every refresh, market orders included.
        etInput.setSelection(etInput.length())
    }

    override fun refreshMarketPrice() {
        // Only trace type 2 follows the quote's market_price; a null market price leaves the field
        // as it is.
        if (2 == dealInfoBean.dealPriceTraceType) {
            val dealQuoteViewModel = iDealStockInterface.getQuoteDetail()
            dealQuoteViewModel?.market_price?.let { price -> setPrice(price, false) }
        }
    }

    protected open fun updatePriceTip() {
        // Any guard failing returns before showErrorTip, so a tip already shown is left in place.
        if (iDealStockInterface.isPriceTipDisabled()) {
            return
        }
        if (visibility != View.VISIBLE) {
            return
        }
        if (TextUtils.isEmpty("${etInput.text}")) {
            return
        }
        // compareTo ignores scale, so "0.00" counts as zero here, where BigDecimal.equals would
        // not.
        if (NumberUtils.parseBigDecimal("${etInput.text}").compareTo(BigDecimal.ZERO) == 0) {
            return
        }
        var text = getPriceOffsetMarketPriceTip()
        if (TextUtils.isEmpty(text)) {
            // The trade-status tip is only looked up when the offset tip is empty and
            // etInput.isSetText is false.
            if (!etInput.isSetText) {
                val stockDealViewModel = iDealStockInterface.getDealViewModel()
                val dealQuoteViewModel = stockDealViewModel?.getQuoteDetailLiveData()?.value
                val statusTip = BidSizeChecker.getTradeStatusTip(stockDealViewModel?.getDealInfoBean()?.counterId,
                        "${etInput.text}", dealQuoteViewModel?.getTrade_status(), iDealStockInterface.getOrderStockInfo()?.isSupport_overnight == true)
                if (!TextUtils.isEmpty(statusTip)) {
                    text = statusTip
                }
            }
        }
        // The tip text is passed on even when it is still empty.
        showErrorTip(text)
    }

    // TN 标的隐藏操作按钮
    override fun updateDealOperation(defaultShow: Boolean) {
        // The defaultShow argument is not passed on; super always gets true.
        val stock = iDealStockInterface
        if (stock != null && TradeRules.isTnCounter(stock.counterId)) {
            if (ivDealOperation.visibility == View.VISIBLE) {
                ivDealOperation.visibility = View.GONE
            }
            return
        }
        super.updateDealOperation(true)
    }

    override fun refreshInputView(refreshAll: Boolean?) {
        // Visibility depends on the account mode. Outside expert mode the field is hidden only for
        // market orders; in expert mode DealTagProvider decides it per deal type for this class's
        // simple name. After that, data and title are rebound.
        if (null == dealInfoBean) {
            return
        }
        setEnable(!isPriceInputDisabled())
        if (!mAccountService.isExpertMode()) {
            visibility = if (DealTypeChecker.isMarketOrder(iDealStockInterface.getDealInfoBean().dealType)) {
                GONE
            } else {
                VISIBLE
            }
        } else {
            // LIT and MIT orders get the market-price entrust hint; this branch sets the hint but
            // never resets it.
            if ("LIT" == dealInfoBean.dealType || "MIT" == dealInfoBean.dealType) {
                setHintString(context.getString(R.string.market_price_entrust))
            }
            visibleOrGone(DealTagProvider.isViewVisible(dealInfoBean.dealType, DealPriceInputView2::class.java.simpleName, true))
        }
        bindData(dealInfoBean)
        updateTitle()
    }

    open fun fillPrice(price: String?, assignPrice: Boolean?, needAnim: Boolean?) {
        // Unlike setPrice, this checks neither isPriceInputDisabled nor editability. It skips only
        // empty prices and market orders, and it handles the custom-type reset and the blink as
        // separate flags, where null counts as false.
        if (!StringUtils.isEmpty(price) && !DealTypeChecker.isMarketOrder(dealInfoBean.dealType)) {
            setValue("")
            setValue(price)
        }
        if (assignPrice == true) {
            resetToCustomTrace()
        }
        if (needAnim == true) {
            playPriceAnim()
        }
    }

    override fun showPriceTraceMenu(dealInfoBean: DealInfoBean) {
        // The callback is told before the popup opens. The popup is anchored to the operation icon
        // and kept in popupWindow, so item clicks can dismiss it.
        dealInputCallback.onShowPricePopup()
        popupWindow = PopupUtils.showPopup(ivDealOperation, createPriceTraceTypeContentView())
    }

    /**
     * Builds the trace popup: a list of percent-offset prices above four quote-based rows. The row
     * matching the current trace type is checked and bolded, and every click sets the type and the
     * price, then dismisses the popup.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun createPriceTraceTypeContentView(): View {
        dealInputCallback.trackAction("价格跟踪")
        val binding = DataBindingUtil.inflate<MarketViewPriceTraceTypeBinding>(LayoutInflater.from(context), R.layout.market_view_price_trace_type, null, false)
        binding.rvPrice.layoutManager = LinearLayoutManager(context)
        val list = ArrayList<PricePercentItem>()
        val adapter = object : BaseBindingAdapter<ItemPricePercentBinding, PricePercentItem>(list) {
            override fun getLayoutResId(viewType: Int): Int {
                return R.layout.item_price_percent
            }

            // A percent below -0.001 gets the down color and one above 0.001 the up color.
            // Anything in between, such as 0.0005 or a null item taken as 0, shows the common_mo
            // text in the supplement color.
            override fun onBindItem(binding: ItemPricePercentBinding?, item: PricePercentItem?, position: Int, holder: BaseViewHolder?) {
                if (binding != null) {
                    binding.tvPrice.text = item?.price
                    binding.tvPercent.text = QuoteCenterUtils.formatPercent((item?.percent ?: 0f).toDouble()).toString()
                    if ((item?.percent ?: 0f) < -0.001f) {
                        binding.tvPercent.setTextColor(mAccountService.getDownColor())
                    } else if ((item?.percent ?: 0f) > 0.001f) {
                        binding.tvPercent.setTextColor(mAccountService.getUpColor())
                    } else {
                        binding.tvPercent.text = this@DealPriceInputView2.context.getString(R.string.common_mo)
                        binding.tvPercent.setTextColor(SkinCompatResources.getColor(this@DealPriceInputView2.context, R.color.text_color_1_supplement))
                    }
                }
            }

        }
        // A list pick sets its price with assignPrice true, which switches to custom and blinks.
        // Type 1 is also pushed to the view model, because resetToCustomTrace only updates the
        // bean.
        adapter.setOnItemClickListener { item, _, _ ->
            setPrice((item as PricePercentItem).price.toString(), true)
            iDealStockInterface.getDealViewModel()?.getPriceTraceType()?.let { LiveDataUtils.setValue(it, 1) }
            popupWindow?.dismiss()
            dealInputCallback.trackAction("可买范围")
        }
        // Fixed-price tickets show just the bean's price at 0 percent, with the list one 32dp row
        // high; a null price leaves the list empty.
        if (iDealStockInterface.isFixedPriceOnly()) {
            val priceList = ArrayList<PricePercentItem>()
            dealInfoBean?.price?.let {
                priceList.add(PricePercentItem(it, 0f))
            }
            adapter.replaceData(priceList)
            val params = binding.rvPrice.layoutParams
            params.height = 32.dp2px().toInt()
            binding.rvPrice.layoutParams = params
        } else {
            BidSizeCalculator.loadPricePercentList(context, dealInfoBean) { groupeList: List<PricePercentItem> ->
                adapter.replaceData(groupeList)
                // Scrolls so the middle of the list is near the top. For a percent step of 0.01:
                // 0.20000005 / 0.01 / 2 - 3 = 7.0000025, which truncates to position 7.
                val center = 0.20000005f / BidSizeCalculator.getPercentStep(iDealStockInterface.getDealInfoBean()) / 2 - 3
                binding.rvPrice.scrollToPosition(center.toInt())
            }
        }
        binding.rvPrice.adapter = adapter
        // All four rows start unchecked and not bold. The when below marks only the row for types
        // 2 to 5, so custom type 1 leaves none marked.
        binding.itemBuyOne.isChecked = false
        binding.tvBuyOneTitle.isChecked = false
        binding.tvBuyOneDesc.isChecked = false
        binding.tvBuyOneTitle.paint.isFakeBoldText = false
        binding.tvBuyOneDesc.paint.isFakeBoldText = false

        binding.itemMarket.isChecked = false
        binding.tvMarketTitle.isChecked = false
        binding.tvMarketDesc.isChecked = false
        binding.tvMarketTitle.paint.isFakeBoldText = false
        binding.tvMarketDesc.paint.isFakeBoldText = false

        binding.itemSellOne.isChecked = false
        binding.tvSellOneTitle.isChecked = false
        binding.tvSellOneDesc.isChecked = false
        binding.tvSellOneTitle.paint.isFakeBoldText = false
        binding.tvSellOneDesc.paint.isFakeBoldText = false

        binding.itemMiddle.isChecked = false
        binding.tvMiddleTitle.isChecked = false
        binding.tvMiddleDesc.isChecked = false
        binding.tvMiddleTitle.paint.isFakeBoldText = false
        binding.tvMiddleDesc.paint.isFakeBoldText = false

        when (dealInfoBean.dealPriceTraceType) {
            3 -> {
                binding.tvBuyOneTitle.isChecked = true
                binding.tvBuyOneDesc.isChecked = true
                binding.tvBuyOneTitle.paint.isFakeBoldText = true
                binding.tvBuyOneDesc.paint.isFakeBoldText = true

                binding.itemBuyOne.isChecked = true
            }
            2 -> {
                binding.tvMarketTitle.isChecked = true
                binding.tvMarketDesc.isChecked = true
                binding.tvMarketTitle.paint.isFakeBoldText = true
                binding.tvMarketDesc.paint.isFakeBoldText = true

                binding.itemMarket.isChecked = true
            }
            4 -> {
                binding.tvSellOneTitle.isChecked = true
                binding.tvSellOneDesc.isChecked = true
                binding.tvSellOneTitle.paint.isFakeBoldText = true
                binding.tvSellOneDesc.paint.isFakeBoldText = true

                binding.itemSellOne.isChecked = true
            }
            5 -> {
                binding.tvMiddleTitle.isChecked = true
                binding.tvMiddleDesc.isChecked = true
                binding.tvMiddleTitle.paint.isFakeBoldText = true
                binding.tvMiddleDesc.paint.isFakeBoldText = true

                binding.itemMiddle.isChecked = true
            }
        }
        // The four quote rows follow one pattern: set the bean type, push it to the view model,
        // refresh the input, then set the matching bean price without switching to custom. A null
        // price still changes the type but leaves the field as it is.
        binding.itemBuyOne.setOnClickListener {
            dealInfoBean.dealPriceTraceType = 3
            iDealStockInterface.getDealViewModel()?.getPriceTraceType()?.let { LiveDataUtils.setValue(it, dealInfoBean.dealPriceTraceType) }
            refreshInputView(false)
            val price = dealInfoBean.buyOnePrice
            price?.let {
                setPrice(it, false)
            }
            popupWindow?.dismiss()
            LbTrackerManager.track("70000", 19, "买一")
            dealInputCallback.trackAction("可买范围")
        }
        // The market row takes dealInfoBean.price, not a bid or ask.
        binding.itemMarket.setOnClickListener {
            dealInfoBean.dealPriceTraceType = 2
            iDealStockInterface.getDealViewModel()?.getPriceTraceType()?.let { LiveDataUtils.setValue(it, dealInfoBean.dealPriceTraceType) }
            refreshInputView(false)
            val price = dealInfoBean.price
            price?.let {
                setPrice(it, false)
            }
            popupWindow?.dismiss()
            LbTrackerManager.track("70000", 19, "市价")
            dealInputCallback.trackAction("可买范围")
        }
        // The middle row uses the same alignBuyPrice rule as the type 5 quote observers, with the
        // bean's price step.
        binding.itemMiddle.setOnClickListener {
            dealInfoBean.dealPriceTraceType = 5
            iDealStockInterface.getDealViewModel()?.getPriceTraceType()?.let { LiveDataUtils.setValue(it, dealInfoBean.dealPriceTraceType) }
            refreshInputView(false)
            val price = TradeRules.alignBuyPrice(dealInfoBean.buyOnePrice, dealInfoBean.sellOnePrice, dealInfoBean.priceStep?.toDoubleOrNull())
            price?.let {
                setPrice(it, false)
            }
            popupWindow?.dismiss()
            LbTrackerManager.track("70000", 19, "中间价")
            dealInputCallback.trackAction("可买范围")
        }
        binding.itemSellOne.setOnClickListener {
            dealInfoBean.dealPriceTraceType = 4
            iDealStockInterface.getDealViewModel()?.getPriceTraceType()?.let { LiveDataUtils.setValue(it, dealInfoBean.dealPriceTraceType) }
            refreshInputView(false)
            val price = dealInfoBean.sellOnePrice
            if (price != null) {
                setPrice(price, false)
            }
            popupWindow?.dismiss()
            LbTrackerManager.track("70000", 19, "卖一")
            dealInputCallback.trackAction("可买范围")
        }
        // The popup content is the inner llContainer, not the binding's root.
        return binding.llContainer

    }

    /**
     * Records the typed price both through the tracker and through the callback; a null price
     * sends a null map.
     */
    private fun trackPriceInput(priceStr: String?) {
        LbTrackerManager.track("70000", 4, priceStr)

        val map = if (priceStr == null) {
            null
        } else {
            val list = HashMap<String, String>()
            list["price"] = priceStr
            list
        }
        dealInputCallback?.trackAction("输入价格", map)
    }

    override fun onValueTextChanged(value: String?) {
        // A value equal to the view model's input price is the echo of a push from the view model,
        // so it is neither tracked nor stored again.
        if (value == iDealStockInterface.getDealViewModel()?.getInputPrice()) {
            return
        }
        trackPriceInput(value)
        if (StringUtils.isEmpty("${etInput.text}")) {
            // An empty field shows hintText when the ticket gives one, otherwise the plain input
            // prompt.
            setHintString(if (TextUtils.isEmpty(hintText)) {
                context.getString(R.string.market_please_input_price)
            } else {
                hintText
            })
        }
        // Only non-null values are stored in the view model; the tip and the callback still run
        // for null.
        value?.let {
            iDealStockInterface.getDealViewModel()?.setInputPrice(it)
        }
        updatePriceTip()
        dealInputCallback?.onInputChanged()
    }
}
