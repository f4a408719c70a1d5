package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class ActivityRichEditBinding extends CommentDataBinding {
  protected ActivityRichEditBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static ActivityRichEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_rich_edit, root, attachToRoot);
  }

  public static ActivityRichEditBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
