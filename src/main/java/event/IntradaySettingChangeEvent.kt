package event

/**
 * Posted on the EventBus when the day-trade settings were saved.
 */
class IntradaySettingChangeEvent
