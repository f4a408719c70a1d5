package bf;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.melritec.android.mdtrade.export.entity.BaseQuoteDetail;
import com.melritec.android.mdtrade.export.entity.DealInfoBean;
import com.melritec.android.mdtrade.export.entity.OrderStockInfo;
import com.melritec.android.mdtrade.export.viewmodel.StockDealViewModel;
import com.melritec.common.uiLib.keyboard.KeyboardController;

import java.util.Map;

/**
 * The order ticket as its views see it (the ticket fragments implement it): the order being
 * written, its view model and quote, the page's keyboard, the watchers of the ticket's changes,
 * and the values the attached and conditional parts add to an order.
 */
public interface DealStockInterface {
    boolean isFragmentAdded();

    FragmentActivity getHostActivity();

    LifecycleOwner getLifecycleOwner();

    FragmentManager getChildFm();

    boolean isViewModelReady();

    StockDealViewModel getDealViewModel();

    /** The order being written now. */
    DealInfoBean getDealInfoBean();

    /** The order the ticket was opened with (to modify), or null for a new order. */
    DealInfoBean getDealInfo();

    boolean hasDealInfo();

    boolean isEditMode();

    boolean isNewOrder();

    boolean isAdditionOrder();

    String getCounterId();

    String getStockName();

    BaseQuoteDetail getQuoteDetail();

    OrderStockInfo getOrderStockInfo();

    KeyboardController getKeyboardController();

    void addWatcher(DealInputCallback callback);

    void removeWatcher(DealInputCallback callback);

    boolean isDealModelReady();

    boolean isReadOnlyMode();

    boolean isFullScreenDeal();

    boolean isTradeDisabled();

    boolean isSubmitting();

    boolean shouldRefreshOnResume();

    int getPageType();

    String getDealTitle();

    String getInputTip();

    String getPositionNameOverride();

    String getForceOnlyRth();

    String getActivateRth();

    String getActivateOrderType();

    String getProfitTakerSubmitPrice();

    String getStopLossSubmitPrice();

    String getTailingAmount();

    String getTailingPercent();

    void onCounterSwitched(String counterId);

    void onKeyboardRefresh();

    void onPreviewClick();

    void reportOrderSetting(String orderName, Map<String, String> data);

    void reportPosition(String position);

    /** Attached take-profit/stop-loss type of the order (0 none, 1 profit, 2 loss, 3 both). */
    default int getAdditionType() {
        return 0;
    }

    default String getAdditionalProfit() {
        return null;
    }

    default String getAdditionalLoss() {
        return null;
    }

    default String getLimitOffset() {
        return null;
    }

    /** The ticket leaves out the average cost of the position held (its totals show none). */
    default boolean isAvgCostHidden() {
        return false;
    }

    default boolean isAdditionalEditEmpty() {
        return false;
    }

    default boolean isConditionEmpty() {
        return false;
    }

    /** The order type can't be changed: an order being modified keeps its type. */
    default boolean isDealTypeLocked() {
        return isEditMode();
    }

    /** The order types offered are fixed (no side of a type is marked as picked). */
    default boolean isOrderTypeLocked() {
        return isDealTypeLocked();
    }

    /** The quantity can't be typed (a read-only ticket). */
    default boolean isDealInputLocked() {
        return isReadOnlyMode();
    }

    /** Switching to an amount is not offered: an order being modified keeps its quantity. */
    default boolean isAmountCutBlocked() {
        return isEditMode();
    }

    /** The quantity input's note for an option: what one contract is. */
    default boolean isOptionTipShown() {
        DealInfoBean info = getDealInfoBean();
        return info != null && com.melritec.common.quoteCenter.QuoteCenterUtils.isOption(info.counterId) && info.optionUnitNum > 1;
    }

    default String getOptionTipText() {
        DealInfoBean info = getDealInfoBean();
        return info == null ? null : appcontext.AppContextHolder.getContext().getString(com.melritec.trade.R.string.trade3_option_unit_tip, info.optionUnitNum);
    }

    default boolean isOptionTipHidden() {
        return false;
    }

    /** The quantity field's hint: the quantity the cash buys, for a buy once it is known. */
    default String getQuantityHint() {
        StockDealViewModel model = getDealViewModel();
        DealInfoBean info = getDealInfoBean();
        if (model == null || info == null || info.orderAction != 1 || model.getCashCanBuyCount().getValue() == null) {
            return null;
        }
        return appcontext.AppContextHolder.getContext().getString(com.melritec.trade.R.string.trade3_can_buy,
                model.getCashCanBuyCount().getValue().stripTrailingZeros().toPlainString());
    }

    /** A buy beyond the buy limit is pointed out (not while an order is modified). */
    default boolean isShowBuyLimitTip() {
        return !isEditMode();
    }

    /** Only the order's own price can be picked (a ticket at a fixed price). */
    default boolean isFixedPriceOnly() {
        return false;
    }

    /** The price input shows no tips (a read-only ticket). */
    default boolean isPriceTipDisabled() {
        return isReadOnlyMode();
    }

    /** The ticket switched to another market or trade mode just now (its first check waits for the new limits). */
    default boolean isMarketSwitched() {
        return false;
    }

    default boolean isTradeModeSwitched() {
        return false;
    }

    /** How the ticket of its counter shows quantities and what it allows. */
    default DealConfig getDealConfig() {
        return new DealConfig(getCounterId());
    }

    /** A part of the ticket introduces itself, so the ticket can reach it (by default it keeps none). */
    default void registerDealView(android.view.View dealView) {
    }

    /** How the legs of the ticket's order count their quantities. */
    default LegCounterInfo getLegCounterInfo() {
        return null;
    }

    /** The order book of the ticket's counter was pushed. */
    default void onDepthUpdated(lb.quote.gateway.QuoteDepthOuterClass.QuoteDepth depth) {
    }

    /** Whether the ticket takes orders now (its deal part is shown). */
    default boolean isDealModeActive() {
        return true;
    }

    /** Whether the order is an option strategy (several legs traded as one). */
    default boolean isOptionStrategy() {
        return getDealViewModel() != null && getDealViewModel().getSelectedLeg() != null;
    }

    /** The ticket picks opening or closing a position instead of a side (no ticket of the build does). */
    default boolean isDirectionMode() {
        return false;
    }

    /** The order is a strategy of several legs. */
    default boolean isMultiLeg() {
        return isOptionStrategy();
    }

    /** The option chart offers the margin an order takes (options only). */
    default boolean shouldShowMarginTip() {
        return com.melritec.common.quoteCenter.QuoteCenterUtils.isOption(getCounterId());
    }
}
