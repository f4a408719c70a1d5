/*
 * Detail page for one money-market fund holding, identified by a fund code and a currency.
 * startActivity gates the launch on trade unlock, and initParams reads the two extras back.
 * initViews wires the title bar and the sell row, then calls the presenter. The presenter answers
 * through showMMFChart, showMMFInfo and showSummary to fill the chart and figures. showSummary
 * also fixes the fund name, which the title, the about tip and the record page all use. The about
 * and rule rows open web pages whose URLs come from cached app config keyed by currency.
 */
package com.melritec.wealth.mvp.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.melritec.common.base.FBaseActivity;
import com.melritec.core.uitls.NumberFormatUtils;
import com.melritec.common.di.component.AppComponent;
import com.melritec.common.global.entity.MMFHold;
import com.melritec.common.global.entity.MMFSummary;
import com.melritec.common.manager.CurrencyManager;
import com.melritec.common.manager.HelpPageKeys;
import com.melritec.common.manager.TenantConfigManager;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;
import com.melritec.common.router.service.TradeService;
import com.melritec.common.tracker.LbTrackerManager;
import com.melritec.common.uiLib.CustomTitleBar;
import com.melritec.common.webview.LBJsApi;
import com.melritec.core.uitls.ColorAlphaUtils;
import com.melritec.core.uitls.NumberUtils;
import com.melritec.wealth.R;
import com.melritec.wealth.R2;
import com.melritec.wealth.activity.TokenInvalidWatcherBaseActivity;
import com.melritec.wealth.di.component.WealthComponentFactory;
import com.melritec.wealth.mvp.contract.MMFContract;
import com.melritec.wealth.mvp.model.entity.MMFInfo;
import com.melritec.wealth.mvp.presenter.MMFPresenter;
import com.melritec.wealth.mvp.widget.LineChartView;
import com.melritec.wealth.util.BlurNumberUtils;
import com.melritec.wealth.util.IncomeTitleUtils;

import java.util.ArrayList;
import java.util.List;

public class MMFActivity extends TokenInvalidWatcherBaseActivity<MMFPresenter> implements MMFContract.View {
    /**
     * Intent extra keys, shared by startActivity, which writes them, and initParams, which reads
     * them.
     */
    private static final String FUND_CURRENCY = "FUND_CURRENCY";
    private static final String FUND_CODE = "FUND_CODE";

    @BindView(R2.id.custom_title_bar)
    CustomTitleBar mCustomTitleBar;
    @BindView(R2.id.tv_yesterday_income)
    TextView mTvYesterdayIncome;
    @BindView(R2.id.tv_total)
    TextView mTvTotal;
    @BindView(R2.id.tv_income)
    TextView mTvIncome;
    @BindView(R2.id.tv_income_ten_thousand)
    TextView mTvIncomeTenThousand;
    @BindView(R2.id.tv_income_7_day)
    TextView mTvIncome7Day;
    @BindView(R2.id.chart_portfolio)
    LineChartView mChar;
    @BindView(R2.id.tv_mmf_about_tip)
    TextView mTvAboutTip;
    @BindView(R2.id.tv_yesterday_income_title)
    TextView mTvIncomeYesterdayTitle;
    @BindView(R2.id.tv_balance_title)
    TextView mTvBalanceTitle;
    @BindView(R2.id.rl_sell_fund)
    View mSellFundLayout;

    /**
     * Set by showSummary from the matching holding or from the currency-based fallback. It is null
     * until then.
     */
    private String name;
    private String mFundCode;
    private String mCurrency;

    private final AccountService accountService;
    private final TradeService tradeService;

    /**
     * Services are resolved once, when the activity is constructed. onSellFundClick handles a null
     * tradeService.
     */
    public MMFActivity() {
        accountService = RouteTable.instance.getAccountService().navigate().get();
        tradeService = RouteTable.instance.getMarketTradeService().navigate().get();
    }

    /**
     * There are three paths. If trade is already unlocked, the page starts at once. If it is
     * locked and a trade service exists, the page starts only in the checkTradeToken success
     * callback. If there is no trade service, the page starts at once. Every path carries the same
     * two extras.
     */
    public static void startActivity(FBaseActivity activity, String currency, String fundCode) {
        if (RouteTable.instance.getAccountService().navigate().get().isTradeUnlocked()) {
            Intent intent = new Intent(activity, MMFActivity.class);
            intent.putExtra(MMFActivity.FUND_CODE, fundCode);
            intent.putExtra(MMFActivity.FUND_CURRENCY, currency);
            activity.startActivity(intent);
        } else {
            TradeService service = RouteTable.instance.getMarketTradeService().navigate().get();
            if (service != null) {
                service.checkTradeToken(activity.getSupportFragmentManager(), new TradeService.TradeCallback() {
                    @Override
                    public void onSuccess() {
                        Intent intent = new Intent(activity, MMFActivity.class);
                        intent.putExtra(MMFActivity.FUND_CODE, fundCode);
                        intent.putExtra(MMFActivity.FUND_CURRENCY, currency);
                        activity.startActivity(intent);
                    }
                }, true);
            } else {
                Intent intent = new Intent(activity, MMFActivity.class);
                intent.putExtra(MMFActivity.FUND_CODE, fundCode);
                intent.putExtra(MMFActivity.FUND_CURRENCY, currency);
                activity.startActivity(intent);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wealth_activity_mmf1;
    }

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {
        WealthComponentFactory.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public String getPageId() {
        // Used as the page id in every trackClick call here. The second argument tells the
        // elements apart: 1 is the record button, 2 is about and 3 is rule.
        return "30025";
    }

    @Override
    protected void initParams() {
        mCurrency = getIntent().getStringExtra(FUND_CURRENCY);
        mFundCode = getIntent().getStringExtra(FUND_CODE);
    }

    @Override
    protected void initViews() {
        mCustomTitleBar.getTitleBarLeftBtn().setOnClickListener(v -> finish());
        mCustomTitleBar.getTitleBarRightBtn().setOnClickListener(v -> {
            // Passes name, which is still null if showSummary has not run yet.
            MMFNewRecordActivity.Companion.start(MMFActivity.this, mCurrency, mFundCode, name);
            LbTrackerManager.trackClick(getPageId(), 1, mCurrency);
        });
        mCustomTitleBar.getTitleBarTitle().setTextSize(14);

        // Starts with an empty date and is replaced once showSummary has the holding's last profit
        // date.
        mTvIncomeYesterdayTitle.setText(IncomeTitleUtils.getYesterdayIncomeTitle(getContext(), ""));
        // Starts loading for this currency and fund. The results come back later through the show*
        // methods below.
        mPresenter.init(mCurrency, mFundCode);


        // The sell row appears only when the tenant feature "assets_fund_mmf_sell" is enabled.
        if (TenantConfigManager.getInstance().isFeatureEnabled("assets_fund_mmf_sell")) {
            mSellFundLayout.setVisibility(View.VISIBLE);
        } else {
            mSellFundLayout.setVisibility(View.GONE);
        }
    }

    @OnClick(R2.id.rl_about)
    public void onAboutClick() {
        // The config key needs the currency, so a null or empty currency makes the tap do nothing,
        // including tracking.
        if (TextUtils.isEmpty(mCurrency)) {
            return;
        }
        LbTrackerManager.trackClick(getPageId(), 2, mCurrency);
        // The currency is lowercased into the template, so "HKD" gives the key
        // "mmf-introduction-hkd".
        String mmfAboutKey = "mmf-introduction-{currency}".replace("{currency}", mCurrency.toLowerCase());
        String url = TenantConfigManager.getInstance().getCachedAppConfigValue(mmfAboutKey);
        RouteTable.instance.showWebviewWithApiOnly(url, LBJsApi.class).navigate();
    }

    @OnClick(R2.id.rl_rule)
    public void onRuleClick() {
        if (TextUtils.isEmpty(mCurrency)) {
            return;
        }
        LbTrackerManager.trackClick(getPageId(), 3, mCurrency);
        // Same placeholder substitution as onAboutClick, but the template comes from HelpPageKeys.
        String mmfRuleKey = HelpPageKeys.INSTANCE.getMmfRuleKey().replace("{currency}", mCurrency.toLowerCase());
        String url = TenantConfigManager.getInstance().getCachedAppConfigValue(mmfRuleKey);
        RouteTable.instance.showWebviewWithApiOnly(url, LBJsApi.class).navigate();
    }

    @OnClick(R2.id.rl_sell_fund)
    public void onSellFundClick() {
        // With a trade service, the redemption page opens only after the unlock succeeds.
        // Without one, it opens at once, as startActivity does for this page.
        if (tradeService == null) {
            RouteTable.instance.showFundManualRedemption(mCurrency, mFundCode, "").navigate();
            return;
        }
        tradeService.checkTradeToken(getSupportFragmentManager(), new TradeService.TradeCallback() {
            @Override
            public void onSuccess() {
                RouteTable.instance.showFundManualRedemption(mCurrency, mFundCode, "").navigate();
            }
        }, false);
    }

    @Override
    public void showMMFChart(final double[] values) {
        // A null or empty array leaves the chart as it was.
        if (values != null && values.length != 0) {
            double[] tempValues = values;
            // One point is duplicated so the line has two ends: [1.5] becomes [1.5, 1.5].
            if (1 == tempValues.length) {
                double value = tempValues[0];
                tempValues = new double[]{value, value};
            }
            ArrayList<Float> temp = new ArrayList<>();
            for (double tmpValue : tempValues) {
                // Each double is narrowed to Float by parsing its decimal text.
                temp.add(Float.valueOf(String.valueOf(tmpValue)));
            }
            List<Integer> colorsRes = new ArrayList<>();
            // The area under the line is shaded with the line color at 20% alpha.
            colorsRes.add(ColorAlphaUtils.withAlpha(mChar.getLineColor(), 0.2f));
            mChar.setShadeColors(colorsRes);
            float max = mChar.max(temp);
            float min = mChar.min(temp);
            float maxSpace;
            float minSpace;
            // The y-range is padded by an eighth of the spread on each side. With min 2 and max 4,
            // the spread is 2 and the bounds are 1.75 and 4.25. A flat series has no spread, so
            // the top becomes max plus max/8 and the bottom 0. All values at 8 give 9 and 0; all
            // zeros give 0 and 0.
            double diffSpace = max - min;
            if (0 == diffSpace) {
                maxSpace = max + (max / 8);
                minSpace = 0;
            } else {
                minSpace = (float) (min - diffSpace / 8F);
                maxSpace = (float) (max + diffSpace / 8F);
            }
            // The argument order is upper bound first, then lower bound.
            mChar.setValues(temp, maxSpace, minSpace);
        }
    }

    @Override
    public void showMMFInfo(MMFInfo mmfInfo) {
        // The unit profit goes into the ten-thousand field. The yearly profit rate, with "%"
        // appended, goes into the seven-day field.
        String historyTenThousandIncome = NumberFormatUtils.format(mmfInfo.getUnit_profit());
        String historySevenDaysIncome = NumberFormatUtils.format(mmfInfo.getYearly_profit_rate()) + "%";
        mTvIncomeTenThousand.setText(historyTenThousandIncome);
        mTvIncome7Day.setText(historySevenDaysIncome);
    }

    @Override
    public void showSummary(MMFSummary mmfSummary) {
        String currencyName = CurrencyManager.getInstance().getDisplayName(mCurrency);
        // The first holding whose counter_id equals the fund code supplies the name. If none
        // matches, name keeps its earlier value.
        for (MMFHold mmfHold : mmfSummary.holdings) {
            if (mFundCode.equals(mmfHold.counter_id)) {
                name = mmfHold.name;
                break;
            }
        }

        // The title defaults to name plus currency code. When there is no name and the account
        // service asks for currency fund names, the title is built from the currency's display
        // name instead. name is also set to that title, so the about tip and the record page use
        // it too.
        String fundname = getString(R.string.wealth_mmf_name_with_currency2, name, mCurrency);
        if (TextUtils.isEmpty(name) && accountService.useCurrencyFundName()) {
            fundname = getResources().getString(R.string.wealth_mmf_name_with_currency, currencyName, mCurrency);
            name = fundname;
        }
        mCustomTitleBar.getTitleBarTitle().setText(fundname);
        String aboutString = getResources().getString(R.string.wealth_common_about) + name;
        mTvAboutTip.setText(aboutString);
        // A second pass fills the figures from the same matching holding. If nothing matches,
        // these views keep their previous text.
        for (MMFHold mmfHold : mmfSummary.holdings) {
            if (mFundCode.equals(mmfHold.counter_id)) {
                String plDate = "";
                // Drops the first five characters, so a "yyyy-MM-dd" value becomes "MM-dd". Values
                // of five characters or fewer leave the date empty.
                if (!TextUtils.isEmpty(mmfHold.last_pl_dt) && mmfHold.last_pl_dt.length() > 5) {
                    plDate = mmfHold.last_pl_dt.substring(5);
                }
                String yesterdayTitle = IncomeTitleUtils.getYesterdayIncomeTitle(getContext(), plDate);
                mTvIncomeYesterdayTitle.setText(yesterdayTitle);
                String totalBalance = NumberFormatUtils.format(mmfHold.total_balance);
                String totalIncome = NumberFormatUtils.withSign(NumberFormatUtils.format(mmfHold.history_pl));
                String yesterdayIncome = NumberFormatUtils.withSign(NumberFormatUtils.format(mmfHold.last_pl));
                mTvYesterdayIncome.setText(yesterdayIncome);
                mTvTotal.setText(totalBalance);
                mTvIncome.setText(totalIncome);
                // Total income is colored from its formatted string, yesterday's income from the
                // raw last_pl parsed to a double.
                BlurNumberUtils.setIncomeColor(mTvIncome, totalIncome);
                double pl = NumberUtils.toDouble(mmfHold.last_pl);
                BlurNumberUtils.setIncomeColor(mTvYesterdayIncome, pl);
                break;
            }
        }
    }
}
