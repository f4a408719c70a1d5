/*
 * Builds the bank card screen's component. builder takes the required AppComponent, and build
 * checks that it was set. Each inject gives BindBankCardActivity a newly made
 * BindBankCardPresenter through its mPresenter field.
 */
package com.melritec.libnews.mvp.component;

import com.melritec.common.base.FBaseActivity_MembersInjector;
import com.melritec.common.di.component.AppComponent;
import com.melritec.libnews.mvp.presenter.BindBankCardPresenter;
import com.melritec.libnews.ui.activity.BindBankCardActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/**
 * What Dagger makes from NewsComponent: each inject hands the screen a new presenter.
 */
@DaggerGenerated
public final class DaggerNewsComponent implements NewsComponent {

    private DaggerNewsComponent(AppComponent appComponent) {
    }

    public static NewsComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(BindBankCardActivity activity) {
        // Every call makes a new presenter, so injecting the same activity twice replaces the
        // presenter it had.
        FBaseActivity_MembersInjector.injectMPresenter(activity, new BindBankCardPresenter());
    }

    private static final class Builder implements NewsComponent.Builder {
        private AppComponent appComponent;

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // Rejects null at once, before build.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public NewsComponent build() {
            // Throws when appComponent was never supplied, so no component exists without its
            // dependency.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerNewsComponent(appComponent);
        }
    }
}
