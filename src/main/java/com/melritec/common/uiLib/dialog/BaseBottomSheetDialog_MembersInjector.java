/*
 * Dagger members injector that fills the mPresenter field of a BaseBottomSheetDialog: create wraps
 * a Provider of the presenter type, and injectMembers takes one value from it per call and hands
 * it to the static injectMPresenter, which assigns the field directly.
 */
package com.melritec.common.uiLib.dialog;

import com.melritec.common.mvp.BasePresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class BaseBottomSheetDialog_MembersInjector<T extends BasePresenter> implements MembersInjector<BaseBottomSheetDialog<T>> {
  private final Provider<T> provider;

  public BaseBottomSheetDialog_MembersInjector(Provider<T> provider) {
    this.provider = provider;
  }

  public static <T extends BasePresenter> MembersInjector<BaseBottomSheetDialog<T>> create(
      Provider<T> provider) {
    return new BaseBottomSheetDialog_MembersInjector<T>(provider);
  }

  @Override
  public void injectMembers(BaseBottomSheetDialog<T> instance) {
    // Calls provider.get() once for each injected dialog, so whether dialogs share a presenter
    // depends on the binding behind the provider.
    injectMPresenter(instance, provider.get());
  }

  @InjectedFieldSignature("com.melritec.common.uiLib.dialog.BaseBottomSheetDialog.mPresenter")
  public static <T extends BasePresenter> void injectMPresenter(BaseBottomSheetDialog<T> instance,
      T mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
