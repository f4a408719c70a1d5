package com.melritec.libcomment.util

import com.melritec.android.mdcomment.export.entity.Article
import com.melritec.common.base.FBaseActivity
import com.melritec.common.dialog.CommonShareNewDialog
import com.melritec.common.utils.track.ShareTrack
import com.melritec.common.utils.trackdata.SensorTracker
import com.melritec.libcomment.R
import share.ShareContent

/**
 * The share panel of a post: the share targets, then the post's own actions (share the author's
 * page; delete for the author, report for others), which go to the dialog callback.
 */
object TopicShareDialog {

    /** How a share to a target ended: code 0 when it went out. */
    class Result(val code: Int)

    fun shareTopic(
        activity: FBaseActivity<*>,
        article: Article,
        isCard: Boolean,
        shareExtra: String?,
        shareTrack: ShareTrack,
        callback: CommentActions.CommentDialogCallback?,
        onResult: (String?, Result?) -> Unit,
        isSelf: Boolean = false,
    ) {
        val content = ShareContent().apply {
            title = article.title ?: article.description
            text = article.description
            shareType = "Topic"
            shareId = article.id
            webPageUrl = article.detail_url
            setTargetUrl(article.detail_url)
            secondSource = shareExtra
        }
        val dialog = object : CommonShareNewDialog() {
            override fun targets(): List<Pair<String, Int>> = super.targets() + listOf(
                "author" to R.string.comment_share_author,
                if (isSelf) "delete" to R.string.comment_delete else "report" to R.string.comment_report,
            )
        }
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
                    onResult(target, Result(0))
                }
            }
        }
        dialog.show(activity.supportFragmentManager)
    }
}
