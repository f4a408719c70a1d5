/*
 * Fetches a post's folded comments and shows them in an AlertDialog built around an
 * EpoxyRecyclerView. Work starts only when the request succeeds. Each comment becomes one row
 * whose tap opens the reply input and whose long press opens a report dialog. A failed request
 * shows the server's message as a toast.
 */
package com.melritec.libcomment.dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import callback.RequestCallback2
import com.airbnb.epoxy.EpoxyRecyclerView
import com.melritec.common.utils.ToastUtils2
import com.melritec.libcomment.R
import com.melritec.libcomment.entity.CommentWrapper
import com.melritec.libcomment.ui.view.CommentFoldItemViewModel
import com.melritec.libcomment.util.CommentActions
import comment.api.SocialApi

/**
 * The folded comments of a post, loaded from the social API and listed in a dialog
 * (CommentFoldItemViewModel rows): a tap replies to a comment, a long press reports it.
 */
object CommentFoldListDialog {
    @JvmStatic
    fun show(context: Context, targetId: String?, targetType: String?, isAuthor: Boolean) {
        SocialApi.api.getFoldedComments(targetId, targetType).enqueue(object : RequestCallback2<CommentWrapper> {
            override fun onReqSuccess(result: CommentWrapper?) {
                // The reply can arrive after the activity has finished, and showing a dialog on it
                // then would fail. A non-Activity context skips this check.
                if (context is Activity && (context.isFinishing || context.isDestroyed)) return
                val list = EpoxyRecyclerView(context)
                list.withModels {
                    // A null result or null list gives no rows, but the dialog still opens with
                    // only its title. Model ids come from comment ids, and index is each row's
                    // position, 0 for the first.
                    result?.comments.orEmpty().forEachIndexed { index, comment ->
                        add(CommentFoldItemViewModel().id("folded_${comment.id}").setPosition(index).setComment(comment)
                            .setReplyClickAction {
                                // Passes the comment's author name and id so the input replies to
                                // that comment on this target.
                                CommentActions.alertCommentAddedInputMsgDialog(context, targetType, targetId, comment.user?.name, comment.id, null, null)
                            }
                            .setLongClickListener { CommentActions.alertReportDialog(context, it.id, "Comment") })
                    }
                }
                AlertDialog.Builder(context)
                    .setTitle(R.string.comment_fold_list_title)
                    .setView(list)
                    .show()
            }

            // The toast uses the server's message as it arrives.
            override fun onReqFailed(code: Int, message: String?) {
                ToastUtils2.showToast(message)
            }
        })
    }
}
