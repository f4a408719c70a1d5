/*
 * Abstract binding type for the item_option_guide_sort layout; its two static factories delegate
 * to DataBindingUtil to create the concrete binding.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemOptionGuideSortBinding extends MarketDataBinding {
  protected ItemOptionGuideSortBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates the layout and creates its binding in one step; attachToRoot true adds the view to
   * root, false uses root only for layout parameters.
   */
  public static ItemOptionGuideSortBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_option_guide_sort, root, attachToRoot);
  }

  public static ItemOptionGuideSortBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
