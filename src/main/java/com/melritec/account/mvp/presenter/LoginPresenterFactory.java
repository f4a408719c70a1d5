/*
 * Dagger Factory whose get() and newInstance() each build a new LoginPresenter3 with its
 * no-argument constructor. The factory itself is one shared instance, created lazily by a nested
 * holder class.
 */
package com.melritec.account.mvp.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class LoginPresenterFactory implements Factory<LoginPresenter3> {

    public static LoginPresenterFactory getInstance() {
        return SingletonHolder.getInstance();
    }

    public static LoginPresenter3 newInstance() {
        return new LoginPresenter3();
    }

    @Override
    public LoginPresenter3 get() {
        return newInstance();
    }

    /**
     * The holder class is initialized on the first getInstance() call, and that initialization
     * runs only once, so every caller shares INSTANCE.
     */
    private static final class SingletonHolder {
        private static final LoginPresenterFactory INSTANCE = new LoginPresenterFactory();

        static LoginPresenterFactory getInstance() {
            return SingletonHolder.INSTANCE;
        }
    }
}
