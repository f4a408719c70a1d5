package com.melritec.libcomment.ui.view

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import com.melritec.libcomment.R
import com.melritec.libcomment.entity.TopicPayment

/** The reward bar under a paid post: "reward" while enabled; a tap asks the reward callback. */
class TopicPostRewardView(context: Context) : AppCompatTextView(context) {
    var payment: TopicPayment? = null
    var onRewardClickListener: (() -> Unit)? = null
    var onPageChangedListener: ((Int) -> Unit)? = null

    /** Shows the props once the model has set them all. */
    fun afterPropsSet() {
        setText(R.string.community_reward)
        setOnClickListener { if (isEnabled) onRewardClickListener?.invoke() }
    }
}
