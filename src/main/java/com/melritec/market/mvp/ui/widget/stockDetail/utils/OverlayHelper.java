/*
 * Manages the stocks overlaid on the main quote chart. loadOverlayData requests the overlay list
 * for the current counter id, and onOverlayDataLoaded replaces the kept list with copies,
 * subscribes up to two of them to live quotes and loads their minute or kline data according to
 * klineType. Live pushes arrive through onWsQuoteDetail and are forwarded to the OverlayCallback,
 * which also receives unsubscribe and overlay-updated notices. For a tapped overlay, a posted
 * OverlaySetupTask adds a highlight view, optionally with a transparent click mask. Removing a
 * stock or changing its display type clears both views and pushes the new list through
 * OverlayRefreshUtils.
 */
package com.melritec.market.mvp.ui.widget.stockDetail.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSONArray;
import com.melritec.common.global.constant.CommonConst;
import com.melritec.core.concurrent.ThreadUtils;
import com.melritec.core.uitls.LogUtils;
import com.melritec.core.uitls.StringUtils;
import com.melritec.lib.lbcharts.configure.ChartsQuoteConfig;
import com.melritec.market.R;
import com.melritec.market.mvp.manager.OverlayDataCallback;
import com.melritec.market.mvp.manager.OverlayDataManager;
import com.melritec.market.mvp.model.data.KLineDataCenter;
import com.melritec.market.mvp.ui.dialog.OverlayDisplayTypeDialog;
import com.melritec.market.mvp.ui.utils.OverlayRefreshUtils;
import com.melritec.market.mvp.ui.widget.StockDetailLbMinuteKlineHorizontalViewOpenGL;
import com.melritec.market.mvp.ui.widget.stockDetail.broker.view.StockDataManager;
import com.melritec.market.mvp.ui.widget.stockDetail.overlay.OverlayHighLightView;
import com.melritec.market.util.StockOverlayUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import appcontext.AppContextHolder;
import kotlin.Pair;

import lb.push.quote.gateway.OSLQuoteDetail;
import overlay.OverlayQuoteResult;
import quote.QuoteDetailListener;

public class OverlayHelper implements QuoteDetailListener {

    public static final String TAG = "OverlayHelper";
    /**
     * Multiplies the highlight width in OverlaySetupTask: width 20 at density 3 gives 20 * 3 * 2.9
     * = 174 px.
     */
    static final float WIDTH_RATIO = 2.9f;
    /**
     * Caps the subscribe, load and unsubscribe loops at the first two entries; a third stock in
     * the list is neither subscribed nor loaded.
     */
    public static final int MAX_OVERLAY_COUNT = 2;

    /**
     * Stays null until the first load. It is replaced by fresh copies in onOverlayDataLoaded, and
     * it is changed in place by handleTypeChange, removeOverlayStock and clearOverlayStocks.
     */
    private List<ChartsQuoteConfig.OverlayStockModel> overlayStocks = null;
    /**
     * Filled lazily from the callback by getCurrentCounterId when empty.
     */
    private String currentCounterId;
    private int klineType;
    /**
     * Passed as the count to every overlay data request below.
     */
    public int dataCount;
    private boolean land;
    private OverlayHighLightView highLightView;
    @Nullable
    private OverlayCallback callback;

    /**
     * Holds the click mask created by showClickMask; it is null whenever no mask is attached.
     */
    private View overlayView;

    public interface OverlayCallback {
        void onQuoteChanged(String symbol, int tradeStatus, String pushData, String lastDone);

        void unsubscribe(String counterId);

        void onOverlayStockUpdated(ChartsQuoteConfig.OverlayStockModel overlayStock, String counterId, int klineType);

        /**
         * Read only as a fallback when no counter id was set on the helper.
         */
        @Nullable String getCurrentCounterId();
    }

    OverlayHighLightView getHighLightView() {
        return highLightView;
    }

    void setHighLightView(OverlayHighLightView highLightView) {
        this.highLightView = highLightView;
    }

    // 供高亮视图的按钮回调删除叠加标的
    static void removeOverlayStock(OverlayHelper helper, String counterId) {
        helper.removeOverlayStock(counterId);
    }

    /**
     * Copies only counter_id, name, code and type into a new model, so changing a copy's type
     * never touches the source model.
     */
    private static ChartsQuoteConfig.OverlayStockModel copyOverlayStock(ChartsQuoteConfig.OverlayStockModel overlayStock) {
        ChartsQuoteConfig.OverlayStockModel overlayStockModel = new ChartsQuoteConfig.OverlayStockModel();
        overlayStockModel.counter_id = overlayStock.counter_id;
        overlayStockModel.name = overlayStock.name;
        overlayStockModel.code = overlayStock.code;
        overlayStockModel.type = overlayStock.type;
        return overlayStockModel;
    }

    /**
     * findOverlayStock returns the model together with its index; the stock is removed only when
     * both are present. After removal, the callback hears about the removed model, both views are
     * dropped, and the shorter list is pushed only if a current counter id is known.
     */
    private void removeOverlayStock(String counterId) {
        Pair<ChartsQuoteConfig.OverlayStockModel, Integer> overlayStockModelIntegerPair = StockOverlayUtils.findOverlayStock(overlayStocks, counterId);
        if (overlayStockModelIntegerPair != null && overlayStockModelIntegerPair.getFirst() != null && overlayStockModelIntegerPair.getSecond() != null) {
            ChartsQuoteConfig.OverlayStockModel overlayStock = overlayStockModelIntegerPair.getFirst();
            // 删除叠加标的
            StockOverlayUtils.removeOverlayStock(overlayStocks, overlayStockModelIntegerPair.getSecond());
            if (callback != null) {
                callback.onOverlayStockUpdated(overlayStock, overlayStock.counter_id, klineType);
            }

            removeHighLightView();
            removeOverlayView();

            if (!StringUtils.isEmpty(getCurrentCounterId())) {
                OverlayRefreshUtils.INSTANCE.updateOverlayStocks(overlayStocks, getCurrentCounterId(), null);
            }
        }
    }

    /**
     * Drops isFirstTime and forwards only the type, id and position.
     */
    private void onTypeChanged(int type, String counterId, boolean isFirstTime, int position) {
        handleTypeChange(type, counterId, position);
    }

    public void removeHighLightView() {
        if (highLightView != null) {
            ViewGroup parent = (ViewGroup) highLightView.getParent();
            if (parent != null) {
                parent.removeView(highLightView);
            }
            // Clearing the field lets the guard in showHighLightView allow a new highlight.
            highLightView = null;
        }
    }

    public void setCurrentCounterId(String counterId) {
        this.currentCounterId = counterId;
    }

    public void setKlineType(int klineType) {
        this.klineType = klineType;
    }

    public void setCallback(OverlayCallback callback) {
        this.callback = callback;
    }

    public void setDataCount(int dataCount) {
        this.dataCount = dataCount;
    }

    void showOverlayDisplayTypeDialog(Context context, String overlayCounterId) {
        if (TextUtils.isEmpty(overlayCounterId)) {
            LogUtils.i(TAG, "curveOverlay showOverlayDisplayTypeDialog: code is empty");
            return ;
        }
        Pair<ChartsQuoteConfig.OverlayStockModel, Integer> overlayStockModelIntegerPair = StockOverlayUtils.findOverlayStock(overlayStocks, overlayCounterId);
        // The dialog opens with the stock's current type and its index in overlayStocks, so the
        // type change below writes back to the same entry.
        if (overlayStockModelIntegerPair != null && overlayStockModelIntegerPair.getFirst() != null && overlayStockModelIntegerPair.getSecond() != null) {
            ChartsQuoteConfig.OverlayStockModel overlayStock = overlayStockModelIntegerPair.getFirst();
            int position = overlayStockModelIntegerPair.getSecond();
            OverlayDisplayTypeDialog dialog =
                    OverlayDisplayTypeDialog.newInstance(overlayStock.counter_id,
                            overlayStock.type,
                            true,
                            position,
                            land);
            dialog.setOnTypeChangeListener((type, counterId, isFirstDialogFragment, overlayStockIndex) -> {
                onTypeChanged(type, counterId, isFirstDialogFragment, overlayStockIndex);
            });
            // When the current activity is not a FragmentActivity, the dialog is built but never
            // shown, and nothing is logged.
            if (AppContextHolder.getCurrentActivity() instanceof FragmentActivity) {
                FragmentManager fragmentManager = ((FragmentActivity) AppContextHolder.getCurrentActivity()).getSupportFragmentManager();
                if (fragmentManager != null) {
                    dialog.show(fragmentManager, OverlayDisplayTypeDialog.class.getSimpleName());
                }
            }
        } else {
            LogUtils.warn(TAG, "curveOverlay showOverlayDisplayTypeDialog: stock not found for code: " + overlayCounterId);
        }
    }

    /**
     * Registers this helper as the quote listener for each of the first two stocks that have a
     * counter id, skipping null entries.
     */
    public void subscribeOverlayDetails() {
        if (overlayStocks == null || overlayStocks.isEmpty()) return;
        int size = Math.min(overlayStocks.size(), MAX_OVERLAY_COUNT);
        for (int i = 0 ; i < size ; i++) {
            ChartsQuoteConfig.OverlayStockModel stock = overlayStocks.get(i);
            if (stock == null || stock.counter_id == null) continue;
            LogUtils.trace(TAG, "zksub subOverlayStockDetail stock.counter_id is " + stock.counter_id);
            StockDataManager.subscribe(stock.counter_id, this);
        }
    }

    public void unsubscribeOverlayDetails() {
        // Makes a single clearAll call rather than removing the overlay ids one by one.
        StockDataManager.clearAll();
    }

    public void setLand(boolean land) {
        this.land = land;
    }


    /**
     * Adds a transparent view over the chart area below the overlay rectangle. With top 10, height
     * 20 and density 3, the offset is 90 px; on a 600 px chart the mask is 510 px tall and starts
     * 90 px below the chart's top.
     */
    public void showClickMask(Context context, FrameLayout layoutKLineChart, JSONArray overlayRect) {
        // Only one mask is kept, so any earlier mask is detached before a new one is made.
        if (overlayView != null) {
            removeOverlayView();
        }
        overlayView = new View(context);
        overlayView.setBackgroundColor(context.getResources().getColor(R.color.transparent));

        ViewGroup parent = (ViewGroup) layoutKLineChart.getParent();
        if (parent != null) {
            float screenDensity = context.getResources().getDisplayMetrics().density;
            // The indices follow OverlaySetupTask: 1 is the top and 3 is the height, both scaled
            // by screen density.
            int top = overlayRect.getIntValue(1);
            int height = overlayRect.getIntValue(3);
            float topPx = top * screenDensity;
            float heightPx  = height * screenDensity;
            float maskOffset = heightPx + topPx;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(layoutKLineChart.getWidth(), (int) (layoutKLineChart.getHeight() - maskOffset));
            parent.addView(overlayView, params);
            overlayView.setX(layoutKLineChart.getLeft());
            overlayView.setY(layoutKLineChart.getTop() + maskOffset);
            if (overlayView != null) {
                overlayView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // One tap on the mask dismisses both the mask and the highlight.
                        removeOverlayView();
                        removeHighLightView();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }
    }

    public void showHighLightView(JSONArray overlayRect, String counterId, String  overlayStockCode, FrameLayout layoutKLineChart, Context context) {
        // The guard only sees a highlight that an earlier task has already stored, because the
        // field is set when the posted task runs, not here.
        if (highLightView != null) return;
        ThreadUtils.post(new OverlaySetupTask(this, counterId, overlayRect, layoutKLineChart, context, overlayStockCode));
    }

    public void clearOverlayStocks() {
        if (overlayStocks != null) {
            overlayStocks.clear();
        }
    }

    /**
     * Returns null for null input; otherwise each element becomes a new model through
     * copyOverlayStock.
     */
    public List<ChartsQuoteConfig.OverlayStockModel> copyOverlayStocks(List<ChartsQuoteConfig.OverlayStockModel> overlayStockList) {
        if (overlayStockList == null) return null;
        List<ChartsQuoteConfig.OverlayStockModel> result = new ArrayList<>();
        for (ChartsQuoteConfig.OverlayStockModel overlayStockModel : overlayStockList) {
            result.add(copyOverlayStock(overlayStockModel));
        }
        return result;
    }

    /**
     * Caches whatever the callback returns; an empty result is asked for again on the next call.
     */
    public @Nullable String getCurrentCounterId() {
        if (StringUtils.isEmpty(currentCounterId)) {
            if (callback != null) {
                currentCounterId = callback.getCurrentCounterId();
            }
        }
        return currentCounterId;
    }

    @Override
    public void onWsQuoteDetail(OSLQuoteDetail.QuoteDetail quoteDetail) {
        if (callback != null) {
            // Forwards the pushed counter id, trade status, last done price and the push data
            // string built by IndicatorUtils.
            callback.onQuoteChanged(quoteDetail.getCounterId(), quoteDetail.getTradeStatus(), IndicatorUtils.buildQuotePushData(quoteDetail), quoteDetail.getLastDone());
        }
    }

    public void loadFiveDayMinute() {
        if (overlayStocks == null || overlayStocks.isEmpty()) return;
        int size = Math.min(overlayStocks.size(), MAX_OVERLAY_COUNT);
        for (int i = 0 ; i < size ; i++) {
            ChartsQuoteConfig.OverlayStockModel stock = overlayStocks.get(i);
            if (stock == null || stock.counter_id == null) continue;
            // Requests five-day minute data for each of the first two stocks, using dataCount and
            // the orientation flag.
            KLineDataCenter.getInstance().getSourceFiveDayMinute(stock.counter_id, dataCount, land);
        }
    }

    public void loadOverlayKline() {
        if (overlayStocks == null || overlayStocks.isEmpty()) return;
        int size = Math.min(overlayStocks.size(), MAX_OVERLAY_COUNT);
        for (int i = 0 ; i < size ; i++) {
            ChartsQuoteConfig.OverlayStockModel stock = overlayStocks.get(i);
            if (stock == null || stock.counter_id == null) continue;
            KLineDataCenter.getInstance().getOverlaySourceKline(stock.counter_id, klineType, dataCount, land);
        }
    }

    public void loadLeftMoreKline() {
        if (overlayStocks == null || overlayStocks.isEmpty()) return;
        int size = Math.min(overlayStocks.size(), MAX_OVERLAY_COUNT);
        for (int i = 0 ; i < size ; i++) {
            ChartsQuoteConfig.OverlayStockModel stock = overlayStocks.get(i);
            if (stock == null || stock.counter_id == null) continue;
            // Unlike the other loads, this one also passes the stock's display type.
            KLineDataCenter.getInstance().getLeftMoreSourceOverlayKline(klineType, stock.counter_id, dataCount, stock.type, land);
        }
    }

    // 取消叠加标的订阅
    public void unsubscribeCounters() {
        if (overlayStocks == null || overlayStocks.isEmpty()) return;
        int size = Math.min(overlayStocks.size(), MAX_OVERLAY_COUNT);
        for (int i = 0 ; i < size ; i++) {
            ChartsQuoteConfig.OverlayStockModel stock = overlayStocks.get(i);
            if (stock == null || stock.counter_id == null) continue;
            String counterId = stock.counter_id;
            if (callback != null) {
                callback.unsubscribe(counterId);
            }
        }
    }

    public int getKlineType() {
        return klineType;
    }

    public @Nullable List<ChartsQuoteConfig.OverlayStockModel> getOverlayStocks() {
        return overlayStocks;
    }

    public int getDataCount() {
        return dataCount;
    }

    // 修改样式，动态修改叠加标的
    void handleTypeChange(int type, String counterId, int overlayStockIndex) {
        LogUtils.trace(TAG, "handleKlineOverlayTypeChange mIsLand " + land + " overlayStockIndex is " + overlayStockIndex + " type is " + type);
        // A null list or an index outside 0 to size - 1 leaves everything unchanged.
        if (overlayStocks == null || overlayStockIndex < 0 || overlayStockIndex >= overlayStocks.size()) return;
        boolean update = false;
        // With stored type 1 and chosen type 2, update becomes true. Whether or not the type
        // changed, the views are removed and non-intraday klines are reloaded.
        if (overlayStocks.get(overlayStockIndex).type != type) {
            update = true;
        }
        overlayStocks.get(overlayStockIndex).type = type;
        removeOverlayView();
        removeHighLightView();
        if (!CommonConst.PeriodUtils.isIntraday(klineType)) {
            // 刷新叠加标的
            KLineDataCenter.getInstance().getOverlaySourceKline(counterId, klineType, dataCount, land);
        }
        // The list is pushed to OverlayRefreshUtils only when the type actually changed.
        if (update) {
            if (!StringUtils.isEmpty(getCurrentCounterId())) {
                OverlayRefreshUtils.INSTANCE.updateOverlayStocks(overlayStocks, getCurrentCounterId(), null);
            }
        }
    }

    void onOverlayDataLoaded(@Nullable OverlayQuoteResult result) {
        List<ChartsQuoteConfig.OverlayStockModel> newOverlayStocks;
        // A null result, stock list or quote list counts as having no overlays, the same as a
        // failed request.
        if (result != null && result.getStockList() != null && result.getQuoteList() != null ) {
            newOverlayStocks = IndicatorUtils.toOverlayStockList(result);
        } else {
            newOverlayStocks = null;
        }
        // When the old list was non-empty and differs from the new one, subscriptions are cleared
        // and the callback hears about every old stock, not just the first two.
        if (!OverlayRefreshUtils.INSTANCE.isSame(newOverlayStocks, overlayStocks)
                && overlayStocks != null && overlayStocks.size() > 0) {
            // 清除掉之前所有的订阅
            StockDataManager.clearAll();
            for (int i = 0; i < overlayStocks.size(); i++) {
                ChartsQuoteConfig.OverlayStockModel overlayStock = overlayStocks.get(i);
                if (callback != null) {
                    callback.onOverlayStockUpdated(overlayStock, overlayStock.counter_id, klineType);
                }
            }
        }

        // Stored as copies; a null new list leaves the field null.
        overlayStocks = copyOverlayStocks(newOverlayStocks);
        if (overlayStocks != null && overlayStocks.size() > 0) {
            subscribeOverlayDetails();
            // klineType 0 unsubscribes the overlay counters, the five-day type loads minute data,
            // and any other type loads klines.
            if (klineType == 0) {
                unsubscribeCounters();
            } else if (StockDetailLbMinuteKlineHorizontalViewOpenGL.FIVE_DAY_TYPE == klineType) {
                loadFiveDayMinute();
            } else {
                loadOverlayKline();
            }
            subscribeOverlayDetails();
        }
    }

    public void loadOverlayData() {
        // No request is made until a current counter id is known, either set directly or supplied
        // by the callback.
        if (StringUtils.isEmpty(getCurrentCounterId())) return;
        OverlayDataManager.getInstance().requestOverlayStocks(getCurrentCounterId(), new OverlayDataCallback() {
            @Override
            public void onSuccess(OverlayQuoteResult result) {
                onOverlayDataLoaded(result);
            }

            @Override
            public void onFailure(Throwable t) {
                // A failed request goes through the same path as an empty result, so the overlays
                // are cleared.
                onOverlayDataLoaded(null);
            }
        });
    }

    public void removeOverlayView() {
        if (overlayView != null) {
            ViewGroup parent = (ViewGroup) overlayView.getParent();
            if (parent != null) {
                parent.removeView(overlayView);
            }
            overlayView = null;
        }
    }

}
