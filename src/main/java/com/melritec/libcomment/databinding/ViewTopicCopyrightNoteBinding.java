/*
 * Abstract binding type for R.layout.view_topic_copyright_note. Callers get an instance by
 * inflating the layout or by binding an existing view, both through DataBindingUtil.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class ViewTopicCopyrightNoteBinding extends CommentDataBinding {
  protected ViewTopicCopyrightNoteBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * A null root is allowed; no attachment then happens, whatever attachToRoot says.
   */
  public static ViewTopicCopyrightNoteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.view_topic_copyright_note, root, attachToRoot);
  }

  /**
   * If the view already has a binding, that existing binding is returned rather than a new one.
   */
  public static ViewTopicCopyrightNoteBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
