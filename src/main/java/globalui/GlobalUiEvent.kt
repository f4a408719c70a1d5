package globalui

/** Posted (EventBus) when the content width of a screen (target) changes. */
class GlobalUiEvent(val target: Any?, val width: Int)
