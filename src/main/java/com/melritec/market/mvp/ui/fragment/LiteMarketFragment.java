/*
 * Shows a two-column grid of topic stocks for one market, passed in through the fragment
 * arguments. initViews sets up the grid, tap handling and empty view, then requests the stocks. On
 * success the callback replaces the adapter's data, adds a footer tip for some markets, and posts
 * a StockSubjectEvent for JP. Tapping a supported stock opens the detail screen with every counter
 * id in the grid and the tapped position.
 */
package com.melritec.market.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import callback.RequestCallback2;

import com.melritec.android.libui.widget.DataEmptyView;
import com.melritec.common.base.FBaseFragment;
import com.melritec.common.di.component.AppComponent;
import com.melritec.common.global.entity.Stock;
import com.melritec.common.manager.AppConfigManager;
import com.melritec.common.quoteCenter.QuoteCenterUtils;
import com.melritec.common.router.RouteTable;
import com.melritec.common.tracker.LbTrackerManager;
import com.melritec.common.uiLib.listener.RecyclerItemClickListener;
import com.melritec.core.uitls.CollectionUtils2;
import com.melritec.market.R;
import com.melritec.market.R2;
import com.melritec.market.api.MarketApi;
import com.melritec.market.mvp.model.entity.StockSubject;
import com.melritec.market.mvp.ui.adapter.LiteItemAdapter;

import events.StockSubjectEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LiteMarketFragment extends FBaseFragment {
    @BindView(R2.id.rv_list)
    RecyclerView mRecyclerView;
    private LiteItemAdapter adapter;
    /**
     * Starts empty and is replaced in initParams; if the argument was never set, Bundle.getString
     * returns null, and the equalsIgnoreCase checks below still return false.
     */
    private String market = "";
    private List<Stock> stockList = new ArrayList<>();

    public LiteMarketFragment() {
    }

    /**
     * 获取实例
     */
    public static LiteMarketFragment newInstance(String market) {
        // The "market" key written here must match the one read in initParams.
        LiteMarketFragment fragment = new LiteMarketFragment();
        Bundle bundle = new Bundle();
        bundle.putString("market", market);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.market_fragment_lite_market;
    }

    @Override
    protected void initParams(@Nullable Bundle bundle) {
        if (bundle != null) {
            this.market = bundle.getString("market");
        }
    }

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    protected void initViews() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The adapter starts with an empty list, so the empty view set below is visible until the
        // request fills it.
        adapter = new LiteItemAdapter(new ArrayList<>(), R.layout.market_item_lite_list_item);
        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), mRecyclerView, new
                RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                List<Stock> datas = adapter.getData();
                // Positions outside the data list are ignored, such as -1 or a row past the last
                // stock.
                if (position < 0 || position >= datas.size()) {
                    return;
                }
                Stock data = datas.get(position);
                if (data != null) {
                    String counterId = data.getCounter_id();
                    if (QuoteCenterUtils.isSupported(counterId)) {
                        // Every counter id in the grid is collected, including unsupported ones,
                        // so the position passed on still indexes the tapped stock in that list.
                        ArrayList<String> counters = new ArrayList<>();
                        for (Stock stock : datas) {
                            counters.add(stock.getCounter_id());
                        }
                        RouteTable.instance.showStockDetailBasic(position, counters).navigate();
                        // Two tracker events are logged with the tapped counter id, only after the
                        // detail screen has been opened.
                        LbTrackerManager.track("20024", 1, counterId);
                        LbTrackerManager.track("70013", 2, counterId);
                    }
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
        mRecyclerView.setAdapter(adapter);
        DataEmptyView emptyView = new DataEmptyView(getContext());
        emptyView.setEmptyContent(R.mipmap.common_list_empty, R.string.market_lite_market_empty);
        adapter.setEmptyView(emptyView);
        requestStockSubject();
    }

    private void requestStockSubject() {
        showProgress();
        // The second argument is "1" when the app config reports HK level zero, otherwise "0".
        // bindLifecycle ties the call to this fragment's lifecycle.
        MarketApi.service.getTopicStocks(0,
                AppConfigManager.getInstance().isHkLevelZero() ? "1" : "0", 2, this.market).bindLifecycle(this)
                .enqueue(new RequestCallback2<StockSubject>() {
            @Override
            public void onReqSuccess(final StockSubject subject) {
                dismissProgress();
                if (subject != null) {
                    // The adapter receives a copy of this list, so later changes to either list do
                    // not affect the other.
                    stockList = subject.getStocks();
                    if (adapter != null) {
                        // Old footers are removed first so a repeated response does not stack
                        // them. A footer is added only for a non-empty list, and outside UK, DE
                        // and AU it keeps the layout's own text.
                        adapter.removeAllFooterView();
                        if (!CollectionUtils2.isEmpty(stockList)) {
                            TextView footerView = (TextView) View.inflate(getContext(),
                                    R.layout.market_view_lite_footer, null);
                            if ("UK".equalsIgnoreCase(market)) {
                                footerView.setText(R.string.market_lite_market_footer_tip_uk);
                            } else if ("DE".equalsIgnoreCase(market)) {
                                footerView.setText(R.string.market_lite_market_footer_tip_de);
                            } else if ("AU".equalsIgnoreCase(market)) {
                                footerView.setText(R.string.market_lite_market_footer_tip_au);
                            }
                            adapter.addFooterView(footerView);
                        }
                        adapter.setNewData(new ArrayList<>(stockList));
                    }
                    // This event is posted whenever the market is JP, even if the adapter is not
                    // yet set.
                    if ("JP".equalsIgnoreCase(market)) {
                        EventBus.getDefault().post(new StockSubjectEvent(subject));
                    }
                }
            }

            @Override
            public void onReqFailed(final int code, final String message) {
                // On failure only the progress indicator is dismissed; whatever the grid already
                // shows is left as it was.
                dismissProgress();
            }
        });
    }
}
