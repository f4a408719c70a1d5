/*
 * Sends the current account's device identifiers to the server in the background. The two public
 * entry points each launch a job on a shared IO scope. The job checks login, gathers ids from
 * DeviceIdCollector, posts them through AccountApi and logs the outcome as true or false. The
 * callback-based request is turned into a suspend call that resumes once with the result.
 */
package com.melritec.account.utils.singular

import account.api.AccountApi
import callback.RequestCallback2
import com.melritec.account.AccountHelper
import com.melritec.common.tracker.LbTrackerManager
import com.melritec.core.uitls.LogUtils
import kotlin.coroutines.resume
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

object SingularReporter {
    private const val TAG = "SingularReporter"
    private const val APP_ID = "10001"

    /**
     * SupervisorJob keeps one failed report from cancelling the scope or later launches; the IO
     * dispatcher suits id collection and network work.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private fun isUserLoggedIn(): Boolean {
        val isLogin = AccountHelper.instance.isLogin
        val hasMemberId = !AccountHelper.instance.memberId.isNullOrEmpty()
        // Both conditions must hold: isLogin true with an empty memberId still yields false and
        // skips the report.
        val loggedIn = isLogin && hasMemberId
        LogUtils.d(TAG, "isUserLoggedIn=$loggedIn, memberId=${AccountHelper.instance.memberId}")
        LbTrackerManager.trackEvent(APP_ID, 1, "loggedIn=$loggedIn, memberId=${AccountHelper.instance.memberId}")
        return loggedIn
    }

    private suspend fun sendReport(amid: String, aifa: String, oaid: String, asid: String, andi: String): Boolean {
        return suspendCancellableCoroutine { cont ->
            try {
                // Each resume is wrapped in runCatching because a second resume throws, so a
                // duplicate callback cannot crash the caller.
                AccountApi.api.collectDeviceInfo(amid, aifa, oaid, asid, andi).enqueue(object : RequestCallback2<String> {
                    override fun onReqSuccess(t: String?) {
                        LogUtils.d(TAG, "Device ID report success: $t")
                        runCatching { cont.resume(true) }
                    }

                    override fun onReqFailed(code: Int, msg: String?) {
                        LogUtils.w(TAG, "Device ID report failed: code=$code, msg=$msg")
                        runCatching { cont.resume(false) }
                    }
                })
            } catch (e: Exception) {
                // This catches only exceptions thrown synchronously while building or enqueuing
                // the request, not failures reported later through the callback.
                LogUtils.e(TAG, "Exception during report: ${e.message}", e)
                runCatching { cont.resume(false) }
            }
        }
    }

    private suspend fun fetchDeviceInfoAndReport(): Boolean {
        if (!isUserLoggedIn()) {
            LogUtils.d(TAG, "User not logged in, skipping report")
            return false
        }

        // A throw from collection is logged and ends the report with false before any request is
        // made.
        val deviceInfo = runCatching {
            DeviceIdCollector.collectDeviceIds()
        }.onFailure { e ->
            LogUtils.e(TAG, "Failed to get device IDs: ${e.message}", e)
        }.getOrNull() ?: return false

        LogUtils.d(TAG, "Retrieved device info: $deviceInfo")
        // Missing ids are sent as empty strings, so a partial set of ids is still reported.
        return sendReport(
            deviceInfo.amid.orEmpty(),
            deviceInfo.aifa.orEmpty(),
            deviceInfo.oaid.orEmpty(),
            deviceInfo.asid.orEmpty(),
            deviceInfo.andi.orEmpty()
        )
    }

    private suspend fun scheduleReportIfNeeded(triggerSource: String) {
        LogUtils.d(TAG, "scheduleReportIfNeeded triggered by $triggerSource")
        // Catching Throwable also swallows CancellationException, so a cancelled report is logged
        // as false instead of propagating.
        val success = try {
            fetchDeviceInfoAndReport()
        } catch (e: Throwable) {
            false
        }
        LogUtils.i(TAG, "collect_member_device: $success")
    }

    @JvmStatic
    fun reportOnLaunch() {
        scope.launch {
            try {
                scheduleReportIfNeeded("launch")
            } catch (e: Throwable) {
                LogUtils.e(TAG, "Report job failed unexpectedly", e)
            }
        }
    }

    @JvmStatic
    fun reportOnLogin() {
        // Same flow as reportOnLaunch; the trigger label only appears in the log, and nothing
        // prevents both from sending a report.
        scope.launch {
            try {
                scheduleReportIfNeeded("login")
            } catch (e: Throwable) {
                LogUtils.e(TAG, "Report job failed unexpectedly", e)
            }
        }
    }
}
