package com.melritec.common.di.module;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A stateless factory shared through a lazily loaded holder class. Each get() asks AppModule again
 * and passes the result through Preconditions.checkNotNullFromProvides.
 */
@DaggerGenerated
public final class ApplicationFactory implements Factory<Application> {
  public static ApplicationFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Application provideApplication() {
    return Preconditions.checkNotNullFromProvides(AppModule.provideApplication());
  }

  @Override
  public Application get() {
    return provideApplication();
  }

  private static final class InstanceHolder {
    private static final ApplicationFactory INSTANCE = new ApplicationFactory();
  }
}
