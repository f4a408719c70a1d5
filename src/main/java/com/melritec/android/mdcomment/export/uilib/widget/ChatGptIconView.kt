package com.melritec.android.mdcomment.export.uilib.widget

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import androidx.appcompat.widget.AppCompatImageView

/** The assistant's entry icon; on a post page it asks the page's web view for the selected text. */
class ChatGptIconView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    companion object {
        internal var webViewProvider: (() -> WebView?)? = null

        /** The web view of the post on screen (the provider answers null once that page is gone). */
        @JvmStatic
        fun setWebViewProvider(provider: (() -> WebView?)?) {
            webViewProvider = provider
        }
    }
}
