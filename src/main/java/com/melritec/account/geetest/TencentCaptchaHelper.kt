/*
 * Shows a captcha web page inside a dialog and turns its outcome into CaptchaListener callbacks.
 * show builds the dialog and binds a JS bridge whose string callback feeds onCaptchaResult. It
 * then picks the page URL from tenant config or a bundled asset and loads it. The shared
 * captchaResolved flag is set to false when a dialog opens and to true once a result arrives, so a
 * later cancel reports onCancel only if no result came. Main-frame load errors go through
 * CaptchaWebViewCallback, which shows a toast and closes the dialog.
 */
package com.melritec.account.geetest

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebSettings
import com.melritec.account.R
import com.melritec.common.manager.TenantConfigManager
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.AccountService
import com.melritec.common.utils.ToastUtils2
import com.melritec.common.utils.UrlUtils
import com.melritec.common.webview.LBJsApi
import com.melritec.common.webview.LBWebView
import com.melritec.common.webview.LbWebViewClient
import com.melritec.common.webview.WebUrlUtils
import com.melritec.core.uitls.ActivityUtils
import com.melritec.core.uitls.JsonUtils
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import webview.WebLoadCallback

object TencentCaptchaHelper {

    /**
     * Null until the first show call; it is shared by every dialog because the helper is a
     * singleton, so a new show resets it for any dialog still open.
     */
    private var captchaResolved: Boolean? = null

    /**
     * Called when the dialog is cancelled; it is skipped once a result has already been delivered,
     * so the listener does not receive two outcomes.
     */
    private fun onDialogCancel(captchaListener: CaptchaListener, di: DialogInterface?) {
        if (captchaResolved != true) {
            captchaListener.onCancel()
        }
    }

    private fun onCaptchaResult(
            captchaListener: CaptchaListener,
            webViewDialog: Dialog,
            json: String
    ) {
        // Marked before dispatching so that a cancel arriving after this result does not report a
        // second outcome.
        captchaResolved = true
        val jsonObject = JsonUtils.toJSONObject("" + json)
        // A missing ret reads as -1, which falls into the error branch.
        val ret = jsonObject.optInt("ret", -1)
        val errorMessage = jsonObject.optString("errorMessage", "")
        // ret 0 with an empty errorMessage passes the raw JSON to onSuccess; ret 0 with a message
        // is still reported as an error with code 0; ret 2 becomes onCancel; any other value,
        // including the -1 default, becomes an error.
        when (ret) {
            0 -> {
                if (!TextUtils.isEmpty(errorMessage)) {
                    reportError(captchaListener, errorMessage, ret)
                } else {
                    captchaListener.onSuccess(json)
                }
            }
            2 -> {
                captchaListener.onCancel()
            }
            else -> {
                reportError(captchaListener, errorMessage, ret)
            }
        }
        // The dialog is closed after every branch.
        dismissSafely(webViewDialog)
    }

    /**
     * Any exception thrown by dismiss is swallowed so that result handling does not crash.
     */
    private fun dismissSafely(dialog: Dialog) {
        runCatching {
            dialog.dismiss()
        }
    }

    private fun reportError(
            captchaListener: CaptchaListener,
            message: String? = "",
            code: Int? = -1
    ) {
        ToastUtils2.showToast(R.string.account_captcha_common_error_message)
        // The code is sent as text, so -1 becomes "-1", and the message is prefixed so the error
        // source can be told apart.
        captchaListener.onError("" + code, "tencent captcha " + message, false)
    }

    fun show(
            activity: Activity?,
            captchaId: String,
            idType: Int,
            captchaListener: CaptchaListener
    ) {
        // With no live activity nothing is shown and no listener method is called.
        if (activity == null || !ActivityUtils.isAlive(activity)) {
            return
        }
        // Reset for each dialog so that cancelling it reports onCancel until a result arrives.
        captchaResolved = false
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_webview)
        dialog.setOnCancelListener(DialogInterface.OnCancelListener { di ->
            onDialogCancel(
                    captchaListener, di
            )
        })
        val dialogWindow = dialog.window
        dialogWindow?.apply {
            setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes.dimAmount = 0.5f
        }

        val webView = dialog.findViewById<LBWebView>(R.id.dialogWebView)
        webView.setBackgroundColor(0)
        (WebUrlUtils.bindJsApi(
                activity,
                webView,
                LBJsApi::class.java
        ) as LBJsApi?)?.captchaListener = LBJsApi.StringCallback { s: String ->
            onCaptchaResult(
                    captchaListener, dialog, s
            )
        }
        WebUrlUtils.setupWebView(webView)
        webView.setBackgroundColor(activity.getColor(R.color.transparent))
        // With caching off, each show fetches the page fresh.
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        val cache = TenantConfigManager.getInstance().getRawString("tencent_captcha_url")
        val service = RouteTable.instance.getAccountService().navigate().get() as AccountService
        val themeMode = if (service.isNightMode()) "dark" else "light"
        // The configured URL is used only when it is non-blank and longer than 10 characters;
        // otherwise the bundled asset page is loaded with the same two query parameters.
        val takeIf = cache?.takeIf { !it.isNullOrBlank() && it.length > 10 }
        val captchaUrl = takeIf?.let {
            // Adds captchaAppId and theme (dark or light, following the app's night mode) to the
            // configured URL.
            UrlUtils.addParams(
                    it, linkedMapOf(
                    "captchaAppId" to captchaId,
                    "theme" to themeMode
            )
            )
        }
                ?: "file:///android_asset/tencent_captcha.html?captchaAppId=$captchaId&theme=$themeMode"
        val webViewClient = CaptchaWebViewClient(activity)
        // The callback keeps the URL so that load errors can report which page failed.
        webViewClient.setLoadCallback(CaptchaWebViewCallback(captchaUrl, dialog))
        webView.setWebViewClient(webViewClient)
        JSHookAop.loadUrl(webView, captchaUrl)
        webView.loadUrl(captchaUrl)
        dialog.show()

    }

    class CaptchaWebViewClient(activity: Activity) : LbWebViewClient(activity)
    class CaptchaWebViewCallback(private val captchaUrl: String?, private val dialog: Dialog) :
            WebLoadCallback {
        /**
         * Reports the error, shows a toast and closes the dialog; no CaptchaListener method is
         * called on this path.
         */
        override fun onErrorReceived(errorCode: Int) {
            WebUrlUtils.reportLoadError(
                    captchaUrl,
                    errorCode,
                    "captcha onErrorReceived"
            )
            ToastUtils2.showToast(R.string.account_captcha_common_error_message)
            dismissSafely(dialog)
        }

        /**
         * HTTP errors are only reported, and the dialog stays open.
         */
        override fun onReceivedHttpError(url: String?, statusCode: Int) {
            WebUrlUtils.reportLoadError(
                    url,
                    statusCode,
                    "captcha onReceivedHttpError"
            )
        }

        override fun onPageFinished() {
        }
    }
}
