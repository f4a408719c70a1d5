/*
 * Probes the base URL to choose between the CN and global environments, then repoints the app's
 * HTTP, web and websocket endpoints to match. checkPingNetState fetches the domain-replaced base
 * URL on an IO coroutine and reports back on the main thread, passing `statusCode == 200` as the
 * isCN flag. forceCheckPingNetState routes that flag into onHostChangeChecked, which calls
 * applyEnvironment and then refreshes tracker user properties. applyEnvironment updates
 * NetworkManager, the Rust engine and web URLs in place, persists the choice, and hands the
 * websocket switch to a thread pool.
 */
package com.melritec.common.utils

import android.text.TextUtils
import app.api.AppApi
import appcontext.AppContextHolder
import com.apm.insight.log.VLog
import com.melritec.common.global.constant.AppUrlConst
import com.melritec.common.global.constant.AppValueConst
import com.melritec.common.global.constant.CommonConst
import com.melritec.common.manager.ChangeDomainHelper
import com.melritec.common.manager.NetworkStateManager
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.AccountService
import com.melritec.common.tracker.LbTrackerManager
import com.melritec.common.webview.WebUrls
import com.melritec.common.ws.WSManager
import com.melritec.common.ws.WSQuoteManager
import com.melritec.common.ws.oldws.LiveTradingWSManager
import com.melritec.common.ws.oldws.LiveWSManager
import com.melritec.core.concurrent.ThreadUtils
import com.melritec.core.network.NetworkManager
import com.melritec.core.rust.RustEngine
import com.melritec.core.uitls.NetworkAddressUtils
import db.PreferenceKeys
import db.SessionStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class IpCheckUtil {

    companion object {

        private const val TAG = "IpCheckUtil"
        /**
         * Interval of 5 * 1000 shared by every non-forced checkPingNetState call in the process.
         */
        private val throttler = ClickIntervalChecker(5 * 1000)

        /**
         * Passes forceCheck = true, so the throttler cannot suppress this probe.
         */
        fun forceCheckPingNetState() {
            checkPingNetState(true, object : NetworkStateManager.ResultListener {
                override fun onResult(isCN: Boolean) {
                    onHostChangeChecked(isCN)
                }
            })
        }

        /**
         * applyEnvironment runs with fromNet = true, so it does nothing when the stored flag
         * already matches; the tracker update below still runs every time, with "" substituted for
         * an empty member id.
         */
        private fun onHostChangeChecked(isCN: Boolean) {
            VLog.d(TAG, "checkByIpChangeHost: isCN1 = $isCN")
            applyEnvironment(isCN, true)
            val accountService = RouteTable.instance.getAccountService().navigate().get() as AccountService
            val memberId = accountService.getMemberId()
            LbTrackerManager.updateUserProperties(
                AppContextHolder.getContext(),
                null, if (TextUtils.isEmpty(memberId)) "" else memberId
            )
        }

        /**
         * Points all four websocket managers at the CN or global endpoints, and gives the quote
         * manager the matching parameter.
         */
        private fun setLocalNet(isCn: Boolean) {
            WSManager.getInstance()
                .setWsUrl(if (isCn) AppUrlConst.wsUrlCn else AppUrlConst.wsUrlGlobal)
            WSQuoteManager.getInstance()
                .setWsUrl(
                    if (isCn) AppUrlConst.wsQuoteUrlCn else AppUrlConst.wsQuoteUrlGlobal,
                    if (isCn) AppValueConst.wsQuoteParamCn else AppValueConst.wsQuoteParamGlobal
                )
            LiveWSManager.getInstance()
                .setWsUrl(if (isCn) AppUrlConst.liveWsUrlCn else AppUrlConst.liveWsUrlGlobal)
            LiveTradingWSManager.getInstance().setWsUrl(if (isCn) AppUrlConst.liveWsUrlCn else AppUrlConst.liveWsUrlGlobal)
            // Only the main WSManager is reconnected, and only for a logged-in session; the other
            // managers just receive the new URL.
            if (SessionStore.isLogin()) {
                VLog.d(TAG, "setLocalNet: isLogin")
                // The close comes before connect so the reconnect opens against the URL set above.
                WSManager.getInstance().closeConnect()
                WSManager.getInstance().connect()
            }
        }

        fun checkPingNetState(forceCheck: Boolean, pingNetStateCallBack: NetworkStateManager.ResultListener) {
            // A throttled, non-forced call returns without ever invoking the callback.
            if (!throttler.isValidClick() && !forceCheck) {
                return
            }
            GlobalScope.launch(Dispatchers.IO) {
                val response = AppApi.api.fetchUrl(ChangeDomainHelper.replaceDomain(CommonConst.BASE_URL)).executeWithCoroutine()
                withContext(Dispatchers.Main) {
                    try {
                        val statusCode = response.statusCode
                        // onError receives the status code as text on every response, including
                        // 200, before any onResult.
                        pingNetStateCallBack.onError(statusCode.toString())
                        // A non-positive code such as 0 produces no onResult; 200 gives
                        // onResult(true) and the CN setup, while 404 gives onResult(false) and the
                        // global setup.
                        if (statusCode > 0) {
                            pingNetStateCallBack.onResult(statusCode == 200)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        /**
         * With fromNet = false the environment is reapplied even when it is unchanged; network
         * results use true, so a repeated result causes no reconfiguration.
         */
        fun applyEnvironment(isCN: Boolean, fromNet: Boolean) {
            if (fromNet && PreferenceKeys.isLocalNetCn() == isCN) {
                return
            }
            LbTrackerManager.trackEvent("8", "1", "isCn=$isCN,fromNet=$fromNet")
            val networkManager = NetworkManager.instance
            networkManager.setCnEnvironment(isCN)
            networkManager.setBaseUrl(if (isCN) AppUrlConst.baseUrlCn else AppUrlConst.baseUrlGlobal)
            // The engine may be absent; when present it reads the base URL set on the line above,
            // so these two steps must stay in this order.
            RustEngine.getInstance()?.updateBaseUrl(networkManager.baseUrl)
            WebUrls.setWebUrl5(if (isCN) AppUrlConst.webUrlCn5 else AppUrlConst.webUrlGlobal5)
            WebUrls.setWebUrl1(
                if (isCN) AppUrlConst.webUrlCn1 else AppUrlConst.webUrlGlobal1,
                isCN
            )
            WebUrls.setWebUrl4(if (isCN) AppUrlConst.webUrlCn4 else AppUrlConst.webUrlGlobal4)
            WebUrls.setWebUrl3(if (isCN) AppUrlConst.webUrlCn3 else AppUrlConst.webUrlGlobal3)
            WebUrls.setWebUrl6(if (isCN) AppUrlConst.webUrlCn6 else AppUrlConst.webUrlGlobal6)
            WebUrls.setWebUrl2(
                if (isCN) AppUrlConst.webUrlCn2 else AppUrlConst.webUrlGlobal2,
                isCN
            )


            // The websocket switch runs off the calling thread, so it can finish after the
            // preference below is already saved.
            ThreadUtils.THREAD_POOL.submit(
                Runnable {
                   setLocalNet(isCN)
                }
            )
            // This stored flag is what the early return at the top compares against on later
            // network results.
            PreferenceKeys.setLocalNetIsCn(isCN)
            NetworkAddressUtils.enabled = isCN
        }
    }
}
