/*
 * Typed binding for the act_bar_code_login_auth layout; inflate and bind both delegate to
 * DataBindingUtil, and it declares no view fields of its own.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class ActBarCodeLoginAuthBinding extends CommentDataBinding {
  protected ActBarCodeLoginAuthBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static ActBarCodeLoginAuthBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.act_bar_code_login_auth, root, attachToRoot);
  }

  /**
   * Reuses a binding already tied to view if there is one; a view not inflated from a binding
   * layout makes DataBindingUtil throw.
   */
  public static ActBarCodeLoginAuthBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
