/*
 * Builds the share card for an IPO holding: create stores the holding as JSON in the arguments,
 * and initParams reads it back to show its name as the card's title and its counter_id as the
 * card's text.
 */
package com.melritec.libcomment.ui.postershare.dialog

import android.os.Bundle
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.melritec.common.dialog.CommonBaseShareDialog
import com.melritec.common.global.entity.IPOHolding
import com.melritec.core.uitls.JsonUtils
import com.melritec.libcomment.R

/** The share card of an IPO allotment. */
class ShareCardIpoDialog : CommonBaseShareDialog<ViewDataBinding>() {

    companion object {
        @JvmStatic
        fun create(holding: IPOHolding?): ShareCardIpoDialog = ShareCardIpoDialog().apply {
            // Stored as JSON in the arguments so it survives the fragment manager recreating the
            // dialog.
            arguments = Bundle().apply { putString("holding", holding?.let { JsonUtils.toJson(it) }) }
        }
    }

    override fun getLayoutId() = R.layout.dialog_share_card_profile

    override fun initParams() {
        val holding = JsonUtils.fromJson(arguments?.getString("holding"), IPOHolding::class.java)
        view?.findViewById<TextView>(R.id.tv_share_card_title)?.text = holding?.name
        view?.findViewById<TextView>(R.id.tv_share_card_text)?.text = holding?.counter_id
    }

    override fun setupShareBackground() {
    }

    override fun getShareType() = 3
}
