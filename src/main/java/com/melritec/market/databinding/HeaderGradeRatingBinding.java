/*
 * Gives the grade rating header layout a typed binding, created by inflating it or by binding an
 * existing view.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class HeaderGradeRatingBinding extends MarketDataBinding {
  protected HeaderGradeRatingBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates through DataBindingUtil, which returns the layout's binding instead of a plain view.
   */
  public static HeaderGradeRatingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.header_grade_rating, root, attachToRoot);
  }

  public static HeaderGradeRatingBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
