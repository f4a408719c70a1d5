/*
 * Draws rows for the combined change lists of a MarketOptionsChangeDataModel obtained from the
 * context when it is a ViewModelStoreOwner. Both LiveData lists are observed with one observer
 * while the view is attached. Any emission from either list rebuilds every row from the current
 * values of both. Each row shows the name, the alert text and the alert time in HH:mm for the
 * counter's market, and a tap opens stock detail when the counter id passes the validity check.
 */
package com.melritec.market.mvp.ui.fragment.market.viewmodel

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.melritec.android.mdmarket.export.util.MarketDateUtils
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.router.RouteTable
import com.melritec.market.R
import com.melritec.market.mvp.model.entity.QuoteChange
import com.melritec.market.mvvm.viewmodel.MarketOptionsChangeDataModel

/**
 * The unusual options card: the changes of the page's MarketOptionsChangeDataModel (its host's),
 * then its extra changes; a change pushed since the last refresh is highlighted, a tap opens the security.
 */
class MarketOptionsChangeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * Null when the context is not a ViewModelStoreOwner; then nothing is observed and no rows are
     * drawn. Going through ViewModelProvider gives the same instance to any other code using the
     * same owner.
     */
    private val dataModel = (context as? ViewModelStoreOwner)?.let { ViewModelProvider(it).get(MarketOptionsChangeDataModel::class.java) }
    private val rows: LinearLayout
    /**
     * A single observer serves both lists; it ignores the emitted value and reads both lists
     * afresh.
     */
    private val observer = Observer<List<QuoteChange>> { showChanges() }

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_market_options_change, this, true)
        rows = findViewById(R.id.options_change_rows)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // observeForever is not tied to a lifecycle, so these calls are paired with the removals
        // in onDetachedFromWindow; without them the data model would keep calling into a detached
        // view.
        dataModel?.changeList()?.observeForever(observer)
        dataModel?.extraChangeList()?.observeForever(observer)
    }

    override fun onDetachedFromWindow() {
        dataModel?.changeList()?.removeObserver(observer)
        dataModel?.extraChangeList()?.removeObserver(observer)
        super.onDetachedFromWindow()
    }

    private fun showChanges() {
        rows.removeAllViews()
        // Main changes come first, then extra ones; a null value on either side counts as empty.
        val changes = dataModel?.changeList()?.value.orEmpty() + dataModel?.extraChangeList()?.value.orEmpty()
        for (change in changes) {
            val row = LayoutInflater.from(context).inflate(R.layout.view_market_options_change_item, rows, false)
            row.findViewById<TextView>(R.id.options_change_name).text = change.name
            // Joins the alert name and the change values with spaces and skips a null part, e.g.
            // values [1, 2] with no alert name give "1 2".
            row.findViewById<TextView>(R.id.options_change_alert).text =
                listOfNotNull(change.alert_name, change.change_values?.joinToString(" ")).joinToString(" ")
            row.findViewById<TextView>(R.id.options_change_time).text =
                MarketDateUtils.formatDateTime(change.alert_time, QuoteCenterUtils.getMarket(change.counter_id), "HH:mm", false)
            row.setBackgroundColor(if (change.pushed) HIGHLIGHT else Color.TRANSPARENT)
            row.setOnClickListener {
                // Rows whose counter id fails the check ignore taps; a valid one opens stock
                // detail at index 0 of a one-item list.
                if (QuoteCenterUtils.isValidCounterId(change.counter_id)) {
                    RouteTable.instance.showStockDetailBasic(0, arrayListOf(change.counter_id!!)).navigate()
                }
            }
            rows.addView(row)
        }
        // The row container is hidden when both lists are empty.
        rows.visibility = if (changes.isEmpty()) View.GONE else View.VISIBLE
    }

    companion object {
        private const val HIGHLIGHT = 0x1A2F6BFF
    }
}
