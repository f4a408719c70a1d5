package share

/** Told the share content once it is ready to be shared. */
fun interface OnShareInfoReadyListener {
    fun onShareInfoReady(newShareInfo: ShareContent)
}
