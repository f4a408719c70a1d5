package tf

/** Posted when the member shows (blurred false) or hides the amounts of a page (its key). */
class BlurChangedEvent(val pageKey: String, val blurred: Boolean)
