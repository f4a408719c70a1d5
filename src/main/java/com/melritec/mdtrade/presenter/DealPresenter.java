/*
 * Drives the order screen by running model requests bound to the view's lifecycle owner and
 * handing the results to the view. It also subscribes to live quote-detail and market-time pushes,
 * and shows confirmation and tip dialogs whose buttons call back into the view. Most callbacks
 * check mView for null first, since a response or push can arrive after the view detaches.
 * subscribeQuote and unsubscribeQuote should be paired with the same symbol.
 */
package com.melritec.mdtrade.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.apm.insight.log.VLog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.melritec.android.mdtrade.export.entity.BidSize;
import com.melritec.android.mdtrade.export.entity.DealInfoBean;
import com.melritec.android.mdtrade.export.entity.OrderStockInfo;
import com.melritec.common.di.scope.ActivityScope;
import com.melritec.common.global.entity.Stock;
import com.melritec.common.global.entity.StockDetail;
import com.melritec.common.manager.AppConfigManager;
import com.melritec.common.manager.TenantConfigManager;
import com.melritec.common.mvp.BasePresenter;
import com.melritec.common.quoteCenter.QuoteDataCenter;
import com.melritec.common.quoteCenter.QuoteCenterUtils;
import com.melritec.common.quoteCenter.subcribe.QuoteSubscriber;
import com.melritec.common.quoteCenter.subcribe.QuoteSubscriberAdapter;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.TradeService;
import com.melritec.common.router.service.WealthService;
import com.melritec.common.uiLib.dialog.CommonDialog;
import com.melritec.common.utils.ToastUtils2;
import com.melritec.common.utils.trackdata.TrackDataUploader;
import com.melritec.common.webview.LBJsApi;
import com.melritec.common.ws.IWSCallBack;
import com.melritec.common.ws.WSApi;
import com.melritec.core.network.ApiCall;
import com.melritec.core.network.TrackLogData;
import com.melritec.core.uitls.DecimalMath;
import com.melritec.core.uitls.HoldingUnitsFormatter;
import com.melritec.core.uitls.LogUtils;
import com.melritec.core.uitls.NumberUtils;
import com.melritec.core.uitls.StringUtils;
import com.melritec.trade.R;

import java.math.BigDecimal;
import java.util.Map;

import javax.inject.Inject;

import callback.RequestCallback2;
import lb.push.quote.gateway.OSLQuoteDetail;
import lb.quote.gateway.MarketTimeOuterClass;
import com.melritec.market.mvp.ui.fragment.DealStockSelectDialogFragment2;

@ActivityScope
public class DealPresenter extends BasePresenter<DealContract.Model, DealContract.View2> {

    WealthService wealthService = RouteTable.instance.getWealthService().navigate().get();

    /**
     * The injected model reaches the methods below as mModel.
     */
    @Inject
    public DealPresenter(DealContract.Model model) {
        super(model);
    }

    // 行情详情的回调事件
    QuoteSubscriber<OSLQuoteDetail.QuoteDetail> quoteDetailSubscriber = new QuoteSubscriberAdapter<OSLQuoteDetail.QuoteDetail>() {
        // Each pushed quote detail is relayed to the view as is.
        @Override
        public void onReceiveData(OSLQuoteDetail.QuoteDetail quoteDetail) {
            if (mView != null) {
                mView.onQuoteReceived(quoteDetail);
            }
        }

        // Only quote-detail commands reach onReceiveData; this subscriber ignores any other
        // command from the data center.
        @Override
        public boolean accept(int cmd) {
            return cmd == QuoteDataCenter.CMD_QUOTE_DETAIL;
        }
    };
    /**
     * Relays each market-time push to the view; the quote subscription methods below bind and
     * unbind it.
     */
    IWSCallBack<MarketTimeOuterClass.MarketTime> marketTimeCallback = new IWSCallBack<MarketTimeOuterClass.MarketTime>() {
        @Override
        public void onWSReceived(MarketTimeOuterClass.MarketTime marketTime) {
            if (mView != null) {
                mView.onMarketTimeChanged(marketTime);
            }
        }
    };

    /**
     * Hold the latest stock detail and order stock info requests; each new load replaces them.
     */
    private ApiCall<StockDetail> stockDetailCall;
    private ApiCall<OrderStockInfo> orderStockInfoCall;

    /**
     * Two separate checks, each skipping work for HK stocks under the level-zero setting unless
     * the symbol is excluded from it. Market time is bound unless level zero is on, the stock is
     * HK and it is not excluded. Quote detail follows the same rule but is also subscribed when
     * the trade status is special. Example: level zero on, HK stock, not excluded and normal
     * status binds neither; a special status subscribes quote detail only. stockDetail is read
     * only in that level-zero HK case, so it may be null otherwise.
     */
    public void subscribeQuote(String symbol, StockDetail stockDetail) {
        if (!AppConfigManager.getInstance().isHkLevelZero() || !QuoteCenterUtils.isHkStock(symbol) || QuoteCenterUtils.isExcludedFromLevelZero(symbol)) {
            WSApi.bindMarketTime(marketTimeCallback);
        }
        if (!AppConfigManager.getInstance().isHkLevelZero() || !QuoteCenterUtils.isHkStock(symbol) || QuoteCenterUtils.isSpecialTradeStatus(stockDetail.getTrade_status()) || QuoteCenterUtils.isExcludedFromLevelZero(symbol)) {
            QuoteDataCenter.getInstance().subscribe(symbol, quoteDetailSubscriber);
        }
    }

    /**
     * Releases both the quote subscriber and the market-time callback, whichever of them
     * subscribeQuote actually bound.
     */
    public void unsubscribeQuote(String symbol) {
        if (quoteDetailSubscriber != null) {
            VLog.e("DealPresenter", "unSubscribeQuoteDetail");
            QuoteDataCenter.getInstance().unsubscribe(symbol, quoteDetailSubscriber);
        }

        if (marketTimeCallback != null) {
            WSApi.unBindMarketTime(marketTimeCallback);
        }
    }

    /**
     * An empty symbol sends no request and only dismisses the view's progress indicator. On
     * success the view gets the info with the caller's isRefresh flag; on failure the error is
     * logged and progress dismissed.
     */
    public void loadOrderStockInfo(String symbol, boolean isRefresh) {
        if (TextUtils.isEmpty(symbol)) {
            if (mView != null) {
                mView.dismissProgress();
            }
            return;
        }
        (this.orderStockInfoCall = mModel.fetchOrderStockInfo(symbol)
                .bindLifecycle(getLifecycleOwner()))
                .enqueue(new RequestCallback2<OrderStockInfo>() {
                    @Override
                    public void onReqSuccess(final OrderStockInfo orderStockInfo) {
                        if (mView != null) {
                            mView.showOrderStockInfo(orderStockInfo, isRefresh);
                        }
                    }

                    // Without tracking data there is nothing to upload. Otherwise the default
                    // handling runs first, then the settlement currency is attached: USD gives
                    // "sc:USD", and a null response gives an empty string.
                    @Override
                    public void onTrackLog(TrackLogData responseExtras, OrderStockInfo orderStockInfo) {
                        if (responseExtras == null) {
                            return;
                        }
                        RequestCallback2.super.onTrackLog(responseExtras, orderStockInfo);
                        responseExtras.setResponseUploadData(orderStockInfo != null ? "sc:" + orderStockInfo.getSettlementCurrency() : "");
                        TrackDataUploader.upload(responseExtras);
                    }

                    @Override
                    public void onReqFailed(int code, String reason) {
                        LogUtils.error(code + reason);
                        // Only this error code shows the server's reason to the user; other codes
                        // are just logged.
                        if (code == 601015) {
                            ToastUtils2.showToast(reason);
                        }
                        if (mView != null) {
                            mView.dismissProgress();
                        }
                    }
                });
    }

    /**
     * Failures are only logged; the view is not told and its progress is not dismissed.
     */
    public void loadExtraInfo(String symbol, String market_code) {
        mModel.queryQuoteInfo(symbol, market_code)
                .bindLifecycle(getLifecycleOwner())
                .enqueue(new RequestCallback2<Map<String, Object>>() {
                    @Override
                    public void onReqSuccess(final Map<String, Object> response) {
                        if (mView != null) {
                            mView.showExtraInfo(response);
                        }
                    }

                    @Override
                    public void onReqFailed(int code, String reason) {
                        LogUtils.error(reason);
                    }
                });
    }

    /**
     * Reads the quote data center's cached stock without a network call. An empty symbol, or a
     * stock not in the cache, leaves the view untouched.
     */
    public void loadLastPrice(String symbol) {
        if (!StringUtils.isEmpty(symbol)) {
            Stock stockDetail = QuoteDataCenter.getInstance().getStock(symbol);
            if (stockDetail != null && mView != null) {
                mView.showLastPrice(stockDetail.getLast_done(), stockDetail.getPrev_close());
            }
        }
    }

    /**
     * Unlike loadOrderStockInfo there is no empty-symbol guard, so the request goes out for any
     * symbol; a failure logs the error and dismisses progress.
     */
    public void loadStockDetail(String symbol, boolean isRefresh) {
        (this.stockDetailCall = mModel.getStockDetail(symbol)
                .bindLifecycle(getLifecycleOwner()))
                .enqueue(new RequestCallback2<StockDetail>() {
                    @Override
                    public void onReqSuccess(StockDetail stockDetail) {
                        if (mView != null) {
                            mView.showStockDetail(stockDetail, isRefresh);
                        }
                    }

                    @Override
                    public void onReqFailed(int code, String reason) {
                        LogUtils.error(code + reason);
                        if (mView != null) {
                            mView.dismissProgress();
                        }
                    }
                });
    }

    /**
     * Returns true only when orderAction is 1 and the parsed quantity is above maxLoanLimit; the
     * int quantity widens to double for the comparison. Example: quantity "500" with limit 400.0
     * and action 1 gives true, while action 2 or quantity "300" gives false.
     */
    public boolean canFinance(String quantity, double maxLoanLimit, int orderAction) {
        boolean isBorrowOrder = (orderAction == 1);

        int quantityValue = NumberUtils.parseInt(quantity);
        boolean exceedsLimit = false;
        if (isBorrowOrder) {
            exceedsLimit = quantityValue > maxLoanLimit;
        }
        return exceedsLimit;
    }

    /**
     * Both outcomes dismiss progress before notifying the view, so the view need not hide it in
     * onSubmitSucceeded or onSubmitFailed.
     */
    public void submitOrder(String symbol, String side, String quantity, String price, String order_type, String timeInForce, String expireDate, String remark, boolean leverageRatio) {
        mModel.submitOrder(symbol, side, quantity, price, order_type, timeInForce, expireDate, remark, leverageRatio)
                .bindLifecycle(getLifecycleOwner())
                .enqueue(new RequestCallback2<Void>() {

                    @Override
                    public void onReqSuccess(Void response) {
                        if (mView != null) {
                            mView.dismissProgress();
                            mView.onSubmitSucceeded();
                        }
                    }

                    @Override
                    public void onReqFailed(int code, String reason) {
                        if (mView != null) {
                            mView.dismissProgress();
                            mView.onSubmitFailed(code, reason);
                        }
                    }
                });
    }

    /**
     * Mirrors submitOrder and reports through the same success and failure callbacks, so the view
     * cannot tell a modification from a new order by the callback alone.
     */
    public void submitModify(String order_id, String quantity, String price, String order_type, String timeInForce, String expireDate, String remark, boolean leverageRatio) {
        mModel.modifyOrder(order_id, quantity, price, order_type, timeInForce, expireDate, remark, leverageRatio)
                .bindLifecycle(getLifecycleOwner())
                .enqueue(new RequestCallback2<Void>() {

                    @Override
                    public void onReqSuccess(Void response) {
                        if (mView != null) {
                            mView.dismissProgress();
                            mView.onSubmitSucceeded();
                        }
                    }

                    @Override
                    public void onReqFailed(int code, String reason) {
                        if (mView != null) {
                            mView.dismissProgress();
                            mView.onSubmitFailed(code, reason);
                        }
                    }
                });
    }

    /**
     * 显示量价不匹配的提示
     */
    public void showBidSizeTip(DealInfoBean dealInfo, String current_price, Context context, FragmentManager fragmentManager) {

        // Only HK stocks are checked, against the BidSize that getPriceBidSize picks for the
        // price; a null pick skips the check. The price is divided by the bid size, truncated by
        // the int cast and multiplied back, and BigDecimal compareTo then ignores scale. Example:
        // 10.03 with bid size 0.02 gives 501.5, then 501, then 10.02, which differs, so the tip
        // shows. 10.04 gives 502, then 10.04, which is equal, so no tip. dealInfo must be
        // non-null.
        if (QuoteCenterUtils.isHkStock(dealInfo.counterId)) {
            BidSize bidSize = DealInfoBean.getPriceBidSize(current_price, dealInfo.bid_sizes);
            if (bidSize != null) {
                String bid_size = bidSize.bid_size;
                String sum = String.valueOf(DecimalMath.multiply(String.valueOf((int) DecimalMath.divide(current_price, bid_size)), bid_size));
                if (new BigDecimal(current_price).compareTo(new BigDecimal(sum)) != 0) {
                    // The right button is set to dismiss without notifying the view, while
                    // continue reports onOrderSubmitted(false). The return stops the true report
                    // below from also firing.
                    final CommonDialog tipDialog = CommonDialog.newInstance("",
                            String.format(context.getString(R.string.market_bid_size_tip), bidSize.str_proceed, bidSize.end_proceed, bidSize.bid_size, current_price), false);

                    tipDialog.setDismissRightBtn(R.string.market_fund_back_to_modify);
                    tipDialog.setLeftBtn(R.string.market_fund_deal_continue, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipDialog.dismiss();
                            if (mView != null) {
                                mView.onOrderSubmitted(false);
                            }
                        }
                    });
                    tipDialog.show(fragmentManager);
                    return;
                }
            }
        }
        // Reached for non-HK stocks, for a null bid-size pick, or for a price on a whole bid-size
        // step. mView is used without a null check here, so call this only while the view is
        // attached.
        mView.onOrderSubmitted(true);
    }

    /**
     * 显示币种及股票代码和市场
     */
    public void showCurrencyLabel(String counterId, String currency, TextView settleTextView, Context context) {
        // Does nothing if counterId is empty or currency is null. Otherwise the text is the
        // currency followed by the code and upper-cased market from counterId in parentheses:
        // currency "HKD", code "700" and market "hk" give "HKD(700.HK)".
        if (StringUtils.isEmpty(counterId) || currency == null) {
            return;
        }
        StringBuilder moneyLabel = new StringBuilder(currency);
        moneyLabel.append("(").append(QuoteCenterUtils.getCode(counterId)).append(".").append(QuoteCenterUtils.getMarket(counterId).toUpperCase()).append(")");
        settleTextView.setText(moneyLabel);
    }

    /**
     * Informational dialog with a single dismiss button; it differs from showCurrencyBuyDialog
     * only in its message resource.
     */
    public void showCurrencyCanBuyDialog(FragmentManager fragmentManager) {
        final CommonDialog tipDialog = CommonDialog.newInstance(R.string.market_currecy_can_buy, R.string.market_condition_currecy_can_buy_tip, false);

        tipDialog.setDismissRightBtn(R.string.common_i_know);
        tipDialog.show(fragmentManager);

    }

    /**
     * Same shape as showCanBuyWithFinancingDialog but with the condition-order message resource;
     * nothing is reported back to the view.
     */
    public void showFinancingDialog(FragmentManager fragmentManager) {
        final CommonDialog tipDialog = CommonDialog.newInstance(R.string.market_can_buy_with_financing, R.string.market_condition_can_buy_with_financing_tip, false);

        tipDialog.setDismissRightBtn(R.string.common_i_know);
        tipDialog.show(fragmentManager);
    }

    public void showCurrencyBuyDialog(FragmentManager fragmentManager) {
        final CommonDialog tipDialog = CommonDialog.newInstance(R.string.market_currecy_can_buy, R.string.market_currecy_can_buy_tip, false);

        tipDialog.setDismissRightBtn(R.string.common_i_know);
        tipDialog.show(fragmentManager);
    }

    /**
     * The routed fragment is cast to BottomSheetDialogFragment and shown with an empty tag. The
     * listener is attached only when the fragment is a DealStockSelectDialogFragment2, and only
     * after show(). Picking a stock or closing the page notifies the view first and then dismisses
     * the sheet, while the progress callbacks relay straight to the view.
     */
    public void showBottomSheet(FragmentManager fragmentManager, int action, String actionArgs) {
        final BottomSheetDialogFragment dialogFragment = (BottomSheetDialogFragment) RouteTable.instance.getStockChooseSheetSimple(action, actionArgs).navigate().get();
        dialogFragment.show(fragmentManager, "");
        if (dialogFragment instanceof DealStockSelectDialogFragment2) {
            ((DealStockSelectDialogFragment2) dialogFragment).setStockSelectListener(new TradeService.StockSelectListener() {
                @Override
                public void onCloseDealActivity() {
                    if (mView != null) {
                        mView.onCloseDealPage();
                    }
                    dialogFragment.dismiss();
                }

                @Override
                public void onSelectStock(String symbol, String name, String counterId) {
                    if (mView != null) {
                        mView.onStockSelected(symbol, name, counterId);
                    }
                    dialogFragment.dismiss();
                }

                @Override
                public void showProgress() {
                    if (mView != null) {
                        mView.showProgress();
                    }
                }

                @Override
                public void dismissProgress() {
                    if (mView != null) {
                        mView.dismissProgress();
                    }
                }
            });
        }

    }

    /**
     * Nothing happens for a null dealInfo or for an orderAction other than 1 or 2, and action 2
     * confirms at once. Action 1 also confirms at once unless cashBalance is non-null and above
     * loanLimit. In that case a reminder showing the formatted quantity and currency must be
     * continued first, and cancel only dismisses it. Example: cashBalance 5000 against loanLimit
     * 3000 shows the reminder, while a null cashBalance confirms directly.
     */
    public void placeOrder(DealInfoBean dealInfo, Double cashBalance, double loanLimit, String quantity, Context context, FragmentManager fragmentManager) {
        if (dealInfo != null) {
            if (1 == dealInfo.orderAction) {
                if (cashBalance != null && cashBalance > loanLimit) {//融资确认
                    final CommonDialog tipDialog = CommonDialog.newInstance(context.getString(R.string.market_financing_remind), String.format(context.getString(R.string.market_condition_financing_remind_tip), HoldingUnitsFormatter.format(quantity), dealInfo.currency), false);
                    tipDialog.setDismissLeftBtn(R.string.comm_cancel);
                    tipDialog.setRightBtn(R.string.comm_continue, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipDialog.dismiss();
                            if (mView != null) {
                                mView.onPlaceOrderConfirmed();
                            }
                        }
                    });

                    tipDialog.show(fragmentManager);
                    return;
                } else if (mView != null) {
                    mView.onPlaceOrderConfirmed();
                }
            } else if (2 == dealInfo.orderAction) {
                if (mView != null) {
                    mView.onPlaceOrderConfirmed();
                }
            }
        }

    }

    public void showCanBuyWithFinancingDialog(FragmentManager fragmentManager) {
        final CommonDialog tipDialog = CommonDialog.newInstance(R.string.market_can_buy_with_financing, R.string.market_can_buy_with_financing_tip, false);

        tipDialog.setDismissRightBtn(R.string.common_i_know);
        tipDialog.show(fragmentManager);
    }

    /**
     * messageRes is the R.string id of the dialog's message.
     */
    public void showSubmitFailDialog(FragmentManager fragmentManager, int messageRes) {
        // The title is fixed and only the message varies; the single button only dismisses, with
        // no report to the view.
        final CommonDialog tipDialog = CommonDialog.newInstance(R.string.market_condition_order_submit_fail, messageRes, false);

        tipDialog.setDismissRightBtn(R.string.common_i_know);
        tipDialog.show(fragmentManager);
    }

    /**
     * Cancel only dismisses; continue dismisses first and then reports onFinancingConfirmed to the
     * view.
     */
    public void showConfirmDialog(String confirmContent, Context context, FragmentManager fragmentManager) {
        final CommonDialog commonDialog = CommonDialog.newInstance("", confirmContent, false);
        commonDialog.setDismissLeftBtn(R.string.comm_cancel);
        commonDialog.setRightBtn(R.string.comm_continue, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                if (mView != null) {
                    mView.onFinancingConfirmed();
                }
            }
        });
        commonDialog.show(fragmentManager);
    }

    public void openValidPeriodPage() {
        // The page address is the tenant config value cached under "validperiod", opened in a
        // webview with LBJsApi passed as its API class.
        RouteTable.instance.showWebviewWithApiOnly(TenantConfigManager.getInstance().getCachedAppConfigValue("validperiod"), LBJsApi.class).navigate();
    }

}
