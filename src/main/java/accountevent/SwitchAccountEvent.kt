package accountevent

/** Posted on EventBus when the member switches to another trading account. */
class SwitchAccountEvent
