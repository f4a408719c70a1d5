/*
 * Binding class for item_contrast_date; callers create it by inflating the layout or attach it to
 * an already inflated root.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemContrastDateBinding extends MarketDataBinding {
  protected ItemContrastDateBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * root only lends layout params unless attachToRoot is true.
   */
  public static ItemContrastDateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_contrast_date, root, attachToRoot);
  }

  /**
   * Looks up the tag on view before building a binding.
   */
  public static ItemContrastDateBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
