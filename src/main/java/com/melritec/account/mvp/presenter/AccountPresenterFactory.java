/*
 * Supplies ChangeEmailPresenter instances for dependency injection. create returns one shared
 * factory built lazily in the nested holder class, while get and newInstance build a new presenter
 * on every call.
 */
package com.melritec.account.mvp.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class AccountPresenterFactory implements Factory<ChangeEmailPresenter> {

    public static AccountPresenterFactory create() {
        return SingletonHolder.INSTANCE;
    }

    public static ChangeEmailPresenter newInstance() {
        return new ChangeEmailPresenter();
    }

    @Override
    public ChangeEmailPresenter get() {
        return newInstance();
    }

    private static final class SingletonHolder {

        private static final AccountPresenterFactory INSTANCE = new AccountPresenterFactory();
    }
}
