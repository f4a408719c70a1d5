/*
 * Shows an article's web page in a fragment, with a risk note on top only when the read mode flag
 * passed in is set. newInstance packs the id, url and flag into the arguments, and onViewCreated
 * reads them back, so the fragment has to be made through newInstance.
 */
package com.melritec.libnews.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.melritec.common.webview.LBWebView
import com.melritec.common.webview.LbWebViewClient
import com.melritec.common.webview.WebUrlUtils
import com.melritec.libnews.R

/**
 * An article carried from elsewhere, shown as its own web page, with the risk note above it when
 * the page stands for the whole article (showReadMode).
 */
class NewsDetailRiskWebViewFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.news_fragment_risk_web_view, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireArguments throws when no arguments were set, as with a fragment built by its bare
        // constructor.
        val args = requireArguments()
        view.findViewById<TextView>(R.id.tv_risk_note).visibility =
            if (args.getBoolean(KEY_SHOW_READ_MODE)) View.VISIBLE else View.GONE
        val web = view.findViewById<LBWebView>(R.id.risk_web_view)
        // The web view is set up and given its client before loadUrl, so the first load already
        // runs with these settings.
        WebUrlUtils.setupWebView(web)
        web.webViewClient = LbWebViewClient(activity)
        web.loadUrl(args.getString(KEY_URL).orEmpty())
    }

    companion object {
        private const val KEY_ID = "id"
        private const val KEY_URL = "url"
        private const val KEY_SHOW_READ_MODE = "show_read_mode"

        fun newInstance(articleId: String?, url: String?, showReadMode: Boolean) = NewsDetailRiskWebViewFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_ID, articleId)
                putString(KEY_URL, url)
                putBoolean(KEY_SHOW_READ_MODE, showReadMode)
            }
        }
    }
}
