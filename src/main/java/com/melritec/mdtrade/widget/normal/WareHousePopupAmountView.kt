/*
 * Builds the entries of a popup offering preset order amounts for WareHousePopupBaseView. Buy,
 * sell and short entries each pair a formatted percentage title with an amount. BidSizeCalculator
 * derives that amount from the percentage-based count and the current price string. The common
 * list takes the account's commonly used amounts for the stock's market, and the settings action
 * opens the amount-setting route.
 */
package com.melritec.mdtrade.widget.normal

import android.content.Context
import android.util.AttributeSet
import bf.DealStockInterface
import com.melritec.android.mdtrade.export.entity.DealInfoBean
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.router.RouteTable
import com.melritec.core.uitls.CollectionUtils
import com.melritec.core.uitls.CollectionUtils2
import com.melritec.core.uitls.NumberUtils
import com.melritec.mdtrade.data.entity.WareHouseItem
import com.melritec.mdtrade.utils.BidSizeCalculator
import com.melritec.mdtrade.utils.PercentFormatter
import com.melritec.trade.R
import java.math.BigDecimal

class WareHousePopupAmountView : WareHousePopupBaseView {
    constructor(context: Context) : this(context, null)

    /**
     * Passes -1 as defStyleAttr when no style attribute is given.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Turns a share count into an amount string with calculateAmount, using the deal info and
     * price string. The title is kept as given.
     */
    private fun createItem(title: String, count: BigDecimal, dealInfo: DealInfoBean, stockPrice: String): WareHouseItem {
        return WareHouseItem(title,
                BidSizeCalculator.calculateAmount(dealInfo, count, stockPrice).toString())
    }

    override fun onSettingClick() {
        RouteTable.instance.showTradeMostUsedAmountSetting().navigate()
    }

    /**
     * The percent string is parsed to BigDecimal for getBuyCount. Deal info and price are read
     * from the interface, not from mDealInfoBean.
     */
    override fun getBuyItem(mDealInfoBean: DealInfoBean, iDealStockInterface: DealStockInterface, warehousePercent: String): WareHouseItem {
        return createItem(PercentFormatter.formatPercent(warehousePercent),
                BidSizeCalculator.getBuyCount(iDealStockInterface.getDealViewModel(), NumberUtils.parseBigDecimal(warehousePercent)),
                iDealStockInterface.getDealInfoBean(), priceString(iDealStockInterface))
    }

    /**
     * Same as getBuyItem, but the count comes from getSellCount.
     */
    override fun getSellItem(mDealInfoBean: DealInfoBean, iDealStockInterface: DealStockInterface, warehousePercent: String): WareHouseItem {
        return createItem(PercentFormatter.formatPercent(warehousePercent),
                BidSizeCalculator.getSellCount(iDealStockInterface.getDealViewModel(), NumberUtils.parseBigDecimal(warehousePercent)),
                iDealStockInterface.getDealInfoBean(), priceString(iDealStockInterface))
    }

    override fun getCommonItems(mDealInfoBean: DealInfoBean, iDealStockInterface: DealStockInterface): MutableList<WareHouseItem> {
        // Setting the popup title here is a side effect of building the common list.
        mBinding.tvTitle.text = context.getString(R.string.trade_commonly_used_amount)
        val datas = (accountService.getCommonlyUsedAmounts(QuoteCenterUtils.getMarket(iDealStockInterface.getDealInfoBean().counterId)))
        val list = mutableListOf<WareHouseItem>()
        // When CollectionUtils2 reports no stored amounts, an empty list is returned and no
        // entries appear.
        if (CollectionUtils2.isEmpty(datas)) {
            return list
        }
        for (data in datas) {
            // Common entries have an empty title and keep the stored amount string as is, with no
            // calculation.
            list.add(WareHouseItem("", data))
        }
        return list
    }

    /**
     * Same as getBuyItem, but the count comes from getShortCount.
     */
    override fun getShortItem(mDealInfoBean: DealInfoBean, iDealStockInterface: DealStockInterface, warehousePercent: String): WareHouseItem {
        return createItem(PercentFormatter.formatPercent(warehousePercent),
                BidSizeCalculator.getShortCount(iDealStockInterface.getDealViewModel(), NumberUtils.parseBigDecimal(warehousePercent)),
                iDealStockInterface.getDealInfoBean(), priceString(iDealStockInterface))
    }

    /**
     * The currency comes from the bean passed in, unlike the items, which read the interface's
     * bean.
     */
    override fun getCurrency(mDealInfoBean: DealInfoBean, iDealStockInterface: DealStockInterface): String {
        return mDealInfoBean.currency
    }

    /**
     * The price follows the deal's dealPriceTraceType and orderAction. If the view model is null,
     * the nullable toString yields the text "null".
     */
    fun priceString(iDealStockInterface: DealStockInterface): String {
        return iDealStockInterface.getDealViewModel()?.getStockPrice(iDealStockInterface.getDealInfoBean().dealPriceTraceType, iDealStockInterface.getDealInfoBean().orderAction).toString()
    }
}
