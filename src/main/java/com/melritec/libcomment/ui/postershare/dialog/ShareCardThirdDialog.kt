/*
 * Builds the share card of a post: newInstance stores the post as JSON in the arguments, and
 * initParams reads it back to show the title and the description as returned by
 * LBTopicMakerEngine.getDisplayText.
 */
package com.melritec.libcomment.ui.postershare.dialog

import android.os.Bundle
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.melritec.android.mdcomment.export.entity.Article
import com.melritec.common.dialog.CommonBaseShareDialog
import com.melritec.core.uitls.JsonUtils
import com.melritec.libcomment.R
import com.melritec.libcomment.util.LBTopicMakerEngine
import share.ShareContent

/** The share card of a post: its title over its text. */
class ShareCardThirdDialog : CommonBaseShareDialog<ViewDataBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(content: ShareContent?, article: Article): ShareCardThirdDialog = ShareCardThirdDialog().apply {
            shareContent = content
            // Unlike the profile card, the article parameter is non-null, so a dialog is always
            // created.
            arguments = Bundle().apply { putString("article", JsonUtils.toJson(article)) }
        }
    }

    override fun getLayoutId() = R.layout.dialog_share_card_profile

    override fun initParams() {
        val article = JsonUtils.fromJson(arguments?.getString("article"), Article::class.java)
        view?.findViewById<TextView>(R.id.tv_share_card_title)?.text = article?.title
        view?.findViewById<TextView>(R.id.tv_share_card_text)?.text = LBTopicMakerEngine.getDisplayText(article?.description)
    }

    override fun setupShareBackground() {
    }

    /**
     * Share type 1 here, against 2 for the profile card and 3 for the IPO card.
     */
    override fun getShareType() = 1
}
