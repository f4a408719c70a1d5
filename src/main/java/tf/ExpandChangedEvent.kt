package tf

/** Posted when a wealth card is expanded or collapsed (the portfolio card tells its new state; a holdings card's change tells none). */
class ExpandChangedEvent @JvmOverloads constructor(val expanded: Boolean? = null)
