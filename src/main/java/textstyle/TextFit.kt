package textstyle

import android.text.TextPaint

/**
 * The largest text size, from maxSize down to minSize px in 1 px steps, at which text fits in
 * maxWidth px on one line; minSize when none does.
 */
fun applySkinText(maxWidth: Int, text: String, maxSize: Int, minSize: Int): Float {
    val paint = TextPaint()
    var size = maxSize
    while (size > minSize) {
        paint.textSize = size.toFloat()
        if (paint.measureText(text) <= maxWidth) break
        size--
    }
    return size.toFloat()
}
