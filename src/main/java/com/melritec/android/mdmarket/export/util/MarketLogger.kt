package com.melritec.android.mdmarket.export.util

import com.melritec.core.uitls.LogUtils

/** The market module's log lines, tagged by the scene they belong to. */
object MarketLogger {
    enum class Scene { TRADE_BUTTON }

    @JvmStatic
    fun log(message: String, scene: Scene) {
        LogUtils.info("Market-$scene", message)
    }
}
