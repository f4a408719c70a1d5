package com.melritec.wealth.service

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.melritec.common.webview.BaseJsApi
import com.melritec.common.webview.LBWebView

/** The wealth part's bridge object for web pages (the "wealth" namespace), bound to the page's activity. */
class WealthJsBridge(webView: LBWebView, activity: Activity) :
    BaseJsApi(webView, activity, (activity as? LifecycleOwner)?.lifecycle)
