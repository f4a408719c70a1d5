/*
 * Dagger factory for DealModel: one factory instance lives in a lazily initialized holder class,
 * and every get() builds a fresh DealModel. Reuse comes from the DoubleCheck wrapper in
 * DealSetConditionComponent.
 */
package com.melritec.mdtrade.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class DealModelFactory implements Factory<DealModel> {
  @Override
  public DealModel get() {
    return newInstance();
  }

  public static DealModelFactory create() {
    return InstanceHolder.instance();
  }

  public static DealModel newInstance() {
    return new DealModel();
  }

  private static final class InstanceHolder {
    private static final DealModelFactory INSTANCE = new DealModelFactory();

    static DealModelFactory instance() {
      return INSTANCE;
    }
  }
}
