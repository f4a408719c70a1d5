package com.melritec.homewidget.utils

import android.content.Context
import appcontext.AppContextHolder

/** The home widget's settings, kept on the device: each type's value (an option's position, or the group's name). */
object WidgetSettingHelper {

    private fun prefs() = AppContextHolder.getContext().getSharedPreferences("home_widget_setting", Context.MODE_PRIVATE)

    fun getValue(type: WidgetSettingType): String? = prefs().getString(type.name, null)

    fun setValue(type: WidgetSettingType, value: String?) {
        prefs().edit().putString(type.name, value).apply()
    }

    /** A two-option setting is on when its second option (position 1) is picked: the dark theme. */
    fun getBoolean(type: WidgetSettingType): Boolean = "1" == getValue(type)
}
