/*
 * Typed binding for the frag_common_container_list layout. It inflates the layout or wraps an
 * existing view, and either way callers get this abstract type while DataBindingUtil builds the
 * concrete subclass.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class FragCommonContainerListBinding extends CommentDataBinding {
  protected FragCommonContainerListBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, root only provides layout parameters, so the caller attaches the
   * returned root view.
   */
  public static FragCommonContainerListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.frag_common_container_list, root, attachToRoot);
  }

  /**
   * Wraps an existing view from this layout without inflating a new hierarchy.
   */
  public static FragCommonContainerListBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
