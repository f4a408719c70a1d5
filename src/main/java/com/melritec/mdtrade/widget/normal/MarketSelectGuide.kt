package com.melritec.mdtrade.widget.normal

import android.app.Activity
import android.view.View
import com.melritec.android.libui.guideview.Guide
import com.melritec.android.libui.guideview.GuideBuilder

/** The guide that highlights the ticket's session (market) selector once it is scrolled into view. */
object MarketSelectGuide {

    interface StepListener {
        fun onStep(guide: Guide?, stepPos: Int)
    }

    @JvmStatic
    fun showGuide(activity: Activity?, target: View?, listener: StepListener?) {
        if (activity == null || target == null) return
        var guide: Guide? = null
        guide = GuideBuilder().setTargetView(target)
            .setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                override fun onShown() {
                    listener?.onStep(guide, 0)
                }

                override fun onDismiss() {
                }
            }).createGuide()
        guide.show(activity)
    }
}
