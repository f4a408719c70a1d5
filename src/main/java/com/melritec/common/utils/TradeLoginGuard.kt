/*
 * Runs callback only after trade login and an opened, active account, optionally also requiring a
 * successful trade-token check. If the user is not logged in, a login is started and callback runs
 * on its success without the account checks. A logged-in user without an opened, active account is
 * routed to the open-account status page, and callback never runs. If checkTradeToken is set and
 * context is not a FragmentActivity, nothing happens.
 */
package com.melritec.common.utils

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.AccountService
import com.melritec.common.router.service.LongPortService
import com.melritec.common.router.service.TradeService

// 交易登录检查工具类
object TradeLoginGuard {

    @JvmStatic
    fun checkLoginAndTradeToken(
        context: Context,
        checkTradeToken: Boolean = false,
        callback: () -> Unit,
    ) {

        // The routed services are cast directly; a different service type from the route table
        // throws ClassCastException.
        val accountService =
            RouteTable.accountService.navigate().get() as AccountService
        val tradeService =
            RouteTable.marketTradeService.navigate().get() as LongPortService

        if (!tradeService.isLogin()) {
            tradeService.login(context, object : TradeService.TradeCallback {
                override fun onSuccess() {
                    callback()
                }
            })
            return
        }

        if (accountService.isAccountOpened() && accountService.isAccountActive()) {
            if (checkTradeToken) {
                if (context is FragmentActivity) {
                    LoginChecker.checkTradeToken(
                        context,
                        object : TokenCheckListener {
                            override fun onTokenChecked(success: Boolean) {
                                // A failed token check ends silently, and callback is not run.
                                if (success) {
                                    callback()
                                }
                            }
                        }
                    )
                }
            } else {
                callback()
            }
        } else {
            RouteTable.showOpenAccountStatus.navigate()
        }
    }

}
