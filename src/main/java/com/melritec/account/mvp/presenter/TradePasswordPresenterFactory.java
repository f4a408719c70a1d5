/*
 * Dagger factory for TradePasswordPresenter. create returns one shared factory, made lazily by its
 * holder class on first access. get and newInstance each return a new presenter built with its
 * no-argument constructor.
 */
package com.melritec.account.mvp.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class TradePasswordPresenterFactory implements Factory<TradePasswordPresenter> {
    @Override
    public TradePasswordPresenter get() {
        return newInstance();
    }

    public static TradePasswordPresenterFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static TradePasswordPresenter newInstance() {
        return new TradePasswordPresenter();
    }

    private static final class InstanceHolder {
        private static final TradePasswordPresenterFactory INSTANCE = new TradePasswordPresenterFactory();
    }
}
