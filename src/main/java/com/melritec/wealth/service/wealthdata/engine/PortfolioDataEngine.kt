/*
 * Adapts the portfolio data held by the EngineWealthDataCenter singleton to the WealthDataSource
 * interface. Most getters read one string field from the current PortfolioView's props, overview,
 * leverage, market_portfolio, assets_distribution, mmf, risk_info or cash_balance sections, then
 * parse it to BigDecimal, format it, or fall back to "--" or zero. Lifecycle and flag calls go
 * straight to the data center. start registers a private watcher before starting the data center,
 * and stop removes it before stopping. On every data change the watcher compares the view's aaid
 * and account_channel with the last pair seen and, when either differs, rebuilds the counter id
 * sets in WealthCounterCache. currentProps is the only state kept here; every getter re-reads the
 * view, so each result reflects whatever the data center holds at call time.
 */
package com.melritec.wealth.service.wealthdata.engine

import com.melritec.common.dataCenter.base.DataCenterBase
import com.melritec.core.uitls.NumberFormatUtils
import com.melritec.common.global.entity.CapitalAccountItem
import com.melritec.common.global.entity.CashBalance
import com.melritec.common.global.entity.MMFSummary
import com.melritec.common.global.entity.PortfolioProperties
import com.melritec.common.global.entity.PortfolioView
import com.melritec.common.global.entity.StockHold
import com.melritec.common.global.entity.WUTHold
import com.melritec.common.global.entity.WealthSummary
import com.melritec.common.global.entity.wealth.StockHoldActionSummary
import com.melritec.common.kotlin.extends_.toBigDecimalSafely
import com.melritec.common.kotlin.extends_.toDoubleSafely
import com.melritec.common.kotlin.extends_.isNumberString
import com.melritec.common.manager.CurrencyManager
import com.melritec.common.utils.AmountFormatter
import com.melritec.core.uitls.HoldingUnitsFormatter
import com.melritec.core.uitls.NumberUtils
import com.melritec.wealth.WealthCounterCache
import com.melritec.wealth.mvp.model.entity.AccountFinanceInfo
import com.melritec.wealth.mvp.model.entity.ProfitPieItem
import com.melritec.wealth.mvp.model.entity.ProfitSummary
import com.melritec.wealth.mvp.model.entity.UTDataItem
import com.melritec.wealth.mvp.model.entity.UsedFinance
import com.melritec.wealth.service.PortfolioDetailInterface
import com.melritec.wealth.service.WealthAccountHelper
import com.melritec.wealth.service.wealthdata.MMFData
import com.melritec.wealth.service.wealthdata.WealthDataManager
import com.melritec.wealth.service.wealthdata.WealthDataSource
import com.melritec.wealth.util.RiskLevelUtils

import java.math.BigDecimal

open class PortfolioDataEngine : WealthDataSource {

    /**
     * Last props for which counter ids were cached, compared only by aaid and account_channel; it
     * stays null until a change arrives carrying a view whose aaid and channel are both non-blank.
     */
    private var currentProps: PortfolioProperties? = null

    /**
     * Added in start and removed in stop; each change notification's Boolean is handed to
     * onPortfolioChanged.
     */
    private val watcher = DataCenterBase.DataChangeListener {
        onPortfolioChanged(it)
    }

    /**
     * 持仓属性（aaid、account_channel）发生变化时，代表已经切换了账户，
     * 此时将持仓标的及其正股的 counter id 缓存至[WealthCounterCache]
     */
    private fun onPortfolioChanged(isAccountChanged: Boolean) {
        // With no view or no props, the method returns without touching currentProps or the cache.
        val props = getPortfolioView()?.props ?: return
        val accountChannel = props.account_channel
        val aaid = props.aaid
        // A blank channel or aaid cannot form a cache key, so the previous currentProps is kept
        // and the cache is left as it was.
        if (accountChannel.isNullOrBlank() || aaid.isNullOrBlank()) {
            return
        }
        // A rebuild happens only when the pair changes: repeated notifications for the same aaid
        // and channel are ignored, while the same aaid under a different channel still triggers
        // one.
        if (currentProps?.aaid != aaid || currentProps?.account_channel != accountChannel) {
            // Stored before the rebuild, so the next notification is compared against the account
            // just switched to.
            currentProps = props
            updateCounterIds(accountChannel, aaid)
        }
    }

    /**
     * Builds the cache key from channel and aaid and fills two sets, so an id held in several
     * markets or lots is stored once.
     */
    private fun updateCounterIds(accountChannel: String, aaid: String) {
        val cacheKey = WealthDataManager.getInstance().buildCacheKey(accountChannel, aaid)
        val stockIds = mutableSetOf<String>()
        val derivativeIds = mutableSetOf<String>()
        // Null market lists, null holds and blank ids are skipped. If the view is gone by now,
        // both sets stay empty and are still written under the key.
        getPortfolioView()?.stock_hold?.values?.forEach { stockHolds ->
            stockHolds?.forEach { stockHold ->
                stockHold?.let {
                    if (!it.counter_id.isNullOrBlank()) {
                        stockIds.add(it.counter_id!!)
                    }
                    if (!it.underlying_counter_id.isNullOrBlank()) {
                        derivativeIds.add(it.underlying_counter_id!!)
                    }
                }
            }
        }
        // Both writes run even when the sets are empty.
        WealthCounterCache.setCounterIds(cacheKey, stockIds)
        WealthCounterCache.setUnderlyingCounterIds(cacheKey, derivativeIds)
    }

    override fun enableCashInfo(enable: Boolean?) {
        // Turning cash info on or off goes to the data center's setCashInfoEnabled.
        EngineWealthDataCenter.getInstance().setCashInfoEnabled(enable)
    }

    override fun isAvailable(): Boolean {
        // True when the data center currently has no portfolio view; setPortfolioDetailInterface
        // relies on this to choose onFailure.
        return EngineWealthDataCenter.getInstance().findPortfolioView() == null
    }

    override fun setEnabled(enable: Boolean) {
        // setEnabled controls the data center's account list flag.
        EngineWealthDataCenter.getInstance().setAccountListEnabled(enable)
    }

    override fun enableUsedFinance(enable: Boolean?) {
        // Forwards to setQuoteEnabled on the data center.
        EngineWealthDataCenter.getInstance().setQuoteEnabled(enable)
    }

    override fun isLoading(): Boolean {
        // Reports whether fund holds are present, the same check isDataReady uses.
        return EngineWealthDataCenter.getInstance().hasFundHolds()
    }

    override fun start() {
        // The watcher is registered before the data center starts, so notifications raised from
        // then on reach onPortfolioChanged.
        EngineWealthDataCenter.getInstance().addWatcher(watcher)
        EngineWealthDataCenter.getInstance().start()
    }

    override fun stop() {
        // The watcher is removed before the data center stops.
        EngineWealthDataCenter.getInstance().removeWatcher(watcher)
        EngineWealthDataCenter.getInstance().stop()
    }

    override fun pause() {
        // Only marks the data center inactive; the watcher stays registered and currentProps is
        // kept.
        EngineWealthDataCenter.getInstance().setActive(false)
    }

    override fun clear() {
        // Clearing is a refresh, so it obeys the same readiness check and leaves currentProps and
        // the counter cache untouched.
        refresh()
    }

    override fun release() {
        EngineWealthDataCenter.getInstance().release()
    }

    override fun refresh() {
        // Nothing is requested until WealthDataManager reports ready.
        if (!WealthDataManager.isReady()) {
            return
        }
        EngineWealthDataCenter.getInstance().refresh()
    }

    override fun setAccountSuspended(suspended: Boolean) {
        EngineWealthDataCenter.getInstance().setSuspended(suspended)
    }

    override fun setPortfolioDetailInterface(iPortfolioDetailInterface: PortfolioDetailInterface?) {
        // refresh is called first and does nothing before readiness. The callback is then chosen
        // from the view present immediately afterwards: onFailure when there is none, onSuccess
        // otherwise. A null callback only gets the refresh.
        refresh()
        if (iPortfolioDetailInterface == null) {
            return
        }
        if (isAvailable()) {
            iPortfolioDetailInterface.onFailure()
        } else {
            iPortfolioDetailInterface.onSuccess()
        }
    }

    override fun getMMfData(): MMFData {
        // An MMFData object is always returned; all four values are null when the view or its mmf
        // section is missing.
        val mmfView = getPortfolioView()?.mmf
        return MMFData(
                mmfView?.total_balance,
                mmfView?.history_pl,
                mmfView?.last_pl,
                mmfView?.last_pl_dt
        )
    }

    override fun getDisplayName(): String? {
        return EngineWealthDataCenter.getInstance().getLeverageText()
    }

    override fun isTrading(): Boolean {
        return EngineWealthDataCenter.getInstance().hasStockHolds()
    }

    override fun isOptionHold(item: StockHold): Boolean {
        // A hold counts as an option hold exactly when its latency flag is set.
        return item.latency
    }

    override fun addAccountWatcher(watcher: DataCenterBase.DataChangeListener) {
        // Account watchers and data watchers both go through the data center's addWatcher and
        // removeWatcher.
        EngineWealthDataCenter.getInstance().addWatcher(watcher)
    }

    override fun removeAccountWatcher(watcher: DataCenterBase.DataChangeListener) {
        EngineWealthDataCenter.getInstance().removeWatcher(watcher)
    }

    override fun addDataWatcher(watcher: DataCenterBase.DataChangeListener) {
        EngineWealthDataCenter.getInstance().addWatcher(watcher)
    }

    override fun removeDataWatcher(watcher: DataCenterBase.DataChangeListener) {
        EngineWealthDataCenter.getInstance().removeWatcher(watcher)
    }

    private fun getPortfolioView(item: CapitalAccountItem? = null): PortfolioView? {
        // Every read in this class passes through here. The no-argument form passes null to
        // findPortfolioView; only the getCapitalItem methods pass a specific account item.
        return EngineWealthDataCenter.getInstance().findPortfolioView(item)
    }

    override fun getHoldName(stockHold: StockHold): String {
        // Returns the hold's prev_close text, or "--" when it is null.
        return stockHold.prev_close ?: "--"
    }

    override fun getHoldValue(hold: StockHold): BigDecimal? {
        return hold.lastPrice
    }

    override fun getHoldAlias(hold: StockHold): String? {
        return hold.today_pl
    }

    override fun getHoldProfit(hold: StockHold): BigDecimal? {
        return hold.lastPrice
    }

    override fun getHoldDetails(stockHold: StockHold): Array<String> {
        // Each value resolves in three cases. An empty string gives "--". A string that is not
        // numeric is shown unchanged, so "N/A" stays "N/A". A numeric string is not used directly:
        // the parsed field (income or income_rate) is formatted instead, and the rate gets a
        // trailing "%".
        val rightIncome = if (stockHold.incomeStr.isNullOrEmpty()) {
            "--"
        } else if (!stockHold.incomeStr.isNumberString()) {
            stockHold.incomeStr
        } else {
            AmountFormatter.formatProfit(stockHold.income)
        }
        val rightIncomeRate = if (stockHold.income_rate_str.isNullOrEmpty()) {
            "--"
        } else if (!stockHold.income_rate_str.isNumberString()) {
            stockHold.income_rate_str
        } else {
            NumberFormatUtils.formatDecimal(NumberFormatUtils.rateToPercent(stockHold.income_rate)) + "%"
        }
        return arrayOf(rightIncome!!, rightIncomeRate!!)
    }

    override fun getHoldActionSummary(hold: StockHold): StockHoldActionSummary? {
        return hold.companyAction
    }

    override fun getHoldLabels(stockHold: StockHold): Array<String> {
        // Same three-way rule as getHoldDetails, applied to the hold's today income and today rate
        // fields.
        val rightIncome = if (stockHold.incomeTodayStr.isNullOrEmpty()) {
            "--"
        } else if (!stockHold.incomeTodayStr.isNumberString()) {
            stockHold.incomeTodayStr
        } else {
            AmountFormatter.formatProfit(stockHold.incomeToday)
        }
        val rightIncomeRate = if (stockHold.incomeTodayRateStr.isNullOrEmpty()) {
            "--"
        } else if (!stockHold.incomeTodayRateStr.isNumberString()) {
            stockHold.incomeTodayRateStr
        } else {
            NumberFormatUtils.formatDecimal(NumberFormatUtils.rateToPercent(stockHold.incomeTodayRate)) + "%"
        }
        return arrayOf(rightIncome!!, rightIncomeRate!!)
    }

    override fun hasOptionHolds(): Boolean {
        return EngineWealthDataCenter.getInstance().hasOptionHolds()
    }

    override fun getAccountName(): String {
        // Returns leverage.update_at, or "--" when the view or the leverage section is missing.
        return getPortfolioView()?.leverage?.update_at ?: "--"
    }

    override fun getAvailableCash(): BigDecimal {
        // This and the following overview getters each parse one overview string with
        // toBigDecimalSafely, and the nullable receiver is passed on when the view or overview is
        // missing. Each maps a field whose name differs from the getter's, so check the field, not
        // the getter name, before changing one.
        return getPortfolioView()?.overview?.total_today_pl.toBigDecimalSafely()
    }

    override fun getDayProfit(): BigDecimal {
        return getPortfolioView()?.overview?.total_stock_market_value.toBigDecimalSafely()
    }

    override fun getProfitItems(profitSummary: ProfitSummary?): MutableList<ProfitPieItem>? {
        // Each currency_chart entry becomes a ProfitPieItem, with a null name or pre replaced by
        // "" and the color passed as is; with no chart the result is an empty list, never null.
        val items = mutableListOf<ProfitPieItem>()
        getPortfolioView()?.assets_distribution?.currency_chart?.forEach {
            val itemName = it.name ?: ""
            val itemValue = it.pre ?: ""
            items.add(ProfitPieItem(itemName, itemValue, it.color))
        }
        return items
    }

    override fun getProfitPieItems(profitSummary: ProfitSummary?): MutableList<ProfitPieItem>? {
        // Same mapping as getProfitItems, but over pie_chart.
        val items = mutableListOf<ProfitPieItem>()
        getPortfolioView()?.assets_distribution?.pie_chart?.forEach {
            val itemName = it.name ?: ""
            val itemValue = it.pre ?: ""
            items.add(ProfitPieItem(itemName, itemValue, it.color))
        }
        return items
    }

    override fun getPositionValue(): BigDecimal {
        return getPortfolioView()?.overview?.total_va_market_value.toBigDecimalSafely()
    }

    override fun getFrozenAmount(): BigDecimal {
        return getPortfolioView()?.overview?.total_fund_market_value.toBigDecimalSafely()
    }

    override fun getPendingAmount(): BigDecimal {
        return getPortfolioView()?.overview?.total_stock_pl.toBigDecimalSafely()
    }

    override fun getTotalProfit(): BigDecimal {
        return getPortfolioView()?.overview?.total_hold_pl.toBigDecimalSafely()
    }

    override fun getTotalMarketValue(): BigDecimal {
        return getPortfolioView()?.overview?.total_warrant_pl.toBigDecimalSafely()
    }

    override fun getTotalProfitValue(): BigDecimal {
        return getPortfolioView()?.overview?.total_warrant_market_value.toBigDecimalSafely()
    }

    override fun getCashTotal(): BigDecimal {
        return getPortfolioView()?.overview?.total_option_market_value.toBigDecimalSafely()
    }

    override fun getNetWorth(): BigDecimal {
        return getPortfolioView()?.overview?.total_debt.toBigDecimalSafely()
    }

    override fun getBuyableAmount(): BigDecimal {
        return getPortfolioView()?.overview?.total_bond_market_value.toBigDecimalSafely()
    }

    override fun getNetAssets(): BigDecimal {
        return getPortfolioView()?.overview?.total_other_market_value.toBigDecimalSafely()
    }

    override fun getMmfLastPl(): BigDecimal {
        return getPortfolioView()?.overview?.total_option_pl.toBigDecimalSafely()
    }

    override fun getBuyingPower(): BigDecimal {
        return getPortfolioView()?.overview?.total_cash.toBigDecimalSafely()
    }

    override fun getMarketTotal(): BigDecimal {
        return getPortfolioView()?.overview?.total_stock_option_warrant_market_value.toBigDecimalSafely()
    }

    override fun getCapitalItemProfit(item: CapitalAccountItem): BigDecimal {
        // The getCapitalItem methods read the view that findPortfolioView returns for the given
        // account item, not the current one.
        return getPortfolioView(item)?.overview?.total_market_value.toBigDecimalSafely()
    }

    override fun getCapitalItemAmount(item: CapitalAccountItem): BigDecimal {
        return getPortfolioView(item)?.overview?.total_hold_pl.toBigDecimalSafely()
    }

    override fun getCapitalItemCost(item: CapitalAccountItem): BigDecimal {
        return getPortfolioView(item)?.overview?.total_cash.toBigDecimalSafely()
    }

    override fun getCapitalItemValue(it: CapitalAccountItem): BigDecimal? {
        // A blank or missing total_today_pl yields null here. In getCapitalItemBalance below, a
        // blank value also becomes null but is still handed to toBigDecimalSafely, whose non-null
        // return type forces a value.
        return getPortfolioView(it)?.overview?.total_today_pl?.takeIf { pl -> pl.isNotBlank() }?.toBigDecimalSafely()
    }

    override fun getCapitalItemBalance(item: CapitalAccountItem): BigDecimal {
        return getPortfolioView(item)?.overview?.total_fortune?.takeIf { it.isNotBlank() }.toBigDecimalSafely()
    }

    override fun getMarketMessage(market: String?): String {
        // "ALL" reads the overview's combined percent; any other key, null included, is looked up
        // in market_portfolio. When the formatted text comes out null or empty, "--" is returned,
        // for example when the market key is absent.
        val percent = if ("ALL" == market) {
            getPortfolioView()?.overview?.total_stock_option_warrant_pl_percent
        } else {
            getPortfolioView()?.market_portfolio?.get(market)?.all_hold_pl_percent
        }
        val formatted = NumberFormatUtils.formatDecimal(percent)
        return if (formatted.isNullOrEmpty()) "--" else formatted
    }

    override fun getMarketBuyingPower(market: String?): BigDecimal {
        // Per-market getters take the entry for the key in market_portfolio; a key not in the map
        // behaves like a missing field.
        return getPortfolioView()?.market_portfolio?.get(market)?.debt_cash.toBigDecimalSafely()
    }

    override fun getMarketAvailable(market: String?): BigDecimal {
        return getPortfolioView()?.market_portfolio?.get(market)?.total_cash.toBigDecimalSafely()
    }

    override fun getStockHoldFloatIncome(market: String?): BigDecimal {
        return getPortfolioView()?.market_portfolio?.get(market)?.net_asset.toBigDecimalSafely()
    }

    override fun getWutHoldList(): List<WUTHold> {
        // getWutHoldList returns the data center's other holds, getWutHoldsAll its fund holds,
        // getWutHolds its bond holds and getWutHoldItems its wm holds.
        return EngineWealthDataCenter.getInstance().getOtherHolds()
    }

    override fun getUtSummary(): UTDataItem? {
        // Built from the total_wm fields using NumberUtils.parseBigDecimal, unlike the other UT
        // builders, which use toBigDecimalSafely. totalIncome is not set. The result is null only
        // when the view or overview is missing.
        return EngineWealthDataCenter.getInstance().findPortfolioView()?.overview?.let {
            val utDataItem = UTDataItem()
            utDataItem.total = NumberUtils.parseBigDecimal(it.total_wm_market_value)
            utDataItem.holdIncome = NumberUtils.parseBigDecimal(it.total_wm_pl)
            utDataItem.newIncome = NumberUtils.parseBigDecimal(it.total_wm_today_pl)
            utDataItem
        }
    }

    override fun getWutHoldsAll(): List<WUTHold> {
        return EngineWealthDataCenter.getInstance().getFundHolds()
    }

    override fun getTotalCost(): BigDecimal {
        // getTotalCost reads the overview's total_va_pl.
        return getPortfolioView()?.overview?.total_va_pl.toBigDecimalSafely()
    }

    override fun getMarketProfit(market: String?): BigDecimal {
        return getPortfolioView()?.market_portfolio?.get(market)?.all_market_value.toBigDecimalSafely()
    }

    override fun getHoldCount(): Int {
        return EngineWealthDataCenter.getInstance().getHoldCount()
    }

    override fun getPendingOrderCount(): Int {
        // Returns the data center's getRiskLevelIconRes value.
        return EngineWealthDataCenter.getInstance().getRiskLevelIconRes()
    }

    override fun isDataReady(): Boolean {
        return EngineWealthDataCenter.getInstance().hasFundHolds()
    }

    override fun getDisplayCurrency(): String {
        // Returns the raw total_wm_market_value string, or "--".
        return getPortfolioView()?.overview?.total_wm_market_value ?: "--"
    }

    override fun getMarketAmount(market: String?): BigDecimal {
        // "ALL" reads overview.total_today_pl; other keys read that market's all_today_pl.
        return if ("ALL" == market) {
            getPortfolioView()?.overview?.total_today_pl.toBigDecimalSafely()
        } else {
            getPortfolioView()?.market_portfolio?.get(market)?.all_today_pl.toBigDecimalSafely()
        }
    }

    override fun getUtData(): UTDataItem? {
        // Built from the total_other fields, while totalIncome comes from total_fund_income, the
        // same source getUtDataSummary and getUtDataDetail use.
        return EngineWealthDataCenter.getInstance().findPortfolioView()?.overview?.let {
            val utDataItem = UTDataItem()
            utDataItem.total = it.total_other_market_value?.toBigDecimalSafely()
            utDataItem.holdIncome = it.total_other_pl?.toBigDecimalSafely()
            utDataItem.newIncome = it.total_other_today_pl?.toBigDecimalSafely()
            // Parsed with toBigDecimalSafely, like the other fields here.
            utDataItem.totalIncome = it.total_fund_income?.toBigDecimalSafely()
            utDataItem
        }
    }

    override fun getTotalAssets(): BigDecimal {
        return getPortfolioView()?.overview?.total_fortune.toBigDecimalSafely()
    }

    override fun getWutHolds(): List<WUTHold> {
        return EngineWealthDataCenter.getInstance().getBondHolds()
    }

    override fun getCashBalanceAmount(item: CashBalance): Double {
        return item.financing_amount.toDoubleSafely()
    }

    override fun getUtDataSummary(): UTDataItem? {
        // Fund totals; unlike getUtSummary, every value here may be null when its overview field
        // is null, because of the safe call before parsing.
        return EngineWealthDataCenter.getInstance().findPortfolioView()?.overview?.let {
            val utDataItem = UTDataItem()
            utDataItem.total = it.total_fund_market_value?.toBigDecimalSafely()
            utDataItem.holdIncome = it.total_fund_pl?.toBigDecimalSafely()
            utDataItem.newIncome = it.total_fund_today_pl?.toBigDecimalSafely()
            utDataItem.totalIncome = it.total_fund_income?.toBigDecimalSafely()
            utDataItem
        }
    }

    override fun getWutHoldItems(): List<WUTHold> {
        return EngineWealthDataCenter.getInstance().getWmHolds()
    }

    override fun getUtDataDetail(): UTDataItem? {
        // Bond totals, following the same null rule as getUtDataSummary.
        return EngineWealthDataCenter.getInstance().findPortfolioView()?.overview?.let {
            val utDataItem = UTDataItem()
            utDataItem.total = it.total_bond_market_value?.toBigDecimalSafely()
            utDataItem.holdIncome = it.total_bond_pl?.toBigDecimalSafely()
            utDataItem.newIncome = it.total_bond_today_pl?.toBigDecimalSafely()
            // total_fund_income is parsed the same way as in getUtData.
            utDataItem.totalIncome = it.total_fund_income?.toBigDecimalSafely()
            utDataItem
        }
    }

    override fun getWutHold(counterId: String): WUTHold? {
        // Scans the fund holds from getWutHoldsAll in order and returns the first one whose
        // counter_id matches, or null when none does.
        return getWutHoldsAll().firstOrNull { counterId == it.counter_id }
    }

    override fun getTitle(): String {
        // Returns leverage.trade_credit or "--". getErrorMessage and getStatusText below fall back
        // to "" instead.
        return getPortfolioView()?.leverage?.trade_credit ?: "--"
    }

    override fun getErrorMessage(): String {
        return getPortfolioView()?.leverage?.dismiss ?: ""
    }

    override fun getStatusText(): String {
        return getPortfolioView()?.assets_distribution?.last_update_at ?: ""
    }

    override fun getOptionList(includeLeg: Boolean): List<StockHold> {
        // getOptionList returns the data center's stock holds, with includeLeg passed through.
        return EngineWealthDataCenter.getInstance().getStockHolds(includeLeg)
    }

    /**
     * 剩余额度百分比：(1 - 已用额度比例) * 100
     */
    override fun getRiskLevel(subtractAmount: BigDecimal?, creditLimit: BigDecimal?): Int {
        // A missing ratio counts as zero, so the result is 100. With "0.35" the result is (1 −
        // 0.35) × 100 = 65. toInt truncates, so "0.333" gives 66.7 and then 66, and a ratio above
        // 1, such as "1.2", gives −20.
        val usedRatio = getPortfolioView()?.leverage?.used_credit_limit_ratio?.toBigDecimalSafely() ?: BigDecimal.ZERO
        return BigDecimal.ONE.subtract(usedRatio).multiply(BigDecimal(100)).toInt()
    }

    override fun getAccountKey(): String {
        return getPortfolioView()?.leverage?.margin_call ?: "--"
    }

    override fun getFinanceLevel(result: AccountFinanceInfo?): Int {
        // Parses max_finance_amount and truncates it to Int, so "5000.9" becomes 5000;
        // getFinanceStatus does the same with min_finance_amount.
        return NumberUtils.parseBigDecimal(getPortfolioView()?.leverage?.max_finance_amount).toInt()
    }

    override fun getStockHoldById(counterId: String): StockHold? {
        return EngineWealthDataCenter.getInstance().findStockHold(counterId)
    }

    override fun getStockHold(market: String?, includeOption: Boolean, includeLeg: Boolean): List<StockHold> {
        return EngineWealthDataCenter.getInstance().getStockHoldsByMarket(market, includeOption, includeLeg)
    }

    override fun getMmfSummary(): MMFSummary? {
        // coverToMMFSummary is called only when the mmf section exists; otherwise the result is
        // null.
        return getPortfolioView()?.mmf?.coverToMMFSummary()
    }

    override fun getTotalNetAssets(result: AccountFinanceInfo?): BigDecimal {
        return getPortfolioView()?.leverage?.used_credit_limit.toBigDecimalSafely()
    }

    override fun isFinanceEnabled(result: AccountFinanceInfo?): Boolean? {
        return getPortfolioView()?.leverage?.allow_adjust
    }

    override fun getFinanceRatio(result: AccountFinanceInfo?): BigDecimal? {
        return getPortfolioView()?.leverage?.credit_limit.toBigDecimalSafely()
    }

    override fun isFinanceVisible(result: AccountFinanceInfo?): Boolean? {
        return getPortfolioView()?.leverage?.is_wait_review
    }

    override fun getFinanceAmount(result: AccountFinanceInfo?): BigDecimal {
        // BigDecimal.ZERO is used only when leverage is missing; when leverage exists, the result
        // of toBigDecimalSafely on remain_credit_limit is returned.
        return getPortfolioView()?.leverage?.let { it.remain_credit_limit.toBigDecimalSafely() } ?: BigDecimal.ZERO
    }

    override fun getUsedFinances(result: AccountFinanceInfo?): MutableList<UsedFinance>? {
        // Each used_finance_list entry is copied as a currency and amount pair; the result is an
        // empty list when there is no leverage or no list.
        val items = mutableListOf<UsedFinance>()
        getPortfolioView()?.leverage?.used_finance_list?.forEach {
            items.add(UsedFinance(it.currency, it.used_finance))
        }

        return items
    }

    override fun getCurrencyLabel(currencyKey: String?): String? {
        // A null or blank key falls back to the default currency. On the risk-info path,
        // warning_val for that currency is cut to two decimals toward zero, so "12.349" gives
        // "12.34" and "-1.239" gives "-1.23"; a missing entry gives "--". Otherwise margin_call is
        // used: empty gives "--", the default currency gets the same truncation, and any other
        // currency gets the convertAmount result as plain text with no rescaling.
        val currency = CurrencyManager.getInstance().defaultCurrency.currency
        val targetCurrency = if (currencyKey.isNullOrBlank()) currency else currencyKey
        return if (WealthAccountHelper.isRiskInfoEnabled()) {
            getPortfolioView()?.risk_info?.get(targetCurrency)?.let {
                NumberUtils.parseBigDecimal(it.warning_val).setScale(2, BigDecimal.ROUND_DOWN).toString()
            } ?: "--"
        } else {
            val marginCall = getPortfolioView()?.leverage?.margin_call
            if (marginCall.isNullOrEmpty()) {
                "--"
            } else if (currency == targetCurrency) {
                NumberUtils.parseBigDecimal(marginCall).setScale(2, BigDecimal.ROUND_DOWN).toString()
            } else {
                CurrencyManager.getInstance().convertAmount(NumberUtils.parseBigDecimal(marginCall), currency, targetCurrency).toPlainString()
            }
        }
    }

    override fun getCurrencyRate(currency: String): BigDecimal {
        // Follows the same branching as getCurrencyLabel but returns numbers. The risk-info path
        // gives total_asset truncated to two decimals, or zero when the currency has no entry.
        // Otherwise total_equity_balance is used: empty gives zero, the default currency gets the
        // truncated value, and any other currency gets the converted amount unscaled.
        val baseCurrency = CurrencyManager.getInstance().defaultCurrency.currency
        return if (WealthAccountHelper.isRiskInfoEnabled()) {
            // 展示总资产
            getPortfolioView()?.risk_info?.get(currency)?.let {
                NumberUtils.parseBigDecimal(it.total_asset).setScale(2, BigDecimal.ROUND_DOWN)
            } ?: BigDecimal.ZERO

        } else {
            val equityBalance = getPortfolioView()?.leverage?.total_equity_balance
            if (equityBalance.isNullOrEmpty()) {
                BigDecimal.ZERO
            } else {
                if (baseCurrency == currency) {
                    NumberUtils.parseBigDecimal(equityBalance).setScale(2, BigDecimal.ROUND_DOWN)
                } else {
                    CurrencyManager.getInstance().convertAmount(NumberUtils.parseBigDecimal(equityBalance), baseCurrency, currency)
                }
            }
        }
    }

    override fun getMaxPurchaseContent(market: String?, toCurrency: String?, detail: Boolean): String {
        // For "ALL", a max_buy_limit that already contains a comma is returned unchanged; any
        // other value is formatted in detailed or compact form depending on detail, and null gives
        // "--". For a specific market the value is always formatted, and a null market or missing
        // value gives "--".
        return if ("ALL" == market) {
            var value = getPortfolioView()?.leverage?.max_buy_limit
            if (value != null && !value.contains(",")) {
                value = if (detail) {
                    AmountFormatter.formatAmountDetailed(value)
                } else {
                    AmountFormatter.formatAmount(value)
                }
            }
            value ?: "--"
        } else {
            if (market != null) {
                getPortfolioView()?.market_portfolio?.get(market)?.max_buy_limit?.let {
                    if (detail) {
                        AmountFormatter.formatAmountDetailed(it)
                    } else {
                        AmountFormatter.formatAmount(it)
                    }
                } ?: "--"
            } else "--"
        }
    }

    override fun getDataSourceName(): String {
        // getDataSourceName returns the data center's engine status text.
        return EngineWealthDataCenter.getInstance().getEngineStatus()
    }

    override fun getState(): Int {
        // getState returns the data center's getRiskLevelTextRes value.
        return EngineWealthDataCenter.getInstance().getRiskLevelTextRes()
    }

    override fun getRiskColor(status: Int, middleSplit: Boolean): Int {
        // middle 为 2，middle_high 为 3，其余为 1
        val riskLevel = when (getPortfolioView()?.overview?.risk_level ?: "") {
            "middle" -> 2
            "middle_high" -> 3
            "middle_low" -> 1
            else -> 1
        }
        // The mapped level is combined with the caller's status and middleSplit by RiskLevelUtils,
        // which decides the returned Int.
        return RiskLevelUtils.resolveRiskLevel(status, riskLevel, middleSplit)
    }

    override fun getBuyingPowerInfo(market: String?, currency: String?): String {
        // A null market gives "0.00", while a known key with a null frozen_buy_cash, or an absent
        // key, gives "--". formatMarketBalance below uses "0.00" in both cases.
        return if (market == null) {
            "0.00"
        } else getPortfolioView()?.market_portfolio?.get(market)?.frozen_buy_cash ?: "--"
    }

    override fun formatMarketBalance(market: String?, currency: String?): String {
        return if (market == null) {
            "0.00"
        } else getPortfolioView()?.market_portfolio?.get(market)?.balance ?: "0.00"
    }

    override fun getMaxPurchaseInfo(market: String?, currency: String?): String {
        // Same null handling as getBuyingPowerInfo, reading outstanding_cash.
        return if (market == null) {
            "0.00"
        } else getPortfolioView()?.market_portfolio?.get(market)?.outstanding_cash ?: "--"
    }

    override fun formatMarketValue(market: String?, toCurrency: String?): String {
        // A null market gives "--". "ALL" returns leverage.available_buy_limit as stored; a
        // specific market's value goes through HoldingUnitsFormatter.
        return if (market == null) {
            "--"
        } else if ("ALL" == market) {
            getPortfolioView()?.leverage?.available_buy_limit ?: "--"
        } else getPortfolioView()?.market_portfolio?.get(market)?.available_buy_limit?.let {
            HoldingUnitsFormatter.format(it)
        } ?: "--"
    }

    override fun formatCashBalance(item: CashBalance): String {
        // Returns total_amount exactly as stored, without formatting.
        return item.total_amount
    }

    override fun formatHoldValue(stockHold: StockHold): String {
        // Same three-way rule as getHoldDetails: empty gives "--", non-numeric text is returned as
        // is, and numeric text is replaced by costValue's toString.
        return if (stockHold.costValueStr.isNullOrEmpty()) {
            "--"
        } else if (!stockHold.costValueStr.isNumberString()) {
            stockHold.costValueStr!!
        } else {
            stockHold.costValue.toString()
        }
    }

    override fun formatHoldCost(hold: StockHold): String? {
        // String concatenation converts sumInvest with toString, so a null value would come out as
        // the text "null" rather than a null result.
        return "" + hold.sumInvest
    }

    override fun getCurrencyCode(): String? {
        return getPortfolioView()?.overview?.available_cash
    }

    override fun getBaseCurrency(): String? {
        // getBaseCurrency and getDataProvider both return props.currency.
        return getPortfolioView()?.props?.currency
    }

    override fun getDataProvider(): String? {
        return getPortfolioView()?.props?.currency
    }

    override fun getMarketStatus(market: String): String {
        // getMarketStatus returns that market's withdraw_cash, or "--"; getMarketNotice returns
        // withdraw_cash_ex_mmf with no fallback.
        return getPortfolioView()?.market_portfolio?.get(market)?.withdraw_cash ?: "--"
    }

    override fun getMarketNotice(market: String): String? {
        return getPortfolioView()?.market_portfolio?.get(market)?.withdraw_cash_ex_mmf
    }

    override fun getAccountTitle(): String {
        // Commas are removed before the numeric check, so "1,234.50" is returned as "1234.50";
        // empty or non-numeric text gives "--".
        val amount = getPortfolioView()?.overview?.total_withdraw_cash?.replace(",", "")
        return if (!amount.isNullOrEmpty() && amount.isNumberString()) {
            amount
        } else "--"
    }

    override fun getAllHoldValue(item: WealthSummary?): BigDecimal {
        // Reads overview.total_market_value; the summary argument is not consulted.
        return getPortfolioView()?.overview?.total_market_value.toBigDecimalSafely()
    }

    override fun getCashBalances(): List<CashBalance>? {
        return getPortfolioView()?.cash_balance
    }

    override fun getConvertedAmount(market: String?, currency: String?): BigDecimal {
        // A null market gives zero before any lookup. "ALL" reads leverage.maintenance_margin;
        // other keys read that market's maintenance_margin.
        if (market == null) {
            return BigDecimal.ZERO
        }
        return if ("ALL" == market) {
            getPortfolioView()?.leverage?.maintenance_margin.toBigDecimalSafely()
        } else {
            getPortfolioView()?.market_portfolio?.get(market)?.maintenance_margin.toBigDecimalSafely()
        }
    }

    override fun getExchangeAmount(market: String?, currency: String?): BigDecimal {
        // Same dispatch as getConvertedAmount, applied to init_margin.
        if (market == null) {
            return BigDecimal.ZERO
        }
        return if ("ALL" == market) {
            getPortfolioView()?.leverage?.init_margin.toBigDecimalSafely()
        } else {
            getPortfolioView()?.market_portfolio?.get(market)?.init_margin.toBigDecimalSafely()
        }
    }

    override fun getCashBalanceRate(item: CashBalance): Double {
        return NumberUtils.parseDouble(item.interest_amount)
    }

    override fun getMarketTitle(market: String?): String? {
        return getPortfolioView()?.market_portfolio?.get(market)?.balance
    }

    override fun getMarketValue(market: String?): BigDecimal {
        // "ALL" reads overview.total_stock_option_warrant_pl; other keys read that market's
        // all_hold_pl.
        return if ("ALL" == market) {
            getPortfolioView()?.overview?.total_stock_option_warrant_pl.toBigDecimalSafely()
        } else {
            getPortfolioView()?.market_portfolio?.get(market)?.all_hold_pl.toBigDecimalSafely()
        }
    }

    override fun getMarketHint(market: String): String? {
        return getPortfolioView()?.market_portfolio?.get(market)?.frozen_buy_cash
    }

    override fun getMarketAlias(market: String?): String? {
        return getPortfolioView()?.market_portfolio?.get(market)?.debt_cash
    }

    override fun getFinanceStatus(result: AccountFinanceInfo?): Int {
        return NumberUtils.parseBigDecimal(getPortfolioView()?.leverage?.min_finance_amount).toInt()
    }

    override fun getMarketCurrency(market: String?): String? {
        // Unlike getMarketMessage, the formatted percent is returned without a "--" fallback, so
        // it may be null or empty.
        return NumberFormatUtils.formatDecimal(getPortfolioView()?.market_portfolio?.get(market)?.all_today_pl_percent)
    }

    override fun getCurrencyBalance(currency: String): BigDecimal {
        // Returns total_equity_balance with no currency conversion or two-decimal truncation,
        // unlike getCurrencyRate.
        return getPortfolioView()?.leverage?.total_equity_balance.toBigDecimalSafely()
    }

    override fun getMarketSubtitle(market: String?): String? {
        return getPortfolioView()?.market_portfolio?.get(market)?.external_amount
    }

    override fun getMarketDisplay(market: String?): String {
        // Same field as getMaxPurchaseInfo, but any key, null included, is looked up, and a
        // missing value gives "--".
        return getPortfolioView()?.market_portfolio?.get(market)?.outstanding_cash ?: "--"
    }

    override fun getMarketLabel(market: String): String {
        // Returns that market's margin_call text, or "--".
        return getPortfolioView()?.market_portfolio?.get(market)?.margin_call ?: "--"
    }

    override fun getCashBalanceValue(item: CashBalance): Double {
        // Parses repayment_amount with NumberUtils.parseDouble.
        return NumberUtils.parseDouble(item.repayment_amount)
    }

}
