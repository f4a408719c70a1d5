/*
 * Routes to the watchlist manager service, resolved through RouteManager by the annotated path.
 */
package lf;

import com.melritec.core.router.RouteManager;
import com.melritec.core.router.ServiceRouter;
import com.melritec.core.router.annotation.ARPath;
import com.melritec.watchlist.export.router.WatchListManagerService;

/**
 * The watchlist module's routes.
 */
public interface WatchListRouter {

    /**
     * Interface fields are static final, so this is created once, when the interface initialises.
     */
    WatchListRouter instance = RouteManager.getInstance().create(WatchListRouter.class);

    @ARPath("/watchlist/manager/service")
    ServiceRouter<WatchListManagerService> getWatchListManagerService();
}
