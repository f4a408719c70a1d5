/*
 * Fills the quantity popup with counts. Each part row takes its count from BidSizeCalculator, by
 * buy, sell or short, for the part string the base class passes in. The common rows are the
 * member's saved quantities for the counter's market. The empty currency marks the rows as counts,
 * so availableText in the base shows quantities. The setting row opens the commonly-used-quantity
 * setting.
 */
package com.melritec.mdtrade.widget.normal

import android.content.Context
import bf.DealStockInterface
import com.melritec.android.mdtrade.export.entity.DealInfoBean
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.router.RouteTable
import com.melritec.mdtrade.data.entity.WareHouseItem
import com.melritec.mdtrade.utils.BidSizeCalculator
import com.melritec.mdtrade.utils.PercentFormatter
import com.melritec.trade.R
import java.math.BigDecimal

/** The quantity popup: its rows are quantities (parts of the limit or position, and the commonly used quantities). */
class WareHousePopupNumView(context: Context) : WareHousePopupBaseView(context, null, -1) {

    /**
     * The title is the formatted part and the value is the count without trailing zeros: 300.00
     * gives "300" and 1.50E+3 gives "1500".
     */
    private fun item(percent: String, count: BigDecimal) =
        WareHouseItem(PercentFormatter.formatPercent(percent), count.stripTrailingZeros().toPlainString())

    override fun onSettingClick() {
        RouteTable.instance.showTradeMostUsedNumSetting().navigate()
    }

    override fun getBuyItem(mDealInfoBean: DealInfoBean, iDealStockInterface: DealStockInterface, warehousePercent: String) =
        item(warehousePercent, BidSizeCalculator.getBuyCount(iDealStockInterface.getDealViewModel(), warehousePercent.toBigDecimal()))

    override fun getSellItem(mDealInfoBean: DealInfoBean, iDealStockInterface: DealStockInterface, warehousePercent: String) =
        item(warehousePercent, BidSizeCalculator.getSellCount(iDealStockInterface.getDealViewModel(), warehousePercent.toBigDecimal()))

    override fun getShortItem(mDealInfoBean: DealInfoBean, iDealStockInterface: DealStockInterface, warehousePercent: String) =
        item(warehousePercent, BidSizeCalculator.getShortCount(iDealStockInterface.getDealViewModel(), warehousePercent.toBigDecimal()))

    override fun getCommonItems(mDealInfoBean: DealInfoBean, iDealStockInterface: DealStockInterface): MutableList<WareHouseItem> {
        // Sets the section title each time the rows are rebuilt, as a side effect of listing them.
        mBinding.tvTitle.text = context.getString(R.string.trade3_commonly_used_qty)
        val market = QuoteCenterUtils.getMarket(iDealStockInterface.getDealInfoBean().counterId)
        // Blank entries are dropped, and each value gets an empty title, so the base row shows the
        // value alone.
        return accountService.getCommonlyUsedNums(market).filter { it.isNotEmpty() }.map { WareHouseItem("", it) }.toMutableList()
    }

    /**
     * Empty marks the rows as counts rather than amounts in a currency.
     */
    override fun getCurrency(mDealInfoBean: DealInfoBean, iDealStockInterface: DealStockInterface): String = ""
}
