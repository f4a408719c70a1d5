package com.melritec.mdtrade.widget.normal

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import bf.DealStockInterface
import com.melritec.android.mdtrade.export.entity.DealInfoBean
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.AccountService
import com.melritec.mdtrade.data.entity.WareHouseItem
import com.melritec.trade.R
import java.math.BigDecimal

/**
 * The body of the quantity input's popup: a row per part of what can be traded (all, a half, a
 * third, a quarter: of the buy limit for a buy, of the position for a sell, of the short limit
 * without one), then the member's commonly used values and their setting. A row puts its value
 * into the input and closes the popup.
 */
abstract class WareHousePopupBaseView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    LinearLayout(context, attrs, if (defStyleAttr < 0) 0 else defStyleAttr) {

    protected val accountService = RouteTable.instance.getAccountService().navigate().get() as AccountService

    /** The popup's views: the parts, the title of the common values, the common values. */
    inner class Views {
        val llParts = LinearLayout(context).apply { orientation = VERTICAL }
        val tvTitle = TextView(context)
        val llCommon = LinearLayout(context).apply { orientation = VERTICAL }
    }

    protected val mBinding = Views()
    private var dealInfo: DealInfoBean? = null
    private var deal: DealStockInterface? = null
    private var onDismiss: () -> Unit = {}
    private var onApply: (String) -> Unit = {}

    init {
        orientation = VERTICAL
        addView(mBinding.llParts)
        addView(mBinding.tvTitle)
        addView(mBinding.llCommon)
        addView(TextView(context).apply {
            setText(R.string.trade3_common_setting)
            setOnClickListener { onDismiss(); onSettingClick() }
        })
    }

    abstract fun onSettingClick()
    abstract fun getBuyItem(mDealInfoBean: DealInfoBean, iDealStockInterface: DealStockInterface, warehousePercent: String): WareHouseItem
    abstract fun getSellItem(mDealInfoBean: DealInfoBean, iDealStockInterface: DealStockInterface, warehousePercent: String): WareHouseItem
    abstract fun getShortItem(mDealInfoBean: DealInfoBean, iDealStockInterface: DealStockInterface, warehousePercent: String): WareHouseItem
    abstract fun getCommonItems(mDealInfoBean: DealInfoBean, iDealStockInterface: DealStockInterface): MutableList<WareHouseItem>

    /** The currency the rows are amounts in; empty when they are quantities. */
    abstract fun getCurrency(mDealInfoBean: DealInfoBean, iDealStockInterface: DealStockInterface): String

    fun setup(dealInfoBean: DealInfoBean, iDealStockInterface: DealStockInterface, dismiss: () -> Unit, apply: (String) -> Unit) {
        dealInfo = dealInfoBean
        deal = iDealStockInterface
        onDismiss = dismiss
        onApply = apply
        refresh(null)
    }

    /** Builds the rows again from the ticket's limits and position. */
    fun refresh(owner: LifecycleOwner?) {
        val info = dealInfo ?: return
        val ticket = deal ?: return
        val held = ticket.getDealViewModel()?.getMaxSellQuantity()?.signum() ?: 0
        mBinding.llParts.removeAllViews()
        for (percent in PARTS) {
            addRow(mBinding.llParts, when {
                info.orderAction == 1 -> getBuyItem(info, ticket, percent)
                held > 0 -> getSellItem(info, ticket, percent)
                else -> getShortItem(info, ticket, percent)
            })
        }
        mBinding.llCommon.removeAllViews()
        getCommonItems(info, ticket).forEach { addRow(mBinding.llCommon, it) }
    }

    private fun addRow(parent: LinearLayout, item: WareHouseItem) {
        parent.addView(TextView(context).apply {
            text = if (item.title.isEmpty()) item.value else context.getString(R.string.trade3_part_row, item.title, item.value)
            setOnClickListener {
                onDismiss()
                onApply(item.value)
            }
        })
    }

    /**
     * What can be traded now: for a buy, the cash in the rows' currency when they are amounts, else
     * the quantity the cash buys; for a sell, the position.
     */
    fun availableText(dealInfoBean: DealInfoBean, iDealStockInterface: DealStockInterface): String {
        val model = iDealStockInterface.getDealViewModel() ?: return ""
        val currency = getCurrency(dealInfoBean, iDealStockInterface)
        if (dealInfoBean.orderAction != 1) {
            val held = model.getMaxSellQuantity() ?: return ""
            return context.getString(R.string.trade3_can_sell, held.stripTrailingZeros().toPlainString())
        }
        if (currency.isNotEmpty()) {
            return context.getString(R.string.trade3_can_buy, BigDecimal.valueOf(model.getCashBalance()).toPlainString() + " " + currency)
        }
        val qty = model.getCashCanBuyCount().value ?: return ""
        return context.getString(R.string.trade3_can_buy, qty.stripTrailingZeros().toPlainString())
    }

    companion object {
        /** All, a half, a third, a quarter. */
        private val PARTS = listOf("1", "2", "3", "4")
    }
}
