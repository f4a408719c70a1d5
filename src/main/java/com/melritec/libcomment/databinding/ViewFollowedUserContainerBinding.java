/*
 * Abstract binding type for R.layout.view_followed_user_container. It has one static factory that
 * inflates the layout and one that binds an existing view, both delegating to DataBindingUtil.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class ViewFollowedUserContainerBinding extends CommentDataBinding {
  protected ViewFollowedUserContainerBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * A null root is accepted; the view is then returned standalone, whatever attachToRoot says.
   */
  public static ViewFollowedUserContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.view_followed_user_container, root, attachToRoot);
  }

  /**
   * If the view already carries a binding, that binding is returned instead of a second one.
   */
  public static ViewFollowedUserContainerBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
