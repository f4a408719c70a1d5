/*
 * Adapts a Kotlin function to the Play services OnSuccessListener interface by forwarding each
 * result to it.
 */
package com.melritec.account.utils.singular

import com.google.android.gms.tasks.OnSuccessListener

/**
 * Function 类型的成功回调包装类
 */
internal class FunctionSuccessListener<T>(
    private val function: (T) -> Unit
) : OnSuccessListener<T> {
    override fun onSuccess(result: T) {
        function.invoke(result)
    }
}
