package ha;

/** Asks the detail page's trade panels to hide (reset) their pane. */
public class HideEvent {
}
