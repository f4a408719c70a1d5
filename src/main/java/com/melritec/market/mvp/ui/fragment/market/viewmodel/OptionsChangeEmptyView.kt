package com.melritec.market.mvp.ui.fragment.market.viewmodel

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/** The unusual options card with no changes to show: the message given. */
class OptionsChangeEmptyView(context: Context) : AppCompatTextView(context) {
    var message: String? = null

    fun afterPropsSet() {
        gravity = Gravity.CENTER
        text = message
    }
}
