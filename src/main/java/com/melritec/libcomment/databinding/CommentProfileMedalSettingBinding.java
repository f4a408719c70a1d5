package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class CommentProfileMedalSettingBinding extends CommentDataBinding {
  protected CommentProfileMedalSettingBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static CommentProfileMedalSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.comment_profile_medal_setting, root, attachToRoot);
  }

  public static CommentProfileMedalSettingBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
