/*
 * A web view for nested scrolling that watches for the finger pushing past an edge of the content.
 * When the content is already at the top or bottom and the drag keeps going past that edge, it
 * asks viewPagerParentView not to intercept the touch, instead of running the inherited vertical
 * scroll handling. The finger position is recorded on ACTION_DOWN in onTouchEvent and again after
 * every call to handleVerticalScrollEvent. Each delta is therefore measured against the previous
 * event.
 */
package com.melritec.libnews.feature.live.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.melritec.common.webview.LBWebView
import com.melritec.core.uitls.DensityUtils

class CompactNestedScrollWebView : LBWebView {
    constructor(context: Context) : super(context)


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {

    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, initClient: Boolean) : super(
        context,
        attrs,
        defStyleAttr,
        initClient
    )

    override fun handleVerticalScrollEvent(event: MotionEvent) {
        val touchY = event.y
        val deltaY = touchY - lastTouchY
        // contentHeight is converted with dp2px so it can be compared with scrollY and height,
        // which are in pixels.
        val contentHeight = DensityUtils.dp2px(this@CompactNestedScrollWebView.contentHeight)
        val isTop = scrollY.toFloat() == 0F
        val isBottom = scrollY + height >= contentHeight
        // If the content is shorter than the view, both edges are true at once, so any nonzero
        // movement takes one of the first two branches and only a zero delta reaches the inherited
        // handling.
        if (deltaY > 0 && isTop) {
            // Currently at the top of the content and the user is scrolling up.
            viewPagerParentView.requestDisallowInterceptTouchEvent(true)
        } else if (deltaY < 0 && isBottom) {
            // Currently at the bottom of the content and the user is scrolling down.
            viewPagerParentView.requestDisallowInterceptTouchEvent(true)
        }else {
            super.handleVerticalScrollEvent(event)
        }
        lastTouchY = touchY
    }

    /**
     * Holds the y position of the last event seen, so the next move can compute its delta from it.
     */
    private var lastTouchY = 0F

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchY = event.y
            }
        }
        return super.onTouchEvent(event)
    }
}
