package com.melritec.common.router;

import android.app.Activity;

import com.melritec.core.router.ServiceRouter;
import com.melritec.core.router.RouteManager;
import com.melritec.core.router.annotation.ARPath;

public interface HandWriteRouter {
    /**
     * Router proxy from RouteManager. Each method opens the route named in its ARPath.
     */
    HandWriteRouter instance = RouteManager.getInstance().create(HandWriteRouter.class);

    @ARPath(RouterPaths2.HandWritePath.PATH)
    ServiceRouter<Activity> handWriteActivity();
}
