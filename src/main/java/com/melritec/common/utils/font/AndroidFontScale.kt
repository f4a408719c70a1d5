package com.melritec.common.utils.font

import android.content.res.Configuration
import android.content.res.Resources

/**
 * Keeps the app's text at the size it was designed for: resources are handed out with a font
 * scale no larger than MAX_SCALE, whatever the system setting.
 */
object AndroidFontScale {

    const val MAX_SCALE = 1.3f

    @Suppress("DEPRECATION")
    fun scaleResources(resources: Resources): Resources {
        val config: Configuration = resources.configuration
        if (config.fontScale > MAX_SCALE) {
            config.fontScale = MAX_SCALE
            resources.updateConfiguration(config, resources.displayMetrics)
        }
        return resources
    }
}
