package com.melritec.account.mvvm.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import skin.support.widget.SkinCompatSupportable

/** A block of the member's own page: a vertical view that follows the skin and can be emptied. */
open class BaseAccountView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs), SkinCompatSupportable {

    init {
        orientation = VERTICAL
    }

    open fun clearContent() {
    }

    override fun applySkin() {
    }
}
