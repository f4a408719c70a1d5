/*
 * Fills a LongSharePosterDialog's share panel, page indicator and poster pager fields from a
 * source view and nulls them on unbind; the caller must pass the dialog's view, as there is no
 * one-argument constructor.
 */
package com.melritec.common.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melritec.common.R;
import com.melritec.common.uiLib.indicator.LinePageIndicator;
import com.melritec.common.uiLib.share.BottomSharePlatformView;
import com.zhpan.bannerview.BannerViewPager;

/** Fills LongSharePosterDialog's view fields (the poster pager, its indicator and the share panel). */
public class LongSharePosterDialog_ViewBinding implements Unbinder {
  private LongSharePosterDialog target;

  @UiThread
  public LongSharePosterDialog_ViewBinding(LongSharePosterDialog target, View source) {
    this.target = target;
    // Each lookup throws when the id is missing or has another type, so a bound dialog has all
    // three fields set.
    target.commonSharePlatformView = Utils.findRequiredViewAsType(source, R.id.common_share_platform_view, "field 'commonSharePlatformView'", BottomSharePlatformView.class);
    target.linePageIndicator = Utils.findRequiredViewAsType(source, R.id.common_view_indicator, "field 'linePageIndicator'", LinePageIndicator.class);
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'mBannerView'", BannerViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LongSharePosterDialog target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.commonSharePlatformView = null;
    target.linePageIndicator = null;
    target.mBannerView = null;
  }
}
