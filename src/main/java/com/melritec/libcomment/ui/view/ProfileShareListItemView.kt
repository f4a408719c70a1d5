package com.melritec.libcomment.ui.view

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import com.melritec.common.global.entity.StockListInfo

/** A share list of a member's profile: its name. */
class ProfileShareListItemView(context: Context) : AppCompatTextView(context) {
    var stockListInfo: StockListInfo? = null

    /** Shows the props once the model has set them all. */
    fun afterPropsSet() {
        text = stockListInfo?.let { it.name ?: it.title }
    }
}
