/*
 * Keeps a flat list of quote rows and refreshes each row's lastDone from several quote sources.
 * setQuoteList splits the rows' counter ids into option, fund and stock groups and hands each
 * group to its own presenter. subscribe, fetchData and unsubscribe then fan out to those
 * presenters. The presenters call back into the QuoteMultiListener methods here, which write
 * prices into every matching row and notify the listener either per counter or once per batch.
 * Rows that carry an option leg strategy are never overwritten by any of these callbacks.
 */
package com.melritec.mdtrade.quote.multi

import android.text.TextUtils

import androidx.activity.ComponentActivity

import com.melritec.android.mdtrade.export.entity.IQuoteData
import com.melritec.android.mdtrade.export.util.TradeRules
import com.melritec.common.kotlin.extends_.safeGet
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.quoteCenter.QuoteDataCenter
import com.melritec.common.utils.VendorUtils
import com.melritec.core.uitls.CollectionUtils2

import lb.push.quote.gateway.OSLQuoteDetail.QuoteDetail
import lb.push.quote.gateway.QuoteOptionPriceOuterClass.QuoteOptionPrice
import lb.quote.gateway.GetStocksFieldsResponseOuterClass.GetStocksFieldsResponse
import lb.quote.gateway.GetStocksFieldsResponseOuterClass.GetStocksFieldsResponse.Security
import lb.quote.gateway.OptionFieldsResponseOuterClass.OptionFieldsResponse
import lb.quote.gateway.QuoteSrcOuterClass.QuoteSrc

class MultiQuoteManager(
    private var activity: ComponentActivity?,
    iMultiQuoteProvide: MultiQuoteListener
) : QuoteMultiListener, MultiQuotePresenter {

    /**
     * Rows are held by reference from the caller's list, so lastDone writes land on the caller's
     * objects. Duplicates are kept, and each copy is updated.
     */
    private val quoteList = ArrayList<IQuoteData?>()
    private var optionPresenter: OptionQuotePresenter? = null
    /**
     * Rebuilt on every non-empty setQuoteList and empty until then, so subscribe, fetchData and
     * unsubscribe do nothing before that first call.
     */
    private val presenters = ArrayList<BaseQuotePresenter?>()
    private var stockPresenter: StockQuotePresenter? = null
    private var fundPresenter: FundQuotePresenter? = null
    private var listener: MultiQuoteListener? = iMultiQuoteProvide

    // Overnight price first, then the market price during pre/post market, else the regular last done
    private fun resolveStockPrice(security: Security): String {
        // Example: overnight status with an overnight lastDone of "12.3" gives "12.3".
        // Extended-hours status with marketPrice "12.1" gives "12.1". Otherwise the result is
        // field.lastDone.
        val lastDone: String?
        if (QuoteCenterUtils.isOvernightStatus(security.field.tradeStatus) && security.field.overnightPrice != null && !TextUtils.isEmpty(
                security.field.overnightPrice.lastDone
            )
        ) {
            lastDone = security.field.overnightPrice.lastDone
        } else if (QuoteCenterUtils.isExtendedHoursStatus(
                security.field.tradeStatus
            ) && !TextUtils.isEmpty(security.field.marketPrice)
        ) {
            lastDone = security.field.marketPrice
        } else lastDone = security.field.lastDone
        return lastDone!!
    }

    /**
     * Uses the first extended-quote snapshot's lastDone only when the option is tradeable, has
     * that snapshot price and overnight options are enabled. Otherwise it returns the regular
     * lastDone, which may be null and is turned into an empty string by the caller.
     */
    private fun resolveOptionPrice(data: OptionFieldsResponse.Security): String? {
        val lastDown: String?
        if (TradeRules.isTradeable(data.field.tradeStatus) && data.field.extendQuotes != null
            && !TextUtils.isEmpty(data.field.extendQuotes.snapshotsList.safeGet(0)?.lastDone)
            && VendorUtils.isOptionsOvernight
        ) {
            lastDown = data.field.extendQuotes.snapshotsList.safeGet(0)?.lastDone
        } else lastDown = data.field.lastDone
        return lastDown
    }

    override fun subscribe() {
        for (ph in presenters) {
            ph?.subscribe()
        }
    }

    override fun onOptionPrice(quoteOptionPrice: QuoteOptionPrice?) {
        if (CollectionUtils2.isEmpty(quoteList)) {
            return
        }
        // OPRA AVS prices are only applied when overnight option quotes are enabled
        if (quoteOptionPrice != null && quoteOptionPrice.quoteSrc == QuoteSrc.QUOTE_SRC_OPRA_AVS_VALUE &&
            !VendorUtils.isOptionsOvernight
        ) {
            return
        }
        // Each row with the pushed counter id gets the new price and its own onQuoteUpdated call,
        // so duplicate rows notify more than once. A missing push price is stored as an empty
        // string.
        for (data in quoteList) {
            if (data?.getCounterId() == quoteOptionPrice?.counterId) {
                val optionStrategyLeg = data?.getOptionLegStrategy()
                if (optionStrategyLeg == null) {
                    data?.lastDone = quoteOptionPrice?.lastDone ?: ""
                    listener?.onQuoteUpdated(data?.getCounterId() ?: "")
                }
            }
        }
    }

    override fun unsubscribe() {
        for (ph in presenters) {
            ph?.unsubscribe()
        }
    }

    override fun onQuoteDetail(quoteDetail: QuoteDetail?) {
        if (CollectionUtils2.isEmpty(quoteList)) {
            return
        }
        // Same matching and per-row notification as onOptionPrice, but with no quote source
        // filter.
        for (data in quoteList) {
            if (data?.getCounterId() == quoteDetail?.counterId) {
                val optionStrategyLeg = data?.getOptionLegStrategy()
                if (optionStrategyLeg == null) {
                    data?.lastDone = quoteDetail?.lastDone ?: ""
                    listener?.onQuoteUpdated(data?.getCounterId() ?: "")
                }
            }
        }
    }

    override fun fetchData() {
        for (ph in presenters) {
            ph?.fetchData()
        }
    }

    /**
     * True as soon as one row's counter needs a quote permission that is not held. An empty list
     * reports false.
     */
    override fun hasPendingQuote(): Boolean {
        if (CollectionUtils2.isEmpty(quoteList)) {
            return false
        }
        for (quoteData in quoteList) {
            if (QuoteCenterUtils.needsQuotePermission(quoteData?.getCounterId()) && !QuoteCenterUtils.hasQuotePermission(quoteData?.getCounterId())) {
                return true
            }
        }
        return false
    }

    /**
     * Replaces the rows. On a null or empty list it returns before the presenters are touched, so
     * they keep the ids and order from the previous call.
     */
    override fun setQuoteList(quoteList: List<IQuoteData?>?) {
        this.quoteList.clear()
        if (quoteList != null) {
            this.quoteList.addAll(quoteList)
        }
        if (CollectionUtils2.isEmpty(this.quoteList)) {
            return
        }
        // Split the counter ids into option, fund and stock groups, each served by its own presenter
        val stockList = HashSet<String>()
        val optionList = HashSet<String>()
        val fundList = HashSet<String>()
        // Option is checked before fund, and anything else counts as stock; a null counter id is
        // grouped as an empty string. Example: rows A (option), B (fund), C and C (stock) give
        // sets of sizes 1, 1 and 1, since a set drops the duplicate C.
        for (data in this.quoteList) {
            if (QuoteCenterUtils.isOption(data?.getCounterId())) {
                optionList.add(data?.getCounterId() ?: "")
            } else if (QuoteCenterUtils.isFund(data?.getCounterId())) {
                fundList.add(data?.getCounterId() ?: "")
            } else {
                stockList.add(data?.getCounterId() ?: "")
            }
        }
        // Presenters are created once and reused, so the same subscriber objects serve every later
        // list.
        if (optionPresenter == null) {
            optionPresenter = OptionQuotePresenter(this, activity)
        }
        if (stockPresenter == null) {
            stockPresenter = StockQuotePresenter(this, activity)
        }
        if (fundPresenter == null) {
            fundPresenter = FundQuotePresenter(this, activity)
        }
        // unsubscribe acts on the ids set here, so it releases only the latest groups, not ones
        // replaced by this call.
        optionPresenter?.setCounterIdsInternal(optionList)
        stockPresenter?.setCounterIdsInternal(stockList)
        fundPresenter?.setCounterIdsInternal(fundList)
        // Option, stock, fund is the order in which subscribe, fetchData and unsubscribe reach the
        // presenters.
        presenters.clear()
        presenters.add(optionPresenter)
        presenters.add(stockPresenter)
        presenters.add(fundPresenter)
    }

    /**
     * The pushed security is priced with the same overnight, extended-hours and regular rule as
     * onFinished, then each matching non-strategy row is notified.
     */
    override fun onSecurity(security: Security?) {
        if (CollectionUtils2.isEmpty(quoteList)) return
        if (security == null) return
        for (data in quoteList) {
            if (data?.getCounterId() == security.counterId) {
                val optionStrategyLeg = data?.getOptionLegStrategy()
                if (optionStrategyLeg == null) {
                    data?.lastDone = resolveStockPrice(security)
                    listener?.onQuoteUpdated(data?.getCounterId() ?: "")
                }
            }
        }
    }

    /**
     * Writes the plain field lastDone without the overnight or extended-hours rule, and notifies
     * once after the whole batch instead of per row. A null response still triggers
     * onQuoteRefreshed.
     */
    override fun onStocksFields(stocksFieldsResponse: GetStocksFieldsResponse?) {
        if (CollectionUtils2.isEmpty(quoteList)) {
            return
        }
        stocksFieldsResponse?.securitiesList?.forEach {
            val counterId = it?.counterId
            var lastDone = it?.field?.lastDone.orEmpty()
            for (data in quoteList) {
                if (data?.getCounterId() == counterId) {
                    val optionStrategyLeg = data?.getOptionLegStrategy()
                    if (optionStrategyLeg == null) {
                        data?.lastDone = lastDone
                    }
                }
            }
        }
        listener?.onQuoteRefreshed()
    }

    /**
     * Reads each non-option row's security from the QuoteDataCenter cache rather than from any
     * response. Rows with no cached security keep their old price. Fund rows are not excluded, so
     * they are repriced too when a security is cached for them.
     */
    override fun onFinished() {
        if (CollectionUtils2.isEmpty(quoteList)) {
            return
        }
        for (data in quoteList) {
            val counterId = data?.getCounterId()
            val security = QuoteDataCenter.getInstance().getSecurity(data?.getCounterId())
            if (!QuoteCenterUtils.isOption(counterId) && security != null && data?.getOptionLegStrategy() == null) {
                data?.lastDone = resolveStockPrice(security)
            }
        }
        listener?.onQuoteRefreshed()
    }

    /**
     * A null or empty response returns without a refresh, unlike onStocksFields.
     */
    override fun onOptionFields(optionFieldsResponse: OptionFieldsResponse?) {
        if (CollectionUtils2.isEmpty(quoteList)) return
        if ((optionFieldsResponse?.securitiesCount
                ?: 0) <= 0
        ) return
        optionFieldsResponse?.securitiesList?.forEach {
            val counterId = it?.counterId
            // The option price rule may return null; orEmpty stores that as an empty string.
            var lastDone = resolveOptionPrice(it!!).orEmpty()
            for (data in quoteList) {
                if (data?.getCounterId() == counterId) {
                    val optionStrategyLeg = data?.getOptionLegStrategy()
                    if (optionStrategyLeg == null) {
                        data?.lastDone = lastDone
                    }
                }
            }
        }
        // One refresh per response. Cache, network and package deliveries from the option
        // presenter each reach this point separately.
        listener?.onQuoteRefreshed()
    }
}
