package com.melritec.common.utils.webview

import android.view.View
import android.webkit.WebChromeClient

/** Shows a web page's full-screen view (a playing video) and takes it down again. */
interface FullScreenDelegate {
    fun showCustomView(view: View, callback: WebChromeClient.CustomViewCallback)
    fun hideCustomView()
}
