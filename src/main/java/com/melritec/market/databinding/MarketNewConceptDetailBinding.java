/*
 * Abstract binding for the market_new_concept_detail layout; its static factories hand creation to
 * DataBindingUtil, which inflates the layout or binds an existing view.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class MarketNewConceptDetailBinding extends MarketDataBinding {
  protected MarketNewConceptDetailBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates the fixed layout resource, attaching it to root only when attachToRoot is true, and
   * casts the result to this type.
   */
  public static MarketNewConceptDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.market_new_concept_detail, root, attachToRoot);
  }

  /**
   * Binds a view already inflated from this layout.
   */
  public static MarketNewConceptDetailBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
