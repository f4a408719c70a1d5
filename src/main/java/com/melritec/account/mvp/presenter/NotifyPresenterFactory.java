/*
 * Dagger Factory whose get() and newInstance() each build a new LoginPresenter2 with its
 * no-argument constructor. The factory itself is one shared instance, created lazily by a nested
 * holder class.
 */
package com.melritec.account.mvp.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class NotifyPresenterFactory implements Factory<LoginPresenter2> {

    public static NotifyPresenterFactory getInstance() {
        return SingletonHolder.getInstance();
    }

    public static LoginPresenter2 newInstance() {
        return new LoginPresenter2();
    }

    @Override
    public LoginPresenter2 get() {
        return newInstance();
    }

    /**
     * The holder class is initialized on the first getInstance() call, and that initialization
     * runs only once, so every caller gets the same INSTANCE.
     */
    private static final class SingletonHolder {
        private static final NotifyPresenterFactory INSTANCE = new NotifyPresenterFactory();

        static NotifyPresenterFactory getInstance() {
            return SingletonHolder.INSTANCE;
        }
    }
}
