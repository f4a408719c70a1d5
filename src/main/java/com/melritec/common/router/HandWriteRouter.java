package com.melritec.common.router;

import android.app.Activity;

import com.melritec.core.router.ServiceRouter;
import com.melritec.core.router.RouterFactory;
import com.melritec.core.router.annotation.ARPath;

public interface HandWriteRouter {
    /**
     * Router proxy from RouterFactory. Each method opens the route named in its ARPath.
     */
    HandWriteRouter instance = RouterFactory.getInstance().create(HandWriteRouter.class);

    @ARPath(RouterPaths2.HandWritePath.PATH)
    ServiceRouter<Activity> handWriteActivity();
}
