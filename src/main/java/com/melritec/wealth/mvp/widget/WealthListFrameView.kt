/*
 * Renders a currency card's money-market holdings as rows inflated from a layout, rebuilt from
 * scratch on each setMMFData call. init stores the status notes that rows look up by counter id,
 * so it should run before setMMFData. Each row formats the balance and last income, colours the
 * income by its text, and opens the fund's page on tap.
 */
package com.melritec.wealth.mvp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.melritec.common.base.FBaseActivity
import com.melritec.common.global.entity.MMFHold
import com.melritec.core.uitls.NumberFormatUtils
import com.melritec.wealth.R
import com.melritec.wealth.mvp.model.entity.MMFStatus
import com.melritec.wealth.mvp.ui.activity.MMFActivity
import com.melritec.wealth.util.BlurNumberUtils

/**
 * The money-market holdings of one currency card: a row per fund (name, balance, last income, and
 * the status note for that fund); a tap opens the fund's page.
 */
class WealthListFrameView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private var showTitle = false
    private var extras: List<MMFStatus.MMFHoldingExtra>? = null

    init {
        orientation = VERTICAL
    }

    fun init(showTitle: Boolean, extras: List<MMFStatus.MMFHoldingExtra>?) {
        this.showTitle = showTitle
        this.extras = extras
    }

    /** Shows holds; type 1 = money-market funds, the only kind these rows show. */
    fun setMMFData(type: Int, holds: List<MMFHold>) {
        // Old rows are cleared first, so any type other than 1 leaves the view empty.
        removeAllViews()
        if (type != 1) return
        for (hold in holds) {
            // With attachToRoot false, the row takes this layout's params but is added explicitly
            // below.
            val row = LayoutInflater.from(context).inflate(R.layout.wealth_item_mmf_hold, this, false)
            row.findViewById<TextView>(R.id.tv_name).text = hold.name
            row.findViewById<TextView>(R.id.tv_total).text = NumberFormatUtils.format(hold.total_balance)
            val income = row.findViewById<TextView>(R.id.tv_income)
            income.text = NumberFormatUtils.withSign(NumberFormatUtils.format(hold.last_pl))
            BlurNumberUtils.setIncomeColor(income, income.text.toString())
            // Only the first extra with the fund's counter id is used; no match, or empty text,
            // hides the note.
            val note = extras?.firstOrNull { it.counter_id == hold.counter_id }?.text
            row.findViewById<TextView>(R.id.tv_tip).apply {
                text = note
                visibility = if (note.isNullOrEmpty()) GONE else VISIBLE
            }
            // Opening the page needs an FBaseActivity context; otherwise the tap does nothing.
            row.setOnClickListener {
                (context as? FBaseActivity<*>)?.let { MMFActivity.startActivity(it, hold.currency, hold.counter_id) }
            }
            addView(row)
        }
    }
}
