/*
 * Resumes a pending App Set ID request with null after logging the failure, so the caller gets no
 * ID rather than an exception.
 */
package com.melritec.account.utils.singular

import com.google.android.gms.tasks.OnFailureListener
import com.melritec.core.uitls.LogUtils
import kotlinx.coroutines.CancellableContinuation

/**
 * ASID 获取失败回调
 */
internal class AsidFailureListener(
    private val cont: CancellableContinuation<String?>
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        LogUtils.error("SingularReporter", "Failed to get ASID", exception)
        cont.resume(null, null)
    }
}
