/*
 * Abstract binding for the item_view_topic_source_tail layout. It offers a static inflate path and
 * a static bind path, both delegating to DataBindingUtil and returning this type.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class ItemViewTopicSourceTailBinding extends CommentDataBinding {
  protected ItemViewTopicSourceTailBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * The generic result is cast to this type on return, so the layout's generated binding must
   * extend it.
   */
  public static ItemViewTopicSourceTailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_view_topic_source_tail, root, attachToRoot);
  }

  /**
   * The view must be a data-bound layout root, or DataBindingUtil throws IllegalArgumentException.
   */
  public static ItemViewTopicSourceTailBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
