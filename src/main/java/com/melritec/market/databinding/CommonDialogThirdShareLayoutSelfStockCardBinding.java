/*
 * Typed binding for common_dialog_third_share_layout_self_stock_card. inflate builds the view tree
 * from that layout and bind wraps an existing tree; both delegate to DataBindingUtil and return
 * this type.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class CommonDialogThirdShareLayoutSelfStockCardBinding extends MarketDataBinding {
  /**
   * The observable field count is forwarded from the subclass, which gives 0.
   */
  protected CommonDialogThirdShareLayoutSelfStockCardBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, root contributes layout parameters only and the card view stays
   * detached.
   */
  public static CommonDialogThirdShareLayoutSelfStockCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.common_dialog_third_share_layout_self_stock_card, root, attachToRoot);
  }

  /**
   * The view should be this layout's root; a binding already stored on it is handed back.
   */
  public static CommonDialogThirdShareLayoutSelfStockCardBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
