/*
 * Typed binding for the common_item_share_ipo_subscription layout. One factory inflates the layout
 * and the other wraps an existing view, and DataBindingUtil builds the concrete subclass for both
 * while callers see only this abstract type.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class CommonItemShareIpoSubscriptionBinding extends CommentDataBinding {
  protected CommonItemShareIpoSubscriptionBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, the returned root view is not yet in root and must be added by the
   * caller.
   */
  public static CommonItemShareIpoSubscriptionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.common_item_share_ipo_subscription, root, attachToRoot);
  }

  /**
   * Binds a view that was already inflated from this layout; nothing new is inflated.
   */
  public static CommonItemShareIpoSubscriptionBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
