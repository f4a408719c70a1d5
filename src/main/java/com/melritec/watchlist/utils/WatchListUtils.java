package com.melritec.watchlist.utils;

import com.melritec.watchlist.export.router.WatchListManagerService;

import lf.WatchListRouter;

/**
 * Watchlist helpers for code outside the watchlist module.
 */
public class WatchListUtils {

    /** Drops the watchlist's cached data (when the main screen closes). */
    public static void clear() {
        WatchListManagerService service = WatchListRouter.instance.getWatchListManagerService().navigate().get();
        if (service != null) {
            service.clearCache();
        }
    }
}
