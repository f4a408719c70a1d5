package com.melritec.libcomment.ui

/** Told the discussion chart period ("1M", "6M", "1Y") picked in the period picker. */
interface OnKlinePeriodSelectListener {
    fun onKlinePeriodSelected(klinePeriod: String)
}
