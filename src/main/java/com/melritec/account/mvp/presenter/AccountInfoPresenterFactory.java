/*
 * Dagger factory for AccountInfoPresenter. create returns one shared factory, built lazily by the
 * holder class on first use. get and newInstance each build a new presenter, because its
 * constructor takes no arguments.
 */
package com.melritec.account.mvp.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class AccountInfoPresenterFactory implements Factory<AccountInfoPresenter> {
    @Override
    public AccountInfoPresenter get() {
        return newInstance();
    }

    public static AccountInfoPresenterFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static AccountInfoPresenter newInstance() {
        return new AccountInfoPresenter();
    }

    private static final class InstanceHolder {
        private static final AccountInfoPresenterFactory INSTANCE = new AccountInfoPresenterFactory();
    }
}
