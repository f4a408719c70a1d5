/*
 * Keeps two edge gradients in step with a horizontal RecyclerView: one update lambda shows each
 * gradient only while the list can still scroll towards its side (-1 is left, 1 is right).
 */
package com.melritec.account.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Shows each edge's gradient while the horizontal list can still scroll towards that edge. */
fun bindScrollGradients(recyclerView: RecyclerView, leftGradient: View, rightGradient: View) {
    val update = {
        leftGradient.visibility = if (recyclerView.canScrollHorizontally(-1)) View.VISIBLE else View.GONE
        rightGradient.visibility = if (recyclerView.canScrollHorizontally(1)) View.VISIBLE else View.GONE
    }
    recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) = update()
    })
    // Layout changes also rerun the check, since new items change the scroll extent without any
    // scroll.
    recyclerView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> update() }
}
