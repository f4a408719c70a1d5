package com.melritec.libcomment.ui.view

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import com.melritec.android.mdcomment.export.entity.Container

/** A hot theme (community subject) of the featured feed: its name. */
class PostFeatureHotThemeView(context: Context) : AppCompatTextView(context) {
    var container: Container? = null

    /** Shows the props once the model has set them all. */
    fun afterPropsSet() {
        text = container?.name
    }
}
