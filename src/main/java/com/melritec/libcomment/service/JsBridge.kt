package com.melritec.libcomment.service

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.melritec.common.webview.BaseJsApi
import com.melritec.common.webview.LBWebView

/** The community's bridge object for web pages (the "comment" namespace), bound to the page's activity. */
class JsBridge(webView: LBWebView, activity: Activity) :
    BaseJsApi(webView, activity, (activity as? LifecycleOwner)?.lifecycle)
