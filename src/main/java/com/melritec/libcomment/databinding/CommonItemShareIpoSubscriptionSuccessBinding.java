/*
 * Typed binding for the common_item_share_ipo_subscription_success layout. It can inflate the
 * layout or bind an already inflated view, and it returns this abstract type in both cases while
 * DataBindingUtil constructs the concrete subclass.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class CommonItemShareIpoSubscriptionSuccessBinding extends CommentDataBinding {
  protected CommonItemShareIpoSubscriptionSuccessBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, root only provides layout parameters, so the caller must attach the
   * returned root view itself.
   */
  public static CommonItemShareIpoSubscriptionSuccessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.common_item_share_ipo_subscription_success, root, attachToRoot);
  }

  /**
   * Use this for a view already inflated from this layout; it wraps rather than inflates.
   */
  public static CommonItemShareIpoSubscriptionSuccessBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
