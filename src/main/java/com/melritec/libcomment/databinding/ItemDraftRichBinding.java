/*
 * Abstract binding for R.layout.item_draft_rich with no view fields; inflate and bind go through
 * DataBindingUtil and return the result typed as this class.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class ItemDraftRichBinding extends CommentDataBinding {
  protected ItemDraftRichBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static ItemDraftRichBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_draft_rich, root, attachToRoot);
  }

  /**
   * Returns the binding already attached to the view when there is one, otherwise a new one.
   */
  public static ItemDraftRichBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
