/*
 * Inflates its own layout into itself and exposes the list and both edge gradient views for
 * callers to drive. The only control kept here is the progress bar's visibility.
 */
package com.melritec.account.mvvm.ui.widget.mine

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.melritec.account.R

/** A horizontal list with a gradient at each edge and a scroll progress bar under it. */
class MineScrollLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    val recyclerView: RecyclerView
    val leftGradient: View
    val rightGradient: View
    private val progress: View

    init {
        // attachToRoot is true, so the inflated views become children of this FrameLayout and the
        // lookups below find them.
        LayoutInflater.from(context).inflate(R.layout.account_layout_mine_scroll, this, true)
        recyclerView = findViewById(R.id.recycler_view)
        leftGradient = findViewById(R.id.left_gradient)
        rightGradient = findViewById(R.id.right_gradient)
        progress = findViewById(R.id.scroll_progress)
    }

    fun setProgressVisible(visible: Boolean) {
        // The bar uses GONE rather than INVISIBLE, so a hidden bar takes no space.
        progress.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
