package com.melritec.core.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import appcontext.AppContextHolder
import java.io.File
import java.io.FileOutputStream

/**
 * Makes a picture ready to upload: one larger than maxSide pixels on its longer side is scaled
 * down and saved as a JPEG in the cache folder; a smaller one is sent as it is.
 */
class ImageProcessor private constructor(private val path: String) {

    private val maxSide = 1920

    fun build(): File {
        val source = File(path)
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > maxSide) {
            sample *= 2
        }
        if (sample == 1) {
            return source
        }
        val bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: return source
        val out = File(AppContextHolder.getContext().cacheDir, "upload_" + source.nameWithoutExtension + ".jpg")
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 85, it) }
        return out
    }

    companion object {
        fun from(path: String): ImageProcessor = ImageProcessor(path)
    }
}
