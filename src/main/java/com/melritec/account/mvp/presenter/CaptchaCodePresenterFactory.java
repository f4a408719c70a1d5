/*
 * Dagger factory for CaptchaCodePresenter. create always returns one lazily built factory held in
 * the nested class. get and newInstance build a new presenter each time through its no-argument
 * constructor.
 */
package com.melritec.account.mvp.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class CaptchaCodePresenterFactory implements Factory<CaptchaCodePresenter> {

    public static CaptchaCodePresenterFactory create() {
        return SingletonHolder.INSTANCE;
    }

    public static CaptchaCodePresenter newInstance() {
        return new CaptchaCodePresenter();
    }

    @Override
    public CaptchaCodePresenter get() {
        return newInstance();
    }

    private static final class SingletonHolder {

        private static final CaptchaCodePresenterFactory INSTANCE = new CaptchaCodePresenterFactory();
    }
}
