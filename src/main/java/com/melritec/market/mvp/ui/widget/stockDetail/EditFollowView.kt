package com.melritec.market.mvp.ui.widget.stockDetail

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.melritec.market.R

/** The stock detail header's entry, shown briefly after a follow, that opens the watchlist group picker. */
class EditFollowView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    init {
        setText(R.string.stock_detail_edit_groups)
    }
}
