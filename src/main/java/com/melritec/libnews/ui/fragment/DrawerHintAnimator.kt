/*
 * Runs a one-time hint on a VerticalDrawerLayout. show() raises the drawer's visHeight to 180dp
 * and shakes it up and down. If the shake ends while not finished, the drawer waits one second,
 * slides to visHeight minus 64dp, and then notifies the listener. stop() can only move one way: it
 * sets both flags, cancels the current animator, shrinks visHeight to 64dp and reports to
 * HintManager, and after that show() does nothing. setDrawerLayout must run before show(), or
 * show() returns without animating.
 */
package com.melritec.libnews.ui.fragment

import android.animation.Animator
import android.animation.ObjectAnimator
import com.melritec.android.libui.drawer.VerticalDrawerLayout
import com.melritec.common.kotlin.extends_.dpToPx
import com.melritec.core.concurrent.ThreadUtils
import com.melritec.core.uitls.DensityUtils
import hint.HintManager

class DrawerHintAnimator {
    private var listener: DrawerAnimationListener? = null
    private var animator: ObjectAnimator? = null
    private var scrollLayout: VerticalDrawerLayout? = null
    /**
     * stopped blocks any new shake and the delayed slide. finished is set with it by stop() and
     * makes the shake's end reset translationY instead of moving on to the slide.
     */
    private var stopped = false
    private var finished = false

    // 上下抖动提示，结束后未停止则收起抽屉
    private fun animateHint(scrollLayout: VerticalDrawerLayout) {
        if (stopped) return
        val offset = 10f.dpToPx()
        animator?.cancel()
        // The keyframes alternate between offset and 0 over 2.5 seconds, so the drawer returns to
        // 0 three times and ends displaced by offset.
        animator = ObjectAnimator.ofFloat(scrollLayout, "translationY", offset, 0f, offset, 0f, offset, 0f, offset).apply {
            duration = 2_500
            repeatCount = 0
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {

                }

                // This also runs after cancel(). stop() sets finished before cancelling, so a
                // stopped shake snaps back to translationY 0 rather than sliding.
                override fun onAnimationEnd(animation: Animator) {
                    if (!finished) {
                        animateToPeek(scrollLayout)
                    } else {
                        scrollLayout.translationY = 0f
                    }
                }
            })
        }
        animator?.start()
    }

    // 延迟一秒后收起抽屉，只留出露出部分
    private fun animateToPeek(scrollLayout: VerticalDrawerLayout) {
        val newsScrollLayout = this.scrollLayout ?: return
        // After show() sets visHeight to 180dp, end is 180dp − 64dp = 116dp, converted to pixels.
        val end = (newsScrollLayout.visHeight - DensityUtils.dp2px(64F)).toFloat()
        // Only an end value is given, so the slide starts from the current translationY, which is
        // the offset left by the shake.
        animator = ObjectAnimator.ofFloat(scrollLayout, "translationY", end).apply {
            duration = 1_000
            repeatCount = 0
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    listener?.onAnimationEnd()
                }
            })
        }
        // The new animator is stored before the delay, so stop() can cancel it. stopped is checked
        // again here, so a stop() during the one-second wait prevents the slide.
        ThreadUtils.postDelayed({
            if (!stopped) animator?.start()
        }, 1_000)
    }

    fun stop() {
        if (stopped) return
        stopped = true
        finished = true
        animator?.cancel()
        scrollLayout?.visHeight = DensityUtils.dp2px(64F)
        HintManager.onHintStopped()
    }


    fun setListener(animationListener: DrawerAnimationListener?) {
        listener = animationListener
    }


    fun isRunning(): Boolean = animator?.isRunning == true

    fun setDrawerLayout(scrollLayout: VerticalDrawerLayout?) {
        this.scrollLayout = scrollLayout
    }

    fun show() {
        if (animator?.isRunning == true) return
        if (stopped) return
        val newsDrawer = scrollLayout ?: return

        listener?.onBeforeAnimate()
        newsDrawer.visHeight = DensityUtils.dp2px(180F)
        animateHint(newsDrawer)
    }

    interface DrawerAnimationListener {
        fun onBeforeAnimate()
        fun onAnimationEnd()
    }

}
