/*
 * Dagger factory for DealPresenter: each get() asks the model provider for a model and constructs
 * a new presenter around it. DealSetConditionComponent wraps it in DoubleCheck, so one presenter
 * is reused per component.
 */
package com.melritec.mdtrade.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class DealPresenterFactory implements Factory<DealPresenter> {
  private final Provider<DealContract.Model> modelProvider;

  public DealPresenterFactory(Provider<DealContract.Model> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public DealPresenter get() {
    return newInstance(modelProvider.get());
  }

  public static DealPresenterFactory create(Provider<DealContract.Model> modelProvider) {
    return new DealPresenterFactory(modelProvider);
  }

  public static DealPresenter newInstance(DealContract.Model model) {
    return new DealPresenter(model);
  }
}
