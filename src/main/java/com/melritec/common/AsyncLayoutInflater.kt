package com.melritec.common

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import java.util.concurrent.Executors
import skin.support.app.SkinCompatDelegate

/**
 * Inflates layouts off the main thread through the skin delegate (so skinnable views are recorded
 * by it) and hands each view back on the main thread; a layout that fails off the main thread is
 * inflated again on it.
 */
class AsyncLayoutInflater(context: Context, skinDelegate: SkinCompatDelegate) {

    fun interface OnInflateFinishedListener {
        fun onInflateFinished(view: View?, resid: Int, parent: ViewGroup?)
    }

    private val inflater: LayoutInflater = LayoutInflater.from(context).cloneInContext(context).apply {
        factory2 = skinDelegate
    }
    private val handler = Handler(Looper.getMainLooper())

    fun inflate(@LayoutRes resid: Int, parent: ViewGroup?, callback: OnInflateFinishedListener) {
        executor.execute {
            val view = try {
                inflater.inflate(resid, parent, false)
            } catch (e: RuntimeException) {
                null
            }
            handler.post {
                callback.onInflateFinished(view ?: inflater.inflate(resid, parent, false), resid, parent)
            }
        }
    }

    private companion object {
        val executor = Executors.newSingleThreadExecutor()
    }
}
