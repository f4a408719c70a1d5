package accountevent

/** Asks the login entry screen to open the one-click login page again when it next shows. */
class ReloadOneLoginEvent(@JvmField val reload: Boolean)
