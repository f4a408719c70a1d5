package com.melritec.libnews.mvp.component;

import com.melritec.common.di.component.AppComponent;
import com.melritec.common.di.scope.ActivityScope;
import com.melritec.libnews.ui.fragment.NewsLiveDetailFragment;

import dagger.Component;

/**
 * The Dagger component of the live detail panel: gives it its presenter.
 */
@ActivityScope
@Component(dependencies = AppComponent.class)
public interface LiveDetailComponent {

    void inject(NewsLiveDetailFragment fragment);

    @Component.Builder
    interface Builder {

        Builder appComponent(AppComponent appComponent);

        LiveDetailComponent build();
    }
}
