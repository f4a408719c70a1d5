package message;

/**
 * The read state of the message inbox changed: read is true once everything is read.
 */
public class MessageReadEvent {
    public final boolean read;

    public MessageReadEvent(boolean read) {
        this.read = read;
    }
}
