/*
 * Inflates one layout while the main thread's message queue is idle and puts the view into
 * LayoutPreloader's shared maps, keyed by layout id. Construction ties the task to an optional
 * lifecycle. release also runs when that lifecycle is destroyed, and it drops the task and any
 * view not yet taken.
 */
package com.melritec.common.manager

import android.os.Looper
import android.os.MessageQueue
import android.view.LayoutInflater
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class IdlePreloadTask(val layoutResId: Int, val inflater: LayoutInflater, val lifecycleOwner: LifecycleOwner?) : MessageQueue.IdleHandler, DefaultLifecycleObserver {

    init {
        lifecycleOwner?.lifecycle?.addObserver(this)
    }

    override fun queueIdle(): Boolean {
        try {
        // 在这里执行真正的布局预加载工作
            val view = inflater.inflate(layoutResId, null)
        // With a null parent, the root's layout params from XML are not applied.
        LayoutPreloader.getPreloadedViews()[layoutResId] = view
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                LayoutPreloader.getIdlePreloadTasks().remove(layoutResId)
            } catch (e: Exception) {
            }
        }
        // Returning false makes the queue remove this handler after it runs, so it inflates once
        // per registration.
        return false
    }

    fun release() {
        try {
            LayoutPreloader.getIdlePreloadTasks().remove(layoutResId)
            LayoutPreloader.getPreloadedViews().remove(layoutResId)
        } catch (e: Exception) {
        }
        lifecycleOwner?.lifecycle?.removeObserver(this)
        Looper.getMainLooper().queue.removeIdleHandler(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        release()
    }
}
