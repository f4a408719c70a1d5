/*
 * Services that other modules register under router paths; RouteManager builds the instance from
 * this interface, and each method returns a ServiceRouter for its annotated path, through which
 * callers get the service.
 */
package da;

import com.melritec.android.mdmarket.export.router.MarketConfigureService;
import com.melritec.android.mdmarket.export.router.MarketQuoteService;
import com.melritec.common.global.entity.StockGroup;
import com.melritec.core.router.RouteManager;
import com.melritec.core.router.ServiceRouter;
import com.melritec.core.router.annotation.ARParam;
import com.melritec.core.router.annotation.ARPath;

/**
 * The services other modules provide, found through ARouter.
 */
public interface AppServiceLocator {

    /**
     * An interface field is static and final, so one instance is created when the interface is
     * first loaded and all callers share it.
     */
    AppServiceLocator instance = RouteManager.getInstance().create(AppServiceLocator.class);

    @ARPath("/market/quote/service")
    ServiceRouter<MarketQuoteService> getMarketQuoteService();

    @ARPath("/market/configure/service")
    ServiceRouter<MarketConfigureService> getMarketConfigureService();

    @ARPath("/market/calculate/service")
    ServiceRouter<com.melritec.android.mdmarket.export.router.MarketCalculateService> getMarketCalculateService();

    /** The stock search, adding what is picked to the group. */
    @ARPath("/discovery/search-stocks")
    ServiceRouter<Void> addStockRoute(@ARParam("stock_group") StockGroup group);
}
