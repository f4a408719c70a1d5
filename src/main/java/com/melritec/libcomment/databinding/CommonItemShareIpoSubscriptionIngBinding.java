/*
 * Typed binding for the common_item_share_ipo_subscription_ing layout. Callers either inflate that
 * layout or wrap an existing view, both through static factories that return this abstract type
 * while DataBindingUtil supplies the concrete instance.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class CommonItemShareIpoSubscriptionIngBinding extends CommentDataBinding {
  protected CommonItemShareIpoSubscriptionIngBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * When attachToRoot is true, the inflated view joins root; when false, root only shapes the
   * layout parameters.
   */
  public static CommonItemShareIpoSubscriptionIngBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.common_item_share_ipo_subscription_ing, root, attachToRoot);
  }

  /**
   * Wraps an existing view from this layout without inflating a new one.
   */
  public static CommonItemShareIpoSubscriptionIngBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
