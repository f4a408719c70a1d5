package oa;

/** The app was opened by the configured out link. */
public class OutLinkEvent {
}
