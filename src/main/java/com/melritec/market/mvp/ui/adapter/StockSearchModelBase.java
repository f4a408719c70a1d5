/*
 * Declares an abstract Epoxy model over StockSearchAdapterModel, adding no members.
 */
package com.melritec.market.mvp.ui.adapter;

import com.airbnb.epoxy.EpoxyModelClass;

@EpoxyModelClass(layout = 15896)
public abstract class StockSearchModelBase extends StockSearchAdapterModel {
}
