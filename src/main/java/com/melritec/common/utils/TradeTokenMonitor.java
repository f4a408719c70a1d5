package com.melritec.common.utils;

import com.melritec.common.router.service.TradeService;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The screens watching whether the trade token is still valid.
 */
public class TradeTokenMonitor {

    private static final TradeTokenMonitor INSTANCE = new TradeTokenMonitor();

    private final List<TradeService.TradeTokenInvalidWatcher> watchers = new CopyOnWriteArrayList<>();

    public static TradeTokenMonitor getInstance() {
        return INSTANCE;
    }

    public void addWatcher(TradeService.TradeTokenInvalidWatcher watcher) {
        if (!watchers.contains(watcher)) {
            watchers.add(watcher);
        }
    }

    public void removeWatcher(TradeService.TradeTokenInvalidWatcher watcher) {
        watchers.remove(watcher);
    }
}
