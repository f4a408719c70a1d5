package com.melritec.libcomment.service

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.melritec.android.mdcomment.export.entity.Article
import com.melritec.android.mdcomment.export.service.CommentBuildService
import com.melritec.common.dialog.ThirdShareDialog
import com.melritec.common.global.entity.StockDetail
import com.melritec.common.router.RouterPaths
import com.melritec.common.tracker.LbTrackerManager
import com.melritec.libcomment.dialog.StockRecommendMemberDialog
import com.melritec.libcomment.util.CommentNavigator
import share.ShareContent

/** Router-registered provider behind CommentBuildService: the community's panels for other pages. */
@Route(path = RouterPaths.CommunityPaths.communityServiceBuild)
class CommentBuildServiceImpl : CommentBuildService {

    override fun init(context: Context?) {
    }

    /** The share panel for an article; with shareTransmit it also offers a post about it in the community. */
    override fun openShareDialog(
        activity: Activity?, article: Article?, imagePath: String?, scrollToBottom: Boolean, shareTransmit: Boolean,
        shareBlog: Boolean, translated: Boolean, praise: Int, lang: String?, pageId: String?, controlId: Int,
        onSettingClick: View.OnClickListener?,
    ) {
        val host = activity as? FragmentActivity ?: return
        if (article == null) return
        val content = ShareContent().apply {
            title = article.title ?: article.description
            text = article.description
            shareType = "News"
            shareId = article.id
            webPageUrl = article.detail_url
            setTargetUrl(article.detail_url)
            drawableResUrl = imagePath
        }
        val dialog = ThirdShareDialog.newInstance(content, shareTransmit, false)
        dialog.setOnCommunityClickListener { CommentNavigator.openPage(host, article) }
        LbTrackerManager.trackClick(pageId, controlId)
        dialog.show(host.supportFragmentManager)
    }

    /** The banner of members who discuss the security, to follow. */
    override fun createRecommendDialog(counterId: String?, stockDetail: StockDetail?): DialogFragment =
        StockRecommendMemberDialog.newInstance(counterId)

    /** Nothing of the community in the sources follows other pages' feed scrolling (its floating post entry is not here). */
    override fun onScrollChanged(list: View?, dy: Int, reset: Boolean) {
    }
}
