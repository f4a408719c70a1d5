/*
 * Builds the share card of a member's social profile: newInstance keeps the share content and
 * stores the profile as JSON in the arguments, and initParams reads it back to show the profile
 * name and the QR url.
 */
package com.melritec.libcomment.ui.postershare.dialog

import android.os.Bundle
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.melritec.android.mdcomment.export.entity.MemberSocialProfileShare
import com.melritec.common.dialog.CommonBaseShareDialog
import com.melritec.core.uitls.JsonUtils
import com.melritec.libcomment.R
import share.ShareContent

/** The share card of a member's social profile. */
class ShareCardProfileDialog : CommonBaseShareDialog<ViewDataBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(content: ShareContent?, profileShare: MemberSocialProfileShare?): ShareCardProfileDialog? {
            // Without a profile no dialog is made, so callers must handle a null return.
            profileShare ?: return null
            return ShareCardProfileDialog().apply {
                shareContent = content
                // Only the profile goes into the arguments; shareContent is set as a field.
                arguments = Bundle().apply { putString("profile", JsonUtils.toJson(profileShare)) }
            }
        }
    }

    override fun getLayoutId() = R.layout.dialog_share_card_profile

    override fun initParams() {
        val share = JsonUtils.fromJson(arguments?.getString("profile"), MemberSocialProfileShare::class.java)
        view?.findViewById<TextView>(R.id.tv_share_card_title)?.text = share?.profile?.name
        view?.findViewById<TextView>(R.id.tv_share_card_text)?.text = share?.qr_url
    }

    override fun setupShareBackground() {
    }

    override fun getShareType() = 2
}
