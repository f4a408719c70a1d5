package com.melritec.libnews.utils

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

/** The live banner's "live now" tip: it pulses while the live runs. */
class LiveBannerUtil {
    fun startLiveAnimation(view: View?) {
        view ?: return
        view.clearAnimation()
        view.startAnimation(AlphaAnimation(1f, 0.3f).apply {
            duration = 600
            repeatMode = Animation.REVERSE
            repeatCount = Animation.INFINITE
        })
    }
}
