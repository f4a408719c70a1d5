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
}
