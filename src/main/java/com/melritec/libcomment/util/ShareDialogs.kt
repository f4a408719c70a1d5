package com.melritec.libcomment.util

import com.melritec.android.mdcomment.export.entity.Article
import com.melritec.common.base.FBaseActivity
import com.melritec.common.dialog.CommonShareNewDialog
import com.melritec.common.global.entity.Stock
import share.ShareContent

/** The share panels of posts that are not the community's own (news carried into the feed). */
object ShareDialogs {

    /** The share panel of a news post, with the stock it is shared with when there is one. */
    class ShareDialogBuilder(private val activity: FBaseActivity<*>, private val article: Article, private val stock: Stock?) {

        fun build(): ShareDialog {
            val content = ShareContent().apply {
                title = article.title ?: article.description
                text = article.description
                shareType = "News"
                shareId = article.id
                webPageUrl = article.url ?: article.detail_url
                setTargetUrl(webPageUrl)
                counter_id = stock?.counter_id
                stockName = stock?.name
                stockTpl = stock?.tpl
            }
            return ShareDialog(activity, CommonShareNewDialog.Builder().setShareContent(content).build())
        }
    }

    class ShareDialog(private val activity: FBaseActivity<*>, private val dialog: CommonShareNewDialog) {
        fun show() = dialog.show(activity.supportFragmentManager)
    }
}
