package com.melritec.android.mdtrade.export.service;

import com.melritec.core.router.RouteManager;
import com.melritec.core.router.ServiceRouter;
import com.melritec.core.router.annotation.ARPath;
import com.melritec.core.router.annotation.ARParam;

/**
 * The trade module's routes.
 */
public interface MdTradeServiceProvider {

    MdTradeServiceProvider instance = RouteManager.getInstance().create(MdTradeServiceProvider.class);

    @ARPath("/mdtrade/service")
    ServiceRouter<MdTradeService> getMdTradeService();

    /** The order page of a held option strategy's legs (nothing is registered at the path). */
    @ARPath("/mdtrade/leg_group")
    ServiceRouter<Void> openLegGroup(@ARParam("legs") java.util.ArrayList<com.melritec.common.global.entity.StockHold> legs, @ARParam("direction") String direction);
}
