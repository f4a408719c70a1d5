/*
 * Dagger factory for AccountSecurityPresenter. create always returns one lazily built factory from
 * the holder class. get and newInstance construct a new presenter on each call, since the injected
 * constructor takes no arguments.
 */
package com.melritec.account.mvp.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class AccountSecurityPresenterFactory implements Factory<AccountSecurityPresenter> {

    public static AccountSecurityPresenterFactory create() {
        return SingletonHolder.INSTANCE;
    }

    public static AccountSecurityPresenter newInstance() {
        return new AccountSecurityPresenter();
    }

    @Override
    public AccountSecurityPresenter get() {
        return newInstance();
    }

    private static final class SingletonHolder {

        private static final AccountSecurityPresenterFactory INSTANCE = new AccountSecurityPresenterFactory();
    }
}
