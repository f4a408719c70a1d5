/*
 * Fills a ScanActivity's scanner, title bar and bottom-tip fields from its view tree and nulls
 * them on unbind; one instance serves one binding.
 */
package com.melritec.common.debug;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.melritec.common.R;
import com.melritec.common.uiLib.CustomTitleBar;

import global.longbridge.libpierui.button.RoundButton;

/** Fills ScanActivity's view fields (the scanner, its title bar and the bottom tip). */
public class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  @UiThread
  public ScanActivity_ViewBinding(ScanActivity target) {
    // With no source view given, lookups start at the window's decor view, so setContentView must
    // have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanActivity_ViewBinding(ScanActivity target, View source) {
    this.target = target;
    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.zxingview = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'zxingview'", ZXingView.class);
    target.customTitleBar = Utils.findRequiredViewAsType(source, R.id.customTitleBar, "field 'customTitleBar'", CustomTitleBar.class);
    target.rbBottomTip = Utils.findRequiredViewAsType(source, R.id.rb_bottom_tip, "field 'rbBottomTip'", RoundButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.zxingview = null;
    target.customTitleBar = null;
    target.rbBottomTip = null;
  }
}
