/*
 * Abstract binding type for R.layout.view_container_share_list. Instances come from inflating that
 * layout or from binding an existing view, both through DataBindingUtil.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class ViewContainerShareListBinding extends CommentDataBinding {
  protected ViewContainerShareListBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * A null root is allowed; no attachment happens then, whatever attachToRoot says.
   */
  public static ViewContainerShareListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.view_container_share_list, root, attachToRoot);
  }

  /**
   * If the view already has a binding, that one is returned rather than a duplicate.
   */
  public static ViewContainerShareListBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
