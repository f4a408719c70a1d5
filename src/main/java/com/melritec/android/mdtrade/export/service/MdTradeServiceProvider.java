package com.melritec.android.mdtrade.export.service;

import com.melritec.core.router.RouteManager;
import com.melritec.core.router.ServiceRouter;
import com.melritec.core.router.annotation.ARPath;

/**
 * The trade module's routes.
 */
public interface MdTradeServiceProvider {

    MdTradeServiceProvider instance = RouteManager.getInstance().create(MdTradeServiceProvider.class);

    @ARPath("/mdtrade/service")
    ServiceRouter<MdTradeService> getMdTradeService();
}
