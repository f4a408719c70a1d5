/*
 * Typed binding for the dialog_share_card_ipo layout. Its factories inflate the layout or wrap an
 * existing view, returning this abstract type while DataBindingUtil builds the concrete subclass.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class DialogShareCardIpoBinding extends CommentDataBinding {
  protected DialogShareCardIpoBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * attachToRoot true adds the new view to root; false leaves attaching it to the caller.
   */
  public static DialogShareCardIpoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_share_card_ipo, root, attachToRoot);
  }

  /**
   * Wraps a view that was already inflated from this layout.
   */
  public static DialogShareCardIpoBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
