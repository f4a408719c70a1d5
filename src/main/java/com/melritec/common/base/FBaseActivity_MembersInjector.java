/*
 * Dagger members injector for FBaseActivity: create wraps a Provider of the presenter, and
 * injectMembers takes one presenter from that provider and stores it in the activity's mPresenter
 * field through injectMPresenter.
 */
package com.melritec.common.base;

import com.melritec.common.mvp.BasePresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Dagger injector that sets mPresenter on an FBaseActivity.
 */
@DaggerGenerated
public final class FBaseActivity_MembersInjector<P extends BasePresenter> implements MembersInjector<FBaseActivity<P>> {
    private final Provider<P> provider;

    public FBaseActivity_MembersInjector(Provider<P> provider) {
        this.provider = provider;
    }

    public static <P extends BasePresenter> MembersInjector<FBaseActivity<P>> create(Provider<P> provider) {
        return new FBaseActivity_MembersInjector<>(provider);
    }

    @Override
    public void injectMembers(FBaseActivity<P> instance) {
        // Calls provider.get() on each injection, so each activity gets whatever presenter the
        // provider returns at that moment.
        injectMPresenter(instance, provider.get());
    }

    @InjectedFieldSignature("com.melritec.common.base.FBaseActivity.mPresenter")
    public static <P extends BasePresenter> void injectMPresenter(FBaseActivity<P> instance, P mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
