package stockdetail;

/** A view of the stock detail page that shows its counter again on request and follows its tab. */
public interface StockDetailListener {
    /** Shows the counter again from what the page holds. */
    void refreshData(String counterId);

    /** The page switched to the tab (its key). */
    void onTabChanged(String tab);
}
