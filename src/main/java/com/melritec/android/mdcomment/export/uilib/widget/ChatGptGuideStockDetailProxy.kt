/*
 * Shows and hides entry points to a chat feature on a stock detail page: a bar icon, a standalone
 * icon with a tip bubble, and a guide bar inflated into the container. setDrawerOpen and showGuide
 * bind the stock scene through ChatGptIconView.bindScene, whose callback sets the icons'
 * visibility. updateGuide shows the guide bar and clearGuide shows the bubble, each only when the
 * icon it belongs to is visible and isSceneEligible allows it. Eligibility relies on guide text, a
 * template and the action record, which markSceneShown and guide-bar clicks write to.
 */
package com.melritec.android.mdcomment.export.uilib.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.melritec.android.mdcomment.export.R
import com.melritec.android.mdcomment.export.util.ChatGptTrackHelper
import com.melritec.core.uitls.DensityUtils
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.router.PortAiRouter
import com.melritec.common.router.Router
import com.melritec.common.utils.LiveEventBusUtils
import com.melritec.core.concurrent.ThreadUtils
import com.melritec.core.image.ImageLoader

import unnamed.setVisible

class ChatGptGuideStockDetailProxy(
    val activity: AppCompatActivity,
    private val guideContainerView: RelativeLayout?,
    private val ivChatIconBar: ChatGptIconView,
    private val ivChatIcon: ChatGptIconView,
    private val ivChatIconBubbleView: View?
) : AbstractChatGptGuide(activity, "", "stock") {

    /**
     * Set before the delayed post, so the exposure report is scheduled once per instance however
     * often visibility callbacks fire; it is never reset, even if that report is dropped.
     */
    private var exposureTracked = false

    /**
     * Holds shows and clicks per target, scene and template; isSceneEligible reads it to limit how
     * often a scene appears.
     */
    private val actionRecord = StockDetailGuideActionRecord()

    init {
        // The bar icon also hides the guide bar, while the standalone icon hides its bubble
        // instead.
        ivChatIconBar.setOnClickListener {
            openChatPage()
            stopGuide()
            ChatGptTrackHelper.trackClick("\u6807\u7684\u8be6\u60c5\u5165\u53e3", targetId, "")
        }
        ivChatIcon.setOnClickListener {
            openChatPage()
            ivChatIconBubbleView?.setVisible(false)
            ChatGptTrackHelper.trackClick("\u6807\u7684\u8be6\u60c5\u5165\u53e3", targetId, "")
        }
    }

    /**
     * Special counters go to the event URL; every other target opens a dialog built from a summary
     * prompt.
     */
    private fun openChatPage() {
        if (QuoteCenterUtils.isSpecialCounter(targetId)) {
            Router.open(PortAiRouter.buildPortAiEventUrl(targetId, "detail"))
        } else {
            val prompt = commentService.buildSummaryPrompt(targetId, targetType, null, null)
            commentService.showUrlDialog(activity.supportFragmentManager, prompt)
        }
    }

    /**
     * Skips finishing or destroyed activities so views are not touched after teardown.
     */
    private fun updateIconBarVisibility(show: Boolean, isOpenDrawer: Boolean?) {
        if (activity.isFinishing || activity.isDestroyed) return
        if (!show) {
            ivChatIconBar.setVisible(false)
            return
        }
        // Only an explicit false shows the bar: show=true with isOpenDrawer=null hides it, just as
        // an open drawer does.
        ivChatIconBar.setVisible(isOpenDrawer == false)
        // Visibility is read back after being set, so exposure is tracked only when the bar is
        // really on screen.
        if (ivChatIconBar.visibility == View.VISIBLE) {
            trackExposure()
        }
    }

    private fun updateIconVisibility(show: Boolean) {
        if (activity.isFinishing || activity.isDestroyed) return
        if (!show) {
            ivChatIcon.setVisible(false)
            return
        }
        ivChatIcon.setVisible(true)
    }

    private fun trackExposure() {
        if (exposureTracked) return
        exposureTracked = true
        val runnable = Runnable {
            ChatGptTrackHelper.trackExposure("\u6807\u7684\u8be6\u60c5\u5165\u53e3", targetId, "")
        }
        // Drop the pending exposure report once the page goes away
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                ThreadUtils.mainExecutor.removeCallbacks(runnable)
            }
        })
        // Report exposure only after the entry has been shown for 2 seconds
        ThreadUtils.mainExecutor.postDelayed(
            runnable,
            2000L,
        )
    }

    override fun markSceneShown(scene: String) {
        super.markSceneShown(scene)
        // Shows are also written to the record, so show counts feed the 24-hour limit in
        // isSceneEligible.
        actionRecord.markScene(targetId,scene, template)
    }

    override fun setDrawerOpen(isOpenDrawer: Boolean?) {
        // Same visibility path as showGuide, but without the group change event.
        ChatGptIconView.bindScene("stock", targetId) { show ->
            updateIconBarVisibility(show, isOpenDrawer)
            updateIconVisibility(show)
        }
    }

    override fun updateGuide() {
        // A missing target id or a container without a context stops the guide before anything is
        // inflated.
        if (targetId.isNullOrEmpty() || guideContainerView?.context == null) return
        if (guideView?.visibility == View.VISIBLE) return
        // The guide bar hangs off the bar icon, so it needs that icon visible and the bar scene
        // still eligible.
        if (ivChatIconBar.visibility != View.VISIBLE || !isSceneEligible("scene_bar")) return

        // A click builds the prompt from the template's scene fields and records a click for
        // scene_bar, which blocks that scene for 24 hours.
        attachGuide(guideContainerView) {
            val prompt = commentService.buildPortAiPrompt(
                targetId, targetType, tipText, null, template?.scence, template?.scence_target_id
            )
            commentService.showUrlDialog(activity.supportFragmentManager, prompt)
            actionRecord.record(targetId, "scene_bar", template)
        }
        scheduleShow()
    }

    override fun clearGuide() {
        // The bubble belongs to the standalone icon and the list scene, so both must pass before
        // any text is set.
        if (ivChatIcon.visibility != View.VISIBLE || !isSceneEligible("scene_list")) return

        val textView = ivChatIconBubbleView?.findViewById<TextView>(R.id.tv_share_tip)
        textView?.text = tipText
        ivChatIconBubbleView?.findViewById<ImageView>(R.id.iv_share_tip)?.let { iconView ->
            template?.icon?.takeIf { it.isNotEmpty() }?.let { iconUrl ->
                iconView.setVisible(true)
                ImageLoader.load(iconView, iconUrl)
                // When a template icon shows beside the text, the text width is capped at 234dp.
                textView?.maxWidth = DensityUtils.dp(234)
            }
        }

        showBubble(ivChatIconBubbleView) {
            val prompt = commentService.buildPortAiPrompt(
                targetId, targetType, tipText, null, template?.scence, template?.scence_target_id
            )
            commentService.showUrlDialog(activity.supportFragmentManager, prompt)
        }
    }

    override fun onGroupIdChanged(groupId: String?) {
        super.onGroupIdChanged(groupId)
        // After base handling, a fresh summary prompt is posted to listeners under this event key.
        LiveEventBusUtils.postEvent(
            "stock_switch_gpt",
            commentService.buildSummaryPrompt(targetId, targetType, null, null)
        )
    }

    /**
     * The targetId parameter shadows the property; it is used for binding and, when not null,
     * passed to onGroupIdChanged on each callback.
     */
    fun showGuide(isOpenDrawer: Boolean?, targetId: String?) {
        ChatGptIconView.bindScene("stock", targetId) { show ->
            updateIconBarVisibility(show, isOpenDrawer)
            updateIconVisibility(show)
            targetId?.let { onGroupIdChanged(it) }
        }
    }

    override fun attachGuide(guideContainerView: ViewGroup, clickCallBack: () -> Unit) {
        // An attached guide is reused; otherwise a new view is inflated without attaching, added
        // hidden, and hides itself after its click runs.
        if (guideView?.isAttachedToWindow == true) return

        guideView = LayoutInflater.from(context)
            .inflate(
                R.layout.comment_stock_detail_drawer_bar_chatgpt_guide, guideContainerView, false
            )
        guideView?.setVisible(false)
        guideContainerView.addView(guideView)
        guideView?.setOnClickListener {
            clickCallBack()
            guideView?.setVisible(false)
        }
    }

    override fun dismiss() {
        // Dismissing counts as a closed drawer, so the bar icon may become visible again.
        setDrawerOpen(false)
    }

    override fun canShowGuide(): Boolean = true

    override fun pauseGuide() {
        ivChatIconBar.visibility = View.GONE
        stopGuide()
    }

    override fun stopGuide() {
        // Only a guide that is already attached is hidden.
        if (guideView != null && guideView?.isAttachedToWindow == true) {
            guideView?.setVisible(false)
        }
    }

    /**
     * Clicked within 24 hours blocks the scene; shown within 24 hours blocks it from two shows on.
     * For example, showCount 1 passes and showCount 2 fails. With no record at all, the scene is
     * eligible.
     */
    override fun isSceneEligible(scene: String): Boolean {
        if (tipText.isNullOrEmpty()) {
            return false
        }
        if (isSceneShown(scene)) {
            return false
        }
        val template = this.template ?: return false
        if (template.scence.isNullOrEmpty() || template.scence_target_id.isNullOrEmpty()) {
            return false
        }
        val record = actionRecord.queryAction(targetId, scene, template)
        if (record == null) {
            return true
        }
        if (record.isClickIn24Hour) {
            return false
        } else if (record.isShowIn24Hour && record.showCount >= 2) {
            return false
        }
        return true
    }
}
