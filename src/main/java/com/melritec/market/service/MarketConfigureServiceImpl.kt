/*
 * Serves the market configuration to other modules through the router path
 * "/market/configure/service". Each configuration call goes to MarketConfigManager: the configure
 * object, time zone titles, trade status texts, the stock picker dialog and the version text. The
 * only logic of its own is the table from a market or discover module type to the class that
 * builds that section; any type not in the table gives null.
 */
package com.melritec.market.service

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.melritec.android.mdmarket.export.entity.MarketConfigure
import com.melritec.android.mdmarket.export.market.DiscoverModule
import com.melritec.android.mdmarket.export.market.MarketModuleManager
import com.melritec.android.mdmarket.export.market.MarketModuleType
import com.melritec.android.mdmarket.export.router.MarketConfigureService
import com.melritec.common.router.service.TradeService
import com.melritec.market.config.MarketConfigManager
import com.melritec.market.mvp.ui.fragment.market.MarketFinancialReportViewModel
import com.melritec.market.mvp.ui.fragment.market.MarketOptionsListViewModel
import com.melritec.market.mvp.ui.fragment.market.viewmodel.MarketActiveExpiringViewModel
import com.melritec.market.mvp.ui.fragment.market.viewmodel.MarketAllIndexViewModel
import com.melritec.market.mvp.ui.fragment.market.viewmodel.MarketAllLikeViewModel
import com.melritec.market.mvp.ui.fragment.market.viewmodel.MarketHotStockThingModel
import com.melritec.market.mvp.ui.fragment.market.viewmodel.MarketIndustryChainViewModel
import com.melritec.market.mvp.ui.fragment.market.viewmodel.MarketIndustryViewModel
import com.melritec.market.mvp.ui.fragment.market.viewmodel.MarketEconomicViewModel
import com.melritec.market.mvp.ui.fragment.market.viewmodel.MarketLbHotViewModel
import com.melritec.market.mvp.ui.fragment.market.viewmodel.MarketQuoteChangeViewModel
import com.melritec.market.mvp.ui.fragment.market.viewmodel.MarketStockFilterViewModel
import com.melritec.market.mvp.ui.fragment.market.viewmodel.MarketNewStockModel
import com.melritec.market.mvp.ui.fragment.market.viewmodel.MarketOptionsChangeViewModel
import com.melritec.market.mvp.ui.fragment.market.viewmodel.MarketRankViewModel
import com.melritec.market.mvp.ui.fragment.market.viewmodel.MarketTemperatureViewModel
import com.melritec.market.mvp.ui.fragment.market.viewmodel.MarketToolsViewModel

/**
 * The market configuration for other modules: trade status texts, time zone titles and the
 * stock picker, from MarketConfigManager; the market page's sections by module type.
 */
@Route(path = "/market/configure/service")
class MarketConfigureServiceImpl : MarketConfigureService {
    /**
     * A getter rather than a stored field, so MarketConfigManager.instance is read again on each
     * access and never held by this object.
     */
    private val manager get() = MarketConfigManager.instance

    /**
     * Nothing to prepare at router start-up, because all state is read through manager when each
     * call is made.
     */
    override fun init(context: Context?) {}

    /**
     * The fixed name this service reports for its module.
     */
    override fun getModuleName(): String = "market"

    /**
     * Passed through as it is; null when the manager holds no configure object, so callers must
     * allow for that.
     */
    override fun getMarketConfigure(): MarketConfigure? = manager.config

    /**
     * The market code, which may be null, goes unchanged to getRegionTitle, which chooses the
     * title.
     */
    override fun getTimeZoneLabel(market: String?): String = manager.getRegionTitle(market)

    /** The market page's section classes by module type. */
    override fun getMarketModuleService(): MarketModuleManager.MarketModuleService =
        object : MarketModuleManager.MarketModuleService {
            // Maps a market page module type to its section class, for example RANK to
            // MarketRankViewModel. Any type without a branch falls to else and gives null, so
            // callers must treat null as "no section".
            override fun getClassFromMarketModuleType(module: MarketModuleType): Class<*>? = when (module) {
                MarketModuleType.INDEX -> MarketAllIndexViewModel::class.java
                MarketModuleType.TEMPERATURE -> MarketTemperatureViewModel::class.java
                MarketModuleType.OPTIONS_CHANGE -> MarketOptionsChangeViewModel::class.java
                MarketModuleType.INDUSTRY -> MarketIndustryViewModel::class.java
                MarketModuleType.RANK -> MarketRankViewModel::class.java
                MarketModuleType.EXPIRING_OPTIONS -> MarketActiveExpiringViewModel::class.java
                // OPTIONS_LIST and its class come from the fragment.market package, not the
                // viewmodel subpackage used by the other market branches.
                MarketModuleType.OPTIONS_LIST -> MarketOptionsListViewModel::class.java
                MarketModuleType.QUOTE_CHANGE -> MarketQuoteChangeViewModel::class.java
                MarketModuleType.HOT_LIST -> MarketLbHotViewModel::class.java
                else -> null
            }

            // The same kind of table for discover page modules. Every DiscoverModule value not
            // listed here gives null.
            override fun getClassFromDiscoverModuleType(module: DiscoverModule): Class<*>? = when (module) {
                DiscoverModule.HOT_STOCK_THING -> MarketHotStockThingModel::class.java
                DiscoverModule.TOOLS -> MarketToolsViewModel::class.java
                DiscoverModule.INDUSTRY_CHAIN -> MarketIndustryChainViewModel::class.java
                DiscoverModule.FINANCIAL_REPORT -> MarketFinancialReportViewModel::class.java
                DiscoverModule.NEW_STOCK -> MarketNewStockModel::class.java
                DiscoverModule.ALSO_LIKE -> MarketAllLikeViewModel::class.java
                DiscoverModule.ECONOMIC -> MarketEconomicViewModel::class.java
                DiscoverModule.STOCK_FILTER -> MarketStockFilterViewModel::class.java
                else -> null
            }
        }

    /** The text of a trade status and its sub-status. */
    override fun formatRangeLabel(context: Context, tradeStatus: Int, subStatus: Int): String =
        manager.getStatusText(context, tradeStatus, subStatus) ?: ""

    /**
     * Returns whatever showStockSelectDialog returns. The listener may be null and is passed on
     * unchecked.
     */
    override fun showAccountFragment(childFragmentManager: FragmentManager, switchType: Int, code: String, listener: TradeService.StockSelectListener?) =
        manager.showStockSelectDialog(childFragmentManager, switchType, code, listener)

    /**
     * The text comes from readGitInfo with the given context, and may be null.
     */
    override fun getMarketVersion(context: Context): String? = manager.readGitInfo(context)
}
