/*
 * Typed binding for the act_container_hashtag_list layout; inflate and bind both delegate to
 * DataBindingUtil, and it declares no view fields of its own.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class ActContainerHashtagListBinding extends CommentDataBinding {
  protected ActContainerHashtagListBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * The generic result is cast to this type on return, so this layout must map to this binding
   * class or a ClassCastException follows.
   */
  public static ActContainerHashtagListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.act_container_hashtag_list, root, attachToRoot);
  }

  public static ActContainerHashtagListBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
