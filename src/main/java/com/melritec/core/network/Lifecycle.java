/*
 * Routes each androidx lifecycle event to onLifecycleChanged and, for creation and destruction,
 * also to onCreate or onDestroy, through the default onStateChanged.
 */
package com.melritec.core.network;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Observes an owner's lifecycle: every change, and its creation and destruction apart.
 */
public interface Lifecycle extends LifecycleEventObserver {

    void onLifecycleChanged(@NonNull LifecycleOwner owner, @NonNull androidx.lifecycle.Lifecycle.Event event);

    void onDestroy(@NonNull LifecycleOwner owner);

    void onCreate(@NonNull LifecycleOwner owner);

    @Override
    default void onStateChanged(@NonNull LifecycleOwner source, @NonNull androidx.lifecycle.Lifecycle.Event event) {
        onLifecycleChanged(source, event);
        // The general hook runs first; ON_CREATE and ON_DESTROY then also fire their own hook, and
        // other events go nowhere else.
        if (event == androidx.lifecycle.Lifecycle.Event.ON_CREATE) {
            onCreate(source);
        } else if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) {
            onDestroy(source);
        }
    }
}
