package com.melritec.common.kotlin.extends_

import com.melritec.core.uitls.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

/** Coroutine helpers: background tasks and debounced actions. */
object CoroutineUtils {

    /** Runs block on the IO dispatcher of scope; a failure is logged, not thrown. */
    fun launchTask(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(Dispatchers.IO) {
            try {
                block()
            } catch (e: Exception) {
                LogUtils.e("CoroutineUtils", "task failed: $e")
            }
        }

    /**
     * An action that runs waitMs after its last call, with the last argument; calls within the wait
     * replace the pending one.
     */
    fun <T> debounce(waitMs: Long, scope: CoroutineScope, action: (T) -> Unit): (T) -> Unit {
        var pending: Job? = null
        return { value: T ->
            pending?.cancel()
            pending = scope.launch {
                delay(waitMs)
                action(value)
            }
        }
    }

    /** Runs action on the main thread delayMs later, unless the activity is destroyed by then. */
    fun launchDelayed(activity: FragmentActivity, delayMs: Long, action: () -> Unit): Job =
        activity.lifecycleScope.launch {
            delay(delayMs)
            action()
        }
}
