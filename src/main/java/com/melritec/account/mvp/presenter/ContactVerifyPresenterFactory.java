/*
 * Dagger factory for ContactVerifyPresenter. create returns one shared factory, made lazily by its
 * holder class on first access. get and newInstance each return a new presenter built with its
 * no-argument constructor.
 */
package com.melritec.account.mvp.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ContactVerifyPresenterFactory implements Factory<ContactVerifyPresenter> {
    @Override
    public ContactVerifyPresenter get() {
        return newInstance();
    }

    public static ContactVerifyPresenterFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ContactVerifyPresenter newInstance() {
        return new ContactVerifyPresenter();
    }

    private static final class InstanceHolder {
        private static final ContactVerifyPresenterFactory INSTANCE = new ContactVerifyPresenterFactory();
    }
}
