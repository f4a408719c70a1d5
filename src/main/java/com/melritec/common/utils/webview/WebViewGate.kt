package com.melritec.common.utils.webview

import appcontext.AppContextHolder
import com.melritec.common.webview.WebViewActivity

/** Tells whether a web page screen is showing. */
object WebViewGate {

    /** topOnly: the web page screen is the top activity; else any open activity is one. */
    fun isVisible(topOnly: Boolean): Boolean =
        if (topOnly) AppContextHolder.getTopActivity() is WebViewActivity
        else AppContextHolder.getActivities().any { it is WebViewActivity }
}
