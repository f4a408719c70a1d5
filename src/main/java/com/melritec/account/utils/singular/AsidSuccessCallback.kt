/*
 * Receives the App Set ID result and resumes the waiting coroutine with its id, ending the
 * suspension started in DeviceIdCollector.getAsid.
 */
package com.melritec.account.utils.singular

import com.google.android.gms.appset.AppSetIdInfo
import com.melritec.core.uitls.LogUtils
import kotlinx.coroutines.CancellableContinuation

/**
 * ASID 获取成功回调
 */
internal class AsidSuccessCallback(
    private val cont: CancellableContinuation<String?>
) : (AppSetIdInfo) -> Unit {
    override fun invoke(info: AppSetIdInfo) {
        val asid = info.id
        LogUtils.debug("SingularReporter", "ASID: $asid")
        cont.resume(asid, null)
    }
}
