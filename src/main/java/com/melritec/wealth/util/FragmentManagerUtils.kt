/*
 * Finds where a view's or context's dialogs are shown: fromView prefers the enclosing fragment's
 * child manager and falls back to fromContext, which unwraps the context until it reaches a
 * FragmentActivity.
 */
package com.melritec.wealth.util

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/** The fragment manager a view's dialogs go to: its fragment's, else its activity's. */
object FragmentManagerUtils {
    @JvmStatic
    fun fromContext(context: Context?): FragmentManager? {
        var c = context
        // Following baseContext lets a wrapped or themed context still reach its activity; a null
        // context, or one that leads to no FragmentActivity, ends with null.
        while (c is ContextWrapper) {
            if (c is FragmentActivity) return c.supportFragmentManager
            c = c.baseContext
        }
        return null
    }

    @JvmStatic
    fun fromView(view: View): FragmentManager? =
        try {
            // findFragment throws IllegalStateException when the view is not inside a fragment,
            // and that sends the lookup to the view's context.
            FragmentManager.findFragment<Fragment>(view).childFragmentManager
        } catch (e: IllegalStateException) {
            fromContext(view.context)
        }
}
