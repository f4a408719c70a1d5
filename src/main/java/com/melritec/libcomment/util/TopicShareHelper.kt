/*
 * Starts sharing an article, optionally with a stock attached, from an FBaseActivity host. share
 * decides whether stock details have to be fetched first. When a stock has a counter id but lacks
 * a name or tpl, the detail is requested through QuoteDataCenter, and ShareStockCallback resumes
 * with a rebuilt stock. showShareDialog then builds share tracking data. It routes news and flash
 * news to ShareDialogs and everything else to ShareHelper, whose successful shares onShareResult
 * reports to the server.
 */
package com.melritec.libcomment.util

import android.app.Activity
import android.content.Context
import android.view.View
import app.api.AppApi
import callback.DataCallback
import com.melritec.android.mdcomment.export.entity.Article
import com.melritec.common.base.FBaseActivity
import com.melritec.common.global.entity.Stock
import com.melritec.common.global.entity.StockDetail
import com.melritec.common.quoteCenter.QuoteDataCenter
import com.melritec.common.utils.track.TrackHelper
import com.melritec.libcomment.ui.view.topic.TopicItemContainerView
import com.melritec.libsocial.core.model.ShareResult
import callback.RequestCallback2
import share.ShareResultListener

object TopicShareHelper {
    fun share(
        context: Context?,
        article: Article?,
        shareStock: Stock?,
        inFeeds: Boolean = true,
        isShowSetting: Boolean = false,
        shareType: String? = null,
        shareArea: String? = null
    ) {
        // A context that is not an activity, or a null one, ends the share here, before any stock
        // request is made.
        if (context !is FBaseActivity<*>) {
            return
        }
        // Without a counter id the stock is dropped and only the article is shared.
        if (shareStock?.counter_id.isNullOrEmpty()) {
            showShareDialog(context, article, null, inFeeds, isShowSetting, shareType, shareArea)
        } else {
            if (shareStock?.name.isNullOrEmpty() || shareStock?.tpl.isNullOrEmpty()) {
                // name or tpl missing: load the stock detail first
                QuoteDataCenter.getInstance().requestStockDetail(
                    shareStock?.counter_id,
                    ShareStockCallback(
                        shareStock,
                        context,
                        article,
                        inFeeds,
                        isShowSetting,
                        shareType,
                        shareArea
                    )
                )
            } else {
                showShareDialog(context, article, shareStock, inFeeds, isShowSetting, shareType, shareArea)
            }
        }
    }

    /**
     * Carries every share argument across the asynchronous stock detail request, so the dialog
     * opens with the same options when the request returns.
     */
    private class ShareStockCallback(
        val stock: Stock?,
        val context: Context?,
        val article: Article?,
        val inFeeds: Boolean,
        val isShowSetting: Boolean,
        val shareType: String?,
        val shareArea: String?
    ) : DataCallback<StockDetail>() {

        override fun onSuccess(stockDetail: StockDetail?) {
            // A null detail ends the flow without showing any dialog.
            if (stockDetail == null) {
                return
            }
            val mStock = Stock()
            mStock.counter_id = stock?.counter_id
            mStock.name = stockDetail.stock_name
            // The counter id is kept from the original stock, while name and tpl come from the
            // fetched detail, with tpl converted to a string.
            mStock.tpl = stockDetail.tpl.toString()
            TopicShareHelper.showShareDialog(context, article, mStock, inFeeds, isShowSetting, shareType, shareArea)
        }
    }

    /**
     * Walks up the view's parents and clicks the first TopicItemContainerView it finds; it does
     * nothing if there is none.
     */
    fun clickContainer(view: View) {
        var parent = view.parent
        while (parent != null) {
            if (parent is TopicItemContainerView) {
                parent.performClick()
                break
            }
            parent = parent.parent
        }
    }

    private fun showShareDialog(
        activity: Context?,
        data: Article?,
        shareStock: Stock? = null,
        inFeeds: Boolean = true,
        isShowSetting: Boolean = false,
        shareType: String? = null,
        shareArea: String? = null
    ) {
        // The host is checked again because the callback path reaches this point with its stored
        // context.
        if (activity !is FBaseActivity<*> || data == null) {
            return
        }
        val shareAfter = ShareResultListener { act, shareResult ->
            onShareResult(data, act, shareResult)
        }
        val trackData = TrackHelper.createShareTrackData(shareArea, shareType, data.id)
        // Stock fields are added to the tracking data only when a stock is shared.
        if (null != shareStock) {
            trackData.counter_id = shareStock.counter_id
            trackData.stockName = shareStock.name
            trackData.stockTpl = shareStock.tpl
        }

        when {
            // This branch and the else branch make the same call, and only they pass trackData and
            // the shareAfter listener.
            data.isTopicPost || data.isTopicTweet -> {
                ShareHelper.share(
                    activity,
                    data,
                    inFeeds,
                    isShowSetting,
                    trackData,
                    null,
                    shareAfter
                )
            }
            // News goes through ShareDialogs with a copy of the stock and no tracking data or
            // result listener, so onShareResult never runs for this path.
            data.isPostNews || data.isPostFlashNews -> {
                var fixedShareStock : Stock? = null
                if (shareStock != null) {
                    fixedShareStock = Stock().apply {
                        counter_id = shareStock.counter_id
                        name = shareStock.name
                        tpl = shareStock.tpl
                    }
                }
                ShareDialogs.ShareDialogBuilder(activity, data, fixedShareStock).build().show()
            }
            else -> {
                ShareHelper.share(
                    activity,
                    data,
                    inFeeds,
                    isShowSetting,
                    trackData,
                    null,
                    shareAfter
                )
            }
        }
    }

    private fun onShareResult(article: Article, activity: Activity, shareResult: ShareResult?) {
        // Only result code 0 reports the share; a null result or any other code does nothing. The
        // report request's outcome is ignored.
        if (shareResult?.code == 0) {
            AppApi.api.shareSocialTarget("Topic", article.id)
                .enqueue(object : RequestCallback2<Any> {
                    override fun onReqSuccess(result: Any?) {
                    }

                    override fun onReqFailed(code: Int, message: String) {

                    }
                })
        }
    }

}
