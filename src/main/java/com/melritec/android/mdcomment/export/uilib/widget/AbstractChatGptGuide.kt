/*
 * Shows a per-target guide bar and a tip bubble, driven by a template fetched from the comment
 * service. onGroupIdChanged switches the target, fetches the template, records that a request
 * finished, sets tipText and hands control to the subclass's updateGuide. attachGuide has to run
 * first, because scheduleShow, showGuideBar and hideGuide do nothing with the view while guideView
 * is null. Which scenes were shown and whether a request finished are kept in maps keyed by
 * target, so each target and scene is tracked on its own.
 */
package com.melritec.android.mdcomment.export.uilib.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import com.melritec.android.mdcomment.export.R
import com.melritec.android.mdcomment.export.api.CommentApiRegistry
import com.melritec.android.mdcomment.export.service.CommentService
import com.melritec.common.global.entity.ChatGptTemplate
import com.melritec.common.kotlin.extends_.dpInt
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.GlobalCommentService
import com.melritec.core.image.ImageLoader
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import unnamed.setVisible

abstract class AbstractChatGptGuide(
    val context: Context?,
    var targetId: String,
    val targetType: String
){
    /**
     * Set only when a fetched template has a non-empty name; its icon decides whether showGuideBar
     * shows the icon.
     */
    protected var template: ChatGptTemplate? = null

    protected var tipText: String? = null

    protected var guideView: View? = null
    private var hideBubbleRunnable: Runnable? = null
    protected val commentService = RouteTable.instance.getGlobalCommentService().navigate().get()
    /**
     * Keyed by sceneKey; no code here removes an entry, so a scene stays shown for the life of
     * this object.
     */
    private val shownScenes = HashMap<String, Boolean>()
    /**
     * Keyed by targetId and targetType without the scene, so one flag covers every scene of a
     * target.
     */
    private val requestedFlags = HashMap<String, Boolean>()

    private val showGuideRunnable = Runnable { showGuideBar() }

    private val hideGuideRunnable = Runnable { hideGuide() }

    companion object {
        const val SCENE_LIST = "scene_list"
        const val SCENE_BAR = "scene_bar"
    }

    protected abstract fun isSceneEligible(scene: String): Boolean

    protected open fun markSceneShown(scene: String) {
        shownScenes[sceneKey(scene)] = true
    }

    /**
     * Calling this again clears the pending hide first, so the 5 s timer restarts and an older
     * runnable cannot hide the bubble early; a click runs the callback and then hides the bubble.
     */
    protected fun showBubble(bubbleView: View?, clickCallBack: () -> Unit) {
        if (bubbleView == null) return
        bubbleView.setVisible(true)
        hideBubbleRunnable?.let { bubbleView.removeCallbacks(it) }
        hideBubbleRunnable = Runnable { bubbleView.setVisible(false) }
        bubbleView.postDelayed(hideBubbleRunnable!!, 5000)
        markSceneShown(SCENE_LIST)
        bubbleView.setOnClickListener {
            clickCallBack()
            bubbleView.setVisible(false)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * The icon is shown only when the template's icon is non-empty, and only then is the tip's max
     * width set to 234 dp.
     */
    private fun showGuideBar() {
        val view = guideView ?: return
        val tvTips = view.findViewById<TextView>(R.id.tv_share_tip)
        val tvIcon = view.findViewById<ImageView>(R.id.iv_share_tip)
        tvIcon?.let { icon ->
            template?.icon?.let {
                if (it.isNotEmpty()) {
                    icon.setVisible(true)
                    ImageLoader.load(icon, it)
                    tvTips?.let { tips -> tips.maxWidth = 234.dpInt }
                }
            }
        }
        tvTips?.text = tipText
        view.setVisible(true)
        markSceneShown(SCENE_BAR)
        animateIn(view)
    }

    private fun animateIn(view: View) {
        // Scales from nothing to full size around a pivot at 90% of the width and the bottom edge,
        // so the bar grows out of near its bottom-right corner.
        val animation = ScaleAnimation(
            0f, 1f, 0f, 1f,
            Animation.RELATIVE_TO_SELF, 0.9f,
            Animation.RELATIVE_TO_SELF, 1f
        )
        animation.duration = 250
        animation.interpolator = LinearOutSlowInInterpolator()
        // With fillAfter false, the view is drawn in its normal layout state once the 250 ms
        // animation ends.
        animation.fillAfter = false
        // Cancels any running animation, so a repeat call starts again from zero scale.
        view.clearAnimation()
        view.startAnimation(animation)
    }

    protected abstract fun updateGuide()

    protected abstract fun clearGuide()

    protected abstract fun canShowGuide(): Boolean

    abstract fun setDrawerOpen(isOpenDrawer: Boolean?)

    abstract fun pauseGuide()

    abstract fun stopGuide()

    private fun putRequested(requested: Boolean) {
        requestedFlags[targetId + "_" + targetType] = requested
    }

    /**
     * For example, targetId "g1", targetType "t" and SCENE_BAR give "g1_t_scene_bar".
     */
    private fun sceneKey(scene: String): String {
        return targetId + "_" + targetType + "_" + scene
    }

    protected fun isRequested(): Boolean {
        return requestedFlags[targetId + "_" + targetType] == true
    }

    protected fun isSceneShown(scene: String): Boolean {
        return shownScenes[sceneKey(scene)] ?: false
    }

    /**
     * Removing both runnables before posting keeps repeated calls from stacking shows and hides:
     * the bar shows after 500 ms and hides at 8500 ms, 8 s after it appears.
     */
    protected fun scheduleShow() {
        stopGuide()
        val view = guideView ?: return
        view.removeCallbacks(showGuideRunnable)
        view.removeCallbacks(hideGuideRunnable)
        view.postDelayed(showGuideRunnable, 500)
        view.postDelayed(hideGuideRunnable, 500 + 4000 + 4000)
    }

    private fun hideGuide() {
        guideView?.setVisible(false)
    }

    /**
     * Returns early if the current view is still attached; otherwise it inflates a new one, which
     * replaces any detached view. context!! throws when context is null.
     */
    protected open fun attachGuide(guideContainerView: ViewGroup, clickCallBack: () -> Unit) {
        val view = guideView
        if (view != null && view.isAttachedToWindow) return
        guideView = LayoutInflater.from(context!!)
            .inflate(R.layout.comment_optional_drawer_bar_chatgpt_guide, guideContainerView, false)
        guideView?.setVisible(false)
        guideContainerView.addView(guideView)
        guideView?.setOnClickListener {
            clickCallBack()
            // Reads the guideView property at click time, not the view inflated when the listener
            // was set.
            guideView.let { guideView ->
                if (guideView != null) {
                    guideView.setVisible(false)
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * A null groupId becomes an empty string. requestedId is captured so that a late callback for
     * an earlier id is ignored.
     */
    open fun onGroupIdChanged(groupId: String?) {
        if (targetId == groupId) return
        targetId = groupId.orEmpty()
        if (canShowGuide()) {
            stopGuide()
            val requestedId = targetId
            commentService.fetchChatGptTemplate(targetId, targetType, true) { template ->
                if (requestedId != targetId) return@fetchChatGptTemplate
                // The flag is set even when the template is null or has no name.
                putRequested(true)
                if (null != template && !template.name.isNullOrEmpty()) {
                    this.template = template
                    // This local service is resolved from CommentApiRegistry and shadows the
                    // commentService field used for the fetch.
                    val commentService: CommentService = CommentApiRegistry.instance.getCommentService().navigate().get()
                    tipText = commentService.getDisplayText(template.name)
                    updateGuide()
                }
            }
        }
    }

    open fun dismiss() {
        setDrawerOpen(false)
        updateGuide()
    }

    fun reload(){
        stopGuide()
    }

    /**
     * Pauses first, then clears the guide.
     */
    open fun destroy(){
        pauseGuide()
        clearGuide()
    }

}
