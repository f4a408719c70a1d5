package com.melritec.android.mdtrade.export.manger.tenants

import android.text.TextUtils
import com.melritec.common.global.constant.CommonConst
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.AccountService

/**
 * The tenant the current account trades under: its account channel and organisation. Accounts of
 * the default channel trade with the app's own rules; any other channel is a tenant.
 */
class TenantManager private constructor() {

    private fun accountService(): AccountService? =
        RouteTable.instance.getAccountService().navigate().get() as AccountService?

    fun isTenantMode(): Boolean {
        val channel = accountService()?.getAccountChannel()
        return !TextUtils.isEmpty(channel) && CommonConst.DEFAULT_ACCOUNT_CHANNEL != channel
    }

    /** The account trades under the app's own rules (attached and triggered orders are offered). */
    fun isDefaultTenant(): Boolean = !isTenantMode()

    /** Conditional (triggered and trailing) orders are not offered to a tenant's accounts. */
    fun isConditionOrderDisabled(): Boolean = isTenantMode()

    /** The tenant's id, the account's channel (the quote extra info is asked for it). */
    fun getTenantId(): String? = accountService()?.getAccountChannel()

    /** The account trades with the main (Hong Kong) broker: the default channel, or none known yet. */
    fun isHk(): Boolean {
        val channel = accountService()?.getAccountChannel()
        return TextUtils.isEmpty(channel) || CommonConst.DEFAULT_ACCOUNT_CHANNEL == channel
    }

    companion object {
        private val instance = TenantManager()

        @JvmStatic
        fun getInstance(): TenantManager = instance
    }
}
