/*
 * Supplies the stock detail screen with two lookups: which modules a market type shows, and which
 * view class builds a module by name. Initialization runs on a background executor: a JSON asset
 * is read into a map of per-market configs, then a name-to-class registry is filled, then number
 * formatting and the module switch manager are set up. getModuleConfig returns the stored config
 * for a market type after pruning its module lists in place against tenant feature flags. Pruning
 * either removes whole modules or sets hide flags in a module's configJson. getModuleClass returns
 * null until the registry is marked ready, for modules the switch manager disables, and for
 * unregistered names.
 */
package com.melritec.market.mvp.ui.widget.stockDetail.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.TypeReference;
import com.melritec.common.manager.TenantConfigManager;
import com.melritec.common.utils.AssetUtils;
import com.melritec.common.utils.VendorUtils;
import com.melritec.core.concurrent.ThreadUtils;
import com.melritec.core.uitls.CollectionUtils2;
import com.melritec.core.uitls.JsonUtils;
import com.melritec.market.mvp.manager.ModuleSwitchManager;
import com.melritec.market.mvp.model.entity.DynamicStockDetailModule;
import com.melritec.market.mvp.model.entity.DynamicStockDetailModuleConfig;
import com.melritec.market.mvp.ui.widget.StockFinancialReportView;
import com.melritec.market.mvp.ui.widget.indexComparison.StockContrastKlineView;
import com.melritec.market.mvp.ui.widget.stockDetail.StockBoardInfoView;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDerailHoldFundView;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailAHView;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailAdrView;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailAssetAllocation;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailBKNewsView;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailBannerView;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailBarGatherView;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailBaseInfo;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailBusinessView;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailCompanyInvestRelationView;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailCompanyProductsView;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailConceptBrief;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailDividendETFItemView;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailDividendItemView;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailDlcInfoView;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailDlcRelatedView;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailETFInfoView;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailFinalIndustryMapView;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailFinancialBSView;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailFinancialCFView;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailFinancialISView;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailFinancialInformationView;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailFinancialReportDetailView;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailFirstBidView;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailFlashNewsView;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailGradeNewView;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailHistoryReturnView;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailIPOTimelineRvView;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailIndustryDataView;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailIpoBaseInfo;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailLBScoreView;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailLBStyleView;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailLbMinuteKlineViewOpenGL;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailLiveView;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailMartBaseInfoView;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailOneWordView;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailOperatingStatementView;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailOrderListView;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailPlacementShares;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailPolicyView;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailQuoteChangeView;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailRecentInformationView;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailRecentlyLive;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailRecentlyLiving;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailRecommendStockView;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailRevenueView;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailScoreInfo2View;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailSegmentView;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailSeniorExecutiveView;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailSharelistView;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailStakeholdersView;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailStandInfo;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailStockHoldView;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailStockHolderView;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailTopHoldingView;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailTopInfoView;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailTopInfoView2;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailTopNewsQuote;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailTopNewsView;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailUsStockBeforeAfterView;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailUsStockOvernightView;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailValuationIndexIXView;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailValuationIndexViewNew;
import com.melritec.market.mvp.ui.widget.stockDetail.StockRecommendView;
import com.melritec.market.mvp.ui.widget.stockDetail.UsOptionDetailBeforeAfterView;
import com.melritec.market.mvp.ui.widget.stockDetail.capital.StockDetailFlowView;
import com.melritec.market.mvp.ui.widget.stockDetail.option.OptionDetailCalculator;
import com.melritec.market.mvp.ui.widget.stockDetail.option.OptionDetailUnderlyStockView;
import com.melritec.market.mvp.ui.widget.stockDetail.orderbook.OptionDetailOrderBookView;
import com.melritec.market.mvp.ui.widget.stockDetail.orderbook.StockDetailOrderBookView;
import com.melritec.market.mvp.ui.widget.stockDetail.param.StockDetailParams;
import com.melritec.market.mvp.ui.widget.stockDetail.related.StockRelatedView;
import com.melritec.market.mvp.ui.widget.stockDetail.warrant.WarrantDetailUnderlyStockView;
import com.melritec.market.mvp.ui.widget.stocknoquote.StockDetailNoQuoteBaseInfoNewView;
import com.melritec.market.mvp.ui.widget.stocknoquote.StockDetailNoQuoteCompanyIntroView;
import com.melritec.market.mvp.ui.widget.stocknoquote.StockDetailNoQuoteCompanyOverView;
import com.melritec.market.mvp.ui.widget.stocknoquote.StockDetailNoQuoteCompanyProductView;
import com.melritec.market.mvp.ui.widget.stocknoquote.StockDetailNoQuoteGroupNoticeView;
import com.melritec.market.mvp.ui.widget.stocknoquote.StockDetailNoQuoteGroupQueryView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * One shared instance holds both maps; getModuleClass keeps returning null until the work started
 * by initAsync has finished registering classes.
 */
public class StockDetailModuleManager {
    /**
     * Holder idiom: the JVM initializes this nested class, and so creates INSTANCE, only on first
     * use, and class initialization is serialized by the JVM, so no explicit lock is needed.
     */
    private static class SingletonHolder {
        private static final StockDetailModuleManager INSTANCE = new StockDetailModuleManager();

        static StockDetailModuleManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Private so other classes cannot create instances with new; the holder's INSTANCE is the one
     * used.
     */
    private StockDetailModuleManager() {}

    public static StockDetailModuleManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Asset read by loadModuleConfigs; its top-level JSON object is parsed as a map from market
     * type to config.
     */
    private static final String CONFIG_FILE_NAME = "DynamicStockDetailModule.json";
    /**
     * Looked up by market type in getModuleConfig and null until loadModuleConfigs assigns it. The
     * config objects in it are handed out directly, and applyFeatureSwitches edits their lists in
     * place.
     */
    private Map<String, DynamicStockDetailModuleConfig> moduleConfigs;
    /**
     * Module name to view class registry, filled by registerModuleClasses on the init thread and
     * read by getModuleClass.
     */
    private final Map<String, Class<?>> moduleClasses = new HashMap<>();
    /**
     * Set after registerModuleClasses has put every class, so readers never see a partly filled map.
     */
    private volatile boolean moduleClassesReady;

    /**
     * Sets the given flag to true in the config of every module with the given name.
     * The module stays in the list; the flag hides a part of it.
     */
    private void markModuleHidden(List<DynamicStockDetailModule> modules, String moduleName, String enableKey) {
        // Unlike removeModule, the match here is case-sensitive and does not stop at the first
        // hit, so every entry with exactly this name gets the flag. If an earlier step already
        // removed the module from the list, nothing matches and the call has no effect.
        for (DynamicStockDetailModule module : modules) {
            if (moduleName.equals(module.name)) {
                module.configJson.put(enableKey, true);
            }
        }
    }

    /**
     * Prunes one market type's config in place: market-specific checks first, then checks on
     * quoteItemList that apply to any market type reaching them. Because it edits the stored
     * object, a module removed once stays removed for later callers even if its flag is enabled
     * afterwards. Each call repeats every check against the already pruned lists.
     */
    private void applyFeatureSwitches(DynamicStockDetailModuleConfig config, String marketType) {
        // A null config, meaning the type has no entry in the asset, or an empty type skips all
        // pruning, including the common quote checks after the switch.
        if (config == null || TextUtils.isEmpty(marketType)) return;

        // There is no default branch: a market type not listed here gets only the common quote
        // checks that follow the switch.
        switch (marketType) {
            case "st": {
                // Remove modules or hide parts of them when the feature is not enabled
                if (!TenantConfigManager.getInstance().isFeatureEnabled("stock_st_overview_aggregation")) {
                    // Order matters: with aggregation off, StockDetailTopInfoView2 is removed
                    // first, so the vs hide flag set next finds no module to mark.
                    removeModule(config.overviewItemList, "StockDetailTopInfoView2");
                }
                // With aggregation on but vs off, the module stays and only its vs part is hidden
                // through the flag.
                if (!TenantConfigManager.getInstance().isFeatureEnabled("stock_st_overview_vs")) {
                    markModuleHidden(config.overviewItemList, "StockDetailTopInfoView2", "hide_stock_st_overview_vs");
                }
                if (!TenantConfigManager.getInstance().isFeatureEnabled("stock_st_overview_viewspoints")) {
                    // With viewpoints off, that content is dropped in two ways:
                    // StockDetailStandInfo leaves the list entirely, while StockContrastKlineView
                    // stays but gets a hide flag.
                    removeModule(config.overviewItemList, "StockDetailStandInfo");
                    markModuleHidden(config.overviewItemList, "StockContrastKlineView", "hide_stock_st_overview_viewspoints");

                }
                // From here through the bizcomments check, each disabled flag removes one overview
                // module outright and sets no hide flag.
                if (!TenantConfigManager.getInstance().isFeatureEnabled("stock_st_summary_revenueform")) {
                    removeModule(config.overviewItemList, "StockDetailSegmentView");
                }
                if (!TenantConfigManager.getInstance().isFeatureEnabled("stock_st_overview_financialrating")) {
                    removeModule(config.overviewItemList, "StockDetailLBScoreView");
                }
                if (!TenantConfigManager.getInstance().isFeatureEnabled("stock_st_overview_investstyle")) {
                    removeModule(config.overviewItemList, "StockDetailLBStyleView");
                }
                if (!TenantConfigManager.getInstance().isFeatureEnabled("stock_st_overview_institutionalview")) {
                    removeModule(config.overviewItemList, "StockDetailGradeNewView");
                }
                if (!TenantConfigManager.getInstance().isFeatureEnabled("stock_st_overview_valuationanalysis")) {
                    removeModule(config.overviewItemList, "StockDetailValuationIndexViewNew");
                }
                if (!TenantConfigManager.getInstance().isFeatureEnabled("stock_st_overview_bizcomments")) {
                    removeModule(config.overviewItemList, "StockDetailOperatingStatementView");
                }
                // The stakeholders view is removed only when all three of these flags are off.
                // Example: holdfund off, portfolio on and supplychain off keeps the module; the
                // checks below then set hide_stock_st_overview_holdfund, and the supply chain hide
                // flags depend only on their own four keys.
                if (!TenantConfigManager.getInstance().isFeatureEnabled("stock_st_summary_holdfund")
                        && !TenantConfigManager.getInstance().isFeatureEnabled("stock_st_summary_portfolio")
                        && !TenantConfigManager.getInstance().isFeatureEnabled("stock_st_overview_supplychain"))  {
                    removeModule(config.overviewItemList, "StockDetailStakeholdersView");
                }
                // When the module survived the all-off test, each disabled section flag hides just
                // that section of it.
                if (!TenantConfigManager.getInstance().isFeatureEnabled("stock_st_summary_holdfund")){
                    markModuleHidden(config.overviewItemList, "StockDetailStakeholdersView", "hide_stock_st_overview_holdfund");
                }
                if (!TenantConfigManager.getInstance().isFeatureEnabled("stock_st_summary_portfolio")){
                    markModuleHidden(config.overviewItemList, "StockDetailStakeholdersView", "hide_stock_st_overview_portfolio");
                }
                // The four supply chain hide flags each read a finer key; the parent
                // stock_st_overview_supplychain key is used only in the removal test above.
                if (!TenantConfigManager.getInstance().isFeatureEnabled("stock_st_overview_supplychain_industrychain")){
                    markModuleHidden(config.overviewItemList, "StockDetailStakeholdersView", "hide_stock_st_overview_supplychain_industrychain");
                }
                if (!TenantConfigManager.getInstance().isFeatureEnabled("stock_st_overview_supplychain_tiers")){
                    markModuleHidden(config.overviewItemList, "StockDetailStakeholdersView", "hide_stock_st_overview_supplychain_tiers");
                }
                if (!TenantConfigManager.getInstance().isFeatureEnabled("stock_st_overview_supplychain_supplier")){
                    markModuleHidden(config.overviewItemList, "StockDetailStakeholdersView", "hide_stock_st_overview_supplychain_supplier");
                }
                if (!TenantConfigManager.getInstance().isFeatureEnabled("stock_st_overview_supplychain_up_down")){
                    markModuleHidden(config.overviewItemList, "StockDetailStakeholdersView", "hide_stock_st_overview_supplychain_up_down");
                }

                // Recommended stocks off removes that module from the overview list.
                if (!TenantConfigManager.getInstance().isFeatureEnabled("stock_st_overview_recommendstock")) {
                    removeModule(config.overviewItemList, "StockDetailRecommendStockView");
                }
                // Finance list: with the image feature off, StockFinancialReportView is removed
                // and the recent information view also gets a flag hiding its image part.
                if (!TenantConfigManager.getInstance().isFeatureEnabled("stock_st_financials_lattestfinancials_image")) {
                    removeModule(config.financeStockItemList, "StockFinancialReportView");
                    markModuleHidden(config.financeStockItemList, "StockDetailRecentInformationView", "hide_stock_st_financials_lattestfinancials_image");
                }
                // The statement part of the recent information view is hidden independently of the
                // image part, so both flags can be set together on the same module.
                if (!TenantConfigManager.getInstance().isFeatureEnabled("stock_st_financials_lattestfinancials_statement")){
                    markModuleHidden(config.financeStockItemList, "StockDetailRecentInformationView", "hide_stock_st_financials_lattestfinancials_statement");
                }
                // Removing the three statement views here means that, when majorstatements is off,
                // the _more and learn-more flags set below find nothing to mark.
                if (!TenantConfigManager.getInstance().isFeatureEnabled("stock_st_financials_majorstatements")) {
                    removeModule(config.financeStockItemList, "StockDetailFinancialISView");
                    removeModule(config.financeStockItemList, "StockDetailFinancialBSView");
                    removeModule(config.financeStockItemList, "StockDetailFinancialCFView");
                }
                // With the statements kept but _more off, all three statement views receive the
                // same hide key.
                if (!TenantConfigManager.getInstance().isFeatureEnabled("stock_st_financials_majorstatements_more")){
                    markModuleHidden(config.financeStockItemList, "StockDetailFinancialISView", "hide_stock_st_financials_majorstatements_more");
                    markModuleHidden(config.financeStockItemList, "StockDetailFinancialBSView", "hide_stock_st_financials_majorstatements_more");
                    markModuleHidden(config.financeStockItemList, "StockDetailFinancialCFView", "hide_stock_st_financials_majorstatements_more");
                }
                // Only StockDetailFinancialISView receives the learn-more hide flag; the BS and CF
                // views are not marked.
                if (!TenantConfigManager.getInstance().isFeatureEnabled("stock_st_financials_statement_learnmore")){
                    markModuleHidden(config.financeStockItemList, "StockDetailFinancialISView", "hide_stock_st_financials_statement_learnmore");
                }
                // Distribution plan off removes the dividend view from the finance list.
                if (!TenantConfigManager.getInstance().isFeatureEnabled("stock_st_financials_distributionplan")) {
                    removeModule(config.financeStockItemList, "StockDetailDividendItemView");
                }
                break;
            }
            // Fund overview: each disabled flag removes one module from overviewItemList, and no
            // flag only hides a part.
            case "etf": {
                if (!TenantConfigManager.getInstance().isFeatureEnabled("stock_fund_overview_etfrate")) {
                    removeModule(config.overviewItemList, "StockDetailETFInfoView");
                }
                if (!TenantConfigManager.getInstance().isFeatureEnabled("stock_fund_overview_investstyle")) {
                    removeModule(config.overviewItemList, "StockDetailLBStyleView");
                }
                if (!TenantConfigManager.getInstance().isFeatureEnabled("stock_fund_overview_assetallocation")) {
                    removeModule(config.overviewItemList, "StockDetailAssetAllocation");
                }
                if (!TenantConfigManager.getInstance().isFeatureEnabled("stock_fund_overview_heavystock")) {
                    removeModule(config.overviewItemList, "StockDetailTopHoldingView");
                }
                if (!TenantConfigManager.getInstance().isFeatureEnabled("stock_fund_overview_dividend")) {
                    removeModule(config.overviewItemList, "StockDetailDividendETFItemView");
                }
                break;
            }
            case "bk_lb": {
                // In this branch StockDetailScoreInfo2View is tied to the industry market flag;
                // the bk_cp branch ties the same module name to a different flag.
                if (!TenantConfigManager.getInstance().isFeatureEnabled("stock_bklb_overview_industrymarket")) {
                    removeModule(config.overviewItemList, "StockDetailScoreInfo2View");
                }

                // 行业数据整体视图
                if (!TenantConfigManager.getInstance().isFeatureEnabled("stock_bklb_overview_industrydata")) {
                    // With the parent industry data flag off, the whole view is removed and the
                    // four part flags below have nothing to mark. Otherwise each disabled part
                    // flag hides one section of the kept view.
                    removeModule(config.overviewItemList, "StockDetailIndustryDataView");
                }
                // 行业数据-行业排名
                if (!TenantConfigManager.getInstance().isFeatureEnabled("stock_bklb_overview_industrydata_rank")) {
                    markModuleHidden(config.overviewItemList, "StockDetailIndustryDataView", "hide_stock_bklb_overview_industrydata_rank" );
                }
                // 行业数据-历史表现
                if (!TenantConfigManager.getInstance().isFeatureEnabled("stock_bklb_overview_industrydata_historytrend")) {
                    markModuleHidden(config.overviewItemList, "StockDetailIndustryDataView", "hide_stock_bklb_overview_industrydata_historytrend" );
                }
                // 行业数据-行业分布
                if (!TenantConfigManager.getInstance().isFeatureEnabled("stock_bklb_overview_industrydata_distribution")) {
                    markModuleHidden(config.overviewItemList, "StockDetailIndustryDataView", "hide_stock_bklb_overview_industrydata_distribution" );
                }
                // 行业数据-行业领先企业
                if (!TenantConfigManager.getInstance().isFeatureEnabled("stock_bklb_overview_industrydata_topcompany")) {
                    markModuleHidden(config.overviewItemList, "StockDetailIndustryDataView", "hide_stock_bklb_overview_industrydata_topcompany" );
                }



                break;
            }
            case "bk_cp": {
                // Same module name as in bk_lb, gated here by a concept-specific flag.
                if (!TenantConfigManager.getInstance().isFeatureEnabled("stock_bkcp_overview_conceptofvalue")) {
                    removeModule(config.overviewItemList, "StockDetailScoreInfo2View");
                }
                break;
            }

            case "ix": {
                // Index pages reuse the st valuation flag, but they prune quoteItemList rather
                // than overviewItemList.
                if (!TenantConfigManager.getInstance().isFeatureEnabled("stock_st_overview_valuationanalysis")) {
                        removeModule(config.quoteItemList, "StockDetailValuationIndexIXView");
                }

                break;
            }
        }

        // From here on, the checks on quoteItemList run for every market type that passed the null
        // and empty guard, after any market-specific branch.
        if (!TenantConfigManager.getInstance().isFeatureEnabled("stockdetail_fluctuation")) {

            removeModule(config.quoteItemList, "StockDetailQuoteChangeView");

        }

        if (!TenantConfigManager.getInstance().isFeatureEnabled("stockdetail_topnews")) {

            removeModule(config.quoteItemList, "StockDetailTopNewsView");

        }

        if (!TenantConfigManager.getInstance().isFeatureEnabled("stockdetail_overview_pricetrend")) {

            // Price trend off removes StockContrastKlineView from quoteItemList. The st viewpoints
            // check only hides a part of a module with the same name in overviewItemList.
            removeModule(config.quoteItemList, "StockContrastKlineView");

        }

        // Market-level switches: the AH and ADR modules are removed from any market type's quote
        // list when the tenant lacks those market features.
        if (!TenantConfigManager.getInstance().isFeatureEnabled("market_cn_ah")) {

            removeModule(config.quoteItemList, "StockDetailAHView");

        }

        if (!TenantConfigManager.getInstance().isFeatureEnabled("market_us_adr")) {

            removeModule(config.quoteItemList, "StockDetailAdrView");

        }

    }

    /**
     * Returns at once while the work runs on ThreadUtils.EXECUTOR, so a lookup made right after
     * this call can still get null. Calling it again repeats the whole setup: the config map is
     * replaced and the same classes are put again.
     */
    public void initAsync(Context context) {
        // The lambda captures the Context and hands it to ModuleSwitchManager on the worker
        // thread.
        ThreadUtils.EXECUTOR.submit(() -> initModules(context));
    }

    /**
     * Runs configs, then the class registry, which sets moduleClassesReady as its last step, then
     * number formatting, then the switch manager that getModuleClass consults first. If reading or
     * parsing the asset throws, the later steps do not run and moduleClassesReady stays false.
     */
    private void initModules(Context context) {
        loadModuleConfigs();
        registerModuleClasses();
        NumberFormatUtils.init();
        ModuleSwitchManager.INSTANCE.init(context);
    }

    /**
     * Reads the whole asset as text and parses it in one pass into the market type to config map.
     */
    private void loadModuleConfigs() {
        String configJson = AssetUtils.readAssetText(CONFIG_FILE_NAME);
        // The anonymous TypeReference subclass keeps the full generic type at runtime, so fastjson
        // builds DynamicStockDetailModuleConfig values instead of plain JSON maps; the cast
        // matches that type.
        moduleConfigs = (Map<String, DynamicStockDetailModuleConfig>) JsonUtils.parseObject(configJson,
                new TypeReference<Map<String, DynamicStockDetailModuleConfig>>() {
                }.getType());
    }

    /**
     * Removes at most one module: the first whose name equals the given name, ignoring case.
     * Example: for a list named [A, StockDetailSegmentView, stockdetailsegmentview] and the name
     * StockDetailSegmentView, only the second entry goes and the third stays.
     */
    private void removeModule(List<DynamicStockDetailModule> moduleList, String name) {
        // A null list or an empty name does nothing. A module with a null name never matches,
        // since equalsIgnoreCase returns false for null.
        if (moduleList == null || TextUtils.isEmpty(name)) return;
        // Removal goes through the iterator so the list can shrink during the walk without a
        // ConcurrentModificationException.
        Iterator<DynamicStockDetailModule> iterator = moduleList.iterator();
        while (iterator.hasNext()) {
            if (name.equalsIgnoreCase(iterator.next().name)) {
                iterator.remove();
                // Stops after the first match, leaving any later duplicates in place.
                return;
            }
        }
    }

    /**
     * Maps each known module name to the view class that builds it. The two conditional groups are
     * decided once per init, so a later change to the account flag or the live feature neither
     * adds nor drops those entries, and lookups for unregistered names return null.
     */
    private void registerModuleClasses() {
        moduleClasses.put("StockDetailIPOTimelineRvView", StockDetailIPOTimelineRvView.class);
        moduleClasses.put("StockDetailBaseInfo", StockDetailBaseInfo.class);
        moduleClasses.put("StockDetailIpoBaseInfo", StockDetailIpoBaseInfo.class);
        moduleClasses.put("StockDetailOrderBookView", StockDetailOrderBookView.class);
        // The old name and the OpenGL name both map to the OpenGL view. getModuleClass also
        // rewrites the old name, so either path yields the same class.
        moduleClasses.put("StockDetailLbMinuteKlineView", StockDetailLbMinuteKlineViewOpenGL.class);
        moduleClasses.put("StockDetailLbMinuteKlineViewOpenGL", StockDetailLbMinuteKlineViewOpenGL.class);
        moduleClasses.put("StockDetailRevenueView", StockDetailRevenueView.class);
        moduleClasses.put("StockDetailGradeNewView", StockDetailGradeNewView.class);
        moduleClasses.put("StockDetailPolicyView", StockDetailPolicyView.class);
        moduleClasses.put("StockDetailDlcInfoView", StockDetailDlcInfoView.class);
        moduleClasses.put("StockDetailDlcRelatedView", StockDetailDlcRelatedView.class);
        moduleClasses.put("StockDetailMartBaseInfoView", StockDetailMartBaseInfoView.class);
        moduleClasses.put("StockDetailPlacementShares", StockDetailPlacementShares.class);
        moduleClasses.put("StockDetailAHView", StockDetailAHView.class);
        moduleClasses.put("StockDetailUsStockBeforeAfterView", StockDetailUsStockBeforeAfterView.class);
        moduleClasses.put("StockDetailUsStockOvernightView", StockDetailUsStockOvernightView.class);
        moduleClasses.put("StockDerailHoldFundView", StockDerailHoldFundView.class);
        moduleClasses.put("StockDetailBarGatherView", StockDetailBarGatherView.class);
        moduleClasses.put("StockDetailFlashNewsView", StockDetailFlashNewsView.class);
        moduleClasses.put("StockDetailRecommendStockView", StockDetailRecommendStockView.class);
        moduleClasses.put("StockDetailOrderListView", StockDetailOrderListView.class);

        // StockDetailStockHoldView is registered only when the account flag check passes at init;
        // otherwise getModuleClass returns null for its name.
        if (VendorUtils.AccountFlags.isCostPl()) {
            moduleClasses.put("StockDetailStockHoldView", StockDetailStockHoldView.class);
        }

        moduleClasses.put("StockDetailFinancialReportDetailView", StockDetailFinancialReportDetailView.class);
        moduleClasses.put("StockContrastKlineView", StockContrastKlineView.class);
        moduleClasses.put("StockDetailBusinessView", StockDetailBusinessView.class);
        moduleClasses.put("StockDetailFinalIndustryMapView", StockDetailFinalIndustryMapView.class);
        moduleClasses.put("StockBoardInfoView", StockBoardInfoView.class);
        moduleClasses.put("StockRecommendView", StockRecommendView.class);
        // Both live views depend on this single tenant feature, read at registration time.
        if (TenantConfigManager.getInstance().isFeatureEnabled("stock_overview_live")) {
            moduleClasses.put("StockDetailRecentlyLive", StockDetailRecentlyLive.class);
            moduleClasses.put("StockDetailRecentlyLiving", StockDetailRecentlyLiving.class);
        }
        moduleClasses.put("StockDetailParams", StockDetailParams.class);
        moduleClasses.put("StockDetailBKNewsView", StockDetailBKNewsView.class);
        moduleClasses.put("StockDetailIndustryDataView", StockDetailIndustryDataView.class);
        moduleClasses.put("StockDetailAssetAllocation", StockDetailAssetAllocation.class);
        moduleClasses.put("StockDetailTopHoldingView", StockDetailTopHoldingView.class);
        moduleClasses.put("StockDetailDividendETFItemView", StockDetailDividendETFItemView.class);
        moduleClasses.put("StockDetailFlowView", StockDetailFlowView.class);
        moduleClasses.put("StockDetailQuoteChangeView", StockDetailQuoteChangeView.class);
        moduleClasses.put("StockDetailValuationIndexViewNew", StockDetailValuationIndexViewNew.class);
        moduleClasses.put("StockDetailFinancialInformationView", StockDetailFinancialInformationView.class);
        moduleClasses.put("StockDetailFinancialISView", StockDetailFinancialISView.class);
        moduleClasses.put("StockDetailFinancialBSView", StockDetailFinancialBSView.class);
        moduleClasses.put("StockDetailFinancialCFView", StockDetailFinancialCFView.class);
        moduleClasses.put("StockDetailDividendItemView", StockDetailDividendItemView.class);

        moduleClasses.put("StockDetailRecentInformationView", StockDetailRecentInformationView.class);
        moduleClasses.put("StockDetailStakeholdersView", StockDetailStakeholdersView.class);
        moduleClasses.put("StockDetailSharelistView", StockDetailSharelistView.class);
        moduleClasses.put("StockDetailLiveView", StockDetailLiveView.class);
        moduleClasses.put("StockDetailValuationIndexIXView", StockDetailValuationIndexIXView.class);

        // 无报价
        moduleClasses.put("StockDetailNoQuoteBaseInfoNewView", StockDetailNoQuoteBaseInfoNewView.class);
        moduleClasses.put("StockDetailNoQuoteCompanyIntroView", StockDetailNoQuoteCompanyIntroView.class);
        moduleClasses.put("StockDetailNoQuoteCompanyOverView", StockDetailNoQuoteCompanyOverView.class);
        moduleClasses.put("StockDetailNoQuoteCompanyProductView", StockDetailNoQuoteCompanyProductView.class);
        moduleClasses.put("StockDetailNoQuoteGroupNoticeView", StockDetailNoQuoteGroupNoticeView.class);
        moduleClasses.put("StockDetailNoQuoteGroupQueryView", StockDetailNoQuoteGroupQueryView.class);

        moduleClasses.put("StockDetailETFInfoView", StockDetailETFInfoView.class);
        moduleClasses.put("StockDetailOneWordView", StockDetailOneWordView.class);
        moduleClasses.put("StockDetailScoreInfo2View", StockDetailScoreInfo2View.class);
        moduleClasses.put("StockDetailStandInfo", StockDetailStandInfo.class);
        moduleClasses.put("StockDetailSeniorExecutiveView", StockDetailSeniorExecutiveView.class);
        moduleClasses.put("StockDetailStockHolderView", StockDetailStockHolderView.class);
        moduleClasses.put("StockDetailFirstBidView", StockDetailFirstBidView.class);
        moduleClasses.put("StockDetailTopNewsView", StockDetailTopNewsView.class);
        moduleClasses.put("StockDetailTopNewsQuote", StockDetailTopNewsQuote.class);
        moduleClasses.put("StockDetailCompanyProductsView", StockDetailCompanyProductsView.class);
        moduleClasses.put("StockDetailSegmentView", StockDetailSegmentView.class);
        moduleClasses.put("StockDetailLBStyleView", StockDetailLBStyleView.class);
        moduleClasses.put("StockDetailLBScoreView", StockDetailLBScoreView.class);
        moduleClasses.put("StockDetailTopInfoView", StockDetailTopInfoView.class);
        moduleClasses.put("StockDetailHistoryReturnView", StockDetailHistoryReturnView.class);
        moduleClasses.put("StockDetailCompanyInvestRelationView", StockDetailCompanyInvestRelationView.class);
        moduleClasses.put("OptionDetailOrderBookView", OptionDetailOrderBookView.class);
        moduleClasses.put("OptionDetailUnderlyStockView", OptionDetailUnderlyStockView.class);
        moduleClasses.put("OptionDetailCalculator", OptionDetailCalculator.class);
        moduleClasses.put("WarrantDetailUnderlyStockView", WarrantDetailUnderlyStockView.class);
        moduleClasses.put("StockDetailTopInfoView2", StockDetailTopInfoView2.class);
        moduleClasses.put("StockFinancialReportView", StockFinancialReportView.class);
        moduleClasses.put("StockDetailAdrView", StockDetailAdrView.class);
        moduleClasses.put("StockDetailOperatingStatementView", StockDetailOperatingStatementView.class);
        moduleClasses.put("StockDetailConceptBrief", StockDetailConceptBrief.class);
        moduleClasses.put("StockDetailBannerView", StockDetailBannerView.class);
        moduleClasses.put("StockRelatedView", StockRelatedView.class);
        moduleClasses.put("UsOptionDetailBeforeAfterView", UsOptionDetailBeforeAfterView.class);
        // The volatile write comes after all puts, so any thread that reads true in getModuleClass
        // also sees every entry put before it.
        moduleClassesReady = true;
    }

    /**
     * Resolves a module name to its view class, or returns null when the switch manager disables
     * the name, the registry is not ready, or the name is not registered. Callers have to handle
     * null.
     */
    public Class<?> getModuleClass(String name) {
        // The switch check uses the name as passed, before the alias rewrite below, so the old
        // kline name and the OpenGL name are looked up by the switch manager as separate names.
        if (ModuleSwitchManager.INSTANCE.isModuleDisabled(name)) {
            return null;
        }
        // This guards against the period before the background init has registered every class.
        if (!moduleClassesReady || CollectionUtils2.isEmpty(moduleClasses)){
            return null;
        }
        // The emptiness test keeps a null name away from equals. Example:
        // "StockDetailLbMinuteKlineView" becomes "StockDetailLbMinuteKlineViewOpenGL" before the
        // lookup.
        if(!TextUtils.isEmpty(name)&&name.equals("StockDetailLbMinuteKlineView")){
            name="StockDetailLbMinuteKlineViewOpenGL";
        }
        // HashMap.get returns null for a missing key, and also for a null key, because no null key
        // is ever put.
        return moduleClasses.get(name);
    }

    /**
     * Returns the stored config for a market type after pruning it, or null when the map holds
     * nothing or the type has no entry.
     */
    public DynamicStockDetailModuleConfig getModuleConfig(String marketType) {
        if (CollectionUtils2.isEmpty(moduleConfigs)) {
            return null;
        }
        // The object returned is the one kept in moduleConfigs, so the pruning below and any edits
        // by the caller carry over to every later call for this type.
        DynamicStockDetailModuleConfig config = moduleConfigs.get(marketType);
        // Runs on every call and re-reads the tenant flags; for a null config it returns without
        // doing anything.
        applyFeatureSwitches(config, marketType);
        return config;
    }
}
