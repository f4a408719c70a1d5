package quotedetail;

/** Told the name of the tab the stock detail page switched to. */
public interface TabSelectedListener {
    void onTabSelected(String tabName);
}
