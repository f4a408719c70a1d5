package com.melritec.android.mdcomment.export.util

import android.view.View
import com.melritec.android.mdcomment.export.entity.Article
import com.melritec.core.multilingual.LanguageUtils
import unnamed.setVisible

/** The translate button of a post: shown when the post is in another language than the app's. */
object TranslateHelper {
    /** On a tap, [onTranslate] gets the language to translate into (the app's). */
    @JvmStatic
    fun bindTranslateButton(article: Article, button: View, onTranslate: (String?) -> Unit) {
        val language = LanguageUtils.getLanguage()
        val show = !article.language.isNullOrEmpty() && article.language != language
        button.setVisible(show)
        button.setOnClickListener(if (show) View.OnClickListener { onTranslate(language) } else null)
    }
}
