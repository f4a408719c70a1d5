/*
 * Implements the order screen's Model by forwarding each request to a shared API entry point and
 * returning the resulting ApiCall as is. It keeps no state of its own, and only queryQuoteInfo
 * makes a choice, picking an endpoint by tenant.
 */
package com.melritec.mdtrade.presenter;

import com.melritec.android.mdtrade.export.api.ApiProvider;
import com.melritec.android.mdtrade.export.entity.OrderStockInfo;
import com.melritec.android.mdtrade.export.manger.tenants.TenantManager;
import com.melritec.common.di.scope.ActivityScope;
import com.melritec.common.global.entity.StockDetail;
import com.melritec.common.mvp.BaseModel;
import com.melritec.core.network.ApiCall;

import java.util.Map;

import javax.inject.Inject;

import app.api.AppApi;

@ActivityScope
public class DealModel extends BaseModel implements DealContract.Model {


    @Inject
    public DealModel() {
    }

    @Override
    public ApiCall<Map<String, Object>> queryQuoteInfo(String symbol, String market) {
        // The default tenant queries by symbol and tenant id. Any other tenant also sends the
        // market code first and null as the final argument.
        return TenantManager.getInstance().isDefaultTenant() ? ApiProvider.Companion.get().getQuoteExtraInfo(symbol, TenantManager.getInstance().getTenantId()) : ApiProvider.Companion.get().getMarketQuoteExtraInfo(market, symbol, TenantManager.getInstance().getTenantId(), null);
    }

    @Override
    public ApiCall<Void> submitOrder(String symbol, String side, String quantity, String price, String orderType, String timeInForce, String expireDate, String remark, boolean leverageRatio) {
        // All nine arguments go through in the same order to the condition-order API.
        return com.melritec.mdtrade.data.api.ConditionOrderApi.Companion.get().submitConditionOrder(symbol, side, quantity, price, orderType, timeInForce, expireDate, remark, leverageRatio);
    }

    @Override
    public ApiCall<Void> modifyOrder(String order_id, String quantity, String price, String orderType, String timeInForce, String expireDate, String remark, boolean leverageRatio) {
        return com.melritec.mdtrade.data.api.ConditionOrderApi.Companion.get().modifyConditionOrder(order_id, quantity, price, orderType, timeInForce, expireDate, remark, leverageRatio);
    }

    @Override
    public ApiCall<OrderStockInfo> fetchOrderStockInfo(String symbol) {
        // Only the symbol is supplied; the two trailing arguments are null.
        return ApiProvider.Companion.get().getOrderStockInfo(symbol, null, null);
    }

    @Override
    public ApiCall<StockDetail> getStockDetail(String symbol) {
        // Stock detail comes from AppApi rather than ApiProvider.
        return AppApi.api.getStockDetail(symbol);
    }
}
