package com.melritec.common.kotlin.expansion

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/** A tablet: the smallest screen side is 600dp or more. */
fun Context.isTablet(): Boolean = resources.configuration.smallestScreenWidthDp >= 600

/** Redraws every row of the list. */
fun RecyclerView.notifyDataSetChanged() {
    adapter?.notifyDataSetChanged()
}
