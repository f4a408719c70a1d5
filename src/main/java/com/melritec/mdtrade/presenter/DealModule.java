/*
 * Binds requests for DealContract.Model to DealModel, so DealPresenter receives a DealModel.
 */
package com.melritec.mdtrade.presenter;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class DealModule {

    @Binds
    abstract DealContract.Model bindModel(DealModel model);
}
