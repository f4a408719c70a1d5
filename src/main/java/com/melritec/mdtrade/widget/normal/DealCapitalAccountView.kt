package com.melritec.mdtrade.widget.normal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import bf.DealInputCallback
import com.melritec.common.global.entity.CapitalAccountItem
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.AccountService
import com.melritec.trade.R

/** The ticket's row naming the capital account the order is placed for. */
class DealCapitalAccountView(context: Context, attrs: AttributeSet?) : DealStockBaseView(context, attrs),
    DealInputCallback {
    private val tvAccount: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.trade_deal_capital_account, this, true)
        tvAccount = findViewById(R.id.tv_deal_account)
    }

    override fun initViews() = refresh()

    override fun onCapitalAccountChanged(account: CapitalAccountItem?) = refresh()

    /** The type of the account the order is placed for: 1 a financing (margin) account, else 0. */
    fun getAccountType(): Int {
        val service = RouteTable.instance.getAccountService().navigate().get() as AccountService?
        return if (service?.getCurrentAccount()?.isFinancingAccount() == true) 1 else 0
    }

    private fun refresh() {
        val service = RouteTable.instance.getAccountService().navigate().get() as AccountService?
        tvAccount.text = service?.getAccountDisplayName().orEmpty()
    }
}
