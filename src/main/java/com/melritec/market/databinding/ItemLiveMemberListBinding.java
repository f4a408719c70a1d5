/*
 * Binding for the item_live_member_list layout, reached by inflating the layout or by taking over
 * a view already built from it.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemLiveMemberListBinding extends MarketDataBinding {
  protected ItemLiveMemberListBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Only the parent and attach flag vary; the layout id stays fixed to item_live_member_list for
   * every call.
   */
  public static ItemLiveMemberListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_live_member_list, root, attachToRoot);
  }

  public static ItemLiveMemberListBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
