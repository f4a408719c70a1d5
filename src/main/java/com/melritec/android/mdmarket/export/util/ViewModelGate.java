/*
 * Decides whether a market screen model, identified by its class-name string, may be shown under
 * the tenant's feature flags. Each check disables exactly one named model when its flag is off.
 * Any name that is not checked passes. The new-stock model additionally depends on the IPO flag of
 * the requested market.
 */
package com.melritec.android.mdmarket.export.util;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.melritec.common.manager.AppConfigManager;
import com.melritec.common.manager.TenantConfigManager;

public class ViewModelGate {
    /**
     * Gate for models on the discover page; it returns false only when the given name is tied to a
     * disabled tenant feature.
     */
    public static boolean isDiscoverModelEnabled(String modelName) {
        if (!TenantConfigManager.getInstance().isFeatureEnabled("market_discover_fluctionevents") && TextUtils.equals(modelName, "MarketHotStockThingModel")) {
            return false;
        }
        if (!TenantConfigManager.getInstance().isFeatureEnabled("market_discover_tools") && TextUtils.equals(modelName, "MarketToolsViewModel")) {
            return false;
        }
        if (!TenantConfigManager.getInstance().isFeatureEnabled("market_discover_everyoneuses") && TextUtils.equals(modelName, "MarketWebviewModel")) {
            return false;
        }
        if (!TenantConfigManager.getInstance().isFeatureEnabled("market_discover_stocklist") && TextUtils.equals(modelName, "LBStockGroupViewModel")) {
            return false;
        }
        if (!TenantConfigManager.getInstance().isFeatureEnabled("market_discover_fluctionevents") && TextUtils.equals(modelName, "MarketHotStockThingModel")) {
            return false;
        }
        if (!TenantConfigManager.getInstance().isFeatureEnabled("market_discover_ipo") && TextUtils.equals(modelName, "MarketNewStockModel")) {
            return false;
        }
        if (!TenantConfigManager.getInstance().isFeatureEnabled("market_discover_upcomingearnings") && TextUtils.equals(modelName, "MarketFinancialReportViewModel")) {
            return false;
        }
        if (!TenantConfigManager.getInstance().isFeatureEnabled("market_discover_alsolike") && TextUtils.equals(modelName, "MarketAllLikeViewModel")) {
            return false;
        }
        if (!TenantConfigManager.getInstance().isFeatureEnabled("market_discover_industrychain") && TextUtils.equals(modelName, "MarketIndustryChainViewModel")) {
            return false;
        }
        if (!TenantConfigManager.getInstance().isFeatureEnabled("market_discover_screener") && TextUtils.equals(modelName, "MarketStockFilterViewModel")) {
            return false;
        }
        return true;
    }

    /**
     * Passes a null market, so MarketNewStockModel is allowed here as long as no earlier check
     * rejects it.
     */
    public static boolean isModelEnabled(String modelName) {
        return isMarketModelEnabled(modelName, null);
    }

    public static boolean isMarketModelEnabled(String modelName, @Nullable String market) {
        if (!TenantConfigManager.getInstance().isFeatureEnabled("market_distribution") && TextUtils.equals(modelName, "MarketOrdistributionModel")) {
            return false;
        }
        if (!TenantConfigManager.getInstance().isFeatureEnabled("market_rmb_stocks") && TextUtils.equals(modelName, "MarketRankRMBViewModel")) {
            return false;
        }
        if (!TenantConfigManager.getInstance().isFeatureEnabled("market_fluctuation") && TextUtils.equals(modelName, "MarketQuoteChangeViewModel")) {
            return false;
        }
        if (!TenantConfigManager.getInstance().isFeatureEnabled("market_rank") && TextUtils.equals(modelName, "MarketRankViewModel")) {
            return false;
        }
        // The industry model is hidden only when both the industry and heatmap features are off;
        // either one keeps it.
        if (!TenantConfigManager.getInstance().isFeatureEnabled("market_industry") && !TenantConfigManager.getInstance().isFeatureEnabled("market_heatmap")
                && TextUtils.equals(modelName, "MarketIndustryViewModel")) {
            return false;
        }
        if (!TenantConfigManager.getInstance().isFeatureEnabled("market_concept") && TextUtils.equals(modelName, "MarketConceptViewModel")) {
            return false;
        }
        if (!TenantConfigManager.getInstance().isFeatureEnabled("market_hotlist") && TextUtils.equals(modelName, "MarketLbHotViewModel")) {
            return false;
        }
        if (!TenantConfigManager.getInstance().isFeatureEnabled("market_investstyle") && TextUtils.equals(modelName, "MarketInvestStyleViewModel")) {
            return false;
        }
        // MarketOptionsChangeViewModel needs three flags together: the tenant's US option feature,
        // the app-level option_chain switch, and, in the next check, the option fluctuation
        // feature.
        if ((!TenantConfigManager.getInstance().isFeatureEnabled("market_us_option") || !AppConfigManager.getInstance().isFeatureOn("option_chain")) && TextUtils.equals(modelName, "MarketOptionsChangeViewModel")) {
            return false;
        }
        if (!TenantConfigManager.getInstance().isFeatureEnabled("market_us_optionfluctions") && TextUtils.equals(modelName, "MarketOptionsChangeViewModel")) {
            return false;
        }
        if (!TenantConfigManager.getInstance().isFeatureEnabled("market_cn_ah") && TextUtils.equals(modelName, "MarketAHViewModel")) {
            return false;
        }

        if (!TenantConfigManager.getInstance().isFeatureEnabled("market_us_etf") && TextUtils.equals(modelName, "HotETFViewModel")) {
            return false;
        }

        if (!TenantConfigManager.getInstance().isFeatureEnabled("market_us_optionrank") && TextUtils.equals(modelName, "MarketOptionsListViewModel")) {
            return false;
        }

        // The new-stock model depends on the IPO feature of the requested market.
        if (TextUtils.equals(modelName, "MarketNewStockModel")) {
            String upperMarket;
            // A null or empty market means no market filter, so the model is allowed.
            if (TextUtils.isEmpty(market)) {
                return true;
            } else {
                // Upper-casing lets "hk" or "Us" match the cases below.
                upperMarket = market.toUpperCase();
            }
            switch (upperMarket) {
                case "ALL":
                    return true;
                case "HK":
                    return TenantConfigManager.getInstance().isFeatureEnabled("market_hk_ipo");
                case "US":
                    return TenantConfigManager.getInstance().isFeatureEnabled("market_us_ipo");
                // Any market other than ALL, HK or US, for example "SG", hides the new-stock
                // model.
                default:
                    return false;
            }
        }
        // Model names that match none of the checks above are always enabled.
        return true;
    }
}
