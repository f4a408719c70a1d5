package klineevent;

/** Posted when the extra query keys the shown indicators need were worked out again. */
public class ExtraQueryKeysUpdatedEvent {
}
