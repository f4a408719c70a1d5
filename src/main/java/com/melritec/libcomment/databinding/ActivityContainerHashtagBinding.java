/*
 * Typed binding for the activity_container_hashtag layout; inflate and bind both delegate to
 * DataBindingUtil, and it declares no view fields of its own.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class ActivityContainerHashtagBinding extends CommentDataBinding {
  protected ActivityContainerHashtagBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, root only supplies layout params; with true, the inflated view is
   * also added to root.
   */
  public static ActivityContainerHashtagBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_container_hashtag, root, attachToRoot);
  }

  public static ActivityContainerHashtagBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
