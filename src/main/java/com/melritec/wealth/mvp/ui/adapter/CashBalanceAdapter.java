/*
 * Binds one row per currency cash balance. Each row shows a total and, when its currency is in the
 * expanded set, a detail panel with available, frozen, withdrawable, overdraft, deficit, external
 * and loan amounts. Tapping a row toggles that set and rebinds every row. The repay and exchange
 * buttons go through doRepay, which checks refund eligibility, requests exchange quotes and then
 * opens a refund, continue, multi-currency repay or deposit dialog. setData reloads and sorts
 * balances from WealthDataManager but does nothing while the repay highlight animation runs; that
 * animation plays at most once per currency, and when it ends the adapter clears its flag and
 * calls setData again.
 */
package com.melritec.wealth.mvp.ui.adapter;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melritec.common.base.FBaseActivity;
import com.melritec.core.uitls.NumberFormatUtils;
import com.melritec.common.global.constant.CommonConst;
import com.melritec.common.global.entity.CapitalAccountItem;
import com.melritec.common.global.entity.CashBalance;
import com.melritec.common.global.entity.CurrencyExchangeBean;
import com.melritec.common.global.entity.CurrencyExchangeList;
import com.melritec.common.global.entity.CurrencyExchangeMix;
import com.melritec.common.manager.CurrencyManager;
import com.melritec.common.manager.TenantConfigManager;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;
import com.melritec.common.tracker.LbTrackerManager;
import com.melritec.common.uiLib.dialog.CommonDialog;
import com.melritec.common.utils.ToastUtils2;
import com.melritec.common.utils.VendorUtils;
import com.melritec.core.concurrent.ThreadUtils;
import com.melritec.core.uitls.CollectionUtils;
import com.melritec.core.uitls.CollectionUtils2;
import com.melritec.core.uitls.NumberUtils;
import com.melritec.wealth.R;
import com.melritec.wealth.mvp.model.entity.CurrencySupportInfo;
import com.melritec.wealth.mvp.ui.activity.CashLabelsContainerActivity;
import com.melritec.wealth.mvp.ui.activity.CurrencyExchangeRecordActivity;
import com.melritec.wealth.mvp.ui.dialog.CashRefundContinueDialog;
import com.melritec.wealth.mvp.ui.dialog.CashRefundDialog;
import com.melritec.wealth.mvp.ui.dialog.CurrencyRepayDialog;
import com.melritec.wealth.service.wealthdata.WealthDataManager;
import com.melritec.wealth.util.WealthUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import global.longbridge.libpierui.button.RoundButton;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import appcontext.AppContextHolder;
import skin.support.content.res.SkinCompatResources;
import callback.ReqCallback;

public class CashBalanceAdapter extends BaseQuickAdapter<CashBalance, CashBalanceAdapter.BalanceHolder> {

    /**
     * Animation timing in milliseconds. The first fade starts startAnimDelay after binding. The
     * reverse fade is posted secondAnimDuration after that first fade starts and lasts
     * thirdAnimDuration, so it ends near 100 + 1000 + 830 = 1930 ms, inside the 2260 ms window of
     * allAnimDuration.
     */
    private static final int startAnimDelay = 100;
    private static final int firstAnimDuration = 330;
    public static final long allAnimDuration = 2260L;
    private static final int secondAnimDuration = 1000;
    private static final int thirdAnimDuration = 830;
    /**
     * Resolved once when the adapter is built. It answers the debt-mode label question, the
     * multi-currency repay switch and which account is current.
     */
    private final AccountService accountService = RouteTable.instance.getAccountService().navigate().get();
    /**
     * Currency codes of the expanded rows. Expansion is keyed by code rather than position, so it
     * survives rebinds and reloads as long as the code stays the same.
     */
    private HashSet<String> selectedCurrency = new HashSet<>();
    /**
     * Set only through setShowRepayAnim. Even when true, a row animates only if its collapsed
     * repay button is visible.
     */
    private boolean showRepayAnim = false;
    /**
     * True from the moment a row starts animating until allAnimDuration elapses. While it is set,
     * doRepay ignores taps and setData skips reloading.
     */
    private boolean showingRepayAnim = false;
    //每个币种只执行一次动画
    private Set<String> currencyAnimShowed = new HashSet<>();
    /**
     * May be null. getCurrencyConvertCount treats a null, empty or missing entry as zero pending
     * conversions.
     */
    private Map<String, Integer> mConvertCounts;
    /**
     * Passed to WealthUtils.checkRefund only when multi-currency repay is off; otherwise null is
     * passed instead.
     */
    private List<CurrencySupportInfo> mLbCurrencySupportList;
    /**
     * Computed once from the account type. When true, the main withdrawable figure is
     * withdraw_cash_ex_mmf and the expanded panel adds a row showing withdraw_cash.
     */
    private boolean isShowMaxWithdraw = false;

    public CashBalanceAdapter(@Nullable List<CashBalance> data) {
        super(R.layout.wealth_item_cash_balance_new, data);
        isShowMaxWithdraw = WealthUtils.isShowMaxWithdraw(WealthDataManager.getInstance().getAccountType());
    }

    /**
     * Holders are recycled, so every visibility, text and listener is set again on each call. The
     * lambdas capture the item of the current bind.
     */
    @Override
    protected void convert(@NonNull BalanceHolder helper, CashBalance item) {
        //外层布局
        String localeName = CurrencyManager.getInstance().getDisplayName(item.currency);
        helper.mTvCurrency.setText(localeName);
        // The headline total comes from WealthDataManager's calculation rather than from a single
        // field of the item.
        double cash = WealthDataManager.getInstance().getTotalCash(item);
        helper.mTvBalance.setText(NumberFormatUtils.formatAmount(cash));

        //展开布局
        //可用余额
        helper.expAvailBalance.setText(NumberFormatUtils.formatAmount(item.balance));

        //冻结现金
        helper.expFrozen.setText(NumberFormatUtils.formatAmount(item.frozen_buy_cash));
        helper.expFrozenTitle.setOnClickListener(v -> {
            CommonDialog.newInstance(R.string.wealth_frozen_cash_title_full,
                    R.string.wealth_frozen_tip_content)
                    .setDismissRightBtn(R.string.common_i_know_2).show(mContext);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Gates only the frozen-detail button in the expanded panel, together with the vendor
        // flag.
        boolean hasFrozen = NumberUtils.parseDouble(item.frozen_buy_cash) != 0;
        //可提现金额
        helper.expWithdrawCash.setText(NumberFormatUtils.formatAmount(isShowMaxWithdraw ? item.withdraw_cash_ex_mmf : item.withdraw_cash));
        helper.expWithdrawCashMax.setText(NumberFormatUtils.formatAmount(item.withdraw_cash));
        //透支额度
        helper.expOutstanding.setText(NumberFormatUtils.formatAmount(item.outstanding));
        // Only the label changes with debt mode; the amount shown is the same deficit figure.
        if (accountService.isDebtMode()) {
            helper.expWithdrawDeficitAmountName.setText(R.string.wealth_debt_amount);
        } else {
            helper.expWithdrawDeficitAmountName.setText(R.string.wealth_deficit_amount);
        }
        //不足金额
        double deficitAmount = Math.abs(WealthDataManager.getInstance().getDeficitAmount(item));
        // A deficit counts only if it is non-zero, the deficit feature is enabled and the tenant
        // enables "assets_cash_offset".
        boolean hasDeficit = deficitAmount > 0 && WealthDataManager.getInstance().isDeficitEnabled()
                && TenantConfigManager.getInstance().isFeatureEnabled("assets_cash_offset");
        //还款按钮
        int countCurrency = getCurrencyConvertCount(item.currency);
        // Example: with a deficit of 100 and 2 pending conversions, the repay buttons are GONE and
        // the conversion-count tip shows instead.
        int repayVisible = countCurrency == 0 && hasDeficit ? View.VISIBLE : View.GONE;

        //区分是否展开状态
        //展开的布局显示
        if (selectedCurrency.contains(item.currency)) {
            helper.expandContainer.setVisibility(View.VISIBLE);
            helper.expOutstandingContainer.setVisibility(View.VISIBLE);
            helper.space.setVisibility(View.VISIBLE);
            helper.repayBtn.setVisibility(View.GONE);
            helper.mRefundBtn.setVisibility(View.GONE);
            helper.expRepayBtn.setVisibility(repayVisible);
            helper.upDownIndicator.setImageResource(R.mipmap.wealth_icon_cash_balance_up_arrow);
            helper.expDeficitContainer.setVisibility(hasDeficit ? View.VISIBLE : View.GONE);
            helper.expWithdrawDeficitAmount.setText(NumberFormatUtils.formatNumber(deficitAmount));
            // The amount is truncated to two decimals with ROUND_DOWN before the comparison. So
            // "0.004" becomes 0.00 and hides the row, while "0.01" shows it.
            if (!TextUtils.isEmpty(item.external_amount) && NumberUtils.parseBigDecimal(item.external_amount).setScale(2, BigDecimal.ROUND_DOWN).compareTo(BigDecimal.ZERO) > 0) {
                helper.expPreIpo.setText(NumberFormatUtils.formatAmount(item.external_amount));
                helper.expPreIpoContainer.setVisibility(View.VISIBLE);
            } else {
                helper.expPreIpoContainer.setVisibility(View.GONE);
            }

            // The interest groups are hidden in both states.
            helper.expCreditInterestContainer.setVisibility(View.GONE);
            helper.expDebitInterestContainer.setVisibility(View.GONE);
            if (isShowMaxWithdraw) {
                helper.expWithdrawCashMaxContainer.setVisibility(View.VISIBLE);
            } else {
                helper.expWithdrawCashMaxContainer.setVisibility(View.GONE);
            }
            helper.expFrozenBtn.setVisibility(hasFrozen && VendorUtils.INSTANCE.isFrozenDetail() ? View.VISIBLE : View.GONE);
            // The loan group appears only when loan_limit parses to a non-zero value. The text is
            // set either way.
            helper.loanGroup.setVisibility(NumberUtils.parseDouble(item.loan_limit) != 0 ? View.VISIBLE : View.GONE);
            helper.expLoanLimit.setText(NumberFormatUtils.formatAmount(item.loan_limit));
        } else {
            //折叠的布局显示
            helper.repayBtn.setVisibility(repayVisible);
            helper.mRefundBtn.setVisibility(repayVisible);
            helper.expandContainer.setVisibility(View.GONE);
            helper.expOutstandingContainer.setVisibility(View.GONE);
            helper.expPreIpoContainer.setVisibility(View.GONE);
            helper.expDeficitContainer.setVisibility(View.GONE);
            helper.expRepayBtn.setVisibility(View.GONE);
            helper.expCreditInterestContainer.setVisibility(View.GONE);
            helper.expDebitInterestContainer.setVisibility(View.GONE);

            helper.space.setVisibility(View.GONE);
            helper.upDownIndicator.setImageResource(R.mipmap.wealth_icon_cash_balance_down_arrow);
            helper.expWithdrawCashMaxContainer.setVisibility(View.GONE);
            helper.expFrozenBtn.setVisibility(View.GONE);
            helper.loanGroup.setVisibility(View.GONE);
        }


        //转币种数改变
        final Activity activity = (Activity) helper.mTvRepay.getContext();
        // The tip text embeds the count. Tapping it opens the exchange record screen for this
        // currency.
        if (countCurrency != 0) {
            helper.mTvRepay.setVisibility(View.VISIBLE);
            helper.mTvRepay.setText(AppContextHolder.getContext().getString(R.string.wealth_repay_currency_count_tip, String.valueOf(countCurrency)));
            helper.mTvRepay.setOnClickListener(view -> {
                CurrencyExchangeRecordActivity.startActivity(activity, true, item.currency);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        } else {
            helper.mTvRepay.setVisibility(View.GONE);
        }


        //外层点击事件
        helper.rootContainer.setOnClickListener(v -> {
            if (selectedCurrency.contains(item.currency)) {
                selectedCurrency.remove(item.currency);
            } else {
                selectedCurrency.add(item.currency);
            }
            notifyDataSetChanged();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        //还款
        helper.repayBtn.setOnClickListener(v -> {
            doRepay(activity, item, false);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        //兑换
        helper.mRefundBtn.setOnClickListener(v -> {
            doRepay(activity, item, false);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        //内部还款
        helper.expRepayBtn.setOnClickListener(v -> {
            doRepay(activity, item, true);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        //分割线
        if (helper.getLayoutPosition() == mData.size() - 1) {
            helper.mDivider.setVisibility(View.GONE);
        } else {
            helper.mDivider.setVisibility(View.VISIBLE);
        }

        //动画
        if (helper.repayBtn.getVisibility() == View.VISIBLE && showRepayAnim && !currencyAnimShowed.contains(item.currency)) {
            currencyAnimShowed.add(item.currency);
            showingRepayAnim = true;
            // When the window ends, the flag is cleared and setData runs, applying any reload that
            // was skipped during the animation.
            ThreadUtils.postDelayed(() -> {
                showingRepayAnim = false;
                setData();
            }, allAnimDuration);
            playRepayAnim(helper.repayBtn);
        }

        helper.expFrozenBtn.setOnClickListener(v -> {
            CashLabelsContainerActivity.Companion.start(activity, "Frozen", item.currency);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // These checks run last, so they override the visibility the expanded branch set for these
        // two groups.
        if (!WealthDataManager.getInstance().isOutstandingEnabled()) {
            helper.expOutstandingContainer.setVisibility(View.GONE);
        }
        if (!WealthDataManager.getInstance().isDeficitEnabled()) {
            helper.expDeficitContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 执行还款
     */
    private void doRepay(Activity activity, CashBalance balance, boolean fromExtent) {
        LbTrackerManager.trackEvent("30000", 32);
        if (activity instanceof FBaseActivity && !showingRepayAnim) {
            FBaseActivity baseActivity = (FBaseActivity) activity;
            // The formatted absolute value is the amount the exchange must cover; the signed value
            // is kept for tracking.
            double yueTongValue = WealthDataManager.getInstance().getYueTongValue(balance);
            String yueTongAmount = NumberFormatUtils.toAmountString(Math.abs(yueTongValue));
            String currency = balance.currency;
            // When multi-currency repay is on, null replaces the support list.
            WealthUtils.checkRefund(currency, yueTongAmount, accountService.isMultiCurrencyRepay() ? null : mLbCurrencySupportList, (canRefund, mainList, otherList, isMMF) -> {
                // Continues only when a refund is possible and there is something to use: a main
                // entry, an other entry or an MMF case. Anything else falls through to the deposit
                // dialog.
                if (canRefund && (!mainList.isEmpty() || !otherList.isEmpty() || isMMF)) {
                    // For MMF with no main entries, the continue dialog opens immediately and no
                    // quote request is sent.
                    if (isMMF) {
                        if (mainList.isEmpty()) {
                            new CashRefundContinueDialog(mContext, balance.currency, yueTongAmount, WealthDataManager.getInstance().getAccountType(), null, true, false).Build().show();
                            return;
                        }
                    }
                    // For MMF the other list is left out, so only main entries are quoted.
                    List models = new ArrayList<>();
                    models.addAll(mainList);
                    if (!isMMF) {
                        models.addAll(otherList);
                    }
                    // The progress indicator is dismissed in both the failure and the success
                    // callback.
                    baseActivity.showProgress("");
                    CurrencyManager.getInstance().requestCurrencyExchange(models, baseActivity, new ReqCallback<CurrencyExchangeList>() {
                        @Override
                        public void onReqFailed(int code, String error) {
                            baseActivity.dismissProgress();
                            ToastUtils2.showToast(error);
                        }

                        @Override
                        public void onReqSuccess(CurrencyExchangeList result) {
                            baseActivity.dismissProgress();
                            CurrencyExchangeBean[] results = result.getResult();
                            if (results == null || results.length == 0) {
                                return;
                            }
                            List<CurrencyExchangeMix> normal = new ArrayList<>();
                            List<CurrencyExchangeMix> mmf = new ArrayList<>();
                            // Results are read in groups of three, so the array length is expected
                            // to be a multiple of three. Example: 6 results form two entries, from
                            // indexes 0 to 2 and 3 to 5, and the first element of each group
                            // supplies the key and source currency.
                            for (int i = 0; i < results.length; i += 3) {
                                CurrencyExchangeMix exchangeMix = new CurrencyExchangeMix(results[i].getKey(), results[i].getFrom_currency(),
                                        results[i], results[i + 1], results[i + 2]);
                                // A key starting with "mmf" routes the entry to the MMF list;
                                // every other key goes to the normal list.
                                if (results[i].getKey().startsWith("mmf")) {
                                    mmf.add(exchangeMix);
                                } else {
                                    normal.add(exchangeMix);
                                }

                            }
                            // isMain is true when there are no normal entries, and isOther is true
                            // when there are no MMF entries.
                            boolean isMain = normal.isEmpty();
                            boolean isOther = mmf.isEmpty();
                            // Sorts by parsed toAmount in descending order. Example: amounts
                            // "120.5" and "300" put the 300 entry at index 0.
                            Collections.sort(normal, (o1, o2) -> Double.compare(NumberUtils.parseDouble(o2.getToAmount()), NumberUtils.parseDouble(o1.getToAmount())));
                            // In single-currency mode the order is: the largest normal entry opens
                            // the refund dialog; otherwise the first MMF entry opens the continue
                            // dialog; otherwise the deposit dialog opens.
                            if (!accountService.isMultiCurrencyRepay()) {
                                if (!isMain) {
                                    new CashRefundDialog(mContext, balance.currency, yueTongAmount, normal.get(0)).Build().show();
                                } else if (!isOther) {
                                    new CashRefundContinueDialog(mContext, balance.currency, yueTongAmount, WealthDataManager.getInstance().getAccountType(), mmf.get(0), false, false).Build().show();
                                } else {
                                    showDepositCashDialog(baseActivity);
                                }
                            } else {
                                // In multi-currency mode the whole sorted list goes to the repay
                                // dialog, and nothing is shown when it is empty.
                                if (!CollectionUtils2.isEmpty(normal)) {
                                    CurrencyRepayDialog.newInstance(baseActivity, balance.currency,
                                            yueTongAmount, normal).show(baseActivity.getSupportFragmentManager(), "repay");
                                }
                            }
                        }
                    });
                } else {
                    showDepositCashDialog(baseActivity);
                }
            });
            // Runs right after the asynchronous check starts, so it is sent before any dialog
            // appears.
            if (!fromExtent) {
                ArrayMap<String, String> extraMap = new ArrayMap<>();
                extraMap.put("currency_code", balance.currency);
                extraMap.put("cash_amount", balance.balance);
                extraMap.put("yuetong_amount", yueTongAmount);
                // Unlike yuetong_amount, which is absolute and formatted, total_amount is the raw
                // signed double as text.
                extraMap.put("total_amount", yueTongValue + "");
                LbTrackerManager.trackEvent("30000", 19, "ALL", extraMap);
            }
        }
    }

    /**
     * Returns 0 for an empty currency, a null or empty map, or a currency with no entry.
     */
    private int getCurrencyConvertCount(String currency) {
        if (TextUtils.isEmpty(currency) || CollectionUtils2.isEmpty(mConvertCounts)) {
            return 0;
        }

        Integer count = mConvertCounts.get(currency);

        return count == null ? 0 : count;
    }


    /**
     * After startAnimDelay, the background fades from the skin-aware front color to the link color
     * while the text fades from the link color to white, both over firstAnimDuration.
     */
    private void playRepayAnim(RoundButton repayBtn) {
        repayBtn.postDelayed(() -> {
            ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), SkinCompatResources.getColor(mContext, R.color.front_bg_color_1), mContext.getColor(R.color.link_text_color));
            animator.addUpdateListener(animation -> repayBtn.setBgColor((int) animation.getAnimatedValue()));
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Scheduled from the start of the fade, not its end, so the highlighted state
                    // holds for about 1000 - 330 = 670 ms before the reverse begins.
                    repayBtn.postDelayed(() -> playReductionRepayAnim(repayBtn), secondAnimDuration);
                }

                @Override
                public void onAnimationEnd(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animator.setInterpolator(new LinearInterpolator());
            animator.setDuration(firstAnimDuration);
            animator.start();

            ValueAnimator textAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), mContext.getColor(R.color.link_text_color), Color.WHITE);
            textAnimator.addUpdateListener(animation -> repayBtn.setTextColor((int) animation.getAnimatedValue()));
            textAnimator.setInterpolator(new LinearInterpolator());
            textAnimator.setDuration(firstAnimDuration);
            textAnimator.start();
        }, startAnimDelay);
    }

    /**
     * Mirrors playRepayAnim, running back from the highlight colors to the resting colors over
     * thirdAnimDuration.
     */
    private void playReductionRepayAnim(RoundButton repayBtn) {
        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), mContext.getColor(R.color.link_text_color), SkinCompatResources.getColor(mContext, R.color.front_bg_color_1));
        animator.addUpdateListener(animation -> repayBtn.setBgColor((int) animation.getAnimatedValue()));
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(thirdAnimDuration);
        animator.start();

        ValueAnimator textAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), Color.WHITE, mContext.getColor(R.color.link_text_color));
        textAnimator.addUpdateListener(animation -> repayBtn.setTextColor((int) animation.getAnimatedValue()));
        textAnimator.setInterpolator(new LinearInterpolator());
        textAnimator.setDuration(thirdAnimDuration);
        textAnimator.start();
    }


    /**
     * ButterKnife.bind in the constructor fills every annotated field, so any view that convert
     * uses must be declared and bound here.
     */
    public static class BalanceHolder extends BaseViewHolder {

        @BindView(9243)
        TextView mTvCurrency;
        @BindView(9107)
        TextView mTvBalance;
        @BindView(9560)
        TextView mTvRepay;
        @BindView(8678)
        View mRefundBtn;
        @BindView(7660)
        View mDivider;
        @BindView(8734)
        ViewGroup rootContainer;
        @BindView(7730)
        Group expDebitInterestContainer;
        @BindView(7728)
        Group expCreditInterestContainer;
        @BindView(7737)
        Group expPreIpoContainer;
        @BindView(9837)
        ImageView upDownIndicator;
        @BindView(8890)
        Space space;
        @BindView(7724)
        TextView expAvailBalance;
        @BindView(7738)
        TextView expWithdrawCash;
        @BindView(7734)
        TextView expOutstanding;
        @BindView(7739)
        TextView expWithdrawDeficitAmount;
        @BindView(7750)
        TextView expWithdrawDeficitAmountName;
        @BindView(7727)
        TextView expCreditInterest;
        @BindView(7729)
        TextView expDebitInterest;
        @BindView(7736)
        TextView expPreIpo;
        @BindView(7752)
        Group expandContainer;
        @BindView(7731)
        Group expDeficitContainer;
        @BindView(7735)
        Group expOutstandingContainer;
        @BindView(7726)
        View expRepayBtn;
        @BindView(7725)
        RoundButton expFrozenBtn;
        @BindView(7732)
        TextView expFrozen;
        @BindView(7746)
        TextView expWithdrawCashMax;
        @BindView(7748)
        TextView expWithdrawCashMaxName;
        @BindView(7747)
        Group expWithdrawCashMaxContainer;
        @BindView(7743)
        TextView expFrozenTitle;
        @BindView(7733)
        TextView expLoanLimit;
        @BindView(8354)
        Group loanGroup;
        @BindView(7403)
        RoundButton repayBtn;


        public BalanceHolder(View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Does not rebind by itself; it affects only rows bound afterwards.
     */
    public void setShowRepayAnim(boolean showRepayAnim) {
        this.showRepayAnim = showRepayAnim;
    }

    /**
     * Skipped during the repay animation and when the manager returns no balances, so an empty
     * reload leaves the current rows in place.
     */
    public void setData() {
        if (showingRepayAnim) {
            return;
        }
        List<CashBalance> cashBalances = WealthDataManager.getInstance().getCashBalances();
        if (CollectionUtils.isEmpty(cashBalances)) {
            return;
        }
        // Sorts the list returned by the manager in place, by each currency's index in
        // CurrencyManager.
        Collections.sort(cashBalances, (o1, o2) -> Integer.compare(CurrencyManager.getInstance().indexOfCurrency(o1.currency), CurrencyManager.getInstance().indexOfCurrency(o2.currency)));
        setNewData(cashBalances);
    }

    /**
     * Triggers a full rebind, so the repay buttons and conversion tips update at once.
     */
    public void setConvertCounts(Map<String, Integer> convertCounts) {
        mConvertCounts = convertCounts;
        notifyDataSetChanged();
    }

    /**
     * Stored without rebinding; it is read on the next doRepay call.
     */
    public void setLbCurrencySupportList(List<CurrencySupportInfo> lbCurrencySupportList) {
        mLbCurrencySupportList = lbCurrencySupportList;
    }

    private void showDepositCashDialog(Activity activity) {
        if (activity instanceof FBaseActivity) {
            CapitalAccountItem item = accountService.getCurrentAccount();
            // flag stays 1 for the main account or when there is no current account, and becomes 0
            // for any other account.
            int flag = 1;
            if (item != null && !item.isMainAccount()) {
                flag = 0;
            }
            // The main account sees a deposit wording and a continue-deposit button that opens the
            // deposit web entry. Other accounts see transfer wording and only an acknowledge
            // button.
            String fundAction = mContext.getString(flag != 0 ? R.string.wealth_fund_deposit : R.string.wealth_fund_transfer);
            String sellStocks = mContext.getString(R.string.wealth_sell_stocks);
            String title = mContext.getString(R.string.wealth_cash_poor);
            String content = mContext.getString(R.string.wealth_cash_poor_desc, fundAction, sellStocks);
            SpannableString spannable = new SpannableString(content);
            StyleSpan fundActionSpan = new StyleSpan(Typeface.BOLD);
            StyleSpan sellStocksSpan = new StyleSpan(Typeface.BOLD);
            // Each phrase is bolded where it appears in the formatted content; a phrase that is
            // not found, giving -1, is left plain.
            int fundActionStart = content.indexOf(fundAction);
            if (fundActionStart > -1) {
                spannable.setSpan(fundActionSpan, fundActionStart, fundActionStart + fundAction.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            int sellStocksStart = content.indexOf(sellStocks);
            if (sellStocksStart > -1) {
                spannable.setSpan(sellStocksSpan, sellStocksStart, sellStocksStart + sellStocks.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            // The styled text is handed over through a static field on CommonDialog before create
            // is called with the unformatted string.
            CommonDialog.spannableContent = spannable;
            final CommonDialog dialog = CommonDialog.create(title, mContext.getString(R.string.wealth_cash_poor_desc), false, true);
            dialog.setDismissLeftBtn(flag != 0 ? R.string.comm_cancel : R.string.common_i_know);
            if (flag != 0) {
                dialog.setRightBtn(R.string.wealth_mmf_account_continue_deposit, v -> {
                    RouteTable.instance.showWebview(CommonConst.AccountRoutes.getDepositEntry()).navigate();
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
            dialog.setContentGravity(Gravity.LEFT);
            dialog.show(((FBaseActivity) activity).getSupportFragmentManager());

        }
    }
}
