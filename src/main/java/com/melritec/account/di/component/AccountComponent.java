/*
 * Declares how the account screens get their dependencies: the builder takes the app-wide
 * component, build creates this one, and each inject call fills one screen type's injected
 * members.
 */
package com.melritec.account.di.component;

import com.melritec.account.mvp.ui.activity.SetEmailActivity;
import com.melritec.account.mvp.ui.activity.UsedPhoneActivity;
import com.melritec.account.mvp.ui.activity.WelcomeActivity;
import com.melritec.common.di.component.AppComponent;
import com.melritec.common.di.scope.ActivityScope;

import dagger.Component;

/**
 * The Dagger component of the account screens: gives each its presenter.
 */
@ActivityScope
@Component(dependencies = AppComponent.class)
public interface AccountComponent {

    void inject(UsedPhoneActivity activity);

    void inject(WelcomeActivity activity);

    void inject(SetEmailActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Must be called before build; the generated builder rejects a null argument and a missing
         * call.
         */
        Builder appComponent(AppComponent appComponent);

        AccountComponent build();
    }
}
