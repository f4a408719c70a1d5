/*
 * Keeps one process-wide list of listeners, reached through getInstance; screens join with
 * register and leave with unregister.
 */
package com.melritec.common.dataCenter;

import com.melritec.common.dataCenter.base.DataCenterListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Where screens register for the app's pushed notices (social notices and the like).
 */
public class DataCenter {

    private static final DataCenter INSTANCE = new DataCenter();

    /**
     * Copy-on-write, so the list can be walked while another thread changes it.
     */
    private final List<DataCenterListener<?>> listeners = new CopyOnWriteArrayList<>();

    public static DataCenter getInstance() {
        return INSTANCE;
    }

    public void register(DataCenterListener<?> listener) {
        // A listener already in the list is skipped, so registering twice leaves one entry.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregister(DataCenterListener<?> listener) {
        listeners.remove(listener);
    }
}
