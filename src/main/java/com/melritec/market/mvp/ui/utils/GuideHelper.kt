/*
 * Shows a chain of guide overlays, each highlighting one target view with a tooltip inflated from
 * a layout. startSequence fills a GuideSequence through a builder block and starts it at step 0.
 * For each step, the step's block is applied to a fresh GuideStep, the display is posted to the
 * target view, and showGuideView builds the highlight and tooltip. When a guide is dismissed, its
 * visibility listener moves on to the next step, after an optional delay. currentGuide is shared
 * by all sequences and holds the most recently created guide, so dismissGuide can close it.
 */
package com.melritec.market.mvp.ui.utils

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentActivity
import com.melritec.android.libui.guideview.Guide
import com.melritec.android.libui.guideview.GuideBuilder
import com.melritec.android.libui.guideview.GuideComponent
import com.melritec.common.kotlin.extends_.CoroutineUtils
import com.melritec.core.uitls.LogUtils
import com.melritec.common.kotlin.extends_.dpToPx
import com.melritec.common.utils.DrawableUtils
import com.melritec.market.R
import unnamed.onClick
import unnamed.setVisible

object GuideHelper {

    /**
     * Mutable settings for one step, filled by that step's builder block; any field the block
     * leaves alone keeps the default shown here.
     */
    class GuideStep{
        var target :View ?= null
        @LayoutRes
        var layoutId :Int = 0
        // 指引视图相对目标视图的方位，为 4 时显示 view_triangle 尖角
        var anchor = 4
        // 尖角的水平位置：16 靠起始边，48 靠末尾边，其他居中
        var fitPosition = Gravity.CENTER_VERTICAL
        // 尖角距离视图的边距
        var yOffset = dpToPx(20).toInt()
        // 尖角距离水平中间线（水平中间线一般认为是Gravity.TOP的水平线）
        var xOffset  = 0

        /**
         * Runs after the following step has been shown or scheduled, each time this step's guide
         * is dismissed.
         */
        var nextStep :(() -> Unit)? = null
        /**
         * Called only when this step is the last of its sequence.
         */
        var onDismiss :(() -> Unit)? = null
        /**
         * Zero advances at once; any other value waits that many milliseconds through
         * CoroutineUtils, tied to the activity.
         */
        var delayMillis = 0L
        /**
         * Receives the inflated tooltip after every built-in field is filled, so it can override
         * any of them.
         */
        var tipsBuild :((view :View) -> Unit) ?= null
        /**
         * For each of these texts, an empty string hides the matching view; buttonText and the
         * indicator/next texts also choose the arrow colour.
         */
        var title :String = ""
        var subtitle :String = ""
        var buttonText :String = ""
        var indicatorText :String = ""
        var nextText :String = ""
        // 尖角到左右边缘的距离
        var arrowMargin  = 16
    }

    class GuideSequence {
        /**
         * Stores the blocks rather than built steps, so each block runs only when its step is
         * reached.
         */
        val steps = arrayListOf<(GuideStep.() -> Unit)>()

        fun addStep(builder: GuideStep.() -> Unit) {
            steps.add(builder)
        }

        /**
         * An empty sequence shows nothing, because index 0 already equals the size.
         */
        fun start(activity :FragmentActivity) {
            showStep(activity, 0)
        }

        private fun showStep(ac :FragmentActivity, index :Int) {
            // Ends the sequence; indexes only grow by one from 0, so they never pass the size.
            if (index == steps.size) return

            val guide = GuideStep()
            steps[index].invoke(guide)
            // With a null target nothing is posted, and the sequence stops at this step because no
            // later step is requested.
            guide.target?.post {
                showStepPosted(ac, guide, index, this)
            }
        }

        private fun showStepPosted(ac: FragmentActivity,
            guide: GuideStep,
            index: Int,
            sequence: GuideSequence
        ) {
            // curStep is 1-based: with 3 steps, index 2 gives curStep 3 == totalStep, so only that
            // step fires onDismiss.
            showGuideView(
                activity = ac,
                target = guide.target,
                tipsBuild = guide.tipsBuild,
                layoutId = guide.layoutId,
                anchor = guide.anchor,
                fitPos = guide.fitPosition,
                curStep = index+1,
                totalStep = sequence.steps.size,
                xOff = guide.xOffset,
                yOff = guide.yOffset,
                build = guide,
                nextStep = {
                    if (guide.delayMillis == 0L) {
                        sequence.showStep(ac, index + 1)
                    } else {
                        CoroutineUtils.launchDelayed(ac, guide.delayMillis, {
                            sequence.showStep(ac, index + 1)
                        })
                    }
                    guide.nextStep?.invoke()
                },
                onDismiss = {
                    guide.onDismiss?.invoke()
                }
            )
        }
    }

    /**
     * Set before each show and cleared only by the tooltip's two buttons; any other dismissal
     * leaves it pointing at the old guide.
     */
    private var currentGuide :Guide?= null

    /**
     * 显示指引视图
     * @param tipsBuild 对label指引视图赋值内容的block
     * @param layoutId 指引视图的布局
     * @param anchor 指引视图要指向的目标位置
     * @param fitPos 尖角的水平位置
     * @param curStep 当前指引视图所处序列
     * @param totalStep 总指引视图序列
     * @param xOff x轴的偏移量
     * @param yOff y轴的偏移量
     */
    private fun showGuideView(
            activity: Activity?,
            target: View?,
            tipsBuild :((view :View) -> Unit) ?= null,
            @LayoutRes layoutId :Int,
            anchor :Int,
            fitPos :Int,
            curStep :Int,
            totalStep :Int,
            xOff :Int = 0,
            yOff :Int = 10,
            build: GuideStep,
            nextStep: (() -> Unit)? = null,
            onDismiss: (() -> Unit)? = null
    ) {
        // Returns without calling any callback, so a sequence stops here.
        if (activity == null || target == null) return
        // The click handlers read this variable; it is assigned before show, so it is set by the
        // time they run.
        lateinit var guide: Guide
        val builder = GuideBuilder().apply {
            setTargetView(target)
            setPadding(150)
            setRadius(100)
            setOffset(10)
            // Outside touches do not close the guide; it closes through the tooltip buttons or
            // dismissGuide.
            setOutsideTouchable(false)
            setOnVisibilityChangedListener(object :GuideBuilder.OnVisibilityChangedListener{
                override fun onDismiss() {
                    // Also runs for the last step, where showStep just returns because index + 1
                    // equals the size.
                    nextStep?.invoke()
                    if (curStep == totalStep) {
                        onDismiss?.invoke()
                    }
                }

                override fun onShown() {}
            })
            addComponent(object :GuideComponent(){
                override fun getAnchor(): Int = anchor

                override fun getFitPosition(): Int = fitPos

                override fun getXOffset(): Int = xOff

                override fun getYOffset(): Int = yOff

                override fun createView(inflater: LayoutInflater): View {
                    val contentView :View = inflater.inflate(layoutId, null)
                    // With anchor 4, "view_triangle" is shown and "view_triangle_bottom" hidden;
                    // any other anchor swaps the two.
                    val oppositeTag = if ((build.anchor == 4))"view_triangle" else "view_triangle_bottom"
                    contentView.findViewWithTag<View>(if ((build.anchor == 4))"view_triangle_bottom" else "view_triangle")?.let { setVisible(it, false)}
                    contentView.findViewWithTag<View>(oppositeTag)?.apply {
                        setVisible(this, true)
                        // The layout must put the triangle inside a LinearLayout, or this cast
                        // throws.
                        val params = ( this.layoutParams as LinearLayout.LayoutParams )
                        // 按 fitPos 调整尖角的水平位置
                        when(fitPos) {
                            Gravity.TOP -> {
                                params.apply {
                                    gravity = Gravity.END
                                    marginEnd = dpToPx(build.arrowMargin).toInt()
                                }
                            }
                            Gravity.CENTER_VERTICAL ->{
                                params.apply {
                                    gravity = Gravity.START
                                    marginStart = dpToPx(16).toInt()
                                    marginStart = dpToPx(build.arrowMargin).toInt()
                                }
                            }
                            else -> {
                                params.apply {
                                    gravity = Gravity.CENTER_HORIZONTAL
                                    marginStart = 0
                                    marginEnd = 0
                                }
                            }
                        }
                        // 计算是什么颜色背景的箭头
                        val arrowBgColor = when {
                            (build.anchor == 4)  -> {
                                R.color.front_bg_color_1
                            }
                            // 有按钮
                            build.buttonText.isNotEmpty() -> {
                                R.color.front_bg_color_1
                            }
                            // 没有按钮，有指示或下一步文本
                            build.indicatorText.isNotEmpty() || build.nextText.isNotEmpty() -> {
                                R.color.common_color_new_brand
                            }
                            // 没有文本
                            else -> {
                                R.color.front_bg_color_1
                            }
                        }
                        // A 20 × 10 dp arrow drawable; its shape depends on the same anchor test
                        // as the triangle choice.
                        setBackground(
                            DrawableUtils.createDrawable(dpToPx(20), dpToPx(10),
                                if ((build.anchor == 4)) "arrow_start" else "arrow_bottom_start",
                                arrowBgColor
                            )
                        )
                    }
                    contentView.findViewWithTag<TextView>("title_content")?.apply {
                        text = build.title
                        setVisible(this, build.title.isNotEmpty())
                    }
                    contentView.findViewWithTag<TextView>("title_subcontent")?.apply {
                        text = build.subtitle
                        setVisible(this, build.subtitle.isNotEmpty())
                    }
                    contentView.findViewWithTag<TextView>("indicator_content")?.apply {
                        text = build.indicatorText
                        setVisible(this,build.indicatorText.isNotEmpty())
                    }
                    contentView.findViewWithTag<TextView>("next_content")?.apply {
                        text = build.nextText
                        setVisible(this, build.nextText.isNotEmpty())
                    }
                    // The group stays visible while either the indicator or the next text is
                    // non-empty.
                    contentView.findViewWithTag<View>("indicator_group")?.apply {
                        setVisible(this, build.nextText.isNotEmpty() || build.indicatorText.isNotEmpty())
                    }
                    contentView.findViewWithTag<TextView>("button_content")?.apply {
                        text = build.buttonText
                        setVisible(this, build.buttonText.isNotEmpty())
                        onClick(this) {
                            // dismiss runs the visibility listener, which advances or, on the last
                            // step, notifies onDismiss.
                            guide.dismiss()
                            currentGuide = null
                        }
                    }
                    // Found by id instead of by tag, and never hidden here, so it closes the guide
                    // whatever the step's texts are.
                    contentView.findViewById<TextView?>(R.id.tv_next)?.apply {
                        onClick(this) {
                            guide.dismiss()
                            currentGuide = null
                        }
                    }
                    // Runs last, after all tag-based filling.
                    tipsBuild?.invoke(contentView)
                    return contentView
                }
            })
        }
        guide = builder.createGuide()
        currentGuide = guide
        // A failed show is only logged: the listener never fires, so the sequence stops, and
        // currentGuide still refers to the failed guide.
        try {
            activity.let {
                guide.show(it)
            }
        } catch (exception :Exception) {
            LogUtils.logError("测试用户引导", exception.toString())
        }
    }

    /**
     * Goes through the same guide dismissal as the button handlers, but does not clear
     * currentGuide.
     */
    fun dismissGuide() {
        currentGuide?.dismiss()
    }

    fun startSequence(
        activity :FragmentActivity,
        step: GuideSequence.() -> Unit
    ) {
        // Each call builds its own sequence, but every sequence writes the one shared
        // currentGuide.
        GuideSequence().apply {
            step()
            start(activity)
        }
    }
}
