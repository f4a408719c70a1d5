/*
 * Dagger factory for ResetPasswordPresenter. create returns one shared factory, made lazily by its
 * holder class on first access. get and newInstance each return a new presenter built with its
 * no-argument constructor.
 */
package com.melritec.account.mvp.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ResetPasswordPresenterFactory implements Factory<ResetPasswordPresenter> {
    @Override
    public ResetPasswordPresenter get() {
        return newInstance();
    }

    public static ResetPasswordPresenterFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ResetPasswordPresenter newInstance() {
        return new ResetPasswordPresenter();
    }

    private static final class InstanceHolder {
        private static final ResetPasswordPresenterFactory INSTANCE = new ResetPasswordPresenterFactory();
    }
}
