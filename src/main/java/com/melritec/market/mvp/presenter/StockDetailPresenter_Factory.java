/*
 * Builds StockDetailPresenter instances for the dependency graph. create wraps a model provider,
 * and each get call pulls a model from that provider and constructs a new presenter through
 * newStockDetailPresenter.
 */
package com.melritec.market.mvp.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import contract.StockDetailContract.StockDetailModel;

@DaggerGenerated
public final class StockDetailPresenter_Factory implements Factory<StockDetailPresenter> {
    private final Provider<StockDetailModel> modelProvider;

    public StockDetailPresenter_Factory(Provider<StockDetailModel> modelProvider) {
        this.modelProvider = modelProvider;
    }

    @Override
    public StockDetailPresenter get() {
        // A new presenter is constructed on every call, with the model resolved at that moment.
        return newStockDetailPresenter(modelProvider.get());
    }

    public static StockDetailPresenter_Factory create(Provider<StockDetailModel> modelProvider) {
        return new StockDetailPresenter_Factory(modelProvider);
    }

    /**
     * Gives a static construction path that takes an already resolved model and needs no provider.
     */
    public static StockDetailPresenter newStockDetailPresenter(StockDetailModel model) {
        return new StockDetailPresenter(model);
    }
}
