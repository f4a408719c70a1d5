/*
 * Abstract binding for ocr_recognize_picture_failed; both static factories hand off to
 * DataBindingUtil, which selects the generated subclass by layout id.
 */
package com.melritec.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melritec.market.R;

public abstract class OcrRecognizePictureFailedBinding extends MarketDataBinding {
  protected OcrRecognizePictureFailedBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * If attachToRoot is true, the inflated view becomes a child of root; otherwise root only lends
   * its layout params.
   */
  public static OcrRecognizePictureFailedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.ocr_recognize_picture_failed, root, attachToRoot);
  }

  public static OcrRecognizePictureFailedBinding bind(View view) {
    return DataBindingUtil.bind(view);
  }
}
