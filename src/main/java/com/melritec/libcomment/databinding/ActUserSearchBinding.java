/*
 * Typed binding for the act_user_search layout; inflate and bind both delegate to DataBindingUtil,
 * and it declares no view fields of its own.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class ActUserSearchBinding extends CommentDataBinding {
  protected ActUserSearchBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static ActUserSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.act_user_search, root, attachToRoot);
  }

  /**
   * Reuses a binding already tied to view if there is one; a view not inflated from a binding
   * layout makes DataBindingUtil throw.
   */
  public static ActUserSearchBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
