package com.melritec.market.mvp.ui.widget.stockDetail

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner

/**
 * The deep-data part of the business module (StockDetailBusinessView.deepDataView). The first commit
 * has no request for a counter's deep data, so there is nothing to load: the part hides itself and
 * tells its gone listener.
 */
class StockDetailDeepDataView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private var goneListener: (() -> Unit)? = null

    fun setGoneListener(listener: () -> Unit) {
        goneListener = listener
    }

    fun loadDeepData(counterId: String, lifecycleOwner: LifecycleOwner?) {
        visibility = GONE
        goneListener?.invoke()
    }
}
