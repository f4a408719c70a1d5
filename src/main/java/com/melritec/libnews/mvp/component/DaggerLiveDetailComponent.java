/*
 * Builds the live detail panel's component. builder collects the required AppComponent and build
 * checks that it was given. Each inject puts a newly made LiveDetailPresenter into the fragment's
 * mPresenter, so separate injections never share a presenter.
 */
package com.melritec.libnews.mvp.component;

import com.melritec.common.base.FBaseFragment_MembersInjector;
import com.melritec.common.di.component.AppComponent;
import com.melritec.libnews.mvp.presenter.LiveDetailPresenter;
import com.melritec.libnews.ui.fragment.NewsLiveDetailFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/**
 * What Dagger makes from LiveDetailComponent: each inject hands the panel a new presenter.
 */
@DaggerGenerated
public final class DaggerLiveDetailComponent implements LiveDetailComponent {

    private DaggerLiveDetailComponent(AppComponent appComponent) {
    }

    public static LiveDetailComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(NewsLiveDetailFragment fragment) {
        // The presenter is made with no arguments, so nothing from AppComponent reaches it here.
        FBaseFragment_MembersInjector.injectMPresenter(fragment, new LiveDetailPresenter());
    }

    private static final class Builder implements LiveDetailComponent.Builder {
        private AppComponent appComponent;

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // A null component fails right here rather than later at build.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public LiveDetailComponent build() {
            // Throws if appComponent was never called, so build cannot return a component without
            // its dependency.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerLiveDetailComponent(appComponent);
        }
    }
}
