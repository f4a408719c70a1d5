package chatguide

import com.melritec.common.manager.TenantConfigManager
import db.PreferenceKeys

/** The AI assistant's first-use guide: due while the tenant offers the assistant and the guide was not seen yet. */
object ChatGptGuideHelper {

    private const val KEY_SEEN = "chatgpt_guide_seen"

    @JvmStatic
    fun shouldShowGuide(): Boolean =
        TenantConfigManager.getInstance().isFeatureEnabled("chatgpt") &&
            !PreferenceKeys.prefs.preferences.getBoolean(KEY_SEEN, false)

    @JvmStatic
    fun markSeen() {
        PreferenceKeys.prefs.put(KEY_SEEN, true)
    }
}
