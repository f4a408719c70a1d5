package com.melritec.core.uitls

import android.content.ContextWrapper
import android.view.View
import androidx.lifecycle.LifecycleOwner

/** Lifecycle helpers for views. */
object LifecycleUtils {
    /** The lifecycle owner (activity) the view's context is or wraps, or null. */
    @JvmStatic
    fun fromView(view: View?): LifecycleOwner? {
        var context = view?.context
        while (context != null) {
            if (context is LifecycleOwner) return context
            context = (context as? ContextWrapper)?.baseContext
        }
        return null
    }
}
