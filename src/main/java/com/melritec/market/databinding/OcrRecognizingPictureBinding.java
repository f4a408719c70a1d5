/*
 * Abstract binding for the ocr_recognizing_picture layout, whose static factories delegate to
 * DataBindingUtil with that layout id.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class OcrRecognizingPictureBinding extends MarketDataBinding {
  protected OcrRecognizingPictureBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Inflates ocr_recognizing_picture under root, attaching it only if attachToRoot is true; the
   * binding type is inferred from the return.
   */
  public static OcrRecognizingPictureBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.ocr_recognizing_picture, root, attachToRoot);
  }

  /**
   * Binds an existing view from this layout instead of inflating a new one.
   */
  public static OcrRecognizingPictureBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
