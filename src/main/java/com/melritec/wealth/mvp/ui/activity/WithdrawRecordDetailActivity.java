/*
 * Shows the details of one withdrawal record fetched by the routed "id": order number, amount,
 * currency, fees, bank and account details, status and remarks. initViews sets up the title bar
 * and cancel button, then requests the record. On success it keeps the record in mRecord and calls
 * handlerResult, which fills the views and uses the record's state to choose which fee rows
 * appear. The cancel button, shown only for state 0, passes mRecord to the shared cancel flow.
 * When that flow succeeds it calls initViews again, which fetches and redraws the page. No request
 * is made when the id is empty.
 */
package com.melritec.wealth.mvp.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.melritec.android.libui.item.CommonListItemView;
import com.melritec.core.uitls.NumberFormatUtils;
import com.melritec.common.di.component.AppComponent;
import com.melritec.common.global.entity.Currency;
import com.melritec.common.manager.CurrencyManager;
import com.melritec.common.router.RouteTable;
import com.melritec.common.tracker.LbTrackerManager;
import com.melritec.common.uiLib.CustomTitleBar;
import com.melritec.common.utils.DrawableUtils;
import com.melritec.common.utils.ToastUtils2;
import com.melritec.core.multilingual.LanguageUtils;
import com.melritec.core.uitls.DateUtils;
import com.melritec.core.uitls.DensityUtils;
import com.melritec.core.uitls.LogUtils;
import com.melritec.core.uitls.StringUtils;
import com.melritec.wealth.R;
import com.melritec.wealth.R2;
import com.melritec.wealth.activity.TokenInvalidWatcherBaseActivity;
import com.melritec.wealth.mvp.model.entity.DepositWithDrawRecord;
import com.melritec.wealth.service.DepositRecordService;

import api.ApiClient;
import skin.support.content.res.SkinCompatResources;
import callback.RequestCallback2;

@Route(path = "/fortune/withdraw/detail")
public class WithdrawRecordDetailActivity extends TokenInvalidWatcherBaseActivity {

    @BindView(R2.id.item_wealth_deposit_created_time)
    CommonListItemView itemWealthDepositCreatedTime;
    @BindView(R2.id.line_wealth_deposit_created_time)
    View lineWealthDepositCreatedTime;
    @BindView(R2.id.item_wealth_deposit_currency)
    CommonListItemView itemWealthDepositCurrency;
    @BindView(R2.id.line_wealth_deposit_currency)
    View lineWealthDepositCurrency;
    @BindView(R2.id.amount_item_view)
    CommonListItemView amountItemView;
    @BindView(R2.id.fee_item_view)
    CommonListItemView feeItemView;
    @BindView(R2.id.line_wealth_deposit_fee)
    View feeLineView;
    @BindView(R2.id.actual_item_view)
    CommonListItemView actualItemView;
    @BindView(R2.id.line_wealth_deposit_actual)
    View actualLineView;
    @BindView(R2.id.item_wealth_deposit_refresh_time)
    CommonListItemView itemWealthDepositRefreshTime;
    @BindView(R2.id.line_wealth_deposit_r2efresh_time)
    View lineWealthDepositR2efreshTime;
    @BindView(R2.id.item_wealth_deposit_receive_name)
    CommonListItemView itemWealthDepositReceiveName;
    @BindView(R2.id.line_wealth_deposit_r2eceive_name)
    View lineWealthDepositR2eceiveName;
    @BindView(R2.id.tv_wealth_deposit_order_bank)
    TextView tvWealthDepositOrderBank;
    @BindView(R2.id.line_wealth_deposit_r2eceive_bank)
    View lineWealthDepositR2eceiveBank;
    @BindView(R2.id.item_wealth_deposit_swith_code)
    CommonListItemView itemWealthDepositSwithCode;
    @BindView(R2.id.line_wealth_deposit_swith_code)
    View lineWealthDepositSwithCode;
    @BindView(R2.id.item_wealth_deposit_status)
    TextView itemWealthDepositStatus;
    @BindView(R2.id.line_wealth_deposit_status)
    View lineWealthDepositStatus;
    @BindView(R2.id.item_wealth_deposit_receive_bank_account)
    CommonListItemView itemWealthDepositReceiveBankAccount;
    @BindView(R2.id.line_wealth_deposit_r2eceive_bank_account)
    View lineWealthDepositR2eceiveBankAccount;
    @BindView(R2.id.ll_wealth_deposit_copy)
    LinearLayout llWealthDepositCopy;
    @BindView(R2.id.tv_wealth_deposit_order_num)
    TextView tvWealthDepositOrderNum;
    @BindView(R2.id.tv_wealth_deposit_amount)
    TextView tvWealthDepositAmount;
    @BindView(R2.id.tv_wealth_deposit_type)
    TextView tvWealthDepositType;
    @BindView(R2.id.customTitleBar)
    CustomTitleBar customTitleBar;
    @BindView(R2.id.btn_cancel)
    View btnCancel;
    @BindView(R2.id.remark)
    CommonListItemView remark;
    @BindView(R2.id.line_wealth_deposit_remark)
    View lineWealthDepositRemark;
    @BindView(R2.id.mmf_fee_item_view)
    CommonListItemView mmfFeeItemView;
    @BindView(R2.id.line_wealth_deposit_mmf_fee)
    View mmfFeeLineView;

    @BindView(R2.id.state_remark)
    CommonListItemView stateRemark;
    @BindView(R2.id.line_wealth_state_remark)
    View lineWealthStateRemark;



    /**
     * Filled by ARouter from the "id" route parameter. When it is empty, initViews sends no detail
     * request.
     */
    @Autowired(name = "id")
    public String mRecordId;

    /**
     * Last record loaded. It stays null until the first successful response, so a cancel click
     * does nothing before then.
     */
    private DepositWithDrawRecord mRecord;

    @Override
    protected int getLayoutId() {
        return R.layout.wealth_activity_deposit_withdraw_record_detail;
    }

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    protected void initParams() {

    }

    @Override
    protected void initViews() {
        btnCancel.setBackground(DrawableUtils.createRoundDrawable(R.color.front_bg_color, DensityUtils.dp2px(50)));
        customTitleBar.getTitleBarLeftBtn().setOnClickListener(v -> {
             finish();
        });

        // Without an id nothing is requested and every view keeps its layout values.
        if (!TextUtils.isEmpty(mRecordId)) {
            String token = RouteTable.instance.getAccountService().navigate().get().getToken();
            ApiClient.api.getWithdrawRecordDetail(token,mRecordId).bindLifecycle(this).enqueue(new RequestCallback2<DepositWithDrawRecord>() {
                @Override
                public void onReqFailed(int code, String message) {
                    // Failures are only logged; the page keeps whatever it was already showing.
                    LogUtils.debug(code+message);
                }

                @Override
                public void onReqSuccess(DepositWithDrawRecord rs) {
                    // A null body is ignored, so mRecord keeps any record loaded earlier.
                    if (rs!=null){
                        mRecord = rs;
                        LogUtils.debug(rs.toString());
                        handlerResult(rs);
                    }
                }
            });

        }
    }


    /**
     * Writes the record into the views. It can run more than once on the same screen, because a
     * successful cancel calls initViews again and that call fetches the record again.
     */
    private void handlerResult(DepositWithDrawRecord record) {
        int state = record.getState();
        // Only state 0 offers the cancel button.
        btnCancel.setVisibility(state == 0?View.VISIBLE:View.GONE);
        String orderId = record.getOrderId();
        tvWealthDepositOrderNum.setText(orderId);
        String amount = NumberFormatUtils.formatAmount(record.getAmount());
        tvWealthDepositAmount.setText(amount);
        // The listener captures this record's order id; the next fetch installs a new listener
        // with the current id.
        llWealthDepositCopy.setOnClickListener(v -> {
            StringUtils.copyToClipboard(WithdrawRecordDetailActivity.this, orderId);
            ToastUtils2.showToast(R.string.wealth_copy);

            LbTrackerManager.trackClick("30017", 5, orderId);
        });

        String currencyCode = record.getCurrency();
        // An unknown currency code leaves the currency row's text as it was.
        Currency currency = CurrencyManager.getInstance().findCurrencyByCode(currencyCode);
        if (currency != null) {
            itemWealthDepositCurrency.setInfoText(currency.getName());
        }


        String amountStr = NumberFormatUtils.formatAmount(record.getAmount());
        amountItemView.setInfoText(amountStr);

        boolean hasMmfFee = record.hasMmfFee();
        // Label placed in the mmf fee row's title; isFastWithdraw chooses between the quick and
        // the normal withdrawal string.
        String withdrawType = getString(record.isFastWithdraw()? R.string.wealth_fund_withdraw_quickly_title:R.string.wealth_fund_withdraw_normal_title);
        // States 0 and 1 show the fee but not the settled amount. State 4 shows both. States 2, 5
        // and 6 hide both. State 3 hides both but can show the mmf fee. Any other state leaves the
        // row visibility as it was.
        switch (record.getState()) {
            case 0:
            case 1:
                feeItemView.setVisibility(View.VISIBLE);
                feeLineView.setVisibility(View.VISIBLE);
                actualItemView.setVisibility(View.GONE);
                actualLineView.setVisibility(View.GONE);

                // The mmf fee row and its divider appear only when hasMmfFee is true; the text is
                // set either way.
                mmfFeeItemView.setVisibility(hasMmfFee?View.VISIBLE:View.GONE);
                mmfFeeLineView.setVisibility(hasMmfFee?View.VISIBLE:View.GONE);
                mmfFeeItemView.setInfoText(record.getMmf_fee());
                mmfFeeItemView.setText(getString(R.string.wealth_fund_withdraw_mmf_fee_content,withdrawType));

                // In these states the fee is shown as returned, while state 4 passes it through
                // formatAmount.
                feeItemView.setInfoText(record.getFee());
                break;
            case 4:
                feeItemView.setVisibility(View.VISIBLE);
                feeLineView.setVisibility(View.VISIBLE);
                actualItemView.setVisibility(View.VISIBLE);
                actualLineView.setVisibility(View.VISIBLE);
                mmfFeeItemView.setVisibility(hasMmfFee?View.VISIBLE:View.GONE);
                mmfFeeLineView.setVisibility(hasMmfFee?View.VISIBLE:View.GONE);
                mmfFeeItemView.setInfoText(record.getMmf_fee());
                mmfFeeItemView.setText(getString(R.string.wealth_fund_withdraw_mmf_fee_content,withdrawType));

                feeItemView.setInfoText(NumberFormatUtils.formatAmount(record.getFee()));
                // The settled amount is shown only in state 4, formatted the same way as the
                // amount.
                actualItemView.setInfoText(NumberFormatUtils.formatAmount(record.getSettlement()));
                break;
            case 2:
            case 5:
            case 6:
                // These states do not set the mmf fee row's visibility, so it keeps its layout or
                // earlier value.
                feeItemView.setVisibility(View.GONE);
                feeLineView.setVisibility(View.GONE);
                actualItemView.setVisibility(View.GONE);
                actualLineView.setVisibility(View.GONE);
                break;
            case 3:
                feeItemView.setVisibility(View.GONE);
                feeLineView.setVisibility(View.GONE);
                actualItemView.setVisibility(View.GONE);
                actualLineView.setVisibility(View.GONE);
                mmfFeeItemView.setVisibility(hasMmfFee?View.VISIBLE:View.GONE);
                mmfFeeLineView.setVisibility(hasMmfFee?View.VISIBLE:View.GONE);
                mmfFeeItemView.setInfoText(record.getMmf_fee());
                mmfFeeItemView.setText(getString(R.string.wealth_fund_withdraw_mmf_fee_content,withdrawType));
                break;
            default:
                break;
        }
        // The created and updated timestamps both go through DateUtils.formatDateTime.
        itemWealthDepositCreatedTime.setInfoText(DateUtils.formatDateTime(record.getCreatedAt()));
        itemWealthDepositRefreshTime.setInfoText(DateUtils.formatDateTime(record.getUpdatedAt()));
        itemWealthDepositReceiveName.setInfoText(record.getName());
        String bank = record.getBank();
        // An English interface uses the English bank name when one is present; otherwise the
        // default bank name is shown.
        String text = LanguageUtils.isEnglish() && !TextUtils.isEmpty(record.getBankEn())?record.getBankEn() :bank;
        tvWealthDepositOrderBank.setText(text);
        itemWealthDepositSwithCode.setInfoText(record.getSwiftCode());
        // Colours come from the skin library so that they follow the active theme.
        int errorColor = SkinCompatResources.getColor(this, R.color.common_color_failed_tips);
        int normalColor = SkinCompatResources.getColor(this, R.color.common_color_level_2);
        itemWealthDepositStatus.setText(record.getStateString(this));
        // States 2 and 6 show the status in the failure colour; every other state uses the normal
        // level-2 colour.
        itemWealthDepositStatus.setTextColor(state == 2 || state == 6? errorColor:normalColor);
        itemWealthDepositReceiveBankAccount.setInfoText(record.getAccount());

        // An empty remark hides the row and its divider. A non-empty one makes the row wrap its
        // text over up to five lines, with 5dp padding above and below and a 50dp minimum height.
        if(TextUtils.isEmpty(record.getRemark())){
            remark.setVisibility(View.GONE);
            lineWealthDepositRemark.setVisibility(View.GONE);
        } else {
            remark.setVisibility(View.VISIBLE);
            lineWealthDepositRemark.setVisibility(View.VISIBLE);
            // Full width and wrap-content height let the row grow with text that runs over several
            // lines.
            remark.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
            remark.setMinimumHeight(DensityUtils.dp2px(50));
            remark.getInfoTextView().setMaxLines(5);
            remark.getInfoTextView().setPadding(0,DensityUtils.dp2px(5),0,DensityUtils.dp2px(5));
            remark.setInfoText(record.getRemark());
        }

        // The statement remark follows the same show-or-hide and resize pattern as the remark
        // above.
        if(TextUtils.isEmpty(record.getStatement_remark())){
            stateRemark.setVisibility(View.GONE);
            lineWealthStateRemark.setVisibility(View.GONE);

        } else {
            stateRemark.setVisibility(View.VISIBLE);
            lineWealthStateRemark.setVisibility(View.VISIBLE);
            stateRemark.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
            stateRemark.setMinimumHeight(DensityUtils.dp2px(50));
            stateRemark.getInfoTextView().setMaxLines(5);
            stateRemark.getInfoTextView().setPadding(0,DensityUtils.dp2px(5),0,DensityUtils.dp2px(5));
            stateRemark.setInfoText(record.getStatement_remark());
        }
    }

    @OnClick(R2.id.btn_cancel)
    public void onCancelDepositRecordClick() {
        // Clicks are ignored until a record has loaded.
        if (mRecord != null) {
            LbTrackerManager.trackClick("30017", 6);
            // The cancel flow gets the current record and marks this screen as the source. On
            // success, initViews fetches the record again, so the cancel button hides once the
            // state is no longer 0.
            DepositRecordService.INSTANCE.cancelDepositRecord(getSupportFragmentManager(), mRecord, new RecordCancelInterface() {
                @Override
                public void onCancelSuccess() {
                    initViews();
                }
            }, DepositRecordService.Source.SOURCE_WITHDRAW_DETAIL);
        }
    }

}
