/*
 * Loads two data sets for a stored counter id, a main-business breakdown and a supply-chain
 * listing, and publishes them to data binding through observable flags, text fields and LiveData.
 * Callers set the id before calling loadBusiness or loadChain, and either load does nothing while
 * the id is empty. Each request's call handle is kept so onCleared can cancel it. An empty result
 * or a failure only clears the matching has-flag and leaves earlier LiveData values in place.
 */
package com.melritec.market.mvvm.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melritec.common.manager.TenantConfigManager
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.core.network.ApiCall
import com.melritec.core.uitls.CollectionUtils2
import com.melritec.core.uitls.DateUtils
import com.melritec.core.uitls.StringUtils
import com.melritec.market.R
import com.melritec.market.api.MarketApi
import com.melritec.market.api.StockApi
import com.melritec.market.mvp.model.entity.StockMainBusinesses
import com.melritec.market.mvp.model.entity.SupplyCompanyItemModel
import com.melritec.market.mvp.model.entity.SupplyDetailItemModel
import com.melritec.market.mvp.model.entity.SupplyDetailModel
import com.melritec.market.mvvm.entity.SupplyChainCommonBean
import appcontext.AppContextHolder
import callback.RequestCallback2
import java.util.Date

class SupplyDetailViewModel : ViewModel() {

    /**
     * Each load overwrites its handle, so onCleared can only cancel the latest call of each kind.
     */
    private var businessRequest: ApiCall<StockMainBusinesses>? = null
    private var detailRequest: ApiCall<SupplyDetailModel>? = null
    private var chainRequest: ApiCall<SupplyChainCommonBean>? = null

    private var counterId: String? = null

    /**
     * Both flags come from the tenant config for the counter's market and are recomputed only in
     * setCounterId.
     */
    var favorite = false
    var option = false
    val hasBusiness = ObservableBoolean()
    val hasChain = ObservableBoolean()
    val date = ObservableField<String>()
    val currencyText = ObservableField<String>()
    val businessLiveData = MutableLiveData<StockMainBusinesses>()
    val itemsLiveData = MutableLiveData<ArrayList<SupplyDetailItemModel>>(ArrayList())
    val companyLiveData = MutableLiveData<SupplyCompanyItemModel?>()
    val chainLiveData = MutableLiveData<SupplyChainCommonBean?>()
    val chainItemsLiveData = MutableLiveData<List<SupplyChainCommonBean?>>(ArrayList())
    val titleLiveData = MutableLiveData<String?>()
    val featureEnabled = TenantConfigManager.getInstance().isFundamentalsDataQuote

    /**
     * Unlike setCounterId, this leaves favorite and option unchanged.
     */
    fun setStoredCounterId(counterId: String?) {
        this.counterId = counterId
    }

    private fun requestBusiness(counterId: String?) {
        if (StringUtils.isEmpty(counterId)) {
            return
        }
        businessRequest = StockApi.service.getBusinessMain(counterId).enqueueWithCallback(object : RequestCallback2<StockMainBusinesses> {
            override fun onReqSuccess(data: StockMainBusinesses) {
                // The result counts as present only when business is non-null and not empty.
                var hasData = !(data.business == null || CollectionUtils2.isEmpty(data.business))
                hasBusiness.set(hasData)
                if (!hasData) {
                    return
                }

                // The yyyy-MM-dd server date is parsed and then reformatted by
                // DateUtils.formatDate with its default pattern.
                val time = DateUtils.parseDate(data.date, "yyyy-MM-dd")
                date.set(DateUtils.formatDate(time).toString())
                // The text is the localized currency label, " : ", then the currency code, or
                // nothing after the separator when the currency is null.
                currencyText.set(AppContextHolder.getTrimedContext().getString(R.string.market_currency) + " : " + (data.currency ?: ""))

                // postValue hands the data to the main thread later, while the flag and text
                // fields above are set right away, so they are ready when observers run.
                businessLiveData.postValue(data)
            }

            override fun onReqFailed(code: Int, message: String) {
                hasBusiness.set(false)
            }

        })
    }

    private fun requestChain(counterId: String?) {
        if (StringUtils.isEmpty(counterId)) {
            return
        }
        chainRequest = MarketApi.service.getSupplyChain(counterId).enqueueWithCallback(object : RequestCallback2<SupplyChainCommonBean> {
            override fun onReqSuccess(data: SupplyChainCommonBean?) {
                // A null body and a body with no items are treated alike: the flag goes false and
                // neither LiveData is touched.
                var isEmpty = data == null || CollectionUtils2.isEmpty(data.items)
                hasChain.set(!isEmpty)
                if (isEmpty) {
                    return
                }
                chainLiveData.postValue(data)
                // The full bean and its items list are posted separately, so observers can bind
                // either one.
                chainItemsLiveData.postValue(data?.items)
            }

            override fun onReqFailed(code: Int, message: String?) {
                hasChain.set(false)
            }
        })
    }

    fun getCounterId(): String? {
        return counterId
    }

    /**
     * A null id is stored, but the previous favorite and option values are kept.
     */
    fun setCounterId(counterId: String?) {
        this.counterId = counterId
        if (counterId != null) {
            counterId.let {
                val market = QuoteCenterUtils.getMarket(it)
                favorite = TenantConfigManager.getInstance().isFundamentalEnabled(market)
                option = TenantConfigManager.getInstance().isSecuritiesMarketEnabled(market)
            }
        }
    }

    /**
     * Needs counterId set first; with an empty id no request is sent and hasBusiness keeps its
     * value.
     */
    fun loadBusiness() {
        requestBusiness(counterId)
    }

    fun loadChain() {
        requestChain(counterId)
    }


    override fun onCleared() {
        super.onCleared()
        // Pending business, detail and chain requests are cancelled when the ViewModel is cleared,
        // skipping any already cancelled.
        if (businessRequest != null && businessRequest?.isCanceled() != true) {
            businessRequest?.cancel()
        }
        if (detailRequest != null && detailRequest?.isCanceled() != true) {
            detailRequest?.cancel()
        }
        if (chainRequest != null && chainRequest?.isCanceled() != true) {
            chainRequest?.cancel()
        }
    }
}
