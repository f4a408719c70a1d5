package pageevent;

/** Posted before a web page opens a native page with closeOthers set, so other pages close. */
public class PageCloseEvent {
}
