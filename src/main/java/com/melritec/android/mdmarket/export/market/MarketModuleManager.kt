/*
 * Keeps a registry from market and discover module types to view model classes, filled from the
 * MarketModuleService providers registered here, and reports which markets the tenant's feature
 * flags enable. Services must be registered before initModuleMap runs, because it builds both maps
 * in one pass over the registered list. The lookups getViewModelFromMarket,
 * getViewModelFromDiscover and getMarketSupportModule only read those maps. The two market lists
 * are built independently from TenantConfigManager flags, always in the order CN, HK, SG, US.
 */
package com.melritec.android.mdmarket.export.market

import com.melritec.android.mdmarket.export.util.ViewModelGate
import com.melritec.common.manager.TenantConfigManager
import com.melritec.core.uitls.LogUtils

import java.util.HashMap

object MarketModuleManager {
    /**
     * Filled only by initModuleMap, and only with classes that ViewModelGate.isModelEnabled
     * accepts.
     */
    private val mMarketModuleService = HashMap<MarketModuleType, Class<*>>()
    private val mDiscoverModuleService = HashMap<DiscoverModule, Class<*>>()
    /**
     * Order matters: in initModuleMap each enabled, non-null class overwrites the entry, so a
     * later service wins over an earlier one for the same module.
     */
    private val mModuleServiceList = arrayListOf<MarketModuleService>()


    /**
     * Keeps mAllModule's order but drops types with no mapped class, so if a market lists three
     * types and two have classes, two come back; an unknown market gives an empty array.
     */
    fun getMarketSupportModule(market: String): Array<MarketModuleType> {
        val marketModules = mAllModule[market]
        val marketSupportModules = arrayListOf<MarketModuleType>()
        marketModules?.forEach {
            if (mMarketModuleService.containsKey(it)) {
                marketSupportModules.add(it)
            }
        }
        return marketSupportModules.toTypedArray()
    }

    /**
     * CNHK is added only when needCNHK is true and its own flag is on, and then it is always last.
     */
    fun getSupportMarketModule(needCNHK: Boolean = false): List<MarketModule> {
        val markets = mutableListOf<MarketModule>()
        if (TenantConfigManager.getInstance().isFeatureEnabled("market_cn")) {
            markets.add(MarketModule.CN)
        }
        if (TenantConfigManager.getInstance().isFeatureEnabled("market_hk")) {
            markets.add(MarketModule.HK)
        }
        if (TenantConfigManager.getInstance().isFeatureEnabled("market_sg")) {
            markets.add(MarketModule.SG)
        }
        if (TenantConfigManager.getInstance().isFeatureEnabled("market_us")) {
            markets.add(MarketModule.US)
        }
        if (needCNHK && TenantConfigManager.getInstance()
                .isFeatureEnabled("market_stock_connect")
        ) {
            markets.add(MarketModule.CNHK)
        }
        return markets
    }

    /**
     * Returns keys rather than enum values and, unlike getSupportMarketModule, never includes
     * CNHK.
     */
    fun getSupportMarkets(): List<String> {
        val markets = mutableListOf<String>()
        if (TenantConfigManager.getInstance().isFeatureEnabled("market_cn")) {
            markets.add(MarketModule.CN.key)
        }
        if (TenantConfigManager.getInstance().isFeatureEnabled("market_hk")) {
            markets.add(MarketModule.HK.key)
        }
        if (TenantConfigManager.getInstance().isFeatureEnabled("market_sg")) {
            markets.add(MarketModule.SG.key)
        }
        if (TenantConfigManager.getInstance().isFeatureEnabled("market_us")) {
            markets.add(MarketModule.US.key)
        }
        return markets
    }


    /**
     * Null when the module has no entry, that is before initModuleMap or when the gate rejected
     * every service's class.
     */
    fun getViewModelFromDiscover(module: DiscoverModule): Class<BaseMarketEpoxyViewModel>? {
        if (mDiscoverModuleService.containsKey(module)) {
            return mDiscoverModuleService[module] as Class<BaseMarketEpoxyViewModel>
        }
        return null
    }

    fun getViewModelFromMarket(module: MarketModuleType): Class<BaseMarketEpoxyViewModel>? {
        if (mMarketModuleService.containsKey(module)) {
            return mMarketModuleService[module] as Class<BaseMarketEpoxyViewModel>
        }
        return null
    }

    fun initModuleMap() {
        // Rebuilds only while either map is empty; once both have entries, later calls do nothing,
        // so services registered afterwards are not picked up.
        if (mMarketModuleService.isEmpty() || mDiscoverModuleService.isEmpty()) {
            MarketModuleType.values().forEach { module ->
                mModuleServiceList.forEach {
                    val classFromMarketModuleType = it.getClassFromMarketModuleType(module)
                    // The gate sees the simpleName, or null when this service has no class for the
                    // module; return@forEach skips just this service and moves on to the next.
                    if (!ViewModelGate.isModelEnabled(classFromMarketModuleType?.simpleName)) {
                        LogUtils.i("kai", "supportMarketModule ${classFromMarketModuleType?.simpleName}")
                        return@forEach
                    }
                    // A null class leaves an entry set by an earlier service in place.
                    classFromMarketModuleType?.apply {
                        mMarketModuleService[module] = this
                    }
                }
            }
            DiscoverModule.values().forEach { module ->
                mModuleServiceList.forEach {
                    val classFromDiscoverModuleType =
                        it.getClassFromDiscoverModuleType(module)
                    // Same gating as for market modules, but uses isDiscoverModelEnabled and logs
                    // nothing.
                    if (!ViewModelGate.isDiscoverModelEnabled(classFromDiscoverModuleType?.simpleName)) {
                        return@forEach
                    }
                    classFromDiscoverModuleType?.apply {
                        mDiscoverModuleService[module] = this
                    }
                }
            }
        }

    }

    /**
     * Duplicates are judged by equals, so a service keeps its first position, which decides
     * precedence in initModuleMap.
     */
    fun registerModuleService(service: MarketModuleService) {
        if (mModuleServiceList.contains(service)) {
            return
        }
        mModuleServiceList.add(service)
    }


    /**
     * Both lookups default to null, so a service overrides only the module types it provides.
     */
    interface MarketModuleService {
        fun getClassFromDiscoverModuleType(module: DiscoverModule): Class<*>? = null
        fun getClassFromMarketModuleType(module: MarketModuleType): Class<*>? = null
    }
}
