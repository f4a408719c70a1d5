/*
 * Abstract binding for R.layout.fragment_choose_depth_data_webview with no view fields of its own;
 * inflate and bind go through DataBindingUtil and return the result typed as this class.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class FragmentChooseDepthDataWebviewBinding extends CommentDataBinding {
  protected FragmentChooseDepthDataWebviewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false, root may be null and only contributes layout params when it is given.
   */
  public static FragmentChooseDepthDataWebviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_choose_depth_data_webview, root, attachToRoot);
  }

  public static FragmentChooseDepthDataWebviewBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
