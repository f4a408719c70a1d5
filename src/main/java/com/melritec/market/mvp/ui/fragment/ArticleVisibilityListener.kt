/*
 * Declares the callback used to report that an article's on-screen visibility changed, with its
 * position if known.
 */
package com.melritec.market.mvp.ui.fragment

import com.melritec.android.mdnews.export.entity.NewsNotice

/**
 * Description:文章可视回调
 */
interface ArticleVisibilityListener {
    fun onArticleVisibilityChanged(position: Int?, article: NewsNotice, visible: Boolean)
}
