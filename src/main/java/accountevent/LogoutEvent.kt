package accountevent

/** Posted on EventBus when the member logs out (kickedOut: the session was ended by the server). */
class LogoutEvent(val kickedOut: Boolean)
