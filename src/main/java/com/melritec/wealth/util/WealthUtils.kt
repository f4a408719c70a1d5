package com.melritec.wealth.util

object WealthUtils {
    /** Whether an account of this type calls its withdrawable cash the most it can withdraw (a financing account, type "M"). */
    @JvmStatic
    fun isShowMaxWithdraw(accountType: String?): Boolean = accountType == "M"
}
