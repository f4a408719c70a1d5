/*
 * Defines the contract between the order screen's presenter, model and view. The Model returns
 * ApiCall requests for quote extra info, order submission and modification, order stock info and
 * stock detail. DealPresenter binds each request to its lifecycle owner, enqueues it and hands the
 * outcome to View2. View2 has five abstract display methods that every view must implement. The
 * rest have empty default bodies, so a view overrides only the events it handles.
 */
package com.melritec.mdtrade.presenter;

import com.melritec.android.mdtrade.export.entity.DealInfoBean;
import com.melritec.android.mdtrade.export.entity.Order;
import com.melritec.android.mdtrade.export.entity.OrderStockInfo;
import com.melritec.common.global.entity.StockDetail;
import com.melritec.common.mvp.BaseView;
import com.melritec.common.mvp.IModel;
import com.melritec.core.network.ApiCall;

import java.util.Map;

import lb.push.quote.gateway.OSLQuoteDetail;
import lb.quote.gateway.MarketTimeOuterClass;

/**
 * 交易界面MVP
 */
public interface DealContract {

    interface Model extends IModel {

        ApiCall<Map<String, Object>> queryQuoteInfo(String symbol, String market_code);

        /**
         * Every order field travels as a string, and DealModel passes them in this same order to
         * the condition-order submit call.
         */
        ApiCall<Void> submitOrder(String symbol, String side, String quantity, String price, String order_type, String timeInForce, String expireDate, String remark, boolean leverageRatio);

        /**
         * Takes an existing order_id in place of symbol and side; the remaining fields mirror
         * submitOrder.
         */
        ApiCall<Void> modifyOrder(String order_id, String quantity, String price, String order_type, String timeInForce, String expireDate, String remark, boolean leverageRatio);

        /**
         * DealPresenter passes a symbol here, whatever the parameter name says.
         */
        ApiCall<OrderStockInfo> fetchOrderStockInfo(String counter_id);

        ApiCall<StockDetail> getStockDetail(String symbol);
    }


    interface View2 extends BaseView {
        void showExtraInfo(Map<String, Object> extraInfo);

        void showOrderStockInfo(OrderStockInfo orderStockInfo, boolean isRefresh);

        void showLastPrice(String last_done, String prev_close);

        void onStockSelected(String symbol, String name, String counterId);

        void showStockDetail(StockDetail stockDetail, boolean isRefresh);

        default void onRequestError(int errCode, String msg) {

        }

        default void onQuoteDetailLoaded(OSLQuoteDetail.QuoteDetail quoteDetail, StockDetail stockDetail) {

        }

        default void onSubmitStart() {

        }

        default void onStockDetailLoaded(StockDetail stockDetail) {

        }

        /**
         * DealPresenter sends false when the user continues past the bid-size warning, and true
         * when no warning was shown.
         */
        default public void onOrderSubmitted(boolean isAllTradePeriods) {

        }

        default void onMarketTimeChanged(MarketTimeOuterClass.MarketTime marketTime) {

        }

        default void onPlaceOrderConfirmed() {

        }

        default void onCloseDealPage() {

        }

        default void onSubmitFailed(int errCode, String errMsg) {

        }

        default void onOrderUpdated(Order order) {

        }

        default void onQuoteReceived(OSLQuoteDetail.QuoteDetail quoteDetail) {

        }

        default void onFinancingConfirmed() {

        }

        default void onDealInfoLoaded(DealInfoBean dealInfoBean) {

        }

        default void onSubmitSucceeded() {

        }

    }
}
