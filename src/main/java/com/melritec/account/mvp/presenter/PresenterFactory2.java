/*
 * Dagger factory that returns a new AccountPresenter on every get call. A single shared factory
 * instance is created lazily in a nested holder class.
 */
package com.melritec.account.mvp.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class PresenterFactory2 implements Factory<AccountPresenter> {
  @Override
  public AccountPresenter get() {
    return newInstance();
  }

  public static PresenterFactory2 create() {
    return SingletonHolder.INSTANCE;
  }

  public static AccountPresenter newInstance() {
    return new AccountPresenter();
  }

  private static final class SingletonHolder {
    private static final PresenterFactory2 INSTANCE = new PresenterFactory2();
  }
}
