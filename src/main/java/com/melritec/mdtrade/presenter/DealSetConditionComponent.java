/*
 * Builds the object graph for DealSetConditionFragment. The builder must receive an AppComponent
 * before build(). The constructor then wraps the model and presenter factories in DoubleCheck, so
 * one component instance creates at most one DealModel and one DealPresenter and returns the same
 * ones afterwards. inject() stores that presenter into the fragment.
 */
package com.melritec.mdtrade.presenter;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.melritec.common.base.FBaseFragment_MembersInjector;
import com.melritec.common.di.component.AppComponent;
import com.melritec.mdtrade.fragment.DealSetConditionFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DealSetConditionComponent implements DealSetConditionSubcomponent {
  private Provider<DealModel> dealModelProvider;

  private Provider<DealPresenter> dealPresenterProvider;

  private final DealSetConditionComponent self = this;

  private DealSetConditionComponent(AppComponent appComponent) {

    initialize(appComponent);
  }

  public static DealSetConditionSubcomponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponent) {
    this.dealModelProvider = DoubleCheck.provider(DealModelFactory.create());
    // The raw Provider cast lets a provider of DealModel stand in where a provider of
    // DealContract.Model is expected; the unchecked warning is suppressed above.
    this.dealPresenterProvider = DoubleCheck.provider(DealPresenterFactory.create((Provider) dealModelProvider));
  }

  @CanIgnoreReturnValue
  private DealSetConditionFragment injectMembers(DealSetConditionFragment instance) {
    // Fragments injected through the same component share one presenter.
    FBaseFragment_MembersInjector.injectMPresenter(instance, dealPresenterProvider.get());
          return instance;
  }

  @Override
  public void inject(DealSetConditionFragment fragment) {
    injectMembers(fragment);
          }

  private static final class Builder implements DealSetConditionSubcomponent.Builder {
    private AppComponent component;

    @Override
    public Builder setComponent(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public DealSetConditionSubcomponent build() {
      // Fails here if setComponent was never called.
      Preconditions.checkBuilderRequirement(component, AppComponent.class);
      return new DealSetConditionComponent(component);
          }
      }
        }
