/*
 * Runs the money-market fund screen. A status snapshot read from cache at setup drives the upgrade
 * banner and dialog, the recommended-product list and the purchase-mode row. The presenter is
 * started in initViews and later calls showSummary, which fills the income figures, the service
 * state and one holding card per currency. H5 events that carry a refresh or login flag refetch
 * the status, write it back under the same cache key and re-run those three status renderers.
 * mmfStatus and holdingExtra are the state shared across these paths, and initViews reads values
 * that initParams must already have filled.
 */
package com.melritec.wealth.mvp.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melritec.android.libui.item.CommonListItemView;
import com.melritec.common.CacheUtils;
import com.melritec.core.uitls.NumberFormatUtils;
import com.melritec.common.di.component.AppComponent;
import com.melritec.common.global.constant.CommonConst;
import com.melritec.common.global.entity.Currency;
import com.melritec.common.global.entity.FPageResult;
import com.melritec.common.global.entity.MMFHold;
import com.melritec.common.global.entity.MMFSummary;
import com.melritec.common.manager.CurrencyManager;
import com.melritec.common.manager.TenantConfigManager;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.Router;
import com.melritec.common.uiLib.CustomTitleBar;
import com.melritec.common.uiLib.dialog.CommonDialog;
import com.melritec.common.utils.ClickIntervalChecker;
import com.melritec.common.utils.FontUtils;
import com.melritec.common.utils.LoginChecker;
import com.melritec.common.utils.TokenCheckListener;
import com.melritec.common.utils.ToastUtils2;
import com.melritec.common.webview.LBJsApi;
import com.melritec.core.uitls.CollectionUtils2;
import com.melritec.core.uitls.DensityUtils;
import com.melritec.core.uitls.ViewUtils;
import com.melritec.wealth.R;
import com.melritec.wealth.R2;
import com.melritec.wealth.activity.TokenInvalidWatcherBaseActivity;
import com.melritec.wealth.di.component.WealthComponentFactory;
import com.melritec.wealth.entity.MMFRecommend;
import com.melritec.wealth.mvp.contract.MMFContract;
import com.melritec.wealth.mvp.model.entity.MMFInfo;
import com.melritec.wealth.mvp.model.entity.MMFStatus;
import com.melritec.wealth.mvp.model.entity.MMFSupplier;
import com.melritec.wealth.mvp.presenter.MMFPresenter;
import com.melritec.wealth.mvp.ui.adapter.MMFRecommendAdapter;
import com.melritec.wealth.mvp.ui.dialog.MMFServiceDialog;
import com.melritec.wealth.mvp.ui.dialog.WealthMMFCloseDialog;
import com.melritec.wealth.mvp.widget.WealthListFrameView;
import com.melritec.wealth.service.wealthdata.WealthDataManager;
import com.melritec.wealth.util.BlurNumberUtils;

import java.util.ArrayList;
import java.util.List;

import oa.H5EventMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import api.ApiClient;

import eventbus.EventBusUtils;

import listener.ViewClickListener;

/**
 * 货币基金详情页
 */
@Route(path = "/fortune/currency_fund")
public class MMFListActivity extends TokenInvalidWatcherBaseActivity<MMFPresenter> implements MMFContract.View {
    @BindView(R2.id.custom_title_bar)
    CustomTitleBar mCustomTitleBar;
    @BindView(R2.id.group_hold)
    LinearLayout mHoldGroupView;
    @BindView(R2.id.product_list)
    RecyclerView mRecyclerView;

    @BindView(R2.id.tv_yesterday_income)
    TextView mTvYesterdayIncome;
    @BindView(R2.id.tv_total)
    TextView mTvTotal;
    @BindView(R2.id.tv_income)
    TextView mTvIncome;

    @BindView(R2.id.tv_hold_title)
    TextView mTvMMFHoldTitle;
    @BindView(R2.id.tv_product)
    TextView mTvProduct;

    @BindView(R2.id.tv_yesterday_income_title)
    TextView mTvYesIncomeTitle;

    @BindView(R2.id.tv_yesterday_income_date)
    TextView mTvIncomeDate;

    @BindView(R2.id.rl_mmf_about)
    CommonListItemView mMMFAbout;

    @BindView(R2.id.rl_mmf_service)
    CommonListItemView mMMFStatus;

    @BindView(R2.id.view_top_tip)
    View upgradeView;

    @BindView(R2.id.rl_mmf_manage)
    CommonListItemView mMMFManage;

    /**
     * Latest summary from the presenter. While it is null, setLastIncomeTitle shows an empty date
     * and onMMFServiceClick ignores taps.
     */
    private MMFSummary mMMFSummary;
    /**
     * Read once when the activity is constructed. If it is null, initViews and showSummary both
     * return early, so the screen never registers on the event bus, never starts the presenter and
     * renders nothing.
     */
    private final Currency mCurrency = CurrencyManager.getInstance().getDefaultCurrency();
    /**
     * Starts with no data. showMMFList hands it the product list from each status snapshot that
     * has products.
     */
    private final MMFRecommendAdapter fundAdapter = new MMFRecommendAdapter(null);
    /**
     * Snapshot read from the "mmf_status_cache" entry and replaced by each successful refresh in
     * onH5Event. A null value hides the banner, the product list and the manage row.
     */
    private MMFStatus mmfStatus;
    /**
     * Extra holding data passed to every holding card. It is updated together with mmfStatus.
     */
    private List<MMFStatus.MMFHoldingExtra> holdingExtra;
    /**
     * Resolved only in initParams. A later refresh does not change it or the about row's
     * visibility.
     */
    private String mmfAboutUrl;

    private ClickIntervalChecker timeIntervalChecker = new ClickIntervalChecker();

    /**
     * Starts the screen from the application context, which has no task of its own, so NEW_TASK is
     * required. CLEAR_TOP with SINGLE_TOP reuses an instance already in the task and drops the
     * screens above it instead of stacking a second copy.
     */
    public static void start() {
        Intent intent = new Intent(appcontext.AppContextHolder.getAppContext(), MMFListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appcontext.AppContextHolder.getAppContext().startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wealth_activity_mine_mmfs1;
    }

    @Override
    protected void initParams() {
        // When nothing is cached, the result is null and holdingExtra and mmfAboutUrl stay null.
        mmfStatus = CacheUtils.get("mmf_status_cache", MMFStatus.class);
        holdingExtra = mmfStatus == null ? null : mmfStatus.getMmf_holdings();
        // The about URL is looked up in tenant config by key, and only when the status carries a
        // non-empty key. Otherwise the URL stays null and initViews hides the about row.
        if (mmfStatus != null && mmfStatus.getMmf_about() != null && !TextUtils.isEmpty(mmfStatus.getMmf_about().about_mmf_key)) {
            mmfAboutUrl = TenantConfigManager.getInstance().getCachedAppConfigValue(mmfStatus.getMmf_about().about_mmf_key);
        }
    }

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {
        WealthComponentFactory
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(MMFListActivity.this);
    }

    @Override
    protected void initViews() {
        // Without a default currency nothing below runs: no event bus registration, no title bar
        // listeners, no presenter start and no list rendering.
        if (mCurrency == null) {
            return;
        }
        EventBusUtils.register(this);
        mCustomTitleBar.getTitleBarLeftBtn().setOnClickListener(v -> {
            finish();
        });
        mCustomTitleBar.getTitleBarRightBtn().setOnClickListener(v -> {
            // The right title button opens the record screen with three empty arguments.
            MMFNewRecordActivity.Companion.start(this, "", "", "");
        });
        // Starts the presenter. Its summary arrives later through showSummary.
        mPresenter.init(null, "");

        // At this point no summary exists yet, so only the label with the currency suffix is set
        // and the date is cleared.
        setLastIncomeTitle();

        // Clears the session held by the wealth service's navigator every time the screen is set
        // up.
        RouteTable.instance.getWealthService().navigate().get().clearSession();
        ViewUtils.applyStyle(mTvYesIncomeTitle);
        mTvYesterdayIncome.setTypeface(FontUtils.getTypeface());
        mRecyclerView.setAdapter(fundAdapter);
        ViewUtils.applyStyle(mTvProduct);
        ViewUtils.applyStyle(mTvMMFHoldTitle);

        mMMFAbout.setVisibility(TextUtils.isEmpty(mmfAboutUrl) ? View.GONE : View.VISIBLE);
        // These three renderers run here from cached data and again after each successful refresh
        // in onH5Event.
        checkUpdate();
        showMMFList();
        showMMFManage();
    }

    /**
     * Hides the banner first, so a refreshed status with no pending upgrade removes a banner shown
     * earlier. Only when an upgrade is needed and its URL is non-empty are both the dialog and the
     * banner shown, and the two share the URL after placeholders are replaced. The dialog pops up
     * again on every call that still finds a pending upgrade, including after each refresh.
     */
    private void checkUpdate() {
        upgradeView.setVisibility(View.GONE);
        if (mmfStatus != null) {
            MMFStatus.MMFUpgrade upgrade = mmfStatus.getMmf_upgrade();
            if (upgrade != null && upgrade.need_upgrade) {
                if (!TextUtils.isEmpty(upgrade.upgrade_url)) {
                    String url = CommonConst.AccountRoutes.replaceUrlPlaceHolder(upgrade.upgrade_url);
                    CommonDialog dialog = CommonDialog.newInstance(getString(R.string.wealth_mmf_service_upgrade_title), upgrade.upgrade_text);
                    // The left button only dismisses the dialog. The right button opens the
                    // upgrade page and then dismisses the dialog.
                    dialog.setDismissLeftBtn(R.string.common_future)
                            .setRightBtn(R.string.wealth_mmf_service_upgrade_go, new ViewClickListener() {
                                @Override
                                public void onViewClick(View v) {
                                    Router.openPage(MMFListActivity.this, url, false);
                                    dialog.dismissAllowingStateLoss();
                                }
                            });
                    dialog.show(this);

                    // The banner stays on screen and opens the same upgrade page on every tap.
                    upgradeView.setVisibility(View.VISIBLE);
                    ((TextView) upgradeView.findViewById(R.id.tv_top_tip)).setText(upgrade.upgrade_prompt);
                    upgradeView.findViewById(R.id.btn_upgrade).setOnClickListener(new ViewClickListener() {
                        @Override
                        public void onViewClick(View v) {
                            Router.openPage(MMFListActivity.this, url, false);
                        }
                    });
                }
            }
        }

    }

    /**
     * The date label drops the first five characters of last_pl_dt. For example, "abcdefgh"
     * becomes "fgh". A value of five characters or fewer, an empty value or a missing summary all
     * give an empty label.
     */
    private void setLastIncomeTitle() {
        mTvYesIncomeTitle.setText(getString(R.string.wealth_mmf_last_income_label) + "(" + mCurrency.getCurrency() + ")");
        if (mMMFSummary != null) {
            String date = "";
            if (!TextUtils.isEmpty(mMMFSummary.last_pl_dt) && mMMFSummary.last_pl_dt.length() > 5) {
                date = mMMFSummary.last_pl_dt.substring(5);
            }
            mTvIncomeDate.setText(date);
        } else {
            mTvIncomeDate.setText("");
        }
    }

    /**
     * Rebuilds the holdings area from scratch: removes the old cards, hides the title and the
     * group for a null or empty list, and otherwise groups the holdings by currency in first-seen
     * order with one inflated card per currency. For example, holdings in A, B, A give two cards:
     * A with two entries, then B with one.
     */
    private void showHolding(List<MMFHold> hold) {
        mHoldGroupView.removeAllViews();
        if (CollectionUtils2.isEmpty(hold)) {
            mTvMMFHoldTitle.setVisibility(View.GONE);
            mHoldGroupView.setVisibility(View.GONE);
            return;
        }

        mTvMMFHoldTitle.setVisibility(View.VISIBLE);
        mHoldGroupView.setVisibility(View.VISIBLE);
        List<String> currencies = new ArrayList<>();
        for (MMFHold h : hold) {
            if (!currencies.contains(h.currency)) {
                currencies.add(h.currency);
            }
        }

        for (String cy : currencies) {
            List<MMFHold> cyHold = new ArrayList<>();
            for (MMFHold h : hold) {
                if (cy.equals(h.currency)) {
                    cyHold.add(h);
                }
            }

            // Each card fills the width and sits 12dp below the previous one.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            View itemView = LayoutInflater.from(this).inflate(R.layout.wealth_activity_mine_hold_card, null);
            TextView tvCurrency = itemView.findViewById(R.id.tv_currency);
            tvCurrency.setText(CurrencyManager.getInstance().getDisplayName(cy));
            ViewUtils.applyStyle(tvCurrency);
            WealthListFrameView mWealthListFrameView = itemView.findViewById(R.id.view_mmf_frame);
            mWealthListFrameView.init(false, holdingExtra);
            mWealthListFrameView.setMMFData(1, cyHold);
            lp.topMargin = DensityUtils.dp(12.0F);
            mHoldGroupView.addView(itemView, lp);
        }
    }

    /**
     * The section title and the list are shown together only when the status has at least one
     * product. Otherwise both are hidden, and the adapter keeps whatever data it held before.
     */
    private void showMMFList() {
        List<MMFRecommend> data = mmfStatus == null ? null : mmfStatus.getMmf_products();
        if (data != null && !CollectionUtils2.isEmpty(data)) {
            mTvProduct.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
            fundAdapter.setNewData(data);
        } else {
            mTvProduct.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);

        }
    }

    /**
     * The row is shown only when the purchase info has is_purchase set. Its info text reflects
     * automatic versus manual purchase mode.
     */
    private void showMMFManage() {
        MMFStatus.MMFPurchase purchase = mmfStatus == null ? null : mmfStatus.getMmf_purchase();
        if (purchase != null && purchase.is_purchase) {
            mMMFManage.setVisibility(View.VISIBLE);
            mMMFManage.setInfoText(purchase.is_auto_purchase ?
                    getString(R.string.wealth_mmf_service_select_auto) : getString(R.string.wealth_mmf_service_select_manual));
        } else {
            mMMFManage.setVisibility(View.GONE);
        }
    }


    @Override
    public void showMMFInfo(MMFInfo mmfInfo) {

    }

    /**
     * Stores the summary for the click handler, sets the service row text from the status code,
     * and then rebuilds the date label, the holding cards and the three amounts.
     */
    @Override
    public void showSummary(MMFSummary summary) {

        if (mCurrency == null) {
            return;
        }
        mMMFSummary = summary;
        // Status codes map to row text as follows: 0 uses the close string, 3 closing, 1 already
        // open and 2 opening. Any other code leaves the previous text in place.
        if (0 == summary.status) {
            mMMFStatus.setInfoText(getString(R.string.wealth_mmf_close));
        } else if (3 == summary.status) {
            mMMFStatus.setInfoText(getString(R.string.wealth_mmf_closing));
        } else if (1 == summary.status) {
            mMMFStatus.setInfoText(getString(R.string.wealth_already_open));
        } else if (2 == summary.status) {
            mMMFStatus.setInfoText(getString(R.string.wealth_mmf_opening));
        }

        setLastIncomeTitle();
        showHolding(summary.holdings);
        // Each amount is first normalised by formatNumber from its toString form. Yesterday's
        // income and cumulative income then also pass through formatAmount, while the total is
        // shown after formatNumber alone.
        String last_pl_shown = NumberFormatUtils.formatNumber(summary.last_pl_shown.toString());
        String total_shown = NumberFormatUtils.formatNumber(summary.total_shown.toString());
        String income_shown = NumberFormatUtils.formatNumber(summary.income_shown.toString());

        String lastIncome = NumberFormatUtils.formatAmount(last_pl_shown);
        String incomeText = NumberFormatUtils.formatAmount(income_shown);

        mTvYesterdayIncome.setText(lastIncome);
        mTvTotal.setText(total_shown);
        mTvIncome.setText(incomeText);
        // Yesterday's income is coloured from its raw numeric value, while cumulative income is
        // coloured from its formatted text.
        BlurNumberUtils.setIncomeColor(mTvYesterdayIncome, summary.last_pl_shown.doubleValue());
        BlurNumberUtils.setIncomeColor(mTvIncome, incomeText);
    }


    @Override
    public void showMMFChart(double[] data) {

    }

    @OnClick(R2.id.rl_mmf_service)
    public void onMMFServiceClick() {
        // Taps are ignored until a summary has arrived, and also when they come faster than the
        // interval checker allows.
        if (mMMFSummary == null) {
            return;
        }

        if (!timeIntervalChecker.isValidClick()) {
            return;
        }

        // status 3: closing in progress
        if (3 == mMMFSummary.status) {
            // While closing is in progress, the tap goes straight to the close-result page instead
            // of opening the service dialog.
            MMFCloseResultActivity.Companion.startActivity(getContext());
        } else {
            // For any other status, a service dialog opens. Its stop action checks login, loads
            // the supplier list and shows the close dialog with that list.
            MMFServiceDialog commonDialog = MMFServiceDialog.Companion.newInstance();
            commonDialog.setOnStopClickListener(view -> {
                LoginChecker.checkLogin(MMFListActivity.this, new TokenCheckListener() {
                    @Override
                    public void onTokenChecked(boolean status) {
                        MMFListActivity.this.showProgress("");
                        ApiClient.api.getMmfSupplierApi()
                                .bindLifecycle(MMFListActivity.this)
                                .enqueue(new callback.RequestCallback2<FPageResult<MMFSupplier>>() {
                                    @Override
                                    public void onReqFailed(int errorCode, String errorMessage) {
                                        MMFListActivity.this.dismissProgress();
                                        ToastUtils2.show(errorMessage);
                                    }

                                    @Override
                                    public void onReqSuccess(FPageResult<MMFSupplier> response) {
                                        MMFListActivity.this.dismissProgress();
                                        // The request is already bound to the activity lifecycle.
                                        // This check also avoids showing a dialog fragment on an
                                        // activity that is finishing or destroyed.
                                        if (!isFinishing() && !isDestroyed()) {
                                            WealthMMFCloseDialog.Companion.newInstance(response
                                                    .list).show(getSupportFragmentManager(), "mmf_service");
                                        }
                                    }
                                });
                    }
                }, false);
            });
            commonDialog.show(this.getContext());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the event bus registration from initViews, so the destroyed activity stops
        // receiving H5 events.
        EventBusUtils.unregister(this);
    }

    /**
     * Delivered on the main thread, so views can be updated directly. A refresh or login flag
     * clears the wealth data cache and refetches the status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onH5Event(H5EventMessage message) {
        if (message.isNeedRefresh() || message.isNeedLogin()) {
            WealthDataManager.getInstance().clearCache();
            showProgress("");
            ApiClient.api.getMmfStatusApi()
                    .bindLifecycle(MMFListActivity.this)
                    .enqueue(new callback.ReqCallback<MMFStatus>() {
                        @Override
                        public void onReqFailed(int errorCode, String errorMessage) {
                            dismissProgress();
                            ToastUtils2.show(errorMessage);
                        }

                        @Override
                        public void onReqSuccess(MMFStatus response) {
                            dismissProgress();
                            // On success the status is cached under the same key that initParams
                            // reads, and the banner, product list and manage row are rebuilt. The
                            // holding cards keep their old holdingExtra until showSummary runs
                            // again.
                            CacheUtils.put("mmf_status_cache", response);
                            mmfStatus = response;
                            holdingExtra = mmfStatus == null ? null : mmfStatus.getMmf_holdings();
                            checkUpdate();
                            showMMFList();
                            showMMFManage();
                        }
                    });
        }
    }

    @OnClick(R2.id.rl_mmf_about)
    public void onMMFAboutClick() {
        // Opens mmfAboutUrl in a web view with LBJsApi. The row is visible only when that URL was
        // non-empty at setup.
        RouteTable.instance.showWebviewWithApiOnly(mmfAboutUrl, LBJsApi.class)
                .navigate();
    }

    @OnClick(R2.id.rl_mmf_manage)
    public void onMMFManageClick() {
        // Opens the purchase URL after placeholders are replaced. If the status has no purchase
        // info, nothing happens.
        MMFStatus.MMFPurchase purchase = mmfStatus.getMmf_purchase();
        if (purchase != null) {
            Router.openPage(this, CommonConst.AccountRoutes.replaceUrlPlaceHolder(purchase.purchase_url), false);
        }
    }

}
