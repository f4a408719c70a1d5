package events;

/** Posted when the split (activity embedding) layout of the window changes. */
public class NetworkContext {
}
