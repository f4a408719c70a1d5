package event;

/** Posted on the EventBus once notifications have been marked read on the server. */
public class NotificationsReadEvent {
}
