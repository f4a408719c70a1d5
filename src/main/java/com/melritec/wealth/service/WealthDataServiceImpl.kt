package com.melritec.wealth.service

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.melritec.common.global.entity.StockHold
import com.melritec.common.router.service.WealthDataService
import com.melritec.common.utils.AmountFormatter
import com.melritec.wealth.service.wealthdata.WealthDataManager
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The wealth data service (/wealth/data_service, RouteTable.getWealthDataService): a holding's figures
 * and the account's total, read from the portfolio data (WealthDataManager and its data source).
 */
@Route(path = "/wealth/data_service")
class WealthDataServiceImpl : WealthDataService {
    private val data get() = WealthDataManager.getInstance()

    override fun init(context: Context?) {}

    override fun getTotalAmount(): BigDecimal = data.getTotalAsset()

    override fun getHoldPrice(aliHold: StockHold): String = data.getCostPriceText(aliHold)

    override fun isWealthEnabled(): Boolean = WealthDataManager.isReady()

    /** The holding profit and its rate, as the data source words them. */
    override fun getHoldDetails(aliHold: StockHold): Array<String> = data.dataSource.getHoldDetails(aliHold)

    /** Today's profit and its rate, as the data source words them. */
    override fun getHoldTexts(aliHold: StockHold): Array<String> = data.dataSource.getHoldLabels(aliHold)

    override fun getHoldProfit(aliHold: StockHold): BigDecimal = aliHold.income ?: BigDecimal.ZERO

    override fun getHoldLabel(aliHold: StockHold): String = aliHold.name ?: aliHold.counter_id ?: ""

    override fun getHoldValue(aliHold: StockHold): BigDecimal = aliHold.value ?: BigDecimal.ZERO

    /** The holding's share of the holdings' market value. */
    override fun getHoldRatio(aliHold: StockHold): String {
        val total = data.getTotalMarketValue()
        if (total.signum() == 0) return "--"
        return AmountFormatter.formatPercent(getHoldValue(aliHold).divide(total, 4, RoundingMode.HALF_UP))
    }

    override fun getFloatIncome(aliHold: StockHold): Array<String> = data.getFloatIncomeTexts(aliHold)
}
