package com.melritec.common.utils

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.AccountService
import com.melritec.common.router.service.TradeService

/**
 * Runs an action that needs a member: without a login the welcome (login) page opens and the
 * listener is not told; with checkTradeToken the trade password is asked for first when the trade
 * token is not valid.
 */
object LoginChecker {

    @JvmStatic
    @JvmOverloads
    fun checkLogin(context: Context, listener: TokenCheckListener, checkTradeToken: Boolean = false) {
        val accountService = RouteTable.instance.getAccountService().navigate().get() as AccountService?
        if (accountService == null || !accountService.isLoggedIn()) {
            RouteTable.instance.showWelcome().navigate()
            return
        }
        if (checkTradeToken && context is FragmentActivity) {
            checkTradeToken(context, listener)
        } else {
            listener.onTokenChecked(!checkTradeToken)
        }
    }

    /** Tells the listener whether the trade token is valid, after the trade password when needed. */
    @JvmStatic
    fun checkTradeToken(activity: FragmentActivity, listener: TokenCheckListener) {
        val tradeService = RouteTable.instance.getMarketTradeService().navigate().get() as TradeService?
        if (tradeService == null) {
            listener.onTokenChecked(false)
            return
        }
        tradeService.checkTradeToken(activity.supportFragmentManager, object : TradeService.TradeCallback {
            override fun onSuccess() {
                listener.onTokenChecked(true)
            }

            override fun onFail(msg: String?) {
                listener.onTokenChecked(false)
            }

            override fun onCancel() {
                listener.onTokenChecked(false)
            }
        }, false)
    }
}
