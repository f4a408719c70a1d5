package com.melritec.account.utils

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import appcontext.AppContextHolder

object FragmentManagerUtils {
    /**
     * Returns null for a null view, or when neither the view's context nor the top activity is a
     * FragmentActivity.
     */
    fun findFragmentManager(view: View?): FragmentManager? {
        if (view == null) {
            return null
        }
        val context = view.context
        // Only a context that is itself a FragmentActivity matches here. Any other context goes to
        // the top activity.
        if (context is FragmentActivity) {
            return context.supportFragmentManager
        }
        // Fall back to the current top activity when the view is not attached to a FragmentActivity
        val activity = AppContextHolder.getTopActivity() ?: return null
        return if (activity is FragmentActivity) {
            activity.supportFragmentManager
        } else {
            null
        }
    }
}
