/*
 * Shows a landscape stock chart on a surface view obtained from ChartManager, framed by trade
 * ticker, statistics, order-book and deal-point panels. Data arrives in two ways: KLineDataCenter
 * watcher callbacks (minute, five-day, K-line, overlay, CYQ, order-point and drawing-shape data)
 * and quote pushes. Each path fills a ConfigHolder, hands it to ChartManager.updateConfig, and
 * lets the holder's callback build and render the charts. Chart data is only applied once
 * onRenderInited has set renderInited, and isUpdatingAllConfig stops push updates from rebuilding
 * while a full update is pending. EventBus events switch the period, indicators and drawing tools,
 * and chart highlights open the info popup and company-action view.
 */
package com.melritec.market.mvp.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import bridge.JsBridgeEvent;

import butterknife.BindView;
import butterknife.ButterKnife;

import chartcallback.ChartEventListener;
import chartcallback.ChartStateListener;
import chartcallback.StockDetailCallback;

import chartupdate.ConfigUpdateCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.apm.insight.log.VLog;
import com.ll.chart.drawing.entity.KlineMilestone;
import com.ll.chart.drawing.entity.KlineMilestoneWithTimestamp;
import com.ll.chart.drawing.util.DrawingBitmapUtils;
import com.ll.chart.enumeration.UpDownColorType;
import com.melritec.android.mdmarket.export.util.ChartViewIdUtils;
import com.melritec.common.base.FBaseActivity;
import com.melritec.common.global.constant.CommonConst;
import com.melritec.common.global.entity.CapitalAccountItem;
import com.melritec.common.global.entity.OrderPoints;
import com.melritec.common.global.entity.OrderPointsOpenGL;
import com.melritec.common.global.entity.StockDetail;
import com.melritec.common.global.entity.StockHold;
import com.melritec.common.manager.TenantConfigManager;
import com.melritec.common.mvvm.ModelManager;
import com.melritec.common.quoteCenter.QuoteCenterUtils;
import com.melritec.common.quoteCenter.QuoteDataCenter;
import com.melritec.common.quoteCenter.entity.WarrantDetail;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;
import com.melritec.common.router.service.TradeService;
import com.melritec.common.router.service.WealthService;
import com.melritec.common.tracker.LbTrackerManager;
import com.melritec.common.utils.ContextUtils;
import com.melritec.common.utils.DrawableUtils;
import com.melritec.common.utils.ClickUtils;
import com.melritec.common.viewmodel.ShareViewModel;
import com.melritec.common.webview.LBJsApi;
import com.melritec.common.ws.base.IWSStatusChangedCallBack;
import com.melritec.core.concurrent.ThreadUtils;
import com.melritec.core.uitls.AppUtils;
import com.melritec.core.uitls.DecimalMath;
import com.melritec.core.uitls.DensityUtils;
import com.melritec.core.uitls.JsonUtils;
import com.melritec.core.uitls.LogUtils;
import com.melritec.core.uitls.NumberFormatUtils;
import com.melritec.core.uitls.NumberUtils;
import com.melritec.core.uitls.StringUtils;
import com.melritec.lib.lbcharts.ChartManager;
import com.melritec.lib.lbcharts.configure.ChartsQuoteConfig;
import com.melritec.lib.lbcharts.configure.ChartsUIConfig;
import com.melritec.lib.lbcharts.configure.ConfigHolder;
import com.melritec.lib.lbcharts.model.DrawConfigInfo;
import com.melritec.lib.lbcharts.model.HighLightInfo;
import com.melritec.lib.lbcharts.model.Record;
import com.melritec.lib.xgchart.XGSurfaceView;
import com.melritec.lib.xgchart.render.XGRenderCallback;
import com.melritec.market.R;
import com.melritec.market.config.AppConfig2;
import com.melritec.market.config.FeatureConfig;
import com.melritec.market.config.IndicatorConfigManager;
import com.melritec.market.config.MarketConfigManager;
import com.melritec.market.config.MarketConfigManager2;
import com.melritec.market.mvp.model.data.IKlineDataWatcher;
import com.melritec.market.mvp.model.data.KLineCacheCenter;
import com.melritec.market.mvp.model.data.KLineDataCenter;
import com.melritec.market.mvp.ui.activity.deal.DealPointOrderListActivity;
import com.melritec.market.mvp.ui.fragment.TransactionStatisticsView;
import com.melritec.market.mvp.ui.fragment.TransactionTickerView;
import com.melritec.market.mvp.ui.widget.chart.ChartRangeHelper;
import com.melritec.market.mvp.ui.widget.setting.StockSettingUtils;
import com.melritec.market.mvp.ui.widget.stockDetail.ContinueDrawEvent;
import com.melritec.market.mvp.ui.widget.stockDetail.CyqOpenEvent;
import com.melritec.market.mvp.ui.widget.stockDetail.DeleteDrawShapeEvent;
import com.melritec.market.mvp.ui.widget.stockDetail.ShowHideDrawDataEvent;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailIndicatorDialog;
import com.melritec.market.mvp.ui.widget.stockDetail.base.BaseStockDetailConstraintView;
import com.melritec.market.mvp.ui.widget.stockDetail.base.StockDetailHelper;
import com.melritec.market.mvp.ui.widget.stockDetail.draw.DrawOperationCallback;
import com.melritec.market.mvp.ui.widget.stockDetail.draw.DrawShapeFactory;
import com.melritec.market.mvp.ui.widget.stockDetail.draw.DrawShapeType;
import com.melritec.market.mvp.ui.widget.stockDetail.draw.StockDetailDrawOperationBar;
import com.melritec.market.mvp.ui.widget.stockDetail.orderbook.horizontal.DealOrderBookHorizontalView;
import com.melritec.market.mvp.ui.widget.stockDetail.orderbook.horizontal.OptionDetailOrderBookHorView;
import com.melritec.market.mvp.ui.widget.stockDetail.orderbook.horizontal.StockDetailOrderBookHorizontalView;
import com.melritec.market.mvp.ui.widget.stockDetail.popwindow.StockInfoPopupWindow;
import com.melritec.market.mvp.ui.widget.stockDetail.utils.DrawShapeUtils;
import com.melritec.market.mvp.ui.widget.stockDetail.utils.IndicatorUtils;
import com.melritec.market.mvp.ui.widget.stockDetail.utils.OverlayHelper;
import com.melritec.market.mvp.ui.widget.stockDetail.utils.StockTimesChartUtils;
import com.melritec.market.mvp.ui.widget.stockDetail.view.CompanyActionView;
import com.melritec.market.mvvm.entity.KlineMilestoneInfo;
import com.melritec.market.mvvm.entity.StockIndexData;
import com.melritec.market.mvvm.viewmodel.TransactionViewModel;
import com.melritec.market.util.StockOverlayUtils;
import com.melritec.market.util.TradeSessionUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import drawtool.SelectDrawTypeEvent;

import event.ItemWidthEvent;
import fe.UserBehaviorEvent;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import klinecallback.KlineDataListener;

import lb.push.quote.gateway.OSLQuoteDetail;
import lb.push.quote.gateway.QuoteOptionPriceOuterClass;
import lb.quote.gateway.MarketClearOuterClass;
import lb.quote.gateway.OptionDetailResponseOuterClass;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import authevent.AuthSuccessEvent;

/**
 * The view implements all of these watcher, listener and callback interfaces itself. The
 * constructor, initSurfaceView, onBind and refreshCounterState register this same instance with
 * each source. onUnbind and onDetachedFromWindow remove some of those registrations again, so a
 * maintainer adding a new listener should pair it the same way.
 */
public class StockDetailLbMinuteKlineHorizontalViewOpenGL extends BaseStockDetailConstraintView implements IKlineDataWatcher, KlineDataListener, IWSStatusChangedCallBack, DrawOperationCallback, StockDetailCallback, ChartEventListener, XGRenderCallback, ChartStateListener, TradeService.TradeTokenInvalidWatcher {
    public static final int VIEW_LIMIT = 500;
    /**
     * This is the klineType value for the five-day minute chart. refreshChartForType,
     * getTopChartHeight and onMarketClear treat 0 as the intraday minute chart, this value as five
     * days, and any other value as a K-line period.
     */
    public static final int FIVE_DAY_TYPE = 50;
    private static final String TAG = StockDetailLbMinuteKlineHorizontalViewOpenGL.class.getSimpleName();
    /**
     * ButterKnife.bind in the constructor fills these annotated fields, and it only runs after the
     * layout has been inflated into this view. The fields are therefore null during super(context,
     * attrs) and until that bind call.
     */
    @BindView(R.id.line_minute_set)
    KlineMinuteSetAndTechIndicatorView lineMinuteSet;
    @BindView(R.id.mask_view)
    View maskView;
    @BindView(R.id.transaction_statistics_view)
    TransactionStatisticsView transStatisticsView;
    @BindView(R.id.lv_deal_order_book)
    StockDetailOrderBookHorizontalView dealOrderBook;
    @BindView(R.id.lv_order_book)
    OptionDetailOrderBookHorView orderBookHorView;
    @BindView(R.id.deal_point_detail_view)
    DealPointDetailView dealPointDetailView;
    @BindView(R.id.lv_transaction)
    TransactionTickerView transTickerView;
    @BindView(R.id.ll_chart_container)
    FrameLayout llChartContainer;
    @BindView(R.id.kline_type_selector)
    KlineTypeSelector mKlineTypeSelector;
    @BindView(R.id.loading_progress)
    ProgressBar loadingProgress;
    @BindView(R.id.draw_operation_bar_vs)
    ViewStub vsOperationBar;
    @BindView(R.id.time_last_done_shrink_view)
    TimeLastDoneShrinkView timeLastDoneShrinkView;
    /**
     * The controller holds the overlay-stock state for this chart: the current counter, the period
     * and the data count. It reports overlay quotes and loaded overlay data back through the
     * callback that the constructor installs.
     */
    @NonNull
    private OverlayHelper chartController = new OverlayHelper();
    /**
     * This is the current period. It selects which source data is requested, which layout heights
     * apply, and which data callbacks are accepted. onSourceMinuteInit, onSourceFiveDayInit and
     * onSourceKlineInit all drop data whose period does not match it.
     */
    private int klineType;
    private int chartDays;
    /**
     * This flag becomes true in onRenderInited and is not cleared anywhere in this class. Most
     * data paths drop their update, or retry once after a delay, while it is still false, because
     * the chart has not been configured yet.
     */
    private boolean renderInited;
    /**
     * This holds the last non-empty trade-session cache key from TradeSessionUtils. Empty keys
     * never overwrite it.
     */
    private String cachedKey;
    private final Context context;
    /**
     * This id links the view to its chart instance inside ChartManager. It is derived from the
     * subscriber tag in initSurfaceView and passed to every ChartManager call in this class.
     */
    private int chartViewId;
    private final TransactionViewModel transactionViewModel;
    private final ShareViewModel shareViewModel;
    private String counterId;
    /**
     * This is the latest trade status seen from refreshCounterState, websocket updates or a market
     * clear. onUserBehaviorEvent forwards it to the indicator strip.
     */
    private int tradeStatus;
    private final AccountService accountService;
    private final TradeService tradeService;

    /**
     * This flag gates showLoadingIndicator. It starts true and nothing in this class changes it,
     * so load-more requests show the progress bar.
     */
    private boolean showLoading = true;
    /**
     * Each key has the form counterId_klineType and marks a chart whose scroll has already been
     * moved to the latest data. resetScrollPosition skips such keys unless forced. The map is
     * cleared on a period switch and on exit from full screen.
     */
    private Map<String , Boolean> restoredKeys = new HashMap<>();

    /**
     * This is true while a full config update is in flight. updateQuoteDetailUi and
     * refreshChartIfIdle skip their rebuild while it is set, and the update callbacks reset it to
     * false. A period switch also holds it true for one second.
     */
    private boolean isUpdatingAllConfig = false;
    private CompanyActionView companyActionView;

    /**
     * This is the height in pixels of one auxiliary indicator chart. The height helpers multiply
     * it by the number of sub-indicator keys.
     */
    private final float auxiliaryChartHeight;
    /**
     * After the next K-line refresh, onKlineRefresh uses these two flags to choose between
     * scrolling to the newest data (reset) and scrolling back to savedScrollDistance (restore).
     * Restore wins if both are set. The constructor starts in reset mode, and pauseChart chooses
     * for the next resume.
     */
    private boolean needResetKlinePos = false;
    private boolean needRestoreKlinePos = false;
    private float savedScrollDistance = 0;
    /**
     * This is the last K-line payload that passed IndicatorUtils.isValidKlineData. onKlineRefresh
     * only moves the scroll when it holds valid data. pauseChart and a period switch empty it.
     */
    private String lastSourceData = "";
    /**
     * This is set when left-side load-more data is applied. pauseChart then forces a reset to the
     * latest data instead of restoring a scroll distance taken mid-load. A period switch clears
     * it.
     */
    private boolean isLoadingKlineMore = false;
    /**
     * This is true between resumeChart and pauseChart. The indicator_title and indicator_value
     * bridge actions are ignored while it is false.
     */
    private boolean isResumed = false;
    private StockInfoPopupWindow stockInfoPopupWindow;

    /**
     * This bar is inflated lazily from vsOperationBar by the first drawing event, so it stays null
     * until then. Most uses in this class check for null before touching it.
     */
    StockDetailDrawOperationBar drawOperationBar;
    /**
     * These sizes are in pixels. viewWidth comes from onSurfaceChanged. viewHeight is set there
     * and also recomputed by updateOverlayChartHeight and updateKlineChartLayout. sideWidth is the
     * 128 dp strip kept on the right while the CYQ panel is visible.
     */
    private float viewWidth;
    private float viewHeight;
    private float sideWidth;
    private float itemWidth;

    /**
     * This toast view is inflated once into the activity's decor view and then only shown or
     * hidden. The two text views inside it show the shape being drawn and the current step.
     */
    private View drawToastView;
    private TextView toastTitleView;
    private TextView toastStepView;

    private XGSurfaceView surfaceView;

    /**
     * This flag makes onMarketClear act once per clear. resetMarketClearedRunnable sets it back to
     * false 15 minutes later, and onRelease cancels that pending reset.
     */
    boolean marketCleared = false;

    Runnable resetMarketClearedRunnable = new Runnable() {
        @Override
        public void run() {
            marketCleared = false;
        }
    };

    /**
     * This runnable closes the info popup and detaches the company-action view. It is posted when
     * a highlight ends, the indicators change, or the user settings change. onHighlight removes
     * any pending run, so a new highlight keeps its view.
     */
    Runnable removeCompanyViewRunnable = new Runnable() {
        @Override
        public void run() {
            dismissPopupIfShowing();
            if (companyActionView != null && companyActionView.getParent() != null) {
                llChartContainer.removeView(companyActionView);
            }
        }
    };

    /**
     * The order of steps here matters. The layout must be inflated and ButterKnife bound before
     * initSurfaceView adds the surface to llChartContainer and before setupDealOrderBook uses
     * dealOrderBook. The view models must also exist before initCounterState and the callbacks
     * read them.
     */
    public StockDetailLbMinuteKlineHorizontalViewOpenGL(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        accountService = RouteTable.instance.getAccountService().navigate().get();
        tradeService = RouteTable.instance.getMarketTradeService().navigate().get();
        // The view starts in reset mode, so the first K-line load scrolls to the newest bar.
        needResetKlinePos = true;
        needRestoreKlinePos = false;
        this.context = context;
        stockDetailInterface.addQuoteDetailListener(this);
        LayoutInflater.from(context).inflate(R.layout.market_fragment_minute_kline_lb_horizontal_opengl, this, true);
        unbinder = ButterKnife.bind(this, this);
        initSurfaceView(context);
        setupDealOrderBook();

        auxiliaryChartHeight = getResources().getDimension(R.dimen.auxiliary_chart_height);

        WindowManager wm = ((Activity)context).getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // Both view models are scoped to the host activity. The casts therefore require the
        // context to be an Activity, and a FragmentActivity for TransactionViewModel.
        shareViewModel = ModelManager.getInstance().of((Activity) getContext()).get(ShareViewModel.class);
        transactionViewModel = new ViewModelProvider((FragmentActivity) context).get(TransactionViewModel.class);
        initCounterState();
        initUpDownColor();
        // This listener is added here and again in onAttachedToWindow, which removes it first.
        // onDetachedFromWindow removes it.
        tradeService.addTokenAvailableListener(this);
        //拓展K线图
        chartController.setLand(true);
        // Overlay quote pushes are routed to pushKlineUpdate. Overlay data that has finished
        // loading is applied after a 50 ms delay, in a form chosen by the current period.
        chartController.setCallback(new OverlayHelper.OverlayCallback() {
            @Override
            public void onQuoteChanged(String counterId, int tradeStatus, String pushData, String lastDone) {
                pushKlineUpdate(counterId, tradeStatus, pushData, lastDone);
            }

            @Override
            public void unsubscribe(String counterId) {
                // This reloads minute source data for the given counter in the selector's trade
                // session, with the same final flag that refreshChartForType passes.
                KLineDataCenter.getInstance().getSourceMinuteByTradeSession(counterId, mKlineTypeSelector.getTradeSession(), true);
            }

            @Override
            public String getCurrentCounterId() {
                return stockDetailInterface != null ? stockDetailInterface.getCounterId() : "";
            }

            @Override
            public void onOverlayStockUpdated(ChartsQuoteConfig.OverlayStockModel model, String counterId, int tradeSession) {
                // K-line periods apply the overlay stock's cached source data. Period 0 and
                // FIVE_DAY_TYPE instead pass an empty JSON object as data. Any other time-sharing
                // value matches no branch, and nothing is applied.
                if (!CommonConst.ChartPeriod.isTimeSharing(klineType)) {
                    String sourceData = StockOverlayUtils.getCachedSourceData(counterId, null);
                    ThreadUtils.runOnUiThreadDelayed(() -> applyStockModel(sourceData, model), 50);
                } else if (klineType == 0) {
                    ThreadUtils.runOnUiThreadDelayed(() -> applyStockTimeline(counterId), 50);
                } else if (FIVE_DAY_TYPE == klineType) {
                    ThreadUtils.runOnUiThreadDelayed(() -> applyStockKline(counterId), 50);
                }
            }

            private void applyStockModel(String sourceData, ChartsQuoteConfig.OverlayStockModel model) {
                applyOverlayStock(sourceData, model);
            }

            private void applyStockTimeline(String stockId) {
                applyOverlayTimeline(stockId, "{}");
            }

            private void applyStockKline(String stockId) {
                applyOverlayKline("{}", stockId);
            }
        });
        // When the overlay selection in the indicator strip finishes, overlay data is reloaded
        // through the controller by refreshChartSettings.
        lineMinuteSet.setOverlayFinishListener(this::refreshChartSettings);
    }

    /**
     * This reads the counter and its saved period. A period that AppConfig2 does not support for
     * the counter falls back to 0 (intraday) before the controller, item width and day count are
     * set. Without a stock detail interface it returns early and leaves these fields at their
     * defaults.
     */
    private void initCounterState() {
        if (stockDetailInterface == null) {
            return;
        }
        counterId = stockDetailInterface.getCounterId();
        chartController.setCurrentCounterId(counterId);
        klineType = StockSettingUtils.getKlineType(counterId);
        if (!AppConfig2.getInstance().isKlineTypeSupported(counterId, klineType)) {
            klineType = 0;
        }
        chartController.setKlineType(klineType);
        itemWidth = AppConfig2.getInstance().getItemWidth(klineType);
        chartDays = AppConfig2.getInstance().getChartDays();
        chartController.setDataCount(chartDays);
        timeLastDoneShrinkView.setVAHKMarket(stockDetailInterface.isVAHKMarket());
        // The CYQ side strip is fixed at 128 dp. updateViewSize, computeScrollDistance and
        // resetScrollPosition subtract it from the chart width.
        sideWidth = DensityUtils.dp2px(128.0F);
        chartController.loadOverlayData();
    }

    /**
     * This gets the chart surface for this view's id and registers this view for render, chart,
     * drawing, load-more and draw-state callbacks. The surface is added at index 0, so the panels
     * and toasts in the container draw above it. It is only added when it has no parent yet, so a
     * surface still attached elsewhere is not re-parented.
     */
    private void initSurfaceView(Context context) {
        chartViewId = ChartViewIdUtils.getViewId(stockDetailInterface.getSubscriberTag());
        surfaceView = ChartManager.getInstance().createChartView(context, chartViewId);
        ChartManager.getInstance().registerRenderCallback(chartViewId, this);
        ChartManager.getInstance().setChartListener(chartViewId, this);
        ChartManager.getInstance().registerDrawCallback(chartViewId, this);
        surfaceView.setOnLoadMoreListener(this);
        surfaceView.setOnDrawStateUpdate(this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        if (surfaceView.getParent() == null) {
            llChartContainer.addView(surfaceView, 0, params);
        }
    }

    /**
     * This is queued from onRenderInited. It sends the trade-day config (only when one is set),
     * the UI config built from the surface width and viewHeight, the resources, the chart type for
     * the period and session, and the indicator configs. Then it requests a render.
     */
    private void initChartConfig() {
        String tradeDayConfig = MarketConfigManager.Companion.getInstance().getConfig() != null ? MarketConfigManager.Companion.getInstance().getConfig().tradeday_config : "";
        if (!TextUtils.isEmpty(tradeDayConfig)) {
            ChartManager.getInstance().getCharts().setChartsTradedayConfig(chartViewId, tradeDayConfig);
        }
        ChartManager.getInstance().getCharts().setChartsUIConfigData(chartViewId, JsonUtils.toJson(IndicatorUtils.buildUiConfig(surfaceView.getWidth(), (int) viewHeight,
                getContext().getResources().getDisplayMetrics().density, counterId, itemWidth, accountService, true, chartDays, hasHoldPosition(), klineType, stockDetailInterface,
                AppConfig2.getInstance().getColorMode())));
        ChartManager.getInstance().initResources(chartViewId, getContext());
        ChartManager.getInstance().getCharts().setChartType(chartViewId, IndicatorUtils.getMainDataType(klineType), IndicatorUtils.getSubDataType(klineType, mKlineTypeSelector.getTradeSession()));
        // The indicator config gets 60 on a phone and 80 on an open foldable or a tablet.
        ChartManager.getInstance().getCharts().setChartsIndicators(chartViewId, JsonUtils.toJson(IndicatorConfigManager.getInstance().buildAllChartConfigs(AppConfig2.getInstance().getPrecision(), !FBaseActivity.isFoldScreenOpen() && !AppUtils.isTablet(getContext()) ? 60 : 80)));
        ChartManager.getInstance().requestRender(chartViewId);
    }

    /**
     * An empty key returns early, so an earlier key stays cached.
     */
    private void cacheKlineKey(String cacheKey) {
        if (StringUtils.isEmpty(cacheKey)) {
            return;
        }
        cachedKey = cacheKey;
    }

    /**
     * When the order book goes whole-screen, the ticker is scrolled to the top before it is told
     * the new mode. The ticker is informed in both directions.
     */
    public void setupDealOrderBook() {
        dealOrderBook.setLifecycleOwner(stockDetailInterface.getLifecycleOwner());
        dealOrderBook.setSizeChangeCallBack(new DealOrderBookHorizontalView.SizeChangeCallBack() {
            @Override
            public void onSizeChanged(boolean isWholeScreen) {
                if (isWholeScreen) {
                    transTickerView.scrollToTop();
                }
                transTickerView.setWholeScreen(isWholeScreen);
            }
        });
    }

    /**
     * This resets the bar, then starts a drawing with the bar's type, colour, thickness and line
     * style. The last argument is the configured long-press exit value when that feature is on,
     * and 0 otherwise. ContinueDrawEvent, onDrawStart and onDrawContinue all enter drawing through
     * here.
     */
    private void startDraw() {
        drawOperationBar.resetDrawState();
        boolean isLongPressExit = FeatureConfig.isLongPressExit();
        ChartManager.getInstance().getCharts().drawStartWithConfig(chartViewId, drawOperationBar.getDrawType(), drawOperationBar.getDrawColor(),
                drawOperationBar.getDrawThick(), drawOperationBar.getDrawLineStyle(), isLongPressExit ? FeatureConfig.getLongPressExitValue() : 0);
        ChartManager.getInstance().requestRender(chartViewId);
    }

    @Override
    public String getCounterId() {
        return counterId;
    }

    @Override
    public void applySkin() {
        super.applySkin();
        this.setBackgroundResource(R.color.front_bg_color_1);
    }

    public void clearSourceMinuteCache(){
        KLineDataCenter.getInstance().clearSourceMinuteCache();
    }

    /**
     * The mask is shown only when the counter's market is US and the provider's trade status
     * equals 1005. Every other case hides it.
     */
    private void updateMaskVisibility() {
        int tradeStatus = securityInfoProvider.getTradeStatus();
        String market = QuoteCenterUtils.getMarket(counterId);
        if (market.equals("US") && tradeStatus == 1005) {
            maskView.setVisibility(VISIBLE);
        } else {
            maskView.setVisibility(GONE);
        }
    }

    /**
     * This needs both the stock detail interface and the security provider, and does nothing
     * without them. It wires the period and drawing-mode provider into the indicator strip, binds
     * the ticker and statistics to the selector's trade session, and sets their visibility from
     * hasTransactionPanel.
     */
    private void setupLineMinuteSet() {
        if (null != stockDetailInterface && null != securityInfoProvider) {
            boolean showTransactions = hasTransactionPanel();
            boolean isTransStaticsShow = transStatisticsView.isStatisticsShow();
            // The strip queries this provider for the current period and drawing mode and uses it
            // to exit drawing. Drawing mode needs the bar to exist and be visible and the surface
            // to be in draw mode.
            lineMinuteSet.setKlineTypeProvide(new KlineMinuteSetAndTechIndicatorView.KlineTypeProvider() {
                @Override
                public int getKlineType() {
                    return klineType;
                }

                @Override
                public void onExitDraw() {
                    if(null != drawOperationBar) {
                        drawOperationBar.setVisibility(View.GONE);
                    }
                    onDrawExit();
                }

                @Override
                public boolean isInDrawMode() {
                    return null != drawOperationBar
                            && drawOperationBar.getVisibility() == View.VISIBLE
                            && surfaceView.isDrawMode();
                }
            });

            // The stock name falls back to an empty string when no StockDetail has loaded yet.
            String stockName = "";
            if (stockDetailInterface != null && stockDetailInterface.getStockDetail() != null) {
                stockName = stockDetailInterface.getStockDetail().getStock_name();
            }

            boolean isTimeSharing = CommonConst.ChartPeriod.isTimeSharing(klineType);
            // Technical indicators are offered only for non-time-sharing periods, and only when
            // IndicatorUtils allows them for this counter, trade status and period.
            lineMinuteSet.setupIndicators(counterId, showTransactions, !isTimeSharing && IndicatorUtils.shouldShowTechIndicator(counterId, stockDetailInterface.getSecurityInfo().getTradeStatus(), klineType), getLifecycleOwner(), stockName);
            resetStatisticsAnimation();
            transTickerView.bind(counterId, getLifecycleOwner(), 1, mKlineTypeSelector.getTradeSession());
            transStatisticsView.bindData(counterId, getLifecycleOwner(), 1, mKlineTypeSelector.getTradeSession());

            setLvTransactionVisibility(showTransactions ? View.VISIBLE : View.GONE);

            // Statistics visibility is only changed when the statistics panel is already showing.
            // Otherwise its current state is left as it is.
            if (isTransStaticsShow) {
                transStatisticsView.setVisibility(showTransactions ? View.VISIBLE : View.GONE);
                lineMinuteSet.setTransactionVisible(showTransactions, showTransactions ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * The trade session goes to the data center, ticker and statistics before the null check, so
     * those three are updated even without a stock interface. After the check it seeds the
     * more-available flag, asks the view model for trades in that session, and caches the session
     * key.
     */
    private void setupTradeSession(){
        KLineDataCenter.getInstance().setCurrentTradeSession(mKlineTypeSelector.getTradeSession());
        transTickerView.setTradeType(mKlineTypeSelector.getTradeSession());
        transStatisticsView.setTradeSession(mKlineTypeSelector.getTradeSession());
        if (stockDetailInterface == null || securityInfoProvider == null) {
            return;
        }
        StockDetail details = stockDetailInterface.getStockDetail();

        // The flag is true only when stock detail exists and the provider reports an active trade
        // status.
        transactionViewModel.moreAvailableFlags.put(counterId, new MutableLiveData<>(details != null && QuoteCenterUtils.isActiveTradeStatus(securityInfoProvider.getTradeStatus())));
        transactionViewModel.initDataByTradeSession(counterId, mKlineTypeSelector.getTradeSession(), -2, false, getSubMarket());
        // 缓存key
        cacheKlineKey(TradeSessionUtils.getCacheKey(counterId, securityInfoProvider.getPreClose(), mKlineTypeSelector.getTradeSession()));
    }

    private void resetStatisticsAnimation(){
        transStatisticsView.setAnimateCallback(1001);
    }

    /**
     * Reverse colour mode means green for rises. The default is red for rises.
     */
    private void initUpDownColor() {
        UpDownColorType upDownColorType = accountService.isReverseColor() ? UpDownColorType.GREEN_UP : UpDownColorType.RED_UP;
        timeLastDoneShrinkView.setUpDown(upDownColorType);
    }

    /**
     * This posts the strip refresh through ThreadUtils.runOnUiThread, so callers may invoke it
     * from any thread.
     */
    public void scheduleLineMinuteRefresh() {
        ThreadUtils.runOnUiThread(this::refreshLineMinuteSet);
    }

    private void refreshLineMinuteSet() {
        lineMinuteSet.refreshData();
    }

    /**
     * The selector and klineType are set first, so setupTradeSession and the cache removal use the
     * new period. The removal still uses the previous chartDays, because this.chartDays is only
     * assigned afterwards. Item width and controller state follow, and refreshChartForType then
     * requests data for the new period.
     */
    private void switchKlineType(int klineType, int chartDays, int tradeSession) {
        mKlineTypeSelector.setKlineType(klineType);
        this.klineType = klineType;
        setupTradeSession();
        KLineDataCenter.getInstance().sourceKlineCache.remove(IndicatorUtils.getKlineCacheKey(counterId, this.klineType, this.chartDays, true));

        itemWidth = AppConfig2.getInstance().getItemWidth(this.klineType);

        this.chartDays = chartDays;
        chartController.setKlineType(this.klineType);
        chartController.setDataCount(this.chartDays);

        refreshChartForType(this.klineType);
    }

    /**
     * This sets panel visibility and heights, then requests data for the period. Period 0 loads
     * session minutes and drops overlay subscriptions. FIVE_DAY_TYPE loads five-day minutes and
     * overlay five-day data. Other periods load activity milestones, K-lines and overlay K-lines.
     * Every branch also requests deal points. Results come back through the watcher callbacks in
     * this class.
     */
    private void refreshChartForType(int type) {
        if (stockDetailInterface != null) {
            boolean showTransactions = hasTransactionPanel();
            setLvTransactionVisibility(showTransactions ? View.VISIBLE : View.GONE);
            lineMinuteSet.setTransactionVisible(showTransactions, showTransactions ? View.VISIBLE : View.GONE);
            if (transStatisticsView.isStatisticsShow()) {
                setTransStatisticsVisibility(showTransactions ? View.VISIBLE : View.GONE);
            } else {
                setTransStatisticsVisibility(View.GONE);
            }
        }
        updateChartHeight();
        // This local shadows the field, so the five-day and K-line requests below use AppConfig2's
        // current day count.
        int chartDays = AppConfig2.getInstance().getChartDays();
        if (type == 0) {
            setMinuteTechIndicatorSelectorViewVisibility(VISIBLE);
            setTechIndicatorSelectorViewVisibility(GONE);
            KLineDataCenter.getInstance().getKlineDealPointFromNetOpenGL(counterId, klineType, true);
            LogUtils.info(TAG, "preMarket land opengl mKlineTypeSelector.getTradeSession() is " + mKlineTypeSelector.getTradeSession());
            KLineDataCenter.getInstance().getSourceMinuteByTradeSession(counterId, mKlineTypeSelector.getTradeSession(), true);
            chartController.unsubscribeCounters();
        } else if (type == FIVE_DAY_TYPE) {
            setTechIndicatorSelectorViewVisibility(GONE);
            setMinuteTechIndicatorSelectorViewVisibility(VISIBLE);
            KLineDataCenter.getInstance().getSourceFiveDayMinute(counterId, chartDays, true);
            KLineDataCenter.getInstance().getKlineDealPointFromNetOpenGL(counterId, klineType, true);
            chartController.loadFiveDayMinute();
        } else {
            setTechIndicatorSelectorViewVisibility(VISIBLE);
            setMinuteTechIndicatorSelectorViewVisibility(GONE);
            KLineDataCenter.getInstance().getKlineDealPointFromNetOpenGL(counterId, klineType, true);
            KLineDataCenter.getInstance().getStockActivityKlines(type, counterId, true);
            KLineDataCenter.getInstance().getSourceKline(counterId, type, chartDays, true);
            chartController.loadOverlayKline();
        }
    }

    /**
     * resumeChart and pauseChart forward lifecycle state to the surface and track isResumed for
     * the bridge actions.
     */
    public void resumeChart() {
        if (surfaceView != null) {
            surfaceView.onResume();
        }
        isResumed = true;
    }

    public void pauseChart() {
        if (surfaceView != null) {
            surfaceView.onPause();
        }
        isResumed = false;
        // A time-sharing chart, or one paused during load-more, will scroll to the newest data
        // next time. A settled K-line chart saves its current scroll sum so it can be restored.
        if (CommonConst.ChartPeriod.isTimeSharing(klineType) || isLoadingKlineMore) {
            needResetKlinePos = true;
            needRestoreKlinePos = false;
        } else {
            needRestoreKlinePos = true;
            needResetKlinePos = false;
            savedScrollDistance = surfaceView.getSumDistanceX();
        }
        // Emptying the minute cache and lastSourceData means minute data is fetched again after
        // resume and no stale payload drives repositioning.
        KLineDataCenter.getInstance().sourceMinuteCache.clear();
        lastSourceData = "";
    }

    /**
     * This fills the counter's StockIndexData with last done, status, previous close and, when
     * StockDetail exists, the pre-trade close, market price and overnight prices. It then sets the
     * change amount and rate. For example, lastDone 10.5 with preClose 10 gives 0.5 and a rate
     * formatted from 0.5 / 10. The object is only published if a LiveData already exists for the
     * counter.
     */
    private void updateStockIndex() {
        if (stockDetailInterface == null || securityInfoProvider == null) return;
        String lastDone = securityInfoProvider.getLastDone();
        String preClose = securityInfoProvider.getPreClose();
        String counterId = stockDetailInterface.getCounterId();
        double changeValue = DecimalMath.subtract(lastDone, preClose);
        HashMap<String, MutableLiveData<StockIndexData>> stockIndexes = transactionViewModel == null ? null : transactionViewModel.stockIndexes;
        // With no stored LiveData for the counter, a fresh StockIndexData is filled. It is not
        // stored, because the setValue at the end only runs for an existing LiveData.
        StockIndexData stockIndexData =(stockIndexes == null || stockIndexes.get(counterId) == null) ? new StockIndexData() : transactionViewModel.stockIndexes.get(counterId).getValue();

        if (stockIndexData != null) {
            stockIndexData.setLastDone(lastDone);
            stockIndexData.setTradeStatus(securityInfoProvider.getTradeStatus());
            stockIndexData.setPreClose(securityInfoProvider.getPreClose());
            if (stockDetailInterface.getStockDetail() != null) {
                stockIndexData.setPretrade_close(stockDetailInterface.getStockDetail().getPretrade_close());
                stockIndexData.setMarketLastDone(stockDetailInterface.getStockDetail().getMarket_price());
                if (stockDetailInterface.getStockDetail().overnight_price != null) {
                    stockIndexData.setOvernightLastDone(stockDetailInterface.getStockDetail().overnight_price.last_done, stockDetailInterface.getStockDetail().overnight_price.prev_close);
                }
            }
        }

        // The counter string is seeded with preClose only while it is still empty, so later values
        // are not overwritten.
        if (transactionViewModel.counterStrings != null && transactionViewModel.counterStrings.get(counterId) != null && TextUtils.isEmpty(transactionViewModel.counterStrings.get(counterId).getValue())) {
            transactionViewModel.counterStrings.get(counterId).setValue(preClose);
        }
        if (stockIndexData != null) {
            stockIndexData.setChangeAmount(changeValue);
            stockIndexData.setChangeRate(QuoteCenterUtils.formatChangeRate(DecimalMath.divide(String.valueOf(changeValue), preClose)));
        }
        MutableLiveData<StockIndexData> stockIndexDataMutableLiveData = transactionViewModel.stockIndexes.get(counterId);
        if(stockIndexDataMutableLiveData != null){
            stockIndexDataMutableLiveData.setValue(stockIndexData);
        }
    }

    /**
     * The transaction panel is shown only for the intraday period (klineType 0) in sub-markets
     * that MarketConfigManager2 marks as supported. Without a security provider it returns false.
     */
    private boolean hasTransactionPanel() {
        if(securityInfoProvider == null){
            return false;
        }
        return MarketConfigManager2.Companion.getInstance().isTransactionSupported(securityInfoProvider.getSubMarket()) && klineType == 0;
    }

    /**
     * Both branches publish the index name and status and request trades. On the first call for a
     * counter the more-available flag is created before the request and the name is written after
     * it. On later calls the name is written first.
     */
    private void prepareStockIndexData(StockDetail stockDetail) {
        if (transactionViewModel.moreAvailableFlags.get(counterId) != null) {
            updateStockIndexValue();
            transactionViewModel.initDataByTradeSession(counterId, mKlineTypeSelector.getTradeSession(), -2, false, getSubMarket());
        } else {
            transactionViewModel.moreAvailableFlags.put(counterId, new MutableLiveData<>(stockDetail != null && QuoteCenterUtils.isActiveTradeStatus(securityInfoProvider.getTradeStatus())));
            transactionViewModel.initDataByTradeSession(counterId, mKlineTypeSelector.getTradeSession(), -2, false, getSubMarket());
            updateStockIndexValue();
        }
    }

    /**
     * The progress bar is only shown while showLoading is true. hideLoadingIndicator always hides
     * it.
     */
    private void showLoadingIndicator() {
        if (showLoading) {
            loadingProgress.setVisibility(View.VISIBLE);
        }
    }

    private void hideLoadingIndicator() {
        loadingProgress.setVisibility(View.GONE);
    }

    /**
     * The display name is the plain stock name for options. Other counters get name, code and
     * market, such as "Name(ABC.US)". Nothing happens when the counter has no LiveData or the
     * LiveData holds no value.
     */
    private void updateStockIndexValue() {
        MutableLiveData<StockIndexData> stockIndexDataMutableLiveData = transactionViewModel.stockIndexes.get(counterId);
        if(stockIndexDataMutableLiveData != null){
            StockIndexData stockIndexData = stockIndexDataMutableLiveData.getValue();
            if (stockIndexData != null) {
                String name = "";
                if(QuoteCenterUtils.isOption(counterId)){
                    name = securityInfoProvider.getStockName();
                }else {
                    name = securityInfoProvider.getStockName() + "(" + QuoteCenterUtils.getCode(counterId) + "." + QuoteCenterUtils.getMarket(counterId) + ")";
                }
                stockIndexData.setTradeStatus(securityInfoProvider.getTradeStatus());
                stockIndexData.setName(name);
                stockIndexDataMutableLiveData.setValue(stockIndexData);
            }
        }
    }

    private void setLvTransactionVisibility(int visibility) {
        transTickerView.setVisibility(visibility);
    }

    private void setMinuteTechIndicatorSelectorViewVisibility(int visibility) {
        lineMinuteSet.setMinuteTechIndicatorSelectorViewVisibility(visibility);
    }

    private void setTechIndicatorSelectorViewVisibility(int visibility) {
        lineMinuteSet.setTechIndicatorSelectorViewVisibility(visibility);
    }

    private void setTransStatisticsVisibility(int visibility) {
        transStatisticsView.setVisibility(visibility);
    }

    @Override
    public void onTradeSessionChanged(int tradeSession, boolean isUsOpen24Hour) {
    }

    /**
     * This stores the counter and status and caches the session key. It registers this view as the
     * data watcher, sets up the indicator strip, and requests data for the current period.
     * refreshData and refreshCounter both end here.
     */
    public void refreshCounterState(String counterId, String lastDone, String preClose, int tradeStatus) {
        this.counterId = counterId;
        this.tradeStatus = tradeStatus;
        String key = TradeSessionUtils.getCacheKey(counterId, preClose,mKlineTypeSelector.getTradeSession());
        if (transStatisticsView != null) {
            transStatisticsView.setVAHKMarket(stockDetailInterface.isVAHKMarket());
            transStatisticsView.setTradeStatus(tradeStatus);
        }

        if (!StringUtils.isEmpty(key)) {
            cachedKey = key;
            cacheKlineKey(key);
        }
        KLineDataCenter.getInstance().registerIKlineDataWatcher(this);
        setupLineMinuteSet();
        refreshChartForType(klineType);
    }

    /**
     * The push is converted into chart push data and handed to the same path as option price
     * pushes.
     */
    @Override
    public void onWsQuoteDetail(OSLQuoteDetail.QuoteDetail quoteDetail) {
        super.onWsQuoteDetail(quoteDetail);
        pushQuoteDetailUpdate(quoteDetail.getCounterId(), quoteDetail.getTradeStatus(),
                IndicatorUtils.buildQuotePushData(quoteDetail), quoteDetail.getLastDone());
    }

    @Override
    public void onOptionPriceUpdate(QuoteOptionPriceOuterClass.QuoteOptionPrice quoteOptionPrice) {
        pushQuoteDetailUpdate(quoteOptionPrice.getCounterId(),
                quoteOptionPrice.getTradeStatus(), IndicatorUtils.buildOptionPushData(quoteOptionPrice),
                quoteOptionPrice.getLastDone());
    }

    /**
     * Option, warrant and stock detail changes all trigger a full refreshCounter for the current
     * counter.
     */
    @Override
    public void onOptionDetailChanged(OptionDetailResponseOuterClass.OptionDetailResponse rsp) {
        refreshCounter(getCounterId());
    }

    @Override
    public void onWarrantDetailChanged(WarrantDetail warrantDetail) {
        refreshCounter(getCounterId());
    }

    @Override
    public void onStockDetailChanged(StockDetail stockDetail) {
        refreshCounter(getCounterId());
    }

    /**
     * This runs once per market clear. It forces trade status 101 on this view and the statistics,
     * empties the minute cache, and reloads five-day or intraday minute data for those periods.
     * Trades and statistics are reset only when the selector's trade session is 0.
     */
    @Override
    public void onMarketClear(MarketClearOuterClass.MarketClear marketClear) {
        super.onMarketClear(marketClear);
        if (!marketCleared) {
            tradeStatus = 101;
            if (transStatisticsView != null) {
                transStatisticsView.setTradeStatus(101);
            }
            clearSourceMinuteCache();
            if (FIVE_DAY_TYPE == klineType) {
                int chartDays = AppConfig2.getInstance().getChartDays();
                KLineDataCenter.getInstance().getSourceFiveDayMinute(counterId, chartDays, true);
            }else if (klineType == 0) {
                KLineDataCenter.getInstance().getSourceMinuteByTradeSession(counterId, mKlineTypeSelector.getTradeSession(), true);
            }
            // 15 * 60 * 1000 is 900,000 ms. After that the flag is reset, so a later clear is
            // handled again.
            ThreadUtils.runOnUiThreadDelayed(resetMarketClearedRunnable, 15 * 60 * 1000);
            marketCleared = true;
            if(transactionViewModel != null && mKlineTypeSelector.getTradeSession() == 0){
                transactionViewModel.clearTradesInfo(counterId);
            }
            if(mKlineTypeSelector.getTradeSession() == 0){
                transStatisticsView.resetStatistics();
            }
        }
    }

    /**
     * This re-reads the counter from the interface and refreshes state and the index from the
     * provider's current values.
     */
    @Override
    public void refreshData() {
        if (stockDetailInterface == null) return;
        counterId = stockDetailInterface.getCounterId();
        refreshCounterState(counterId, securityInfoProvider.getLastDone(), securityInfoProvider.getPreClose(), securityInfoProvider.getTradeStatus());
        updateStockIndex();
    }

    /**
     * Pushes are ignored when they are for another counter, when no source data is cached yet, or
     * while a gesture is in progress. With render ready and data cached, the full cached source is
     * sent if either the push status or the provider status is closed, and only the push payload
     * otherwise. The index and session selector refresh whenever the early checks pass, even if
     * render is not ready.
     */
    private void pushQuoteDetailUpdate(String counterId, int status, String minute, String lastDone) {
        if (stockDetailInterface == null || securityInfoProvider == null || !TextUtils.equals(this.counterId, counterId)
                || TextUtils.isEmpty(KLineDataCenter.getInstance().getSourceData(this.counterId, klineType, chartDays, mKlineTypeSelector.getTradeSession(), true))) {
            return;
        }
        if (surfaceView.isHandlingGesture()) {
            LogUtils.info(TAG, "chartview is handling gesture");
            return;
        }
        LogUtils.info(TAG, "updateQuoteDetailUI : " + counterId + " isUpdateAllConfig： " + isUpdatingAllConfig);
        VLog.e(TAG, "updateQuoteDetailUI : " + counterId + " isUpdateAllConfig： " + isUpdatingAllConfig);
        if (renderInited) {
            if (KLineDataCenter.getInstance().checkSourceDataExist(this.counterId, klineType, chartDays, mKlineTypeSelector.getTradeSession(), true)) {
                ConfigHolder configHolder = new ConfigHolder();
                configHolder.lbChartViewId = chartViewId;
                configHolder.chartDataType = 0;
                configHolder.mainDataType = IndicatorUtils.getMainDataType(klineType);
                configHolder.subDataType = IndicatorUtils.getSubDataType(klineType, mKlineTypeSelector.getTradeSession());
                configHolder.quoteConfig = IndicatorUtils.buildQuoteConfig(stockDetailInterface, mKlineTypeSelector, klineType, getCost(), chartController.getOverlayStocks());
                // When the market is closed, the full cached source replaces the minute push, so
                // the chart is rebuilt from stored data instead of appending a point.
                if (QuoteCenterUtils.isClosedStatus(status) || QuoteCenterUtils.isClosedStatus(securityInfoProvider.getTradeStatus())) {
                    configHolder.chartData = KLineDataCenter.getInstance().getSourceData(this.counterId, klineType, chartDays, mKlineTypeSelector.getTradeSession(), true);
                } else {
                    configHolder.pushData = minute;
                }
                configHolder.mConfigUpdateCallback = () -> updateQuoteDetailUi(status, lastDone);
                ChartManager.getInstance().updateConfig(configHolder);
            }
        }
        updateStockIndex();
        mKlineTypeSelector.refreshTradeSession();
    }

    /**
     * This does nothing while a full update is pending. Otherwise it rebuilds and renders when no
     * gesture is active. 100 ms later it moves the last-price marker if the status falls inside
     * the selected trade session.
     */
    private void updateQuoteDetailUi(int status, String lastDone) {
        if (!isUpdatingAllConfig) {
            VLog.e("LBChartView", "updateQuoteDetailUI buildAndUpdateConfig");
            if(!surfaceView.isHandlingGesture()) {
                LogUtils.info(TAG, "updateQuoteDetailUI buildAndUpdateConfig");
                ChartManager.getInstance().buildCharts(chartViewId);
                ChartManager.getInstance().requestRender(chartViewId);
            }
            ThreadUtils.runOnUiThreadDelayed(() -> refreshAfterTradeSession(status, lastDone), 100);
        }
    }

    private void refreshAfterTradeSession(int status, String lastDone) {
        if (TradeSessionUtils.isInTradeSession(status, mKlineTypeSelector.getTradeSession())) {
            queueLastPointEvent(lastDone);
        }
    }

    /**
     * This is the overlay push path. It accepts only counters in the overlay list that have cached
     * source data. Push data is attached only when neither status is closed; otherwise the holder
     * is sent with config only. Rebuilding goes through refreshChartIfIdle.
     */
    private void pushKlineUpdate(String counterId, int status, String minute, String lastDone) {
        if (IndicatorUtils.findOverlayStock(chartController.getOverlayStocks(), counterId) == null || stockDetailInterface == null || securityInfoProvider == null) {
            return;
        }
        if (TextUtils.isEmpty(KLineDataCenter.getInstance().getSourceData(counterId, klineType, chartDays, mKlineTypeSelector.getTradeSession(), true))) {
            return;
        }
        if (renderInited) {
            if (KLineDataCenter.getInstance().checkSourceDataExist(counterId, klineType, chartDays, mKlineTypeSelector.getTradeSession(), true)) {
                ConfigHolder configHolder = new ConfigHolder();
                configHolder.lbChartViewId = chartViewId;
                configHolder.chartDataType = 0;
                configHolder.mainDataType = IndicatorUtils.getMainDataType(klineType);
                configHolder.subDataType = IndicatorUtils.getSubDataType(klineType, mKlineTypeSelector.getTradeSession());
                configHolder.quoteConfig = IndicatorUtils.buildQuoteConfig(stockDetailInterface, mKlineTypeSelector, klineType, getCost(), chartController.getOverlayStocks());
                if (!QuoteCenterUtils.isClosedStatus(status) && !QuoteCenterUtils.isClosedStatus(securityInfoProvider.getTradeStatus())) {
                    configHolder.pushData = minute;
                }
                configHolder.mConfigUpdateCallback = this::refreshChartIfIdle;
                ChartManager.getInstance().updateConfig(configHolder);
            }
        }
    }

    /**
     * The marker update runs through the surface's queueEvent, after the chart has been rebuilt.
     * It is skipped when there is no surface.
     */
    private void queueLastPointEvent(String lastDone) {
        XGSurfaceView view = surfaceView;
        if(view == null){
            return;
        }
        view.queueEvent(() -> updateCurrentLastPoint(lastDone));
    }

    /**
     * This returns an empty string when no security provider is set. Callers pass the result to
     * the transaction view model.
     */
    public String getSubMarket() {
        if(securityInfoProvider != null){
            return securityInfoProvider.getSubMarket();
        }
        return "";
    }

    /**
     * A websocket status change updates the stored status and the statistics panel, but does not
     * refresh the chart.
     */
    @Override
    public void onWSUpdate(int status) {
        tradeStatus = status;
        transStatisticsView.setTradeStatus(status);
    }

    /**
     * EventBus registration is guarded, because onAttachedToWindow also registers this view.
     */
    @Override
    public void onBind() {
        super.onBind();
        QuoteDataCenter.getInstance().addObserver(this);
        dealOrderBook.onStart();
        orderBookHorView.onBind();
        accountService.addAccountSwitchListener(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onWSConnect(boolean connect) {

    }

    /**
     * This reverses the onBind registrations, stops watching KLineDataCenter, and unbinds the
     * counter's trade stream. onBind does not re-register the data watcher; refreshCounterState
     * does that.
     */
    @Override
    public void onUnbind() {
        super.onUnbind();
        dealOrderBook.onStop();
        orderBookHorView.onUnbind();
        QuoteDataCenter.getInstance().removeObserver(this);
        accountService.removeAccountSwitchListener(this);
        KLineDataCenter.getInstance().unregisterIKlineDataWatcher(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if(transactionViewModel != null){
            VLog.e("QuoteScribeLog", "StockDetailLbMinuteKlineHorizontalViewOpenGL unbindWs");
            transactionViewModel.unbindCounter(counterId);
        }
    }

    /**
     * The pending market-clear reset is cancelled before release.
     */
    @Override
    public void onRelease() {
        if (transTickerView != null) {
            transTickerView.releaseStockDetailInterface();
        }
        if (transStatisticsView != null) {
            transStatisticsView.releaseStatistics();
        }
        ThreadUtils.removeCallbacks(resetMarketClearedRunnable);
        super.onRelease();
    }

    /**
     * Removing before adding means a repeated attach does not stack a second registration on top
     * of the constructor's.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        tradeService.removeTokenAvailableListener(this);
        tradeService.addTokenAvailableListener(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The trade-token watcher is removed here and added again in onAttachedToWindow.
        tradeService.removeTokenAvailableListener(this);
    }

    @Override
    public void initTabTitle() {
        tabTitle = "K线";
    }

    /**
     * This records the new surface size and lays out the CYQ area. Cached data is then replayed
     * when CYQ is visible, or for time-sharing periods outside the VAHK market.
     */
    @Override
    public void onSurfaceChanged(int w, int h) {
        LogUtils.log("onSurfaceChanged width = " + w + " height = " + h);
        updateViewSize(w, h);
        if (IndicatorUtils.isCyqVisible(counterId, klineType, stockDetailInterface) || (CommonConst.ChartPeriod.isTimeSharing(klineType) && !stockDetailInterface.isVAHKMarket())) {
            reloadChartData(viewWidth != w);
        }
    }

    /**
     * The cost is 0 unless hasHoldPosition holds. It is used for the cost line in every quote
     * config built here.
     */
    private float getCost() {
        float cost = 0;
        StockHold stockHold = StockDetailHelper.holdProvider.getStockHold(counterId);
        if (stockHold != null && hasHoldPosition()) {
            cost = NumberUtils.parseFloat(stockHold.getCost());
        }
        return cost;
    }

    /**
     * This is true only when the cost line is enabled, a hold exists with quantity above 0, and
     * the user is either logged out or has trading unlocked.
     */
    private boolean hasHoldPosition() {
        boolean enable = AppConfig2.getInstance().isShowCostLine();
        StockHold stockHold = StockDetailHelper.holdProvider.getStockHold(counterId);
        if (stockHold == null) {
            return false;
        }
        boolean hasTradeChecker = !accountService.isLoggedIn() || StockDetailHelper.tradeChecker.isTradeUnlocked();
        float holdCount = NumberUtils.parseFloat(stockHold.quantity);
        return enable && holdCount > 0 && hasTradeChecker;
    }

    /**
     * With CYQ visible, the main chart's right edge moves left by sideWidth. For example, a 2000
     * px surface with a 384 px strip (128 dp at density 3) ends the main chart at 1616. The CYQ
     * rect spans from there to 30 dp short of the edge, vertically from the top chart height to 40
     * dp below it. Without CYQ, the rect is zeroed.
     */
    private void updateViewSize(int w, int h) {
        viewWidth = w;
        viewHeight = h;
        if (IndicatorUtils.isCyqVisible(counterId, klineType, stockDetailInterface)) {
            if (surfaceView.getMainChartRectf() != null) {
                surfaceView.getMainChartRectf().right = viewWidth - sideWidth;
            }
            surfaceView.setCyqRect(viewWidth - sideWidth, DensityUtils.dp2px(getTopChartHeight()), viewWidth - DensityUtils.dp2px(30.0f), DensityUtils.dp2px(getTopChartHeight() + 40.0f));
        } else {
            if (surfaceView.getMainChartRectf() != null) {
                surfaceView.getMainChartRectf().right = viewWidth;
            }
            surfaceView.setCyqRect(0, 0, 0, 0);
        }
    }

    /**
     * This replays cached data into the same init callbacks with success set to true. Intraday
     * data is used only when the cache is non-empty and the session is 0 or more. The five-day
     * value is passed even when missing, and onSourceFiveDayInit drops it if empty. K-line data is
     * used only when cached.
     */
    private void reloadChartData(boolean needForceReset) {
        if (klineType == 0) {
            String key = IndicatorUtils.getMinuteCacheKey(counterId, mKlineTypeSelector.getTradeSession());
            String data = KLineDataCenter.getInstance().sourceMinuteCache.get(key);
            if (data != null && data.length() > 0) {
                if (mKlineTypeSelector.getTradeSession() >= 0) {
                    onSourceMinuteInit(counterId, mKlineTypeSelector.getTradeSession(), KLineDataCenter.getInstance().sourceMinuteCache.get(key), true);
                }
            }
        } else if (FIVE_DAY_TYPE == klineType) {
            String key = IndicatorUtils.getFiveDayCacheKey(counterId, chartDays, true);
            onSourceFiveDayInit(counterId, KLineDataCenter.getInstance().sourceFiveDayCache.get(key), true);
        } else {
            String key = IndicatorUtils.getKlineCacheKey(counterId, klineType, chartDays, true);
            if (KLineDataCenter.getInstance().sourceKlineCache.get(key) != null && !CommonConst.ChartPeriod.isTimeSharing(klineType)) {
                onSourceKlineInit(this.counterId, KLineDataCenter.getInstance().sourceKlineCache.get(key).toString(), this.klineType, true);
            }
        }
    }

    /**
     * The default holders are built from the current period, the trade session and the chart id.
     * Callers add the data, UI and quote configs.
     */
    private ConfigHolder getDefaultConfigHolder() {
        return IndicatorUtils.createConfigHolder(klineType, mKlineTypeSelector.getTradeSession(), chartViewId);
    }

    private ConfigHolder getDefaultOverlayConfigHolder() {
        return IndicatorUtils.createOverlayConfigHolder(klineType, mKlineTypeSelector.getTradeSession(), chartViewId);
    }

    @Override
    public void onCyqStateChanged(boolean openCyq) {
        super.onCyqStateChanged(openCyq);
    }

    /**
     * The layout is recomputed with the current size before cached data is replayed, so CYQ space
     * is added or removed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCYQOpen(CyqOpenEvent event) {
        updateViewSize((int) viewWidth, (int) viewHeight);
        reloadChartData(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventContinueDraw(ContinueDrawEvent event) {
        startDraw();
    }

    /**
     * This deletes the stored shapes for the counter and current period, then redraws the shapes
     * from the data center.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDeleteDrawShapeData(DeleteDrawShapeEvent event) {
        KLineDataCenter.getInstance().deleteDrawShapes(counterId, String.valueOf(klineType));
        refreshDrawShapes();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShowHideDrawData(ShowHideDrawDataEvent event) {
        refreshDrawShapes();
    }

    /**
     * The argument is not used. The width is read from the chart inside the surface queue, stored
     * in this view and per period in AppConfig2, then posted as ItemWidthEvent. Time-sharing
     * periods outside the VAHK market skip this.
     */
    @Override
    public void onItemWidthChanged(float itemWidth) {
        surfaceView.queueEvent(new Runnable() {
            @Override
            public void run() {
                if (!canShowKline()) return;
                float chartItemWidth = ChartManager.getInstance().getCharts().getItemWidth(chartViewId);
                StockDetailLbMinuteKlineHorizontalViewOpenGL.this.itemWidth = chartItemWidth;
                AppConfig2.getInstance().setItemWidth(klineType, chartItemWidth);
                ChartManager.getInstance().requestRender(chartViewId);
                EventBus.getDefault().post(new ItemWidthEvent(StockDetailLbMinuteKlineHorizontalViewOpenGL.this.itemWidth));
            }
        });
    }

    /**
     * This is true for any period in the VAHK market, and otherwise only for non-time-sharing
     * periods. It decides drag, scale and whether scroll repositioning happens.
     */
    private boolean canShowKline() {
        return (stockDetailInterface.isVAHKMarket() || !CommonConst.ChartPeriod.isTimeSharing(klineType));
    }

    private void updateChartHeight() {
        if (CommonConst.ChartPeriod.isTimeSharing(klineType)) {
            updateKlineChartLayout();
        } else {
            updateOverlayChartHeight();
        }
    }

    /**
     * The height is the sub-indicator count times one auxiliary height, plus the top chart height
     * and 20 dp. For example, 2 keys with a 100 px auxiliary height give 200 px plus dp2px(196 +
     * 20).
     */
    private void updateOverlayChartHeight() {
        float chartHeight = AppConfig2.getInstance().getSubIndicatorKeys().size() * auxiliaryChartHeight;
        viewHeight = DensityUtils.dp2px(getTopChartHeight() + 20.0F) + chartHeight;
        setViewHeight(llChartContainer, viewHeight);
    }

    /**
     * For time-sharing periods, the container and statistics panel get the top chart height plus
     * the times-chart height. The statistics panel also gets the top chart height alone.
     */
    private void updateKlineChartLayout() {
        final float topChartHeight = StockTimesChartUtils.getTimesChartHeight(auxiliaryChartHeight);
        viewHeight = DensityUtils.dp2px(getTopChartHeight()) + topChartHeight;
        setViewHeight(llChartContainer, viewHeight);
        setViewHeight(transStatisticsView, viewHeight);

        transStatisticsView.setChartHeight(DensityUtils.dp2px(getTopChartHeight()));
    }

    /**
     * The height is rounded to whole pixels, because LayoutParams takes an int.
     */
    private void setViewHeight(View view, float height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = Math.round(height);
        view.setLayoutParams(params);
    }

    /**
     * The result is in dp. An open foldable or a tablet gets three fifths of the shorter screen
     * side: for example, a 1500 px side gives 900 px, converted to dp. Otherwise it is 238 when
     * the computed height is 0 (a K-line period with no sub-indicators) and 196 in every other
     * case.
     */
    private float getTopChartHeight() {
        float topChartHeight;
        if (klineType == 0) {
            topChartHeight = StockTimesChartUtils.getTimesChartHeight(auxiliaryChartHeight);
        } else if (klineType == FIVE_DAY_TYPE) {
            topChartHeight = StockTimesChartUtils.getTimesChartHeight(auxiliaryChartHeight);
        } else {
            topChartHeight = AppConfig2.getInstance().getSubIndicatorKeys().size() * auxiliaryChartHeight;
        }
        if (FBaseActivity.isFoldScreenOpen() || AppUtils.isTablet(getContext())) {
            return DensityUtils.px2dp(Math.min(DensityUtils.getScreenHeight(context), DensityUtils.getScreenWidth(context)) * 3.0F / 5.0F);
        }
        if (topChartHeight == 0) {
            return 238;
        } else {
            return 196;
        }
    }

    /**
     * This marks render as ready and queues the initial chart config through the surface, so data
     * arriving from now on is applied directly.
     */
    @Override
    public void onRenderInited(int viewId) {
        LogUtils.info(TAG, "onRenderInited(int renderid)");
        renderInited = true;
        surfaceView.queueEvent(this::initChartConfig);
    }

    /**
     * The data is ignored unless the stock is in the overlay list.
     */
    @Override
    public void onOverlaySourceKlineInit(String stockId, String sourceData) {
        if (IndicatorUtils.findOverlayStock(chartController.getOverlayStocks(), stockId) == null) {
            return;
        }
        runOverlayUpdate(renderInited, stockId, klineType, sourceData);
    }

    /**
     * With render ready the update runs at once. Otherwise it runs once 500 ms later, where
     * applyOverlayStock drops it if render is still not ready.
     */
    private void runOverlayUpdate(boolean renderInited, String stockId, int klineType, String sourceData) {
        Runnable action = () -> updateOverlayIfChanged(stockId, sourceData);
        if (renderInited) {
            action.run();
        } else {
            ThreadUtils.runOnUiThreadDelayed(action, 500);
        }
    }

    /**
     * This is the full update for the intraday chart. Drag and scale follow canShowKline and left
     * refresh is off. After the update, refreshTimeline resets and rebuilds the charts and scrolls
     * to the latest data.
     */
    private void applyKlineFull(String stockId, String sourceData) {
        isUpdatingAllConfig = true;
        surfaceView.setEnableDrag(canShowKline());
        surfaceView.setEnableScale(canShowKline());
        surfaceView.setEnableLeftRefresh(false);

        ConfigHolder configHolder = getDefaultConfigHolder();
        configHolder.uiConfig = getLBChartsUiConfig();
        configHolder.quoteConfig = IndicatorUtils.buildQuoteConfig(stockDetailInterface, mKlineTypeSelector, klineType, getCost(), chartController.getOverlayStocks());
        configHolder.direction = 0;

        configHolder.chartData = sourceData;
        setOrderData(configHolder);
        configHolder.mConfigUpdateCallback = this::refreshTimeline;
        ChartManager.getInstance().updateConfig(configHolder);
    }

    /**
     * The five-day chart is fixed: drag and scale are turned off before the full update.
     */
    private void refreshFiveDay(String sourceData) {
        isUpdatingAllConfig = true;
        surfaceView.setEnableDrag(false);
        surfaceView.setEnableScale(false);
        ConfigHolder configHolder = getDefaultConfigHolder();
        configHolder.uiConfig = getLBChartsUiConfig();
        configHolder.quoteConfig = IndicatorUtils.buildQuoteConfig(stockDetailInterface, mKlineTypeSelector, klineType, getCost(), chartController.getOverlayStocks());
        configHolder.direction = 0;
        configHolder.chartData = sourceData;
        setOrderData(configHolder);
        configHolder.mConfigUpdateCallback = this::onFiveDayRefresh;
        ChartManager.getInstance().updateConfig(configHolder);
    }

    /**
     * This runs after the five-day config is applied. It rebuilds, renders, tells the drawing bar
     * the period, and clears the full-update flag.
     */
    private void onFiveDayRefresh() {
        VLog.e("LBChartView", "onSourceFiveDayInit buildAndUpdateConfig");
        ChartManager.getInstance().getCharts().updateConfig(chartViewId);
        ChartManager.getInstance().buildCharts(chartViewId);
        ChartManager.getInstance().requestRender(chartViewId);
        if (drawOperationBar != null) {
            drawOperationBar.setKlineType(klineType);
        }
        isUpdatingAllConfig = false;
    }

    /**
     * The data is dropped on failure, on empty data, or when the view is no longer on the five-day
     * period.
     */
    @Override
    public void onSourceFiveDayInit(String counterId, String sourceData, boolean success) {
        if (!success) {
            return;
        }
        if (TextUtils.isEmpty(sourceData) || klineType != FIVE_DAY_TYPE) {
            return;
        }
        LogUtils.info(TAG, "onSourceFiveDayInit");
        onSourceFiveDayReady(renderInited, counterId, klineType, sourceData);
    }

    /**
     * The main counter's data triggers a full five-day refresh. Other counters are drawn as
     * overlays. Data arriving before render is ready is dropped, not retried.
     */
    private void onSourceFiveDayReady(boolean renderInited, String stockId, int klineType, String sourceData) {
        if (renderInited) {
            if (counterId.equals(stockId)) {
                refreshFiveDay(sourceData);
            } else {
                applyOverlayKline(sourceData, stockId);
            }
        }
    }

    /**
     * The data is dropped unless it succeeded, is non-empty, a security info exists, and it
     * belongs to the selector's current trade session. Period 0 is passed on explicitly.
     */
    @Override
    public void onSourceMinuteInit(String counterId, int tradeSession, String sourceData, boolean success) {
        if (!success) {
            return;
        }

        LogUtils.info(TAG, "onSourceMinuteInit");
        if (TextUtils.isEmpty(sourceData))
            return;
        if (stockDetailInterface == null)
            return;
        if (stockDetailInterface.getSecurityInfo() == null)
            return;
        if (tradeSession != mKlineTypeSelector.getTradeSession()) {
            return;
        }
        onMinuteDataReady(renderInited, counterId, 0, sourceData);
    }

    /**
     * The main counter's minutes become a full update, and other counters become overlay
     * timelines. Nothing happens before render is ready.
     */
    private void onMinuteDataReady(boolean renderInited, String stockId, int klineType, String sourceData) {
        if (renderInited) {
            if (counterId.equals(stockId)) {
                applyKlineFull(stockId, sourceData);
            } else {
                applyOverlayTimeline(stockId, sourceData);
            }
        }
    }

    /**
     * The data is accepted only for the main counter, for the matching period, and when the view
     * is not on a time-sharing period. Before render is ready it is retried once after 500 ms, and
     * applyKlineData drops it if render is still not ready.
     */
    @Override
    public void onSourceKlineInit(String stockId, String sourceData, int klineType, boolean success) {
        LogUtils.info("DrawToolManager", "onSourceKlineInit");
        if (CommonConst.ChartPeriod.isTimeSharing(this.klineType) || !success || !stockId.equals(counterId) || !TextUtils.equals(stockId, counterId) || klineType != this.klineType) {
            return;
        }
        if (renderInited) {
            applyKlineData(sourceData);
        } else {
            ThreadUtils.runOnUiThreadDelayed(() -> applyKlineDataNow(sourceData), 500);
        }
    }

    private void applyKlineDataNow(String sourceData) {
        applyKlineData(sourceData);
    }

    /**
     * Overlay load-more data is applied with direction 1, while the initial overlay loads use
     * direction 0.
     */
    @Override
    public void onSourceOverlayKlineLoadMoreInit(String stockId, String sourceData, boolean success, int klineType) {
        LogUtils.print(TAG, "curveOverlay onSourceOverlayKlineLoadMoreInit counterId is " + stockId);
        applyOverlaySourceData(sourceData, stockId);
    }

    /**
     * Missing overlay data becomes an empty string. The main counter's K-line extra data is
     * attached, and after the update refreshOverlayAfterQueue rebuilds and clears the flag.
     */
    private void applyOverlaySourceData(String sourceData, String stockId) {
        isUpdatingAllConfig = true;
        hideLoadingIndicator();
        surfaceView.setEnableDrag(canShowKline());
        surfaceView.setEnableScale(canShowKline());

        int xDistance = ChartManager.getInstance().getContentSize(chartViewId)[0];
        ConfigHolder overlay = getDefaultOverlayConfigHolder();
        overlay.direction = 1;
        overlay.quoteConfig = IndicatorUtils.buildQuoteConfig( stockDetailInterface, mKlineTypeSelector, klineType, getCost(), chartController.getOverlayStocks());
        overlay.uiConfig = getLBChartsUiConfig();
        final String overlayData = IndicatorUtils.getOverlayKlineData(sourceData, stockId);
        overlay.chartData = overlayData == null ? "" : overlayData;
        overlay.klineExtraData = KLineDataCenter.getInstance().getSourceKlineExtra(this.counterId, klineType, chartDays, true);
        overlay.mConfigUpdateCallback = this::refreshOverlayAfterQueue;
        ChartManager.getInstance().updateConfig(overlay);
    }

    /**
     * This handles settings changes from the user. Any pending company-view removal runs first. A
     * period or restoration change switches the period. Indicator or auxiliary-chart keys rebuild
     * the UI config. The indicator strip is always refreshed at the end.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserBehaviorEvent(UserBehaviorEvent event) {
        ThreadUtils.runOnUiThreadDelayed(removeCompanyViewRunnable, 0);
        Set<String> keys = event.getKeys();
        if (keys.contains("kline_type") || keys.contains("restoration_type")) {
            // The second argument to switchKlineType is the configured chart day count.
            int chartType = event.getKlineType();
            int restorationType = event.getRestorationType();
            if (keys.contains("kline_type")) {
                // Only a real period change resets the scroll state. Reselecting the same period
                // keeps the restore position.
                if (chartType != klineType) {
                    //切换周期重置图表位置
                    needRestoreKlinePos = false;
                    needResetKlinePos = true;
                    isLoadingKlineMore = false;
                    lastSourceData = "";
                }
            }

            timeLastDoneShrinkView.setVisibility(GONE);
            // Pushes are blocked for one second while the switch settles, even if the update
            // callbacks clear the flag sooner.
            isUpdatingAllConfig = true;
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    isUpdatingAllConfig = false;
                }
            }, 1000);
            switchKlineType(chartType, AppConfig2.getInstance().getChartDays(), mKlineTypeSelector.getTradeSession());

            mKlineTypeSelector.updateSelection();

            timeLastDoneShrinkView.setVisibility(GONE);

            // Restoration types 1 and 0 each send their own tracking label, with the event code
            // chosen by HK, US or other market. Other restoration values send nothing.
            if (keys.contains("restoration_type")) {
                if (restorationType == 1) {
                    if (QuoteCenterUtils.isHkStock(counterId)) {
                        LbTrackerManager.track("80005", 4, "前复权");
                    } else if (QuoteCenterUtils.isUsStock(counterId)) {
                        LbTrackerManager.track("80006", 4, "前复权");
                    } else {
                        LbTrackerManager.track("80000", 5, "前复权");
                    }
                } else if (restorationType == 0) {
                    if (QuoteCenterUtils.isHkStock(counterId)) {
                        LbTrackerManager.track("80005", 4, "不复权");
                    } else if (QuoteCenterUtils.isUsStock(counterId)) {
                        LbTrackerManager.track("80006", 4, "不复权");
                    } else {
                        LbTrackerManager.track("80000", 5, "不复权");
                    }
                }
            } else if (keys.contains("kline_type")) {
                hideDrawToast();
                updateViewSize((int) viewWidth, (int) viewHeight);
                restoredKeys.clear();
                ChartManager.getInstance().runWithChart(chartViewId, this::refreshChartType);
            }
        }

        if (keys.contains("main_ti_type") ||
                keys.contains("auxiliary_change") ||
                keys.contains("auxiliary_volume_visible_minute") ||
                keys.contains("auxiliary_macd_visible_minute") ||
                keys.contains("auxiliary_kdj_visible_minute") ||
                keys.contains("auxiliary_rsi_visible_minute")) {

            // Heights are updated before the UI config is built, so the new sub-chart count is
            // reflected in viewHeight.
            final ConfigHolder configHolder = getDefaultConfigHolder();
            updateChartHeight();
            configHolder.uiConfig = getLBChartsUiConfig();
            configHolder.mConfigUpdateCallback = this::onUserBehaviorRefresh;
            ChartManager.getInstance().updateConfig(configHolder);
        }
        lineMinuteSet.refreshSelection();
        lineMinuteSet.updateTradeStatus(tradeStatus);
    }

    private void refreshChartType() {
        ChartManager.getInstance().getCharts().setChartType(chartViewId, IndicatorUtils.getMainDataType(klineType),
                IndicatorUtils.getSubDataType(klineType, mKlineTypeSelector.getTradeSession()));
    }

    /**
     * The layout height is updated again by post after the rebuild, so container sizes follow the
     * final config.
     */
    private void onUserBehaviorRefresh() {
        VLog.e("LBChartView", "onUserBehaviorEvent buildAndUpdateConfig");
        ChartManager.getInstance().getCharts().updateConfig(chartViewId);
        ChartManager.getInstance().buildCharts(chartViewId);
        post(this::updateChartLayout);
        ChartManager.getInstance().requestRender(chartViewId);
    }

    private void updateChartLayout() {
        updateChartHeight();
    }

    /**
     * The width and height are passed to the UI config converted from pixels to dp.
     */
    private ChartsUIConfig getLBChartsUiConfig() {
        return IndicatorUtils.buildUiConfig(DensityUtils.px2dp(viewWidth), DensityUtils.px2dp(viewHeight), getContext().getResources().getDisplayMetrics().density,counterId, itemWidth, accountService, true, chartDays, hasHoldPosition(), klineType, stockDetailInterface, AppConfig2.getInstance().getColorMode());
    }

    /**
     * This dispatches web bridge actions: closing statistics, opening the CYQ info page, toggling
     * the CYQ percentage type, toggling the CYQ menu, opening indicator dialogs or settings, and
     * highlighting an overlay item. Unknown actions are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventHideStatisticInfo(JsBridgeEvent event) {
        if (TextUtils.equals(event.action, "statistic_close")) {
            getStockInfoPopupWindow().hide();
            // The surface is set back to non-static mode 200 ms after the popup hides.
            postDelayed(this::resumeSurfaceInterval, 200);
        } else if (TextUtils.equals(event.action, "cyq info")) {
            RouteTable.instance.showWebviewWithApiOnly(TenantConfigManager.getInstance().getCachedAppConfigValue("cost_distribution"), LBJsApi.class).navigate();
        } else if (TextUtils.equals(event.action, "cyq percent switch")) {
            // A type of 1 becomes 0, and any other value becomes 1. Cached data is then replayed
            // without a forced reset.
            int type = AppConfig2.getInstance().getCyqType() == 1 ? 0 : 1;
            AppConfig2.getInstance().setCyqType(type);
            reloadChartData(false);
        } else if (TextUtils.equals(event.action, "menu switch")) {
            // The flag is flipped in AppConfig2 first, and then the same path as an EventBus CYQ
            // event runs with the new state.
            AppConfig2.getInstance().setCyqOpen(!AppConfig2.getInstance().isCyqOpen());
            onEventCYQOpen(new CyqOpenEvent(AppConfig2.getInstance().isCyqOpen()));
        } else if (TextUtils.equals(event.action, "indicator_title")) {
            // The data's "type" decides the dialog. "main" opens the dialog with argument 0 and
            // anything else with 1. Fast repeat clicks, time-sharing periods, a paused view and a
            // finishing or destroyed activity are ignored. commitAllowingStateLoss lets the commit
            // go through even after state has been saved.
            if (isResumed) {
                if (!CommonConst.ChartPeriod.isTimeSharing(klineType)) {
                    JSONObject payload = JSON.parseObject(event.data);
                    String type = payload.getString("type");
                    if (TextUtils.equals(type, "main")) {
                        //主图指标
                        if (!ClickUtils.isFastClick()) {
                            try {
                                if (stockDetailInterface != null) {
                                    Activity activity = ContextUtils.getActivity(getContext());
                                    if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
                                        stockDetailInterface.getHostFragmentManager().beginTransaction().add(StockDetailIndicatorDialog.newInstance(0),
                                                StockDetailIndicatorDialog.class.getSimpleName()).commitAllowingStateLoss();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        try {
                            if (!ClickUtils.isFastClick()) {
                                if(stockDetailInterface != null){
                                    Activity activity = ContextUtils.getActivity(getContext());
                                    if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
                                        stockDetailInterface.getHostFragmentManager().beginTransaction().add(StockDetailIndicatorDialog.newInstance(1),
                                                StockDetailIndicatorDialog.class.getSimpleName()).commitAllowingStateLoss();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } else if (TextUtils.equals(event.action, "indicator_value")) {
            // An id in the payload opens the indicator settings route. A missing or empty id, or a
            // time-sharing period, does nothing.
            if (isResumed) {
                try {
                    if (!CommonConst.ChartPeriod.isTimeSharing(klineType)) {
                        JSONObject payload = JSON.parseObject(event.data);
                        if (payload.containsKey("id")) {
                            String id = payload.getString("id");
                            if (!TextUtils.isEmpty(id)) {
                                RouteTable.instance.showOpenglSetting(id).navigate();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if(TextUtils.equals(event.action, "overlay_item")){
            handleOverlayItem(event);
        }
    }

    /**
     * The payload's colour, counter id and frame array are passed to the controller, which draws
     * the highlight inside the chart container.
     */
    private void handleOverlayItem(JsBridgeEvent event) {
        JSONObject jsonObject = JSON.parseObject(event.data);
        String color = jsonObject.getString("color");
        String counterId = jsonObject.getString("counter_id");
        JSONArray frameArray = jsonObject.getJSONArray("frame");
        chartController.showHighLightView(frameArray, counterId, color, llChartContainer, getContext());
    }

    private void resumeSurfaceInterval() {
        if (surfaceView != null) {
            surfaceView.setIntervalStatic(false);
        }
    }

    /**
     * A point with a zero or negative coordinate is treated as unavailable and ignored. The point
     * is in dp and is converted to pixels for the marker.
     */
    private void updateLastDoneShrink(float[] point, String lastDone) {
        if (point[0] <= 0 || point[1] <= 0)
            return;
        if (timeLastDoneShrinkView != null) {
            timeLastDoneShrinkView.setPrice(NumberUtils.parseFloat(lastDone), NumberUtils.parseFloat(stockDetailInterface.getSecurityInfo().getPreClose()));
            timeLastDoneShrinkView.setLastDonePoint(new PointF(DensityUtils.dp2px(point[0]),
                    DensityUtils.dp2px(point[1])));
        }
    }

    /**
     * The point is read inside the surface queue and the view is updated through runOnUiThread.
     * This happens only for time-sharing periods while the status is not closed.
     */
    private void updateCurrentLastPoint(String lastDone) {
        final float[] point = ChartManager.getInstance().getCharts().getCurrentLastPoint(chartViewId);
        if (CommonConst.ChartPeriod.isTimeSharing(klineType) && !QuoteCenterUtils.isClosedStatus(securityInfoProvider.getTradeStatus())) {
            ThreadUtils.runOnUiThread(() -> updateLastDoneShrink(point, lastDone));
        }
    }

    /**
     * Load-more data is applied as an initial page, which scrolls by the added width.
     */
    @Override
    public void onSourceKlineLoadMoreInit(String counterId, String sourceData, boolean success) {
        applyKlineLoadMoreData(sourceData, success);
    }

    /**
     * A K-line extra or a matching CYQ update replays cached data. The CYQ update is ignored when
     * CYQ is not visible for its counter and period.
     */
    @Override
    public void onSourceKlineExtraInit(String stockId, String tag) {
        reloadChartData(false);
    }

    @Override
    public void onCYQDataInit(String stockId, int klineType, long timestamp, String cyqData) {
        if (!IndicatorUtils.isCyqVisible(stockId, klineType, stockDetailInterface)) {
            return;
        }
        reloadChartData(false);
    }

    /**
     * Minute and K-line caches for the counter are deleted before refetching, so data for the new
     * account is not served from cache.
     */
    @Override
    public void onCapitalAccountSwitch(CapitalAccountItem item) {
        KLineCacheCenter.getInstance().deleteMinuteCacheExceptBefore(counterId);
        KLineCacheCenter.getInstance().deleteAllKlineCacheByCounterId(counterId);
        refreshChartForType(klineType);
    }

    /**
     * This replays cached data once order points exist for the counter and period. It is ignored
     * before render is ready.
     */
    @Override
    public void onSourceBuySellInit(String stockId, OrderPointsOpenGL orderPoints, int time, boolean success) {
        if (!success) {
            return;
        }
        if (!renderInited || KLineDataCenter.getInstance().getOrderPoints(counterId, klineType) == null) {
            return;
        }
        reloadChartData(false);
    }

    /**
     * Shape data for another period is ignored.
     */
    @Override
    public void onSourceDrawShapeInit(String counterId, int type, String drawData) {
        if (type != klineType) return;
        refreshDrawShapes();
    }

    /**
     * The shapes are applied only when the surface reports it is ready, through runWhenReady.
     */
    private void refreshDrawShapes() {
        surfaceView.runWhenReady(this::refreshDrawShapeData);
    }

    /**
     * This re-applies the cached K-lines with isInit false, which moves the scroll by the negative
     * of the current sum instead of by the added width.
     */
    @Override
    public void onSourceKlineExtraLoadMoreInit(String counterId, String tag) {
        applyKlineLoadMoreData(KLineDataCenter.getInstance().getSourceKlineCache(counterId, klineType, chartDays, true), false);
    }

    /**
     * The content width is captured before the update, so the scroll can compensate for bars added
     * on the left. Drag and scale are enabled unconditionally here. CYQ, K-line extra and order
     * points are not sent.
     */
    private void applyKlineLoadMoreData(String sourceData, boolean isInit) {
        isLoadingKlineMore = true;
        isUpdatingAllConfig = true;
        hideLoadingIndicator();

        surfaceView.setEnableDrag(true);
        surfaceView.setEnableScale(true);

        int xDistance = ChartManager.getInstance().getContentSize(chartViewId)[0];
        ConfigHolder configHolder = getDefaultConfigHolder();
        configHolder.direction = 1;
        configHolder.quoteConfig = IndicatorUtils.buildQuoteConfig(stockDetailInterface, mKlineTypeSelector, klineType, getCost(), chartController.getOverlayStocks());
        configHolder.uiConfig = getLBChartsUiConfig();
        configHolder.chartData = sourceData;
        int tradeStatus = stockDetailInterface.getSecurityInfo().getTradeStatus();
        configHolder.cyqData = KLineDataCenter.getInstance().getCYQSourceData(counterId, klineType, tradeStatus);
        configHolder.klineExtraData = KLineDataCenter.getInstance().getSourceKlineExtra(counterId, klineType, chartDays, true);
        configHolder.mConfigUpdateCallback = () -> applyKlineLoadMore(isInit, xDistance);
        ChartManager.getInstance().updateConfig(configHolder);
    }

    private void applyKlineLoadMore(boolean isInit, int xDistance) {
        VLog.e("LBChartView", "onSourceKlineLoadMoreInit buildAndUpdateConfig");
        ChartManager.getInstance().buildCharts(chartViewId);
        XGSurfaceView view = surfaceView;
        if (view != null) {
            view.queueEvent(() -> restoreScroll(isInit, xDistance));
        }
    }

    /**
     * After the rebuild, an initial page scrolls by the growth in content width. For example,
     * growing from 300 to 500 dp scrolls by 200 dp in pixels, so the same bars stay in view.
     * setHasMoreData takes isInit, so only initial pages allow further loading.
     */
    private void restoreScroll(boolean isInit, int xDistance) {
        ChartManager.getInstance().requestRender(chartViewId);
        int chartWidth = ChartManager.getInstance().getContentSize(chartViewId)[0];
        surfaceView.setHasMoreData(isInit);
        if (isInit) {
            surfaceView.scrollByX(DensityUtils.dip2px(getContext(), chartWidth - xDistance));
        } else {
            surfaceView.offsetByX(-surfaceView.getSumDistanceX());
        }
        isUpdatingAllConfig = false;
    }

    /**
     * This is the full K-line update. It attaches chart data, extra data, CYQ, company-activity
     * milestones and order points. Drag, scale and left refresh are enabled, and only valid
     * payloads are kept in lastSourceData. Nothing happens before render is ready.
     */
    private void applyKlineData(String klineData) {
        if (renderInited) {
            isUpdatingAllConfig = true;
            surfaceView.setEnableDrag(canShowKline());
            surfaceView.setEnableScale(canShowKline());
            surfaceView.setEnableLeftRefresh(true);

            final ConfigHolder configHolder = getDefaultConfigHolder();
            configHolder.uiConfig = getLBChartsUiConfig();
            configHolder.quoteConfig = IndicatorUtils.buildQuoteConfig( stockDetailInterface, mKlineTypeSelector, klineType, getCost(), chartController.getOverlayStocks());
            configHolder.direction = 0;
            configHolder.chartData = klineData;
            if (IndicatorUtils.isValidKlineData(klineData)) {
                lastSourceData = klineData;
            }
            configHolder.klineExtraData = KLineDataCenter.getInstance().getSourceKlineExtra(counterId, klineType, chartDays, true);
            int tradeStatus = stockDetailInterface.getSecurityInfo().getTradeStatus();
            configHolder.cyqData = KLineDataCenter.getInstance().getCYQSourceData(counterId, klineType, tradeStatus);
            configHolder.companyActivityData = JsonUtils.toJson(KLineDataCenter.getInstance().getKlineMilestoneInfo(counterId, klineType, true));
            setOrderData(configHolder);
            configHolder.mConfigUpdateCallback = this::refreshOnConfigUpdate;
            ChartManager.getInstance().updateConfig(configHolder);
        }
    }

    /**
     * Order points are sent only when the option is on and either the user is logged out or
     * trading is ready. Otherwise the points list is emptied before it is serialised.
     */
    private void setOrderData(ConfigHolder holder) {
        if (AppConfig2.getInstance().isShowOrderPoints()) {
            if (!tradeService.isTradeReady() && accountService.isLoggedIn()) {
                setEmptyOrderData(holder);
                return;
            }
            holder.orderData = JsonUtils.toJson(KLineDataCenter.getInstance().getOrderPoints(counterId, klineType));
            return;
        }
        setEmptyOrderData(holder);
    }

    /**
     * The points of the object returned by the data center are cleared before getOrderPoints is
     * serialised again. When no points exist, the serialised value is whatever JsonUtils makes of
     * null.
     */
    private void setEmptyOrderData(ConfigHolder holder) {
        OrderPointsOpenGL orderPoints = KLineDataCenter.getInstance().getOrderPoints(counterId, klineType);
        if (orderPoints != null) {
            orderPoints.points.clear();
        }
        holder.orderData = JsonUtils.toJson(KLineDataCenter.getInstance().getOrderPoints(counterId, klineType));
    }

    /**
     * Repositioning happens only when lastSourceData is valid. Restore takes precedence over
     * reset, and either one clears both flags, so repositioning happens once per switch or pause.
     */
    private void onKlineRefresh() {
        if (IndicatorUtils.isValidKlineData(lastSourceData)) {
            LogUtils.print(TAG, "landRefreshKline mNeedRestoreKlinePos is " + needRestoreKlinePos + " mNeedResetKlinePos is " + needResetKlinePos);
            if (needRestoreKlinePos) {
                restoreScrollPosition();
                needRestoreKlinePos = false;
                needResetKlinePos = false;
            } else if (needResetKlinePos) {
                restoreChartPosition();
                needRestoreKlinePos = false;
                needResetKlinePos = false;
            }
        }

        ChartManager.getInstance().requestRender(chartViewId);
        if(drawOperationBar != null){
            drawOperationBar.setKlineType(klineType);
        }
        isUpdatingAllConfig = false;
    }

    /**
     * If the chart reports zero content width, one retry is made 100 ms later through scrollToEnd,
     * which gives up if the width is still 0.
     */
    private void restoreChartPosition() {
        int contentWidth = ChartManager.getInstance().getContentSize(chartViewId)[0];
        if (contentWidth == 0) {
            ThreadUtils.runOnUiThreadDelayed(this::scrollToLatestDelayed, 100);
        } else {
            scrollToEnd();
        }
    }

    /**
     * When drawings are hidden, an empty JSON object replaces the shape data, so the chart draws
     * no shapes.
     */
    private void refreshDrawShapeData() {
        final boolean hidden = FeatureConfig.isDrawShapeHidden();
        if (hidden) {
            ChartManager.getInstance().getCharts().setDrawShapeData(chartViewId, IndicatorUtils.getSubDataType(klineType, mKlineTypeSelector.getTradeSession()), 0, "{}");
        } else {
            ChartManager.getInstance().getCharts().setDrawShapeData(chartViewId,
                    IndicatorUtils.getSubDataType(klineType, mKlineTypeSelector.getTradeSession()), 0,
                    KLineDataCenter.getInstance().getSourceDrawData(counterId, klineType));
        }
        ChartManager.getInstance().buildCharts(chartViewId);
        ChartManager.getInstance().requestRender(chartViewId);
    }

    /**
     * This gives up while content or surface width is missing, or on a time-sharing chart outside
     * VAHK. It marks the key as restored, scrolls to the end, and blocks drag and scale for 100 ms
     * while the scroll settles.
     */
    private void scrollToEnd() {
        int contentWidth = ChartManager.getInstance().getContentSize(chartViewId)[0];
        if (contentWidth == 0) {
            return;
        }
        if (surfaceView.getWidth() < 1) return;
        if (!canShowKline()) return;

        restoredKeys.put(counterId + "_" + klineType, true);
        float distanceX = computeScrollDistance(surfaceView.getSumDistanceX());
        surfaceView.scrollByX(distanceX);
        surfaceView.setEnableDrag(false);
        surfaceView.setEnableScale(false);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                surfaceView.setEnableDrag(canShowKline());
                surfaceView.setEnableScale(canShowKline());
            }
        }, 100);
    }

    /**
     * The result is a relative scroll to the end, with the CYQ strip removed from the chart width.
     * Content that fits returns -sumDistanceX, which goes back to 0. For example, content of 1200
     * px, a 1000 px chart, 30 dp = 90 px at density 3, and a current sum of 100 give 1200 - 1000 +
     * 90 - 100 = 190.
     */
    private float computeScrollDistance(float sumDistanceX) {
        int contentWidth = ChartManager.getInstance().getContentSize(chartViewId)[0];
        int contentWidthPx = DensityUtils.dp2px(contentWidth);
        float chartWidth = viewWidth;
        float distanceX = 0;
        if (IndicatorUtils.isCyqVisible(counterId, klineType, stockDetailInterface)) {
            chartWidth -= sideWidth;
        }
        if (contentWidthPx <= chartWidth) {
            distanceX = -sumDistanceX;
        } else {
            distanceX = contentWidthPx - chartWidth + DensityUtils.dp2pxFloat(30) - sumDistanceX;
        }
        return distanceX;
    }

    /**
     * This works like scrollToEnd, but the scroll is skipped for a counter and period already in
     * restoredKeys unless needForceReset is set. Skipped cases only request a render. The dp
     * conversion is done as a float here.
     */
    private void resetScrollPosition(boolean needForceReset) {
        int contentWidth = ChartManager.getInstance().getContentSize(chartViewId)[0];
        if (contentWidth != 0 && surfaceView.getWidth() >= 1 && canShowKline()) {
            LogUtils.info("Scroll", "contentWidth = " + contentWidth + " needForceReset " + needForceReset);
            if (!needForceReset && restoredKeys.containsKey(counterId + "_" + klineType)) {
                ChartManager.getInstance().requestRender(chartViewId);
                return;
            }
            restoredKeys.put(counterId + "_" + klineType, Boolean.TRUE);
            float contentWidthFloat = contentWidth;
            int contentWidthPx = DensityUtils.dp2px(contentWidthFloat);
            boolean cyqVisible = IndicatorUtils.isCyqVisible(counterId, klineType, stockDetailInterface);
            float chartWidth = viewWidth;
            if (cyqVisible) {
                chartWidth -= sideWidth;
            }
            if (contentWidthPx <= chartWidth) {
                LogUtils.info("Scroll", "-xgSurfaceView.getSumDistanceX()" + -surfaceView.getSumDistanceX());
                surfaceView.scrollByX(-surfaceView.getSumDistanceX());
            } else {
                float distanceX = DensityUtils.dp2pxFloat(contentWidthFloat) - chartWidth + DensityUtils.dp2pxFloat(30.0F)
                        - surfaceView.getSumDistanceX();
                LogUtils.info("Scroll",
                        "distanceX = " + distanceX + " contentWidth = " + contentWidth + " chartView.getWidth() : " + chartWidth
                        + " chartView.getSumDistanceX() : " + surfaceView.getSumDistanceX());
                surfaceView.scrollByX(distanceX);
            }
            surfaceView.setEnableDrag(false);
            surfaceView.setEnableScale(false);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    surfaceView.setEnableDrag(canShowKline());
                    surfaceView.setEnableScale(canShowKline());
                }
            }, 100);
        }
    }

    /**
     * The visible range parsed from the chart is handed to the statistics view as start and end
     * values. An unparsable range leaves the old range in place.
     */
    private void refreshChartVisibleRange() {
        String chartVisibleRange = ChartManager.getInstance().getCharts().getChartVisibleRange(chartViewId);
        if (transStatisticsView != null) {
            final Double[] values = IndicatorUtils.parseVisibleRange(chartVisibleRange);
            if (values != null) {
                transStatisticsView.setVisibleRange(new ChartRangeHelper.RangeProvider() {
                    @Override
                    public float getStart() {
                        return values[0].floatValue();
                    }

                    @Override
                    public float getEnd() {
                        return values[1].floatValue();
                    }
                });
            }
        }
    }

    /**
     * This scrolls by the difference, so the sum ends at the saved value. For example, saved 500
     * and current 120 scroll by 380. Drag and scale are blocked for 100 ms.
     */
    private void restoreScrollPosition() {
        if (surfaceView.getWidth() < 1) return;
        if (!canShowKline()) return;

        surfaceView.scrollByX(savedScrollDistance - surfaceView.getSumDistanceX());
        surfaceView.setEnableDrag(false);
        surfaceView.setEnableScale(false);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                surfaceView.setEnableDrag(canShowKline());
                surfaceView.setEnableScale(canShowKline());
            }
        }, 100);
    }

    /**
     * The toast is inflated and added to the activity's decor view on the first call only. Later
     * calls do nothing, and updateDrawToast controls its visibility and text.
     */
    private void showDrawToast() {
        ViewGroup rootView = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
        if (drawToastView == null) {
            drawToastView = LayoutInflater.from(getContext()).inflate(R.layout.draw_toast_info, null, false);
            toastTitleView = drawToastView.findViewById(R.id.tv_toast_title);
            toastStepView = drawToastView.findViewById(R.id.tv_toast_step);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
            layoutParams.setMargins(0, (int) getToastTopMargin(), 0, 0);
            drawToastView.setBackground(DrawableUtils.createRoundDrawable(R.color.common_toast_color, DensityUtils.dp2px(8)));
            if (drawToastView.getParent() == null) {
                rootView.addView(drawToastView, layoutParams);
            }
        }
    }

    private void hideDrawToast() {
        if (drawToastView != null) {
            drawToastView.setVisibility(GONE);
        }
    }

    private void hideDrawToastView() {
        if (drawToastView != null) {
            drawToastView.setVisibility(GONE);
        }
    }

    private float getToastTopMargin() {
        return DensityUtils.dp2px(25);
    }

    /**
     * A total of -1 control points, a missing record, or a hidden bar hides the toast. A finished
     * record shows the finish text, clears the create record, and hides the toast after 1.5 s. In
     * creating mode the toast shows the shape title and step, for example step 2 of 3.
     */
    private void updateDrawToast(DrawConfigInfo shapeInfo) {
        if (drawToastView != null && drawOperationBar != null && shapeInfo != null) {
            Record record = shapeInfo.creating_record;
            if (record != null && record.total_control_points != -1 && drawOperationBar.getVisibility() != GONE) {
                drawToastView.setVisibility(VISIBLE);
                if (record.finished) {
                    toastStepView.setVisibility(GONE);
                    toastTitleView.setText(R.string.stock_detail_draw_finish);
                    ThreadUtils.runOnUiThreadDelayed(this::hideDrawToastView, 1500);
                    ChartManager.getInstance().getCharts().drawClearCompleteCreateRecord(chartViewId);
                } else {
                    if (shapeInfo.is_creating_mode) {
                        DrawShapeType shapeType = DrawShapeFactory.getShapeType(record.shape_type);
                        toastStepView.setVisibility(VISIBLE);
                        toastTitleView.setText(getContext().getString(R.string.stock_detail_draw, getContext().getString(shapeType.getTitleResID())));
                        toastStepView.setText(getContext().getString(R.string.stock_detail_draw_step_info,
                                record.total_control_points, record.current_step, record.total_control_points));
                    } else {
                        drawToastView.setVisibility(GONE);
                    }
                }
            } else {
                drawToastView.setVisibility(GONE);
            }
        }
    }

    /**
     * Drawing updates are ignored on time-sharing periods. With a bar present, every update
     * refreshes the bar and toast and saves the shapes. Entering editing or creating mode inflates
     * the bar on first use and puts the surface in draw mode.
     */
    @Override
    public void onDrawStateUpdate(DrawConfigInfo shapeInfo) {
        if(CommonConst.ChartPeriod.isTimeSharing(klineType)){
            return;
        }
        if (drawOperationBar != null) {
            drawOperationBar.updateDrawConfig(shapeInfo);
            updateDrawToast(shapeInfo);
            DrawShapeUtils.saveDrawShapes(chartViewId, counterId, klineType);
            DrawShapeUtils.updateDrawShapes2(chartViewId, counterId);
        }

        if (shapeInfo.is_editing_mode || shapeInfo.is_creating_mode) {
            if (drawOperationBar == null) {
                drawOperationBar = (StockDetailDrawOperationBar) vsOperationBar.inflate();
                drawOperationBar.setOperationBarCallback(this);
                drawOperationBar.setLandScape(true);
                drawOperationBar.setMCounterId(counterId);
            }
            drawOperationBar.setVisibility(VISIBLE);
            drawOperationBar.updateDrawConfig(shapeInfo);
            surfaceView.setDrawMode(true);
        }
    }

    @Override
    public void onMainChartRectChanged(RectF rect) {
    }

    @Override
    public void onDrawStart() {
        startDraw();
        DrawShapeUtils.updateDrawShapes2(chartViewId, counterId);
    }

    @Override
    public void onDrawContinue() {
        startDraw();
        DrawShapeUtils.updateDrawShapes2(chartViewId, counterId);
    }

    /**
     * This clears the pending create record, ends the drawing, leaves draw mode, clears both mode
     * flags on the bar's config, hides the toast, and refreshes the strip selection.
     */
    @Override
    public void onDrawExit() {
        ChartManager.getInstance().getCharts().drawClearCompleteCreateRecord(chartViewId);
        ChartManager.getInstance().getCharts().endDrawShape(chartViewId);
        surfaceView.setDrawMode(false);
        drawOperationBar.getMDrawConfig().is_creating_mode = false;
        drawOperationBar.getMDrawConfig().is_editing_mode = false;
        hideDrawToast();
        ChartManager.getInstance().requestRender(chartViewId);
        lineMinuteSet.refreshSelection();
    }

    /**
     * The shape is cleared on the chart first, and the bar is refreshed from the chart's current
     * config. An edit record id above -1 is then deleted through the data center. On success the
     * records are cleared inside the surface queue. Both outcomes refetch shapes between the data
     * center's min and max timestamps.
     */
    @Override
    public void onDrawDelete() {
        ChartManager.getInstance().getCharts().drawClearShape(chartViewId);
        ChartManager.getInstance().requestRender(chartViewId);

        DrawConfigInfo shapeInfo = JSON.toJavaObject(JSON.parseObject(ChartManager.getInstance().getCharts().getCurrentDrawShapeConfig(chartViewId)), DrawConfigInfo.class);
        drawOperationBar.updateDrawConfig(shapeInfo);
        // 删除正常绘制后的画线
        if (drawOperationBar.getEditRecordInfo() > -1) {
            LogUtils.info("LBChartsDrawUtils", "deleteDrawShape id : " + drawOperationBar.getEditRecordInfo());
            KLineDataCenter.getInstance().deleteDrawShape(drawOperationBar.getEditRecordInfo(), new KLineDataCenter.OperateDrawShapeCallback() {
                @Override
                public void onSuccess() {
                    surfaceView.queueEvent(new Runnable() {
                        @Override
                        public void run() {
                            ChartManager.getInstance().getCharts().drawClearCompleteCreateRecord(chartViewId);
                            ChartManager.getInstance().getCharts().drawClearCompleteEditRecord(chartViewId);
                            ChartManager.getInstance().requestRender(chartViewId);
                            drawOperationBar.clearEditRecord();
                            KLineDataCenter.getInstance().getDrawShape(StockDetailLbMinuteKlineHorizontalViewOpenGL.this.counterId, klineType,
                                    KLineDataCenter.getInstance().minTimestamp, KLineDataCenter.getInstance().maxTimestamp);
                        }
                    });
                }

                @Override
                public void onFail() {
                    drawOperationBar.clearEditRecord();
                    KLineDataCenter.OperateDrawShapeCallback.super.onFail();
                    KLineDataCenter.getInstance().getDrawShape(StockDetailLbMinuteKlineHorizontalViewOpenGL.this.counterId, klineType,
                            KLineDataCenter.getInstance().minTimestamp, KLineDataCenter.getInstance().maxTimestamp);
                }
            });
        }
        hideDrawToast();
    }

    @Override
    public void onDrawSetting() {
    }

    /**
     * The lock state goes to the chart, and the shapes are resynced with DrawShapeUtils.
     */
    @Override
    public void onDrawLock(boolean isLocked) {
        ChartManager.getInstance().getCharts().lockedDrawShape(chartViewId, isLocked);
        ChartManager.getInstance().requestRender(chartViewId);
        DrawShapeUtils.updateDrawShapes2(chartViewId, counterId);
    }

    /**
     * The bar is inflated on first use, with the same callback and landscape setup as
     * onDrawStateUpdate. Drawing always starts. When the event names a type, drawing restarts with
     * that type's settings and the toast shows the first step.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectDrawTypeEvent(SelectDrawTypeEvent event) {
        if (drawOperationBar == null) {
            drawOperationBar = (StockDetailDrawOperationBar) vsOperationBar.inflate();
            drawOperationBar.setOperationBarCallback(this);
            drawOperationBar.setLandScape(true);
        }
        surfaceView.setDrawMode(true);
        drawOperationBar.setVisibility(VISIBLE);
        drawOperationBar.resetSelection();
        ChartManager.getInstance().getCharts().drawStart(chartViewId);
        if (event.getDrawType() != null) {
            drawOperationBar.setDrawType(event.getDrawType());
            boolean isLongPressExit = FeatureConfig.isLongPressExit();
            ChartManager.getInstance().getCharts().drawStartWithConfig(chartViewId, drawOperationBar.getDrawType(), drawOperationBar.getDrawColor(),
                    drawOperationBar.getDrawThick(), drawOperationBar.getDrawLineStyle(), isLongPressExit ? FeatureConfig.getLongPressExitValue() : 0);
            showDrawToast();
            DrawConfigInfo shapeInfo = JSON.toJavaObject(JSON.parseObject(ChartManager.getInstance().getCharts().getCurrentDrawShapeConfig(chartViewId)), DrawConfigInfo.class);
            drawOperationBar.updateDrawConfig(shapeInfo);
            updateDrawToast(shapeInfo);
        }
        lineMinuteSet.refreshSelection();
    }

    /**
     * This does nothing while the main indicator is disabled. Otherwise it resets the main
     * indicator cache and posts a main_ti_type UserBehaviorEvent, so onUserBehaviorEvent rebuilds
     * the UI config.
     */
    @Override
    public void onMainIndicatorReset() {
        if (!AppConfig2.getInstance().isMainIndicatorEnabled()) return;
        // 初始化主图指标缓存数据
        IndicatorUtils.initMainIndicatorCache();
        ThreadUtils.runOnUiThreadDelayed(removeCompanyViewRunnable, 0);
        ChartManager.getInstance().requestRender(chartViewId);
        UserBehaviorEvent event = new UserBehaviorEvent();
        event.addKey("main_ti_type");
        EventBus.getDefault().post(event);
    }

    /**
     * getStockInfoPopupWindow creates the popup on first use, so the popup exists after this
     * check.
     */
    private void dismissPopupIfShowing() {
        if (getStockInfoPopupWindow() != null && getStockInfoPopupWindow().isShowing()) {
            getStockInfoPopupWindow().hide();
        }
    }

    @Override
    public void onVibrate() {
        ((Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(2L);
    }

    /**
     * When the data center reports nothing to load, the progress bar is hidden again at once.
     * Overlay left data is requested either way.
     */
    @Override
    public void onLoadMore() {
        showLoadingIndicator();
        if (!KLineDataCenter.getInstance().getLeftMoreSourceKline(klineType, counterId, chartDays, true)) {
            hideLoadingIndicator();
        }
        chartController.loadLeftMoreKline();
    }

    @Override
    public void onHighlightDismiss() {
        ThreadUtils.runOnUiThreadDelayed(removeCompanyViewRunnable, 0);
    }

    /**
     * Company-activity data triggers a replay of cached K-lines and then the marker bitmaps. It is
     * ignored on failure or before render is ready.
     */
    @Override
    public void onStockActivityKlinesInit(List<KlineMilestoneWithTimestamp> milestoneList, KlineMilestoneInfo klineMilestoneInfo, boolean success) {
        if (!success) {
            return;
        }
        if (!renderInited) {
            return;
        }

        reloadChartData(false);
        loadKlineMilestones(milestoneList);
    }

    /**
     * Bitmaps are built on the background executor and then handed to the chart through the
     * surface queue. An interruption leaves the markers unchanged.
     */
    private void loadKlineMilestones(List<KlineMilestoneWithTimestamp> milestoneList) {
        ThreadUtils.BACKGROUND_EXECUTOR.execute(() -> buildMilestoneBitmaps(milestoneList));
    }

    private void buildMilestoneBitmaps(List<KlineMilestoneWithTimestamp> milestoneList) {
        try {
            Map<String, Bitmap> milestoneMap = DrawingBitmapUtils.createMilestoneBitmaps(milestoneList, getContext());
            surfaceView.queueEvent(() -> applyMarkerBitmaps(milestoneMap));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each of the four known milestone keys maps to its own marker id at 13 by 13. Any other key
     * sets no marker. A render is requested for every entry.
     */
    private void applyMarkerBitmaps(Map<String, Bitmap> milestoneMap) {
        for (Map.Entry<String, Bitmap> entry : milestoneMap.entrySet()) {
            if (entry.getKey().equals("Split")) {
                ChartManager.getInstance().setMarkerBitmap(chartViewId, 10042, entry.getValue(), 13, 13);
            } else if (entry.getKey().equals("Report")) {
                ChartManager.getInstance().setMarkerBitmap(chartViewId, 10041, entry.getValue(), 13, 13);
            } else if (entry.getKey().equals("Dividend")) {
                ChartManager.getInstance().setMarkerBitmap(chartViewId, 10040, entry.getValue(), 13, 13);
            } else if (entry.getKey().equals("ReverseSplit")) {
                ChartManager.getInstance().setMarkerBitmap(chartViewId, 10043, entry.getValue(), 13, 13);
            }

            ChartManager.getInstance().requestRender(chartViewId);
        }
    }

    /**
     * After authentication the current period's data is requested again and trades are
     * re-initialised for the selected session.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWSConnected(AuthSuccessEvent event) {
        refreshChartForType(klineType);
        transactionViewModel.initDataByTradeSession(counterId, mKlineTypeSelector.getTradeSession(), -2, false, getSubMarket());
    }

    @Override
    public void onTradeTokenAvailable(boolean available) {
        refreshCounter(getCounterId());
    }

    @Override
    public void onStart() {
        LogUtils.info(TAG, "onResume()");
    }

    @Override
    public void onStop() {
        LogUtils.info(TAG, "onPause");
    }

    /**
     * A trigger type of -1 is ignored. Any pending company-view removal is cancelled. The
     * highlight info is read from the chart here and shown through runOnUiThread.
     */
    @Override
    public void onHighlight(int triggerType, float y) {
        if (triggerType == -1) {
            return;
        }
        final StockInfoPopupWindow stockInfoPopupWindow = getStockInfoPopupWindow();
        if (stockInfoPopupWindow == null) {
            return;
        }
        ThreadUtils.removeCallbacks(removeCompanyViewRunnable);
        final HighLightInfo highLightInfo = JSON.parseObject(ChartManager.getInstance().getCharts().getCurrentHighlightedInfo(chartViewId), HighLightInfo.class);
        ThreadUtils.runOnUiThread(() -> showHighlightInfo(highLightInfo, y));
    }

    /**
     * Time-sharing periods show minute info and the deal point at the minute's timestamp. K-line
     * periods take prev_close from the previous bar, or from the bar's open when it is still 0.
     * They show company activities and deal points for the bar, then the K-line popup.
     */
    private void showHighlightInfo(final HighLightInfo highLightInfo, float y) {
        if (CommonConst.ChartPeriod.isTimeSharing(klineType)) {
            getStockInfoPopupWindow().showMinuteInfo(highLightInfo, mKlineTypeSelector.getView(), securityInfoProvider.getAmountPrecision());
            if (highLightInfo.minute != null) {
                OrderPoints orderPoints = KLineDataCenter.getInstance().getDealPointInfo(counterId, klineType, highLightInfo.minute.timestamp);
                showDealPointDetail(orderPoints, 1);
            }
        } else {
            if (highLightInfo.pre_kline != null && highLightInfo.kline != null) {
                highLightInfo.kline.prev_close = highLightInfo.pre_kline.close;
            }

            if (highLightInfo.kline != null && highLightInfo.kline.prev_close == 0) {
                highLightInfo.kline.prev_close = highLightInfo.kline.open;
            }
            if (highLightInfo.kline != null) {
                List<List<KlineMilestone>> companyActivityList = KLineDataCenter.getInstance().getKlineMilestoneGroup(counterId, klineType, highLightInfo.kline.timestamp, true);
                if (companyActivityList != null && companyActivityList.size() > 0) {
                    if (companyActionView == null) {
                        companyActionView = new CompanyActionView(getContext());
                    }
                    // For example, a 1080 px screen gives (1080 - 30) / 3 + 40 = 390 px. The y
                    // argument is used as the horizontal centre, and the view is clamped inside
                    // the container. With y 100 the left edge 100 - 195 is negative, so it becomes
                    // 0.
                    int width = (DensityUtils.getScreenWidth(getContext()) - 30) / 3 + 40;
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, (int) companyActionView.measureHeight(companyActivityList));
                    float left = y - width / 2;
                    layoutParams.leftMargin = (int) (left < 0 ? 0 : (left + width > llChartContainer.getWidth()) ? (llChartContainer.getWidth() - width) : left);
                    layoutParams.topMargin = DensityUtils.dp2px(20f);
                    companyActionView.setKlineMilestones(companyActivityList);
                    if (companyActionView.getParent() == null) {
                        llChartContainer.addView(companyActionView, layoutParams);
                    }
                } else {
                    llChartContainer.removeView(companyActionView);
                }

                OrderPoints orderPoints = KLineDataCenter.getInstance().getDealPointInfo(counterId, klineType, highLightInfo.kline.timestamp);
                showDealPointDetail(orderPoints, klineType);
                KLineDataCenter.getInstance().getDealPointInfo(counterId, klineType, highLightInfo.kline.timestamp);
            }
            getStockInfoPopupWindow().showKlineInfo(klineType, highLightInfo, mKlineTypeSelector.getView(), getMaximumFractionDigits());
        }
    }

    /**
     * The detail view is always bound, but the click listener is only set when points exist. The
     * click opens the order list with the begin and end timestamps as strings, tracks the click,
     * and hides the popup.
     */
    public void showDealPointDetail(OrderPoints orderPoints, int klineType) {
        if(dealPointDetailView != null) {
            dealPointDetailView.bindData(counterId, orderPoints, klineType);
            if (orderPoints != null) {
                dealPointDetailView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), DealPointOrderListActivity.class);
                        intent.putExtra("counterId", counterId);
                        intent.putExtra("deal_point_start_at", String.valueOf(orderPoints.getBegin_timestamp()));
                        intent.putExtra("deal_point_end_at", String.valueOf(orderPoints.getEnd_timestamp()));
                        Date date = new Date(orderPoints.getTimestamp());
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        getContext().startActivity(intent);
                        LbTrackerManager.track("80000", 78, CommonConst.ChartPeriod.isTimeSharing(klineType) ? "分时" : "K线");
                        getStockInfoPopupWindow().hide();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }
    }

    /**
     * This uses the interface's decimal format, or 3 digits when no format is available.
     */
    private int getMaximumFractionDigits() {
        if (stockDetailInterface != null && stockDetailInterface.getDecimalFormat() != null) {
            return stockDetailInterface.getDecimalFormat().getMaximumFractionDigits();
        }
        return 3;
    }

    /**
     * The popup is created lazily with this view's stock interface. Closing it re-enables the
     * ticker and statistics panels.
     */
    private StockInfoPopupWindow getStockInfoPopupWindow() {
        if (stockInfoPopupWindow == null) {
            stockInfoPopupWindow = new StockInfoPopupWindow(getContext(), stockDetailInterface);
            stockInfoPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (transTickerView != null) {
                        transTickerView.setEnabled(true);
                    }
                    if (transStatisticsView != null) {
                        transStatisticsView.setEnabled(true);
                    }
                }
            });
        }
        return stockInfoPopupWindow;
    }

    private void scrollToLatest() {
        restoreChartPosition();
    }

    private void scrollToLatestDelayed() {
        scrollToEnd();
    }

    /**
     * Leaving full screen forgets restored scroll keys and finishes the host activity.
     */
    @Override
    public void onExitFullScreen(PointF point) {
        restoredKeys.clear();
        ((Activity) getContext()).finish();
    }

    @Override
    public void onIndicatorSettingClick() {
        lineMinuteSet.showIndicatorSetting();
    }

    /**
     * After the K-line config is applied, this rebuilds and then queues onKlineRefresh on the
     * surface, so repositioning sees the new content width.
     */
    private void refreshOnConfigUpdate() {
        ChartManager.getInstance().getCharts().updateConfig(chartViewId);
        ChartManager.getInstance().buildCharts(chartViewId);
        XGSurfaceView view = surfaceView;
        if(view != null){
            view.queueEvent(() ->onKlineRefresh());
        }
    }

    private void refreshChartQueued() {
        queueChartRefresh();
    }

    private void refreshChartAfterQueue() {
        ChartManager.getInstance().requestRender(chartViewId);
    }

    /**
     * The rebuild is skipped while a full update or a gesture is running. The pushed config still
     * stays applied.
     */
    private void refreshChartIfIdle() {
        if (!isUpdatingAllConfig && !surfaceView.isHandlingGesture()) {
            ChartManager.getInstance().buildCharts(chartViewId);
            ChartManager.getInstance().requestRender(chartViewId);
        }
    }

    private void refreshChartSettings() {
        chartController.loadOverlayData();
    }

    private void refreshChartRange() {
        refreshChartVisibleRange();
    }

    /**
     * The visible range is read now and again through the surface queue at 100, 1000 and 5000 ms,
     * so the statistics view picks it up at several points after the rebuild.
     */
    private void scheduleDelayedRefresh() {
        refreshChartVisibleRange();
        for (long delay : new long[]{100L, 1000L, 5000L}) {
            ThreadUtils.runOnUiThreadDelayed(this::refreshChartQueued, delay);
        }
    }

    private void queueChartRefresh() {
        surfaceView.queueEvent(this::refreshChartRange);
    }

    /**
     * This is the overlay load-more callback. It rebuilds, clears the full-update flag, and queues
     * the render on the surface.
     */
    private void refreshOverlayAfterQueue() {
        ChartManager.getInstance().buildCharts(chartViewId);
        isUpdatingAllConfig = false;
        if(surfaceView != null) {
            surfaceView.queueEvent(this::refreshChartAfterQueue);
        }
    }

    private void refreshOverlayConfig() {
        ChartManager.getInstance().getCharts().updateConfig(chartViewId);
        ChartManager.getInstance().buildCharts(chartViewId);
        ChartManager.getInstance().requestRender(chartViewId);
    }

    /**
     * This runs after the intraday full update. It resets and rebuilds the charts, queues the
     * scroll to the latest data, clears the flag, updates the drawing bar's period, and schedules
     * the visible-range refreshes.
     */
    private void refreshTimeline() {
        VLog.e("LBChartView", "refreshTimeline buildAndUpdateConfig");
        ChartManager.getInstance().resetCharts(chartViewId);
        ChartManager.getInstance().buildCharts(chartViewId);
        ChartManager.getInstance().requestRender(chartViewId);
        surfaceView.queueEvent(this::scrollToLatest);
        isUpdatingAllConfig = false;
        if(drawOperationBar != null) {
            drawOperationBar.setKlineType(klineType);
        }
        scheduleDelayedRefresh();
    }

    private void refreshOverlayTimeline() {
        ChartManager.getInstance().resetCharts(chartViewId);
        ChartManager.getInstance().buildCharts(chartViewId);
        ChartManager.getInstance().requestRender(chartViewId);
    }

    /**
     * This does nothing before render is ready. A missing overlay payload becomes an empty string,
     * and the overlay is built and rendered after the update.
     */
    private void applyOverlayStock(String sourceData, ChartsQuoteConfig.OverlayStockModel model) {

        if (!renderInited) {
            return;
        }
        ConfigHolder overlay = getDefaultOverlayConfigHolder();
        overlay.uiConfig = getLBChartsUiConfig();
        overlay.quoteConfig = IndicatorUtils.buildQuoteConfig(stockDetailInterface, mKlineTypeSelector, klineType, getCost(), chartController.getOverlayStocks());
        overlay.direction = 0;

        String overlayRes = IndicatorUtils.getOverlayKlineData(sourceData, model.counter_id);
        overlayRes = overlayRes == null ? "" : overlayRes;
        overlay.chartData = overlayRes;
        int klineCount = IndicatorUtils.getKlineCount(overlayRes);
        LogUtils.print(TAG, "curveOverlay refreshOverlayKline klineCount " + klineCount);
        overlay.mConfigUpdateCallback = new ConfigUpdateCallback() {
            @Override
            public void onConfigUpdated() {
                ChartManager.getInstance().getCharts().updateConfig(chartViewId);
                ChartManager.getInstance().getCharts().buildAndUpdateXGCharts(chartViewId);
                ChartManager.getInstance().requestRender(chartViewId);
            }
        };
        ChartManager.getInstance().updateConfig(overlay);
    }

    /**
     * Five-day overlays and intraday overlay timelines both reshape the source through
     * buildOverlayChartData with mode 1. They then rebuild, differing only in the reset step.
     */
    private void applyOverlayKline(String sourceData, String stockId) {

        ConfigHolder overlay = getDefaultOverlayConfigHolder();
        overlay.uiConfig = getLBChartsUiConfig();
        overlay.quoteConfig = IndicatorUtils.buildQuoteConfig(stockDetailInterface, mKlineTypeSelector, klineType, getCost(), chartController.getOverlayStocks());
        overlay.direction = 0;
        overlay.chartData = IndicatorUtils.buildOverlayChartData(sourceData, stockId, 1);
        overlay.mConfigUpdateCallback = this::refreshOverlayConfig;
        ChartManager.getInstance().updateConfig(overlay);
    }

    private void applyOverlayTimeline(String counterId, String sourceData) {
        if (surfaceView == null) return;
        LogUtils.print(TAG, "zklcland zkdj land1111 refreshOverlayTimeline counterId is " + counterId + " sourceData is " + sourceData);

        ConfigHolder overlay = getDefaultOverlayConfigHolder();
        overlay.uiConfig = getLBChartsUiConfig();
        overlay.quoteConfig = IndicatorUtils.buildQuoteConfig(stockDetailInterface, mKlineTypeSelector, klineType, getCost(), chartController.getOverlayStocks());
        overlay.direction = 0;
        overlay.chartData = IndicatorUtils.buildOverlayChartData(sourceData, counterId, 1);
        overlay.mConfigUpdateCallback = this::refreshOverlayTimeline;
        ChartManager.getInstance().updateConfig(overlay);
    }

    /**
     * The main counter's own data is never applied as an overlay here.
     */
    private void updateOverlayIfChanged(String counterId, String sourceData) {

        if (!this.counterId.equals(counterId)) {
            applyOverlayStock(sourceData, IndicatorUtils.findOverlayStock(chartController.getOverlayStocks(), counterId));
        }
    }

    /**
     * This returns early until the sub-market is known. The options order book is shown only for
     * option counters. It rebinds the selector, syncs the data center's session, refreshes the
     * panels and index, and finally reloads state and data through refreshCounterState.
     */
    @Override
    public void refreshCounter(String counterId) {
        if (stockDetailInterface == null || securityInfoProvider == null || StringUtils.isEmpty(securityInfoProvider.getSubMarket())) {
            return;
        }
        this.counterId = stockDetailInterface.getCounterId();
        if (QuoteCenterUtils.isOption(this.counterId)) {
            orderBookHorView.setVisibility(VISIBLE);
        } else {
            orderBookHorView.setVisibility(GONE);
        }
        updateMaskVisibility();
        mKlineTypeSelector.bindStock(this.counterId, securityInfoProvider.getTradeStatus(), securityInfoProvider.getSubMarket(), stockDetailInterface);
        KLineDataCenter.getInstance().setCurrentTradeSession(mKlineTypeSelector.getTradeSession());
        transTickerView.setiStockDetailInterface(stockDetailInterface);
        transStatisticsView.setiStockDetailInterface(stockDetailInterface);
        prepareStockIndexData(stockDetailInterface.getStockDetail());
        updateStockIndex();
        refreshCounterState(this.counterId, securityInfoProvider.getLastDone(), securityInfoProvider.getPreClose(), securityInfoProvider.getTradeStatus());
    }

}
