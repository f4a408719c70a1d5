/*
 * Abstract binding for R.layout.frag_topic_concept_comment without view fields; inflate and bind
 * both go through DataBindingUtil and return its result typed as this class.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class FragTopicConceptCommentBinding extends CommentDataBinding {
  protected FragTopicConceptCommentBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static FragTopicConceptCommentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.frag_topic_concept_comment, root, attachToRoot);
  }

  /**
   * Works on a view already inflated from this layout; an existing binding on that view is
   * returned instead of a new one.
   */
  public static FragTopicConceptCommentBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
