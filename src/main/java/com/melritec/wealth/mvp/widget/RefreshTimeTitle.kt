package com.melritec.wealth.mvp.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The "updated at" line above a list; hidden until a time is known. */
class RefreshTimeTitle @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun setRefreshTime(text: CharSequence?) {
        this.text = text
    }

    fun setTimeVisiable(visible: Boolean) {
        visibility = if (visible) VISIBLE else GONE
    }
}
