/*
 * Declares what a wealth data source supplies for an account: lifecycle calls (start, pause, stop,
 * refresh, clear, release, setEnabled), watcher registration, and queries for holdings, cash,
 * markets, financing, funds and profit. Most of these queries return BigDecimal amounts or display
 * strings. Many queries take a nullable market or currency, so each implementation decides what
 * null selects. Methods with bodies are optional: their defaults do nothing or return false, zero,
 * an empty string, null or a new empty list, except hasOptionHolds, which asks
 * EngineWealthDataCenter.getInstance(). Methods without a body must be supplied by each concrete
 * implementation.
 */
package com.melritec.wealth.service.wealthdata

import com.melritec.common.dataCenter.base.DataCenterBase
import com.melritec.common.global.entity.CapitalAccountItem
import com.melritec.common.global.entity.CashBalance
import com.melritec.common.global.entity.MMFSummary
import com.melritec.common.global.entity.StockHold
import com.melritec.common.global.entity.WUTHold
import com.melritec.common.global.entity.WealthSummary
import com.melritec.common.global.entity.wealth.StockHoldActionSummary
import com.melritec.wealth.mvp.model.entity.AccountFinanceInfo
import com.melritec.wealth.mvp.model.entity.ProfitPieItem
import com.melritec.wealth.mvp.model.entity.ProfitSummary
import com.melritec.wealth.mvp.model.entity.UTDataItem
import com.melritec.wealth.mvp.model.entity.UsedFinance
import com.melritec.wealth.service.PortfolioDetailInterface
import com.melritec.wealth.service.WealthDataWatcher
import com.melritec.wealth.service.wealthdata.engine.EngineWealthDataCenter
import java.math.BigDecimal

interface WealthDataSource {
    fun isAvailable(): Boolean

    fun getAccountTitle(): String

    fun getTotalMarketValue(): BigDecimal

    /**
     * This and the other finance methods take a nullable AccountFinanceInfo, so each
     * implementation has to cope with a null result; isFinanceEnabled and isFinanceVisible may
     * also answer null instead of true or false.
     */
    fun getFinanceAmount(result: AccountFinanceInfo?): BigDecimal?

    fun getCapitalItemAmount(item: CapitalAccountItem): BigDecimal

    fun getCurrencyBalance(currency: String): BigDecimal

    /**
     * A bare call passes a null market and asks for both options and legs; passing false for
     * either flag narrows the request, and what a null market selects is up to the implementation.
     */
    fun getStockHold(market: String? = null, includeOption: Boolean = true, includeLeg: Boolean = true): List<StockHold>

    fun getMaxPurchaseInfo(market: String?, toCurrency: String?): String

    fun formatHoldValue(hold: StockHold): String?

    fun getMarketTitle(market: String?): String?

    fun getMmfSummary(): MMFSummary?

    fun getCashBalanceAmount(item: CashBalance): Double

    fun getMarketValue(market: String?): BigDecimal

    /**
     * Unlike getStockHold, the default market here is the string "ALL" rather than null, so the
     * two defaults are not interchangeable without checking the implementation.
     */
    fun getStockHoldFloatIncome(market: String? = "ALL"): BigDecimal

    fun getMarketCurrency(market: String?): String?

    fun getTotalAssets(): BigDecimal

    fun getUtData(): UTDataItem?

    fun formatMarketValue(market: String?, currency: String?): String

    fun getTotalCost(): BigDecimal

    fun getUtSummary(): UTDataItem?

    fun getMarketStatus(market: String): String?

    fun getTotalProfit(): BigDecimal

    fun getDayProfit(): BigDecimal

    fun getNetWorth(): BigDecimal

    /**
     * The default ignores the flag; a source that tracks suspension must override it.
     */
    fun setAccountSuspended(suspended: Boolean) {}

    fun getMaxPurchaseContent(market: String?, toCurrency: String?, detail: Boolean = false): String

    fun getHoldName(stockHold: StockHold): String

    fun pause()

    fun getDisplayCurrency(): String?

    fun getCashBalanceValue(item: CashBalance): Double

    fun getCurrencyCode(): String?

    fun getStatusText(): String

    fun getCapitalItemCost(it: CapitalAccountItem): BigDecimal?

    fun getNetAssets(): BigDecimal

    fun getTitle(): String

    fun getUtDataDetail(): UTDataItem?

    fun getWutHoldItems(): List<WUTHold>

    fun getBaseCurrency(): String?

    fun getOptionList(includeLeg: Boolean = true): List<StockHold> = ArrayList()

    fun getCapitalItemBalance(item: CapitalAccountItem): BigDecimal

    fun getFinanceStatus(result: AccountFinanceInfo?): Int

    fun getErrorMessage(): String

    fun getCapitalItemProfit(item: CapitalAccountItem): BigDecimal

    fun getAvailableCash(): BigDecimal

    /**
     * Account watchers are registered separately from data watchers, and each kind is paired with
     * its own remove method.
     */
    fun addAccountWatcher(watcher: DataCenterBase.DataChangeListener)

    fun getMarketProfit(market: String?): BigDecimal

    fun getWutHoldList(): List<WUTHold>

    fun isOptionHold(item: StockHold): Boolean

    fun getUtDataSummary(): UTDataItem?

    fun getPendingAmount(): BigDecimal

    fun addDataWatcher(watcher: DataCenterBase.DataChangeListener)

    fun getMarketAmount(market: String?): BigDecimal

    fun getHoldLabels(stockHold: StockHold): Array<String>

    /**
     * Callable without an item; a null WealthSummary is then passed through, and its meaning is
     * left to the implementation.
     */
    fun getAllHoldValue(item: WealthSummary? = null): BigDecimal

    fun getFrozenAmount(): BigDecimal

    /**
     * Unlike getWutHoldList, getWutHoldItems and getWutHoldsAll, which have no body, this one may
     * be left as is and then yields a new empty ArrayList on each call.
     */
    fun getWutHolds(): List<WUTHold> = ArrayList()

    fun getMarketAlias(market: String?): String?

    fun enableUsedFinance(enable: Boolean?) {}

    fun getHoldDetails(stockHold: StockHold): Array<String>

    fun getCashBalances(): List<CashBalance>?

    fun getBuyableAmount(): BigDecimal

    fun release()

    fun getBuyingPower(): BigDecimal

    fun getBuyingPowerInfo(market: String?, currency: String?): String

    /**
     * The default of 0 does not consult getStockHold, so a source that supplies holdings must also
     * override this for the two to agree.
     */
    fun getHoldCount(): Int = 0

    fun getCashTotal(): BigDecimal

    fun getProfitItems(profitSummary: ProfitSummary?): List<ProfitPieItem>?

    fun start()

    fun getTotalNetAssets(result: AccountFinanceInfo?): BigDecimal

    fun ensureUtCardReady() {}

    fun getCapitalItemValue(item: CapitalAccountItem): BigDecimal?

    fun getRiskLevel(subtractAmount: BigDecimal?, creditLimit: BigDecimal?): Int

    fun getState(): Int

    fun setEnabled(enable: Boolean)

    fun getWutHoldsAll(): List<WUTHold>

    fun getPositionValue(): BigDecimal

    /**
     * addWatcher and removeWatcher both default to doing nothing; override them together,
     * otherwise a WealthDataWatcher is either never stored or never released.
     */
    fun addWatcher(watcher: WealthDataWatcher) {}

    fun getMarketLabel(market: String): String

    fun getTotalProfitValue(): BigDecimal

    fun getAccountKey(): String = ""

    fun removeAccountWatcher(watcher: DataCenterBase.DataChangeListener)

    fun formatCashBalance(item: CashBalance): String

    fun stop()

    fun getDataProvider(): String?

    fun isLoading(): Boolean = false

    fun getConvertedAmount(market: String?, currency: String?): BigDecimal

    fun getMarketDisplay(market: String?): String

    fun getMarketBuyingPower(market: String?): BigDecimal

    fun isTrading(): Boolean = false

    fun getRiskColor(status: Int, middleSplit: Boolean = false): Int

    fun getMarketAvailable(market: String?): BigDecimal

    fun getExchangeAmount(market: String?, currency: String?): BigDecimal

    fun getPendingOrderCount(): Int

    fun isFinanceEnabled(result: AccountFinanceInfo?): Boolean?

    fun getStockHoldById(counterId: String): StockHold? = null

    fun getDisplayName(): String?

    fun getMarketHint(market: String): String?

    fun getMmfLastPl(): BigDecimal

    fun getCurrencyLabel(currency: String?): String?

    fun getMarketMessage(market: String?): String?

    fun hasOptionHolds(): Boolean = EngineWealthDataCenter.getInstance().hasOptionExtendHolds()

    /**
     * Defaults to false, so a source that does not override it is reported as not ready no matter
     * what data it holds.
     */
    fun isDataReady(): Boolean = false

    fun formatMarketBalance(market: String?, currency: String?): String

    fun getMarketSubtitle(market: String?): String?

    fun getWutHold(counterId: String): WUTHold?

    fun enableCashInfo(enable: Boolean? = false) {}

    fun refresh()

    fun getHoldProfit(hold: StockHold): BigDecimal?

    fun removeDataWatcher(watcher: DataCenterBase.DataChangeListener)

    fun removeWatcher(watcher: WealthDataWatcher) {}

    /**
     * Unlike getMmfSummary, the result is non-nullable, so a source without such data must still
     * return an object, such as MMFData() with all four fields null.
     */
    fun getMMfData(): MMFData

    /**
     * The argument is nullable, so implementations must handle null.
     */
    fun setPortfolioDetailInterface(iPortfolioDetailInterface: PortfolioDetailInterface?)

    fun getMarketTotal(): BigDecimal

    fun getCashBalanceRate(item: CashBalance): Double

    fun getFinanceLevel(result: AccountFinanceInfo?): Int

    fun getAccountName(): String

    fun getFinanceRatio(result: AccountFinanceInfo?): BigDecimal?

    fun getUsedFinances(result: AccountFinanceInfo?): List<UsedFinance>?

    fun getDataSourceName(): String

    fun clear()

    /**
     * Takes a non-null currency, as getCurrencyBalance does, while most other currency and market
     * queries accept null.
     */
    fun getCurrencyRate(currency: String): BigDecimal

    fun isFinanceVisible(result: AccountFinanceInfo?): Boolean?

    fun formatHoldCost(hold: StockHold): String?

    fun getHoldActionSummary(hold: StockHold): StockHoldActionSummary?

    fun getMarketNotice(market: String): String?

    fun getHoldValue(hold: StockHold): BigDecimal?

    fun getProfitPieItems(profitSummary: ProfitSummary?): List<ProfitPieItem>?

    fun getHoldAlias(hold: StockHold): String?

    fun isMarginAccount(): Boolean = false
}
