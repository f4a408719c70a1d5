package com.melritec.common.webview.offlinepkg.helper

/** A step of the download queue finished. */
internal interface ExecuteFinishListener {
    fun onFinished(success: Boolean)
}

/** A package copied (or downloaded) into its folder, or why not. */
internal interface PackageResultListener {
    fun onSuccess()

    fun onFail(msg: String)
}

/** A package unzipped, or not. */
internal interface UnzipFinishListener {
    fun onSuccess()

    fun onFail()
}
