/*
 * Connects IDCardOcrStateActivity's annotated fields to the views found by id under a root view.
 * It also routes taps on the relogin button to onViewClicked through a debouncing listener. The
 * constructor fills the fields and unbind clears them. unbind may run only once per binding.
 */
package com.melritec.wealth.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melritec.common.uiLib.CustomTitleBar;
import com.melritec.wealth.R;

import global.longbridge.libpierui.button.RoundButton;

public class IDCardOcrStateActivity_ViewBinding implements Unbinder {
  private IDCardOcrStateActivity target;

  private View view2554;

  @UiThread
  public IDCardOcrStateActivity_ViewBinding(IDCardOcrStateActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IDCardOcrStateActivity_ViewBinding(final IDCardOcrStateActivity target, View source) {
    this.target = target;

    View view;
    target.customTitleBar = Utils.findRequiredViewAsType(source, R.id.custom_title_bar, "field 'customTitleBar'", CustomTitleBar.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    // One lookup serves both the field and the click method. view2554 keeps the view so unbind can
    // remove the listener later.
    view = Utils.findRequiredView(source, R.id.tv_relogin, "field 'tvRelogin' and method 'onViewClicked'");
    target.tvRelogin = Utils.castView(view, R.id.tv_relogin, "field 'tvRelogin'", RoundButton.class);
    view2554 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap does not run
    // logout and navigation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IDCardOcrStateActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customTitleBar = null;
    target.ivState = null;
    target.tvMessage = null;
    target.tvRelogin = null;

    // Removing the listener stops the view from calling back into the activity after unbinding.
    view2554.setOnClickListener(null);
    view2554 = null;
  }
}
