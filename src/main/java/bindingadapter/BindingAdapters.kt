package bindingadapter

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.melritec.core.image.ImageLoader

/** Binding adapters the layouts' expressions call. */
object BindingAdapters {
    /** Loads the image of [url] into the view over [placeholder]; with no url, [errorRes] (if any) or the placeholder. */
    @JvmStatic
    fun loadImage(view: ImageView, url: String?, placeholder: Drawable?, errorRes: Int) {
        when {
            !url.isNullOrEmpty() -> { view.setImageDrawable(placeholder); ImageLoader.load(view, url) }
            errorRes != 0 -> view.setImageResource(errorRes)
            else -> view.setImageDrawable(placeholder)
        }
    }
}
