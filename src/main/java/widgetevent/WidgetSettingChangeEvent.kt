package widgetevent

import com.melritec.homewidget.utils.WidgetSettingType

/** Posted when a home widget setting changes to another option. */
class WidgetSettingChangeEvent(val type: WidgetSettingType)
