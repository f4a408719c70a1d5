package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class ActivityTopicCollectionBinding extends CommentDataBinding {
  protected ActivityTopicCollectionBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static ActivityTopicCollectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_topic_collection, root, attachToRoot);
  }

  public static ActivityTopicCollectionBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
