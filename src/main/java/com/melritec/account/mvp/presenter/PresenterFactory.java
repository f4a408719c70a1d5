/*
 * Dagger factory for AccountVerifyPresenter. create returns one shared factory, made lazily by its
 * holder class. get and newInstance each return a new presenter built with its no-argument
 * constructor.
 */
package com.melritec.account.mvp.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class PresenterFactory implements Factory<AccountVerifyPresenter> {
    @Override
    public AccountVerifyPresenter get() {
        return newInstance();
    }

    public static PresenterFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static AccountVerifyPresenter newInstance() {
        return new AccountVerifyPresenter();
    }

    private static final class InstanceHolder {
        private static final PresenterFactory INSTANCE = new PresenterFactory();
    }
}
