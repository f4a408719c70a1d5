/*
 * Builds a small vertical dialog: a title, member rows, and a close button. It fills the rows from
 * the recommend-members request for the counter id in arguments. Each time the view is created, a
 * new request starts. Rows are added when the reply arrives. An empty or failed reply dismisses
 * the dialog. Each row's follow button updates its own member and button when the follow call
 * answers.
 */
package com.melritec.libcomment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import callback.RequestCallback2
import com.melritec.common.global.entity.User
import com.melritec.libcomment.R
import com.melritec.libcomment.entity.TopicStockRecommendMemberWrapper
import com.melritec.libcomment.util.CommentActions
import comment.api.SocialApi

/**
 * The recommended-members banner of a security's page: the members who discuss the security
 * (/social/recommend_member), each with a follow button; closes itself when there is none.
 */
class StockRecommendMemberDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // Converts 16 dp to pixels; at density 2.0 this is 32 px on every side.
        val padding = (context.resources.displayMetrics.density * 16).toInt()
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; setPadding(padding, padding, padding, padding) }
        root.addView(TextView(context).apply { setText(R.string.comment_recommend_members) })
        root.addView(Button(context).apply {
            setText(R.string.comment_attention_close)
            setOnClickListener { dismissAllowingStateLoss() }
        })
        // requireArguments throws without arguments, which newInstance always sets.
        SocialApi.api.getRecommendMembers(requireArguments().getString(COUNTER_ID)).enqueue(object : RequestCallback2<TopicStockRecommendMemberWrapper> {
            override fun onReqSuccess(result: TopicStockRecommendMemberWrapper?) {
                // The reply may come after the fragment is detached, and memberRow's
                // requireContext would then throw.
                if (!isAdded) return
                val members = result?.members.orEmpty()
                // After the dismissal, forEach on the empty list adds nothing.
                if (members.isEmpty()) dismissAllowingStateLoss()
                // Inserting at childCount - 1 keeps the close button last. With the title and the
                // button there, the first member goes to index 1, the next to 2, and so on, in the
                // order received.
                members.forEach { root.addView(memberRow(it), root.childCount - 1) }
            }

            override fun onReqFailed(code: Int, message: String?) {
                // dismissAllowingStateLoss also works after the state has been saved, where a
                // plain dismiss would throw.
                dismissAllowingStateLoss()
            }
        })
        return root
    }

    /**
     * The row is tagged with member_id. The name is 0 wide with weight 1, so it takes the space
     * the button leaves.
     */
    private fun memberRow(member: User): View {
        val context = requireContext()
        val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL; tag = member.member_id }
        row.addView(TextView(context).apply { text = member.name }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        row.addView(Button(context).apply {
            setText(if (member.isFollowing) R.string.comment_recommend_following else R.string.comment_attention_follow)
            // A member already followed gets a disabled button, so the row never unfollows.
            isEnabled = !member.isFollowing
            // The callback writes the new state back to the member and relabels the button,
            // disabling it once following.
            setOnClickListener { button ->
                CommentActions.followUser(member.member_id) { _, isFollow, _ ->
                    member.isFollowing = isFollow
                    (button as Button).setText(if (isFollow) R.string.comment_recommend_following else R.string.comment_attention_follow)
                    button.isEnabled = !isFollow
                }
            }
        })
        return row
    }

    companion object {
        private const val COUNTER_ID = "counter_id"

        @JvmStatic
        fun newInstance(counterId: String?): StockRecommendMemberDialog =
            StockRecommendMemberDialog().apply { arguments = Bundle().apply { putString(COUNTER_ID, counterId) } }
    }
}
