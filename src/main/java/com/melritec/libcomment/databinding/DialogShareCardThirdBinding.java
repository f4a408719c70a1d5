/*
 * Typed binding for the dialog_share_card_third layout. Callers inflate the layout or wrap an
 * existing view through the factories, always getting this abstract type while DataBindingUtil
 * builds the concrete subclass.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class DialogShareCardThirdBinding extends CommentDataBinding {
  protected DialogShareCardThirdBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * If attachToRoot is true, the view is added to root; otherwise root serves only for layout
   * parameters.
   */
  public static DialogShareCardThirdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_share_card_third, root, attachToRoot);
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  public static DialogShareCardThirdBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
