/*
 * Abstract binding type for the item_scroller_rank_group layout; inflate creates a new view tree
 * with its binding, bind wraps one already inflated.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemScrollerRankGroupBinding extends MarketDataBinding {
  protected ItemScrollerRankGroupBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates the layout and its binding in one call; attachToRoot true adds the view to root,
   * false uses root only for layout parameters.
   */
  public static ItemScrollerRankGroupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_scroller_rank_group, root, attachToRoot);
  }

  public static ItemScrollerRankGroupBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
