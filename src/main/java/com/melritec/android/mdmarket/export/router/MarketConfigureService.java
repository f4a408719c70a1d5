/*
 * Declares the contract of the market module's configuration service; it extends the ARouter
 * IProvider type so callers obtain it by router navigation, as MarketDateUtils does.
 * Implementations supply market configuration, a per-market time-zone label appended to formatted
 * times, status range labels, an account-selection fragment, and a version string.
 */
package com.melritec.android.mdmarket.export.router;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.melritec.android.mdmarket.export.entity.MarketConfigure;
import com.melritec.android.mdmarket.export.market.MarketModuleManager;
import com.melritec.common.router.service.TradeService;

public interface MarketConfigureService extends IProvider {

    String getModuleName();

    MarketConfigure getMarketConfigure();

    String getTimeZoneLabel(String market);

    MarketModuleManager.MarketModuleService getMarketModuleService();

    String formatRangeLabel(Context context, int tradeStatus, int subStatus);

    void showAccountFragment(FragmentManager childFragmentManager, int switchType, String code, TradeService.StockSelectListener listener);

    String getMarketVersion(Context context);
}
