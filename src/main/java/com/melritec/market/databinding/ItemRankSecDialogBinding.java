/*
 * Abstract binding type for the item_rank_sec_dialog layout; callers get the concrete subclass
 * through the two static factories backed by DataBindingUtil.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemRankSecDialogBinding extends MarketDataBinding {
  protected ItemRankSecDialogBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates the layout and builds its binding in one call; attachToRoot true adds the view to
   * root, false uses root only for layout parameters.
   */
  public static ItemRankSecDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_rank_sec_dialog, root, attachToRoot);
  }

  public static ItemRankSecDialogBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
