/*
 * Dagger factory whose get() builds a new SmsVerifyPresenter each time, while the factory itself
 * is one shared instance.
 */
package com.melritec.account.mvp.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class SmsVerifyPresenter_Factory implements Factory<SmsVerifyPresenter> {
  public static SmsVerifyPresenter_Factory getInstance() {
    return InstanceHolder.get();
  }

  public static SmsVerifyPresenter newInstance() {
    return new SmsVerifyPresenter();
  }

  @Override
  public SmsVerifyPresenter get() {
    return newInstance();
  }

  /**
   * INSTANCE is created when this holder class is first initialized, on the first getInstance
   * call.
   */
  private static final class InstanceHolder {
    private static final SmsVerifyPresenter_Factory INSTANCE = new SmsVerifyPresenter_Factory();

    static SmsVerifyPresenter_Factory get() {
      return INSTANCE;
    }
  }
}
