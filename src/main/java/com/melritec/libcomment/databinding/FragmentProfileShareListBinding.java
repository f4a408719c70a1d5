/*
 * Abstract binding for R.layout.fragment_profile_share_list exposing no views; its static methods
 * defer to DataBindingUtil and return the result typed as this class.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class FragmentProfileShareListBinding extends CommentDataBinding {
  protected FragmentProfileShareListBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static FragmentProfileShareListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_profile_share_list, root, attachToRoot);
  }

  /**
   * DataBindingUtil returns the binding already attached to this view when one exists, rather than
   * making a new one.
   */
  public static FragmentProfileShareListBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
