/*
 * Gives the common share panel its image from the first poster: that poster's base64 picture is
 * decoded by ImageUtils.
 */
package com.melritec.common.dialog

import android.graphics.Bitmap
import com.melritec.common.global.entity.PosterShare
import com.melritec.core.uitls.ImageUtils
import share.ShareContent

/** Shares the first of the page's posters (its picture) through the share targets. */
open class SharePosterDialog : CommonShareNewDialog() {

    protected var posters: List<PosterShare> = emptyList()

    /**
     * An empty poster list or a poster without image data yields null, so no image is offered.
     */
    override fun image(): Bitmap? = posters.firstOrNull()?.imageBase64?.let { ImageUtils.decodeBitmap(it) }

    companion object {
        @JvmStatic
        fun newInstance(content: ShareContent?, posters: List<PosterShare>?): SharePosterDialog =
            SharePosterDialog().apply {
                shareContent = content
                this.posters = posters.orEmpty()
            }
    }
}
