/*
 * Typed binding for the activity_topic_collection_list layout; inflate and bind both delegate to
 * DataBindingUtil, and it declares no view fields of its own.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class ActivityTopicCollectionListBinding extends CommentDataBinding {
  protected ActivityTopicCollectionListBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, root only supplies layout params; with true, the inflated view is
   * also added to root.
   */
  public static ActivityTopicCollectionListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_topic_collection_list, root, attachToRoot);
  }

  public static ActivityTopicCollectionListBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
