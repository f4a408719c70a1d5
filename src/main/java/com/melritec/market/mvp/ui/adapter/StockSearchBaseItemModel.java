package com.melritec.market.mvp.ui.adapter;

/**
 * The stock search row StockSearchBaseItemModelBuilder builds (the first commit names it there
 * only); its state is StockSearchAdapterModel's.
 */
public abstract class StockSearchBaseItemModel extends StockSearchAdapterModel {
}
