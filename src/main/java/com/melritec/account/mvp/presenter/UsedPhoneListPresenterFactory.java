/*
 * Dagger Factory whose get() and newInstance() each build a new UsedPhoneListPresenter; that
 * constructor also builds the presenter's adapter. The factory itself is one shared instance,
 * created lazily by a nested holder class.
 */
package com.melritec.account.mvp.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class UsedPhoneListPresenterFactory implements Factory<UsedPhoneListPresenter> {

    public static UsedPhoneListPresenterFactory getInstance() {
        return SingletonHolder.getInstance();
    }

    public static UsedPhoneListPresenter newInstance() {
        return new UsedPhoneListPresenter();
    }

    @Override
    public UsedPhoneListPresenter get() {
        return newInstance();
    }

    /**
     * The holder class is initialized on the first getInstance() call, and that initialization
     * runs only once, so every caller shares INSTANCE.
     */
    private static final class SingletonHolder {
        private static final UsedPhoneListPresenterFactory INSTANCE = new UsedPhoneListPresenterFactory();

        static UsedPhoneListPresenterFactory getInstance() {
            return SingletonHolder.INSTANCE;
        }
    }
}
