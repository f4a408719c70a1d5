/*
 * Abstract binding for the view_follow_user_header layout. Callers obtain it by inflating the
 * layout or by binding an already-inflated view, both via DataBindingUtil.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class ViewFollowUserHeaderBinding extends CommentDataBinding {
  protected ViewFollowUserHeaderBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * When attachToRoot is false the view is returned unattached, and root only supplies layout
   * params.
   */
  public static ViewFollowUserHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.view_follow_user_header, root, attachToRoot);
  }

  /**
   * A view that is not a data-bound layout root makes DataBindingUtil throw
   * IllegalArgumentException.
   */
  public static ViewFollowUserHeaderBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
