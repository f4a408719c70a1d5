package com.melritec.core.uitls

/** The app log under a tag (LogUtils). */
object Logger {
    @JvmStatic
    fun i(tag: String, msg: String) = LogUtils.i(tag, msg)

    @JvmStatic
    fun debug(tag: String, msg: String) = LogUtils.debug(tag, msg)
}
