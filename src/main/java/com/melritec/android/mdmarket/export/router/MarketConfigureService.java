package com.melritec.android.mdmarket.export.router;

import android.content.Context;
import android.view.PixelCopy;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.melritec.android.mdmarket.export.entity.MarketConfigure;
import com.melritec.android.mdmarket.export.market.MarketModuleManager;
import com.melritec.common.global.entity.CapitalAccountItem;
import com.melritec.common.router.service.TradeService;
import com.melritec.common.uiLib.dialog.BasicAccountItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Router-provided service. MarketDateUtils fetches it once into a static field, so an
 * implementation must be registered before that class is first used.
 */
public interface MarketConfigureService extends IProvider {

    String getModuleName();

    MarketConfigure getMarketConfigure();

    /**
     * MarketDateUtils appends this after the formatted time only when it is non-empty. Returning
     * null or "" adds no suffix.
     */
    String getTimeZoneLabel(String market);

    MarketModuleManager.MarketModuleService getMarketModuleService();

    void setupMarketLayout(FrameLayout marketModuleSetupLayout);

    float getLayoutWeight();

    void addMarketView(Context context, String code, FrameLayout layout);

    Boolean isMarketEnabled(String code, String key);

    String formatRangeLabel(Context context, int count, int more);

    int compareVolumes(String code, String stockCode);

    int compareMarketCodes(String code, String stockCode);

    int compareSymbols(String code, String stockCode);

    void showAccountSelector(FragmentManager childFragmentManager, BasicAccountItem item, boolean all, Function1<CapitalAccountItem, Unit> callback);

    String getLocalizedString(int res);

    void showAccountFragment(FragmentManager childFragmentManager, int i, String code, TradeService.StockSelectListener listener);

    String translateMarketCode(String code);

    int indexOfMarket(String name, String code);

    void copyViewPixels(FrameLayout frameLayout, PixelCopy.OnPixelCopyFinishedListener listener);

    void showMarketDialog(Context context, String title, Integer windowToken, FrameLayout layout);

    String getMarketVersion(Context context);
}
