/*
 * Typed binding for the act_draft_rich layout; inflate and bind both delegate to DataBindingUtil,
 * and it declares no view fields of its own.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class ActDraftRichBinding extends CommentDataBinding {
  protected ActDraftRichBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static ActDraftRichBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.act_draft_rich, root, attachToRoot);
  }

  /**
   * Reuses a binding already tied to view if there is one; a view not inflated from a binding
   * layout makes DataBindingUtil throw.
   */
  public static ActDraftRichBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
