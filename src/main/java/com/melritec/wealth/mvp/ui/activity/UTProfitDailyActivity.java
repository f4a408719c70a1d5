/*
 * Shows a paged list of daily profit entries for one counter id, with a header that gives the
 * total profit and the last update time. The id comes from the routed "counter_id" field or, if
 * that is empty, from the EXTRA_ID extra read in initParams. The id must be set before initViews,
 * because initViews makes the first load. Pull-to-refresh reloads page 1 and load-more asks for
 * mPageNext. processData merges each successful response into mData, while refreshViews redraws
 * the header only for page 1. A page with fewer than PAGE_SIZE items stops further loading.
 */
package com.melritec.wealth.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.melritec.android.libui.widget.DataEmptyView;
import com.melritec.common.base.FBaseActivity;
import com.melritec.core.uitls.NumberFormatUtils;
import com.melritec.common.di.component.AppComponent;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;
import com.melritec.core.uitls.CollectionUtils2;
import com.melritec.core.uitls.DateUtils;
import com.melritec.core.uitls.NumberUtils;
import com.melritec.wealth.R;
import com.melritec.wealth.R2;
import com.melritec.wealth.mvp.model.entity.UTProfitDaily;
import com.melritec.wealth.mvp.model.entity.UTProfitItem;
import com.melritec.wealth.mvp.ui.adapter.UTProfitAdapter;
import com.melritec.wealth.mvp.widget.RefreshTimeTitle;
import com.melritec.wealth.service.BlurPageStore;
import com.melritec.wealth.util.BlurNumberUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.JvmField;

import api.ApiClient;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import callback.RequestCallback2;

@Route(path = "/fund/revenues_details", group = "wealth")
public class UTProfitDailyActivity extends FBaseActivity {
    /**
     * Intent extra key that startActivity writes and initParams reads back when the routed counter
     * id is empty.
     */
    private static final String EXTRA_ID = "EXTRA_ID";
    /**
     * Pages are 1-based: a refresh always asks for page 1, and each request asks for at most 20
     * items.
     */
    private static final int FIRST_PAGE = 1, PAGE_SIZE = 20;

    /**
     * Page that the next load-more requests. It becomes page + 1 only after a non-null success, so
     * after a failure the same page is asked for again.
     */
    private int mPageNext = FIRST_PAGE;
    /**
     * Rows gathered across pages. A page-1 response clears it, and the adapter only ever receives
     * a copy of it.
     */
    private final List<UTProfitItem> mData = new ArrayList<>();
    private UTProfitAdapter mAdapter;
    /**
     * Looked up once, when the activity object is built. It supplies the token for every profit
     * request.
     */
    private AccountService mAccountService= RouteTable.instance.getAccountService().navigate().get();

    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R2.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R2.id.tv_profit_title)
    TextView mTvProfitTitle;
    @BindView(R2.id.tv_profit_value)
    TextView mTvProfit;
    @BindView(R2.id.ll_header)
    View mViewHeader;
    @BindView(R2.id.refreshTitle)
    RefreshTimeTitle refreshTitle;
    /**
     * Filled by ARouter injection from the "counter_id" route parameter. If it is empty,
     * initParams falls back to the intent extra.
     */
    @Autowired(name = "counter_id")
    @JvmField
    public String mCountId;

    /**
     * Together with end, this bounds the requested date range. Both are passed unchanged to every
     * page request, load-more included.
     */
    @Autowired(name = "start")
    @JvmField
    String start;
    @Autowired(name = "end")
    @JvmField
    String end;
    /**
     * Text put in front of the total-profit title. It defaults to empty, so with no route value
     * the title has no prefix.
     */
    @Autowired(name = "dateLabel")
    @JvmField
    String dateLabel = "";



    /**
     * start profit activity
     * @param context context
     * @param id counter id
     */
    public static void startActivity(Context context,  String id){
        // Starts the activity by explicit class, not by route, so the id arrives only as EXTRA_ID
        // and initParams copies it into mCountId.
        Intent intent = new Intent(context,UTProfitDailyActivity.class);
        intent.putExtra(EXTRA_ID, id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wealth_activity_ut_profit_daily;
    }

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    protected void initParams() {
        // A routed counter id wins; the extra is read only when injection left the field null or
        // empty.
        if (TextUtils.isEmpty(mCountId)) {
            mCountId = getIntent().getStringExtra(EXTRA_ID);
        }
    }

    @Override
    protected void initViews() {
        // The footer starts with zero height and gets height only once a full page suggests that
        // more data may follow.
        mRefreshLayout.setFooterHeight(0);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);
        // Load-more fires only when the user pulls, never automatically at the end of the list.
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRefreshLayout.setEnableOverScrollBounce(false);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> refreshData(FIRST_PAGE));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> refreshData(mPageNext));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter is built on mData, but processData hands it a new copy on every update.
        mAdapter = new UTProfitAdapter(R.layout.wealth_item_ut_profit,mData,mCountId);
        mRecyclerView.setAdapter(mAdapter);

        DataEmptyView view = new DataEmptyView(getContext());
        view.setEmptyContent(R.mipmap.common_list_empty, R.string.wealth_order_list_empty);
        mAdapter.setEmptyView(view);
        refreshTitle.setTimeVisiable(false);
        // The header stays hidden until processData finds at least one row.
        mViewHeader.setVisibility(View.INVISIBLE);
        // First load. It does nothing when no counter id was provided.
        refreshData(FIRST_PAGE);
    }

    private void refreshData(final  int page){
        // Without a counter id no request is sent and nothing on screen changes.
        if(TextUtils.isEmpty(mCountId)) return;
        ApiClient.api.getUTProfitDaily(mAccountService.getToken(),mCountId,page,PAGE_SIZE,start,end)
                .enqueue(new RequestCallback2<UTProfitDaily>() {
            @Override
            public void onReqFailed(int code, String error) {
                // Both finish calls are needed because one callback serves both refresh and
                // load-more. Loaded rows and mPageNext stay as they were.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.setFooterHeight(0);
            }

            @Override
            public void onReqSuccess(UTProfitDaily data) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                // A null body stops the indicators but leaves the rows, the header and mPageNext
                // unchanged.
                if(data==null){
                    return;
                }
                // Rows are merged before the page counter moves on; for example, a successful page
                // 2 sets mPageNext to 3.
                processData(page,data);
                mPageNext = page + 1;
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                // Only the first page's response supplies the header total and the update time.
                if(FIRST_PAGE==page){
                    refreshViews(data);
                }
                // A page shorter than PAGE_SIZE is the last one
                if(CollectionUtils2.isEmpty(data.history_value) || data.history_value.size()< PAGE_SIZE){
                    mRefreshLayout.setNoMoreData(true);
                } else {
                    // A full page of 20 items gives the footer back its height so the user can
                    // pull for another load-more.
                    mRefreshLayout.setFooterHeight(60);
                }
            }
        });

    }


    /**
     * Page 1 replaces the list and later pages append to it; for example, page 1 with 20 items and
     * then page 2 with 5 leaves 25 rows.
     */
    private synchronized void processData(int page,UTProfitDaily response){
        if(response==null){
            return;
        }
        if(FIRST_PAGE == page) mData.clear();
        if(!CollectionUtils2.isEmpty(response.history_value)) {
            mData.addAll(response.history_value);
        }
        // Header visibility follows the merged list, so an empty later page keeps the header
        // visible when earlier rows exist.
        if(CollectionUtils2.isEmpty(mData)){
            mViewHeader.setVisibility(View.INVISIBLE);
        }  else {
            mViewHeader.setVisibility(View.VISIBLE);
        }

        // A new list is passed, so the adapter is never handed mData itself.
        List<UTProfitItem> uTProfitItems = new ArrayList<>(mData);
        if(mAdapter != null) mAdapter.replaceData(uTProfitItems);
    }

    private void refreshViews(UTProfitDaily data){
        if(data==null) return;
        long lastUpdateTime = data.last_update_time;
        // A zero timestamp keeps the update time hidden. Otherwise the seconds are turned into
        // milliseconds; for example, 1700000000 becomes 1700000000000.
        if(0L != lastUpdateTime){
            String displayTime = DateUtils.format(lastUpdateTime * 1000);
            refreshTitle.setRefreshTime(getString(R.string.wealth_ut_profit_refresh_time,displayTime));
            refreshTitle.setTimeVisiable(true);
        }
        // A missing currency shows as "--" inside the title.
        String currency = TextUtils.isEmpty(data.currency)? "--":data.currency;
        mTvProfitTitle.setText(String.format("%s%s",TextUtils.isEmpty(dateLabel)?"":dateLabel,getString(R.string.wealth_ut_profit_total_title2, currency)));

        boolean isBlurPage = BlurPageStore.Companion.isShowAmount();
        // The total is parsed as a BigDecimal so that it is formatted from the exact decimal
        // value. The double form only picks the colour.
        BigDecimal sumProfitD = NumberUtils.toBigDecimal(data.sum_profit);

        // The amount is masked when amount display is turned off
        String sumProfitStr = isBlurPage ? NumberFormatUtils.withSign(NumberFormatUtils.formatAmount(sumProfitD.toString())) : "******";
        mTvProfit.setText(sumProfitStr);

        AccountService accountService = RouteTable.instance.getAccountService().navigate().get();
        // The colour follows the same switch as the text: when shown, the sign of the total
        // decides the colour; when masked, the account's blur colour is used.
        if(isBlurPage){
            BlurNumberUtils.setIncomeColor(mTvProfit,sumProfitD.doubleValue());
        } else {
            mTvProfit.setTextColor(accountService.getBlurColor());
        }

    }

}
