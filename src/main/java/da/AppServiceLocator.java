package da;

import com.melritec.android.mdmarket.export.router.MarketQuoteService;
import com.melritec.core.router.RouteManager;
import com.melritec.core.router.ServiceRouter;
import com.melritec.core.router.annotation.ARPath;

/**
 * The services other modules provide, found through ARouter.
 */
public interface AppServiceLocator {

    AppServiceLocator instance = RouteManager.getInstance().create(AppServiceLocator.class);

    @ARPath("/market/quote/service")
    ServiceRouter<MarketQuoteService> getMarketQuoteService();
}
