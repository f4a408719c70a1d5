/*
 * A bottom-sheet dialog that lets the user pick a stock, either from the cached watchlist or from
 * search results, and reports the choice through tradeCallback after a server-side tradability
 * check. onCreate injects the routing arguments. initView wires the views and loads the followed
 * stocks, leaving out funds, into followStocks. refreshDisplayedStocks copies the first
 * displayLimit of those into displayStocks, which is the adapter's list, sorts them by sortType
 * and requests their quotes; each quote response sorts and redraws the list again. An item click
 * runs a chain of checks chosen by switchType and the counter id, then calls checkOrderTradable.
 * CheckTradableCallback hands the response to showTradableResult, which shows a dialog, shows a
 * toast or selects the stock directly.
 */
package com.melritec.market.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import trade.StockSelectDialog;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.melritec.android.mdtrade.export.util.TradeRules;
import com.melritec.android.mdtrade.export.view.CheckTradableResultDialog;
import com.melritec.common.global.entity.BaseStock;
import com.melritec.common.global.entity.CheckTradableResult;
import com.melritec.common.global.entity.Stock;
import com.melritec.common.global.entity.StockQuoteParam;
import com.melritec.common.global.entity.TradableOperationButton;
import com.melritec.common.manager.AppConfigManager;
import com.melritec.common.quoteCenter.CnConnectUtils;
import com.melritec.common.quoteCenter.QuoteCenterUtils;
import com.melritec.common.quoteCenter.QuoteDataCenter;
import com.melritec.common.quoteCenter.QuoteSubscriber;
import com.melritec.common.router.Router;
import com.melritec.common.router.service.TradeService;
import com.melritec.common.tracker.LbTrackerManager;
import com.melritec.common.uiLib.dialog.CommonDialog;
import com.melritec.common.utils.ToastUtils2;
import com.melritec.common.webview.StockDetailRouter;
import com.melritec.core.uitls.CollectionUtils2;
import com.melritec.core.uitls.DensityUtils;
import com.melritec.core.uitls.KeyboardUtils;
import com.melritec.core.uitls.NumberUtils;
import com.melritec.core.uitls.StringUtils;
import com.melritec.core.uitls.stutusbar.QMUIStatusBarHelper;
import com.melritec.core.uitls.systemui.SystemUiUtils;
import com.melritec.market.R;
import com.melritec.market.R2;
import com.melritec.market.mvp.ui.adapter.DealSelectStockAdapter;
import com.melritec.market.mvp.ui.widget.deal.DealStockSelectSearchResultView;
import com.melritec.watchlist.export.router.WatchListManagerService;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.api.AppApi;

import callback.RequestCallback2;

import lf.WatchListRouter;

@Route(path = "/market/stock_choose")
public class DealStockSelectDialogFragment2 extends BottomSheetDialogFragment implements QuoteSubscriber, StockSelectDialog {

    /**
     * Injected by ARouter.inject in onCreate and passed to the search result view in initView.
     */
    @Autowired(name = "search_src")
    public String searchSrc;
    /**
     * With TYPE_SELECT a click selects the stock at once and skips every check. With
     * TYPE_CONDITION the market must also support condition orders. Any other value takes the
     * normal path.
     */
    @Autowired(name = "switch_type")
    public int switchType = TYPE_NORMAL;
    /**
     * When true, initView focuses the search box and opens the keyboard one second later.
     */
    @Autowired(name = "select_edit")
    public boolean selectEdit;

    private static final int TYPE_NORMAL = 1001;
    private static final int TYPE_CONDITION = 1002;
    private static final int TYPE_SELECT = 1003;


    // 每次分页拉取数量
    private final int pageSize = 50;
    @BindView(R2.id.search_edit_text)
    EditText searchEditText;
    @BindView(R2.id.tv_cancel)
    TextView tvCancel;
    @BindView(R2.id.clear_iv)
    ImageView clearIv;
    @BindView(R2.id.tv_all_follows)
    TextView tvAllFollows;
    @BindView(R2.id.deal_stock_select_search_result_view)
    DealStockSelectSearchResultView dealStockSelectSearchResultView;
    @BindView(R2.id.last_price_sort_tv)
    TextView lastPriceSortTv;
    @BindView(R2.id.rate_sort_tv)
    TextView rateSortTv;
    @BindView(R2.id.ll_follow_sort)
    View llFollowSort;
    @BindView(R2.id.rank_rv)
    RecyclerView rankRv;
    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Tips footer that updateFooterView attaches to or detaches from the adapter. It is inflated
     * in initView before any stocks load.
     */
    private View footerView;
    /**
     * Set through setStockSelectListener. handleButtonAction's type "1" branch, the no-alert
     * branch of showTradableResult and CheckTradableCallback all use it without a null check, so
     * it must be set before a click reaches the tradability request.
     */
    private TradeService.StockSelectListener tradeCallback;
    /**
     * Created in initView over displayStocks. refreshDisplayedStocks and updateFooterView check it
     * for null because it does not exist before initView runs.
     */
    private DealSelectStockAdapter stockAdapter;
    private View rootView;
    // 原始数据源（全量）
    private List<BaseStock> followStocks = new ArrayList<>();
    /**
     * The adapter holds this exact list, so it is only ever cleared and refilled in place, never
     * replaced.
     */
    private final List<BaseStock> displayStocks = new ArrayList<>();
    
    /**
     * Clicking the price header toggles between 2 and 3, and clicking the rate header toggles
     * between 0 and 1. compareByPriceOrRate treats any value other than 1, 2 or 3 as descending
     * rate.
     */
    private int sortType = -1;//-1 默认 不排序 0 跌幅排序降序 1 跌幅排序 2 按现价排序降序 3 按现价排序升序
    /**
     * Resolved once, when the fragment is constructed.
     */
    private WatchListManagerService watchListService = WatchListRouter.instance.getWatchListManagerService().navigate().get();
    /**
     * 当前显示数量
     */
    private int displayLimit = pageSize;
    /**
     * Counter ids whose quotes have already been requested. Entries are only ever added, and
     * needsQuote uses them to avoid asking for the same quote again.
     */
    private Set<String> quotedCounterIds = new HashSet<>();

    /**
     * Handles a button from the two-button dialog. Type "0" does nothing. Type "1" selects the
     * stock with the button's direction. Type "2" opens the button's link if it has one, then
     * closes the deal activity. Any other type does nothing. In every case the dialog is dismissed
     * afterwards.
     */
    private void handleButtonAction(final TradableOperationButton tradableOperationButton, CommonDialog commonDialog, final String counterId, final String stockName) {
        if (!tradableOperationButton.getType().equalsIgnoreCase("0")) {
            if (tradableOperationButton.getType().equalsIgnoreCase("1")) {
                tradeCallback.onSelectStock(counterId, stockName, tradableOperationButton.getDirection());
            } else if (tradableOperationButton.getType().equalsIgnoreCase("2")) {
                if (!StringUtils.isEmpty(tradableOperationButton.getLink())) {
                    Router.open(tradableOperationButton.getLink());
                }
                if (tradeCallback != null) {
                    tradeCallback.onCloseDealActivity();
                }
            }
        }
        commonDialog.dismiss();
    }

    /**
     * Drops a null result, and drops a result whose counter id does not match the clicked one,
     * ignoring case. A response for a different stock therefore never triggers a selection.
     */
    private void showTradableResult(final String counterId, final String stockName, CheckTradableResult checkTradableResult) {
        if (checkTradableResult == null || !counterId.equalsIgnoreCase(checkTradableResult.getCounter_id())) {
            return;
        }

        // This check runs before the alert handling, so a Connect stock that CnConnectUtils says
        // cannot be traded only shows a tip and is never selected.
        if (checkTradableResult.isIs_cnconnect() && !CnConnectUtils.canTrade(counterId)) {
            CommonDialog commonDialog = CommonDialog.newTipInstance("", getString(R.string.trade_cn_not_trade_tip));
            commonDialog.setDismissRightBtn(R.string.comm_confirm);
            commonDialog.show(getContext());
            return;
        }
        // The alert branch chooses the dialog by button count: more than two buttons use
        // CheckTradableResultDialog, exactly two use a left/right CommonDialog, and exactly one
        // uses a dialog that only dismisses. With zero buttons nothing is shown and no stock is
        // selected.
        if (checkTradableResult.isIs_alert()) {
            if (checkTradableResult.getButtons().size() > 2) {
                // The cast requires the buttons list to be an ArrayList at runtime.
                CheckTradableResultDialog checkTradableResultDialog = CheckTradableResultDialog.newInstance(checkTradableResult.getMsg(), (ArrayList<TradableOperationButton>) checkTradableResult.getButtons());
                checkTradableResultDialog.setCallback(new CheckTradableResultDialog.Callback() {

                    @Override
                    public void onClose() {
                        if (tradeCallback != null) {
                            tradeCallback.onCloseDealActivity();
                        }
                    }

                    @Override
                    public void onButtonClick(TradableOperationButton tradableOperationButton) {
                        if (tradeCallback != null) {
                            // Any button in the multi-button dialog selects the stock using that
                            // button's direction. Closing the dialog instead closes the deal
                            // activity.
                            tradeCallback.onSelectStock(counterId, stockName, tradableOperationButton.getDirection());
                        }
                    }
                });
                checkTradableResultDialog.show(getChildFragmentManager());
            } else if (checkTradableResult.getButtons().size() == 2) {
                final TradableOperationButton tradableOperationButtonFirst = checkTradableResult.getButtons().get(0);
                final TradableOperationButton tradableOperationButtonSecond = checkTradableResult.getButtons().get(1);
                final CommonDialog commonDialog = CommonDialog.newInstance("", checkTradableResult.getMsg(), false);
                commonDialog.setLeftBtn(tradableOperationButtonFirst.getName(), v -> {
                    handleButtonAction(tradableOperationButtonFirst, commonDialog, counterId, stockName);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                commonDialog.setRightBtn(tradableOperationButtonSecond.getName(), v -> {
                    handleButtonAction(tradableOperationButtonSecond, commonDialog, counterId, stockName);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                commonDialog.show(getFragmentManager());
            } else if (checkTradableResult.getButtons().size() == 1) {
                // In the one-button case the button is used only for its label; tapping it
                // dismisses the dialog and no stock is selected.
                final TradableOperationButton tradableOperationButtonFirst = checkTradableResult.getButtons().get(0);
                if (tradableOperationButtonFirst != null) {
                    final CommonDialog commonDialog = CommonDialog.newInstance("", checkTradableResult.getMsg(), false);
                    commonDialog.setDismissRightBtn(R.string.common_i_know);
                    commonDialog.setRightBtn(tradableOperationButtonFirst.getName(), v -> {
                        commonDialog.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    commonDialog.show(getFragmentManager());
                }
            }
        } else {
            //不弹框
            if (checkTradableResult.isIs_toast() && !TextUtils.isEmpty(checkTradableResult.getMsg())) {
                // The new Handler posts to the calling thread's looper. The toast appears one
                // second later, after the selection below has already been made.
                new Handler().postDelayed(() -> ToastUtils2.showMessage(checkTradableResult.getMsg()), 1000);
            }
            // With no alert, the stock is always selected with direction "1", whether or not a
            // toast was scheduled.
            tradeCallback.onSelectStock(counterId, stockName, "1");
        }
    }

    /**
     * Normalizes every stock in place, including those that are skipped. It then builds one quote
     * request per counter id that needsQuote accepts and marks each id as requested before the
     * response arrives. requestQuotes is called even if every stock was skipped and the list is
     * empty.
     */
    private void loadQuotes(List<BaseStock> dataList) {
        if (CollectionUtils2.isEmpty(dataList)) {
            return;
        }
        List<StockQuoteParam> quoteParamList = new ArrayList<>();
        int index = 1;
        for (BaseStock baseStock : dataList) {
            QuoteCenterUtils.normalize(baseStock);
            String counterId = baseStock.getCounter_id();
            if (!needsQuote(counterId)) {
                continue;
            }
            StockQuoteParam quoteParam = new StockQuoteParam();
            quoteParam.setCounter_id(counterId);
            quoteParam.setLast_line_no(0);
            quoteParamList.add(quoteParam);
            // Each tradable HK stock takes the current index and advances it, while every other
            // stock reuses the current value. For example, with tradable HK A, then US B, then
            // tradable HK C, the indexes are A=1, B=2 and C=2.
            if (QuoteCenterUtils.isHkStock(counterId) && !QuoteCenterUtils.isUntradable(counterId)) {
                quoteParam.setIndex(index++);
            } else {
                quoteParam.setIndex(index);
            }
            quotedCounterIds.add(counterId);
        }
        updateFooterView();
        QuoteDataCenter.getInstance().requestQuotes(quoteParamList, this::onQuotesUpdated);
    }

    /**
     * Sorts the list in place. When sortType is -1, or the list is empty, the stocks stay in
     * watchlist order.
     */
    private void sortStocks(List<BaseStock> dataList) {
        if (sortType == -1 || CollectionUtils2.isEmpty(dataList)) {
            return;
        }
        final QuoteDataCenter quoteDataCenter = QuoteDataCenter.getInstance();
        Collections.sort(dataList, (a, b) -> compareByPriceOrRate(quoteDataCenter, a, b));
    }

    /**
     * Fills displayStocks with at most displayLimit stocks taken from the front of followStocks.
     * For example, with 120 followed stocks and a limit of 50, 50 are shown and load-more stays
     * enabled; after two load-mores the limit is 150, all 120 are shown and load-more turns off.
     */
    private void refreshDisplayedStocks() {
        displayStocks.clear();
        for (int i = 0; i < followStocks.size(); i++) {
            if (displayStocks.size() < displayLimit) {
                displayStocks.add(followStocks.get(i));
            }
        }
        refreshLayout.finishLoadMore(true);
        refreshLayout.setEnableLoadMore(displayStocks.size() >= followStocks.size() ? false : true);
        // Sorting happens after the list is cut, so only the shown slice is ordered. That is why
        // resetListAndRefresh first raises displayLimit to cover every followed stock.
        sortStocks(displayStocks);
        if (stockAdapter != null) {
            stockAdapter.notifyDataSetChanged();
        }
        loadQuotes(displayStocks);
    }

    /**
     * Returns false for an empty id and true for an id that was never requested. For an id that
     * was already requested, it returns true only if QuoteDataCenter still has no quote for it.
     */
    private boolean needsQuote(String code) {
        if (TextUtils.isEmpty(code)) {
            return false;
        }
        if (!quotedCounterIds.contains(code)) {
            return true;
        }
        return QuoteDataCenter.getInstance().getStock(code) == null;
    }

    /**
     * Appends to followStocks without clearing it first, so it relies on being called once, from
     * initView. Funds are left out here, which means the fund branch of onStockItemClick can only
     * be reached from search results.
     */
    private void loadFollowedStocks() {
        List<BaseStock> stockListCache = watchListService.getCachedStocks();
        for (BaseStock stock : stockListCache) {
            if (stock == null || QuoteCenterUtils.isFund(stock.getCounter_id())) {
                continue;
            }
            followStocks.add(stock);
        }
        refreshDisplayedStocks();
    }

    /**
     * Returns true as soon as any displayed stock is an HK stock that is not untradable;
     * updateFooterView uses this to decide whether to show the footer.
     */
    private boolean hasQuotableStock() {
        if (CollectionUtils2.isEmpty(displayStocks)) {
            return false;
        }
        for (BaseStock stock : displayStocks) {
            String counterId = stock.getCounter_id();
            if (QuoteCenterUtils.isHkStock(counterId) && !QuoteCenterUtils.isUntradable(counterId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Null stocks and stocks without a quote sort last. Mode 3 sorts by last price ascending and
     * mode 2 by last price descending. Mode 1 sorts by change rate, computed from previous close
     * and last done, ascending; any other mode sorts by change rate descending. For example, in
     * mode 2 prices 10 and 12 give compare(12, 10) = 1, so the stock at 12 comes first.
     */
    private int compareByPriceOrRate(QuoteDataCenter quoteDataCenter, BaseStock firstStock, BaseStock secondStock) {
        if (firstStock == null && secondStock == null) {
            return 0;
        }
        if (firstStock == null) {
            return 1;
        }
        if (secondStock == null) {
            return -1;
        }
        Stock firstQuote = quoteDataCenter.getStock(firstStock.getCounter_id());
        Stock secondQuote = quoteDataCenter.getStock(secondStock.getCounter_id());
        if (firstQuote == null && secondQuote == null) {
            return 0;
        }
        if (firstQuote == null) {
            return 1;
        }
        if (secondQuote == null) {
            return -1;
        }
        if (sortType == 3 || sortType == 2) {
            double firstPrice = NumberUtils.toDouble(firstQuote.getLast_done());
            double secondPrice = NumberUtils.toDouble(secondQuote.getLast_done());
            if (sortType == 3) {
                return Double.compare(firstPrice, secondPrice);
            }
            return Double.compare(secondPrice, firstPrice);
        }
        double firstRate = QuoteCenterUtils.getChangeRate(firstQuote.getPrev_close(), firstQuote.getLast_done());
        double secondRate = QuoteCenterUtils.getChangeRate(secondQuote.getPrev_close(), secondQuote.getLast_done());
        if (sortType == 1) {
            return Double.compare(firstRate, secondRate);
        }
        return Double.compare(secondRate, firstRate);
    }

    private void showSoftKeyboard() {
        KeyboardUtils.showSoftInput(getContext(), searchEditText);
    }

    /**
     * Setting the text to empty also fires the TextWatcher, which restores the follow view and
     * runs an empty search before restoreFollowView runs again here.
     */
    @SensorsDataInstrumented
    private void onClearSearchClick(View view) {
        LbTrackerManager.trackClick("70012", 5);
        searchEditText.setText("");
        restoreFollowView();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Starts the page tracking that onDetach ends.
        LbTrackerManager.onPageStart("70012");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created. inject then fills the three @Autowired
        // fields from the arguments.
        setStyle(STYLE_NO_TITLE, R.style.bottom_sheet_dialog_style);
        ARouter.getInstance().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_deal_stock_select, container);
        // From API 35 on, the bottom is padded by the navigation bar height so the content is not
        // drawn under the bar.
        if (Build.VERSION.SDK_INT >= 35) {
            rootView.setPadding(0, 0, 0, DensityUtils.getNavigationBarHeight(requireActivity()));
        }
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LbTrackerManager.onPageEnd("70012");
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog of a BottomSheetDialogFragment is a BottomSheetDialog, so the cast holds. The
        // sheet is made screen height minus the status bar, opened expanded, and given the app
        // height as its peek height.
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        FrameLayout bottomSheetInternal = dialog.getDelegate().findViewById(com.melritec.market.R.id.design_bottom_sheet);
        if (bottomSheetInternal != null) {
            int peekHeight = DensityUtils.getAppHeight(getContext());
            final BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheetInternal);
            ((CoordinatorLayout.LayoutParams) bottomSheetInternal.getLayoutParams()).height = DensityUtils.getScreenHeight() - QMUIStatusBarHelper.getStatusBarHeight(getContext());
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            behavior.setPeekHeight(peekHeight);
        }
    }

    @Override
    public void setStockSelectListener(TradeService.StockSelectListener tradeService) {
        tradeCallback = tradeService;
    }

    @Override
    public void refresh() {

    }

    public void show(FragmentManager fragmentManager) {
        // Uses the class's simple name as the fragment tag.
        super.show(fragmentManager, DealStockSelectDialogFragment2.class.getSimpleName());
    }

    @Override
    public Set<String> getSubQuoteList() {
        return null;
    }

    @Override
    public void onQuoteChanged(String counterId) {

    }

    @Override
    public void onQuotesUpdated() {
        sortStocks(displayStocks);
        stockAdapter.notifyDataSetChanged();
    }

    @Override
    public void dismiss() {
        super.dismissAllowingStateLoss();
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @SensorsDataInstrumented
    private void onGoToFundClick(String counterId, String stockName, CommonDialog dialog, View it) {
        StockDetailRouter.open(counterId, stockName);
        dialog.dismiss();
        if (tradeCallback != null) {
            tradeCallback.onCloseDealActivity();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

    /**
     * Serves both the watchlist adapter and the search result view, which share one listener. The
     * checks run in this order: select mode returns at once, then untradable, fund,
     * condition-order support and market availability each stop the flow. The network check runs
     * only when tradeCallback is set.
     */
    private void onStockItemClick( BaseQuickAdapter adapter,  View view,  int position) {
        List data = adapter.getData();
        if (data == null || position < 0 || position >= data.size()) {
            return;
        }
        BaseStock stock = (BaseStock) data.get(position);
        if (stock == null) {
            return;
        }
        String counterId = stock.getCounter_id();
        String stockName = stock.getName();
        if (TYPE_SELECT == switchType) {
            if (tradeCallback != null) {
                tradeCallback.onSelectStock(counterId, stockName, String.valueOf(1));
            }
            return;
        }
        if (QuoteCenterUtils.isUntradable(counterId)) {
            ToastUtils2.showMessage(getString(R.string.market_this_cannot_deal));
            return;
        }
        if (QuoteCenterUtils.isFund(counterId)) {
            CommonDialog dialog = CommonDialog.newInstance(getString(R.string.market_to_fund_deal), getString(R.string.market_to_fund_deal_tip), false);
            dialog.setRightBtn(R.string.market_go_to_fund, it -> onGoToFundClick(counterId, stockName, dialog, it));
            dialog.setLeftBtn(R.string.comm_cancel, it -> {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(it);
            });
            dialog.show(getChildFragmentManager());
            return;
        }
        if (TYPE_CONDITION == switchType && !TradeRules.INSTANCE.isConditionOrderSupported(QuoteCenterUtils.getMarket(counterId))) {
            ToastUtils2.showMessage(getString(R.string.market_not_support_condition));
            return;
        }
        if (!TradeRules.INSTANCE.isMarketAvailable(counterId)) {
            ToastUtils2.show(R.string.market_counter_id_unsupport_deal);
            return;
        }
        if (tradeCallback != null) {
            tradeCallback.showProgress();
            // showProgress here is paired with dismissProgress in both paths of
            // CheckTradableCallback. bindLifecycle requires the host context to be an
            // AppCompatActivity.
            AppApi.api.checkOrderTradable(counterId)
                    .bindLifecycle((AppCompatActivity) getContext())
                    .enqueue(new CheckTradableCallback(this, counterId, stockName));
        }
    }

    @SensorsDataInstrumented
    private void onLastPriceSortClick(View it) {
        // Starting from any other mode, the first click picks descending price. For example, -1
        // goes to 2, then 3, then back to 2.
        sortType = sortType == 2 ? 3 : 2;
        resetListAndRefresh();
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

    @SensorsDataInstrumented
    private void onRateSortClick(View it) {
        // Starting from any other mode, the first click picks descending rate, 0, and later clicks
        // toggle between 0 and 1.
        sortType = sortType == 0 ? 1 : 0;
        resetListAndRefresh();
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

    /**
     * The adapter and footer must be created before loadFollowedStocks, because refreshing
     * notifies the adapter and updates the footer. The same item listener is handed to both the
     * list and the search view.
     */
    private void initView() {
        dealStockSelectSearchResultView.setSearch_src(searchSrc);
        if (selectEdit) {
            searchEditText.setFocusableInTouchMode(true);
            searchEditText.requestFocus();
            searchEditText.postDelayed(() -> showSoftKeyboard(), 1000);
        }
        tvCancel.setOnClickListener(v -> {
            LbTrackerManager.trackClick("70012", 3);
            KeyboardUtils.hideSoftInput(getContext(), searchEditText);
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        stockAdapter = new DealSelectStockAdapter(displayStocks);
        footerView = View.inflate(getContext(), R.layout.common_view_bmp_tips_footer, null);
        BaseQuickAdapter.OnItemClickListener itemClickListener = (adapter, view, position) -> onStockItemClick(adapter, view, position);
        stockAdapter.setOnItemClickListener(itemClickListener);
        dealStockSelectSearchResultView.setItemClickListener(itemClickListener);
        SystemUiUtils.fitNavigationBar(rankRv, true);
        rankRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll state change hides the keyboard.
                KeyboardUtils.hideSoftInput(getContext(), searchEditText);
            }
        });
        rankRv.setAdapter(stockAdapter);
        lastPriceSortTv.setOnClickListener(it -> onLastPriceSortClick(it));
        rateSortTv.setOnClickListener(it -> onRateSortClick(it));
        updateSortIcons();
        loadFollowedStocks();
        clearIv.setOnClickListener(it -> onClearSearchClick(it));
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                LbTrackerManager.trackClick("70012", 4);
                // Empty text brings back the watchlist. Any other text hides it and shows the
                // search results.
                if (TextUtils.isEmpty(s.toString())) {
                    restoreFollowView();
                } else {
                    clearIv.setVisibility(View.VISIBLE);
                    tvAllFollows.setVisibility(View.GONE);
                    llFollowSort.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.GONE);
                    dealStockSelectSearchResultView.setVisibility(View.VISIBLE);
                }
                // The search runs for empty text too.
                dealStockSelectSearchResultView.search(searchEditText.getText().toString());
            }
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Each load-more shows 50 more stocks.
        displayLimit += pageSize;
        refreshDisplayedStocks();
    }

    private void resetListAndRefresh() {
        updateSortIcons();
        // Raises the limit to every followed stock so the new sort covers the whole list. The list
        // then turns off load-more, and an empty watchlist sets the limit to 0.
        displayLimit = followStocks.size();
        refreshDisplayedStocks();
    }

    private void updateFooterView() {
        if (stockAdapter == null) {
            return;
        }
        // The footer is removed before it is added so that repeated quote loads never attach it
        // twice. It is shown only when HK level-zero config is on and a tradable HK stock is
        // displayed.
        if (footerView != null && AppConfigManager.getInstance().isHkLevelZero() && hasQuotableStock()) {
            stockAdapter.removeFooterView(footerView);
            stockAdapter.addFooterView(footerView);
        } else {
            stockAdapter.removeFooterView(footerView);
        }
    }

    /**
     * Shows the watchlist header, sort bar and list again, hides the clear icon and search
     * results, and drops focus and the keyboard.
     */
    private void restoreFollowView() {
        tvAllFollows.setVisibility(View.VISIBLE);
        llFollowSort.setVisibility(View.VISIBLE);
        clearIv.setVisibility(View.GONE);
        searchEditText.clearFocus();
        KeyboardUtils.hideSoftInput(getContext(), searchEditText);
        refreshLayout.setVisibility(View.VISIBLE);
        dealStockSelectSearchResultView.setVisibility(View.GONE);
    }

    private void updateSortIcons() {
        // Scrolls back to the top on every sort change. The active column shows the fall icon for
        // descending modes 0 and 2 and the rise icon for ascending modes 1 and 3.
        rankRv.scrollToPosition(0);
        switch (sortType) {
            case 0:
                lastPriceSortTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.market_follow_sort_normal, 0);
                rateSortTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.market_follow_sort_fall, 0);
                break;
            case 1:
                lastPriceSortTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.market_follow_sort_normal, 0);
                rateSortTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.market_follow_sort_rise, 0);
                break;
            case 2:
                lastPriceSortTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.market_follow_sort_fall, 0);
                rateSortTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.market_follow_sort_normal, 0);
                break;
            case 3:
                lastPriceSortTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.market_follow_sort_rise, 0);
                rateSortTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.market_follow_sort_normal, 0);
                break;
            case -1:
            default:
                lastPriceSortTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.market_follow_sort_normal, 0);
                rateSortTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.market_follow_sort_normal, 0);
                break;
        }
    }

    /**
     * Carries the clicked counter id and name so that showTradableResult can match them against
     * the response. Both the success and failure paths end the progress shown before the request.
     */
    private static class CheckTradableCallback implements RequestCallback2<CheckTradableResult> {
        final DealStockSelectDialogFragment2 fragment;
        final String counterId;
        final String stockName;

        CheckTradableCallback(DealStockSelectDialogFragment2 fragment, String counterId, String stockName) {
            this.fragment = fragment;
            this.counterId = counterId;
            this.stockName = stockName;
        }

        @Override
        public void onReqSuccess(CheckTradableResult checkTradableResult) {
            // Progress is dismissed before any dialog or selection follows.
            fragment.tradeCallback.dismissProgress();
            fragment.showTradableResult(counterId, stockName, checkTradableResult);
        }

        @Override
        public void onReqFailed(int code, String msg) {
            // On failure the server message is shown as a toast and no stock is selected.
            ToastUtils2.showMessage(msg);
            fragment.tradeCallback.dismissProgress();
        }
    }
}
