package com.melritec.common.dialog

import android.graphics.Bitmap
import share.ShareContent

/**
 * Shares a picture (given, or loaded from its address by the share target) with the content's
 * link; the brand line, the kind of share, the module it comes from and the QR code go with it.
 */
class ImageShareDialog(
    private val bitmap: Bitmap?,
    val imageUrl: String?,
    content: ShareContent?,
    showBottomBrand: Boolean,
    kind: Int,
    val secondModelType: String?,
    val qrCode: String?
) : CommonShareNewDialog() {

    init {
        shareContent = content?.apply {
            this.showBottomBrand = showBottomBrand
            if (bitmap == null && !imageUrl.isNullOrEmpty()) {
                drawableResUrl = imageUrl
            }
        }
        shareKind = kind
    }

    override fun image(): Bitmap? = bitmap ?: super.image()
}
