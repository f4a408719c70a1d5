/*
 * Typed binding for the activity_topic_collection layout holding a CustomTitleBar and an
 * EpoxyRecyclerView, both looked up once by id under root in the constructor.
 */
package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.melritec.common.uiLib.CustomTitleBar;
import com.melritec.libcomment.R;

public abstract class ActivityTopicCollectionBinding extends CommentDataBinding {
  public final CustomTitleBar titleBar;
  public final EpoxyRecyclerView rvCollection;

  /**
   * Both fields are final, so a lookup that returns null because the id is missing stays null; a
   * view of the wrong class throws during construction.
   */
  protected ActivityTopicCollectionBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
    titleBar = root.findViewById(R.id.title_bar);
    rvCollection = root.findViewById(R.id.rv_collection);
  }

  /**
   * The generic result is cast to this type on return, so this layout must map to this binding
   * class.
   */
  public static ActivityTopicCollectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_topic_collection, root, attachToRoot);
  }

  public static ActivityTopicCollectionBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
