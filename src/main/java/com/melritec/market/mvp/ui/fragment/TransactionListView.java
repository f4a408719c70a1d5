/*
 * A custom ConstraintLayout that shows a live, scrolling list of trades for one counter, plus a
 * second tab of trade statistics drawn as a circle chart and a bar chart, with pull-to-refresh, an
 * expand/collapse toggle and a tap-through to a full trade page. initViewModels must run first,
 * because getModel and observeModel dereference the view models it sets.
 * setiBaseSecurityInfoProvide must also come before bindCounter, which builds the adapter and
 * subscribes to per-counter LiveData maps on the chosen view model. tradesObserver turns each list
 * update into either a full redraw that scrolls to the newest trade or a ranged insert. Tab and
 * expanded state are shared through ShareViewModel, preferences and EventBus events.
 */
package com.melritec.market.mvp.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melritec.common.global.constant.CommonConst;
import com.melritec.common.global.entity.SkinLoadComplete;
import com.melritec.common.kotlin.expansion.NetworkContext;
import com.melritec.common.manager.TenantConfigManager;
import com.melritec.common.mvvm.ModelManager;
import com.melritec.common.quoteCenter.QuoteCenterUtils;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;
import com.melritec.common.tracker.LbTrackerManager;
import com.melritec.common.uiLib.chart.circle.CircleChart;
import com.melritec.common.uiLib.chart.graph.BarGraphChart;
import com.melritec.common.uiLib.indicate.SwitchIndicator;
import com.melritec.common.utils.DrawableUtils;
import com.melritec.common.viewmodel.ShareViewModel;
import com.melritec.core.uitls.DensityUtils;
import com.melritec.core.uitls.LogUtils;
import com.melritec.market.R;
import com.melritec.market.config.AppConfig2;
import com.melritec.market.mvp.model.entity.Trade;
import com.melritec.market.mvp.ui.widget.TradeBackgroundDrawable;
import com.melritec.market.mvp.ui.widget.chart.BarGraphDrawProxy;
import com.melritec.market.mvp.ui.widget.chart.CircleDrawProxy;
import com.melritec.market.mvp.ui.widget.stockDetail.CyqOpenEvent;
import com.melritec.market.mvp.ui.widget.stockDetail.ShowTradeDetailEvent;
import com.melritec.market.mvp.ui.widget.stockDetail.TradesOpenEvent;
import com.melritec.market.mvvm.entity.StatisticsDetailData;
import com.melritec.market.mvvm.viewmodel.TransactionViewModel;
import com.melritec.market.mvvm.viewmodel.UsBeforeAfterTransactionViewModel;
import com.melritec.market.util.TradeStatusColorUtils;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import fe.UserBehaviorEvent;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import appcontext.AppContextHolder;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import skin.support.content.res.SkinCompatResources;

import callback.RequestCallback2;

import ve.BaseSecurityInfoProvider;

import db.PreferenceKeys;

public class TransactionListView extends ConstraintLayout {
    /**
     * pageType value for which expandObserver applies expand/collapse changes; any other pageType
     * ignores them.
     */
    public static final int DEFAULT_PAGE_TYPE = 1001;
    /**
     * Last scroll state and whether the list can still move down, both written by the scroll
     * listener in observeModel, so tradesObserver can decide whether to follow new trades to the
     * end.
     */
    private int scrollState = RecyclerView.SCROLL_STATE_IDLE;
    private boolean canScrollDown = false;
    private int pageType = DEFAULT_PAGE_TYPE;
    /**
     * 1 selects the regular trades model and the statistics tab; other values select the US
     * pre/post-market model, and 3 also disables the tap-through.
     */
    private int tabMode = 1;
    /**
     * Session code passed to TradeStatusColorUtils.getTradeType when requesting statistics and
     * forwarded to the detail fragment.
     */
    private int tradeSession = 100;
    private SmartRefreshLayout refreshLayout;
    boolean refreshing = false;
    protected BaseSecurityInfoProvider securityInfoProvider;
    private float parentWidth;
    private String counterId;
    private int klineType;
    private TradesWidthListener tradesWidthListener;
    private TransactionAdapter adapter;
    private Group widgetGroup;
    private View jumpGroup;
    private RecyclerView recyclerView;
    private TextView buyTitle;
    private TextView sellTitle;
    private Space placeholder;
    private TextView midTitle;
    private CircleChart circleChart;
    private BarGraphChart barChart;
    private TransactionViewModel transactionViewModel;
    private UsBeforeAfterTransactionViewModel usBeforeAfterViewModel;
    AccountService accountService = RouteTable.instance.getAccountService().navigate().get();
    private final CircleDrawProxy circleDrawProxy = new CircleDrawProxy();
    private final BarGraphDrawProxy barDrawProxy = new BarGraphDrawProxy();
    private int currentTab = 0;
    private boolean specialCounter;
    private ImageView expandIcon;
    private ImageView scrollBottomIcon;
    private SwitchIndicator switchIndicator;
    private ShareViewModel shareViewModel;
    /**
     * Colours for buy, neutral and sell in that order; the statistics data and the title dots
     * index into it the same way.
     */
    private final int[] indicatorColors = {accountService.getUpColor(), SkinCompatResources.getColor(AppContextHolder.getContext(), R.color.color_geek_blue_90), accountService.getDownColor()};

    /**
     * Set after a scroll toward the top triggers a refresh and cleared by the next trades update,
     * so repeated scroll events fire only one request.
     */
    private boolean topLoadPending = false;

    /**
     * Item distances from the end of the list: within scrollLoadThreshold new trades auto-scroll,
     * within scrollHideThreshold the scroll-to-bottom button hides.
     */
    private int scrollLoadThreshold = 3;
    private int scrollHideThreshold = 2;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public interface TradesWidthListener {
        void onWidthChanged(int width);
    }

    public void setBarListener(BarGraphDrawProxy.Listener listener) {
        if (barDrawProxy != null)
            barDrawProxy.setListener(listener);
    }

    /**
     * Stores only the page type and the width listener; the kline type itself is set through
     * setKlineType.
     */
    public void setKlineTypeAndListener(int pageType, TradesWidthListener listener) {
        this.pageType = pageType;
        this.tradesWidthListener = listener;
    }

    private TradeBackgroundDrawable tradeBackground = new TradeBackgroundDrawable();
    private boolean isNearBottom;

    /**
     * Once a counter is bound, later calls only change the session; the counter, tab mode, adapter
     * and observers stay as first set. The first call builds the adapter before observing the
     * model, then measures the parent on the next frame, when layout has produced a width.
     */
    public void bindCounter(String counterId, LifecycleOwner owner, int type, int session) {
        if (!TextUtils.isEmpty(this.counterId)) {
            setTradeSession(session);
            return;
        }
        this.tabMode = type;
        this.counterId = counterId;
        specialCounter = QuoteCenterUtils.isSpecialCounter(counterId);
        initAdapter();
        observeModel(owner);
        recyclerView.post(TransactionListView.this::updateParentWidth);
        // The indicator can only stay as it is in trades mode for counters that support statistics
        // and are not special; otherwise it is hidden.
        switchIndicator.setVisibility(type == 1 && !QuoteCenterUtils.isStatisticsUnsupported(counterId) && !specialCounter ? switchIndicator.getVisibility() : GONE);
        boolean hasStatistics = updateStatisticsAlpha();
        widgetGroup.setVisibility(hasStatistics && type == 1 && ShareViewModel.isTradesOpen() ? VISIBLE : GONE);
        setTradeSession(session);

    }

    /**
     * Reacts to a new trade list using tradeCounts as the number of trades just added and
     * loadingFlags to tell whether they were appended at the end (null or true) or prepended as
     * older history (false).
     */
    Observer tradesObserver = new Observer<List<Trade>>() {
        private Unit scrollToLast() {
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
            return null;
        }

        // Needs the adapter from initAdapter; without it the update is logged and dropped.
        @Override
        public void onChanged(List<Trade> trades) {
            if (adapter == null) {
                LogUtils.i("trades", "Transaction adapter is null");
                return;
            }
            // Any arriving data ends a pending top-of-list refresh, letting the next upward scroll
            // request again.
            topLoadPending = false;
            if (getModel().tradesByCounter.get(TransactionListView.this.counterId) != null) {
                if (getModel().tradesByCounter.get(TransactionListView.this.counterId).getValue().size() == 0) {
                    NetworkContext.notifyChanged(recyclerView, null);
                    return;
                }
                // A missing count entry is treated as zero added trades, which falls through to a
                // full redraw that jumps to the last item.
                int count = getModel().tradeCounts.get(TransactionListView.this.counterId) == null ? 0 : getModel().tradeCounts.get(counterId).getValue();
                if (count == 0) {
                    NetworkContext.notifyChanged(recyclerView, null);
                    int size = getModel().tradesByCounter.get(TransactionListView.this.counterId).getValue().size();
                    if (size > 0)
                        recyclerView.scrollToPosition(size - 1);
                    return;
                }
                // Appending: if the user is idle and already at the end (cannot scroll down, or
                // fewer than scrollLoadThreshold items past the last visible one), the list is
                // redrawn and scrolled to the newest trade; otherwise the new rows are inserted
                // without moving the view. Example: 50 items with 5 new gives an insert of 5
                // starting at position 45.
                if (getModel().loadingFlags.get(TransactionListView.this.counterId) == null || getModel().loadingFlags.get(TransactionListView.this.counterId).getValue()) {
                    int lastPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                    if (scrollState == RecyclerView.SCROLL_STATE_IDLE && (!canScrollDown || adapter.getItemCount() - lastPosition < scrollLoadThreshold)) {
                        for (int i = 0; i < recyclerView.getChildCount(); i++) {
                            // Visible rows get the shared trade background before the redraw that
                            // follows the newest trade.
                            recyclerView.getChildAt(i).setBackground(tradeBackground);
                        }

                        NetworkContext.notifyChanged(recyclerView, this::scrollToLast);
                    } else {
                        NetworkContext.notifyInserted(recyclerView, adapter.getItemCount() - count, count);
                    }
                } else {
                    // Prepended history is inserted at position 0 with the reported count, keeping
                    // the rows already on screen in place.
                    NetworkContext.notifyInserted(recyclerView, 0, getModel().tradeCounts.get(TransactionListView.this.counterId).getValue());
                }
            }
        }
    };

    /**
     * Pull-to-refresh asks the current model to reload this counter; the spinner is stopped by
     * onDataLoaded when tradeCounts next changes.
     */
    private void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getModel().tradeRefresher.refreshCounter(TransactionListView.this.counterId);
    }

    /**
     * Forwards expanded state to updateExpanded only on the default page type.
     */
    Observer expandObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(@Nullable Boolean expanded) {
            if (DEFAULT_PAGE_TYPE != pageType) {
                return;
            }
            updateExpanded(expanded);
        }
    };

    /**
     * Works only for trades kline types. The icon tag holds the current Boolean open state, so a
     * click flips it, persists 0 or 1 under the trades_expand preference, and broadcasts the new
     * state before redrawing the rows.
     */
    private void onExpandClick(RecyclerView.Adapter adapter, View v) {
        if (CommonConst.isTradesKlineType(klineType)) {
            if (expandIcon.getTag().equals(true)) {
                PreferenceKeys.putIntByKey("trades_expand", 0);
                setTradesOpen(false);
            } else {
                PreferenceKeys.putIntByKey("trades_expand", 1);
                setTradesOpen(true);
            }
            if (adapter == null) return;
            NetworkContext.notifyChanged(recyclerView, null);
            LbTrackerManager.trackEvent("80000", 44, getTradesOpen() ? "展开" : "收起");
        }
    }

    /**
     * Jumps to the last row (position 0 for an empty list) and marks the list as at the bottom so
     * the next trades update follows new data.
     */
    private void onScrollBottomClick(RecyclerView.Adapter adapter, View v) {
        if (adapter != null) {
            if (recyclerView != null) {
                int maxPosition = adapter.getItemCount() - 1;
                recyclerView.scrollToPosition(Math.max(maxPosition, 0));
                canScrollDown = false;
            }
        }

    }

    /**
     * Persists the chosen tab and pushes it to both tabSource and tabSelection; the tabSelection
     * observer in observeModel then switches the visible views.
     */
    private void onTabSelected(int index) {
        PreferenceKeys.putIntByKey("index_statistics", index);
        shareViewModel.tabSource.setValue(index);
        shareViewModel.tabSelection.setValue(index);
    }

    // 柱状图布局变化时同步绘制高度
    private void updateTradesHeight() {
        if (barChart != null)
            barDrawProxy.setHeight(barChart.getMeasuredHeight());
    }

    /**
     * Records the parent's measured width and, when trades are open, reports the list width to the
     * listener.
     */
    private void updateParentWidth() {
        View parent = (ViewGroup) getParent();
        if (parent != null) {
            parentWidth = parent.getMeasuredWidth();
            if (getTradesOpen() && tradesWidthListener != null) {
                tradesWidthListener.onWidthChanged(getTradesListWidth());
            }
        }
    }

    private void updateExpandIcon(Boolean isOpen) {
        Drawable drawable = getResources().getDrawable(isOpen ? R.mipmap.market_expand_menu_icon : R.mipmap.market_close_menu_icon, null);
        expandIcon.setImageDrawable(drawable);
    }

    /**
     * Special counters get a fixed 345dp list. Otherwise the height grows by 80.5dp when
     * statistics exist: 219dp becomes 299.5dp, and for extended kline types 247dp becomes 327.5dp.
     * Statistics configured for the kline category count even if they are not currently visible.
     */
    private void updateListHeight(boolean hasStatistics) {
        if (specialCounter) {
            LayoutParams layoutParams = (LayoutParams) refreshLayout.getLayoutParams();
            layoutParams.height = dp(345);
            refreshLayout.setLayoutParams(layoutParams);
            return;
        }
        LayoutParams layoutParams = (LayoutParams) refreshLayout.getLayoutParams();
        if (!CommonConst.isExtendedKlineType(klineType)) {
            layoutParams.height = dp(hasStatistics || hasCounterStatistics() ? 299.5f : 219);
        } else {
            layoutParams.height = dp(hasStatistics || hasCounterStatistics() ? 327.5f : 247);
        }
        refreshLayout.setLayoutParams(layoutParams);
    }

    /**
     * True only with the statistics tab (index 1) selected, trades open, statistics configured for
     * this kline category and supported by the counter; false before initViewModels.
     */
    private boolean isStatisticsVisible() {
        if (shareViewModel != null && shareViewModel.tabSelection != null) {
            Integer current = shareViewModel.tabSelection.getValue();
            return hasCounterStatistics() && !QuoteCenterUtils.isStatisticsUnsupported(counterId) && getTradesOpen() && Integer.valueOf(1).equals(current);
        }
        return false;
    }

    /**
     * Extended kline types read a separate statistics list from AppConfig2; a non-empty list means
     * statistics are available.
     */
    private boolean hasCounterStatistics() {
        if (CommonConst.isExtendedKlineType(klineType)) {
            return AppConfig2.getInstance().getExtendedStatisticsList().size() > 0;
        } else {
            return AppConfig2.getInstance().getStatisticsList().size() > 0;
        }
    }

    /**
     * Position 0 shows the trade list, 1 the statistics. Unsupported or special counters are
     * forced to 0. Hidden content is shifted 20dp sideways and made transparent rather than only
     * toggled. Repeating the current position returns at once, so the initial 0 is a no-op.
     */
    private void setVisibleTab(int position) {
        if (currentTab == position) {
            return;
        }
        if (QuoteCenterUtils.isStatisticsUnsupported(counterId) || QuoteCenterUtils.isSpecialCounter(counterId)) {
            position = 0;
        }
        if (position == 1) {
            scrollBottomIcon.setVisibility(GONE);
        } else {
            // On the list tab the scroll-to-bottom button reappears unless the last scroll left
            // the list near its end.
            scrollBottomIcon.setVisibility(isNearBottom ? GONE : VISIBLE);
        }
        refreshLayout.setTranslationX(position == 0 ? 0 : DensityUtils.dp2px(20));
        refreshLayout.setAlpha(position == 0 ? 1 : 0);
        refreshLayout.setVisibility((position == 0 && ShareViewModel.isTradesOpen()) ? VISIBLE : INVISIBLE);
        widgetGroup.setVisibility(isStatisticsVisible() && position == 1 && ShareViewModel.isTradesOpen() ? VISIBLE : GONE);

        // The statistics titles, circle chart and placeholder switch with the tab only when
        // statistics are visible; otherwise only the bar chart does.
        setViewsVisibility(position, false, isStatisticsVisible() ? new View[]{
                barChart, circleChart, midTitle, sellTitle, buyTitle, placeholder} : new View[]{barChart});
        currentTab = position;
    }

    /**
     * Mirror of the list's handling: position 0 hides these views, pushed 20dp right and
     * transparent, and any other position shows them in place.
     */
    private void setViewsVisibility(int position, boolean expandSentiment, View[] list) {
        for (View view : list) {
            view.setTranslationX(position == 0 ? DensityUtils.dp2px(20) : 0);
            view.setVisibility(position == 0 ? INVISIBLE : VISIBLE);
            view.setAlpha(position == 0 ? 0 : 1);
        }
    }

    /**
     * Before the list is measured its width reads 0, so a 130dp default is reported instead.
     */
    private int getTradesListWidth() {
        if (recyclerView.getMeasuredWidth() == 0)
            return DensityUtils.dip2px(getContext(), 130f);
        else
            return recyclerView.getMeasuredWidth();
    }

    /**
     * Treated as open until initViewModels has supplied the shared model; afterwards the static
     * ShareViewModel state decides.
     */
    private boolean getTradesOpen() {
        if (shareViewModel == null) {
            return true;
        }
        return ShareViewModel.isTradesOpen();
    }

    /**
     * Does nothing before initViewModels. Otherwise it notifies other listeners through EventBus
     * and applies the state to this view directly.
     */
    private void setTradesOpen(boolean open) {
        if (shareViewModel == null) {
            return;
        }
        EventBus.getDefault().post(new TradesOpenEvent(open));
        expandObserver.onChanged(open);
    }

    /**
     * Registers every observer for the bound counter under the owner's lifecycle. Missing LiveData
     * entries are created first, with 0 for tradeCounts and an empty list for tradesByCounter, so
     * there is always an object to observe. The adapter captured here is the one the click
     * handlers and the counterStrings observer use.
     */
    private void observeModel(LifecycleOwner owner) {
        if (owner == null) return;
        final RecyclerView.Adapter currentAdapter = recyclerView.getAdapter();

        if (getModel().counterStrings.get(TransactionListView.this.counterId) == null)
            getModel().counterStrings.put(TransactionListView.this.counterId, new MutableLiveData<>());

        getModel().counterStrings.get(counterId).observe(owner, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String id) {
                if (currentAdapter == null) {
                    return;
                }
                NetworkContext.notifyChanged(recyclerView, null);
            }
        });

        if (getModel().tradeCounts.get(counterId) == null) {
            MutableLiveData<Integer> liveData = new MutableLiveData<>();
            liveData.setValue(0);
            getModel().tradeCounts.put(counterId, liveData);
        }
        getModel().tradeCounts.get(counterId).observe(owner, this::onDataLoaded);
        if (getModel().tradesByCounter.get(counterId) == null) {
            MutableLiveData<List<Trade>> liveData = new MutableLiveData<>();
            liveData.setValue(new ArrayList<>());
            getModel().tradesByCounter.put(counterId, liveData);
        }
        getModel().tradesByCounter.get(counterId).observe(owner, tradesObserver);

        // Only pull-down refresh is enabled; older trades arrive through the upward-scroll refresh
        // in initAdapter instead of load-more.
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);

        // Starts at the newest trade when the adapter already has rows.
        if (currentAdapter != null && currentAdapter.getItemCount() != 0) {
            recyclerView.scrollToPosition(currentAdapter.getItemCount() - 1);
        }

        expandIcon.setOnClickListener(v -> onExpandClick(currentAdapter, v));
        scrollBottomIcon.setOnClickListener(v -> onScrollBottomClick(currentAdapter, v));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                canScrollDown = recyclerView.canScrollVertically(1);
                scrollState = newState;
            }
        });

        // Tab changes apply only in trades mode; an unsupported counter is pinned to the list tab,
        // and the indicator is synced to the applied index.
        shareViewModel.tabSelection.observe(owner, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (!isTradesTab())
                    return;
                if (QuoteCenterUtils.isStatisticsUnsupported(counterId))
                    integer = 0;
                setVisibleTab(integer);
                switchIndicator.setCheckIndex(integer);
            }
        });
    }

    private boolean isTradesTab() {
        return tabMode == 1;
    }

    /**
     * Called on every tradeCounts change, including the initial value, ending any refresh in
     * progress.
     */
    private void onDataLoaded(Integer integer) {
        refreshing = false;
        refreshLayout.finishRefresh();
    }

    /**
     * Asks the current model for statistics for this counter and session. On success the circle
     * chart gets buy, neutral and sell amounts in the same order as indicatorColors, plus the
     * total, and the bar chart gets the trade list. A null response or a failure leaves both
     * charts as they were.
     */
    private void getTranceActionStatisticsList() {
        getModel().requestStatistics(counterId, TradeStatusColorUtils.getTradeType(tradeSession), new RequestCallback2<StatisticsDetailData>() {
            @Override
            public void onReqSuccess(StatisticsDetailData resp) {
                if (resp != null) {
                    StatisticsDetailData.TradeStatistics statistics = resp.getStatistics();
                    circleDrawProxy.setData(new float[]{statistics.getBuy(), statistics.getNeutral(),
                                    statistics.getSell()},
                            statistics.getTotal_amount(), indicatorColors);
                    barDrawProxy.setTrades(resp.getTrades());
                }
            }

            @Override
            public void onReqFailed(int code, String reason) {

            }
        });
    }

    /**
     * A 4dp dot with a 20dp corner radius, which draws as a circle. Its bounds are set here
     * because setCompoundDrawables draws with the drawable's existing bounds.
     */
    private Drawable createIndicatorDrawable(@ColorInt int color) {
        android.graphics.drawable.GradientDrawable drawable = new android.graphics.drawable.GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(DensityUtils.dp2px(20f));
        drawable.setBounds(0, 0, DensityUtils.dp2px(4f), DensityUtils.dp2px(4f));
        return drawable;
    }

    private int dp(float dp) {
        return DensityUtils.dp2px(dp);
    }

    // 点击打开成交明细页面
    private final View.OnClickListener clickListener = new OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            if (3 == tabMode) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            if (!isEnabled() || securityInfoProvider == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The counter and a snapshot for the current session are stored in the models before
            // the detail fragment opens.
            transactionViewModel.currentCounterId.setValue(counterId);
            getModel().saveSnapshot(counterId, tradeSession);
            EventBus.getDefault().post(new ShowTradeDetailEvent(true));
            FragmentManager manager;
            // Inside a MutableContextWrapper the base context is cast to FragmentActivity;
            // otherwise the view's own context is, so the view must live in a FragmentActivity.
            if (TransactionListView.this.getContext() instanceof MutableContextWrapper) {
                manager = ((FragmentActivity) ((MutableContextWrapper) TransactionListView.this.getContext()).getBaseContext()).getSupportFragmentManager();
            } else {
                manager = ((FragmentActivity) TransactionListView.this.getContext()).getSupportFragmentManager();
            }
            if (manager == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // The detail fragment replaces the activity's whole content area and receives the
            // counter, mode, session, current tab and provider.
            manager.beginTransaction()
                    .replace(android.R.id.content,
                            TransactionFragment.Companion.newInstance(TransactionListView.this.counterId, tabMode, tradeSession, currentTab, securityInfoProvider, false),
                            "transaction")
                    .commit();
            if (currentTab == 1)
                LbTrackerManager.trackEvent("80000", 104);
            LbTrackerManager.trackEvent("80000", 75);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    /**
     * Only trades kline types re-apply the shared expanded state; updateExpanded would collapse
     * any other type anyway.
     */
    public void setKlineType(int klineType) {
        this.klineType = klineType;
        if (CommonConst.isTradesKlineType(klineType)) {
            updateExpanded(ShareViewModel.isTradesOpen());
        }
    }

    /**
     * Each session change re-requests statistics, so getModel must already return a view model.
     */
    public void setTradeSession(int p) {
        this.tradeSession = p;
        getTranceActionStatisticsList();
        if (recyclerView != null) {
            recyclerView.setTag(null);
        }
    }

    /**
     * Builds the adapter only when the model already holds a trade list for this counter and a
     * security provider is set; otherwise the adapter stays null and trade updates are dropped.
     */
    private void initAdapter() {
        if (getModel().tradesByCounter.get(counterId) == null || securityInfoProvider == null) {
            LogUtils.i("trades", "TransactionListView initAdapter return ");
            return;
        }
        adapter = new TransactionAdapter(getContext(), getModel().tradesByCounter.get(counterId).getValue(), false, counterId, clickListener, getModel(), securityInfoProvider);
        adapter.setEmptyView(R.layout.common_default_empty_page, recyclerView);
        ((TextView) adapter.getEmptyView().findViewById(R.id.tv_empty_msg)).setText(R.string.market_stock_no_trades);
        ((TextView) adapter.getEmptyView().findViewById(R.id.tv_empty_msg)).setTextColor(getResources().getColor(accountService.isNightMode() ? R.color.text_color_3_night : R.color.text_color_3));

        // The empty view, the jump group and the refresh area all open the detail page through the
        // same click handler.
        adapter.getEmptyView().setOnClickListener(clickListener);
        jumpGroup.setOnClickListener(clickListener);
        refreshLayout.setOnClickListener(clickListener);

        adapter.getEmptyView().getLayoutParams().height = dp(218);

        // Scrolling up with fewer than 5 items above the viewport requests a refresh, at most once
        // until the data arrives. Every scroll also shows the scroll-to-bottom button unless fewer
        // than scrollHideThreshold items remain past the last visible one, for example 100 items
        // with item 99 visible.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItem = ((LinearLayoutManager)
                        (TransactionListView.this.recyclerView.getLayoutManager())).findFirstVisibleItemPosition();
                if (dy < 0) {
                    if (firstVisibleItem < 5) {
                        if (!topLoadPending) {
                            getModel().tradeRefresher.refreshCounter(TransactionListView.this.counterId);
                        }
                        topLoadPending = true;
                    }
                }
                int lastPosition = ((LinearLayoutManager)
                        (TransactionListView.this.recyclerView.getLayoutManager())).findLastVisibleItemPosition();
                if (adapter.getItemCount() - lastPosition < scrollHideThreshold) {
                    isNearBottom = true;
                    scrollBottomIcon.setVisibility(GONE);
                } else {
                    isNearBottom = false;
                    scrollBottomIcon.setVisibility(VISIBLE);
                }
            }
        });
        adapter.setUpFetchEnable(true);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Statistics titles and the circle chart are shown only when statistics are visible and the
     * persisted statistics index is 1; the list height is resized to match and the visibility flag
     * is returned for the caller.
     */
    private boolean updateStatisticsAlpha() {
        boolean hasStatistics = isStatisticsVisible();
        int indSelection = PreferenceKeys.getIntWithPrefix("index_statistics", 0);
        buyTitle.setAlpha(indSelection == 1 && hasStatistics ? 1 : 0);
        sellTitle.setAlpha(indSelection == 1 && hasStatistics ? 1 : 0);
        midTitle.setAlpha(indSelection == 1 && hasStatistics ? 1 : 0);
        circleChart.setAlpha(indSelection == 1 && hasStatistics ? 1 : 0);
        updateListHeight(hasStatistics);
        return hasStatistics;
    }

    /**
     * Pull-to-refresh header with no arrow or progress images, moving with the content, showing
     * small title text and no last-refresh time.
     */
    private void initHeader() {
        ClassicsHeader header = new ClassicsHeader(getContext())
                .setSpinnerStyle(SpinnerStyle.Translate)
                .setFinishDuration(300)
                .setEnableLastTime(false)
                .setTextSizeTitle(12f)
                .setTextSizeTime(10f)
                .setArrowDrawable(null)
                .setTextTimeMarginTop(2)
                .setDrawableArrowSize(20f)
                .setDrawableProgressSize(20f)
                .setDrawableMarginRight(20f)
                .setProgressDrawable(null);
        header.setPadding(0, 0, 0, 0);
        refreshLayout.setRefreshHeader(header);
    }

    private void initViews() {
        // Inflates the layout directly into this view, so all findViewById lookups below search
        // its own children.
        LayoutInflater.from(getContext()).inflate(R.layout.market_transaction_list, this, true);
        scrollBottomIcon = findViewById(R.id.iv_scroll_bottom);
        if (RouteTable.instance.getAccountService().navigate().get().isNightMode()) {
            scrollBottomIcon.setBackground(getContext().getDrawable(R.drawable.bg_scroll_bottom_gradient_night));
        } else {
            scrollBottomIcon.setBackground(getContext().getDrawable(R.drawable.bg_scroll_bottom_gradient));
        }
        recyclerView = findViewById(R.id.rv_transaction);
        recyclerView.setHasFixedSize(true);
        jumpGroup = findViewById(R.id.group_jump);
        expandIcon = findViewById(R.id.iv_flex);
        refreshLayout = findViewById(R.id.refresh_layout);
        buyTitle = findViewById(R.id.tv_initiative_buy_title);
        placeholder = findViewById(R.id.placeholder);
        sellTitle = findViewById(R.id.tv_initiative_sell_title);
        midTitle = findViewById(R.id.tv_initiative_mid_title);
        circleChart = findViewById(R.id.circle_chart);
        circleChart.setDrawProxy(circleDrawProxy);
        barChart = findViewById(R.id.bar_chart);
        widgetGroup = findViewById(R.id.group_widget);
        barChart.setDrawProxy(barDrawProxy);
        // Allows pulling the header well past its height before the drag stops.
        refreshLayout.setHeaderMaxDragRate(10.0f);
        switchIndicator = findViewById(R.id.switch_group);
        initHeader();
        // Keeps up to 20 spare rows of view type 0 for fast trade streams.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 20);
        buyTitle.setCompoundDrawables(createIndicatorDrawable(indicatorColors[0]), null, null, null);
        sellTitle.setCompoundDrawables(createIndicatorDrawable(indicatorColors[2]), null, null, null);
        midTitle.setCompoundDrawables(createIndicatorDrawable(indicatorColors[1]), null, null, null);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Registered here and again on attach if a detach unregistered it.
        EventBus.getDefault().register(this);
    }

    public TransactionListView(Context context) {
        this(context, null);
    }

    public TransactionListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransactionListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Non-trades kline types always end up collapsed. The Boolean state is stored in the icon tag
     * for onExpandClick. Collapsing hides everything and reports width 0; expanding restores the
     * views for the current tab and reports this view's measured width.
     */
    public void updateExpanded(Boolean isOpen) {
        if (!CommonConst.isTradesKlineType(klineType)) isOpen = false;
        Drawable drawable = getResources().getDrawable(isOpen ? R.mipmap.market_expand_menu_icon : R.mipmap.market_close_menu_icon, null);
        expandIcon.setImageDrawable(drawable);
        expandIcon.setTag(isOpen);
        if (!isOpen) {
            refreshLayout.setVisibility(GONE);
            widgetGroup.setVisibility(GONE);
            jumpGroup.setVisibility(View.GONE);
            barChart.setVisibility(View.GONE);
            circleChart.setVisibility(View.GONE);
            switchIndicator.setVisibility(GONE);
            if (tradesWidthListener != null) {
                tradesWidthListener.onWidthChanged(0);
            }
        } else {
            refreshLayout.setVisibility(currentTab == 0 ? VISIBLE : GONE);
            refreshLayout.setAlpha(1);
            widgetGroup.setVisibility(currentTab == 1 && hasCounterStatistics() ? VISIBLE : GONE);
            jumpGroup.setVisibility(View.VISIBLE);
            barChart.setVisibility(currentTab == 1 ? VISIBLE : GONE);
            updateStatisticsAlpha();
            switchIndicator.setVisibility(tabMode == 1 && !CommonConst.isExtendedKlineType(klineType)
                    && !QuoteCenterUtils.isStatisticsUnsupported(counterId) && !specialCounter ? VISIBLE : GONE);
            if (tradesWidthListener != null) {
                tradesWidthListener.onWidthChanged(getMeasuredWidth());
            }
        }
        // With the capital-flow feature disabled, statistics widgets and the tab switch stay
        // hidden whatever the state above.
        if (!TenantConfigManager.getInstance().isFeatureEnabled("stockdetail_capitalflow")) {
            widgetGroup.setVisibility(GONE);
            switchIndicator.setVisibility(GONE);
        }
        // Resets the tab selection, which fires the tabSelection observer: extended kline types go
        // to the list tab, others to the stored tabSource. shareViewModel must already be set by
        // initViewModels.
        if (CommonConst.isExtendedKlineType(klineType))
            shareViewModel.tabSelection.setValue(0);
        else
            shareViewModel.tabSelection.setValue(shareViewModel.tabSource.getValue());
    }

    public int getKlineType() {
        return klineType;
    }

    /**
     * Mode 1 uses the regular trades model; any other mode uses the US pre/post-market model,
     * which is returned as a TransactionViewModel.
     */
    public TransactionViewModel getModel() {
        if (1 == tabMode) {
            return transactionViewModel;
        } else
            return usBeforeAfterViewModel;
    }

    /**
     * Empties only the bar chart data; the trade list is left as it is.
     */
    public void clearTrades() {
        barDrawProxy.setTrades(new ArrayList<>());
    }

    /**
     * Dropping the provider makes later clicks do nothing and stops the detail page from opening.
     */
    public void release() {
        securityInfoProvider = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Keeps the bar chart's draw height in step with its measured height after each layout
        // pass.
        layoutListener = this::updateTradesHeight;
        barChart.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Re-applies the current index so the indicator redraws its selection after a
        // configuration change.
        switchIndicator.setCheckIndex(switchIndicator.getCheckIndex());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // isAlive is checked because removing a listener from a dead ViewTreeObserver throws. The
        // chart is already detached here, so the listener is removed from this view's observer.
        if (barChart != null && getViewTreeObserver().isAlive() && layoutListener != null) {
            getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCYQOpenChanged(CyqOpenEvent event) {
        updateExpandIcon(event.isOpen());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSkinChanged(SkinLoadComplete event) {
        if (adapter == null) return;
        adapter.initResources();
        NetworkContext.notifyChanged(recyclerView, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserBehaviorEvent(UserBehaviorEvent event) {
        if (!isTradesTab() || shareViewModel == null) return;
        boolean hasData = hasCounterStatistics();
        widgetGroup.setVisibility(currentTab == 1 && hasData ? VISIBLE : GONE);
        buyTitle.setAlpha(currentTab == 1 && hasData ? 1 : 0);
        sellTitle.setAlpha(currentTab == 1 && hasData ? 1 : 0);
        midTitle.setAlpha(currentTab == 1 && hasData ? 1 : 0);
        circleChart.setAlpha(currentTab == 1 && hasData ? 1 : 0);
        updateListHeight(hasData);
    }

    public void setiBaseSecurityInfoProvide(BaseSecurityInfoProvider securityInfoProvider) {
        this.securityInfoProvider = securityInfoProvider;
    }

    /**
     * The context must be a FragmentActivity. Both trade models are scoped to it, so views in the
     * same activity share them. The shared model is initialised, its tabs are titled or, with
     * capital flow disabled, pinned to the list tab, and the starting tab and expanded tag are
     * set.
     */
    public void initViewModels(Context context) {
        FragmentActivity mFragment = (FragmentActivity) context;
        transactionViewModel = new ViewModelProvider(mFragment).get(TransactionViewModel.class);
        usBeforeAfterViewModel = new ViewModelProvider(mFragment).get(UsBeforeAfterTransactionViewModel.class);

        shareViewModel = ModelManager.getInstance().of((Activity) context).get(ShareViewModel.class);
        shareViewModel.init();

        if (!TenantConfigManager.getInstance().isFeatureEnabled("stockdetail_capitalflow")) {
            switchIndicator.setVisibility(GONE);
            shareViewModel.tabSource.setValue(0);
        } else {
            switchIndicator.setTitles(new String[]{getResources().getString(R.string.market_stock_ticker), getResources().getString(R.string.market_transaction_statistics)});
        }
        switchIndicator.setItemCheckListener(this::onTabSelected);
        if (CommonConst.isExtendedKlineType(klineType)) {
            shareViewModel.tabSelection.setValue(0);
        } else {
            shareViewModel.tabSelection.setValue(shareViewModel.tabSource.getValue());
        }
        expandIcon.setTag(getTradesOpen());
    }
}
