package com.melritec.libcomment.util

import com.melritec.android.mdcomment.export.entity.Article
import com.melritec.common.base.FBaseActivity
import com.melritec.common.dialog.CommonShareNewDialog
import com.melritec.common.utils.track.ShareTrack
import com.melritec.common.utils.trackdata.SensorTracker
import com.melritec.libcomment.R
import com.melritec.libsocial.core.model.ShareResult
import share.ShareContent

/**
 * The share panel of a post (filled in over [base] when given, e.g. one carrying the stock it is
 * shared with): the share targets, then the post's own actions (share the author's
 * page; delete for the author, report for others), which go to the dialog callback.
 */
object TopicShareDialog {

    /** The share targets, then the author's page and delete (for the author) or report. */
    class PostShareDialog : CommonShareNewDialog() {
        var isSelf = false

        override fun targets(): List<Pair<String, Int>> = super.targets() + listOf(
            "author" to R.string.comment_share_author,
            if (isSelf) "delete" to R.string.comment_delete else "report" to R.string.comment_report,
        )
    }

    fun shareTopic(
        activity: FBaseActivity<*>,
        article: Article,
        isCard: Boolean,
        shareExtra: String?,
        shareTrack: ShareTrack,
        callback: CommentActions.CommentDialogCallback?,
        onResult: (String?, ShareResult?) -> Unit,
        isSelf: Boolean = false,
        base: ShareContent? = null,
    ) {
        val content = (base ?: ShareContent()).apply {
            title = article.title ?: article.description
            text = article.description
            shareType = "Topic"
            shareId = article.id
            webPageUrl = article.detail_url
            setTargetUrl(article.detail_url)
            secondSource = shareExtra
        }
        val dialog = PostShareDialog()
        dialog.isSelf = isSelf
        dialog.shareContent = content
        dialog.shareKind = if (isCard) 1 else 0
        dialog.shareClickListener = com.melritec.common.uiLib.listener.ShareClickListener { target ->
            when (target) {
                "author" -> callback?.onAuthorShareClick()
                "delete" -> callback?.onDeleteClick()
                "report" -> callback?.onReportClick()
                else -> {
                    SensorTracker.track(
                        "share", mapOf(
                            "source" to shareTrack.source, "content_type" to shareTrack.contentType,
                            "content_id" to (shareTrack.contentId ?: ""), "target" to target
                        )
                    )
                    onResult(target, ShareResult(0))
                }
            }
        }
        dialog.show(activity.supportFragmentManager)
    }
}
