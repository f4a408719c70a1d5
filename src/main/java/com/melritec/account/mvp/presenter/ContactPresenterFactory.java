/*
 * Dagger Factory whose get() and newInstance() each build a new VerificationCodePresenter with its
 * no-argument constructor. The factory itself is one shared instance, created lazily by the nested
 * holder class.
 */
package com.melritec.account.mvp.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ContactPresenterFactory implements Factory<VerificationCodePresenter> {

    public static ContactPresenterFactory getInstance() {
        return SingletonHolder.getInstance();
    }

    public static VerificationCodePresenter newInstance() {
        return new VerificationCodePresenter();
    }

    @Override
    public VerificationCodePresenter get() {
        return newInstance();
    }

    /**
     * Holder idiom: INSTANCE is built when this nested class is first initialized, on the first
     * getInstance() call, and the JVM runs that initialization only once.
     */
    private static final class SingletonHolder {
        private static final ContactPresenterFactory INSTANCE = new ContactPresenterFactory();

        static ContactPresenterFactory getInstance() {
            return SingletonHolder.INSTANCE;
        }
    }
}
