/*
 * Builds the share card for a stock discussion: newInstance stores the post and the trend data on
 * a fresh dialog, and initParams later fills the title and text views of the dialog's layout from
 * them. The title is formatted from this year's post count and the stock name. When the stock
 * detail or its name is null, the counter id takes the name's place.
 */
package com.melritec.libcomment.ui.postershare.dialog

import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.melritec.android.mdcomment.export.entity.Article
import com.melritec.common.dialog.CommonBaseShareDialog
import com.melritec.libcomment.R
import com.melritec.libcomment.ui.postershare.TopicStockShareData
import com.melritec.libcomment.util.LBTopicMakerEngine

/** The share card of a stock's discussion: the stock and this year's post count over the post shown. */
class ShareCardTrendDialog : CommonBaseShareDialog<ViewDataBinding>() {

    private var article: Article? = null
    private var trendData: TopicStockShareData? = null

    companion object {
        @JvmStatic
        fun newInstance(article: Article?, trendData: TopicStockShareData): ShareCardTrendDialog = ShareCardTrendDialog().apply {
            this.article = article
            this.trendData = trendData
        }
    }

    override fun getLayoutId() = R.layout.dialog_share_card_profile

    override fun initParams() {
        // Without trend data nothing is filled, so the title and text keep what the layout gives
        // them.
        val data = trendData ?: return
        view?.findViewById<TextView>(R.id.tv_share_card_title)?.text =
            getString(R.string.topic_stock_count, data.yearTopicsCount, data.stockDetail?.stock_name ?: data.counterId)
        view?.findViewById<TextView>(R.id.tv_share_card_text)?.text = LBTopicMakerEngine.getDisplayText(article?.description)
    }

    override fun setupShareBackground() {
    }

    override fun getShareType() = 1
}
