package com.melritec.common.dataCenter.base;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Base of the data centers (wealth, funds) that tell listeners when their data changes. start()
 * creates the center once (onCreate) and makes it active; setActive switches between onActive and
 * onInactive; stop() makes it inactive, release() also forgets its watchers.
 */
public abstract class DataCenterBase {

    /** Told when the center's data changes; meta is true when the whole view was replaced. */
    public interface DataChangeListener {
        void onDataUpdate(boolean meta);
    }

    /** Told when the account the center follows changes. */
    public interface AccountListener {
    }

    private final CopyOnWriteArrayList<DataChangeListener> watchers = new CopyOnWriteArrayList<>();
    private boolean created;
    private boolean active;

    protected abstract void onCreate();

    protected abstract void onActive();

    protected abstract void onInactive();

    public void addWatcher(DataChangeListener watcher) {
        watchers.addIfAbsent(watcher);
    }

    public void removeWatcher(DataChangeListener watcher) {
        watchers.remove(watcher);
    }

    protected void notifyDataChanged(boolean meta) {
        for (DataChangeListener watcher : watchers) {
            watcher.onDataUpdate(meta);
        }
    }

    public synchronized void start() {
        if (!created) {
            created = true;
            onCreate();
        }
        setActive(true);
    }

    public void stop() {
        setActive(false);
    }

    public synchronized void setActive(boolean active) {
        if (!created || this.active == active) return;
        this.active = active;
        if (active) onActive();
        else onInactive();
    }

    public void release() {
        stop();
        watchers.clear();
    }

    public boolean isReady() {
        return created;
    }

    /** Asks for the data again while the center is active. */
    public void refresh() {
        if (active) onActive();
    }
}
