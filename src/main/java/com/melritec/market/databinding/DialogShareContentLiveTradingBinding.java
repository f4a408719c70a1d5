/*
 * Abstract binding type for the dialog_share_content_live_trading layout, reached by inflating it
 * or by binding a view already inflated from it.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class DialogShareContentLiveTradingBinding extends MarketDataBinding {
  protected DialogShareContentLiveTradingBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * The layout id picks the binding DataBindingUtil creates, and the generic return casts it to
   * this type.
   */
  public static DialogShareContentLiveTradingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_share_content_live_trading, root, attachToRoot);
  }

  public static DialogShareContentLiveTradingBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
