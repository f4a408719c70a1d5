/*
 * Typed binding for the frag_profile_course layout. Its factories inflate the layout or wrap an
 * existing view, returning this abstract type while DataBindingUtil builds the concrete instance.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class FragProfileCourseBinding extends CommentDataBinding {
  protected FragProfileCourseBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, the caller must add the returned root view to a parent; root only
   * lends layout parameters.
   */
  public static FragProfileCourseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.frag_profile_course, root, attachToRoot);
  }

  /**
   * Wraps a view that was already inflated from this layout.
   */
  public static FragProfileCourseBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
