/*
 * Gives layout measurements for a RecyclerView. Both functions inspect only LinearLayoutManager
 * layouts, falling back to the view's own bottom or to false for any other layout manager, and
 * they work on whatever children are laid out at the moment of the call.
 */
package com.melritec.common.utils

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

object RecyclerViewHelper {

    /**
     * 获取RecyclerView内容的底部位置
     */
    fun getLastItemBottom(recyclerView: RecyclerView): Int {
        val layoutManager = recyclerView.layoutManager
        return if (layoutManager is LinearLayoutManager) {
            // 获取最后一个可见item的View
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            val lastView = layoutManager.findViewByPosition(lastVisibleItemPosition)
            // Uses the bottom of the last visible child; when no view exists at that position,
            // such as NO_POSITION, it falls back to the RecyclerView's own bottom.
            lastView?.bottom ?: recyclerView.bottom
        } else {
            recyclerView.bottom
        }
    }

    /**
     * 是否超出了RecyclerView的可见范围
     */
    fun isContentOverflowing(recyclerView: RecyclerView): Boolean {
        // 只处理LinearLayoutManager，其他情况返回false
        val adapter = recyclerView.adapter
        if (adapter != null) {
            val itemCount = adapter.itemCount
            // An empty adapter never counts as overflowing.
            if (itemCount == 0) return false

            val layoutManager = recyclerView.layoutManager
            if (layoutManager is LinearLayoutManager) {
                val firstVisible = layoutManager.findFirstVisibleItemPosition()
                val lastVisible = layoutManager.findLastVisibleItemPosition()

                // A negative position means nothing is laid out yet, so the result falls through
                // to false.
                if (firstVisible >= 0 && lastVisible >= 0) {
                    // 检查第一个可见项是否完全显示
                    val firstView = layoutManager.findViewByPosition(firstVisible) ?: return false
                    // A negative top means the first item is clipped above, as after scrolling
                    // down.
                    if (firstView.top < 0) {
                        return true
                    }

                    // 检查最后一个可见项是否完全显示
                    val lastView = layoutManager.findViewByPosition(lastVisible)
                    // For example, a height of 800 and a last bottom of 820 gives true; when both
                    // edge items fit, the result is false.
                    if (lastView != null && lastView.bottom > recyclerView.height) {
                        return true
                    }
                }
            }
        }

        return false
    }

}
