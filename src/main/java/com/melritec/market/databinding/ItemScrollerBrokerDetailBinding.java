/*
 * Abstract binding for the item_scroller_broker_detail layout; both static factories delegate to
 * DataBindingUtil, and the concrete subclass is built from an array of root views.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemScrollerBrokerDetailBinding extends MarketDataBinding {
  protected ItemScrollerBrokerDetailBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static ItemScrollerBrokerDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_scroller_broker_detail, root, attachToRoot);
  }

  /**
   * Binds an existing root view of this layout; DataBindingUtil's generic result is cast to this
   * binding type as it is returned.
   */
  public static ItemScrollerBrokerDetailBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
