package com.melritec.market.mvp.ui.fragment.market.viewmodel

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.airbnb.epoxy.Carousel

/** A carousel of two rows scrolled sideways together, each item as wide as it needs (staggered). */
class CarouselHorizontalStaggeredView(context: Context) : Carousel(context) {

    override fun createLayoutManager(): RecyclerView.LayoutManager =
        StaggeredGridLayoutManager(ROWS, StaggeredGridLayoutManager.HORIZONTAL)

    /** The row's Epoxy visibility state: nothing of the carousel changes with it. */
    fun onVisibilityStateChanged(visibilityState: Int) {}

    companion object {
        private const val ROWS = 2
    }
}
