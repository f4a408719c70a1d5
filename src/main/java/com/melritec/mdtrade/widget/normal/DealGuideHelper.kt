package com.melritec.mdtrade.widget.normal

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentManager
import com.melritec.android.libui.guideview.Guide
import com.melritec.android.libui.guideview.GuideBuilder
import com.melritec.android.libui.guideview.GuideUtils
import com.melritec.android.mdtrade.export.viewmodel.StockDealViewModel
import com.melritec.common.uiLib.dialog.CommonDialog
import com.melritec.trade.R

/**
 * The ticket's guides: the trading session guide (a dialog, once, for a counter that trades outside
 * regular hours) and the highlight of one of the ticket's controls.
 */
object DealGuideHelper {
    private const val KEY_SESSION_GUIDE = "deal_session_guide"

    interface OnGuideStepListener {
        fun onGuideStep(guide: Guide?, stepPos: Int)
    }

    /** The session guide applies: not read yet, and the counter's trading info allows other sessions. */
    @JvmStatic
    fun canShow(viewModel: StockDealViewModel?): Boolean {
        val info = viewModel?.getOrderStockInfoLiveData()?.value ?: return false
        return (info.isSupportRth || info.isSupport_overnight) && GuideUtils.Manager.instance().getValue(KEY_SESSION_GUIDE)
    }

    /** Shows the session guide; once shown it is read. */
    @JvmStatic
    fun show(fragmentManager: FragmentManager) {
        GuideUtils.Manager.instance().setValue(KEY_SESSION_GUIDE, false)
        CommonDialog.newInstance(R.string.trade4_session_guide_title, R.string.trade4_session_guide_content).show(fragmentManager)
    }

    /** Highlights the target over the activity; the listener hears the step once it shows. */
    @JvmStatic
    fun showGuide(activity: Activity?, target: View?, listener: OnGuideStepListener?) {
        if (activity == null || target == null) return
        var guide: Guide? = null
        guide = GuideBuilder().setTargetView(target)
            .setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                override fun onShown() {
                    listener?.onGuideStep(guide, 0)
                }

                override fun onDismiss() {
                }
            }).createGuide()
        guide.show(activity)
    }
}
