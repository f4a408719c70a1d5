package globalui

import org.greenrobot.eventbus.EventBus

/**
 * The measured content width of the screens that lay out columns, by screen (context key); a new
 * width is posted as a GlobalUiEvent.
 */
object ScreenWidthManager {
    /** The key of the holdings screens. */
    const val context = "wealth_holdings"
    private val widths = HashMap<Any, Int>()

    @JvmStatic
    fun getWidth(target: Any): Int = widths[target] ?: 0

    @JvmStatic
    fun setWidth(target: Any, width: Int) {
        if (width <= 0 || widths[target] == width) return
        widths[target] = width
        EventBus.getDefault().post(GlobalUiEvent(target, width))
    }
}
