/*
 * Dagger module whose singleton-scoped provider returns the Application held by AppContextHolder.
 */
package com.melritec.common.di.module;

import android.app.Application;

import appcontext.AppContextHolder;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public abstract class AppModule {

  @Provides
  @Singleton
  static Application provideApplication() {
    return AppContextHolder.getApplication();
  }
}
