/*
 * Decides from a JSON rule string whether the flag read by FastJsonLog is on for this device and
 * app build, and caches that answer. updateEnabled parses and checks the rule and stores the
 * result. isEnabled returns the stored result, but returns true while the app context holder is
 * not yet initialized.
 */
package com.melritec.core.uitls.json

import android.os.Build
import android.text.TextUtils
import appcontext.AppContextHolder
import com.google.gson.Gson
import com.melritec.core.uitls.AppUtils
import com.melritec.core.uitls.LogUtils
import java.util.Locale

object FastJsonConfig {
    private var enabled: Boolean = false

    /**
     * Each failed check returns false, and so does an empty or null string. A bound of 0 means no
     * bound: with minSdk 24 and maxSdk 0, SDK 23 fails and SDK 30 passes.
     */
    private fun checkConfig(configString: String?): Boolean {
        LogUtils.log("FastJsonConfig", "config = $configString")
        if (TextUtils.isEmpty(configString)) {
            return false
        }

        val config = Gson().fromJson(configString, FastJsonRule::class.java)
            ?: return false
        if (!config.enabled)
            return false
        val currentSdkVersion = Build.VERSION.SDK_INT
        if (config.minSdk != 0 && currentSdkVersion < config.minSdk)
            return false
        if (config.maxSdk != 0 && currentSdkVersion > config.maxSdk)
            return false
        val excludedSdks = config.excludedSdks
        if (!excludedSdks.isNullOrEmpty()) {
            if (excludedSdks.contains(currentSdkVersion)) {
                return false
            }
        }
        // The manufacturer is uppercased in the default locale, so an excluded name matches only
        // when the rule writes it in uppercase.
        val manufacturer = Build.MANUFACTURER.uppercase(Locale.getDefault())
        val excludedManufacturers = config.excludedManufacturers
        if (!excludedManufacturers.isNullOrEmpty()) {
            if (excludedManufacturers.contains(manufacturer)) {
                return false
            }
        }
        val currentVersionCode = AppUtils.getVersionCode()
        // A version code of 0 skips both version bounds.
        if (currentVersionCode != 0) {
            if (config.minVersionCode != 0 && currentVersionCode < config.minVersionCode)
                return false
            if (config.maxVersionCode != 0 && currentVersionCode > config.maxVersionCode) {
                return false
            }
        }
        return true
    }

    fun isEnabled(): Boolean {
        if (!AppContextHolder.isInitialized()) {
            return true
        }
        return enabled
    }

    fun updateEnabled(config: String?) {
        enabled = checkConfig(config)
        LogUtils.log("FastJsonConfig", "myEnable = $enabled")
    }

}
