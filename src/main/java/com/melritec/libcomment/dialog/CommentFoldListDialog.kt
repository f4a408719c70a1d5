package com.melritec.libcomment.dialog

import android.app.AlertDialog
import android.content.Context
import callback.RequestCallback2
import com.melritec.common.utils.ToastUtils2
import com.melritec.libcomment.R
import com.melritec.libcomment.entity.CommentWrapper
import comment.api.SocialApi

/** The folded comments of a post, loaded from the social API and listed in a dialog. */
object CommentFoldListDialog {
    @JvmStatic
    fun show(context: Context, targetId: String?, targetType: String?, isAuthor: Boolean) {
        SocialApi.api.getFoldedComments(targetId, targetType).enqueue(object : RequestCallback2<CommentWrapper> {
            override fun onReqSuccess(result: CommentWrapper?) {
                val items = result?.comments.orEmpty().map { "${it.user?.name ?: ""}: ${it.body ?: ""}" }
                AlertDialog.Builder(context)
                    .setTitle(R.string.comment_fold_list_title)
                    .setItems(items.toTypedArray(), null)
                    .show()
            }

            override fun onReqFailed(code: Int, message: String?) {
                ToastUtils2.showToast(message)
            }
        })
    }
}
