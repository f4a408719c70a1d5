package com.melritec.homewidget.utils

import androidx.annotation.StringRes
import com.melritec.homewidget.R

/**
 * A setting of the home screen widget: its title and, for a fixed choice, the labels of its options
 * (the stored value is the option's position); the group is picked from the member's watchlist groups.
 */
enum class WidgetSettingType(@StringRes val titleRes: Int, val listData: List<Int>?) {
    TYPE_SETTING_THEME(R.string.widget_setting_theme, listOf(R.string.widget_setting_theme_light, R.string.widget_setting_theme_dark)),
    TYPE_SETTING_GROUP(R.string.widget_setting_group, null)
}
