package com.melritec.common.di.component;

import android.app.Application;

/**
 * The app-wide Dagger component: what every screen's component depends on.
 */
public interface AppComponent {
    Application getApplication();
}
