package com.melritec.common.uiLib

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A like button with its count: selected while liked. A tap's toggle shows the new state at once
 * (the count one up or down); rollbackLike puts back what was shown before it, when the like
 * failed. A count shown as "999+" stays as it is.
 */
class LBLikeLottieView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    private var liked = false
    private var before: Pair<Boolean, CharSequence>? = null

    fun setLikeState(liked: Boolean, count: String) {
        this.liked = liked
        isSelected = liked
        text = count
        before = null
    }

    fun toggleLike() {
        before = liked to text
        val count = text.toString().toIntOrNull() ?: if (text.isEmpty()) 0 else null
        liked = !liked
        isSelected = liked
        if (count != null) {
            val next = count + if (liked) 1 else -1
            text = if (next <= 0) "" else if (next > 999) "999+" else next.toString()
        }
    }

    fun rollbackLike() {
        val (wasLiked, wasText) = before ?: return
        liked = wasLiked
        isSelected = wasLiked
        text = wasText
        before = null
    }
}
