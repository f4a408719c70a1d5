/*
 * Dagger factory for ApkUpgradePresenter. create returns one shared factory, made lazily by its
 * holder class. get and newInstance each return a new presenter built with its no-argument
 * constructor.
 */
package com.melritec.account.mvp.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ApkUpgradePresenterFactory implements Factory<ApkUpgradePresenter> {
    @Override
    public ApkUpgradePresenter get() {
        return newInstance();
    }

    public static ApkUpgradePresenterFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ApkUpgradePresenter newInstance() {
        return new ApkUpgradePresenter();
    }

    private static final class InstanceHolder {
        private static final ApkUpgradePresenterFactory INSTANCE = new ApkUpgradePresenterFactory();
    }
}
