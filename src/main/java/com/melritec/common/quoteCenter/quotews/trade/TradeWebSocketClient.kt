/*
 * Trade-kind binary websocket client that, for each request, builds headers naming the current
 * account, account channel, languages and trade token, then sends the command through the binary
 * client. Services are looked up anew on each call, so a change of account or channel applies to
 * the next request.
 */
package com.melritec.common.quoteCenter.quotews.trade

import android.text.TextUtils
import appcontext.AppContextHolder
import com.melritec.common.global.entity.CapitalAccountItem
import com.melritec.common.quoteCenter.quotews.BinaryWsManager
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.AccountService
import com.melritec.common.router.service.TradeService
import com.melritec.core.multilingual.LanguageUtils
import uniffi.engine_uniffi.BinaryKind

class TradeWebSocketClient : BinaryWsManager(BinaryKind.TRADE, "EngineWSTrade") {

    override suspend fun sendRequest(command: Int, byteBufferMsg: ByteArray): ByteArray? {
        val accountService = RouteTable.instance.getAccountService().navigate().get() as AccountService
        val tradeService = RouteTable.instance.getMarketTradeService().navigate().get() as TradeService

        val headers = HashMap<String, String>()
        val account: CapitalAccountItem? = accountService.getCurrentAccount()
        // The account id and org id headers are added only when an account exists and each value
        // is non-empty.
        if (account != null) {
            if (!TextUtils.isEmpty(account.aaid)) {
                headers["x-target-aaid"] = account.aaid
            }
            if (!TextUtils.isEmpty(account.orgId)) {
                headers["x-target-org-id"] = account.orgId
            }
        }
        // A channel is required here: a null channel throws NullPointerException and no request is
        // sent.
        val currentAccountChannel = accountService.getAccountChannel()!!
        headers["account-channel"] = currentAccountChannel
        headers["accept-language"] = LanguageUtils.getLanguage()
        val prefer = LanguageUtils.getPreferLanguage(AppContextHolder.getContext())
        if (!TextUtils.isEmpty(prefer)) {
            headers["x-prefer-language"] = prefer!!
        }

        // The token is looked up for the same channel as the header, and the header is omitted
        // when none is returned.
        val authorization = tradeService.getTradeTokenFor(currentAccountChannel)
        if (authorization != null) {
            headers["x-authorization"] = authorization
        }

        // A negative command wraps when converted, for example -1 becomes 4294967295; the result
        // is null when there is no binary client.
        return getBinaryClient()?.sendRequest(command.toUInt(), byteBufferMsg, headers, null)
    }
}
