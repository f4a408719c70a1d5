/*
 * Turns a WebView SSL error into a semicolon-joined text description, and can show it in an error
 * view or report it. describeSslError builds that text from the URLs involved, the primary error
 * code with an English message where one is known, and a certificate summary. showSslError and
 * reportSslError both build the description and pass it to LbTrackerManager together with the
 * error's own URL.
 */
package com.melritec.common.webview;

import android.content.res.Resources;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.melritec.common.R;
import com.melritec.common.tracker.LbTrackerManager;
import com.melritec.common.uiLib.DataErrorView;

import java.util.HashMap;

public final class SslErrorHelper {

  /**
   * Maps SslError primary codes to English text; a code missing from the map appears in the
   * description as its number alone.
   */
  private static final HashMap<Integer, String> ERROR_MESSAGES;
    private final static String SEPARATOR = ";";

    static {
        ERROR_MESSAGES = new HashMap<>();
        ERROR_MESSAGES.put(SslError.SSL_NOTYETVALID, "The certificate is not yet valid");
        ERROR_MESSAGES.put(SslError.SSL_EXPIRED, "The certificate has expired");
        ERROR_MESSAGES.put(SslError.SSL_IDMISMATCH, "Hostname mismatch");
        ERROR_MESSAGES.put(SslError.SSL_UNTRUSTED, "The certificate authority is not trusted");
        ERROR_MESSAGES.put(SslError.SSL_DATE_INVALID, "The date of the certificate is invalid");
        ERROR_MESSAGES.put(SslError.SSL_INVALID, "A generic error occurred");
    }

    public static String describeSslError(WebView webView, SslError error) {
        StringBuffer buff = new StringBuffer("SslError:");

        // If the error has no URL, the WebView's current URL is used instead, and a null one
        // becomes the text "null". If both exist and differ, both are kept, the error URL first,
        // for example "a;b".
        String sslUrl = error.getUrl();
        if(TextUtils.isEmpty(sslUrl)){
            sslUrl = "" + webView.getUrl();
        }else if(!sslUrl.equals(webView.getUrl())){
            sslUrl = sslUrl + SEPARATOR + webView.getUrl();
        }
        buff.append(sslUrl).append(SEPARATOR);
        buff.append("Code " + error.getPrimaryError());
        // For SSL_EXPIRED this adds "Code 1, The certificate has expired"; an unmapped code stops
        // after "Code n".
        if (ERROR_MESSAGES.containsKey(error.getPrimaryError())) {
            buff.append(", ").append(ERROR_MESSAGES.get(error.getPrimaryError()));
        }
        // The result reads like "SslError:a;b;Code 1, The certificate has expired;" followed by
        // the certificate summary.
        return buff.append(SEPARATOR).append(certificateSummary(error.getCertificate())).toString();
    }


    /**
     * The certificate's string form is followed directly by its not-before date, with no
     * separator, then ";" and the not-after date.
     */
    public static String certificateSummary(@NonNull SslCertificate certificate){
        return new StringBuffer()
                .append(certificate).append(certificate.getValidNotBefore())
                .append(SEPARATOR).append(certificate.getValidNotAfter())
                .toString();
    }

    /**
     * 展示 SSL 认证错误信息
     */
    public static void showSslError(WebView webView, DataErrorView dataErrorView, SslError error, DataErrorView.OnErrorClickListener onErrorClickListener) {
        // Returns without doing anything if a required argument is null; only the click listener
        // may be null.
        if(webView == null || dataErrorView == null || error == null) return;

        Resources resources = dataErrorView.getResources();

        dataErrorView.setVisibility(View.VISIBLE);
        // The raw numeric primary code is appended directly to the localized tip.
        String errorMsg = resources.getString(R.string.common_ssl_error_tip) + error.getPrimaryError();
        dataErrorView.setErrorContent(true, resources.getString(R.string.common_network_error), errorMsg, true, R.mipmap.common_net_error);
        dataErrorView.getDataCommonRb().setText(resources.getString(R.string.common_refresh2));
        // When no listener is given, the view keeps whatever listener it already had.
        if (onErrorClickListener != null) {
            dataErrorView.setOnErrorClickListener(onErrorClickListener);
        }
        String details = describeSslError(webView, error);
        // The tracker gets the error's own URL, while the WebView URL appears only inside details.
        LbTrackerManager.trackSslErrorShown(error.getUrl(), details);

    }

    /**
     * Has no null checks, so webView and error must be non-null; the caller's description is sent
     * alongside the built details.
     */
    public static void reportSslError(WebView webView, SslError error, String description){
        String details = describeSslError(webView, error);
        LbTrackerManager.trackSslErrorReport(error.getUrl(), description, details);
    }


}
