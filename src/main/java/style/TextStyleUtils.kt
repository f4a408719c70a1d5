package style

import android.graphics.Paint
import android.widget.TextView

/** Text weights the app's fonts lack: medium bold is drawn as a fake-bold stroke. */
object TextStyleUtils {
    @JvmStatic
    fun setMediumBold(textView: TextView?) {
        val paint = textView?.paint ?: return
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.strokeWidth = 0.8f
        textView.invalidate()
    }
}
