package com.melritec.core.uitls

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** An order placed by amount: its amount row is what the member entered, so it is set in bold. */
object AmountInputHelper {

    @JvmStatic
    fun applyInputStyle(view: View?) {
        when (view) {
            is TextView -> view.setTypeface(view.typeface, Typeface.BOLD)
            is ViewGroup -> for (i in 0 until view.childCount) applyInputStyle(view.getChildAt(i))
        }
    }
}
