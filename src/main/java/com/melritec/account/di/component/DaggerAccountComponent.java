/*
 * Implements the account component by wiring each screen's presenter directly. The builder
 * requires an app component before build creates the component. Each inject call then creates a
 * presenter from the matching factory and sets it on the activity through the base activity's
 * member injector.
 */
package com.melritec.account.di.component;

import com.melritec.account.mvp.presenter.UsedPhoneListPresenterFactory;
import com.melritec.account.mvp.presenter.ApkUpgradePresenterFactory;
import com.melritec.account.mvp.presenter.AccountPresenterFactory;
import com.melritec.account.mvp.ui.activity.SetEmailActivity;
import com.melritec.account.mvp.ui.activity.UsedPhoneActivity;
import com.melritec.account.mvp.ui.activity.WelcomeActivity;
import com.melritec.common.base.FBaseActivity_MembersInjector;
import com.melritec.common.di.component.AppComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/**
 * What Dagger makes from AccountComponent: each inject hands the screen a new presenter from its
 * factory.
 */
@DaggerGenerated
public final class DaggerAccountComponent implements AccountComponent {

    private DaggerAccountComponent(AppComponent appComponent) {
    }

    public static AccountComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(UsedPhoneActivity activity) {
        // A new presenter is made on every call; none is cached, so two activities never share
        // one.
        FBaseActivity_MembersInjector.injectMPresenter(activity, UsedPhoneListPresenterFactory.newInstance());
    }

    @Override
    public void inject(WelcomeActivity activity) {
        FBaseActivity_MembersInjector.injectMPresenter(activity, ApkUpgradePresenterFactory.newInstance());
    }

    @Override
    public void inject(SetEmailActivity activity) {
        FBaseActivity_MembersInjector.injectMPresenter(activity, AccountPresenterFactory.newInstance());
    }

    private static final class Builder implements AccountComponent.Builder {
        private AppComponent appComponent;

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // A null app component throws here, at the call, rather than later in build.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public AccountComponent build() {
            // Throws IllegalStateException if appComponent was never set, so a component cannot be
            // built without one.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerAccountComponent(appComponent);
        }
    }
}
