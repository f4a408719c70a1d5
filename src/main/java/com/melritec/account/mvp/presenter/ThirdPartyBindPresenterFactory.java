/*
 * Dagger factory for ThirdPartyBindPresenter. create always returns one shared factory built
 * lazily in the holder class, while get and newInstance construct a new presenter on every call.
 */
package com.melritec.account.mvp.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ThirdPartyBindPresenterFactory implements Factory<ThirdPartyBindPresenter> {

    public static ThirdPartyBindPresenterFactory create() {
        return SingletonHolder.INSTANCE;
    }

    public static ThirdPartyBindPresenter newInstance() {
        return new ThirdPartyBindPresenter();
    }

    @Override
    public ThirdPartyBindPresenter get() {
        return newInstance();
    }

    private static final class SingletonHolder {

        private static final ThirdPartyBindPresenterFactory INSTANCE = new ThirdPartyBindPresenterFactory();
    }
}
