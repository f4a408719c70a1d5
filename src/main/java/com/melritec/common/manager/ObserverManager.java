package com.melritec.common.manager;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/** The screens that asked to be told of app-wide changes; held weakly, so a closed screen drops out. */
public final class ObserverManager {

    private static final ObserverManager INSTANCE = new ObserverManager();

    private final Set<Object> observers = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    public static ObserverManager getInstance() {
        return INSTANCE;
    }

    public void register(Object observer) {
        observers.add(observer);
    }

    public boolean isRegistered(Object observer) {
        return observers.contains(observer);
    }
}
