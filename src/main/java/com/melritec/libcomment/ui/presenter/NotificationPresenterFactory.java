/*
 * Dagger factory for NotificationPresenter. get takes a NotificationModel from the provider on
 * each call and passes it to newInstance, which calls the injected constructor. create wraps a
 * provider, and newInstance lets a caller build a presenter from a model it already holds.
 */
package com.melritec.libcomment.ui.presenter;

import com.melritec.libcomment.ui.model.NotificationModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class NotificationPresenterFactory implements Factory<NotificationPresenter> {
  private final Provider<NotificationModel> modelProvider;

  public NotificationPresenterFactory(Provider<NotificationModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public NotificationPresenter get() {
    return newInstance(modelProvider.get());
  }

  public static NotificationPresenterFactory create(Provider<NotificationModel> modelProvider) {
    return new NotificationPresenterFactory(modelProvider);
  }

  public static NotificationPresenter newInstance(NotificationModel model) {
    return new NotificationPresenter(model);
  }
}
