/*
 * Typed binding for broker_detail_item_view. The factories use DataBindingUtil to inflate the
 * layout or bind an existing tree; the Impl builds from an array of views.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class BrokerDetailItemViewBinding extends MarketDataBinding {
  /**
   * Takes a single root view; the Impl picks it from its view array.
   */
  protected BrokerDetailItemViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot true, every inflated top-level view ends up under root.
   */
  public static BrokerDetailItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.broker_detail_item_view, root, attachToRoot);
  }

  /**
   * Binds from one view of this layout; a binding already present on it is reused.
   */
  public static BrokerDetailItemViewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
