package com.melritec.wealth.mvp.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.melritec.common.utils.AmountFormatter
import com.melritec.wealth.R
import com.melritec.wealth.service.wealthdata.WealthDataManager
import com.melritec.wealth.util.BlurNumberUtils

/** The fund overview's head: the account's total assets and today's profit, from the portfolio's overview. */
class FundOverviewHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val total = TextView(context).apply { id = R.id.tv_header_total }
    private val todayIncome = TextView(context).apply { id = R.id.tv_header_today_income }

    init {
        orientation = VERTICAL
        addView(total)
        addView(todayIncome)
    }

    fun updateUi() {
        val overview = WealthDataManager.getInstance().portfolio?.overview
        total.text = AmountFormatter.formatAmount(overview?.total_fortune)
        todayIncome.text = AmountFormatter.formatProfit(overview?.total_today_pl)
        BlurNumberUtils.setIncomeColor(todayIncome, overview?.total_today_pl)
    }

    /** Asks for the portfolio again and shows what is kept meanwhile. */
    fun refreshData() {
        WealthDataManager.getInstance().refreshUtData()
        updateUi()
    }
}
