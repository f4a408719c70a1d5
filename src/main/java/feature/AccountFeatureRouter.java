/*
 * Declares the route to the account feature service; RouteManager creates the implementation of
 * this interface.
 */
package feature;

import com.melritec.android.mdaccount.export.router.AccountFeatureService;
import com.melritec.core.router.RouteManager;
import com.melritec.core.router.ServiceRouter;
import com.melritec.core.router.annotation.ARPath;

/**
 * The account feature module's routes.
 */
public interface AccountFeatureRouter {

    /**
     * This is an interface field, so it is created once, when the interface is initialized, and
     * all callers share it.
     */
    AccountFeatureRouter instance = RouteManager.getInstance().create(AccountFeatureRouter.class);

    @ARPath("/account/feature/service")
    ServiceRouter<AccountFeatureService> getAccountFeatureService();
}
