package com.melritec.libcomment.util

import com.melritec.common.router.RouteTable

/** Opens the posts of a list that are not the community's own on their own pages. */
object ArticleJumpHelper {

    /** Article.type of a news article: 1, a "Post" (TopicItemActionBottomView), the type news goes by (NewsDetailActivity). */
    const val TYPE_NEWS = 1

    /**
     * A news article opens its news page (/news/detail, read from its source when carried from
     * elsewhere, at its comments when [scrollToComment]); true when it did. The community's posts are left to the caller, which opens them
     * with the comment input when [showInput] is "1".
     */
    fun jumpIfNeeded(type: Int, id: String?, showInput: String?, scrollToComment: Boolean, contentVia: Int, sourceUrl: String?): Boolean {
        if (type != TYPE_NEWS) {
            return false
        }
        RouteTable.instance.showNewsDetailScroll(id, contentVia, sourceUrl, scrollToComment).navigate()
        return true
    }
}
