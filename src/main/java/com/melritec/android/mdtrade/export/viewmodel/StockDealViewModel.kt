package com.melritec.android.mdtrade.export.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melritec.android.mdtrade.export.entity.BaseQuoteDetail
import com.melritec.android.mdtrade.export.entity.BuyLimit
import com.melritec.android.mdtrade.export.entity.DealFillOriginData
import com.melritec.android.mdtrade.export.entity.DealInfoBean
import com.melritec.android.mdtrade.export.entity.OrderStockInfo
import com.melritec.android.mdtrade.export.respository.BaseDealRepository
import com.melritec.android.mdtrade.export.respository.BuyLimitRequester
import com.melritec.android.mdtrade.export.respository.StockDealRepository
import com.melritec.android.mdtrade.export.respository.WarrantDealRepository
import com.melritec.common.kotlin.extends_.LiveDataUtils
import com.melritec.common.mvvm.LoadResult
import com.melritec.common.quoteCenter.QuoteCenterUtils
import java.math.BigDecimal
import kotlinx.coroutines.launch

/**
 * The order ticket's model: the ticket state (DealInfoBean) and what is loaded for it.
 */
open class StockDealViewModel : ViewModel() {

    private val dealInfoBean = DealInfoBean()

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

    fun setRefresh(isRefresh: Boolean) {
        refresh.value = isRefresh
    }

    fun getRefreshLiveData(): MutableLiveData<Boolean> = refresh

    fun getQuoteDetailLiveData(): MutableLiveData<BaseQuoteDetail?> = quoteDetail

    fun getOrderStockInfoLiveData(): MutableLiveData<OrderStockInfo?> = orderStockInfo

    fun getFillOriginLiveData(): MutableLiveData<DealFillOriginData?> = fillOrigin

    fun getBuyLimit(): MutableLiveData<BuyLimit?> = buyLimit

    /** The repository of the ticket's counter: warrants have their own quote detail. */
    fun getRepository(): BaseDealRepository {
        val warrant = QuoteCenterUtils.isWarrant(dealInfoBean.counterId)
        val current = repository
        if (current != null && (current is WarrantDealRepository) == warrant) {
            return current
        }
        return (if (warrant) WarrantDealRepository(this) else StockDealRepository(this)).also { repository = it }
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
            }
            requestOrderStockInfo(counterId, null)
        }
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
                        requestBuyLimit()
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
}
