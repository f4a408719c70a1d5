/*
 * Abstract binding for R.layout.frg_circle_list with no view fields; inflate and bind delegate to
 * DataBindingUtil and return the result typed as this class.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class FrgCircleListBinding extends CommentDataBinding {
  protected FrgCircleListBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * With attachToRoot false the caller must add the returned root view itself.
   */
  public static FrgCircleListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.frg_circle_list, root, attachToRoot);
  }

  public static FrgCircleListBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
