/*
 * Builds a limit-if-touched condition order from the launch arguments and the two input fields,
 * then sends it through the presenter. dealInfo is the state every step shares: initParams fills
 * it, a stock sheet pick and showOrderStockInfo update it, and the submit button fixes its price.
 * The order then moves through presenter calls and View2 callbacks in turn: showBidSizeTip,
 * placeOrder from onOrderSubmitted, then submitOrder or submitModify from onPlaceOrderConfirmed,
 * ending in onSubmitSucceeded or onSubmitFailed.
 */
package com.melritec.mdtrade.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melritec.android.mdtrade.export.entity.DealInfoBean;
import com.melritec.android.mdtrade.export.entity.OrderStockInfo;
import com.melritec.common.base.LazyBaseFragment;
import com.melritec.common.di.component.AppComponent;
import com.melritec.common.global.entity.StockDetail;
import com.melritec.common.utils.ToastUtils2;
import com.melritec.mdtrade.presenter.DealContract;
import com.melritec.mdtrade.presenter.DealPresenter;
import com.melritec.mdtrade.presenter.DealSetConditionComponent;
import com.melritec.trade.R;

import java.util.Map;

/**
 * The condition order page (injected by DealSetConditionComponent; the presenter calls it through
 * DealContract.View2): the counter (tap to pick another
 * in the stock sheet), its last price and settlement currency, the trigger price and quantity; its
 * submit runs the presenter's bid size tip and order confirmation, then places the order, or, when
 * opened with an order_id, changes that order.
 */
public class DealSetConditionFragment extends LazyBaseFragment<DealPresenter> implements DealContract.View2 {

    /** The conditional order type placed (limit if touched). */
    static final String ORDER_TYPE = "LIT";
    /** The stock sheet's mode that accepts only counters with condition orders. */
    static final int STOCK_SHEET_CONDITION = 1002;

    private final DealInfoBean dealInfo = new DealInfoBean();
    /**
     * Null for a new order; when set, the submit changes this order instead, and tapping the
     * counter no longer opens the stock sheet.
     */
    private String orderId;
    private TextView tvStock;
    private TextView tvLastPrice;
    private TextView tvCurrency;
    private EditText etPrice;
    private EditText etQuantity;

    public static DealSetConditionFragment newInstance(@Nullable Bundle args) {
        DealSetConditionFragment fragment = new DealSetConditionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.trade_fragment_deal_set_condition;
    }

    @Override
    protected void setupComponent(@NonNull AppComponent appComponent) {
        DealSetConditionComponent.builder().setComponent(appComponent).build().inject(this);
    }

    @Override
    protected void initParams(@Nullable Bundle bundle) {
        // Without arguments dealInfo keeps its empty fields, and loadCounter later asks for a null
        // counter.
        if (bundle == null) {
            return;
        }
        dealInfo.counterId = bundle.getString("counter_id");
        dealInfo.stockName = bundle.getString("stock_name");
        // Only the string "2" gives a sell (2); null or any other value gives a buy (1), which
        // onPlaceOrderConfirmed turns into "Sell" or "Buy".
        dealInfo.orderAction = "2".equals(bundle.getString("direction")) ? 2 : 1;
        dealInfo.price = bundle.getString("price");
        orderId = bundle.getString("order_id");
    }

    @Override
    protected void initViews() {
        tvStock = mRootView.findViewById(R.id.tv_condition_stock);
        tvLastPrice = mRootView.findViewById(R.id.tv_condition_last_price);
        tvCurrency = mRootView.findViewById(R.id.tv_condition_currency);
        etPrice = mRootView.findViewById(R.id.et_condition_price);
        etQuantity = mRootView.findViewById(R.id.et_condition_quantity);
        if (getArguments() != null) {
            etPrice.setText(getArguments().getString("price"));
            etQuantity.setText(getArguments().getString("quantity"));
        }
        tvStock.setOnClickListener(v -> {
            // a changed order keeps its counter
            if (orderId == null) {
                mPresenter.showBottomSheet(getChildFragmentManager(), STOCK_SHEET_CONDITION, "");
            }
        });
        mRootView.findViewById(R.id.btn_condition_submit).setOnClickListener(v -> {
            // Both fields must be filled; otherwise the tap does nothing and shows no message.
            if (!TextUtils.isEmpty(etPrice.getText()) && !TextUtils.isEmpty(etQuantity.getText())) {
                // The price is fixed at the tap, but the quantity is read from its field again in
                // onOrderSubmitted and onPlaceOrderConfirmed, so a quantity edited after the tap
                // is the one sent.
                dealInfo.price = etPrice.getText().toString();
                mPresenter.showBidSizeTip(dealInfo, dealInfo.price, requireContext(), getChildFragmentManager());
            }
        });
        loadCounter();
    }

    /**
     * Shows the name at once; the currency label and last price follow when showOrderStockInfo and
     * showLastPrice are called. Runs on start and after every stock pick.
     */
    private void loadCounter() {
        tvStock.setText(dealInfo.stockName);
        mPresenter.loadOrderStockInfo(dealInfo.counterId, false);
        mPresenter.loadLastPrice(dealInfo.counterId);
    }

    @Override
    public void showOrderStockInfo(OrderStockInfo orderStockInfo, boolean isRefresh) {
        // Kept in dealInfo so the later presenter steps see the counter's settlement currency.
        dealInfo.currency = orderStockInfo.getSettlementCurrency();
        mPresenter.showCurrencyLabel(dealInfo.counterId, dealInfo.currency, tvCurrency, requireContext());
    }

    @Override
    public void showLastPrice(String last_done, String prev_close) {
        tvLastPrice.setText(last_done);
    }

    /** The stock sheet's pick: its counter id and name. */
    @Override
    public void onStockSelected(String symbol, String name, String counterId) {
        dealInfo.counterId = symbol;
        dealInfo.stockName = name;
        loadCounter();
    }

    @Override
    public void onOrderSubmitted(boolean isAllTradePeriods) {
        mPresenter.placeOrder(dealInfo, null, 0, etQuantity.getText().toString(), requireContext(), getChildFragmentManager());
    }

    @Override
    public void onPlaceOrderConfirmed() {
        showProgress();
        String quantity = etQuantity.getText().toString();
        // A change passes only the order id, quantity, price and type, with no counter or
        // direction; a new order passes the counter and maps orderAction 2 to "Sell", anything
        // else to "Buy".
        if (orderId != null) {
            mPresenter.submitModify(orderId, quantity, dealInfo.price, ORDER_TYPE, "", "", "", false);
        } else {
            mPresenter.submitOrder(dealInfo.counterId, dealInfo.orderAction == 2 ? "Sell" : "Buy", quantity, dealInfo.price,
                    ORDER_TYPE, "", "", "", false);
        }
    }

    @Override
    public void onSubmitSucceeded() {
        ToastUtils2.showToast(R.string.trade_condition_submitted);
        onCloseDealPage();
    }

    @Override
    public void onSubmitFailed(int errCode, String errMsg) {
        // On failure only the message is shown; the page stays open with the typed fields.
        ToastUtils2.showToast(errMsg);
    }

    @Override
    public void onCloseDealPage() {
        // A detached fragment has no activity; then nothing is closed.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void showExtraInfo(Map<String, Object> extraInfo) {
    }

    @Override
    public void showStockDetail(StockDetail stockDetail, boolean isRefresh) {
    }
}
