/*
 * Typed binding for item_stock_related_concept; DataBindingUtil performs the inflation and binding
 * behind both static factories.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemStockRelatedConceptBinding extends MarketDataBinding {
  protected ItemStockRelatedConceptBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * The generic return is inferred as this type, so the layout must generate this binding class.
   */
  public static ItemStockRelatedConceptBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_stock_related_concept, root, attachToRoot);
  }

  /**
   * Returns any binding already tagged on the view.
   */
  public static ItemStockRelatedConceptBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
