/*
 * Typed binding for the frag_container_hash_tag_my_list layout. It exposes inflation of the layout
 * and binding of an existing view, each returning this abstract type while DataBindingUtil
 * supplies the concrete subclass.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class FragContainerHashTagMyListBinding extends CommentDataBinding {
  protected FragContainerHashTagMyListBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, root only gives layout parameters, and the caller must place the
   * returned root view.
   */
  public static FragContainerHashTagMyListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.frag_container_hash_tag_my_list, root, attachToRoot);
  }

  /**
   * Wraps a view already inflated from this layout without inflating again.
   */
  public static FragContainerHashTagMyListBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
