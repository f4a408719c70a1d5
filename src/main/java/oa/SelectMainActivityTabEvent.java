package oa;

/** Asks the main screen to come to the top with the tab of tabKey selected. */
public class SelectMainActivityTabEvent {
    public final String tabKey;

    public SelectMainActivityTabEvent(String tabKey) {
        this.tabKey = tabKey;
    }
}
