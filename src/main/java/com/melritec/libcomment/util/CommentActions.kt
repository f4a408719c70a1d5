package com.melritec.libcomment.util

import android.app.AlertDialog
import android.content.Context
import android.widget.EditText
import app.api.AppApi
import callback.AddArticleCallback
import callback.FollowCallback
import callback.LikeCallback
import callback.RequestCallback2
import com.melritec.android.mdcomment.export.entity.Article
import com.melritec.android.mdcomment.export.entity.Comment
import com.melritec.android.mdcomment.export.entity.LikeToggleResultWrapper
import com.melritec.common.global.entity.BookmarkEntity
import com.alibaba.android.arouter.launcher.ARouter
import com.melritec.common.router.RouteTable
import com.melritec.common.router.RouterPaths
import com.melritec.common.router.service.AccountService
import com.melritec.common.utils.ToastUtils2
import com.melritec.libcomment.R
import com.melritec.libcomment.entity.CommentCreateWrapper
import com.melritec.libcomment.entity.FollowUserWrapper
import com.melritec.libcomment.entity.UserBlockWrapper
import comment.api.SocialApi
import bookmark.BookmarkEvent
import com.melritec.common.utils.LiveEventBusUtils
import com.melritec.common.tracker.LbTrackerManager
import org.greenrobot.eventbus.EventBus

/**
 * The community's actions on posts, comments and members: write a comment, like, follow, block,
 * report and ban, each through the social API.
 */
object CommentActions {

    /** The one caller told when the editor publishes; the last one set wins. */
    @JvmField
    var addArticleListener: AddArticleCallback? = null

    fun interface OnCommentPublishListener {
        fun onPublish(comment: Comment?)
    }

    fun interface SpecialFollowCallback {
        fun onResult(success: Boolean, id: String?, isFollow: Boolean, isFollowSpecial: Boolean)
    }

    /** The actions a post's share panel hands back to its page. */
    interface CommentDialogCallback {
        fun onAuthorShareClick()
        fun onReportClick()
        fun onDeleteClick()
        fun scrollToComments()
    }

    /** What was typed and not sent, by target id, offered again when its input opens. */
    private val drafts = HashMap<String, String>()
    private var inputDialog: AlertDialog? = null
    private var inputDraftKey: String? = null

    fun clearDraft(targetId: String?) {
        drafts.keys.removeAll { it.startsWith("$targetId-") }
    }

    /** Takes the comment input down; [close] also drops what was typed in it. */
    fun dismissInputDialog(context: Context?, close: Boolean) {
        val dialog = inputDialog ?: return
        if (close) {
            dialog.setOnDismissListener(null)
            drafts.remove(inputDraftKey)
        }
        dialog.dismiss()
        inputDialog = null
    }

    /** Bookmarks the post, or removes its bookmark; told to the app by a BookmarkEvent. */
    fun bookmarkTopic(article: Article) {
        val id = article.id?.toLongOrNull() ?: return
        AppApi.api.updateBookmark("bookmark", "Topic", id, if (article.bookmarked) true else null)
            .enqueue(object : RequestCallback2<BookmarkEntity> {
                override fun onReqSuccess(result: BookmarkEntity?) {
                    EventBus.getDefault().post(BookmarkEvent("Topic", article.id, result?.state == true))
                }

                override fun onReqFailed(code: Int, message: String?) {
                    ToastUtils2.showToast(message)
                }
            })
    }

    /** Likes the post, or takes the like back; told to the app as "article_like". */
    fun likeTopic(article: Article) {
        likeOrUnlike(article.id, "Topic") { success, result ->
            if (success && result != null) {
                LiveEventBusUtils.postEvent("article_like", result)
            }
        }
    }

    /** Told that the reader does not want to see the post. */
    fun interface UninterestedListener {
        fun onUninterested(article: Article)
    }

    /** Toggles the like of the post; on success the post takes the new state and count before [callback] is told. */
    fun likeOrUnlikeArticle(article: Article, callback: LikeCallback) {
        likeOrUnlike(article.id, "Topic") { success, result ->
            if (success && result != null) {
                article.liked = result.isLiked
                article.likes_count = result.likes_count
            }
            callback.onResult(success, result)
        }
    }

    /**
     * The "more" menu of a post in a list: share, bookmark (or take the bookmark off), add to or
     * remove from a collection, not interested, then delete for its author or report for others.
     * The choice is tracked under [pageName] with [inDetailType].
     */
    fun alertTopicMoreDialog(
        context: Context?, article: Article,
        deleteListener: (Article?) -> Unit,
        collectCancelTopic: ((Article) -> Unit)? = null,
        onUninterestedListener: UninterestedListener? = null,
        onAddDirectlyCollectionListener: ((Article) -> Unit)? = null,
        showShareCard: Boolean = true,
        showAddToCollection: Boolean = false,
        contentBookmarked: Boolean? = null,
        pageName: String? = null,
        delShareClick: (() -> Unit)? = null,
        inDetailType: String = "",
    ) {
        context ?: return
        val bookmarked = contentBookmarked ?: article.bookmarked
        val items = ArrayList<Pair<Int, () -> Unit>>()
        if (showShareCard && delShareClick != null) items += R.string.comment_more_share to delShareClick
        items += (if (bookmarked) R.string.comment_unbookmark else R.string.comment_bookmark) to {
            article.bookmarked = bookmarked
            bookmarkTopic(article)
        }
        if (showAddToCollection && onAddDirectlyCollectionListener != null) {
            items += R.string.comment_add_to_collection to { onAddDirectlyCollectionListener(article) }
        }
        if (collectCancelTopic != null) items += R.string.comment_remove_from_collection to { collectCancelTopic(article) }
        if (onUninterestedListener != null) items += R.string.comment_uninterested to { onUninterestedListener.onUninterested(article) }
        items += if (article.isSelf) R.string.comment_delete to { alertDeleteTopicDialog(context, article, deleteListener) }
        else R.string.comment_report to { alertReportDialog(context, article.id, "Topic") }
        AlertDialog.Builder(context)
            .setItems(items.map { context.getString(it.first) }.toTypedArray()) { _, which ->
                LbTrackerManager.trackEvent(pageName, context.getString(items[which].first), inDetailType)
                items[which].second()
            }
            .show()
    }

    /** Asks to confirm, then deletes the post; [onDeleted] gets the deleted post. */
    fun alertDeleteTopicDialog(context: Context?, article: Article, onDeleted: (Article?) -> Unit) {
        if (context == null || article.id.isNullOrEmpty()) {
            return
        }
        AlertDialog.Builder(context)
            .setMessage(R.string.comment_delete_topic_confirm)
            .setNegativeButton(R.string.comment_cancel, null)
            .setPositiveButton(R.string.comment_delete) { _, _ ->
                SocialApi.api.deleteTopic(article.id).enqueue(object : RequestCallback2<Any> {
                    override fun onReqSuccess(result: Any?) {
                        onDeleted(article)
                    }

                    override fun onReqFailed(code: Int, message: String?) {
                        ToastUtils2.showToast(message)
                    }
                })
            }
            .show()
    }

    fun interface BlockCallback {
        fun onResult(userId: String?, success: Boolean, isBlocked: Boolean)
    }

    private fun accountService(): AccountService = RouteTable.instance.getAccountService().navigate().get()

    /** Only a logged-in member may write; others are sent to log in. */
    fun checkCommentPermission(): Boolean {
        val service = accountService()
        if (!service.isLoggedIn) {
            ARouter.getInstance().build(RouterPaths.AccountPaths.accountPhoneLogin).navigation()
            return false
        }
        return true
    }

    /** Opens the comment box for a reply to the post itself. */
    fun alertTopicAddedInputMsgDialog(context: Context?, article: Article?, listener: OnCommentPublishListener?) {
        val author = article?.author ?: article?.user
        alertCommentAddedInputMsgDialog(context, "Topic", article?.id, author?.name, null, null, listener)
    }

    /**
     * Opens the comment box; on send the comment is created under targetType/targetId (a reply
     * when parentId is given) and listener gets the new comment.
     */
    fun alertCommentAddedInputMsgDialog(
        context: Context?, targetType: String?, targetId: String?, targetName: String?,
        parentId: String?, replyId: String?, listener: OnCommentPublishListener?
    ) {
        if (context == null || targetId.isNullOrEmpty() || !checkCommentPermission()) {
            return
        }
        val input = EditText(context)
        input.hint = if (targetName.isNullOrEmpty()) context.getString(R.string.comment_input_hint)
        else context.getString(R.string.comment_reply_hint, targetName)
        val draftKey = targetId + "-" + (parentId ?: "") + "-" + (replyId ?: "")
        input.setText(drafts[draftKey])
        inputDraftKey = draftKey
        inputDialog = AlertDialog.Builder(context)
            .setView(input)
            .setNegativeButton(R.string.comment_cancel, null)
            .setPositiveButton(R.string.comment_send) { _, _ ->
                val body = input.text.toString().trim()
                if (body.isEmpty()) {
                    return@setPositiveButton
                }
                SocialApi.api.createComment(targetType, targetId, body, null, parentId, replyId, null)
                    .enqueue(object : RequestCallback2<CommentCreateWrapper> {
                        override fun onReqSuccess(result: CommentCreateWrapper?) {
                            drafts.remove(draftKey)
                            listener?.onPublish(result?.comment)
                        }

                        override fun onReqFailed(code: Int, message: String?) {
                            ToastUtils2.showToast(message)
                        }
                    })
            }
            .setOnDismissListener { d ->
                drafts[draftKey] = input.text.toString()
                if (inputDialog === d) inputDialog = null
            }
            .show()
    }

    /** Follows (type "follow"), unfollows or specially follows a member, as type says. */
    fun specialFollowUser(type: String?, memberId: String?, callback: SpecialFollowCallback) {
        SocialApi.api.followUser(type, memberId).enqueue(object : RequestCallback2<FollowUserWrapper> {
            override fun onReqSuccess(result: FollowUserWrapper?) {
                callback.onResult(true, result?.following_id ?: memberId, result?.is_follow == true, result?.is_follow_special == true)
            }

            override fun onReqFailed(code: Int, message: String?) {
                callback.onResult(false, memberId, false, false)
            }
        })
    }

    fun followUser(memberId: String?, callback: FollowCallback) {
        specialFollowUser("follow", memberId) { success, id, isFollow, isFollowSpecial ->
            if (success) {
                callback.onFollowResult(id, isFollow, isFollowSpecial)
            }
        }
    }

    /** Toggles the like of a post or comment; the server answers the new state and count. */
    fun likeOrUnlike(objectId: String?, objectType: String?, callback: LikeCallback?) {
        val id = objectId?.toLongOrNull() ?: run {
            callback?.onResult(false, null)
            return
        }
        AppApi.api.updateBookmark("like", objectType, id, null).enqueue(object : RequestCallback2<BookmarkEntity> {
            override fun onReqSuccess(result: BookmarkEntity?) {
                callback?.onResult(true, LikeToggleResultWrapper(objectId, objectType, result?.state == true, result?.count ?: 0))
            }

            override fun onReqFailed(code: Int, message: String?) {
                callback?.onResult(false, null)
            }
        })
    }

    /** Blocks a member, or unblocks one already blocked. */
    fun blockUser(memberId: String?, callback: BlockCallback) {
        SocialApi.api.blockUser(memberId).enqueue(object : RequestCallback2<UserBlockWrapper> {
            override fun onReqSuccess(result: UserBlockWrapper?) {
                callback.onResult(result?.member_id ?: memberId, true, result?.blocked == true)
            }

            override fun onReqFailed(code: Int, message: String?) {
                callback.onResult(memberId, false, false)
            }
        })
    }

    /** An administrator's ban of a target. */
    fun ban(targetType: String?, targetId: String?, kind: Int) {
        SocialApi.api.banContent(targetType, targetId, kind).enqueue(object : RequestCallback2<Any> {
            override fun onReqSuccess(result: Any?) {
                ToastUtils2.showToast(R.string.common_opt_success)
            }
        })
    }

    /** Asks for a reason, then reports the target. */
    fun alertReportDialog(context: Context?, targetId: String?, targetType: String?) {
        if (context == null || targetId.isNullOrEmpty()) {
            return
        }
        val reasons = context.resources.getStringArray(R.array.comment_report_reasons)
        AlertDialog.Builder(context)
            .setTitle(R.string.comment_report)
            .setItems(reasons) { _, which ->
                SocialApi.api.reportContent(which + 1, targetType, targetId).enqueue(object : RequestCallback2<Any> {
                    override fun onReqSuccess(result: Any?) {
                        ToastUtils2.showToast(R.string.comment_report_success)
                    }

                    override fun onReqFailed(code: Int, message: String?) {
                        ToastUtils2.showToast(message)
                    }
                })
            }
            .show()
    }
}
