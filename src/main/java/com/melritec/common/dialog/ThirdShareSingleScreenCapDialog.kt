/*
 * Gives the common share panel one screenshot image. The factory sets the content and the share
 * kind, and the share listener is stored as the parent's screenCapListener.
 */
package com.melritec.common.dialog

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.melritec.common.uiLib.listener.ScreenCapListener
import share.ShareContent

/** The share panel for one screenshot: the image is given as a bitmap or a file path. */
class ThirdShareSingleScreenCapDialog : CommonShareNewDialog() {

    private var bitmap: Bitmap? = null
    private var imagePath: String? = null

    companion object {
        @JvmStatic
        fun newInstance(content: ShareContent?, shareType: Int): ThirdShareSingleScreenCapDialog =
            ThirdShareSingleScreenCapDialog().apply {
                shareContent = content
                shareKind = shareType
            }
    }

    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
    }

    fun setImagePath(path: String?) {
        imagePath = path
    }

    fun setShareListener(listener: ScreenCapListener?) {
        screenCapListener = listener
    }

    /**
     * A set bitmap wins over the path. BitmapFactory.decodeFile returns null for an unreadable or
     * missing file, which falls through to the parent's own image.
     */
    override fun image(): Bitmap? = bitmap ?: imagePath?.let { BitmapFactory.decodeFile(it) } ?: super.image()
}
