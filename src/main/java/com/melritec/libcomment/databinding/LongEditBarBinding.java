/*
 * Abstract binding type for R.layout.long_edit_bar. Callers get an instance either by inflating
 * that layout or by binding a view that was already inflated from it.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class LongEditBarBinding extends CommentDataBinding {
  protected LongEditBarBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * A null root is accepted; the view is then returned unattached, whatever attachToRoot says.
   */
  public static LongEditBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.long_edit_bar, root, attachToRoot);
  }

  /**
   * Returns the existing binding when the view is already bound.
   */
  public static LongEditBarBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
