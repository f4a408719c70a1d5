package com.melritec.common.dialog

/** What a share panel offers: saving the image, a title, the share type, the community and poster entries. */
data class ShareDialogConfig(
    val showSave: Boolean,
    val title: String?,
    val shareType: Int,
    val showCommunity: Boolean,
    val showPoster: Boolean,
)
