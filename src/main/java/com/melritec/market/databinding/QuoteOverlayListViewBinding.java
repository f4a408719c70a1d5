/*
 * Abstract binding for the quote_overlay_list_view layout, whose static factories delegate to
 * DataBindingUtil using that layout id.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class QuoteOverlayListViewBinding extends MarketDataBinding {
  protected QuoteOverlayListViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates the layout into root, attaching it only when attachToRoot is true; the typed result
   * is inferred from the return type.
   */
  public static QuoteOverlayListViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.quote_overlay_list_view, root, attachToRoot);
  }

  /**
   * Wraps a view already inflated from this layout rather than creating a new one.
   */
  public static QuoteOverlayListViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
