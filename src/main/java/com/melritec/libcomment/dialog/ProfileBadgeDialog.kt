/*
 * Shows one badge in an AlertDialog, with a wear button when the viewer owns it. Factory methods
 * pack the badge as JSON, the type name, the ownership flag and the owner's name into arguments,
 * so they survive recreation. onCreateDialog reads them back. wear calls the social API, and
 * onDismiss runs the caller's onDismissed hook, which BadgeQueueDialog uses to chain badges.
 */
package com.melritec.libcomment.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import callback.RequestCallback2
import com.melritec.common.global.entity.BadgeItem
import com.melritec.common.global.entity.MemberSocialProfile
import com.melritec.common.global.entity.User
import com.melritec.common.utils.ToastUtils2
import com.melritec.core.uitls.JsonUtils
import com.melritec.libcomment.R
import comment.api.SocialApi

/**
 * A badge of a member's badge wall: its name and description, and on the member's own wall a
 * button to wear it.
 */
class ProfileBadgeDialog : DialogFragment() {

    /** Runs once the dialog is gone. */
    var onDismissed: (() -> Unit)? = null

    companion object {
        /**
         * Two overloads that differ only in where the owner's name comes from: a profile or a
         * user.
         */
        fun newInstance(badge: BadgeItem, type: ProfileBadgeType, isSelf: Boolean, profile: MemberSocialProfile?): ProfileBadgeDialog =
            create(badge, type, isSelf, profile?.name)

        fun newInstance(badge: BadgeItem, type: ProfileBadgeType, isSelf: Boolean, user: User?): ProfileBadgeDialog =
            create(badge, type, isSelf, user?.name)

        private fun create(badge: BadgeItem, type: ProfileBadgeType, isSelf: Boolean, owner: String?) = ProfileBadgeDialog().apply {
            arguments = Bundle().apply {
                // Stored as JSON and decoded again by the badge getter, so each read of badge
                // parses a fresh object.
                putString("badge", JsonUtils.toJson(badge))
                // The enum goes in by name; reading it back needs ProfileBadgeType.valueOf.
                putString("type", type.name)
                putBoolean("is_self", isSelf)
                putString("owner", owner)
            }
        }
    }

    /**
     * Null when there are no arguments or the JSON does not parse.
     */
    val badge: BadgeItem?
        get() = JsonUtils.fromJson(arguments?.getString("badge"), BadgeItem::class.java)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val badge = badge
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(badge?.name)
            .setMessage(badge?.description)
            .setNegativeButton(R.string.comment_cancel, null)
        // Both parts must hold: is_self was true and the badge has a member_badge_id. A null badge
        // fails the second test, so badge is non-null inside.
        if (arguments?.getBoolean("is_self") == true && !badge?.member_badge_id.isNullOrEmpty()) {
            builder.setPositiveButton(R.string.comment_badge_wear) { _, _ -> wear(badge!!) }
        }
        return builder.create()
    }

    private fun wear(badge: BadgeItem) {
        // The API is given the badge's member_badge_id together with the fixed second argument 1.
        SocialApi.api.wearBadge(badge.member_badge_id, 1).enqueue(object : RequestCallback2<Any> {
            override fun onReqSuccess(result: Any?) {
                ToastUtils2.showToast(R.string.comment_badge_wear_success)
            }

            override fun onReqFailed(code: Int, message: String?) {
                ToastUtils2.showToast(message)
            }
        })
    }

    fun show(manager: FragmentManager) {
        show(manager, "ProfileBadgeDialog")
    }

    /**
     * onDismissed is held only on this instance and not in arguments. A fragment rebuilt by the
     * system has none, so nothing follows its dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissed?.invoke()
    }
}
