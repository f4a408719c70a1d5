package com.melritec.libcomment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.libcomment.R;

public abstract class ActTopicStockDetailBinding extends CommentDataBinding {
  protected ActTopicStockDetailBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static ActTopicStockDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.act_topic_stock_detail, root, attachToRoot);
  }

  public static ActTopicStockDetailBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
