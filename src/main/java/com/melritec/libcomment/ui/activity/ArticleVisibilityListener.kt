package com.melritec.libcomment.ui.activity

import com.melritec.android.mdcomment.export.entity.Article

/** Told when a post of a list comes into view or leaves it; position is null when the list gives none. */
interface ArticleVisibilityListener {
    fun onVisibilityChanged(position: Int?, article: Article, visible: Boolean)
}
