package event;

/** Posted when a web page asks to close the whole stack of web pages (lbCloseWebView root). */
public class CloseRootEvent {
}
