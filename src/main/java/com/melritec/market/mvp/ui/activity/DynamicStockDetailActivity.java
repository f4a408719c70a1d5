/*
 * Shows one security's detail screen and lets the user swipe through the counter IDs it was opened
 * with. Route extras pick the counter, and a presenter chosen by counter kind loads its detail and
 * template. onTplLoaded then builds the tab pager and posts creation of the drawer and bottom
 * operation bar, which are inflated lazily from ViewStubs. Presenter quote callbacks are fanned
 * out to registered QuoteDetailListeners. The trade panel is created on a main-thread idle and
 * reset whenever the counter changes. initParams must run before initViews, because initViews uses
 * the presenter that reloadCounter creates.
 */
package com.melritec.market.mvp.ui.activity;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.apm.insight.log.VLog;
import com.melritec.android.libui.drawer.DrawerLayoutScrollView;
import com.melritec.android.libui.drawer.DrawerScrollLayout;
import com.melritec.android.libui.drawer.VerticalDrawerLayout;
import com.melritec.android.libui.guideview.GuideManager;
import com.melritec.android.libui.notice.NoticeFrameView;
import com.melritec.android.libui.notice.QuoteNotifyView;
import com.melritec.android.mdcomment.export.service.CommentBuildService;
import com.melritec.android.mdmarket.export.manager.MdMarketManager;
import com.melritec.android.mdtrade.export.inter.DealView;
import com.melritec.android.mdtrade.export.service.MdTradeService;
import com.melritec.android.mdtrade.export.service.MdTradeServiceProvider;
import com.melritec.android.mdtrade.export.viewmodel.StockDealViewModel;
import com.melritec.common.base.FBaseTrackActivity;
import com.melritec.common.di.component.AppComponent;
import com.melritec.common.global.constant.CommonConst;
import com.melritec.common.global.entity.OvernightPrice;
import com.melritec.common.global.entity.StockDetail;
import com.melritec.common.manager.ActivityTracker;
import com.melritec.common.manager.AppConfigManager;
import com.melritec.common.manager.TenantConfigManager;
import com.melritec.common.manager.dialog.DialogManager;
import com.melritec.common.manager.dialog.DialogTask;
import com.melritec.common.mvp.BasePresenter;
import com.melritec.common.quoteCenter.QuoteCenterUtils;
import com.melritec.common.quoteCenter.QuoteDataCenter;
import com.melritec.common.quoteCenter.entity.WarrantDetail;
import com.melritec.common.quoteCenter.subcribe.SubscribeManagerImpl;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;
import com.melritec.common.router.service.TradeService;
import com.melritec.common.router.service.WealthService;
import com.melritec.common.uiLib.dialog.CommonDialog;
import com.melritec.common.uiLib.listener.KeyboardVisibilityListener;
import com.melritec.common.utils.BannerChecker;
import com.melritec.common.utils.DebugUtil;
import com.melritec.common.utils.JsonBuilder;
import com.melritec.common.utils.LiveEventBusUtils;
import com.melritec.common.utils.QiyuServiceHelper;
import com.melritec.common.utils.ToastUtils2;
import com.melritec.common.utils.trackdata.SensorTracker;
import com.melritec.core.concurrent.ThreadUtils;
import com.melritec.core.uitls.ActivityUtils;
import com.melritec.core.uitls.CollectionUtils;
import com.melritec.core.uitls.CollectionUtils2;
import com.melritec.core.uitls.DecimalMath;
import com.melritec.core.uitls.DensityUtils;
import com.melritec.core.uitls.LogUtils;
import com.melritec.core.uitls.NumberFormatUtils;
import com.melritec.core.uitls.NumberUtils;
import com.melritec.core.uitls.StringUtils;
import com.melritec.core.uitls.stutusbar.QMUIStatusBarHelper;
import com.melritec.core.uitls.systemui.SystemUiUtils;
import com.melritec.lib.lbcharts.ChartManager;
import com.melritec.market.R;
import com.melritec.market.R2;
import com.melritec.market.config.MarketConfigManager2;
import com.melritec.market.mvp.manager.CurveStatistics;
import com.melritec.market.mvp.presenter.OptionPresenter;
import com.melritec.market.mvp.presenter.BaseQuotePresenter;
import com.melritec.market.mvp.presenter.StockDetailPresenter2;
import com.melritec.market.mvp.presenter.WarrantPresenter;
import com.melritec.market.mvp.ui.adapter.DynamicStockDetailAdapterNew;
import com.melritec.market.mvp.ui.fragment.TransactionFragment;
import com.melritec.market.mvp.ui.fragment.detail.DynamicStockDetailBaseFragment;
import com.melritec.market.mvp.ui.fragment.detail.DynamicStockDetailEncyclopediasFragment;
import com.melritec.market.mvp.ui.fragment.detail.DynamicStockDetailFinanceFragment;
import com.melritec.market.mvp.ui.fragment.detail.DynamicStockDetailIPOFragment;
import com.melritec.market.mvp.ui.fragment.detail.DynamicStockDetailOverviewFragment;
import com.melritec.market.mvp.ui.fragment.detail.DynamicStockDetailQuoteFragment;
import com.melritec.market.mvp.ui.fragment.detail.DynamicStockDetailSameIndustryFragment;
import com.melritec.market.mvp.ui.utils.MarketPageUtils;
import com.melritec.market.mvp.ui.utils.OverviewGuideDialog;
import com.melritec.market.mvp.ui.utils.OverviewGuideUtil;
import com.melritec.market.mvp.ui.utils.PageTimeTracker;
import com.melritec.market.mvp.ui.utils.StockCommentGuide;
import com.melritec.market.mvp.ui.utils.TabGuideDialog;
import com.melritec.market.mvp.ui.utils.stockshare.DetailRefreshHelper;
import com.melritec.market.mvp.ui.widget.stockDetail.HistoryTimelineView;
import com.melritec.market.mvp.ui.widget.stockDetail.ShowTimelineEvent;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailOperationView;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailTopView;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailVerticalDrawer;
import com.melritec.market.mvp.ui.widget.tab.StockDetailTabLayout;
import com.melritec.market.mvvm.entity.UnQuoteDetail;
import com.melritec.market.mvvm.ui.widget.CommentGuideView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import appcontext.AppContextHolder;
import sa.BusEvent;
import eventbus.EventBusUtils;
import db.PreferenceKeys;
import detailaction.StockDetailActions;
import oa.FoldScreenEvent;
import message.MessageReadEvent;
import ve.BaseSecurityInfoProvider;
import stockdetail.IStockDetailInterface;
import quote.QuoteDetailListener;
import quotedetail.TabSelectedListener;
import statistic.StatisticEvent;
import stockevent.LoadingStateEvent;
import stockevent.MarketUtils;
import stocktab.NewsTabEvent;
import stocktab.TopicTabEvent;
import topic.ByteArrayBody;
import userbehavior.ConfigChangeEvent;
import fe.UserBehaviorEvent;
import authevent.AuthSuccessEvent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;

import lb.push.quote.gateway.OSLQuoteDetail;
import lb.push.quote.gateway.QuoteMarketTimeOuterClass;
import lb.push.quote.gateway.QuoteOptionPriceOuterClass;
import lb.quote.gateway.MarketClearOuterClass;
import lb.quote.gateway.OptionDetailResponseOuterClass;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered under the /stock/detail route. The interfaces it implements let views and listeners
 * that call back into it read the presenter's data, fragment managers and current tab, and drive
 * tab selection and the trade panel.
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/stock/detail")
public class DynamicStockDetailActivity extends FBaseTrackActivity<BasePresenter<?, ?>>
        implements IStockDetailInterface, StockDetailTopView.OperationListener, TradeService.TradeTokenInvalidWatcher, QuoteDetailListener, StockDetailActions, StockDetailTabLayout.IndicatorColorProvider {
    public static final String TAG = "DynamicStockDetailActivity";
    /** The levels the order book's depth book shows a side. */
    private static final int DEPTH_BOOK_ROWS = 10;
    @BindView(R2.id.fl_top_view)
    FrameLayout flTopView;
    @BindView(R2.id.scroll_view)
    DrawerScrollLayout scrollLayout;
    /**
     * Index of the shown counter within counterIds. initParams clamps it to the list's last index,
     * and the swipe handlers wrap it around at either end.
     */
    @Autowired(name = "position")
    public int position;
    /**
     * Counters the user can swipe through. initParams replaces an empty list with a one-element
     * list built from stockId.
     */
    @Autowired(name = "counterIds")
    public ArrayList<String> counterIds = new ArrayList<>();
    /**
     * Single counter ID, used only when counterIds arrives empty or absent.
     */
    @Autowired(name = "id")
    public String stockId;
    /**
     * Raw JSON whose referrer_info value onPause adds to the view-end tracking event.
     */
    @Autowired(name = "jsonParams")
    public String jsonParams;
    /**
     * Tab names as one string. initViews splits it into tabList, and applyDefaultDrawerTab hands
     * the raw string to the drawer.
     */
    @Autowired(name = "tabs")
    public String tabs;
    /**
     * Tab name that setupTabsAndPager selects first; findTabIndex falls back to another tab when
     * this name is not among the loaded tabs.
     */
    @Autowired(name = "defaultSelectedTab")
    public String defaultSelectedTab;
    @Autowired(name = "sourceId")
    public int sourceId;
    @Autowired(name = "flag")
    public String flag;
    /**
     * Created in setFitsSystemWindows only when hasTopBg is set. Its tag holds the last price
     * direction drawn: TRUE for up or flat, FALSE for down, null before the first update.
     */
    ImageView topBgImage;
    HistoryTimelineView historyTimelineView;
    StockDetailVerticalDrawer verticalDrawer;
    StockDetailOperationView operationView;
    CommentGuideView commentGuideView;
    /**
     * Static, so the time of the latest onCreate and the number of onCreate calls are shared by
     * every instance in the process.
     */
    public static long lastCreateTimeMillis = 0L;
    public static int createCount = 0;
    /**
     * Decided per counter in reloadCounter. It turns on the header background image and its
     * flashing, the tab indicator colour provider, and colour type 1.
     */
    private boolean hasTopBg;
    /**
     * Template ID from the latest onTplLoaded. It stays 0 until then, and it decides which tabs
     * are loaded.
     */
    private int tplId;
    /**
     * Currently shown counter. It is empty until reloadCounter picks one from counterIds, and
     * onStockSelected overwrites it.
     */
    private String counterId = "";
    /**
     * Tab names split from the tabs extra. findTabIndex uses them as a fallback, and bindDrawer
     * passes them to the drawer.
     */
    private List<String> tabList;
    /**
     * Tab selection listeners notified in onPageSelected. The list stays null until reloadCounter
     * creates it.
     */
    private List<TabSelectedListener> subscribers;
    @BindView(R2.id.stock_detail_tab)
    StockDetailTabLayout stockDetailTab;
    @BindView(R2.id.stock_detail_top_view)
    StockDetailTopView stockDetailTopView;
    @BindView(R2.id.view_pager)
    ViewPager viewPager;
    @BindView(R2.id.top_tip_view)
    NoticeFrameView topTipView;
    /**
     * Copy-on-write, so a listener may add or remove itself while a callback loop is iterating,
     * without a ConcurrentModificationException.
     */
    private List<QuoteDetailListener> listeners = new CopyOnWriteArrayList<>();
    public AccountService accountService;
    /**
     * Rebuilt by setupTabsAndPager and null until the first template arrives, so most tab helpers
     * check it before use.
     */
    private DynamicStockDetailAdapterNew pagerAdapter;
    private StockDealViewModel stockDealViewModel;
    /**
     * Resolved once at construction from the route table. The activity registers with it as a
     * token listener in onCreate and unregisters in onDestroy.
     */
    private final TradeService tradeService = (TradeService) RouteTable.instance.getMarketTradeService()
            .navigate().get();
    /**
     * Registered in initStockDetailListeners and again by resetTradeView. onIdle returns false, so
     * each registration runs once and then drops off the queue.
     */
    private MessageQueue.IdleHandler idleHandler;
    /**
     * The window's content frame, taken in onCreate. The trade panel and the history timeline are
     * added to it as overlays.
     */
    private FrameLayout contentLayout;
    /**
     * Trade panel view, or null until showTradeView creates it. resetTradeView and
     * onMessageReadEvent drop it again.
     */
    private DealView tradeView;
    private KeyboardVisibilityListener keyboardListener;
    /**
     * Last started alpha animation on topBgImage, kept so a new flash can end a running one.
     */
    private ObjectAnimator flashAnimator;
    /**
     * Either an OptionPresenter, a WarrantPresenter or a StockDetailPresenter2, chosen in
     * createPresenter by counter kind. It also serves as the security info provider.
     */
    private BaseQuotePresenter<?> presenter;
    /**
     * Recreated on each template load. The share paths do nothing while it is null.
     */
    private DetailRefreshHelper optionDetailHelper;
    /**
     * Set while the last price is empty, so getDecimalFormat keeps rebuilding its format until a
     * real price fixes the scale.
     */
    private boolean needsFormatRefresh;
    /**
     * Whether the history timeline should be visible. It is set by ShowTimelineEvent and reapplied
     * on each page change.
     */
    boolean historyTimelineShown;
    /**
     * Set on the first real attempt in maybeShowCommentGuide, so the comment guide is tried at
     * most once per activity.
     */
    private boolean guideShown = false;
    /**
     * Both flags are set together in setupTabsAndPager when the loaded tabs include both overview
     * and quote. They gate tab grouping and the overview guide.
     */
    private boolean hasOverviewQuoteTabs = false;
    private boolean showOverviewGuide = false;
    private final boolean defaultEnabled = true;
    /**
     * Read once at construction. When it is false, ensureDrawerView never inflates, verticalDrawer
     * stays null, and every drawer branch is skipped.
     */
    private final boolean useDrawer = TenantConfigManager.getInstance().isFeatureEnabled("stock_drawer");
    /**
     * Set when a quick deal clicks the buy button. openTradePanel then skips its onPaneShown call
     * once and clears the flag.
     */
    private boolean quickDealPending;
    /**
     * Makes initStockDetailListeners run once. Back presses are ignored until it is set.
     */
    private boolean viewsInitialized = false;
    /**
     * Set when the app goes to the background and cleared in onStart. onStop hides the history
     * timeline only when this is false.
     */
    private Boolean pendingRefresh = false;
    /**
     * Recommendation dialog from the last showRecommendBanner, dismissed by
     * onTopicStockUserRecommend when it is cancelable.
     */
    @Nullable
    private DialogFragment recommendDialog;
    /**
     * Keeps showCounterErrorDialog from stacking dialogs for repeated errors. refresh clears it so
     * the next failure can show one again.
     */
    private boolean errorDialogShown = false;
    /**
     * Added to the ActivityTracker in onCreate and removed in onDestroy.
     */
    private final ActivityTracker.ForegroundListener accountStatusListener = new ActivityTracker.ForegroundListenerAdapter() {
        @Override
        public void onForeground() {
        }

        @Override
        public void onBackground() {
            // Marks the stop as a background stop, so onStop keeps the history timeline, and lets
            // the quote fragment react.
            pendingRefresh = true;
            final DynamicStockDetailQuoteFragment quoteFragment = getQuoteFragment();
            if (quoteFragment != null) {
                quoteFragment.onAppBackground();
            }
        }

        @Override
        public void onActivityChanged(Activity activity) {
        }
    };

    /**
     * Mirrors the drawer's open state on the header and posts a statistic close event when the
     * drawer opens.
     */
    private final VerticalDrawerLayout.DrawerListener drawerListener = new VerticalDrawerLayout.DrawerListener() {
        @Override
        public void onOpen() {
            stockDetailTopView.updateDrawOpen(true);
            EventBus.getDefault().post(new StatisticEvent("statistic_close", "exit_statistic"));
        }

        @Override
        public void onClose() {
            stockDetailTopView.updateDrawOpen(false);
        }
    };

    /**
     * Runs the shared refresh helper with a fixed last argument of 2, where onShareClicked passes
     * 0.
     */
    private void refreshOptionDetail(final StockDetail detail, final OptionDetailResponseOuterClass.OptionDetailResponse optionDetail, final Map<String, DynamicStockDetailBaseFragment> fragmentMap, final int jumpFlag) {
        optionDetailHelper.share(detail, optionDetail, fragmentMap, jumpFlag, 2);
    }

    /**
     * Pages selected at least once. Its size drives the pager's offscreen limit so visited pages
     * are not torn down.
     */
    private Set<Integer> loadedPageIndexes = new HashSet<>();
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Posted so the rebinding runs after the pager has settled on the new page. It reads
            // getCurrentItem at run time rather than position, because the selection may have moved again
            // before the post runs.
            scrollLayout.post(() -> {
                //  重置所有嵌套滚动的逻辑
                if (verticalDrawer != null) {
                    verticalDrawer.collapse();
                }
                bindScrollViewOnPage(viewPager.getCurrentItem());
            });
            // Example: after pages 0, 2 and 3 have been visited the limit becomes 3. A single
            // visited page leaves the pager's own default limit.
            if (!loadedPageIndexes.contains(position)) {
                loadedPageIndexes.add(position);
                if (loadedPageIndexes.size() > 1) {
                    viewPager.setOffscreenPageLimit(loadedPageIndexes.size());
                }
            }
            stockDetailTab.setSelectedIndex(position);
            // The mode class of the current tab tells the operation bar which actions to show; no
            // current tab gives an empty mode.
            String mode = stockDetailTab.getCurrentTab() == null ? "" : stockDetailTab.getCurrentTab().modeClass;
            if (operationView != null) {
                operationView.setModeClass(mode);
            }
            stockDetailTab.refreshIndicator();
            StockDetailTabLayout.TabItem tabItem = stockDetailTab.getTab(position);
            if (tabItem != null) {
                stockDetailTopView.onTabChanged(tabItem.name);
                // Subscribers get the tab name, not the index, so they keep working after tab
                // reordering.
                for (TabSelectedListener subscriber : subscribers) {
                    subscriber.onTabSelected(tabItem.name);
                }
                // The comment guide belongs to the overview and quote tabs, so moving to any other
                // tab hides it.
                if (!StringUtils.isEqual(tabItem.name, "overview") && !StringUtils.isEqual(tabItem.name, "quote")) {
                    if (commentGuideView != null && commentGuideView.getVisibility() == View.VISIBLE) {
                        commentGuideView.hide();
                    }
                }
                // A stored order of 2 is the value moveDefaultTabFirst uses to put overview first;
                // the overview guide is offered only for other orders.
                if (PreferenceKeys.getIntByKey("quote_tab_order") != 2) {
                    if (StringUtils.isEqual(tabItem.name, "overview")) {
                        showOverviewGuideIfNeeded();
                    }
                }
            }
            // An open trade pane is hidden on every page change.
            dismissTradePanel();
            trackActiveEvent("切换页面");
            trackPageView(position);
            // The timeline overlay is shown only on the quote tab, and only if
            // historyTimelineShown is set; ensureHistoryTimelineView is needed to get it.
            if (historyTimelineView != null) {
                View currentView = ensureHistoryTimelineView();
                if (StringUtils.isEqual(tabItem.name, "quote")) {
                    currentView.setVisibility(historyTimelineShown ? View.VISIBLE : View.GONE);
                } else {
                    currentView.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Stays true until a detail callback arrives while the operation bar does not exist yet. After
     * that, ensureOperationView binds the counter as soon as the bar is inflated.
     */
    private boolean firstShow = true;

    /**
     * Cached price format for the current counter. It is cleared on each counter change so the
     * next read rebuilds it for the new price scale.
     */
    DecimalFormat decimalFormat = null;

    /**
     * Services are resolved through the route table at construction, before onCreate runs.
     */
    public DynamicStockDetailActivity() {
        accountService = (AccountService) RouteTable.instance.getAccountService()
                .navigate().get();
    }

    /**
     * Runs when the overview guide finishes. It stores the chosen tab order, applies it, and tells
     * listeners the overview guide is done.
     */
    private void applyTabOrderFromGuide() {
        UserBehaviorEvent behaviorEvent = new UserBehaviorEvent();
        int tabOrder = PreferenceKeys.getIntByKey("quote_tab_order");
        MarketPageUtils.setTabOrder(tabOrder);
        // MarketPageUtils receives the raw stored value, but the event and the account service get
        // 1 when the value is 0. Example: an unset order of 0 is reported as 1.
        if (tabOrder == 0) {
            tabOrder = 1;
        }
        behaviorEvent.setTabOrder(tabOrder);
        RouteTable.instance.getAccountService().navigate().get().setQuoteTabOrder(tabOrder);
        // switchTabPosition reorders the tabs only if this event's keys contain quote_tab_order.
        switchTabPosition(behaviorEvent);
        LiveEventBusUtils.postEvent("stock_detail_overview_guide", new MarketUtils(Boolean.TRUE));
    }

    /**
     * Queues the overview guide through DialogManager, anchored on the given tab view, instead of
     * showing it at once.
     */
    private void showOverviewGuideDialog(View view) {
        OverviewGuideDialog overviewDialog = new OverviewGuideDialog();
        overviewDialog.init(this, view, stockDetailTab);
        // Finishing the guide applies the tab order the user picked in it.
        overviewDialog.setOnFinishListener(this::applyTabOrderFromGuide);
        DialogTask overviewTask = new DialogTask.Builder()
                .IDialog(overviewDialog)
                .popupInsertType(0)
                .priority("P-500")
                .build();
        DialogManager.getInstance().show(overviewTask);
    }

    /**
     * Builds a fresh adapter and tab row for the given tab names. The adapter must be attached
     * before setUpViewPager and before trackPageView, which reads the tab key from it.
     */
    private void setupTabsAndPager(List<String> tabs) {
        pagerAdapter = new DynamicStockDetailAdapterNew(getSupportFragmentManager(), counterId, tabs, tplId);
        viewPager.setOnPageChangeListener(pageChangeListener);

        List<StockDetailTabLayout.TabItem> tabItems = MarketPageUtils.toTabItems(tabs);
        stockDetailTab.setTabs(tabItems);
        viewPager.setAdapter(pagerAdapter);

        // The indicator colour is taken from this activity only with a top background, where
        // getIndicatorColor follows the price direction.
        stockDetailTab.setUpViewPager(viewPager);
        if (hasTopBackground()) {
            stockDetailTab.setIndicatorColorProvider(this);
        }
        // Example: tabs [quote, overview, finance] with defaultSelectedTab finance give index 2;
        // an absent name falls back as described in findTabIndex.
        int selectedIndex = findTabIndex(tabs, defaultSelectedTab);
        viewPager.setCurrentItem(selectedIndex);
        trackPageView(selectedIndex);
        stockDetailTab.setSelectedIndex(selectedIndex);
        stockDetailTopView.setMTab(stockDetailTab.getCurrentTab() == null ? "" : stockDetailTab.getCurrentTab().name);

        // Tab grouping and the overview guide both depend on the overview and quote tabs being
        // present together.
        hasOverviewQuoteTabs = tabs != null && tabs.contains("overview") && tabs.contains("quote");
        showOverviewGuide = tabs != null && tabs.contains("overview") && tabs.contains("quote");
    }

    private void refreshTradeTimestamp() {
        if (DebugUtil.isDebug()) {
            long timeStamp = getSecurityInfo().getTimeStamp();
            StockDetail detail = getStockDetail();
            BaseSecurityInfoProvider quoteDetail = getSecurityInfo();
            if (detail != null && quoteDetail != null) {
                if (quoteDetail.getTradeStatus() == 201 || quoteDetail.getTradeStatus() == 203) {
                    timeStamp = NumberUtils.parseLong(detail.getMarket_timestamp());
                } else if (quoteDetail.getTradeStatus() == 207) {
                    OvernightPrice overnightPrice = detail.overnight_price;
                    if (overnightPrice != null) {
                        timeStamp = overnightPrice.timestamp;
                    }
                }
            }
        }
    }

    /**
     * Picks the header image from the price move and animates it. Example: last 10.5 over a
     * previous close of 10.0 gives 0.5 ≥ 0. With no TRUE tag yet it chooses the up image for the
     * user's colour scheme, tags TRUE and flashes. The next tick on the same side only pulses.
     */
    private void animateTopBackground(StockDetail stock) {
        if (topBgImage != null) {
            boolean flashing = false;
            @DrawableRes int bgResId = R.mipmap.bg_vahk_top_red;
            // The tag check makes a flash happen only when the direction changes from the last one
            // drawn, not on every tick.
            if (DecimalMath.subtract(stock.getLast_done(), stock.getPrev_close()) >= 0 && Boolean.TRUE != topBgImage.getTag()) {
                bgResId = accountService.isRedUp() ?
                        R.mipmap.bg_vahk_top_red :
                        R.mipmap.bg_vahk_top_green;
                topBgImage.setTag(true);
                flashing = true;
            } else if (DecimalMath.subtract(stock.getLast_done(), stock.getPrev_close()) < 0 && Boolean.FALSE != topBgImage.getTag()) {
                bgResId = accountService.isRedUp() ?
                        R.mipmap.bg_vahk_top_green :
                        R.mipmap.bg_vahk_top_red;
                topBgImage.setTag(false);
                flashing = true;
            }
            if (flashing) {
                // A running flash is ended first so two animators do not fight over the same
                // alpha.
                if (flashAnimator != null && flashAnimator.isRunning()) {
                    flashAnimator.end();
                }
                PropertyValuesHolder pvh = PropertyValuesHolder.ofFloat("alpha", 1f, 0f, 1f);
                ObjectAnimator startAnimator = ObjectAnimator.ofPropertyValuesHolder(topBgImage, pvh);
                flashAnimator = startAnimator;
                // Each cycle fades 1 → 0 → 1 over 800 ms, and one repeat makes two cycles.
                startAnimator.setDuration(800);
                startAnimator.setRepeatCount(1);
                startAnimator.setInterpolator(new LinearInterpolator());
                final int imageRes = bgResId;
                startAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                        float alpha = (Float) animation.getAnimatedValue();
                        // The image is swapped while it is nearly transparent, so the change is
                        // hidden inside the fade.
                        if (alpha < 0.3) {
                            if (topBgImage != null) {
                                topBgImage.setImageResource(imageRes);
                            }
                        }
                    }
                });
                startAnimator.start();
            } else if (flashAnimator == null || !flashAnimator.isRunning()) {
                PropertyValuesHolder pvh = PropertyValuesHolder.ofFloat("alpha", 1f, 0.5f, 1f);
                flashAnimator = ObjectAnimator.ofPropertyValuesHolder(topBgImage, pvh);
                flashAnimator.setDuration(600);
                flashAnimator.setRepeatCount(1);
                flashAnimator.setInterpolator(new LinearInterpolator());
                flashAnimator.start();
            }
        }
    }

    /**
     * Shows the overview guide only if the guide manager still allows it and both per-stock and
     * global timing rules pass for the current time.
     */
    private void showOverviewGuideIfNeeded() {
        if (GuideManager.Companion.getInstance().shouldShow("stock_detail_default_overview")) {
            Long showCountTime = new Date().getTime();
            if (OverviewGuideUtil.canShowForStock(counterId, showCountTime) && OverviewGuideUtil.canShowNow(showCountTime)) {
                showOverviewGuideAtTab();
            }
        }
    }

    /**
     * The guide anchors on the tab row's second child. The post lets the row lay out before the
     * anchor is measured.
     */
    private void showOverviewGuideAtTab() {
        if (showOverviewGuide) {
            StockDetailTabLayout stockDetailTab = this.stockDetailTab;
            if (stockDetailTab != null) {
                LinearLayout tabLayout = stockDetailTab.getmTabLayout();
                if (tabLayout != null) {
                    View overviewTab = tabLayout.getChildAt(1);
                    tabLayout.post(() -> showOverviewGuideDialog(overviewTab));
                }
            }
        }
    }

    /**
     * Posted from onTplLoaded. Both ensure calls return early once their view exists, so repeated
     * template loads do not inflate twice.
     */
    private void initDetailViews() {
        ensureDrawerView();
        ensureOperationView();
        VLog.e("StockDetailOperationView", "initStockDetailOperationView finish");
    }

    /**
     * Waits 800 ms when the drawer is not inflated yet and 100 ms otherwise. bindDrawer does
     * nothing if the drawer is still null by then.
     */
    private void postDrawerUpdate(int tplId) {
        if (verticalDrawer == null) {
            viewPager.postDelayed(() -> bindDrawer(), 800);
        } else {
            viewPager.postDelayed(() -> bindDrawer(), 100);
        }
    }

    /**
     * Codes 272, 273 and 301003 go to the dialog paths below, code 257 shows the unavailable
     * dialog, and any other code is ignored.
     */
    @Override
    public void onLoadError(int code) {
        if (code != 272 && code != 273 && code != 301003) {
            if (code == 257) {
                MarketConfigManager2.Companion.getInstance().showUnavailableDialog(this, this::onCloseClicked);
            }
        } else {
            // With the feature off, every code in this group gets the generic error dialog, and
            // errorDialogShown is not consulted.
            if (!AppConfigManager.getInstance().isFeatureOn("stockdetail_unavailablenote")) {
                showLoadErrorDialog(code);
                return;
            }
            // Only the first error shows the counter dialog until refresh clears the flag.
            if (!errorDialogShown) {
                showCounterErrorDialog(code);
            }
        }
    }

    /**
     * Both choices close the screen, unless contact service is enabled, in which case the right
     * button opens the support service and leaves the screen open.
     */
    private void showLoadErrorDialog(int code) {
        CommonDialog dialog = CommonDialog.newInstance(R.string.comm_tips_title, R.string.stock_detail_error_message, true);
        dialog.setLeftBtn(R.string.common_back, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The right button depends on whether the long-port service reports contact service as
        // enabled.
        if (! RouteTable.instance.getLongPortService().navigate().get().isContactServiceEnabled()) {
            dialog.setRightBtn(R.string.common_i_know_2, new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            dialog.setRightBtn(R.string.common_contract_service_v2, new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    QiyuServiceHelper.openService(DynamicStockDetailActivity.this);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        dialog.show(this);
    }

    /**
     * Codes 272 and 273 show the no-permission message, and any other code shows the
     * invalid-counter message. The flag is set before the dialog is built, so a second error
     * meanwhile is ignored.
     */
    private void showCounterErrorDialog(int source) {
        errorDialogShown = true;
        int messageResId = R.string.detail_error_counter_id_invalid;
        if (source == 272 || source == 273) {
            messageResId = R.string.detail_error_no_permission;
        }
        CommonDialog dialog = CommonDialog.newInstance(R.string.comm_tips_title_empty, messageResId, true);
        dialog.hideTitle();
        dialog.setRightBtn(R.string.detail_no_exist_close, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Only code 301003 closes the whole screen; the others just dismiss the dialog and
                // leave the page usable.
                if (source == 301003) {
                    finish();
                } else {
                    dialog.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The left button either opens the support service or only records the click.
        if (!RouteTable.instance.getLongPortService().navigate().get().isContactServiceEnabled()) {
            dialog.setLeftBtn(R.string.common_i_know_2, new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            dialog.setLeftBtn(R.string.common_contract_service_v2, new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    QiyuServiceHelper.openService(DynamicStockDetailActivity.this);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        dialog.show(this);
    }

    private void showSwipeTabGuide(View tabStock, View tabOption, LinearLayout tabContainer) {
        showTabGuideDialog(tabStock, tabOption, tabContainer);
    }

    /**
     * Reorders the list in place. With tab order 2, overview moves to the front; with order 1,
     * quote moves to the front; any other order leaves the list unchanged. Example: order 1 and
     * [overview, quote, finance] give [quote, overview, finance].
     */
    private void moveDefaultTabFirst(List<String> tabs) {
        if (MarketPageUtils.getTabOrder() == 2) {
            if (tabs.contains("overview")) {
                tabs.remove("overview");
                tabs.add(0, "overview");
            }
        } else {
            if (MarketPageUtils.getTabOrder() == 1) {
                if (tabs.contains("quote")) {
                    tabs.remove("quote");
                    tabs.add(0, "quote");
                }
            }
        }
    }

    /**
     * Removes the overlay from the content frame and forgets it, so the next show inflates a new
     * one. It also brings back the drawer and operation bar that the timeline hid.
     */
    private void hideHistoryTimeline() {
        if (historyTimelineView != null) {
            historyTimelineView.setVisibility(View.GONE);
            if (contentLayout != null && historyTimelineView.getParent() != null) {
                contentLayout.removeView(historyTimelineView);
            }
            historyTimelineView = null;
            historyTimelineShown = false;
            if (verticalDrawer != null) {
                verticalDrawer.setVisibility(View.VISIBLE);
            }
            if (operationView != null) {
                operationView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Removes every fragment held by the activity's fragment manager in one transaction. Any
     * exception is printed and swallowed, so destruction goes on.
     */
    private void clearChildFragments() {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            List<Fragment> fragments = fragmentManager.getFragments();
            for (Fragment fragment : fragments) {
                transaction.remove(fragment);
                LogUtils.print("StockDetailActivity childFragment-->" + fragment.getClass().getName());
            }
            // Runs from onDestroy, after state may have been saved, where a plain commit throws
            // IllegalStateException.
            transaction.commitAllowingStateLoss();
            // Pending transactions are executed only while the manager is alive, because executing
            // them on a destroyed manager throws.
            if (!fragmentManager.isDestroyed()) {
                fragmentManager.executePendingTransactions();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Create time and count are recorded first. EventBus and the trade token listener are
     * registered before super.onCreate; both are undone in onDestroy.
     */
    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        lastCreateTimeMillis = System.currentTimeMillis();
        createCount++;
        EventBus.getDefault().register(this);
        tradeService.addTokenAvailableListener(this);
        super.onCreate(bundle);
        CurveStatistics curveStatistics = CurveStatistics.INSTANCE;
        curveStatistics.begin("curve_start", "\u66f2\u7ebf\u7edf\u8ba1");
        curveStatistics.record("curve_start", "\u66f2\u7ebf\u9875\u9762\u542f\u52a8", counterId, -1);
        // The content frame is looked up on the decor view so overlays sit above the activity's
        // own layout.
        contentLayout = (FrameLayout) getWindow().getDecorView().findViewById(android.R.id.content);
        // Registration is undone at the end of onDestroy.
        ActivityTracker.getInstance().addListener(accountStatusListener);
    }

    /**
     * Posts a ConfigChangeEvent so subscribers can relayout after rotation or resizing.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        EventBus.getDefault().post(new ConfigChangeEvent());
    }

    /**
     * Tears down quote subscriptions, event and token registrations, listeners, the presenter, the
     * pager, the drawer, fragments, the idle handler and chart resources, in that order.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        SubscribeManagerImpl.getInstance().removeSubscribersByContext(this);
        QuoteDataCenter.getInstance().removeObserver(this);
        LogUtils.print("OKHttpCall onDestroy");
        EventBus.getDefault().unregister(this);
        tradeService.removeTokenAvailableListener(this);
        listeners.clear();
        subscribers.clear();
        if (keyboardListener != null) {
            keyboardListener = null;
        }
        // The presenter is unsubscribed before it is destroyed, so no push arrives after its state
        // is gone.
        if (presenter != null) {
            VLog.e("QuoteScribeLog", "DynamicStockDetailActivity onDestroy");
            presenter.unsubscribe();
            presenter.destroy();
        }
        // The listener is detached and the adapter cleared, so the pager no longer calls back into
        // this activity.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
            pageChangeListener = null;
            viewPager.setAdapter(null);
        }
        if (verticalDrawer != null) {
            verticalDrawer.release();
        }
        clearChildFragments();
        // A trade-view idle handler still queued would otherwise run after destruction.
        if (idleHandler != null) {
            Looper.getMainLooper().getQueue().removeIdleHandler(idleHandler);
        }
        ChartManager.getInstance().release(this);
        MdMarketManager.INSTANCE.clear();
        ActivityTracker.getInstance().removeListener(accountStatusListener);
    }

    /**
     * Builds the control value as a JSON object holding only the current counter ID under the key
     * id.
     */
    @Override
    public String getControlValue() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", counterId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * EventBus delivers a UserBehaviorEvent both here and to switchTabPosition, so a tab order
     * change also rebinds the current page's scroll view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserBehaviorEvent(UserBehaviorEvent userBehaviorEvent) {
        refreshCurrentPageLater();
    }

    /**
     * Reorders the existing adapter's tab list for a new tab order without rebuilding the pager.
     * Failures are printed and ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchTabPosition(UserBehaviorEvent event) {
        if (viewPager != null && pagerAdapter != null && event.getKeys().contains("quote_tab_order")) {
            try {
                // The list from the adapter is edited in place, and notifyDataSetChanged makes the
                // pager read the new order.
                List<String> picked = pagerAdapter.getTabs();
                moveDefaultTabFirst(picked);
                stockDetailTab.setTabs(MarketPageUtils.toTabItems(picked));
                pagerAdapter.notifyDataSetChanged();
            } catch (Exception ae) {
                ae.printStackTrace();
            }
        }
    }

    /**
     * Loaded state comes from the presenter, which must already exist.
     */
    @Override
    public boolean isLoaded() {
        return presenter.isLoaded();
    }

    /**
     * Selects drawer tab index 5 when a TopicTabEvent arrives. Without a drawer the event is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeToTopicTab(TopicTabEvent topicTabEvent) {
        if (verticalDrawer != null) {
            verticalDrawer.selectTab(5);
        }
    }

    /**
     * A news tab request opens the company actions list for the current counter instead of a tab
     * here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeToNewsTab(NewsTabEvent newsTabEvent) {
        CompanyActListActivity.start(this, counterId, null);
    }

    /**
     * Only the top activity reacts, because every registered instance receives the event. Showing
     * the timeline hides the drawer and operation bar; hiding brings them back.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShowHistoryTimeLine(ShowTimelineEvent event) {
        if (AppContextHolder.getTopActivity() == this) {
            VLog.e("DynamicStockDetailActivity", "chartsLib onEventShowHistoryTimeLine start");
            historyTimelineShown = event.isShow();
            if (historyTimelineShown) {
                if (verticalDrawer != null) {
                    verticalDrawer.setVisibility(View.GONE);
                }
                if (operationView != null) {
                    operationView.setVisibility(View.GONE);
                }
            } else {
                if (verticalDrawer != null) {
                    verticalDrawer.setVisibility(View.VISIBLE);
                }
                if (operationView != null) {
                    operationView.setVisibility(View.VISIBLE);
                }
            }
            // A hide request with no overlay yet has nothing to hide, so nothing is inflated for
            // it.
            if (!historyTimelineShown && historyTimelineView == null) {
                VLog.e("DynamicStockDetailActivity", "chartsLib onEventShowHistoryTimeLine invalid return");
                return;
            }
            boolean notInit = historyTimelineView == null;
            HistoryTimelineView currentView = ensureHistoryTimelineView();
            currentView.setVisibility(historyTimelineShown ? View.VISIBLE : View.GONE);
            // Only a newly inflated overlay gets the event forwarded; an existing one only has its
            // visibility switched.
            if (notInit) {
                currentView.onEventShowHistoryTimeLine(event);
            }
        }
    }

    /**
     * Inflates the overlay on first use and pins it to the bottom of the content frame at full
     * width.
     */
    private HistoryTimelineView ensureHistoryTimelineView() {
        if (historyTimelineView == null) {
            historyTimelineView = (HistoryTimelineView) LayoutInflater.from(DynamicStockDetailActivity.this).inflate(R.layout.history_timeline_view, null, false);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.BOTTOM;
            contentLayout.addView(historyTimelineView, layoutParams);
        }
        return historyTimelineView;
    }

    /**
     * After a fold state change the header, operation bar and tab row recompute their layout for
     * the new width.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFoldScreenStateChange(FoldScreenEvent changeEvent) {
        stockDetailTopView.setupConstraints();
        operationView.refreshOperations(getCurrentTabName());
        stockDetailTab.updateLayout();
    }

    /**
     * Resets the trade panel for a new counter. The old panel is cleared and removed, deal data is
     * reloaded, and the idle handler is queued again so onIdle builds a panel for the new counter.
     */
    private void resetTradeView() {
        if (idleHandler != null) {
            Looper.getMainLooper().getQueue().removeIdleHandler(idleHandler);
        }
        if (tradeView != null) {
            tradeView.clearState();
        }
        // The view model is the same instance for this activity on each call, so this reloads deal
        // data for the new counter.
        initQuoteViewModel();
        if (tradeView instanceof View) {
            if (contentLayout != null) {
                contentLayout.removeView((View) tradeView);
            }
        }
        tradeView = null;
        Looper.getMainLooper().getQueue().addIdleHandler(idleHandler);
    }

    /**
     * Returns the first exact match, or -1 when the name is absent.
     */
    private int indexOfTab(List<String> list, String tab) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(tab)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Gives the overview fragment's child manager while that fragment is attached, and falls back
     * to the activity's manager otherwise.
     */
    @Override
    public FragmentManager getOverviewFragmentManager() {
        if (pagerAdapter != null && pagerAdapter.getOverviewFragment() != null && pagerAdapter.getOverviewFragment().isAdded() && !pagerAdapter.getOverviewFragment().isDetached()) {
            return pagerAdapter.getOverviewFragment().getChildFragmentManager();
        }
        return getSupportFragmentManager();
    }

    /**
     * Same fallback as for the overview, applied to the quote fragment.
     */
    @Override
    public FragmentManager getQuoteFragmentManager() {
        if (pagerAdapter != null && pagerAdapter.getQuoteFragment() != null && pagerAdapter.getQuoteFragment().isAdded() && !pagerAdapter.getQuoteFragment().isDetached()) {
            return pagerAdapter.getQuoteFragment().getChildFragmentManager();
        }
        return getSupportFragmentManager();
    }

    /**
     * The presenter is returned as the security info provider, so callers see the data of
     * whichever presenter kind is active.
     */
    @Override
    public BaseSecurityInfoProvider getSecurityInfo() {
        return presenter;
    }

    /**
     * Empty names and calls made before the adapter exists are ignored; selectTabAt checks the
     * resolved index.
     */
    @Override
    public void selectTabByName(String tabTag) {
        if (!TextUtils.isEmpty(tabTag) && pagerAdapter != null) {
            selectTabAt(pagerAdapter.getTabIndex(tabTag));
        }
    }

    @Override
    public Context getHostContext() {
        return DynamicStockDetailActivity.this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_stock_detail;
    }

    /**
     * Splits the tabs extra before wiring listeners, which use the presenter that initParams
     * created.
     */
    @Override
    protected void initViews() {
        tabList = PageTimeTracker.INSTANCE.splitTabs(tabs);
        initStockDetailListeners("Handler");
    }

    /**
     * Makes the counter at position current, counts a view for the comment guide, and makes sure
     * the listener lists exist. It then creates or reuses a presenter and starts it.
     */
    private void reloadCounter() {
        // An index outside counterIds yields an empty counter ID rather than an exception.
        this.counterId = CollectionUtils.getOrDefault(this.counterIds, this.position, "");
        hasTopBg = QuoteCenterUtils.needsTopBackground(counterId);
        StockCommentGuide stockCommentGuide = StockCommentGuide.INSTANCE;
        if (stockCommentGuide.canShowCommentGuide()) {
            stockCommentGuide.increaseViewCount(counterId);
        }

        if (listeners == null) {
            listeners = new CopyOnWriteArrayList<>();
        }
        if (subscribers == null) {
            subscribers = new ArrayList<>();
        }
        // createPresenter keeps a presenter of the matching kind, but start runs on every reload.
        createPresenter();
        presenter.start();
    }

    /**
     * Normalises the route extras before the first counter load.
     */
    @Override
    protected void initParams() {
        if (CollectionUtils2.isEmpty(counterIds) && !TextUtils.isEmpty(this.stockId)) {
            this.counterIds = new ArrayList<>();
            this.counterIds.add(this.stockId);
            this.position = 0;
        }
        if (CollectionUtils2.isEmpty(counterIds)) {
            this.counterIds = new ArrayList<>();
        }
        // Example: three counters with position 5 give position 2. An empty list gives -1, which
        // reloadCounter turns into an empty counter ID.
        if (this.position >= this.counterIds.size()) {
            this.position = this.counterIds.size() - 1;
        }
        reloadCounter();
    }

    /**
     * The share button triggers onShareClicked.
     */
    private void bindShareListener() {
        operationView.setOnShareClickListener(this::onShareClicked);
    }

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * Wraps the first two tab views in a tagged LinearLayout, then shows the swipe guide once the
     * row is laid out. It runs only while the guide manager still allows it and both overview and
     * quote exist.
     */
    private void groupFirstTwoTabs() {
        if (GuideManager.Companion.getInstance().shouldShow("stock_detail_390_tab") && hasOverviewQuoteTabs) {
            if (stockDetailTab != null) {
                LinearLayout tabLayout = stockDetailTab.getmTabLayout();
                View tab1 = tabLayout.getChildAt(0);
                // The tag marks a row already grouped by an earlier template load, so grouping
                // happens once.
                if ("grouped_tabs".equals(tab1.getTag())) {
                    return;
                }
                View tab2 = tabLayout.getChildAt(1);
                tabLayout.removeView(tab1);
                tabLayout.removeView(tab2);
                LinearLayout groupedTabs = new LinearLayout(getContext());
                groupedTabs.setTag("grouped_tabs");
                groupedTabs.addView(tab1);
                groupedTabs.addView(tab2);

                tabLayout.addView(groupedTabs, 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // Posted so the guide can measure the regrouped tabs after layout.
                tabLayout.post(() -> showSwipeTabGuide(tab1, tab2, groupedTabs));
            }
        }
    }

    /**
     * Shows the recommendation dialog after a follow, but not when the counter is empty, a
     * blocking dialog is up, or the activity is no longer alive.
     */
    private void showRecommendBanner() {
        if (!TextUtils.isEmpty(counterId) && !BannerChecker.INSTANCE.hasBlockingDialog(this) && ActivityUtils.isAlive(this)) {
            CommentBuildService service = ARouter.getInstance().navigation(CommentBuildService.class);
            recommendDialog = service.createRecommendDialog(counterId, presenter.getStockDetail());
            recommendDialog.show(getSupportFragmentManager(), "RecommendBannerDialog");
        }
    }

    private void bindScrollViewOnPage(int page) {
        bindScrollView(page, true);
    }

    /**
     * Hands the raw tabs extra to the drawer as its default tabs; an empty or missing value leaves
     * the drawer's own default.
     */
    private void applyDefaultDrawerTab() {
        if (tabs != null && !tabs.isEmpty()) {
            if (verticalDrawer != null) {
                verticalDrawer.setDefaultTabs(tabs);
            }
        }
    }

    /**
     * Links the current page's scroll view to the drawer and the outer scroll layout so nested
     * scrolling moves the drawer. reset is passed on to the scroll layout.
     */
    private void bindScrollView(int page, boolean reset) {
        if (verticalDrawer == null) {
            ensureDrawerView();
        }
        DrawerLayoutScrollView scrollView;
        // Needs a drawer and a page index inside the adapter's range; otherwise nothing is bound.
        if (pagerAdapter != null && verticalDrawer != null && page < pagerAdapter.getCount()) {
            verticalDrawer.setEnableDrag(true);
            verticalDrawer.addDrawerListener(drawerListener);
            Fragment currentFragment = pagerAdapter.getFragment(page);
            if (currentFragment instanceof DynamicStockDetailBaseFragment) {
                // A fragment still initialising is skipped; a later page change or refresh rebinds
                // it.
                if (!((DynamicStockDetailBaseFragment) currentFragment).isInitEnd()) {
                    LogUtils.info(TAG, "bindScrollView: " + page + " not init end");
                    return;
                }
            }
            scrollView = null;
            if (currentFragment != null) {
                if (currentFragment instanceof DynamicStockDetailOverviewFragment) {
                    scrollView = ((DynamicStockDetailOverviewFragment) currentFragment).scrollView;
                } else if (currentFragment instanceof DynamicStockDetailQuoteFragment) {
                    scrollView = ((DynamicStockDetailQuoteFragment) currentFragment).scrollView;
                } else if (currentFragment instanceof DynamicStockDetailIPOFragment) {
                    scrollView = ((DynamicStockDetailIPOFragment) currentFragment).scrollView;
                } else if (currentFragment instanceof DynamicStockDetailFinanceFragment) {
                    scrollView = ((DynamicStockDetailFinanceFragment) currentFragment).scrollView;
                } else if (currentFragment instanceof DynamicStockDetailEncyclopediasFragment) {
                    scrollView = ((DynamicStockDetailEncyclopediasFragment) currentFragment).scrollView;
                } else if (currentFragment instanceof DynamicStockDetailSameIndustryFragment) {
                    scrollView = ((DynamicStockDetailSameIndustryFragment) currentFragment).getScrollView();
                }
                // A fragment type without a scroll view leaves scrollView null, which is still
                // passed on, so the drawer unlinks from the previous page.
                verticalDrawer.setDrawerLayoutScrollView(scrollView);
                scrollLayout.bindScrollView(scrollView, verticalDrawer, reset);
                scrollLayout.requestLayout();
                if (scrollView != null) {
                    verticalDrawer.setEnableDrag(true);
                    verticalDrawer.setIsFollowingScroll(false);
                }
            }
        }
    }

    /**
     * Sends a screen-view event for the tab at position. A tab with no tracking name sends
     * nothing.
     */
    private void trackPageView(int position) {
        String searchTab = pagerAdapter.getTabKey(position);
        String tabTitle = MarketPageUtils.getTrackTabName(searchTab);
        if (TextUtils.isEmpty(tabTitle)) {
            return;
        }
        tabTitle = SensorTracker.formatPageName(tabTitle);
        HashMap<String, Object> map = new HashMap<>();
        map.put("counter_id", counterId);
        map.put("tpl_id", tplId);
        map.put("page_name", tabTitle);
        SensorTracker.track("$AppViewScreen", map);
    }

    /**
     * Creates the trade panel only once and adds it full size over the content frame. Later calls
     * keep the existing panel and ignore the new counter and source.
     */
    private void showTradeView(String counterId, String source) {
        if (tradeView == null) {
            tradeView = ((MdTradeService) MdTradeServiceProvider.instance.getMdTradeService().navigate().get()).getTradeDialog(DynamicStockDetailActivity.this, counterId);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            contentLayout.addView((View) tradeView, params);
            // Page tag and direction are set only on the panel just created.
            if (tradeView != null) {
                tradeView.setPageTag(CommonConst.PageTags.STOCK_DETAIL);
                tradeView.setCounterAndDirection(counterId, source);
            }
        }
    }

    /**
     * Inflates the drawer from its stub on first call. After inflation the stub is gone from the
     * hierarchy, so the stub lookup yields null afterwards.
     */
    private void ensureDrawerView() {
        if (verticalDrawer != null) return;
        if (!useDrawer) return;
        ViewStub stub = findViewById(R.id.drawer_view_stub);
        // The open state disables swipe-back, so a drag inside the open drawer does not close the
        // screen.
        if (stub != null) {
            stub.inflate();
            verticalDrawer = (StockDetailVerticalDrawer) findViewById(R.id.sl_drawer_no_stub);
            verticalDrawer.setOnDrawerStateListener(new StockDetailVerticalDrawer.DrawerStateListener() {
                @Override
                public void close() {
                    setSwipeBackEnable(true);
                }

                @Override
                public void open() {
                    setSwipeBackEnable(false);
                }
            });
            // Bottom padding makes pager content end above the drawer's visible part, less 24 dp
            // of overlap. Example: a visible height of 200 px at density 3 gives 200 − 72 = 128
            // px.
            viewPager.setPadding(viewPager.getPaddingLeft(), viewPager.getPaddingTop(), viewPager.getPaddingRight(), verticalDrawer.getVisHeight() - DensityUtils.dp2px(24f));
            applyDefaultDrawerTab();
        }
    }

    /**
     * Inflates the operation bar on first call, wires share, lifecycle, visibility and keyboard
     * listeners, and sets its mode from the current tab.
     */
    private void ensureOperationView() {
        if (operationView != null) return;
        ViewStub opStub = (ViewStub) findViewById(R.id.operation_view_stub);
        if (opStub != null) {
            opStub.inflate();
            operationView = (StockDetailOperationView) findViewById(R.id.operation_view_no_stub);
            bindShareListener();
            operationView.setLifecycleOwner(this);
            operationView.setVisibleListener(new StockDetailOperationView.OnVisibleListener() {
                @Override
                public void viewVisibleStatus(@Nullable Integer visible) {
                    if (verticalDrawer != null) {
                        // The drawer follows the bar's visibility. When the drawer reappears it is
                        // rebound after a delay, because it may hold stale stock data.
                        if (visible == View.VISIBLE) {
                            if (verticalDrawer.getVisibility() == View.VISIBLE) {
                                return;
                            } else {
                                verticalDrawer.setVisibility(View.VISIBLE);
                                postDrawerUpdate(tplId);
                            }
                        } else {
                            verticalDrawer.setVisibility(View.GONE);
                        }
                        VLog.e("StockDetailOperationView", "viewVisibleStatus == " + visible);
                    }
                }

                @Override
                public void onActionDone() {

                }
            });
            String mode = stockDetailTab.getCurrentTab() == null ? "" : stockDetailTab.getCurrentTab().modeClass;
            operationView.setModeClass(mode);
            initKeyboardListener();
            // A detail callback arrived before this bar existed, so the bar is bound to the
            // counter now instead of waiting for the next change.
            if (!firstShow) {
                operationView.bindCounterId(counterId);
            }
        }
    }

    /**
     * Binds the drawer to the current template, counter, name, category and split tabs.
     */
    private void bindDrawer() {
        if (verticalDrawer != null) {
            verticalDrawer.setCanFollowingScroll(true);
            verticalDrawer.setLifecycleOwner(this);
            verticalDrawer.bindStock(tplId, counterId, presenter.getStockName(), presenter.getCategory(), tabList, getSupportFragmentManager());
        }
    }

    /**
     * Queues the swipe tab guide. Finishing it marks the guide shown and announces that the
     * overview guide is done.
     */
    private void showTabGuideDialog(View stockTab, View optionTab, LinearLayout tabContainer) {
        TabGuideDialog tabGuideDialog = new TabGuideDialog().init(this, stockTab, optionTab, tabContainer, stockDetailTab);
        tabGuideDialog.setOnFinishListener(() -> {
            GuideManager.Companion.getInstance().markShown("stock_detail_390_tab");
            LiveEventBusUtils.postEvent("stock_detail_overview_guide", new MarketUtils(Boolean.TRUE));
        });
        DialogTask tabGuideTask = new DialogTask.Builder()
                .IDialog(tabGuideDialog)
                .popupInsertType(0)
                .priority("V-510")
                .build();
        DialogManager.getInstance().show(tabGuideTask);
    }

    /**
     * After the first inflation the stub is gone, so the lookup by the inflated ID is done whether
     * or not a stub was found.
     */
    private void ensureCommentGuideView() {
        if (commentGuideView != null) return;
        ViewStub stub = (ViewStub) findViewById(R.id.comment_guide_view_stub);
        if (stub != null) {
            stub.inflate();
        }
        commentGuideView = findViewById(R.id.comment_guide_view_no_stub);
    }

    @Override
    public Fragment getCurrentFragment() {
        if (pagerAdapter != null) {
            return pagerAdapter.getFragment(viewPager.getCurrentItem());
        }
        return null;
    }

    /**
     * When the keyboard hides, the operation bar's actions are refreshed for the current tab after
     * a short 10 ms delay.
     */
    private void initKeyboardListener() {
        keyboardListener = new KeyboardVisibilityListener(this);
        keyboardListener.setCallback(new KeyboardVisibilityListener.Callback() {
            @Override
            public void onKeyboardHide(int visibility) {
                ThreadUtils.postDelayed(() -> {
                    if (operationView != null) {
                        String currentTab = getCurrentTabName();
                        VLog.e("StockDetailOperationView", "keyboard hide stockDetailOperationView checkVisible " + currentTab);
                        operationView.refreshOperations(currentTab);
                    }
                }, 10);
            }

            @Override
            public void onKeyboardShow(int i) {
                if (operationView != null) {
                    VLog.e("StockDetailOperationView", "keyboard show stockDetailOperationView hide");
                }
            }
        });
    }

    /**
     * Picks the presenter kind by counter type, testing option first and warrant second, with all
     * other counters getting StockDetailPresenter2. A presenter of the right kind is kept.
     * Example: swiping from a stock to an option releases the stock presenter and creates an
     * OptionPresenter.
     */
    private void createPresenter() {
        if (QuoteCenterUtils.isOption(counterId)) {
            if (presenter == null || !(presenter instanceof OptionPresenter)) {
                releasePresenter();
                presenter = new OptionPresenter(counterId, this, this);
            }
        } else if (QuoteCenterUtils.isWarrant(counterId)) {
            if (presenter == null || !(presenter instanceof WarrantPresenter)) {
                releasePresenter();
                presenter = new WarrantPresenter(counterId, this,this);
            }
        } else {
            if (presenter == null || !(presenter instanceof StockDetailPresenter2)) {
                releasePresenter();
                presenter = new StockDetailPresenter2(counterId, this,this);
            }
        }
    }

    /**
     * Unsubscribes and destroys the old presenter. The field is left for the caller to overwrite.
     */
    private void releasePresenter() {
        if (presenter != null) {
            presenter.unsubscribe();
            presenter.destroy();
        }
    }

    /**
     * The provider returns the same view model for this activity on each call, so this reloads
     * deal data for the current counter.
     */
    private void initQuoteViewModel() {
        stockDealViewModel = new ViewModelProvider(this).get(StockDealViewModel.class);
        stockDealViewModel.setRefresh(true);
        stockDealViewModel.loadDealData(counterId, null, null);
    }

    /**
     * Wires the header, back button, notice, refresh and trade idle handler once. The first detail
     * load starts here.
     */
    private void initStockDetailListeners(String method) {
        if (viewsInitialized) return;
        viewsInitialized = true;
        SystemUiUtils.applyWindowInsets(rootView, true);
        findViewById(R.id.iv_back).setOnClickListener(this::onBackClicked);
        stockDetailTopView.setTitleNameClickListener(this::onTitleNameClicked);
        stockDetailTopView.setOperationListener(DynamicStockDetailActivity.this);
        if (topTipView.getQuoteNotifyView() != null) {
            topTipView.getQuoteNotifyView().show(QuoteNotifyView.PosType.STOCKDETAIL.posName,
                    QuoteCenterUtils.getMarketName(QuoteCenterUtils.getMarket(counterId)), counterId);
        }
        scrollLayout.setReFreshListener(this::onScrollRefresh);
        initQuoteViewModel();
        // A stock with no cached detail is requested on a background thread; a cached stock,
        // warrant or option is requested on the calling thread.
        if (QuoteDataCenter.getInstance().getStockDetail(counterId) == null && !QuoteCenterUtils.isWarrant(counterId)
                && !QuoteCenterUtils.isOption(counterId)) {
            ThreadUtils.BACKGROUND_EXECUTOR.execute(this::reloadStockDetail);
        } else {
            presenter.requestDetail(false);
            presenter.subscribeQuote();
        }
        // The trade panel is built only when the main thread is idle, keeping it off the first
        // frames.
        idleHandler = this::onIdle;
        Looper.getMainLooper().getQueue().addIdleHandler(idleHandler);
    }

    /**
     * Shares 100 ms after the click with the current page's fragment map. Nothing is shared until
     * the adapter, helper and presenter exist.
     */
    @SensorsDataInstrumented
    private void onShareClicked(View view) {
        ThreadUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (pagerAdapter != null && optionDetailHelper != null && presenter != null) {
                    EventBus.getDefault().post(new LoadingStateEvent(false));
                    StockDetail stockDetail = presenter.getStockDetail();
                    OptionDetailResponseOuterClass.OptionDetailResponse optionDetail = presenter.getOptionDetail();
                    Map<String, DynamicStockDetailBaseFragment> fragmentMap = getCurrentFragmentMap();
                    optionDetailHelper.share(stockDetail, optionDetail, fragmentMap, 0, 0);
                }
            }
        }, 100L);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void refreshCurrentPage() {
        bindScrollViewOnPage(viewPager.getCurrentItem());
    }

    /**
     * Reloads the detail and clears errorDialogShown, so a failure after refresh can show its
     * dialog again.
     */
    @Override
    public void refresh() {
        presenter.requestDetail(false);
        errorDialogShown = false;
    }

    @Override
    public void resumeTradePanel() {
        if (tradeView != null) {
            tradeView.refreshPane();
        }
    }

    /**
     * Positions the comment guide under the given tab and queues it through DialogManager, then
     * records that it was shown.
     */
    private void showCommentGuide(int stockDetailTabWidthByPos) {
        // Centres the guide on the tab position and shifts it by 8 dp. Example: position 300 px,
        // guide width 200 px and density 3 give 300 − 100 + 24 = 224 px, with negative results
        // clamped to 0.
        int leftMargin = stockDetailTabWidthByPos - commentGuideView.getWidth() / 2 + DensityUtils.dp2px(8);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) commentGuideView.getLayoutParams();
        layoutParams.setMarginStart(Math.max(leftMargin, 0));
        commentGuideView.setLayoutParams(layoutParams);
        CommentGuideView guideView = commentGuideView;
        StockCommentGuide stockCommentGuide = StockCommentGuide.INSTANCE;
        guideView.setContent(stockCommentGuide.getTooltipDescription(), stockCommentGuide.getTooltipIcon());
        DialogTask commentGuideTask = new DialogTask.Builder()
                .IDialog(guideView)
                .popupInsertType(1)
                .priority("M-460")
                .build();
        DialogManager.getInstance().show(commentGuideTask);
        stockCommentGuide.recordCommentGuideShown();

        stockCommentGuide.clearViewTags();
    }

    @SensorsDataInstrumented
    private void onBackClicked(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onTitleNameClicked(View view) {
        if (verticalDrawer != null) {
            verticalDrawer.collapse();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Rebinds the current page without asking the scroll layout to reset.
     */
    private void rebindScrollView() {
        bindScrollView(viewPager.getCurrentItem(), false);
    }

    /**
     * After a pull refresh the rebind waits 400 ms so the page can settle first.
     */
    private void onScrollRefresh() {
        scrollLayout.postDelayed(DynamicStockDetailActivity.this::rebindScrollView, 400);
    }

    private void reloadStockDetail() {
        presenter.requestDetail(false);
        presenter.subscribeQuote();
    }

    /**
     * Returning false removes the handler after one run.
     */
    private boolean onIdle() {
        showTradeView(counterId, "1");
        return false;
    }

    /**
     * 移除fragment
     */
    private Unit removeFragmentDelayed(FragmentManager fragmentManager, Fragment tranFragment) {
        // Removal is delayed 150 ms, and a commit after state saving is logged instead of
        // crashing. The method returns null for Unit so it can serve as a Kotlin callback.
        viewPager.postDelayed(()->{
            try {
                fragmentManager.beginTransaction().remove(tranFragment).commit();
            } catch (IllegalStateException ex) {
                ex.printStackTrace();
                LogUtils.error(TAG, "commit fragment transaction ", ex);
            }
        }, 150);
        return null;
    }


    /**
     * Back is ignored until views are wired. An open drawer collapses first, and an open
     * transaction fragment handles back itself.
     */
    @Override
    public void onBackPressed() {
        LiveEventBusUtils.postEvent("stock_detail_back_press", Boolean.TRUE);
        // The broadcast goes out even when the press is then ignored.
        if (!viewsInitialized) {
            return;
        }
        if (verticalDrawer != null && verticalDrawer.isOpened()) {
            verticalDrawer.collapse();
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.isDestroyed()) {
            return;
        }
        // A fragment tagged transaction that is not a TransactionFragment swallows the press.
        Fragment transactionIngFragment = fragmentManager.findFragmentByTag("transaction");
        if (transactionIngFragment == null) {
            super.onBackPressed();
        } else {
            if (transactionIngFragment instanceof TransactionFragment) {
                ((TransactionFragment) transactionIngFragment).handleBackPress(
                        () -> removeFragmentDelayed(fragmentManager, transactionIngFragment)
                );
            }
        }
    }

    @SensorsDataInstrumented
    private void onCloseClicked(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * With a top background, the header frame is sized to 44 dp plus the status bar and the
     * background image spans it. Example: 44 dp at density 3 plus a 72 px bar gives 204 px.
     * Without one, only status bar padding is added.
     */
    @Override
    protected void setFitsSystemWindows() {
        if (hasTopBg) {
            int statusBarHeight = QMUIStatusBarHelper.getStatusbarHeight(this);

            // The image is added once, beneath the header content at index 0.
            if (topBgImage == null) {
                topBgImage = new ImageView(getContext());
                topBgImage.setScaleType(ImageView.ScaleType.FIT_XY);
                flTopView.addView(topBgImage, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(44) + statusBarHeight));
            }

            LinearLayout.LayoutParams fl = (LinearLayout.LayoutParams) flTopView.getLayoutParams();
            fl.height = DensityUtils.dp2px(44) + statusBarHeight;
            flTopView.setLayoutParams(fl);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) stockDetailTopView.getLayoutParams();
            lp.setMargins(0, statusBarHeight, 0, 0);
            stockDetailTopView.setLayoutParams(lp);
        } else {
            flTopView.setPadding(0, QMUIStatusBarHelper.getStatusbarHeight(getContext()), 0, 0);
        }
    }

    @Override
    public boolean isCleanSaveStateWhenSizeLarge() {
        return true;
    }

    @Override
    public String getCurrentTabName() {
        StockDetailTabLayout.TabItem tab = stockDetailTab.getCurrentTab();
        if (tab != null) {
            return tab.name;
        }
        return "";
    }

    /**
     * Colours the indicator from the price direction, with a flat price counting as up. The colour
     * depends on the top background flag.
     */
    @Override
    public int getIndicatorColor() {
        if (DecimalMath.subtract(String.valueOf(getSecurityInfo().getLastDone()), String.valueOf(getSecurityInfo().getPreClose())) >= 0) {
            return accountService.getUpColor(hasTopBackground());
        } else {
            return accountService.getDownColor(hasTopBackground());
        }
    }

    /**
     * Handles a template load. It stores the template, recreates the share helper, rebuilds tabs
     * when needed, then posts drawer and bar creation 10 ms later.
     */
    @Override
    public void onTplLoaded(boolean dataChanged, int tpl, boolean hasDerivative, boolean windMode) {
        if (isDestroyed()) return;
        dismissProgress();
        int previousTplId = tplId;
        tplId = tpl;
        // Recreated each time so the helper works with the current counter and presenter.
        optionDetailHelper = new DetailRefreshHelper(this, counterId, presenter, this);
        refreshTabs(dataChanged, tpl, hasDerivative, windMode);
        ThreadUtils.postDelayed(this::initDetailViews, 10);
        // For the same template, with the drawer absent or already on this counter, the drawer is
        // not rebound.
        if (CommonConst.isSameTpl(previousTplId, tpl)) {
            if (verticalDrawer == null || TextUtils.equals(counterId, verticalDrawer.getCounterId())) {
                stockDetailTopView.refreshData(counterId);
                groupFirstTwoTabs();
                return;
            }
        }
        if (verticalDrawer != null && verticalDrawer.getVisibility() == View.VISIBLE) {
            postDrawerUpdate(tpl);
        }
        stockDetailTopView.refreshData(counterId);
        groupFirstTwoTabs();
    }

    /**
     * Holds at most one entry, the current page's fragment under its tab name. Tabs other than
     * quote, overview, ipo, finance and wiki give an empty map.
     */
    private Map<String, DynamicStockDetailBaseFragment> getCurrentFragmentMap() {
        Map<String, DynamicStockDetailBaseFragment> map = new ArrayMap<>();
        String title = (String) pagerAdapter.getTabs().get(viewPager.getCurrentItem());
        if (title.equalsIgnoreCase("quote")) {
            map.put("quote", (DynamicStockDetailBaseFragment) pagerAdapter.getQuoteFragment());
        } else if (title.equalsIgnoreCase("overview")) {
            map.put("overview", (DynamicStockDetailBaseFragment) pagerAdapter.getOverviewFragment());
        } else if (title.equalsIgnoreCase("ipo")) {
            map.put("ipo", (DynamicStockDetailBaseFragment) pagerAdapter.getIpoFragment());
        } else if (title.equalsIgnoreCase("finance")) {
            map.put("finance", (DynamicStockDetailBaseFragment) pagerAdapter.getFinanceFragment());
        } else if (title.equalsIgnoreCase("wiki")) {
            map.put("wiki", (DynamicStockDetailBaseFragment) pagerAdapter.getWikiFragment());
        }
        return map;
    }

    @Override
    public boolean hasTopBackground() {
        return hasTopBg;
    }

    /**
     * Rebuilds the pager only when data changed, the template differs, or the tab count differs.
     */
    private void refreshTabs(boolean dataChanged, int tpl, boolean fromOption, boolean isWarrant) {
        List<String> loadedTabs = new ArrayList<>();
        loadedTabs.addAll(loadTabs(tpl, fromOption, isWarrant));
        // Only the count of tabs is compared, so a reorder with the same count keeps the old
        // pager. Example: same template, three tabs before and after, and no data change return
        // early.
        if (pagerAdapter != null && !dataChanged && tpl == pagerAdapter.getTpl() && loadedTabs.size() == pagerAdapter.getTabs().size()) {
            return;
        }
        setupTabsAndPager(loadedTabs);
    }

    private List<String> loadTabs(int tpl, boolean fromOption, boolean isWarrant) {
        List<String> visibleTabs = MarketPageUtils.getTabs(tpl, fromOption, isWarrant);
        moveDefaultTabFirst(visibleTabs);
        return visibleTabs;
    }

    /**
     * Returns the index of tab if present. Otherwise it uses the first entry of the intersection
     * with tabList, and otherwise 0.
     */
    private int findTabIndex(List<String> tabs, String tab) {
        if (!CollectionUtils2.isEmpty(tabs)) {
            if (tabs.contains(tab)) {
                return Math.max(tabs.indexOf(tab), 0);
            }
        }
        // The extras' tab list serves as a fallback preference when defaultSelectedTab is not a
        // loaded tab.
        if (!CollectionUtils2.isEmpty(tabList)) {
            List<String> inter = (List<String>) CollectionUtils.intersect(tabs, tabList);
            if (!CollectionUtils2.isEmpty(inter)) {
                return tabs.indexOf(inter.get(0));
            }
        }
        return 0;
    }

    /**
     * Invalid indexes and calls made before the pager exists are ignored.
     */
    @Override
    public void selectTabAt(final int tabIndex) {
        if (pagerAdapter != null) {
            if (pagerAdapter.isValidIndex(tabIndex)) {
                viewPager.setCurrentItem(tabIndex);
            }
        }
    }

    public void hideOperationPanel() {
        if (operationView != null) {
            operationView.setVisibility(View.GONE);
        }
    }

    /**
     * Reloads the detail and the current page's fragment. The index goes through the tab name, so
     * it matches the adapter's current order.
     */
    @Override
    public void onRefresh() {
        presenter.requestDetail(false);
        String title = (String) pagerAdapter.getTabs().get(viewPager.getCurrentItem());
        int index = pagerAdapter.getTabIndex(title);
        Fragment fragment = pagerAdapter.getFragment(index);
        if (fragment instanceof DynamicStockDetailBaseFragment) {
            ((DynamicStockDetailBaseFragment) fragment).reload();
        }
    }

    /**
     * The identity string of this instance serves as the subscriber tag, keeping tags of different
     * activity instances apart.
     */
    @Override
    public String getSubscriberTag() {
        return this.toString();
    }

    /**
     * Ignores duplicates. A new listener gets the current detail at once, but only if that detail
     * belongs to the shown counter.
     */
    @Override
    public void addQuoteDetailListener(QuoteDetailListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
            if (getStockDetail() != null && getStockDetail().getCounter_id().equals(counterId)) {
                listener.onStockDetailChanged(getStockDetail());
            }
        }
    }

    @Override
    public void removeQuoteDetailListener(QuoteDetailListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void shareStock(int index) {
        if (optionDetailHelper != null && presenter != null) {
            EventBus.getDefault().post(new LoadingStateEvent(false));
            StockDetail stockDetail = presenter.getStockDetail();
            OptionDetailResponseOuterClass.OptionDetailResponse optionDetail = presenter.getOptionDetail();
            Map<String, DynamicStockDetailBaseFragment> fragmentMap = getCurrentFragmentMap();
            ThreadUtils.postDelayed(() -> refreshOptionDetail(stockDetail, optionDetail, fragmentMap, index), 10);
        }
    }


    /**
     * Each of the following callbacks forwards to every registered listener; some also update the
     * header.
     */
    @Override
    public void onMarketClear(MarketClearOuterClass.MarketClear marketClear) {
        for (QuoteDetailListener listener : listeners) {
            listener.onMarketClear(marketClear);
        }
    }

    @Override
    public void onTradeTokenInvalid() {
    }

    /**
     * The operation bar and header get the update directly unless they are registered listeners,
     * so neither receives it twice.
     */
    @Override
    public void onOptionDetailChanged(OptionDetailResponseOuterClass.OptionDetailResponse detail) {
        if (!listeners.contains(operationView) && operationView != null) {
            operationView.onOptionDetailChanged(detail);
        }
        if (!listeners.contains(stockDetailTopView) && stockDetailTopView != null) {
            stockDetailTopView.onOptionDetailChanged(detail);
        }
        for (QuoteDetailListener listener : listeners) {
            listener.onOptionDetailChanged(detail);
        }
        // A detail arrived before the operation bar existed, so ensureOperationView will bind the
        // counter at inflation.
        if (operationView == null) {
            firstShow = false;
        }
    }

    /**
     * Same delivery rule as for option details.
     */
    @Override
    public void onWarrantDetailChanged(WarrantDetail warrantDetail) {
        if (!listeners.contains(operationView) && operationView != null) {
            operationView.onWarrantDetailChanged(warrantDetail);
        }
        if (!listeners.contains(stockDetailTopView) && stockDetailTopView != null) {
            stockDetailTopView.onWarrantDetailChanged(warrantDetail);
        }
        for (QuoteDetailListener listener : listeners) {
            listener.onWarrantDetailChanged(warrantDetail);
        }
        if (operationView == null) {
            firstShow = false;
        }
    }

    /**
     * Forwards the option price to all listeners and logs the price fields.
     */
    @Override
    public void onOptionPriceUpdate(QuoteOptionPriceOuterClass.QuoteOptionPrice detail) {
        LogUtils.debug("DynamicStockDetailActivity", "preMarket onWsOptionDetailUpdate getCounterId is " + detail.getCounterId());
        LogUtils.debug("DynamicStockDetailActivity", "preMarket onWsOptionDetailUpdate getHigh is " + detail.getLastDone());
        LogUtils.debug("DynamicStockDetailActivity", "preMarket onWsOptionDetailUpdate getQuoteSrc is " + detail.getQuoteSrc());
        LogUtils.debug("DynamicStockDetailActivity", "preMarket onWsOptionDetailUpdate getTradeStatus is " + detail.getTradeStatus());
        for (QuoteDetailListener listener : listeners) {
            listener.onOptionPriceUpdate(detail);
        }
        refreshTradeTimestamp();
    }

    /**
     * Forwards a pushed quote to every listener and logs its fields.
     */
    @Override
    public void onWsQuoteDetail(OSLQuoteDetail.QuoteDetail detail) {
        LogUtils.debug("DynamicStockDetailActivity", "preMarket onWsQuoteDetail QuoteDetail getCounterId is " + detail.getCounterId());
        LogUtils.debug("DynamicStockDetailActivity", "preMarket onWsQuoteDetail QuoteDetail getHigh is " + detail.getLastDone());
        LogUtils.debug("DynamicStockDetailActivity", "preMarket onWsQuoteDetail QuoteDetail getQuoteSrc is " + detail.getQuoteSrc());
        LogUtils.debug("DynamicStockDetailActivity", "preMarket onWsQuoteDetail QuoteDetail getTradeStatus is " + detail.getTradeStatus());

        for (QuoteDetailListener listener : listeners) {
            listener.onWsQuoteDetail(detail);
        }
        // With a top background, the header animates only when the last price or total amount
        // differs from the presenter's detail; an unchanged quote returns early.
        if (hasTopBg) {
            stockDetailTab.refreshIndicator();
            if (!TextUtils.equals(detail.getLastDone(), presenter.getStockDetail().getLast_done()) || !TextUtils.equals(String.valueOf(detail.getTotalAmount()), presenter.getStockDetail().getAmount())) {
                animateTopBackground(presenter.getStockDetail());
            } else {
                return;
            }
        }
        refreshTradeTimestamp();
    }

    /**
     * Each listener is told about the connection change.
     */
    @Override
    public void onConnectionChanged(boolean connect) {
        for (QuoteDetailListener listener : listeners) {
            listener.onConnectionChanged(connect);
        }
    }

    /**
     * Ignored once the activity is destroyed. Otherwise it updates the bar and header when they
     * are not registered, notifies listeners, and animates the header background.
     */
    @Override
    public void onStockDetailLoaded(final StockDetail stock) {
        if (isDestroyed()) return;
        if (!listeners.contains(operationView) && operationView != null) {
            operationView.onStockDetailChanged(stock);
        }
        if (!listeners.contains(stockDetailTopView) && stockDetailTopView != null) {
            stockDetailTopView.onStockDetailChanged(stock);
        }
        if (listeners.size() != 0) {
            for (QuoteDetailListener listener : listeners) {
                listener.onStockDetailChanged(stock);
            }
        }
        if (operationView == null) {
            firstShow = false;
        }
        if (hasTopBg) {
            animateTopBackground(stock);
        }
        refreshTradeTimestamp();
    }

    @Override
    public void onSubMarketTimeChanged(QuoteMarketTimeOuterClass.QuoteMarketTime.SubMarketTime subMarketTime) {
        for (QuoteDetailListener listener : listeners) {
            listener.onSubMarketTimeChanged(subMarketTime);
        }
    }

    @Override
    public void onQuoteDetailChanged(final StockDetail stock, OSLQuoteDetail.QuoteDetail detail) {
        for (QuoteDetailListener listener : listeners) {
            listener.onQuoteDetailChanged(stock, detail);
        }
    }

    /**
     * Posted so the rebind runs after pending layout.
     */
    public void refreshCurrentPageLater() {
        scrollLayout.post(DynamicStockDetailActivity.this::refreshCurrentPage);
    }

    /**
     * Shows the comment guide at the given tab position, once, and only while the operation bar is
     * visible.
     */
    public void maybeShowCommentGuide(int stockDetailTabWidthByPos) {
        if (guideShown) {
            return;
        }
        if (operationView.getVisibility() != View.VISIBLE) {
            return;
        }
        // The flag is set before the declare-guide check and the zero-position check, so a refused
        // attempt is not retried.
        guideShown = true;
        if (StockCommentGuide.INSTANCE.canShowDeclareGuide(counterId)) {
            if (stockDetailTabWidthByPos != 0.0f) {
                ensureCommentGuideView();
                if (commentGuideView != null) {
                    // Made invisible rather than gone so it is measured and its width is known
                    // before showCommentGuide positions it.
                    commentGuideView.setVisibility(View.INVISIBLE);
                    commentGuideView.post(() -> showCommentGuide(stockDetailTabWidthByPos));
                }
            }
        }
    }

    @Override
    public void removeTabSelectedListener(TabSelectedListener subscriber) {
        subscribers.remove(subscriber);
    }

    @Override
    public void addTabSelectedListener(TabSelectedListener subscriber) {
        subscribers.add(subscriber);
    }

    @Override
    public StockDetail getStockDetail() {
        return presenter.getStockDetail();
    }

    @Override
    public UnQuoteDetail getUnQuoteDetail() {
        return presenter.getUnQuoteDetail();
    }

    @Override
    public WarrantDetail getWarrantDetail() {
        return presenter.getWarrantDetail();
    }

    @Override
    public OptionDetailResponseOuterClass.OptionDetailResponse getOptionDetail() {
        return presenter.getOptionDetail();
    }

    @Override
    public void pauseTradePanel() {
        if (tradeView != null) {
            tradeView.onPaneReset();
        }
    }

    @Override
    @NonNull
    public String getCounterId() {
        return counterId;
    }

    @Override
    public String getFlag() {
        return flag;
    }

    @Override
    public int getSourceId() {
        return sourceId;
    }

    @Override
    @NonNull
    public LifecycleOwner getLifecycleOwner() {
        return this;
    }

    /**
     * Returns the quote fragment only while it is added, or null otherwise.
     */
    @Override
    public DynamicStockDetailQuoteFragment getQuoteFragment() {
        if (pagerAdapter != null && pagerAdapter.getQuoteFragment() != null && pagerAdapter.getQuoteFragment().isAdded()) {
            return (DynamicStockDetailQuoteFragment) pagerAdapter.getQuoteFragment();
        }
        return null;
    }

    @Override
    public boolean swipeBackConvertActivityToTranslucent() {
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        pendingRefresh = false;
    }

    /**
     * A stop caused by the app going to the background keeps the timeline; any other stop removes
     * it.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (!pendingRefresh) {
            hideTimelineOnStop();
        }
    }

    private void hideTimelineOnStop() {
        hideHistoryTimeline();
    }

    /**
     * Handles a repeated launch into this instance by re-reading the extras and showing the new
     * counter.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The injector reads getIntent, so the new Intent must be set before injection.
        setIntent(intent);
        ARouter.getInstance().inject(this);
        initParams();
        if (stockDetailTopView != null) {
            stockDetailTopView.resetFollowCount();
        }
        onStockSelected(counterId);
    }

    /**
     * Switches the presenter to a new counter, reloads the detail and quote subscription, and
     * resets the trade panel and price format.
     */
    @Override
    public void onStockSelected(@NotNull String newCounterId) {
        VLog.e("QuoteScribeLog", "DynamicStockDetailActivity stockUpdate");
        LogUtils.info(TAG, "DynamicStockDetailActivity stockUpdate counterId is " + newCounterId);
        decimalFormat = null;
        // Unsubscribing before the counter changes drops the old counter's push subscription.
        presenter.unsubscribe();
        counterId = newCounterId;
        presenter.setCounterId(newCounterId);
        presenter.requestDetail(true);
        presenter.subscribeQuote();
        resetTradeView();
        if (operationView != null) {
            operationView.bindCounterId(counterId);
        }
    }

    @Override
    public void onFinish() {
        finish();
    }

    @Override
    public void onFollowSuccess() {
        rootView.postDelayed(this::showRecommendBanner, 1000);
    }

    /**
     * Sends a tapped price to the trade panel. This happens only when the buy button is visible or
     * missing and the quick deal switch is on.
     */
    @Override
    public void triggerQuickDeal(final String deal, final boolean quickDeal) {
        if (operationView != null) {
            View buyView = operationView.getTv_buy();
            // A missing buy view counts as visible.
            if (buyView == null || buyView.getVisibility() == View.VISIBLE) {
                if (operationView != null && operationView.getQuickDealSwitch()) {
                    if (tradeView != null && !tradeView.isPaneOpened()) {
                        tradeView.onStockSelected(deal);
                    } else if (quickDeal) {
                        quickDealPending = true;
                        operationView.findViewById(R.id.tv_buy).performClick();
                    }
                }
            }
        }
    }

    /**
     * Moves to the next counter and wraps to the first. Example: three counters at position 2 go
     * to 0. One counter or none means no move.
     */
    @Override
    public void onSwipeLeft() {
        if (counterIds.size() <= 1) {
            return;
        }
        if (position == counterIds.size() - 1) {
            position = 0;
        } else {
            position += 1;
        }
        this.reloadCounter();
        if (stockDetailTopView != null) {
            stockDetailTopView.resetFollowCount();
        }
        onStockSelected(counterId);
    }

    /**
     * Moves to the previous counter and wraps to the last. Example: position 0 of three goes to 2.
     */
    @Override
    public void onSwipeRight() {
        if (counterIds.size() <= 1) {
            return;
        }
        if (position == 0) {
            position = counterIds.size() - 1;
        } else {
            position -= 1;
        }
        this.reloadCounter();
        if (stockDetailTopView != null) {
            stockDetailTopView.resetFollowCount();
        }
        onStockSelected(counterId);
    }

    /**
     * The format follows the price scale of the current last price. It is cached once a non-empty
     * price has been seen, and rebuilt on each call until then.
     */
    @Override
    public DecimalFormat getDecimalFormat() {
        if (decimalFormat == null
                || needsFormatRefresh) {
            decimalFormat = NumberFormatUtils.getDecimalFormat(QuoteCenterUtils.getPriceScale(getSecurityInfo().getLastDone()));
            needsFormatRefresh = TextUtils.isEmpty(getSecurityInfo().getLastDone());
        }
        return decimalFormat;
    }

    @Override
    public FragmentManager getHostFragmentManager() {
        return DynamicStockDetailActivity.this.getSupportFragmentManager();
    }

    @Override
    public int getTpl() {
        return tplId;
    }

    /**
     * Shows or creates the panel, announces it unless a quick deal is pending, then sets the
     * direction.
     */
    @Override
    public void openTradePanel(String tradeCounterId, String source) {
        showTradeView(tradeCounterId, source);

        if (quickDealPending) {
            quickDealPending = false;
        } else {
            tradeView.onPaneShown();
        }
        tradeView.setDirection(source);
    }

    @Override
    public void dismissTradePanel() {
        if (tradeView != null) {
            tradeView.hidePane();
        }
    }

    @Override
    public void trackActiveEvent(@NotNull String activePage) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("counter_id", counterId);
        map.put("stockName", presenter.getStockName());
        map.put("active_type", activePage);
    }

    @Override
    public void onTradeTokenAvailable(boolean availabe) {
        for (QuoteDetailListener listener : listeners) {
            if (listener != null) {
                listener.onTradeTokenAvailable(availabe);
            }
        }
    }

    @Override
    public int getDepthBookParam() {
        return DEPTH_BOOK_ROWS;
    }

    /**
     * Type 1 is used with a top background, type 0 otherwise.
     */
    @Override
    public int getColorType() {
        return hasTopBg ? 1 : 0;
    }

    /**
     * Sends a click event with the counter and the name of the clicked position.
     */
    @Override
    public void trackClick(String name) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("counter_id", counterId);
        map.put("position_name", name);
        SensorTracker.track("stock_detail_click", map);
    }

    /** The header's last price goes to the trade panel as a quick deal's price. */
    @Override
    public void onLastPriceClick(String price, boolean fromOrderBook) {
        // fromOrderBook becomes the quickDeal flag, so only an order-book price may open the panel
        // through the buy button.
        triggerQuickDeal(price, fromOrderBook);
    }

    @Override
    public String getPageId() {
        return "80000";
    }

    /**
     * View tracking starts here and ends in onPause. Wealth refresh is on only while this screen
     * is resumed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        SensorTracker.trackStart("stock_detail_view");
        LogUtils.info("OpenGLTag","DynamicStockDetailActivity onResume");
        rootView.post(new Runnable() {
            @Override
            public void run() {
                LogUtils.info("OpenGLTag","DynamicStockDetailActivity render Finish");
            }
        });
        ((WealthService) RouteTable.instance.getWealthService()
                .navigate().get()).setRefreshEnabled(true);
    }

    /**
     * The view-end event carries the counter, name, template and screen name, plus referrer info
     * when present. Tracking failures are printed, and refresh is switched off either way.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("counter_id", counterId);
            map.put("stock_name", presenter.getStockName());
            map.put("tpl_id", presenter.getTpl());
            map.put("before_screen_name", getClass().getSimpleName());
            // referrer_info is taken from the jsonParams extra and added only when non-empty.
            if (!TextUtils.isEmpty(jsonParams)) {
                String referrerInfo = new JsonBuilder()
                        .getValue(jsonParams, "referrer_info").toString();
                if (!TextUtils.isEmpty(referrerInfo)) {
                    map.put("referrer_info", referrerInfo);
                }
            }
            SensorTracker.trackEnd("stock_detail_view", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((WealthService) RouteTable.instance
                .getWealthService().navigate().get()).setRefreshEnabled(false);
    }

    @Override
    public String getSensorPageName() {
        return SensorTracker.formatPageName("lb_stock_quote");
    }

    /**
     * After socket authentication, the detail is requested again and the quote subscription
     * renewed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWSAuthSuccess(AuthSuccessEvent authSuccessEvent) {
        presenter.requestDetail(false);
        presenter.subscribeQuote();
    }

    /**
     * A null event is ignored. Otherwise the trade panel is hidden and removed, and the next
     * openTradePanel creates a new one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReadEvent(MessageReadEvent event) {
        if (event == null) {
            return;
        }
        if (tradeView != null) {
            tradeView.hidePane();
        }
        if (contentLayout != null) {
            contentLayout.removeView((View) tradeView);
        }
        tradeView = null;
    }

    /**
     * The base behaviour runs first, then a bus event tagged code_awake_xgsurfaceview is posted.
     */
    @Override
    protected void onTopActivityDragStart() {
        super.onTopActivityDragStart();
        EventBusUtils.post(new BusEvent<>("code_awake_xgsurfaceview"));
    }

    /**
     * 处理 推荐用户框组
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopicStockUserRecommend(ByteArrayBody event) {
        // When everyone was followed a toast confirms it; the recommendation dialog is dismissed
        // only if it is cancelable.
        if (event.isFollowedAll()) {
            ToastUtils2.showToast(R.string.topic_stock_user_recommend_followed_all);
        }
        if (recommendDialog != null) {
            if (recommendDialog.isCancelable()) {
                recommendDialog.dismiss();
            }
        }
    }
}
