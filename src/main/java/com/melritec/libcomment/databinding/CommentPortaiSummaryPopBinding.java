/*
 * Typed binding for R.layout.comment_portai_summary_pop; inflate and bind pass the work to
 * DataBindingUtil, which creates the concrete subclass.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class CommentPortaiSummaryPopBinding extends CommentDataBinding {
  protected CommentPortaiSummaryPopBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static CommentPortaiSummaryPopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.comment_portai_summary_pop, root, attachToRoot);
  }

  /**
   * Returns the existing binding for view if one is already tagged on it; the result type is
   * inferred, so no cast is written.
   */
  public static CommentPortaiSummaryPopBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
