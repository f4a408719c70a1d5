package com.melritec.libnews.uiLib

import android.content.Context
import android.graphics.Typeface
import androidx.appcompat.widget.AppCompatTextView

/** The title of a section of the list under an article (the related news ...). */
class NewsDetailHeaderView(context: Context) : AppCompatTextView(context) {

    init {
        val pad = (12 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad / 2)
        setTypeface(typeface, Typeface.BOLD)
    }

    fun setTitle(title: CharSequence?) {
        text = title
    }

    /** Told of Epoxy's visibility state (VisibilityState); a header reports no exposure. */
    @Suppress("UNUSED_PARAMETER")
    fun onVisibilityStateChanged(state: Int) = Unit
}
