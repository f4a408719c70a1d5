package wealthevent

/** Posted on the EventBus when the member switches how holding costs are counted (the wealth pages' cost type). */
class CostTypeSwitchEvent
