package com.melritec.wealth.util

import com.melritec.common.global.entity.CurrencyExchangeBean
import com.melritec.core.uitls.NumberUtils
import com.melritec.wealth.mvp.model.entity.CurrencySupportInfo
import com.melritec.wealth.service.wealthdata.WealthDataManager

object WealthUtils {
    /** Whether an account of this type calls its withdrawable cash the most it can withdraw (a financing account, type "M"). */
    @JvmStatic
    fun isShowMaxWithdraw(accountType: String?): Boolean = accountType == "M"

    /** What checkRefund found: main and other are the estimates to ask, three a source (CurrencyExchangeMix's order). */
    fun interface RefundCheck {
        fun onChecked(canRefund: Boolean, main: List<CurrencyExchangeBean>, other: List<CurrencyExchangeBean>, isMMF: Boolean)
    }

    /**
     * The sources that may repay [amount] of [currency]: the other currencies' withdrawable cash (only the
     * [supported] ones when a list is given) and, with the money-market service on, the funds held (keys "mmf...");
     * then the funds are the main sources and the cash the others.
     */
    @JvmStatic
    fun checkRefund(currency: String, amount: String, supported: List<CurrencySupportInfo>?, callback: RefundCheck) {
        val manager = WealthDataManager.getInstance()
        val cash = manager.getCashBalances().orEmpty().filter { b ->
            b.currency != currency && NumberUtils.parseDouble(b.withdraw_cash) > 0 &&
                (supported == null || supported.any { it.currency == b.currency })
        }.flatMap { estimates(it.currency, it.currency, currency, amount, it.withdraw_cash) }
        val summary = manager.mmfSummary()
        val isMMF = MmfUtils.isMmf(summary)
        val funds = if (!isMMF) emptyList() else summary?.holdings.orEmpty()
            .filter { NumberUtils.parseDouble(it.total_balance) > 0 }
            .flatMap { estimates("mmf:" + it.counter_id, it.currency, currency, amount, it.total_balance) }
        callback.onChecked(NumberUtils.parseDouble(amount) > 0, if (isMMF) funds else cash, if (isMMF) cash else emptyList(), isMMF)
    }

    private fun estimates(key: String, from: String?, to: String, need: String, available: String?) = listOf(
        CurrencyExchangeBean(key, from, to, null, need, null),
        CurrencyExchangeBean(key, from, to, available, null, null),
        CurrencyExchangeBean(key, from, to, "1", null, null))
}
