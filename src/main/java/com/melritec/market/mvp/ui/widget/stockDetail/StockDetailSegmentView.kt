package com.melritec.market.mvp.ui.widget.stockDetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import callback.RequestCallback2
import com.melritec.market.R
import com.melritec.market.api.StockApi
import com.melritec.market.mvvm.entity.StockRevenue
import java.util.Locale

/**
 * The revenue by business segment of a counter (StockApi.getStockRevenue): its report period and each
 * segment's name and share. It hides itself when the counter has none or the request fails; either way
 * the gone listener is told when the load ends.
 */
class StockDetailSegmentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private var goneListener: (() -> Unit)? = null

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.market_stock_detail_segment_view, this, true)
    }

    fun setGoneListener(listener: () -> Unit) {
        goneListener = listener
    }

    fun loadSegmentData(counterId: String, lifecycleOwner: LifecycleOwner?) {
        StockApi.service.getStockRevenue(counterId).bindLifecycle(lifecycleOwner).enqueue(object : RequestCallback2<StockRevenue> {
            override fun onReqSuccess(result: StockRevenue?) {
                show(result)
                goneListener?.invoke()
            }

            override fun onReqFailed(code: Int, message: String?) {
                visibility = GONE
                goneListener?.invoke()
            }
        })
    }

    private fun show(revenue: StockRevenue?) {
        val rows = findViewById<LinearLayout>(R.id.segment_rows)
        rows.removeAllViews()
        val items = revenue?.items.orEmpty()
        visibility = if (items.isEmpty()) GONE else VISIBLE
        findViewById<TextView>(R.id.segment_period).text = revenue?.date ?: ""
        for (item in items) {
            val row = TextView(context)
            row.text = context.getString(R.string.market_stock_segment_row, item.name ?: "",
                    String.format(Locale.US, "%.2f%%", item.percent * 100))
            rows.addView(row)
        }
    }
}
