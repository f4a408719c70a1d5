package com.melritec.libcomment.dialog

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.melritec.common.manager.AppConfigManager

/**
 * The AI assistant page in a dialog: loads the "url" argument, at most "max_height" pixels tall.
 * Builder makes the assistant URL for a target and question.
 */
open class ChatGptWebDialog : DialogFragment() {

    var webView: WebView? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = WebView(inflater.context)
        view.webViewClient = WebViewClient()
        view.settings.javaScriptEnabled = true
        arguments?.getString("url")?.let { view.loadUrl(it) }
        webView = view
        return view
    }

    override fun onStart() {
        super.onStart()
        val maxHeight = arguments?.getFloat("max_height", 0f) ?: 0f
        if (maxHeight > 0) {
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, maxHeight.toInt())
        }
    }

    /** Shows on the context's activity; a context that is not one shows nothing. */
    fun show(context: Context?) {
        val activity = context as? FragmentActivity ?: return
        show(activity.supportFragmentManager, javaClass.simpleName)
    }

    /** The assistant URL: the configured chat page with the target, question and scene as query parameters. */
    class Builder {
        private var uri: Uri? = null
        private val params = LinkedHashMap<String, String?>()

        fun uri(uri: Uri?) = apply { this.uri = uri }
        fun targetId(value: String?) = apply { params["target_id"] = value }
        fun targetType(value: String?) = apply { params["target_type"] = value }
        fun guideQuestion(value: String?) = apply { params["question"] = value }
        fun summaryType(value: String?) = apply { params["summary_type"] = value }
        fun scence(value: String?) = apply { params["scence"] = value }
        fun sceneTargetId(value: String?) = apply { params["scence_target_id"] = value }

        /** With a uri, its path; else the chat URL with every parameter that has a value. */
        fun build(): String {
            uri?.let { return it.path ?: "" }
            val base = Uri.parse(AppConfigManager.getInstance().portaiImUrl ?: "").buildUpon()
            params.forEach { (key, value) -> if (!value.isNullOrEmpty()) base.appendQueryParameter(key, value) }
            return base.build().toString()
        }
    }
}
