/*
 * Routes touches that land in an adjusted rectangle around a child view to that child.
 * expandTouchArea installs one ExpandedTouchDelegate per parent, then, after a post, stores the
 * child's rectangle in the delegate's map. The delegate picks a child on ACTION_DOWN and forwards
 * the rest of the gesture to it.
 */
package com.melritec.common.utils

import android.graphics.Rect
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import com.google.android.material.internal.DescendantOffsetUtils
import java.util.LinkedHashMap

fun View.expandTouchArea(left: Int, top: Int, right: Int, bottom: Int) {
    val parent = parent as? ViewGroup ?: return
    if (parent.touchDelegate == null) {
        // The delegate is installed only when the parent has none. If the parent already holds
        // another kind of delegate, the later cast yields null and the bounds are not recorded.
        parent.touchDelegate = ExpandedTouchDelegate(null, this)
    }
    post {
        updateExpandedBounds(parent, this, left, top, right, bottom)
    }
}

private fun updateExpandedBounds(
    parent: ViewGroup,
    view: View,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int
) {
    // 添加view的视觉bounds
    val rect = Rect()
    // The arguments are added to left and top and subtracted from right and bottom, so negative
    // values enlarge the area. For example, a view at (100,100,200,150) with all four set to -20
    // gets (80,80,220,170) in parent coordinates.
    DescendantOffsetUtils.getDescendantRect(parent, view, rect)
    // 使用view的原点计算touch的bounds
    rect.left += left
    rect.top += top
    rect.right -= right
    rect.bottom -= bottom
    val touchDelegateGroup = parent.touchDelegate as? ExpandedTouchDelegate
    touchDelegateGroup?.viewBounds?.put(view, rect)
}

private class ExpandedTouchDelegate(rect: Rect?, delegateView: View) :
    TouchDelegate(rect, delegateView) {
    //使用LinkedHashMap保证顺序
    val viewBounds: MutableMap<View, Rect> = LinkedHashMap()

    private var touchedView: View? = null

    /**
     * Where rectangles overlap, the first view in insertion order wins.
     */
    private fun findViewAt(x: Int, y: Int): View? {
        viewBounds.forEach { (view, rect) ->
            if (rect.contains(x, y)) {
                return view
            }
        }
        return null
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touchedView = findViewAt(x, y)
            }

            MotionEvent.ACTION_CANCEL -> {
                val view = touchedView ?: return false
                touchedView = null
                event.setLocation(view.width.toFloat() / 2f, view.height.toFloat() / 2f)
                return view.dispatchTouchEvent(event)
            }
        }

        // The event is moved to the view's centre so that the view handles it as a touch inside
        // itself. A gesture whose DOWN matched no view returns false.
        return touchedView?.run {
            event.setLocation(width.toFloat() / 2f, height.toFloat() / 2f)
            dispatchTouchEvent(event)
        } ?: false
    }
}
