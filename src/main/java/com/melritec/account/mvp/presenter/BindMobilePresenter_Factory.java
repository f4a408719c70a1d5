/*
 * Dagger factory whose get() builds a new BindMobilePresenter each time, while the factory itself
 * is one shared instance.
 */
package com.melritec.account.mvp.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class BindMobilePresenter_Factory implements Factory<BindMobilePresenter> {
  public static BindMobilePresenter_Factory getInstance() {
    return InstanceHolder.get();
  }

  public static BindMobilePresenter newInstance() {
    return new BindMobilePresenter();
  }

  @Override
  public BindMobilePresenter get() {
    return newInstance();
  }

  /**
   * INSTANCE is created when this holder class is first initialized, on the first getInstance
   * call.
   */
  private static final class InstanceHolder {
    private static final BindMobilePresenter_Factory INSTANCE = new BindMobilePresenter_Factory();

    static BindMobilePresenter_Factory get() {
      return INSTANCE;
    }
  }
}
