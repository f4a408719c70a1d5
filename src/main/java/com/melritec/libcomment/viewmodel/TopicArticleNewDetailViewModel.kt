/*
 * Fills the post page's Mavericks state from the social API: loadArticleDetail stores the post id
 * and reply target, loadData fetches the post and then comment page 1, and loadMore appends later
 * pages. The other methods answer page events by copying the state with one part changed. Comments
 * are held two levels deep, with top-level items carrying their replies, and every helper that
 * edits them looks at those two levels only.
 */
package com.melritec.libcomment.viewmodel

import app.api.AppApi
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.Success
import com.alibaba.fastjson.JSON
import com.melritec.android.mdcomment.export.entity.Article
import com.melritec.android.mdcomment.export.entity.Comment
import com.melritec.android.mdcomment.export.entity.TopicVoteDisRunWrapper
import com.melritec.android.mdcomment.export.event.CommentUnFoldEvent
import com.melritec.common.global.entity.BadgeItem
import com.melritec.common.kotlin.extends_.withMain
import com.melritec.common.mvvm.ApiException
import com.melritec.libcomment.entity.TopicPayment
import com.melritec.libcomment.entity.event.LASettingChangeEvent
import com.melritec.libcomment.util.TopicVoteUtil
import comment.api.SocialApi
import kotlinx.coroutines.launch

/** The post page: loads the post and its comments from the social API and keeps them current. */
class TopicArticleNewDetailViewModel(initialState: TopicArticleNewDetailState) :
    MavericksViewModel<TopicArticleNewDetailState>(initialState) {

    /** When the page asked for the post (to log how long it took). */
    var requestParseTime = 0L

    /** Set once the post's web page has rendered the post's data. */
    var webViewLoadFinish = false

    /**
     * Must run first: loadData, loadMore, loadPayment and the reloads all read articleId and do
     * nothing while it is null.
     */
    fun loadArticleDetail(id: String, replyTo: String?) {
        setState { copy(articleId = id, replyTo = replyTo) }
        loadData(true)
    }

    /** Loads the post, then its first page of comments. */
    fun loadData(refresh: Boolean) = withState { state ->
        val id = state.articleId ?: return@withState
        // A silent reload (refresh false) keeps the shown post and the finish flags until the new
        // post lands.
        if (refresh) setState { copy(loadRequest = Loading(), loadArticleDetailFinish = false, loadCommentsFinish = false) }
        viewModelScope.launch {
            val resp = SocialApi.api.getTopic(id).executeWithCoroutine()
            val json = resp.body
            if (!resp.isSuccessful || json == null) {
                // Uses the body's error code and message when present, and the HTTP status code
                // otherwise.
                val error = ApiException(resp.result?.code ?: resp.statusCode, resp.result?.message)
                setState { copy(loadRequest = Fail(error), loadArticleDetailFinish = true) }
                return@launch
            }
            // read from its text: toJavaObject fails on a post whose author is a nested object
            val article = JSON.parseObject(json.toJSONString(), Article::class.java)
            // dataString keeps the server's own JSON text for the web page; commentCount starts
            // from the post and is later replaced by the comments' total.
            setState {
                copy(
                    loadRequest = Success(article), article = article, dataString = json.toJSONString(),
                    commentCount = article.comments_count, loadArticleDetailFinish = true
                )
            }
            // Comments load only after the post succeeds, so after a failed refresh
            // loadCommentsFinish stays false.
            loadComments(1)
        }
    }

    /**
     * commentPage is 0 until page 1 has loaded; after page 3, for example, this asks for page 4.
     */
    fun loadMore() = withState { state -> loadComments(state.commentPage + 1) }

    /**
     * Page 1 replaces the list and later pages are appended; the reply target and sort order come
     * from the state at call time. A failure only marks comments finished, keeping the list and
     * page.
     */
    private fun loadComments(page: Int) = withState { state ->
        val id = state.articleId ?: return@withState
        viewModelScope.launch {
            val resp = SocialApi.api.getComments("Topic", id, PAGE_SIZE, page, state.replyTo, null, state.commentSort)
                .executeWithCoroutine()
            val body = resp.body
            if (!resp.isSuccessful || body == null) {
                setState { copy(loadCommentsFinish = true) }
                return@launch
            }
            setState {
                copy(
                    comments = if (page == 1) body.comments.orEmpty() else comments + body.comments.orEmpty(),
                    commentPage = page, commentCount = body.total, has_next = body.has_next,
                    hasFoldedComments = body.has_folded, loadCommentsFinish = true
                )
            }
        }
    }

    /**
     * Reads the state synchronously; the other three flags start true and nothing here clears
     * them, so this waits on the post and its comments.
     */
    fun isDataLoadFinish(): Boolean = com.airbnb.mvrx.withState(this) { state ->
        state.loadArticleDetailFinish && state.loadCommentsFinish && state.loadRecommendArticlesFinish &&
            state.loadSocialAdFinish && state.loadUsersFinish
    }

    /** A comment just written: a top-level one goes first, a reply under its comment. */
    fun addComment(comment: Comment) = setState {
        // A null, empty or "0" parent id means top level, put first; a reply whose parent isn't
        // loaded is not shown, though the count still rises by one.
        val parentId = comment.parent_id
        val list = if (parentId.isNullOrEmpty() || parentId == "0") listOf(comment) + comments
        else comments.map { if (it.id == parentId) it.copy(comments = it.comments.orEmpty() + comment) else it }
        copy(comments = list, commentCount = commentCount + 1, newCommentId = comment.id, toCommentsTop = true)
    }

    fun onCommentAnimCompleted() = setState { copy(newCommentId = null, toCommentsTop = false) }

    fun onWebViewHeightChanged(changed: Boolean) = setState { copy(webViewHeightChanged = changed) }

    /** The post's payment state, handed to [callback] on the main thread (null when it can't be read). */
    fun loadPayment(callback: (TopicPayment?) -> Unit) = withState { state ->
        val id = state.articleId ?: return@withState
        viewModelScope.launch {
            val resp = SocialApi.api.getTopicPayment(id).executeWithCoroutine()
            withMain { callback(if (resp.isSuccessful) resp.body else null) }
        }
    }

    fun updateArticle(article: Article) = setState { copy(article = article) }

    fun updateUserFollow(memberId: String?, isFollowing: Boolean) = setState {
        val author = article?.author
        // Ignored unless memberId is the post author's; updateBadgeWear below uses the same check.
        if (memberId == null || author == null || author.member_id != memberId) this
        else copy(article = article?.copy(author = author.copy(isFollowing = isFollowing)))
    }

    fun updateBadgeWear(memberId: String?, badges: List<BadgeItem>?) = setState {
        val author = article?.author
        if (memberId == null || author == null || author.member_id != memberId) this
        else copy(article = article?.copy(author = author.copy(wear_badges = badges)))
    }

    fun updateBookmark(bookmarked: Boolean) = setState {
        val current = article ?: return@setState this
        // A repeat of the current state returns early, so the count moves once per change;
        // unbookmarking with a count of 0 gives −1, which is floored to 0.
        if (current.bookmarked == bookmarked) return@setState this
        val count = (current.bookmarkes_count + if (bookmarked) 1 else -1).coerceAtLeast(0)
        copy(article = current.copy(bookmarked = bookmarked, bookmarkes_count = count))
    }

    fun updateArticleLike(id: String, liked: Boolean, count: Int) = setState {
        // Another post's id, or no post loaded, leaves the state alone; count replaces likes_count
        // rather than adding to it.
        if (article?.id != id) this else copy(article = article.copy(liked = liked, likes_count = count))
    }

    fun updateVote(wrapper: TopicVoteDisRunWrapper) = setState {
        val current = article ?: return@setState this
        // Wrapped in a one-item list for the vote helper; a wrapper for another topic gives the
        // post back unchanged.
        copy(article = TopicVoteUtil.applyVote(listOf(current), wrapper).first())
    }

    /** A comment the author unfolded: the comments are read again. */
    fun unfoldComment(event: CommentUnFoldEvent) = withState { state ->
        if (event.targetId == null || event.targetId == state.articleId) loadComments(1)
    }

    /** The author's holdings setting changed: the post (which shows them) is read again. */
    fun updateLASetting(event: LASettingChangeEvent) = withState { state ->
        if (event.memberId == null || event.memberId == state.article?.memberId) loadData(false)
    }

    /**
     * Drops the id from the top level and from each comment's replies, lowering the count by at
     * most one. Removing a top-level comment with three replies lowers it by 1, and removing a
     * reply changes list against top, so that also counts once.
     */
    fun deleteComment(commentId: String?) = setState {
        val top = comments.filter { it.id != commentId }
        val removed = comments.size - top.size
        val list = top.map { c ->
            val children = c.comments ?: return@map c
            if (children.none { it.id == commentId }) c else c.copy(comments = children.filter { it.id != commentId })
        }
        copy(comments = list, commentCount = (commentCount - if (removed > 0 || list != top) 1 else 0).coerceAtLeast(0))
    }

    fun updateCommentLike(commentId: String?, liked: Boolean, count: Int) = setState {
        copy(comments = mapComment(comments, commentId) { it.copy(liked = liked, likes_count = count) })
    }

    fun updateCommentTranslate(commentId: String?, content: String?, show: Boolean) = setState {
        copy(comments = mapComment(comments, commentId) { it.copy(translated_body = content, isShowTranslate = show) })
    }

    /** A member blocked: their comments and replies leave the list. */
    fun updateUserBlocked(memberId: String?, blocked: Boolean) = setState {
        // Unblocking changes nothing; hidden comments return only on the next comment load, and
        // commentCount is not lowered.
        if (!blocked || memberId == null) return@setState this
        copy(comments = comments.filter { it.user?.member_id != memberId }
            .map { c -> c.copy(comments = c.comments?.filter { it.user?.member_id != memberId }) })
    }

    fun switchActionPosition(position: Int) = setState { copy(actionPosition = position) }

    /** Translates the post's text into [language] and shows the translation. */
    fun translateArticle(language: String) = withState { state ->
        val article = state.article ?: return@withState
        val html = article.description_html ?: article.description ?: return@withState
        viewModelScope.launch {
            val resp = AppApi.api.translateHtml(html, article.originalLang, language).executeWithCoroutine()
            val translated = resp.body
            // A failed or empty translation leaves the post as it was.
            if (!resp.isSuccessful || translated.isNullOrEmpty()) return@launch
            webViewLoadFinish = false // a long post's page renders the translated data again
            setState {
                // Reads the post current at this point, not the one captured at the start, so
                // edits made while translating are kept; dataString becomes this copy serialised.
                val updated = this.article?.copy(description_html = translated)
                copy(article = updated, dataString = updated?.let { JSON.toJSONString(it) } ?: dataString)
            }
        }
    }

    /**
     * Searches top-level comments, then their direct replies: for reply r2 under c1, c1 is copied
     * with r2 changed and every other comment is returned as it was.
     */
    private fun mapComment(list: List<Comment>, id: String?, change: (Comment) -> Comment): List<Comment> = list.map { c ->
        when {
            c.id == id -> change(c)
            c.comments?.any { it.id == id } == true -> c.copy(comments = c.comments?.map { if (it.id == id) change(it) else it })
            else -> c
        }
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
