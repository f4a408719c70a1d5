/*
 * Abstract binding for the quote_overlay_result_view layout; its static factories hand the layout
 * id to DataBindingUtil and return this type.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class QuoteOverlayResultViewBinding extends MarketDataBinding {
  protected QuoteOverlayResultViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates quote_overlay_result_view under root, attaching only if attachToRoot is true; the
   * binding type is inferred from the return.
   */
  public static QuoteOverlayResultViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.quote_overlay_result_view, root, attachToRoot);
  }

  /**
   * Binds a view that already came from this layout.
   */
  public static QuoteOverlayResultViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
