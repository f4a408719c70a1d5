/*
 * Shows one stock's live trade list inside a pull-to-refresh panel. It has a button that jumps to
 * the newest trade, and tapping the panel opens the full trade screen. bind() runs once per view:
 * it fixes the stock key, picks the view model by modelType, builds the adapter over that stock's
 * trade LiveData, then observes the trade list, the trade count and a text value for the stock.
 * Pulling the header or scrolling up near the top calls tradeRefresher. Updates arrive at the top
 * or bottom depending on the stock's loading flag, and recorded scroll state decides whether
 * appended trades scroll into view.
 */
package com.melritec.market.mvp.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melritec.common.kotlin.expansion.NetworkContext;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;
import com.melritec.common.tracker.LbTrackerManager;
import com.melritec.core.uitls.DensityUtils;
import com.melritec.core.uitls.LogUtils;
import com.melritec.market.R;
import com.melritec.market.databinding.TransationItemBinding;
import com.melritec.market.mvp.model.entity.Trade;
import com.melritec.market.mvp.ui.widget.TradeBackgroundDrawable;
import com.melritec.market.mvvm.viewmodel.TickerTransactionViewModel;
import com.melritec.market.mvvm.viewmodel.TransactionViewModel;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import global.longbridge.libpierui.adapter.BaseBindingAdapter;

import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import stockdetail.IStockDetailInterface;

/**
 * Needs a FragmentActivity context: initView casts it to get activity-scoped view models, and the
 * click handler casts it to Activity and FragmentActivity.
 */
public class TransactionTickerView extends ConstraintLayout {
    private static final String TAG = "TransactionTickerView";

    /**
     * Values for animateCallback; a click sends tracking value 99 for TYPE_TICKER and 75 for
     * anything else.
     */
    public static final int TYPE_DEFAULT = 1001;
    public static final int TYPE_TICKER = 1002;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private ImageView scrollBottomButton;
    private TransactionViewModel transactionViewModel;
    private TickerTransactionViewModel tickerTransactionViewModel;
    /**
     * Key used to look up every per-stock LiveData map in the model; while it is empty bind() may
     * run, once set further binds are ignored.
     */
    private String stockKey;
    private float parentWidth;

    private BaseBindingAdapter<TransationItemBinding, Trade> adapter;
    /**
     * Written by the scroll-state listener in observeData; the trade observer only auto-scrolls
     * while this is idle.
     */
    private int scrollState = RecyclerView.SCROLL_STATE_IDLE;
    /**
     * False at start and after the jump button is pressed, so the next appended trades scroll to
     * the end if the list is idle.
     */
    private boolean canScrollDown = false;
    private int animateCallback = TransactionTickerView.TYPE_DEFAULT;

    // 1 使用 TransactionViewModel，其他使用 TickerTransactionViewModel
    private int modelType = 1;
    /**
     * Passed to saveSnapshot and TransactionFragment when the panel is clicked.
     */
    private int tradeType = 100;
    /**
     * Base empty-page height of 258dp, from which updateEmptyViewHeight subtracts an order book
     * height.
     */
    private float emptyViewHeight;
    private float orderBookMaxHeight;
    private float orderBookMinHeight;

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the stock detail reference when the view leaves the window.
        releaseStockDetailInterface();
    }

    public void releaseStockDetailInterface() {
        this.stockDetailInterface = null;
    }


    public TransactionTickerView(Context context) {
        this(context, null);
    }

    public TransactionTickerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransactionTickerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Layout and view models are set up here, before any bind.
        initView();

    }

    public void setAnimateCallback(int animateCallback) {
        this.animateCallback = animateCallback;
    }

    public void setTradeType(int tradeType) {
        this.tradeType = tradeType;
        if (recyclerView != null) {
            // Clears any tag held on the list when the trade type changes.
            recyclerView.setTag(null);
        }
    }

    private void initAdapter() {
        // With no trade LiveData for the stock no adapter is built, so adapter stays null and the
        // observers return early.
        if (getModel().tradesByCounter.get(stockKey) == null) {
            LogUtils.i(TAG, stockKey + " tradeList is empty");
            return;
        }
        // Rows, the empty page and the refresh layout all share clickListener, so any of them
        // opens the full trade screen.
        adapter = new TransactionAdapter(getContext(), getModel().tradesByCounter.get(stockKey).getValue(), true, stockKey, clickListener, getModel(), stockDetailInterface.getSecurityInfo());
        adapter.setEmptyView(R.layout.common_default_empty_page, recyclerView);
        ((TextView) adapter.getEmptyView().findViewById(R.id.tv_empty_msg)).setText(R.string.market_stock_no_trades);
        ((TextView) adapter.getEmptyView().findViewById(R.id.tv_empty_msg)).setTextColor(getResources().getColor(accountService.isNightMode() ? R.color.text_color_3_night : R.color.text_color_3));
        adapter.getEmptyView().setOnClickListener(clickListener);
        refreshLayout.setOnClickListener(clickListener);
        // Posted so getHeight() is read after layout, making the empty page fill this view.
        this.post(new Runnable() {
            @Override
            public void run() {
                adapter.getEmptyView().getLayoutParams().height = getHeight();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstItemPosition = ((LinearLayoutManager)TransactionTickerView.this.recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                // Scrolling towards the top: once one of the first five rows shows, one refresh is
                // requested; loading blocks repeats until the trade list observer runs again.
                if (dy < 0) {
                    if (firstItemPosition < 5) {
                        if (!loading) {
                            getModel().tradeRefresher.refreshCounter(stockKey);
                        }
                        loading = true;
                    }
                }

                int lastVisibleItem = ((LinearLayoutManager)TransactionTickerView.this.recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                // With 50 items, last visible position 49 gives 1 and hides the button; position
                // 48 gives 2 and shows it.
                if (adapter.getItemCount() - lastVisibleItem < scrollButtonThreshold) {
                    scrollBottomButton.setVisibility(GONE);
                } else {
                    scrollBottomButton.setVisibility(VISIBLE);
                }
            }
        });
        adapter.setUpFetchEnable(true);
        recyclerView.setAdapter(adapter);
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.market_transaction_ticker_list, this, true);
        recyclerView = findViewById(R.id.rv_transaction);
        refreshLayout = findViewById(R.id.refresh_layout);
        scrollBottomButton = findViewById(R.id.iv_scroll_bottom);
        refreshLayout.setHeaderMaxDragRate(10f);
        // Both models are fetched up front so getModel can switch between them by modelType.
        transactionViewModel = new ViewModelProvider((FragmentActivity) getContext()).get(TransactionViewModel.class);
        tickerTransactionViewModel = new ViewModelProvider((FragmentActivity) getContext()).get(TickerTransactionViewModel.class);
        // Keeps up to 30 spare views of view type 0 for reuse; change animations are turned off
        // below so full refreshes rebind rows without the animator's crossfade.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 30);
        recyclerView.setHasFixedSize(true);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // Text-only header: arrow and progress drawables are null and the last-update time is
        // hidden.
        ClassicsHeader refreshHeader = new ClassicsHeader(getContext())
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
        refreshHeader.setPadding(0, 0, 0, 0);
        refreshLayout.setRefreshHeader(refreshHeader);

        // Order book heights come from dimens and are only used to shrink the empty page.
        emptyViewHeight = DensityUtils.dp2px(258f);
        orderBookMaxHeight = getResources().getDimension(R.dimen.market_deal_order_book_hor_max);
        orderBookMinHeight = getResources().getDimension(R.dimen.market_deal_order_book_hor_min);

    }

    private void observeData(LifecycleOwner owner) {
        // Without an owner or the stock's text LiveData nothing is observed and no refresh
        // listener is set.
        if (owner == null || getModel().counterStrings.get(stockKey) == null) return;

        // Read once here, so the text observer and the jump button use the adapter initAdapter
        // set, or null if none was built.
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        getModel().counterStrings.get(stockKey).observe(owner, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String value) {
                if (adapter == null)
                    return;
                // Any change of the stock's text value refreshes the whole list.
                NetworkContext.notifyChanged(recyclerView, null);
            }
        });

        // Each trade count update ends the pull-to-refresh spinner.
        getModel().tradeCounts.get(stockKey).observe(owner, integer -> onRefreshComplete(integer));
        getModel().tradesByCounter.get(stockKey).observe(owner, tradeListObserver);

        // Pulling the header calls the same refresher as scrolling up; load-more at the bottom
        // stays off.
        refreshLayout.setOnRefreshListener(layout -> onLoadMore(layout));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);

        // Opens on the last row.
        if (adapter != null && adapter.getItemCount() != 0) {
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
        scrollBottomButton.setOnClickListener(view -> onScrollBottomClick(adapter, view));

        // 记录滚动状态以及列表是否还能向下滚动
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Sampled on each scroll-state change, so it reflects where the last drag or fling
                // started or stopped.
                canScrollDown = recyclerView.canScrollVertically(1);
                scrollState = newState;
            }
        });

    }

    boolean refreshing = false;
    AccountService accountService = RouteTable.instance.getAccountService().navigate().get();
    private boolean loading = false;
    private int loadMoreThreshold = 3;
    private int scrollButtonThreshold = 2;
    private final TradeBackgroundDrawable highlightDrawable = new TradeBackgroundDrawable();

    /**
     * Runs on each trade list update for the stock and is also called directly by
     * refreshTradeList.
     */
    Observer<List<Trade>> tradeListObserver = new Observer<List<Trade>>() {
        @Override
        public void onChanged(List<Trade> trades) {
            if (adapter == null) return;
            // Any update ends the request started by the scroll listener.
            loading = false;
            if (getModel().tradesByCounter.get(stockKey).getValue().size() == 0) {
                NetworkContext.notifyChanged(recyclerView, null);
                return;
            }
            // A non-zero count is taken as the number of rows to announce; zero falls through to a
            // full refresh.
            if (getModel().tradeCounts.get(stockKey).getValue() != 0) {
                // Loading flag false: the new rows are announced at the top, positions 0 to
                // count-1.
                if (getModel().loadingFlags.get(stockKey) != null && !getModel().loadingFlags.get(stockKey).getValue()) {
                    adapter.notifyItemRangeInserted(0,
                            getModel().tradeCounts.get(stockKey).getValue());
                } else {
                    int lastVisibleItem = ((LinearLayoutManager)recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                    // Auto-scroll only when idle and at or near the end: with 60 items and last
                    // visible 58, 60-58=2 < 3.
                    if (scrollState == RecyclerView.SCROLL_STATE_IDLE && (!canScrollDown || (adapter.getItemCount() - lastVisibleItem) < loadMoreThreshold)) {
                        // Every attached row gets the same highlight drawable before the full
                        // refresh.
                        for (int i = 0; i < recyclerView.getChildCount(); i++) {
                            recyclerView.getChildAt(i).setBackground(highlightDrawable);
                        }
                        NetworkContext.notifyChanged(recyclerView, () -> scrollToLastItem());
                    } else {
                        // Otherwise rows are appended without moving the list: with 60 items and 4
                        // new, positions 56 to 59 are announced.
                        int newCount = getModel().tradeCounts.get(stockKey).getValue();
                        adapter.notifyItemRangeInserted(adapter.getItemCount() - newCount, newCount);
                    }
                }
            } else {
                NetworkContext.notifyChanged(recyclerView, null);
                // Zero count: full refresh, then jump to the last row unless the list is empty.
                int bottomPos = getModel().tradesByCounter.get(stockKey).getValue().size();
                if (bottomPos > 0) {
                    recyclerView.scrollToPosition(bottomPos - 1);
                }
            }
        }

        // Returns Unit so it fits the Kotlin callback that notifyChanged takes.
        private Unit scrollToLastItem() {
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
            return null;
        }
    };

    private void onRefreshComplete(Integer integer) {
        refreshing = false;
        refreshLayout.finishRefresh();
    }

    private void onLoadMore(RefreshLayout layout) {
        getModel().tradeRefresher.refreshCounter(stockKey);
    }

    @SensorsDataInstrumented
    private void onScrollBottomClick(RecyclerView.Adapter adapter, View view) {
        if (adapter != null && recyclerView != null) {
            int count = adapter.getItemCount();
            // For an empty list count-1 is -1, so the position is clamped to 0.
            int pos = Math.max(count - 1, 0);
            recyclerView.scrollToPosition(pos);
            // Lets the next appended trades scroll into view.
            canScrollDown = false;
        }
        // The click is tracked even when there is nothing to scroll.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void refreshTradeList() {
        MutableLiveData<List<Trade>> liveData = getModel().tradesByCounter.get(stockKey);
        if (liveData != null) {
            // Replays the current value through the same observer, redrawing the list as if the
            // data had just changed.
            tradeListObserver.onChanged(liveData.getValue());
        }
    }

    public void scrollToTop() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    /** The panel has the whole column (no order book over it): its empty page is as tall as in portrait. */
    public void setWholeScreen(boolean wholeScreen) {
        // Whole column takes the non-landscape branch: the smaller min order book height is
        // subtracted.
        updateEmptyViewHeight(!wholeScreen);
    }

    public void scrollToBottom() {
        if (recyclerView != null && adapter != null) {
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    public void bind(String stockKey, LifecycleOwner lifecycleOwner, int modelType, int tradeType) {
        // Only the first bind takes effect; any non-empty stockKey stops here.
        if (!TextUtils.isEmpty(this.stockKey)) {
            return;
        }
        this.modelType = modelType;
        this.tradeType = this.tradeType;
        // Also clears the list tag.
        setTradeType(tradeType);
        this.stockKey = stockKey;
        // stockKey must be set first, since both calls look it up; the adapter must exist before
        // observeData reads it from the list.
        initAdapter();
        observeData(lifecycleOwner);
        // Posted so the parent has been measured.
        recyclerView.post(() -> {
            measureParentWidth();
        });

    }

    private void measureParentWidth() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) {
            return;
        }
        parentWidth = parent.getMeasuredWidth();
    }

    public void updateEmptyViewHeight(boolean isLandscape) {
        if (adapter != null) {
            if (isLandscape) {
                // Landscape subtracts the max order book height from 258dp, otherwise the min.
                adapter.getEmptyView().getLayoutParams().height = (int) (emptyViewHeight - orderBookMaxHeight);
            } else {
                adapter.getEmptyView().getLayoutParams().height = (int) (emptyViewHeight - orderBookMinHeight);
            }
        }
    }

    public TransactionViewModel getModel() {
        // 1 selects TransactionViewModel; any other value, including 3, selects the ticker model.
        if (1 == modelType) {
            return transactionViewModel;
        } else {
            return tickerTransactionViewModel;
        }
    }

    private final OnClickListener clickListener = new OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            // modelType 3 only records the click and never navigates.
            if ((3 == modelType)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            if (!isEnabled()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // The current id is always set on transactionViewModel, while the snapshot goes to the
            // selected model.
            transactionViewModel.currentCounterId.setValue(stockKey);
            getModel().saveSnapshot(stockKey, tradeType);
            FragmentManager fm = ((FragmentActivity) getContext()).getSupportFragmentManager();
            TransactionFragment transactionFragment = TransactionFragment.Companion.newInstance(stockKey, modelType, tradeType, 0, stockDetailInterface.getSecurityInfo(), true);
            // Replaces the activity's content view with the fragment, tagged "transaction".
            fm.beginTransaction().replace(android.R.id.content, transactionFragment, "transaction").commit();
            // The full trade screen is shown in portrait.
            if (((Activity) getContext()).getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            if (TYPE_TICKER == animateCallback) {
                LbTrackerManager.track("80000", 99);
            } else {
                LbTrackerManager.track("80000", 75);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    };

    /**
     * Supplies security info to the adapter and fragment; it must be set before bind and before
     * any click, and is cleared on detach.
     */
    protected IStockDetailInterface stockDetailInterface;

    public void setiStockDetailInterface(IStockDetailInterface iStockDetailInterface) {
        this.stockDetailInterface = iStockDetailInterface;
    }
}
