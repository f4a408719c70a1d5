/*
 * Building goes through Builder, which insists on an AppComponent before build returns a factory.
 * The inject methods then set a screen's presenter through FBaseActivity_MembersInjector. The
 * factory has no fields, so its calls share no state and may come in any order or more than once.
 */
package com.melritec.wealth.di.component;

import com.melritec.common.base.FBaseActivity_MembersInjector;
import com.melritec.common.di.component.AppComponent;
import com.melritec.wealth.mvp.presenter.MMFPresenter;
import com.melritec.wealth.mvp.ui.activity.MMFActivity;
import com.melritec.wealth.mvp.ui.activity.MMFListActivity;

import dagger.internal.Preconditions;

/**
 * What Dagger makes from the wealth screens' component: each inject hands the screen a new
 * presenter.
 */
public final class WealthComponentFactory {

    /**
     * Private, so instances come only from Builder.build.
     */
    private WealthComponentFactory() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(MMFListActivity activity) {
        FBaseActivity_MembersInjector.injectMPresenter(activity, new MMFPresenter());
    }

    public void inject(MMFActivity activity) {
        FBaseActivity_MembersInjector.injectMPresenter(activity, new MMFPresenter());
    }

    public static final class Builder {
        private AppComponent appComponent;

        public Builder appComponent(AppComponent appComponent) {
            // Dagger's checkNotNull throws NullPointerException on null, so a null component fails
            // here rather than at build.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public WealthComponentFactory build() {
            // Throws IllegalStateException when appComponent was never set, so build must follow a
            // call to appComponent.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new WealthComponentFactory();
        }
    }
}
