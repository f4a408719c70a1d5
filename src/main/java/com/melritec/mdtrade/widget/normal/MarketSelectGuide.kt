package com.melritec.mdtrade.widget.normal

import android.app.Activity
import android.view.View
import com.melritec.android.libui.guideview.Guide

/** The guide that highlights the ticket's session (market) selector once it is scrolled into view. */
object MarketSelectGuide {

    interface StepListener {
        fun onStep(guide: Guide?, stepPos: Int)
    }

    @JvmStatic
    fun showGuide(activity: Activity?, target: View?, listener: StepListener?) =
        DealGuideHelper.showGuide(activity, target, object : DealGuideHelper.OnGuideStepListener {
            override fun onGuideStep(guide: Guide?, stepPos: Int) {
                listener?.onStep(guide, stepPos)
            }
        })
}
