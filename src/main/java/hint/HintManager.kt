package hint

import db.PreferenceKeys

/** The one-time hints of the app: a hint that has run to its end is not shown again. */
object HintManager {

    private const val KEY_DRAWER_HINT = "hint_drawer_done"

    @JvmStatic
    fun onHintStopped() {
        PreferenceKeys.prefs.put(KEY_DRAWER_HINT, true)
    }
}
