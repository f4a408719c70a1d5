package com.melritec.common.global.constant

import com.melritec.common.env.EnvConfig

/** Values the app's connections take per network: the order (trade) socket beside the quote socket. */
object AppValueConst {
    val wsQuoteParamCn: String get() = EnvConfig.INSTANCE.wsUrl
    val wsQuoteParamGlobal: String get() = EnvConfig.INSTANCE.wsUrl
}
