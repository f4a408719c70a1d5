/*
 * Typed binding for the frag_container_hash_tag_find_list layout. Callers inflate that layout or
 * wrap an existing view, both through factories returning this abstract type, while
 * DataBindingUtil constructs the concrete instance.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class FragContainerHashTagFindListBinding extends CommentDataBinding {
  protected FragContainerHashTagFindListBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot true, the inflated view is added to root; otherwise root only supplies
   * layout parameters.
   */
  public static FragContainerHashTagFindListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.frag_container_hash_tag_find_list, root, attachToRoot);
  }

  /**
   * Wraps an existing view of this layout rather than inflating a new one.
   */
  public static FragContainerHashTagFindListBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
