package com.melritec.wealth.mvp.ui.activity

import android.view.View
import android.widget.TextView
import com.melritec.wealth.mvp.widget.WealthBlurNumberTextView
import java.math.BigDecimal

/** One income slot of the fund overview: its title and its figure. */
class IncomeView(val titleView: TextView, val incomeView: WealthBlurNumberTextView)

/** One income figure of the fund overview: its title, amount and what tapping it explains. */
class IncomeItem(val title: String, val income: BigDecimal, val clickCb: View.OnClickListener)
