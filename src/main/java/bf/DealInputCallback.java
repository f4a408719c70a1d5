package bf;

import com.melritec.android.mdtrade.export.entity.DealFillOriginData;
import com.melritec.common.global.entity.CapitalAccountItem;

import java.util.Map;

/**
 * What the order ticket's views tell each other: a view reports a change to the ticket (its
 * watcher), and the ticket passes it on to every view that registered as a watcher. Each view
 * overrides only the changes it follows.
 */
public interface DealInputCallback {
    /** A price was picked (from the quote, the order book or a shortcut). */
    default void onPriceSelected(String price, boolean assignPrice) {
    }

    /** The price, quantity or amount typed into an input changed. */
    default void onInputChanged() {
    }

    /** Quantity input and amount input were switched. */
    default void onInputModeChanged() {
    }

    /** Whether quantity and amount can be switched changed. */
    default void onQtyAmountCutUpdated() {
    }

    default void onDealTypeChanged(boolean isChangeByManual) {
    }

    default void onDirectionChanged(boolean isChangeByManual) {
    }

    default void onStockChanged(String counterId, String stockName, String direction) {
    }

    default void onRthChanged(String rth) {
    }

    default void onOrderTypeChanged(boolean changeByOrderType) {
    }

    /** The attached orders picked changed (0 none, 1 take-profit, 2 stop-loss, 3 both). */
    default void onAdditionTypeChanged(int additionType) {
    }

    /** The attached orders' part was shown again for the picked type. */
    default void onAdditionChanged() {
    }

    /** The ticket's data (quote, trading info, buy limit) changed. */
    default void onDealDataChanged() {
    }

    default void onRefresh(Boolean isRefresh) {
    }

    default void onCapitalAccountChanged(CapitalAccountItem account) {
    }

    default void clearDealType(String counterId, String stockName, String direction) {
    }

    /** The values the ticket opens with (price, type, quantity) are known. */
    default void onDealFillOriginData(DealFillOriginData data) {
    }

    default void onQuoteLoaded(String lastDone, String prevClose) {
    }

    /** The input's operation button (position shortcuts) was tapped. */
    default void onDealOperationClick() {
    }

    default void onShowPricePopup() {
    }

    default void hideSoftInput() {
    }

    default void trackAction(String action) {
    }

    default void trackAction(String action, Map<String, String> params) {
    }

    /** The best ask of the counter's order book changed. */
    default void onSellLevelChanged(com.melritec.common.global.entity.StockBidAskDepths item) {
    }

    /** The best bid of the counter's order book changed. */
    default void onBuyLevelChanged(com.melritec.common.global.entity.StockBidAskDepths item) {
    }

    /** The ticket's quote was loaded anew: a view shows it again from the quote. */
    default void refreshContent() {
    }
}
