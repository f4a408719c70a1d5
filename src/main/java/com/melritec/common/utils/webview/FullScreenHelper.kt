/*
 * The web chrome client's full-screen requests go through showCustomView and hideCustomView, which
 * hold the shown view and its callback until it is hidden. Hiding also puts the activity back in
 * portrait.
 */
package com.melritec.common.utils.webview

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient

/** Puts a page's full-screen view into [container] (shown over the page) in landscape. */
class FullScreenHelper(private val activity: Activity, private val container: ViewGroup) : FullScreenDelegate {
    private var customView: View? = null
    private var callback: WebChromeClient.CustomViewCallback? = null

    override fun showCustomView(view: View, callback: WebChromeClient.CustomViewCallback) {
        // Only one view at a time: a second request is refused at once by telling its callback the
        // view is hidden.
        if (customView != null) {
            callback.onCustomViewHidden()
            return
        }
        customView = view
        this.callback = callback
        container.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        container.visibility = View.VISIBLE
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    override fun hideCustomView() {
        // With nothing shown there is nothing to hide, and no callback is called.
        val view = customView ?: return
        container.removeView(view)
        container.visibility = View.GONE
        customView = null
        // The callback is told only after the view has left the container.
        callback?.onCustomViewHidden()
        callback = null
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
