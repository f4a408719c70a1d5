package com.melritec.wealth.service.wealthdata

import com.melritec.common.dataCenter.base.DataCenterBase
import com.melritec.common.global.entity.PortfolioView
import com.melritec.common.global.entity.CashBalance
import com.melritec.common.global.entity.StockHold
import com.melritec.common.global.entity.WUTHold
import com.melritec.common.global.entity.MMFSummary
import com.melritec.common.router.RouteTable
import com.melritec.common.utils.VendorUtils
import com.melritec.common.utils.AmountFormatter
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.melritec.core.uitls.NumberUtils
import com.melritec.wealth.R
import com.melritec.wealth.service.BlurPageStore
import com.melritec.wealth.mvp.model.entity.UTDataItem
import com.melritec.wealth.service.PortfolioDetailInterface
import appcontext.AppContextHolder
import java.math.BigDecimal
import com.melritec.wealth.service.wealthdata.engine.EngineWealthDataCenter
import com.melritec.wealth.service.wealthdata.engine.PortfolioDataEngine

/**
 * The one portfolio data manager of the app: the main screen and the wealth pages ask it to
 * refresh the account's portfolio, which the engine's data center (EngineWealthDataCenter) keeps
 * (the current account's "portfolio" view in the display currency; its watchers are told on the
 * main thread). The portfolio pages (FundOverviewFragment, ...) read the view's totals here;
 * dataSource reads it through PortfolioDataEngine.
 */
class WealthDataManager private constructor() {
    companion object {
        @JvmField
        val instance = WealthDataManager()

        @JvmStatic
        fun getInstance(): WealthDataManager = instance

        /** Whether the engine the portfolio data source reads is up. */
        @JvmStatic
        fun isReady(): Boolean = com.melritec.core.rust.RustEngine.instance.isInitialized()
    }

    /** The portfolio data source: the engine's data center read through PortfolioDataEngine, started on first use. */
    val dataSource: WealthDataSource by lazy { PortfolioDataEngine().also { it.start() } }

    /** The key WealthCounterCache keeps an account's held counters under. */
    fun buildCacheKey(accountChannel: String, aaid: String): String = "$accountChannel:$aaid"


    private val center get() = EngineWealthDataCenter.getInstance()

    /** The current account's portfolio view, as the engine's data center last got it in the display currency. */
    val portfolio: PortfolioView?
        get() = center.findPortfolioView()

    /** Starts the engine's data center (or renders the portfolio again) and tells the listener whether a portfolio is there yet. */
    fun refresh(listener: PortfolioDetailInterface?) {
        center.ensureInitialized()
        dataSource.setPortfolioDetailInterface(listener)
    }

    fun addWatcher(watcher: DataCenterBase.DataChangeListener) = center.addWatcher(watcher)

    fun removeWatcher(watcher: DataCenterBase.DataChangeListener) = center.removeWatcher(watcher)

    /** Asks the engine for the portfolio view again, in the app's display currency. */
    fun refreshUtData() = center.ensureInitialized()

    /** The fund holdings' totals, from the view's overview. */
    val utSummary: UTDataItem?
        get() = portfolio?.overview?.let {
            UTDataItem().apply {
                total = NumberUtils.parseBigDecimal(it.total_fund_market_value)
                holdIncome = NumberUtils.parseBigDecimal(it.total_fund_pl)
                newIncome = NumberUtils.parseBigDecimal(it.total_fund_today_pl)
                totalIncome = NumberUtils.parseBigDecimal(it.total_fund_income)
            }
        }

    val utHolds: List<WUTHold>
        get() = portfolio?.fund_hold?.map { it.coverToWUTHold() } ?: emptyList()

    /** The stock holds of every market, with the view's account on each. */
    val stockHolds: List<StockHold>
        get() = portfolio?.stock_hold?.values?.flatMap { holds ->
            holds.map { it.coverToStockHold().apply { if (aaid == null) aaid = portfolio?.props?.aaid } }
        } ?: emptyList()

    /** Whether amounts are hidden (the eye switch): the holdings cards keep their figures and clicks as they were. */
    fun isDataHidden(): Boolean = !BlurPageStore.isShowAmount()

    /** A holdings card's share is offered while amounts are shown. */
    fun isShowShare(): Boolean = BlurPageStore.isShowAmount()

    /** The member goes on to a page that changes the portfolio: it is asked for again. */
    fun setNeedRefresh(need: Boolean) {
        if (need) refreshUtData()
    }

    /** The portfolio card's figures, in the view's currency: no portfolio yet is loading. */
    fun isLoading(): Boolean = portfolio == null
    fun getTotalAsset(): BigDecimal = amount { it.total_fortune }
    fun getNetAsset(): BigDecimal = getNetAssets(null)
    fun getCurrencyCode(): String? = portfolio?.props?.currency
    fun getHoldProfit(): BigDecimal = amount { it.total_hold_pl }
    fun getRiskValue(): BigDecimal = amount { it.total_debt }
    fun getRiskDesc(): String = portfolio?.leverage?.lever ?: "0"
    fun getRiskLevel(): Int = center.getRiskLevelIconRes()
    fun formatSummary(market: String?, currency: String?): String = getMaxPurchasingPower(market, currency)

    /** The financing pages open for a margin account; the cash page for any account of the member's. */
    fun canOpenFund(): Boolean = RouteTable.instance.accountService.navigate().get()?.currentAccount?.isFinancingAccount == true
    fun canOpenCash(): Boolean = RouteTable.instance.accountService.navigate().get()?.currentAccount?.isDemo == false

    /** The card's P/L figures are shared while the tenant shows P/L, and while amounts are shown. */
    fun isShareHoldProfit(): Boolean = VendorUtils.isCostPl
    fun isShareTodayIncome(): Boolean = VendorUtils.isCostPl
    fun isShareVisible(): Boolean = isShowShare()

    /** Whether a portfolio page is in front: one coming to the front asks for the portfolio again. */
    fun setVisibleState(visible: Boolean) {
        if (visible) refreshUtData()
    }

    private fun amount(pick: (PortfolioView.Overview) -> String?): BigDecimal =
        NumberUtils.parseBigDecimal(portfolio?.overview?.let(pick))

    private fun market(market: String?): PortfolioView.MarketPortfolio? =
        portfolio?.market_portfolio?.get(if (market.isNullOrEmpty()) "ALL" else market)

    /** The overview's totals, in the view's currency. */
    fun marketValueTotal() = amount { it.total_market_value }
    fun entryTotal() = amount { it.total_stock_option_warrant_market_value }
    fun stockIncome() = amount { it.total_stock_option_warrant_pl }
    fun marketValue() = amount { it.total_stock_market_value }
    fun subStockIncome() = amount { it.total_stock_pl }
    fun optionTotal() = amount { it.total_option_market_value }
    fun optionIncome() = amount { it.total_option_pl }
    fun warrantTotal() = amount { it.total_warrant_market_value }
    fun warrantIncome() = amount { it.total_warrant_pl }
    fun cashTotal() = amount { it.total_cash }
    fun vaTotal() = amount { it.total_va_market_value }
    fun vaIncome() = amount { it.total_va_pl }
    fun assetBondTotal() = amount { it.total_bond_market_value }
    fun assetOtherTotal() = amount { it.total_other_market_value }
    fun withdrawableText(): String? = portfolio?.overview?.total_withdraw_cash
    fun assetWmText(): String? = portfolio?.overview?.total_wm_market_value
    fun wmHoldings(): List<PortfolioView.Hold>? = portfolio?.wm_hold

    /** The bond holds' profit (the overview has no bond total of it). */
    fun assetBondItem(): UTDataItem? = portfolio?.bond_hold?.let { holds ->
        UTDataItem().apply {
            total = assetBondTotal()
            holdIncome = holds.fold(BigDecimal.ZERO) { sum, h -> sum.add(NumberUtils.parseBigDecimal(h.holding_profit)) }
        }
    }

    fun assetOtherItem(): UTDataItem? = portfolio?.overview?.let {
        UTDataItem().apply {
            total = NumberUtils.parseBigDecimal(it.total_other_market_value)
            holdIncome = NumberUtils.parseBigDecimal(it.total_other_pl)
            newIncome = NumberUtils.parseBigDecimal(it.total_other_today_pl)
        }
    }

    /** Whether the account holds options / warrants (null before the first view). */
    fun isOptionEnabled(market: String?): Boolean? = portfolio?.let { it.hasOption || optionTotal().signum() != 0 }
    fun isWarrantEnabled(market: String?): Boolean? = portfolio?.let { warrantTotal().signum() != 0 }

    /** The money-market summary the wealth service keeps. */
    fun mmfSummary(): MMFSummary? = RouteTable.instance.wealthService.navigate().get()?.mmfSummary

    /** How many stocks and funds are held. */
    fun holdingUnits(): Int = portfolio?.let { view ->
        (view.stock_hold?.values?.sumOf { it.size } ?: 0) + (view.fund_hold?.size ?: 0)
    } ?: 0

    fun holdingsLabel(): String = AppContextHolder.appContext().getString(R.string.wealth_holdings_label)

    /** One market's figures (all markets for a null or empty market); the currency is the view's. */
    fun riskAmount(market: String?): BigDecimal = NumberUtils.parseBigDecimal(market(market)?.margin_call)
    fun getNetAssets(market: String?): BigDecimal = NumberUtils.parseBigDecimal(market(market)?.net_asset)
    fun getTodayIncome(market: String? = null): BigDecimal = NumberUtils.parseBigDecimal(market(market)?.all_today_pl)
    fun getTotalIncome(market: String?): BigDecimal = NumberUtils.parseBigDecimal(market(market)?.all_hold_pl)
    fun getHoldCost(market: String?): BigDecimal = getMarketValue(market).subtract(getTotalIncome(market))
    fun getMarketValue(market: String? = null): BigDecimal = NumberUtils.parseBigDecimal(market(market)?.all_market_value)
    fun getMaxPurchasingPower(market: String?, currency: String?): String = AmountFormatter.formatAmount(market(market)?.max_buy_limit)
    fun getFrozenCash(market: String?, currency: String?): BigDecimal = NumberUtils.parseBigDecimal(market(market)?.frozen_buy_cash)
    fun getAvailableCash(market: String?, currency: String?): BigDecimal = NumberUtils.parseBigDecimal(market(market)?.balance)
    fun getWithdrawableCash(market: String?): BigDecimal = NumberUtils.parseBigDecimal(market(market)?.withdraw_cash)
    fun getSettlingCash(market: String?, currency: String?): BigDecimal = NumberUtils.parseBigDecimal(market(market)?.outstanding_cash)
    fun getDebt(market: String?): BigDecimal = NumberUtils.parseBigDecimal(market(market)?.debt_cash)
    fun showSettlingCash(): Boolean = getSettlingCash(null, null).signum() != 0
    fun showDebt(): Boolean = getDebt(null).signum() != 0

    /** The current account's type ("cash", "margin"). */
    fun getAccountType(): String? = RouteTable.instance.accountService.navigate().get()?.currentAccount?.account_type

    /** The financing risk state, while the portfolio has one: 0 safe, 1 margin call, above that liquidation. */
    fun showFundStatus(): Boolean = portfolio?.leverage?.risk_level != null

    @StringRes
    fun fundStatusTextRes(): Int = when (portfolio?.leverage?.risk_level?.toIntOrNull() ?: 0) {
        0 -> R.string.wealth_fund_status_safe
        1 -> R.string.wealth_fund_status_warning
        else -> R.string.wealth_fund_status_danger
    }

    @ColorRes
    fun getFundStatusColorRes(@StringRes status: Int): Int =
        if (status == R.string.wealth_fund_status_safe) R.color.wealth_fund_status_safe else R.color.wealth_fund_status_risk

    /** Drops the portfolio kept from the last refresh. */
    fun clearCache() = center.clearData()

    /** The holdings rows' figures (StockHoldItemView). */
    fun getTotalMarketValue(): BigDecimal = marketValueTotal()

    fun getCostPriceText(hold: StockHold): String = com.melritec.core.uitls.NumberFormatUtils.formatPrice(hold.cost_price)

    /** Today's profit and its rate to the value at the previous close. */
    fun getTodayIncomeTexts(hold: StockHold): Array<String> = incomeTexts(hold.incomeToday, hold)

    /** The holding profit and its rate to the cost. */
    fun getFloatIncomeTexts(hold: StockHold): Array<String> = incomeTexts(hold.income, hold)

    private fun incomeTexts(income: BigDecimal?, hold: StockHold): Array<String> {
        val base = (hold.value ?: BigDecimal.ZERO).subtract(income ?: BigDecimal.ZERO)
        val rate = if (income == null || base.signum() == 0) null else income.divide(base.abs(), 4, java.math.RoundingMode.HALF_UP)
        val percent = com.melritec.core.uitls.NumberFormatUtils.rateToPercent(rate)
        return arrayOf(AmountFormatter.formatProfit(income), if (percent == null) "--" else AmountFormatter.formatProfit(percent) + "%")
    }

    fun isDelayQuote(hold: StockHold): Boolean = hold.latency

    fun getActionSummary(hold: StockHold?) = hold?.companyAction

    /** The cash of each currency (the portfolio's cash balances), in a new list the cash page sorts. */
    fun getCashBalances(): MutableList<CashBalance>? = portfolio?.cash_balance?.toMutableList()

    /** A currency's total cash (total_amount, else its balance). */
    fun getTotalCash(item: CashBalance): Double = NumberUtils.parseDouble(item.total_amount ?: item.balance)

    /** A currency's shortfall, signed: what it has financed (financing_amount). */
    fun getDeficitAmount(item: CashBalance): Double = NumberUtils.parseDouble(item.financing_amount)

    /** What repays a currency's shortfall, signed (repayment_amount). */
    fun getYueTongValue(item: CashBalance): Double = NumberUtils.parseDouble(item.repayment_amount)

    /** Whether the cash rows show a shortfall (tenant switch assets_cash_deficit). */
    fun isDeficitEnabled(): Boolean = com.melritec.common.manager.TenantConfigManager.getInstance().isFeatureEnabled("assets_cash_deficit")

    /** Whether the cash rows show the cash still settling (tenant switch assets_cash_outstanding). */
    fun isOutstandingEnabled(): Boolean = com.melritec.common.manager.TenantConfigManager.getInstance().isFeatureEnabled("assets_cash_outstanding")

    /** Whether a hold can be shared (tenant switch assets_holdings_share). */
    val isFeatureAvailable: Boolean
        get() = com.melritec.common.manager.TenantConfigManager.getInstance().isFeatureEnabled("assets_holdings_share")
}
