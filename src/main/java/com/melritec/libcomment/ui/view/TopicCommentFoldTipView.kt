package com.melritec.libcomment.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.melritec.android.mdcomment.export.event.CommentFoldTipCloseEvent
import com.melritec.libcomment.R
import db.LocalStorage
import org.greenrobot.eventbus.EventBus

/** The tip telling a post's author that comments can be folded; closed for good by a tap. */
class TopicCommentFoldTipView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    init {
        setText(R.string.comment_fold_tip)
        setOnClickListener {
            LocalStorage.DEFAULT.putBoolean(KEY_CLOSED, true)
            EventBus.getDefault().post(CommentFoldTipCloseEvent())
        }
    }

    companion object {
        private const val KEY_CLOSED = "topic_comment_fold_tip_closed"

        /** Whether the tip was closed (so it is not shown again). */
        @JvmStatic
        fun hasTip(): Boolean = LocalStorage.DEFAULT.getBoolean(KEY_CLOSED, false)
    }
}
