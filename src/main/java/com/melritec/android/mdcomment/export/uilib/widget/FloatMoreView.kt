package com.melritec.android.mdcomment.export.uilib.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.melritec.common.utils.trackdata.SensorTracker

/** The floating "more" button of a page opened from a link (cold start), leading to more content. */
class FloatMoreView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun setMoreText(text: CharSequence?) {
        this.text = text
    }

    companion object {
        @JvmStatic
        fun track(element: String, action: String) {
            SensorTracker.track("float_more", mapOf("element" to element, "action" to action))
        }
    }
}
