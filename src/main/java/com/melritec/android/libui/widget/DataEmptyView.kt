/*
 * Builds an empty-state column whose children are centred: a fixed gap, then a picture, then a
 * line of text, stacked in the order init adds them. Callers fill the picture and text with
 * setEmptyContent and can hide the gap with setSpaceVisiby.
 */
package com.melritec.android.libui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** What an empty list shows: a space above, a picture and a line of text. */
class DataEmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private val space = android.view.View(context)
    private val imageView = ImageView(context)
    private val textView = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // The gap is 16 dp converted to pixels by the screen density and truncated; at density
        // 2.75 that is 44 px.
        addView(space, LayoutParams(LayoutParams.MATCH_PARENT, (16 * resources.displayMetrics.density).toInt()))
        addView(imageView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setEmptyContent(@DrawableRes image: Int, @StringRes text: Int) {
        imageView.setImageResource(image)
        textView.setText(text)
    }

    /** Shows or hides the space above the picture. */
    fun setSpaceVisiby(visibility: Int) {
        // Takes a View visibility constant: GONE drops the gap from the layout, while INVISIBLE
        // keeps its height.
        space.visibility = visibility
    }
}
