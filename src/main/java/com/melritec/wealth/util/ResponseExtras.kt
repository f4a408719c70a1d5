/*
 * Shows one-time guides over wealth-page views and plays a one-time horizontal scroll hint. Each
 * public show method unwraps the view's context to an Activity, checks canShowGuide and the
 * GuideUtils flag, and records the key in shownGuideKeys. It then posts a builder 200 ms later,
 * and that builder claims guideShowing with compareAndSet so that one guide at a time gets past
 * it. On dismiss, the listener classes call finishGuide, which clears the GuideUtils flag,
 * releases guideShowing and posts a GuideDismissEvent. autoScrollHorizontal jumps a scroll view to
 * its right end, waits 600 ms, then animates back to zero over 400 ms.
 */
package com.melritec.wealth.util

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.MutableContextWrapper
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import android.widget.HorizontalScrollView

import com.melritec.android.libui.guideview.Guide
import com.melritec.android.libui.guideview.GuideBuilder
import com.melritec.android.libui.guideview.GuideUtils
import com.melritec.android.libui.guideview.ViewRectUtils
import com.melritec.common.kotlin.extends_.dp
import com.melritec.common.router.RouteTable
import com.melritec.wealth.R
import com.melritec.wealth.service.BlurPageStore

import java.util.concurrent.atomic.AtomicBoolean

import appcontext.AppContextHolder

import event.GuideDismissEvent

import org.greenrobot.eventbus.EventBus

/**
 * 财富页引导与滚动工具
 * - 引导显示（财富页多场景）
 * - 横向滚动自动处理
 * - 布局监听管理
 */
object ResponseExtras {

    // 已显示过的引导 key 集合，避免重复弹同一引导
    private val shownGuideKeys = mutableSetOf<String>()

    // 布局监听器
    private val layoutListeners = mutableMapOf<String, ViewTreeObserver.OnGlobalLayoutListener?>()

    // 标记是否正在引导流程中，防止重复创建
    private val guideShowing = AtomicBoolean(false)

    // ===== 引导展示 =====

    /**
     * 展示「模拟账户」入口引导框
     * 展示条件：
     *  - 未展示过
     */
    fun showDemoAccountGuide(subAccountEntryView: View) {
        val originContext = subAccountEntryView.context ?: return
        // A view inflated with a MutableContextWrapper reports the wrapper rather than the
        // Activity. Unwrapping one level lets the Activity cast succeed. Any other non-Activity
        // context returns on the next line with no guide.
        val guideContext = if (originContext is MutableContextWrapper) originContext.baseContext else originContext
        val targetActivity = guideContext as? Activity ?: return

        // Only this guide passes checkResume = true, so it also requires AppContextHolder to
        // report the app in the foreground.
        if (!canShowGuide(guideContext, "demo_account_entry", checkResume = true)) return
        // GuideUtils must still return true for the key. finishGuide writes false after a
        // dismissal, so this check rejects the guide from then on.
        if (!GuideUtils.Manager.instance().getValue("demo_account_entry")) return

        // The key is recorded before the delayed build. A second call within the 200 ms delay
        // therefore fails canShowGuide, even though guideShowing is still false.
        shownGuideKeys += "demo_account_entry"

        val guideText = guideContext.getString(R.string.wealth_demo_account_guide)
        val guideComponent = GuideTextComponent(guideText, "").apply {
            setAlignment(0)
            setPosition(4)
        }

        val guideBuilder = GuideBuilder()

        // The build runs 200 ms later on the view's message queue. If another guide has claimed
        // guideShowing by then, the build returns, and because the key is already recorded this
        // guide is not offered again in this process.
        subAccountEntryView.postDelayed({
            buildDemoAccountGuide(guideBuilder, subAccountEntryView, guideComponent, targetActivity, "demo_account_entry")
        }, 200L)
    }

    /**
     * 展示「主子账户切换」引导框
     * 展示条件：
     *  - 未展示过
     */
    fun showMainSubAccountGuide(toggleView: View) {
        val originContext = toggleView.context ?: return
        val guideContext = if (originContext is MutableContextWrapper) originContext.baseContext else originContext
        val targetActivity = guideContext as? Activity ?: return

        // Unlike the demo guide, no foreground check is made here, because checkResume defaults to
        // false.
        if (!canShowGuide(guideContext, "fortune_function_entry_main_subaccount")) return
        if (!GuideUtils.Manager.instance().getValue("fortune_function_entry_main_subaccount")) return

        shownGuideKeys += "fortune_function_entry_main_subaccount"

        val guideText = guideContext.getString(R.string.wealth_main_sub_guide)
        // The content is empty, so only the title TextView of this subclass's own layout is shown.
        val guideComponent = MainSubAccountGuideComponent(guideText).apply {
            setAlignment(1)
            setPosition(4)
        }
        val guideBuilder = GuideBuilder()
        toggleView.postDelayed({
            buildMainSubAccountGuide(guideBuilder, toggleView, guideComponent, targetActivity, "fortune_function_entry_main_subaccount")
        }, 200L)
    }

    /**
     * 展示「期权盈富一体化展开」引导框
     * 展示条件：
     *  - 未展示过
     */
    fun showOptionExtendGuide(optionView: View) {
        val originContext = optionView.context ?: return
        val guideContext = if (originContext is MutableContextWrapper) originContext.baseContext else originContext
        val targetActivity = guideContext as? Activity ?: return

        if (!canShowGuide(guideContext, "fortune_function_option_extend_trade")) return
        if (!GuideUtils.Manager.instance().getValue("fortune_function_option_extend_trade")) return


        shownGuideKeys += "fortune_function_option_extend_trade"

        val guideText = guideContext.getString(R.string.wealth_guide_option_trade_extend_title)
        // Title and content are both passed, so both TextViews show when their strings are not
        // blank. Only this guide also calls setOffset.
        val guideComponent = OptionExtendGuideComponent(guideText, guideContext.getString(R.string.wealth_guide_option_trade_extend_content)).apply {
            setAlignment(1)
            setPosition(4)
            setOffset(8)
        }
        val guideBuilder = GuideBuilder()
        optionView.postDelayed({
            buildOptionExtendGuide(guideBuilder, optionView, guideComponent, targetActivity, "fortune_function_option_extend_trade")
        }, 200L)
    }

    /**
     * 检查是否可以展示引导，防止重复弹窗
     */
    private fun canShowGuide(context: Context, key: String, checkResume: Boolean = false): Boolean {
        // 防止重复弹窗：
        // 1. 如果不是activity或activity已销毁，不展示引导
        // 2. shownGuideKeys已包含该key的，说明已经展示过
        // 3. 如果正在引导流程中，不展示新引导
        return (!checkResume || AppContextHolder.isForeground()) &&
                context is Activity &&
                !context.isDestroyed &&
                !shownGuideKeys.contains(key) &&
                !guideShowing.get()
    }

    /**
     * 构建「模拟账户」入口引导框
     */
    private fun buildDemoAccountGuide(
        guideBuilder: GuideBuilder,
        targetView: View,
        guideComponent: GuideTextComponent,
        guideActivity: Activity,
        guideShownKey: String
    ) {
        // compareAndSet makes the claim atomic. Of two builders that run back to back, only the
        // first sets guideShowing to true, and the other returns without showing anything. The
        // flag is released only by finishGuide on dismiss.
        if (!guideShowing.compareAndSet(false, true)) return

        // Only this builder sets a corner radius and padding around the highlighted target. Both
        // are converted from dp, so they scale with screen density.
        guideBuilder.setTargetView(targetView)
            .setAlpha(150)
            .setRadius(40.dp().toInt())
            .setPadding(5.dp().toInt())
            .setOverlayTarget(guideComponent.overlayTarget)
            .setOutsideTouchable(true)

        guideBuilder.addComponent(guideComponent)
        // This listener is what releases guideShowing on dismiss. Without it the flag would stay
        // set and block every later guide.
        guideBuilder.setOnVisibilityChangedListener(DemoAccountDismissListener(guideShownKey))

        val guide = guideBuilder.createGuide()
        guide.show(guideActivity)
        // The action listener is attached after show because it needs the created Guide. A tap
        // before this line reaches a null actionListener and does nothing.
        guideComponent.setOnActionListener { dismissDemoAccountGuide(guide) }
    }

    private fun dismissDemoAccountGuide(guide: Guide) {
        guide.dismiss()
    }

    /**
     * 构建「主子账户切换」引导框
     */
    private fun buildMainSubAccountGuide(
        guideBuilder: GuideBuilder,
        targetView: View,
        guideComponent: GuideTextComponent,
        guideActivity: Activity,
        guideShownKey: String
    ) {
        if (!guideShowing.compareAndSet(false, true)) return

        guideBuilder.setTargetView(targetView)
            .setAlpha(150)
            .setOverlayTarget(guideComponent.overlayTarget)
            .setOutsideTouchable(true)

        guideBuilder.addComponent(guideComponent)
        guideBuilder.setOnVisibilityChangedListener(MainSubAccountDismissListener(guideShownKey))

        val guide = guideBuilder.createGuide()
        guide.show(guideActivity)
        // Same order as the demo guide: the tap handler can only be set once the Guide exists.
        guideComponent.setOnActionListener { dismissMainSubAccountGuide(guide) }
    }

    private fun dismissMainSubAccountGuide(guide: Guide) {
        guide.dismiss()
    }


    /**
     * 构建「期权盈富一体化展开」引导框
     */
    private fun buildOptionExtendGuide(
        guideBuilder: GuideBuilder,
        targetView: View,
        guideComponent: GuideTextComponent,
        guideActivity: Activity,
        guideShownKey: String
    ) {
        if (!guideShowing.compareAndSet(false, true)) return

        guideBuilder.setTargetView(targetView)
            .setAlpha(150)
            .setOverlayTarget(guideComponent.overlayTarget)
            .setOutsideTouchable(true)
        guideBuilder.addComponent(guideComponent)
        guideBuilder.setOnVisibilityChangedListener(OptionExtendDismissListener(guideShownKey))
        val guide = guideBuilder.createGuide()
        guide.show(guideActivity)

        // Unlike the other two guides, a tap here also navigates, through
        // dismissOptionExtendGuide.
        guideComponent.setOnActionListener { dismissOptionExtendGuide(guide) }
    }

    private fun dismissOptionExtendGuide(guide : Guide){
        guide.dismiss()
        // Only the button path opens the fortune settings route. Any other dismissal reaches
        // onDismiss, which runs finishGuide alone.
        RouteTable.instance.showFortuneSettings().navigate()
    }

    // ===== 通用方法 =====

    /**
     * 引导框消失后的通用处理：移除布局监听器 → 通知引导记录 → 置为非引导流程状态 → 发送EventBus通知
     */
    private fun finishGuide(guideShownKey: String) {
        // Removing a key that was never stored leaves the map unchanged.
        layoutListeners.remove(guideShownKey)
        GuideUtils.Manager.instance().setValue(guideShownKey, false)
        // guideShowing is released after the GuideUtils record is written. Any guide whose show
        // call arrives after this can pass canShowGuide again.
        guideShowing.set(false)
        // Posted on every dismissal of any of the three guides, on the default EventBus.
        EventBus.getDefault().post(GuideDismissEvent())

    }

    /**
     * 获取目标View在Activity/窗口中的位置和尺寸
     */
    private fun getGuideTargetRect(guideActivity: Activity?, targetView: View): Rect? {
        // Without an Activity there is no window to measure against, so the result is null.
        if (guideActivity == null) return null
        val decorView = guideActivity.window.decorView
        // getLocationInWindow fills the two-element array with x then y. These are passed to
        // ViewRectUtils together with the target view.
        val activityLocation = IntArray(2).also {
            (decorView as ViewGroup).getLocationInWindow(it)
        }
        return ViewRectUtils.getViewRect(targetView, activityLocation[0], activityLocation[1])
    }

    // ===== 各页面引导组件 =====

    /**
     * 「主子账户切换」引导组件
     */
    private class MainSubAccountGuideComponent(title: String) : GuideTextComponent(title, "") {
        /**
         * Gravity.TOP replaces the fixed anchor value of the base class. The option guide below
         * does the same.
         */
        override fun getAnchor() = Gravity.TOP

        override fun getLayoutResId() = R.layout.wealth_main_sub_guide
    }

    /**
     * 「期权盈富一体化展开」引导组件
     */
    private class OptionExtendGuideComponent(title: String, content: String) : GuideTextComponent(title, content) {
        override fun getAnchor() = Gravity.TOP

        override fun getLayoutResId() = R.layout.wealth_guide_option_extend
    }

// ===== 横向滚动 =====

    /**
     * 页面打开时滚动到指定位置
     */
    fun autoScrollHorizontal(scrollView: HorizontalScrollView?) {
        // BlurPageStore holds the once-only flag, so the hint plays at most once while that store
        // keeps it. Nothing runs while the app is in the background.
        if (!BlurPageStore.hasAutoScrolled() &&
            AppContextHolder.isForeground()
        ) {
            // The flag is set before the post. A second call made before the post runs therefore
            // does nothing. If scrollView is null, the flag is still set and no scroll ever
            // happens.
            BlurPageStore.setAutoScrolled(true) // 仅首次调用生效
            scrollView?.post { jumpToScrollEnd(scrollView) }
        }
    }

    /**
     * 快速跳转到最右侧 → 延迟后平滑动画回到最左侧
     */
    private fun jumpToScrollEnd(scrollView: HorizontalScrollView) {
        // 1. 快速跳转到最右侧（瞬间完成）
        scrollView.scrollTo(scrollView.getChildAt(0)?.width ?: scrollView.measuredWidth, 0)
        // 2. 延迟后再滑动回最左侧（动画耗时）
        scrollView.postDelayed({ animateScrollBack(scrollView) }, 600)
    }

    /**
     * 平滑动画回到最左侧
     * 使用属性动画实现平滑滚动
     */
    private fun animateScrollBack(scrollView: HorizontalScrollView) {
        // Scrolls back over 400 ms at a linear rate. For example, starting from an offset of 1080,
        // the value is 540 at 200 ms.
        val bannerGuideAnimator = ValueAnimator.ofInt(scrollView.scrollX, 0)
        bannerGuideAnimator.interpolator = LinearInterpolator() // 创建一个表示具有线性效果的时间插值器
        bannerGuideAnimator.duration = 400
        // Each frame hands the animator's current value to smoothScrollToAnimatedValue.
        bannerGuideAnimator.addUpdateListener(ValueAnimator.AnimatorUpdateListener { animation ->
            smoothScrollToAnimatedValue(scrollView, animation)
        })
        // The end listener finishes with fullScroll(FOCUS_LEFT). The view therefore ends at offset
        // 0 even if the last per-frame scroll fell short.
        bannerGuideAnimator.addListener(ScrollBackAnimatorListener(bannerGuideAnimator, scrollView))
        bannerGuideAnimator.start()
    }

    /**
     * 根据动画值平滑滚动到对应位置
     */
    private fun smoothScrollToAnimatedValue(
        scrollView: HorizontalScrollView,
        animation: ValueAnimator
    ) {
        val value =
            animation.animatedValue as Int //返回当前计算的动画值 ,value是从当前滚动位置 -> 逐步变为0,同时触发 smoothScrollTo() 滚动
        // smoothScrollTo is called on every frame with a target only a little past the current
        // offset. For example, 540 at 200 ms, then a slightly smaller value on the next frame. The
        // visible motion therefore follows the animator's linear curve.
        scrollView.smoothScrollTo(value, 0)
    }

    // ===== 布局监听 =====

    fun removeLayoutListener(guideShownKey: String) {
        layoutListeners.remove(guideShownKey)
    }

    fun notifyGlobalLayout() {
        // The method returns early when nothing is registered. Null entries in the map are skipped
        // by the safe call below.
        if (layoutListeners.isNullOrEmpty()) return
        for (listener in layoutListeners.values) {
            // Each stored listener is invoked directly on the caller's thread, whether or not a
            // real layout pass took place.
            listener?.onGlobalLayout()
        }
    }

    // ===== Listener/Animator 辅助类 =====

    class MainSubAccountDismissListener(private val guideShownKey: String) : GuideBuilder.OnVisibilityChangedListener {
        override fun onShown() {}
        /**
         * The three dismiss listener classes differ only in name. Each one ignores onShown and
         * routes onDismiss to finishGuide with its own key.
         */
        override fun onDismiss() = finishGuide(guideShownKey)
    }

    class DemoAccountDismissListener(private val guideShownKey: String) : GuideBuilder.OnVisibilityChangedListener {
        override fun onShown() {}
        override fun onDismiss() = finishGuide(guideShownKey)
    }

    class OptionExtendDismissListener(private val guideShownKey: String) : GuideBuilder.OnVisibilityChangedListener {
        override fun onShown() {}
        override fun onDismiss() = finishGuide(guideShownKey)
    }

    /**
     * 动画监听器：动画结束时取消动画并完全滚动到最左侧
     */
    class ScrollBackAnimatorListener(
        private val animator: ValueAnimator,
        private val view: HorizontalScrollView
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        /**
         * ValueAnimator also calls onAnimationEnd after a cancel, so the final scroll runs whether
         * the animation finished or was cancelled.
         */
        override fun onAnimationEnd(animation: Animator) {
            animator.cancel()
            // FOCUS_LEFT scrolls the HorizontalScrollView to offset 0 and may move focus to its
            // leftmost focusable child.
            view.fullScroll(View.FOCUS_LEFT)
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }
}
