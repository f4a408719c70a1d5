/*
 * Unlike the activity injector, this one has no Provider and is not a MembersInjector, so whoever
 * calls injectMPresenter must supply the presenter for the fragment's mPresenter field.
 */
package com.melritec.common.base;

import com.melritec.common.mvp.BasePresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

/**
 * Dagger injector that sets mPresenter on an FBaseFragment.
 */
@DaggerGenerated
public final class FBaseFragment_MembersInjector {

    private FBaseFragment_MembersInjector() {
    }

    @InjectedFieldSignature("com.melritec.common.base.FBaseFragment.mPresenter")
    public static <P extends BasePresenter> void injectMPresenter(FBaseFragment<P> instance, P mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
