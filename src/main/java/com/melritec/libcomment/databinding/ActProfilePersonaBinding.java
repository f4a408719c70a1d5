/*
 * Typed binding for the act_profile_persona layout; inflate and bind both delegate to
 * DataBindingUtil, and it declares no view fields of its own.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class ActProfilePersonaBinding extends CommentDataBinding {
  protected ActProfilePersonaBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * The generic result is cast to this type on return, so this layout must map to this binding
   * class or a ClassCastException follows.
   */
  public static ActProfilePersonaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.act_profile_persona, root, attachToRoot);
  }

  public static ActProfilePersonaBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
