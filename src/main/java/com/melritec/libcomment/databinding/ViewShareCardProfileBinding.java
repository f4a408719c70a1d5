/*
 * Abstract binding for the view_share_card_profile layout. It offers an inflate path and a bind
 * path, each a direct call into DataBindingUtil returning this type.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class ViewShareCardProfileBinding extends CommentDataBinding {
  protected ViewShareCardProfileBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * When attachToRoot is false, root only lends layout params and the caller adds the view itself.
   */
  public static ViewShareCardProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.view_share_card_profile, root, attachToRoot);
  }

  /**
   * A view that is not a binding layout root makes DataBindingUtil throw IllegalArgumentException.
   */
  public static ViewShareCardProfileBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
