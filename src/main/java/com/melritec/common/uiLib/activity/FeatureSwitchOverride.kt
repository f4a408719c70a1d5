package com.melritec.common.uiLib.activity

import android.content.Context
import appcontext.AppContextHolder

/**
 * Features forced on for this install (a debug override): the keys kept in the
 * "feature_switch_override" preferences win over the tenant and app configs.
 */
class FeatureSwitchOverride {
    companion object {
        private const val PREFS = "feature_switch_override"

        fun isForcedOn(key: String?): Boolean {
            if (key.isNullOrEmpty()) return false
            return AppContextHolder.getContext()
                .getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getBoolean(key, false)
        }
    }
}
