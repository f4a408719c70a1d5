/*
 * Abstract binding for the view_followed_user_item layout. Its static factories either inflate
 * that layout or bind a view already inflated from it, both via DataBindingUtil.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class ViewFollowedUserItemBinding extends CommentDataBinding {
  protected ViewFollowedUserItemBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot true the inflated view is added to root before the binding is returned.
   */
  public static ViewFollowedUserItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.view_followed_user_item, root, attachToRoot);
  }

  /**
   * Throws IllegalArgumentException when the view is not the root of a data-bound layout.
   */
  public static ViewFollowedUserItemBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
