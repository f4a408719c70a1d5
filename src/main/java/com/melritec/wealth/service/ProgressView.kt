package com.melritec.wealth.service

import appcontext.AppContextHolder

/** The progress dialog of the screen in front (a common ProgressView screen), shown or hidden. */
object ProgressView {
    @JvmStatic
    fun setShow(show: Boolean) {
        val screen = AppContextHolder.getTopActivity() as? com.melritec.common.base.ProgressView ?: return
        if (show) screen.showProgress() else screen.dismissProgress()
    }
}
