/*
 * Abstract binding for the stock_detail_concept_brief layout; its static factories pass that
 * layout id to DataBindingUtil and return this type.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class StockDetailConceptBriefBinding extends MarketDataBinding {
  protected StockDetailConceptBriefBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates stock_detail_concept_brief under root, attaching only if attachToRoot is true; the
   * result type is inferred from the return.
   */
  public static StockDetailConceptBriefBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.stock_detail_concept_brief, root, attachToRoot);
  }

  /**
   * Binds a view that was already inflated from this layout.
   */
  public static StockDetailConceptBriefBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
