/*
 * Drives a currency exchange form. setCurrencies stores the pair and refreshes its labels and the
 * available cash, estimate requests a quote from CurrencyManager whenever the from amount changes,
 * and onConvertClick sends the exchange through ApiClient. fromCurrency and toCurrency are the
 * state all these methods share, and they change only in initViews and setCurrencies. initViews
 * reads targetCurrency, so the target takes effect only if the injector has already filled it.
 */
package com.melritec.wealth.mvp.ui.activity;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.melritec.common.di.component.AppComponent;
import com.melritec.common.global.entity.CurrencyExchangeBean;
import com.melritec.common.global.entity.CurrencyExchangeList;
import com.melritec.common.manager.CurrencyManager;
import com.melritec.common.quoteCenter.QuoteCenterUtils;
import com.melritec.common.uiLib.CustomTitleBar;
import com.melritec.common.utils.ToastUtils2;
import com.melritec.core.uitls.NumberFormatUtils;
import com.melritec.core.uitls.NumberUtils;
import com.melritec.wealth.R;
import com.melritec.wealth.activity.TokenInvalidWatcherBaseActivity;
import com.melritec.wealth.service.wealthdata.WealthDataManager;

import java.util.Collections;

import api.ApiClient;
import callback.RequestCallback2;
import global.longbridge.libpierui.button.RoundButton;
import callback.ReqCallback;

/**
 * The currency exchange (/fortune/currency_exchange): an amount of the account's cash in one
 * currency, its estimate in the other at the server's rate, and the exchange. Opened with
 * need_result, the page closes with RESULT_OK once exchanged; target_currency is the currency to get.
 */
@Route(path = "/fortune/currency_exchange")
public class CurrencyExchangeActivityInGray extends TokenInvalidWatcherBaseActivity {
    /**
     * The pickers list these four codes in this order, and dialog index i selects CURRENCIES[i].
     */
    private static final String[] CURRENCIES = {"USD", "HKD", "CNH", "SGD"};

    @Autowired(name = "need_result")
    public boolean needResult;
    @Autowired(name = "target_currency")
    public String targetCurrency;

    CustomTitleBar mCustomTitleBar;
    RoundButton mRbConvert;
    TextView mTvEstimateFrom, mTvEstimateTo, tvExchangeTips, tvEstimatedConvertibilityNum, tvExchangeFrom, tvExchangeTo,
            tvExchangeFromCoinName, tvExchangeToCoinName, etEmpty2, etEmpty1, tvEstimatedConvertibilityCurrencyForeach,
            tvEstimatedTime, tvWarnTips, mTvMinConvertTip, mCurrencyInProgressTxt, mMMFAmountTxt;
    EditText etExchangeFromAmount, etExchangeToAmount;
    ImageView ivShowExchangeInfo, ivExchange, ivExchangeFrom, ivExchangeTo, ivClearFromAmount, ivClearToAmount;
    View bgExchangeInfo, errorWarnLineView, mCurrencyInProgressLayout, mMMFAmountLayout, tv_tips_title, tvAll;

    private String fromCurrency = "USD";
    private String toCurrency = "HKD";
    /**
     * Holds the key of the latest successful exchange on this page; it stays null until one
     * succeeds, and onCurrencyInProgressClick opens its detail.
     */
    private String lastExchangeId;

    @Override
    protected int getLayoutId() {
        return R.layout.wealth_activity_currency_exchange;
    }

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    protected void initParams() {
    }

    @Override
    protected void initViews() {
        // The starting from currency always differs from the target: target "USD" starts HKD→USD,
        // and target "SGD" starts USD→SGD. Without a target, the page opens USD→HKD.
        if (!TextUtils.isEmpty(targetCurrency)) {
            toCurrency = targetCurrency;
            fromCurrency = "USD".equals(targetCurrency) ? "HKD" : "USD";
        }
        mCustomTitleBar.getTitleBarLeftBtn().setOnClickListener(v -> finish());
        ivExchange.setOnClickListener(v -> setCurrencies(toCurrency, fromCurrency));
        etExchangeFromAmount.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                estimate();
            }
        });
        // Fills the labels, the available cash and the estimate for the starting pair before any
        // user input.
        setCurrencies(fromCurrency, toCurrency);
    }

    /**
     * The pickers can make both currencies the same; when that happens, estimate keeps the convert
     * button off.
     */
    private void setCurrencies(String from, String to) {
        fromCurrency = from;
        toCurrency = to;
        tvExchangeFrom.setText(from);
        tvExchangeTo.setText(to);
        tvExchangeFromCoinName.setText(CurrencyManager.getInstance().getCurrencyName(from));
        tvExchangeToCoinName.setText(CurrencyManager.getInstance().getCurrencyName(to));
        mTvEstimateFrom.setText(getString(R.string.wealth_exchange_available, NumberFormatUtils.formatAmount(available()), from));
        estimate();
    }

    /** The cash of the from currency the account can use (its market's available cash). */
    private java.math.BigDecimal available() {
        // The market is derived from the from currency, so the figure changes with each pick or
        // swap.
        return WealthDataManager.getInstance().getAvailableCash(QuoteCenterUtils.getMarketByCurrency(fromCurrency), fromCurrency);
    }

    /** The estimate of the entered amount in the other currency, at the server's rate. */
    private void estimate() {
        String amount = etExchangeFromAmount.getText().toString().trim();
        // The pair and the amount are captured now so the reply can be checked against what is on
        // screen when it returns.
        String from = fromCurrency, to = toCurrency;
        ivClearFromAmount.setVisibility(amount.isEmpty() ? View.GONE : View.VISIBLE);
        // The button turns on only for an amount that parses above zero with two different
        // currencies. "0.00" or USD→USD leave it off, clear the estimate and send no request.
        mRbConvert.setEnabled(NumberUtils.parseDouble(amount) > 0 && !fromCurrency.equals(toCurrency));
        if (!mRbConvert.isEnabled()) {
            etExchangeToAmount.setText("");
            return;
        }
        CurrencyExchangeBean bean = new CurrencyExchangeBean("exchange", fromCurrency, toCurrency, amount, null, null);
        CurrencyManager.getInstance().requestCurrencyExchange(Collections.singletonList(bean), this, new ReqCallback<CurrencyExchangeList>() {
            @Override
            public void onReqSuccess(CurrencyExchangeList result) {
                CurrencyExchangeBean[] beans = result.getResult();
                // A reply is dropped if the amount or either currency has changed since it was
                // sent, so a slow quote for "10" cannot overwrite the estimate for "100". An empty
                // result is dropped too.
                if (beans == null || beans.length == 0 || !amount.equals(etExchangeFromAmount.getText().toString().trim())
                        || !from.equals(fromCurrency) || !to.equals(toCurrency)) {
                    return;
                }
                // Only the first quote is read, since a single bean was sent.
                etExchangeToAmount.setText(beans[0].getTo_amount());
                tvEstimatedConvertibilityNum.setText(getString(R.string.wealth_exchange_rate, fromCurrency, beans[0].getRate(), toCurrency));
            }

            @Override
            public void onReqFailed(int code, String message) {
                ToastUtils2.showToast(message);
            }
        });
    }

    void onConvertClick() {
        String amount = etExchangeFromAmount.getText().toString().trim();
        showProgress("");
        ApiClient.api.exchangeCurrency(fromCurrency, toCurrency, amount).bindLifecycle(this).enqueue(new RequestCallback2<CurrencyExchangeBean>() {
            @Override
            public void onReqSuccess(CurrencyExchangeBean exchange) {
                dismissProgress();
                // The key is kept so the banner's detail link can open this exchange.
                lastExchangeId = exchange.getKey();
                WealthDataManager.getInstance().refreshUtData();
                // With need_result set, the caller receives RESULT_OK and the page closes without
                // showing the banner.
                if (needResult) {
                    setResult(Activity.RESULT_OK);
                    finish();
                    return;
                }
                // Clearing the input fires the watcher, which turns the button off and empties the
                // estimate. The banner then uses the amounts from the server's reply, not from the
                // cleared field.
                etExchangeFromAmount.setText("");
                mCurrencyInProgressTxt.setText(getString(R.string.wealth_exchange_done, exchange.getFrom_amount(), fromCurrency, exchange.getTo_amount(), toCurrency));
                mCurrencyInProgressLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReqFailed(int code, String message) {
                dismissProgress();
                ToastUtils2.showToast(message);
            }
        });
    }

    void toggleShowExchangeInfo() {
        bgExchangeInfo.setVisibility(bgExchangeInfo.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    void onSelectCurrencyFrom() {
        new AlertDialog.Builder(this).setItems(CURRENCIES, (d, i) -> setCurrencies(CURRENCIES[i], toCurrency)).show();
    }

    void onSelectCurrencyTo() {
        new AlertDialog.Builder(this).setItems(CURRENCIES, (d, i) -> setCurrencies(fromCurrency, CURRENCIES[i])).show();
    }

    void clearFromAmount() {
        // Clearing fires the watcher like any other edit, so the estimate and the button reset as
        // well.
        etExchangeFromAmount.setText("");
    }

    void clearToAmount() {
        // Only the from field has a watcher here, so this empties the estimate text without
        // running estimate again.
        etExchangeToAmount.setText("");
    }

    /** The last exchange's detail. */
    void onCurrencyInProgressClick() {
        com.melritec.common.router.RouteTable.instance.showCurrencyExchangeDetail(lastExchangeId).navigate();
    }

    /** Exchanges all the available cash of the from currency. */
    void onConvertAllClick() {
        // toPlainString keeps exponent notation out of the field (1E+3 is written as "1000").
        // Setting the text fires the watcher, so a quote for the full amount follows.
        etExchangeFromAmount.setText(available().toPlainString());
    }
}
