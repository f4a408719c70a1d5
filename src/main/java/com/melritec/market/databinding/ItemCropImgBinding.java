/*
 * Typed binding for item_crop_img, obtainable by inflating the layout or by binding a root
 * inflated earlier.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class ItemCropImgBinding extends MarketDataBinding {
  protected ItemCropImgBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * root may be null; then the tree comes back unattached.
   */
  public static ItemCropImgBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_crop_img, root, attachToRoot);
  }

  /**
   * Creates a binding only if none is tagged yet.
   */
  public static ItemCropImgBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
