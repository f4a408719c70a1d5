package com.melritec.android.mdtrade.export.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melritec.android.mdtrade.export.entity.BaseQuoteDetail
import com.melritec.android.mdtrade.export.entity.BuyLimit
import com.melritec.android.mdtrade.export.entity.DealFillOriginData
import com.melritec.android.mdtrade.export.entity.DealInfoBean
import com.melritec.android.mdtrade.export.entity.OptionProfitLoss
import com.melritec.android.mdtrade.export.entity.MlegAvailableOpenQuantity
import com.melritec.android.mdtrade.export.entity.OptionStrategyLeg
import com.melritec.android.mdtrade.export.util.StrategyUtils
import com.melritec.android.mdtrade.export.entity.OptionStrategyQuote
import com.melritec.android.mdtrade.export.entity.OrderStockInfo
import com.melritec.android.mdtrade.export.manger.CurrencyBalance
import com.melritec.android.mdtrade.export.manger.PositionManager
import com.melritec.android.mdtrade.export.respository.BaseDealRepository
import com.melritec.android.mdtrade.export.respository.BuyLimitRequester
import com.melritec.android.mdtrade.export.respository.OptionDealRepository
import com.melritec.android.mdtrade.export.respository.StockDealRepository
import com.melritec.android.mdtrade.export.respository.WarrantDealRepository
import com.melritec.common.kotlin.extends_.LiveDataUtils
import com.melritec.common.mvvm.LoadResult
import com.melritec.common.quoteCenter.QuoteCenterUtils
import java.math.BigDecimal
import androidx.fragment.app.FragmentActivity
import com.melritec.android.mdtrade.export.util.FeeCalculator
import com.melritec.mdtrade.utils.BidSizeCalculator
import intraday.IntradaySettingManager
import kotlinx.coroutines.launch

/**
 * The order ticket's model: the ticket state (DealInfoBean) and what is loaded for it.
 */
open class StockDealViewModel : ViewModel() {

    // The ticket's inputs and state as its fragments and views set and read them
    /** The quantity typed in the ticket. */
    val quantityLiveData = MutableLiveData<String?>()

    /** The price typed in the ticket. */
    private val inputPrice = MutableLiveData<String?>()


    /** Which fee card the member picked anew (1 commission, 2 deduction, 3 platform fee). */
    private val couponReset = MutableLiveData<Int>()

    /** Counts the times the ticket's inputs were cleared together. */
    private val inputsReset = MutableLiveData(0)

    fun getInputPriceLiveData(): MutableLiveData<String?> = inputPrice

    /** The best bid and ask of the ticket's counter (the first rows of its pushed order book). */
    private val buyOnePrice = MutableLiveData<String?>()
    private val sellOnePrice = MutableLiveData<String?>()

    fun getBuyOnePrice(): MutableLiveData<String?> = buyOnePrice

    fun getSellOnePrice(): MutableLiveData<String?> = sellOnePrice

    /** The counter's order book was pushed: its best bid and ask go to the ticket. */
    fun onDepthUpdated(depth: lb.quote.gateway.QuoteDepthOuterClass.QuoteDepth) {
        if (depth.counterId != dealInfoBean.counterId) return
        dealInfoBean.buyOnePrice = depth.bidDepthsList.firstOrNull()?.price
        dealInfoBean.sellOnePrice = depth.askDepthsList.firstOrNull()?.price
        buyOnePrice.value = dealInfoBean.buyOnePrice
        sellOnePrice.value = dealInfoBean.sellOnePrice
    }

    /** The decimal places a quantity takes: those of the counter's lot step (0: whole units). */
    fun getQuantityScale(): Int = com.melritec.android.mdtrade.export.util.TradeRules.getDecimalPlaces(getLotSize())

    fun getCouponReset(): MutableLiveData<Int> = couponReset

    fun getInputsReset(): MutableLiveData<Int> = inputsReset

    /** The ticket starts on another order (the one it is opened with). */
    fun setCurrentDealInfo(info: DealInfoBean) {
        dealInfoBean = info
    }

    /** 1 buy, 2 sell. */
    fun setOrderAction(action: Int) {
        dealInfoBean.orderAction = action
    }

    /** refresh: set by the program, not typed (the text is posted either way). */
    fun updateQuantity(quantity: String?, refresh: Boolean = false) {
        quantityLiveData.value = quantity
        refreshOptionProfitLoss()
    }

    /** The limit offset of a trailing stop limit order, as the condition part of the ticket last set it. */
    private val limitOffset = MutableLiveData<String?>()

    fun updateLimitOffset(offset: String?) {
        limitOffset.value = offset
    }

    fun setInputPrice(price: String?) {
        dealInfoBean.price = price
        inputPrice.value = price
        refreshOptionProfitLoss()
    }

    /** A single option's outcome at expiry is worked out again (a strategy's comes from its legs). */
    private fun refreshOptionProfitLoss() {
        if (!isOptionMode() || getSelectedLeg() != null) return
        val repository = kotlin.jvm.internal.Ref.ObjectRef<BuyLimitRequester>().apply { element = getRepository() }
        viewModelScope.launch { ProfitLossLoader(repository, this@StockDealViewModel).update() }
    }

    /** The member's account type (cash or margin). */
    fun getAccountType(): String? =
        (com.melritec.common.router.RouteTable.instance.getAccountService().navigate().get() as com.melritec.common.router.service.AccountService?)?.getAccountType()

    fun notifyInputsReset() {
        inputsReset.value = (inputsReset.value ?: 0) + 1
    }

    /** The counter trades in single units (its lot is one), known once its trading info is loaded. */
    fun isUnitQuantity(): Boolean = orderStockInfo.value != null && getLotSize() == 1.0

    /** The price a new order starts with: the counter's latest price. */
    fun getDefaultPrice(): String? = latestPrice.value ?: quoteDetail.value?.last_done

    /** Options and option strategies take limit orders only. */
    fun isRestrictedOrderType(): Boolean = isOptionMode() || getSelectedLeg() != null

    /** The order's trading session (regular hours only, extended, overnight) as the ticket holds it. */
    fun resolveForceOnlyRth(): String? = dealInfoBean.force_only_rth

    fun onCouponResetPrimary() {
        couponReset.value = 1
    }

    fun onCouponResetSecondary() {
        couponReset.value = 2
    }

    fun onCouponResetTertiary() {
        couponReset.value = 3
    }

    /**
     * The account's balances changed, or the trading info gave the ticket its currency: the cash in
     * the ticket's currency is read again; once the counter's trading info is known, the position held
     * (what the sell side and clear position sell from) and the quantity it buys are worked out anew
     * (the ticket holds no fee estimate: none is taken off).
     */
    fun onCurrencyDataChanged() {
        val held = BigDecimal.valueOf(PositionManager.getHoldQuantity(dealInfoBean.counterId))
        if (orderStockInfo.value != null && held != positionQuantity.value) positionQuantity.postValue(held)
        val cash = CurrencyBalance.getCash(dealInfoBean.currency)
        viewModelScope.launch {
            if (orderStockInfo.value == null) CashUpdater(cash, this@StockDealViewModel).update()
            else CashCanBuyLoader(cash, this@StockDealViewModel, "0", "0").load()
        }
    }

    private val dealCalculateManager = com.melritec.android.mdtrade.export.respository.DealCalculateManager()

    fun getDealCalculateManager(): com.melritec.android.mdtrade.export.respository.DealCalculateManager? = dealCalculateManager

    /** The cash changed: the buy limit (with what financing adds) is asked again at the ticket's price. */
    fun onCashChanged() {
        if (orderStockInfo.value != null) requestBuyLimit()
    }

    private var dealInfoBean = DealInfoBean()

    /** The account's cash in the ticket's currency. */
    private val cash = MutableLiveData<Double>()

    /** The quantity the cash buys at the ticket's price. */
    private val cashCanBuyCount = MutableLiveData<BigDecimal>()

    /** The most that can be bought with financing, and the purchase amount it was worked out for. */
    private val maxFinancingBuy = MutableLiveData<BigDecimal>()
    private val calculatePurchase = MutableLiveData<Double>()

    /** The quantity to buy back to close a short position. */
    private val buyBackQty = MutableLiveData<BigDecimal>()

    /** Whether the ticket's data is being loaded again (a refresh) rather than for the first time. */
    private val refresh = MutableLiveData<Boolean>()

    private val quoteDetail = MutableLiveData<BaseQuoteDetail?>()
    private val orderStockInfo = MutableLiveData<OrderStockInfo?>()

    /** What the ticket is opened with (direction, type, price, quantity of an earlier order). */
    private val fillOrigin = MutableLiveData<DealFillOriginData?>()

    private var repository: BaseDealRepository? = null

    /** How much the account can buy at the ticket's price (cash alone, and with financing). */
    private val buyLimit = MutableLiveData<BuyLimit?>()

    fun getDealInfoBean(): DealInfoBean = dealInfoBean

    // The ticket's typed price as its totals and order button read it
    fun getInputPrice(): String? = inputPrice.value

    /** The deductions the account has for the ticket's fees (a dot on the quick order button); nothing loads them yet. */
    private val redPointAmount = MutableLiveData<BigDecimal>()

    fun getRedPointAmount(): MutableLiveData<BigDecimal> = redPointAmount

    /** The order type being written, followed by the ticket's views. */
    val dealTypeLiveData = MutableLiveData<String?>()

    /** The order is a plain limit order. */
    fun isLimitOrder(): Boolean = dealInfoBean.dealType == "LO"

    fun changeDealType(dealType: String?) {
        dealInfoBean.dealType = dealType
        dealTypeLiveData.value = dealType
    }

    // The quantity, amount and price inputs
    private val amountText = MutableLiveData<String?>()

    /** The quantity an amount buys at the ticket's price. */
    private val calcQuantity = MutableLiveData<String?>()

    fun getAmountTextLiveData(): MutableLiveData<String?> = amountText
    fun getAmountText(): String? = amountText.value
    fun getCalcQuantityLiveData(): MutableLiveData<String?> = calcQuantity

    /** How the ticket's price follows the market (CommonConst.PriceTraceType; 5 the middle of bid and ask). */
    private val priceTraceType = MutableLiveData<Int>()

    fun getPriceTraceType(): MutableLiveData<Int> = priceTraceType

    /** The order's quantity: the one typed in the ticket, or what the amount buys when the order is written as an amount. */
    fun getQuantityText(): String? = if (dealInfoBean.isInputAmount) calcQuantity.value else quantityLiveData.value

    /**
     * The amount typed (or, when refresh, the amount again at a new price) becomes the order's: its
     * quantity is what it buys at the ticket's price, in whole lots.
     */
    fun updateAmount(amount: String?, refresh: Boolean = false) {
        if (refresh || amountText.value != amount) amountText.value = amount
        dealInfoBean.submitted_price = amount
        val price = dealInfoBean.price?.toBigDecimalOrNull()
        val value = amount?.toBigDecimalOrNull()
        val qty = if (price == null || price.signum() <= 0 || value == null) BigDecimal.ZERO
            else BidSizeCalculator.calcQuantity(value.divide(price, 8, java.math.RoundingMode.DOWN).toPlainString(), getLotSize(), 1)
        dealInfoBean.inputQty = qty.toPlainString()
        calcQuantity.value = qty.toPlainString()
    }

    /** The whole position can be closed from the quantity popup: there is one. */
    fun canCloseAll(): Boolean = (positionQuantity.value?.signum() ?: 0) != 0

    /** The ticket's price for the price kind (CommonConst.PriceTraceType: 2 last, 3 bid, 4 ask, else the price given). */
    fun getStockPrice(priceType: Int, orderAction: Int): String? = when (priceType) {
        2 -> latestPrice.value
        3 -> dealInfoBean.buyOnePrice
        4 -> dealInfoBean.sellOnePrice
        else -> dealInfoBean.price
    }

    /** The order type can be chosen once the counter's trading info (its channel's types) is known. */
    fun isOrderTypeEnabled(): Boolean = orderStockInfo.value != null

    /** A buy-limit answer kept under its cache key, with when the key was first asked (to order answers). */
    class BuyLimitRecord(var buyLimit: BuyLimit?, val time: Long)

    /** The position held of the ticket's counter (negative: short), set when its trading info loads. */
    private val positionQuantity = MutableLiveData<BigDecimal>()

    /** The counter's latest price, set with its quote detail. */
    private val latestPrice = MutableLiveData<String?>()

    fun getPositionQuantity(): MutableLiveData<BigDecimal> = positionQuantity

    fun getLatestPrice(): MutableLiveData<String?> = latestPrice

    /** What can be sold of the position: the quantity held, or null before it is known. */
    fun getMaxSellQuantity(): BigDecimal? = positionQuantity.value

    /** How the order is financed (passed to the confirmation as what financing it includes). */
    private val tradeType = MutableLiveData<String?>()

    fun getTradeType(): MutableLiveData<String?> = tradeType

    /** The account's cash in the ticket's currency, 0 before it is known. */
    fun getCashBalance(): Double = cash.value ?: 0.0

    /** The share of an order's worth the account must pay itself (1: no financing). */
    fun getMarginRatio(dealType: String): Double = 1.0

    /**
     * Closes the whole position of the ticket's counter at the price and order type: a long one is
     * sold, a short one bought back, through the order confirmation; onPlaced runs once it is placed.
     */
    fun submitClearPosition(activity: FragmentActivity, price: String?, dealType: String, isIntraday: Boolean, onPlaced: () -> Unit) {
        val position = positionQuantity.value ?: return
        if (position.signum() == 0) return
        val qty = position.abs().stripTrailingZeros().toPlainString()
        val detail = quoteDetail.value
        BidSizeCalculator.showOrderConfirm(
            dealInfoBean.counterId, price, qty, dealType, FeeCalculator.estimateAmount(dealInfoBean, price, qty),
            tradeType.value, getCashBalance(), if (position.signum() > 0) 2 else 1, dealInfoBean.force_only_rth,
            dealInfoBean, orderStockInfo.value, detail?.trade_status, detail?.trade_status_trade, detail?.sub_status,
            detail?.trade_sub_status, detail?.latency, activity, IntradaySettingManager.getSettings().double_check,
            null, null, null, false, isIntraday, true
        ) { success, _, _, _ -> if (success == true) onPlaced() }
    }

    fun setRefresh(isRefresh: Boolean) {
        refresh.value = isRefresh
    }

    fun getRefreshLiveData(): MutableLiveData<Boolean> = refresh

    fun getQuoteDetailLiveData(): MutableLiveData<BaseQuoteDetail?> = quoteDetail

    fun getOrderStockInfoLiveData(): MutableLiveData<OrderStockInfo?> = orderStockInfo

    fun getFillOriginLiveData(): MutableLiveData<DealFillOriginData?> = fillOrigin

    fun getBuyLimit(): MutableLiveData<BuyLimit?> = buyLimit

    /** The repository of the ticket's counter: warrants have their own quote detail, options their outcome. */
    fun getRepository(): BaseDealRepository {
        val id = dealInfoBean.counterId
        val current = repository
        return when {
            QuoteCenterUtils.isWarrant(id) -> current as? WarrantDealRepository ?: WarrantDealRepository(this)
            QuoteCenterUtils.isOption(id) -> current as? OptionDealRepository ?: OptionDealRepository(this)
            else -> current?.takeIf { it.javaClass == StockDealRepository::class.java } ?: StockDealRepository(this)
        }.also { repository = it }
    }

    /**
     * Loads the ticket for the counter: its quote detail (the one given, else from the server) and
     * its trading info, which sets the ticket's lot size and currency. Another counter starts a
     * fresh ticket; fillData is what the ticket opens with.
     */
    fun loadDealData(counterId: String?, fillData: DealFillOriginData?, stockDetail: BaseQuoteDetail? = null) {
        if (counterId != dealInfoBean.counterId) {
            dealInfoBean.switchCounterId(counterId, stockDetail?.stock_name, null)
            quoteDetail.value = null
            orderStockInfo.value = null
            positionQuantity.value = null
            latestPrice.value = null
        }
        fillOrigin.value = fillData
        val repo = getRepository()
        viewModelScope.launch {
            val detail = stockDetail ?: (repo.getQuoteDetail() as? LoadResult.Success)?.data
            if (counterId != dealInfoBean.counterId) {
                return@launch
            }
            if (detail != null) {
                dealInfoBean.stockName = detail.stock_name
                quoteDetail.value = detail
                latestPrice.value = detail.last_done
                dealInfoBean.buyOnePrice = detail.bid_depths?.firstOrNull()?.price
                dealInfoBean.sellOnePrice = detail.ask_depths?.firstOrNull()?.price
                buyOnePrice.value = dealInfoBean.buyOnePrice
                sellOnePrice.value = dealInfoBean.sellOnePrice
            }
            requestOrderStockInfo(counterId, null)
        }
    }

    // The stock ticket's refresh and the quote and trading info it is opened with
    /** Loads the counter's quote detail and trading info again (a pull to refresh), keeping what the ticket holds. */
    fun refreshStockData(counterId: String?) {
        setRefresh(true)
        val repo = getRepository()
        viewModelScope.launch {
            val detail = (repo.getQuoteDetail() as? LoadResult.Success)?.data
            if (counterId != dealInfoBean.counterId) return@launch
            if (detail != null) {
                quoteDetail.value = detail
                latestPrice.value = detail.last_done
            }
            requestOrderStockInfo(counterId, null)
        }
    }

    fun setQuoteDetail(detail: BaseQuoteDetail?) {
        quoteDetail.value = detail
    }

    fun setOrderStockInfo(info: OrderStockInfo?) {
        orderStockInfo.value = info
    }

    /**
     * The ticket opens anew with fillData (the ticket applies its defaults to it) after an order and
     * loads the counter's trading info, and the account's balances and positions the order changed;
     * callback as requestOrderStockInfo's.
     */
    fun setDefaultValue(counterId: String?, fillData: DealFillOriginData?, callback: ((Boolean, OrderStockInfo?, String?) -> Unit)?) {
        fillOrigin.value = fillData
        requestOrderStockInfo(counterId, callback)
        CurrencyBalance.refresh(dealInfoBean)
    }

    /** Loads the counter's trading info into the ticket; callback gets (success, info, error message). */
    fun requestOrderStockInfo(counterId: String?, callback: ((Boolean, OrderStockInfo?, String?) -> Unit)?) {
        val repo = getRepository()
        viewModelScope.launch {
            when (val result = repo.getOrderStockInfo(counterId)) {
                is LoadResult.Success -> {
                    if (counterId == dealInfoBean.counterId) {
                        repo.applyStockInfo(dealInfoBean, result.data, quoteDetail.value?.market_price)
                        orderStockInfo.value = result.data
                        refreshOptionProfitLoss()
                        positionQuantity.value = BigDecimal.valueOf(PositionManager.getHoldQuantity(counterId))
                        onCurrencyDataChanged()
                    }
                    callback?.invoke(true, result.data, null)
                }
                is LoadResult.Error -> callback?.invoke(false, null, result.exception.message)
            }
        }
    }

    fun getCash(): MutableLiveData<Double> = cash

    fun getCashCanBuyCount(): MutableLiveData<BigDecimal> = cashCanBuyCount

    fun getMaxFinancingBuy(): MutableLiveData<BigDecimal> = maxFinancingBuy

    fun getCalculatePurchase(): MutableLiveData<Double> = calculatePurchase

    fun getBuyBackQty(): MutableLiveData<BigDecimal> = buyBackQty

    /** The quantity step of the counter: its lot size, at least one. */
    fun getLotSize(): Double = if (dealInfoBean.quantityStep > 0) dealInfoBean.quantityStep else 1.0

    /**
     * Asks for the buy limit at the ticket's price and order type; the answer sets the quantity the
     * cash buys and the most that can be bought with financing.
     */
    fun requestBuyLimit() {
        val counterId = dealInfoBean.counterId ?: return
        val dealType = dealInfoBean.dealType
        getRepository().submitOrder(null, counterId, dealInfoBean.currency, dealInfoBean.orderAction, dealType ?: "LO",
            dealInfoBean.price, false, object : BuyLimitRequester.BuyLimitRequestListener {
                override fun onBuyLimit(cacheKey: String?, buyLimit: BuyLimit?) {
                    if (buyLimit == null || counterId != dealInfoBean.counterId) {
                        return
                    }
                    dealInfoBean.buyLimit = buyLimit
                    LiveDataUtils.setValue(this@StockDealViewModel.buyLimit, buyLimit)
                    viewModelScope.launch {
                        CashCanBuyCountUpdater(buyLimit.getCashMaxQty(dealType)?.toBigDecimalOrNull(), this@StockDealViewModel).update()
                        MaxFinancingUpdater(this@StockDealViewModel, calculatePurchase.value ?: 0.0,
                            buyLimit.getMarginMaxQty(dealType)?.toBigDecimalOrNull()).update()
                    }
                }
            })
    }

    // The order check's option rows
    private val optionProfitLoss = MutableLiveData<OptionProfitLoss?>()

    /** The ticket is for an option. */
    fun isOptionMode(): Boolean = QuoteCenterUtils.isOption(dealInfoBean.counterId)

    /** The option order's most profit, break-even and most loss. */
    fun getOptionProfitLoss(): MutableLiveData<OptionProfitLoss?> = optionProfitLoss

    /** The option strategy being ordered, or null for a single contract. */
    fun getSelectedLeg(): OptionStrategyLeg? = dealInfoBean.optionStrategyLeg

    /** The order's fee cards can't be picked anew (an order being changed keeps its own; the ticket's new orders pick them). */
    open fun isCouponLocked(): Boolean = false

    // The option ticket's strategy
    private val optionStrategyQuote = MutableLiveData<OptionStrategyQuote?>()
    private val legRefreshEvent = MutableLiveData<OptionStrategyLeg?>()

    /** The quotes of the strategy's legs, by leg counter. */
    fun optionStrategyQuote(): MutableLiveData<OptionStrategyQuote?> = optionStrategyQuote

    /** Set when the strategy being ordered changes (its legs are shown anew). */
    fun legRefreshEvent(): MutableLiveData<OptionStrategyLeg?> = legRefreshEvent

    /** Orders the strategy (null: a single contract); the legs' old quotes are dropped. */
    fun selectOptionLeg(leg: OptionStrategyLeg?) {
        dealInfoBean.optionStrategyLeg = leg
        optionStrategyQuote.value = null
        legRefreshEvent.value = leg
    }

    /** Where the ticket was opened: the stock detail page's quick ticket, its option panel, the option list, or the stock ticket. */
    enum class DealSource { QUICK_DEAL, QUICK_DEAL_OPTION, OPTION_LIST, DEAL }

    private var dealSource: DealSource? = null

    fun getDealSource(): DealSource? = dealSource

    fun updateDealSource(source: DealSource) {
        dealSource = source
    }

    /** Clears the ticket for another counter: the order being written and what was loaded for it. */
    fun resetDealData() {
        dealInfoBean.switchCounterId(null, null, null)
        quoteDetail.value = null
        orderStockInfo.value = null
        buyLimit.value = null
    }

    /** Whether the option order opens or closes a position (TradeRules.getPositionEffect: OPEN, CLOSE). */
    private val positionEffect = MutableLiveData<String?>()

    fun getPositionEffect(): MutableLiveData<String?> = positionEffect

    /** What a multi-leg strategy may open, and close, with one unit's margin (from its estimate). */
    private val mlegOpenQuantity = MutableLiveData<MlegAvailableOpenQuantity?>()
    private val mlegCloseQuantity = MutableLiveData<MlegAvailableOpenQuantity?>()

    fun getMlegOpenQuantityData(): MutableLiveData<MlegAvailableOpenQuantity?> = mlegOpenQuantity

    fun getMlegCloseQuantityData(): MutableLiveData<MlegAvailableOpenQuantity?> = mlegCloseQuantity

    /** The strategy's estimate for the order: the closing one when it closes a position. */
    fun getMlegAvailableOpenQuantity(): MlegAvailableOpenQuantity? =
        if (positionEffect.value == "CLOSE") mlegCloseQuantity.value else mlegOpenQuantity.value

    /** The prices the profit/loss chart spans: the strategy's strikes, or the option's. */
    fun getProfitLossRange(): List<String> = getSelectedLeg()?.let { StrategyUtils.getStrikePriceList(it) }
        ?: listOfNotNull(orderStockInfo.value?.strikePrice)
}
