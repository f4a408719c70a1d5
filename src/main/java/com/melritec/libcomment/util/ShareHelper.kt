package com.melritec.libcomment.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import callback.ShareResultCallback
import com.alibaba.fastjson.JSON
import com.melritec.android.mdcomment.export.entity.NewsShareEntity
import com.melritec.common.base.FBaseActivity
import com.melritec.common.global.entity.js.JsBridgeShowShareHashTag
import com.melritec.core.uitls.LogUtils
import com.melritec.android.mdcomment.export.entity.Article
import com.melritec.common.utils.LiveEventBusUtils
import com.melritec.common.utils.track.ShareTrack
import share.ShareContent
import share.ShareResultListener
import java.io.File
import java.io.FileOutputStream

/** Fills share content for what the community shares from web pages, and renders share views to images. */
object ShareHelper {

    /** Draws the view (laid out at its own measured size) into a PNG in the cache folder; null when it has no size. */
    @JvmStatic
    fun viewToBitmapPath(view: View): String? {
        if (view.width == 0 || view.height == 0) {
            val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(spec, spec)
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        if (view.width <= 0 || view.height <= 0) {
            return null
        }
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return try {
            val file = File(view.context.cacheDir, "share_${System.currentTimeMillis()}.png")
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            file.absolutePath
        } catch (e: Exception) {
            LogUtils.warn("ShareHelper", "viewToBitmapPath failed: $e")
            null
        }
    }

    /** Fills the share of a stock's discussion (its target and stock) and hands it on when ready. */
    @JvmStatic
    fun prepareShare(activity: android.app.Activity?, data: com.melritec.libcomment.ui.postershare.TopicStockShareData, content: ShareContent,
                     listener: share.OnShareInfoReadyListener) {
        if (activity == null || activity.isFinishing) return
        content.shareType = data.targetType
        content.shareId = data.targetId
        content.text = data.stockDetail?.stock_name ?: data.counterId
        listener.onShareInfoReady(content)
    }

    /** Opens the share panel for a target of the community, e.g. a post's author ("Member"). */
    @JvmStatic
    fun share(activity: android.app.Activity?, targetId: String?, targetType: String, article: com.melritec.android.mdcomment.export.entity.Article?) {
        val host = activity as? FBaseActivity<*> ?: return
        val content = ShareContent()
        content.shareType = targetType
        content.shareId = targetId
        content.title = article?.author?.name ?: article?.title
        com.melritec.common.dialog.CommonShareNewDialog.Builder().setShareContent(content).build().show(host.supportFragmentManager)
    }

    /**
     * The share panel of a post from a list, over [trackData] (where it was shared from, and the
     * stock it is shared with); its own actions go to [callback], or when there is none: the
     * author's page is shared, the author deletes the post ("topic_delete"), others report it. A
     * share that went out is told to [shareAfter].
     */
    @JvmStatic
    fun share(activity: FBaseActivity<*>, article: Article, inFeeds: Boolean, isShowSetting: Boolean, trackData: ShareContent,
              callback: CommentActions.CommentDialogCallback?, shareAfter: ShareResultListener?) {
        val actions = callback ?: object : CommentActions.CommentDialogCallback {
            override fun onAuthorShareClick() = share(activity, article.memberId, "Member", article)
            override fun onReportClick() = CommentActions.alertReportDialog(activity, article.id, "Topic")
            override fun onDeleteClick() = CommentActions.alertDeleteTopicDialog(activity, article) {
                LiveEventBusUtils.postEvent("topic_delete", article.id)
            }
            override fun scrollToComments() {}
        }
        val track = ShareTrack(trackData.shareArea ?: "", trackData.shareType ?: "", trackData.shareId)
        TopicShareDialog.shareTopic(activity, article, false, trackData.secondSource, track, actions,
            { _, result -> shareAfter?.onShareResult(activity, result) }, isSelf = article.isSelf, base = trackData)
    }

    /** The page's share JSON (title, text/description, url, image) fills the content. */
    @JvmStatic
    fun shareWithCallback(activity: FBaseActivity<*>?, json: String?, content: ShareContent, jsCallbackId: String?, outsideLink: Boolean, callback: ShareResultCallback) {
        val shareData = json?.let { runCatching { JSON.parseObject(it) }.getOrNull() }
        if (shareData != null) {
            content.title = shareData.getString("title") ?: content.title
            content.text = shareData.getString("text") ?: shareData.getString("description") ?: content.text
            content.drawableResUrl = shareData.getString("image") ?: content.drawableResUrl
            shareData.getString("url")?.let {
                content.webPageUrl = it
                content.setTargetUrl(it)
            }
        }
        content.shareType = if (outsideLink) "Link" else content.shareType
        callback.onShareResult(content)
    }

    @JvmStatic
    fun shareNewsEntity(activity: FBaseActivity<*>?, entity: NewsShareEntity?, content: ShareContent, jsCallbackId: String?, callback: ShareResultCallback) {
        if (entity != null) {
            content.title = entity.title
            content.shareType = "News"
            content.shareId = entity.id
            content.webPageUrl = entity.url
            content.setTargetUrl(entity.url)
        }
        callback.onShareResult(content)
    }

    @JvmStatic
    fun shareArticle(activity: FBaseActivity<*>?, id: String?, state: String?, content: ShareContent, callback: ShareResultCallback) {
        content.shareType = "Topic"
        content.shareId = id
        content.secondSource = state
        callback.onShareResult(content)
    }

    @JvmStatic
    fun shareHashTag(activity: FBaseActivity<*>?, bridge: JsBridgeShowShareHashTag?, jsCallbackId: String?, content: ShareContent, callback: ShareResultCallback) {
        if (bridge != null) {
            content.title = bridge.title
            content.text = bridge.description
            content.webPageUrl = bridge.url
            content.setTargetUrl(bridge.url)
            content.shareType = "Hashtag"
            content.shareId = bridge.hashtag?.id
        }
        callback.onShareResult(content)
    }
}
