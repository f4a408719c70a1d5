package com.melritec.libcomment.ui.view

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import com.melritec.libcomment.R

/** The foot of the hot events box: "more"; the model's click listener opens the full list. */
class HotEventBoxBottomView(context: Context) : AppCompatTextView(context) {
    /** Shows the props once the model has set them all. */
    fun afterPropsSet() {
        setText(R.string.community_more)
    }
}
