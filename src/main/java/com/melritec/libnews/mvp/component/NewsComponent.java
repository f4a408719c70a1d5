package com.melritec.libnews.mvp.component;

import com.melritec.common.di.component.AppComponent;
import com.melritec.common.di.scope.ActivityScope;
import com.melritec.libnews.ui.activity.BindBankCardActivity;

import dagger.Component;

/**
 * The Dagger component of the news screens: gives each its presenter.
 */
@ActivityScope
@Component(dependencies = AppComponent.class)
public interface NewsComponent {

    void inject(BindBankCardActivity activity);

    @Component.Builder
    interface Builder {

        Builder appComponent(AppComponent appComponent);

        NewsComponent build();
    }
}
