/*
 * Dagger factory that returns a new OrgVerifyPresenter on every get call. A single shared factory
 * instance is created lazily in a nested holder class.
 */
package com.melritec.account.mvp.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class Presenter2Factory implements Factory<OrgVerifyPresenter> {
  @Override
  public OrgVerifyPresenter get() {
    return newInstance();
  }

  public static Presenter2Factory create() {
    return SingletonHolder.INSTANCE;
  }

  public static OrgVerifyPresenter newInstance() {
    return new OrgVerifyPresenter();
  }

  private static final class SingletonHolder {
    private static final Presenter2Factory INSTANCE = new Presenter2Factory();
  }
}
