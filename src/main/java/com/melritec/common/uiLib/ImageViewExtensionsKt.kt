/*
 * Sets an ImageView matrix that scales the drawable to cover the padded view. The crop is split
 * evenly left and right, but taken entirely from the bottom (FIT_TOP) or the top (FIT_BOTTOM). It
 * reads measured sizes, so it needs a measured view, and it returns null when there is no
 * drawable.
 */
package com.melritec.common.uiLib

import android.graphics.Matrix
import android.graphics.RectF
import android.widget.ImageView

// Scales the drawable to fill the view, anchoring it to the top or bottom edge
fun ImageView.alignImageMatrix(fitMode: ExImageView.FitMode) = drawable?.let {
  val matrix = imageMatrix
  val paddingWidth = (paddingLeft + paddingRight).toFloat()
  val paddingHeight = (paddingTop + paddingBottom).toFloat()
  val width = measuredWidth - paddingWidth
  val height = measuredHeight - paddingHeight

  val imageHeight = it.intrinsicHeight.toFloat()
  val imageWidth = it.intrinsicWidth.toFloat()

  // Cross-multiplying picks the larger scale so the image covers both sides. Example: a 100x200
  // image in a 300x300 view gives 30000 < 60000, so scale = 3. Then khs = (200 - 100) / 2 = 50,
  // and FIT_TOP uses the source rect (0, 0, 100, 100).
  val scale = if (it.intrinsicWidth * height > it.intrinsicHeight * width) {
    height / imageHeight
  } else {
    width / imageWidth
  }

  val kws = (imageWidth - width / scale) / 2f
  val khs = (imageHeight - height / scale) / 2f

  val src = when (fitMode) {
      ExImageView.FitMode.FIT_BOTTOM -> RectF(kws, 2 * khs, imageWidth - kws, imageHeight)
      ExImageView.FitMode.FIT_TOP -> RectF(kws, 0f, imageWidth - kws, imageHeight - 2 * khs)
  }

  val dst = RectF(0f, 0f, width, height)
  matrix.setRectToRect(src, dst, Matrix.ScaleToFit.FILL)
  imageMatrix = matrix
}
