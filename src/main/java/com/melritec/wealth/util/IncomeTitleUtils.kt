package com.melritec.wealth.util

import android.content.Context
import com.melritec.wealth.R

/** Titles of the income figures of the fund pages. */
object IncomeTitleUtils {

    /** "Last income" with the day it is for in brackets, e.g. "Last income(06-30)"; no date, no brackets. */
    @JvmStatic
    fun getYesterdayIncomeTitle(context: Context, date: String?): String {
        val label = context.getString(R.string.wealth_mmf_last_income_label)
        return if (date.isNullOrEmpty()) label else "$label($date)"
    }
}
