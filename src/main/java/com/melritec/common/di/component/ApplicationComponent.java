/*
 * Dagger component that exposes the Application. Both builder().build() and create() make a new
 * component whose initialize wraps ApplicationFactory in DoubleCheck, so the first getApplication
 * call fetches the Application and later calls on the same component return that cached instance.
 */
package com.melritec.common.di.component;

import android.app.Application;

import com.melritec.common.di.module.ApplicationFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

@DaggerGenerated
public final class ApplicationComponent implements AppComponent {
  private final ApplicationComponent component = this;

  private Provider<Application> applicationProvider;

  private ApplicationComponent() {

    initialize();
  }

  public static Builder builder() {
    return new Builder();
  }

  public static AppComponent create() {
    return new Builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize() {
    this.applicationProvider = DoubleCheck.provider(ApplicationFactory.create());
  }

  @Override
  public Application getApplication() {
    return applicationProvider.get();
  }

  public static final class Builder {
    private Builder() {
    }

    public AppComponent build() {
      return new ApplicationComponent();
    }
  }
}
