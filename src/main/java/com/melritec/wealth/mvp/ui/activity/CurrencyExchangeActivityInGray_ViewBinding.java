/*
 * Binds a CurrencyExchangeActivityInGray to the views of its layout and wires its click handlers,
 * then undoes both on request. The constructor looks up each view by resource id under one root
 * view and stores it in a field of the activity. For eleven of these views it also keeps a private
 * reference and attaches a debounced click listener that calls a method on the activity. Several
 * views share a handler: the estimated-number text and the info icon both toggle the exchange
 * info, and the text and icon on each side both open currency selection. unbind() may be called
 * only once; it clears the activity fields, then detaches the listeners through the kept
 * references.
 */
package com.melritec.wealth.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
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

/**
 * Implements Unbinder so the owner can release every bound view and listener with one unbind()
 * call.
 */
public class CurrencyExchangeActivityInGray_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind() sets it to null and later treats null as the
   * sign that the bindings are already gone.
   */
  private CurrencyExchangeActivityInGray target;

  /**
   * Each of the eleven View fields keeps a view that was given a click listener, so unbind() can
   * still remove that listener after the matching activity field has been set to null.
   */
  private View mRbConvertView;

  private View mTvEstimatedConvertibilityNumView;

  private View mTvExchangeFromView;

  private View mTvExchangeToView;

  private View mIvShowExchangeInfoView;

  private View mIvExchangeFromView;

  private View mIvExchangeToView;

  private View mIvClearFromAmountView;

  private View mIvClearToAmountView;

  private View mCurrencyInProgressLayoutView;

  private View mTvAllView;

  @UiThread
  public CurrencyExchangeActivityInGray_ViewBinding(CurrencyExchangeActivityInGray target) {
    // Uses the window's decor view as the search root, so each id is looked up across the whole
    // window; the activity's content view must already be set, or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CurrencyExchangeActivityInGray_ViewBinding(final CurrencyExchangeActivityInGray target,
      View source) {
    // Stored before any lookup so unbind() later has the activity to clear.
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or if the view is not of the
    // given class; the quoted text names the field in that error.
    target.mCustomTitleBar = Utils.findRequiredViewAsType(source, R.id.custom_title_bar, "field 'mCustomTitleBar'", CustomTitleBar.class);
    // Clickable views are fetched untyped first, so the same object can be cast into the activity
    // field, kept for unbind(), and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_convert, "field 'mRbConvert' and method 'onConvertClick'");
    target.mRbConvert = Utils.castView(view, R.id.tv_convert, "field 'mRbConvert'", RoundButton.class);
    mRbConvertView = view;
    // The listener captures the final target parameter, so until unbind() removes it the view
    // keeps a reference to the activity. DebouncingOnClickListener drops a click that comes too
    // soon after one it has already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConvertClick();
      }
    });
    target.mTvEstimateFrom = Utils.findRequiredViewAsType(source, R.id.tv_from_estimate, "field 'mTvEstimateFrom'", TextView.class);
    target.mTvEstimateTo = Utils.findRequiredViewAsType(source, R.id.tv_to_estimate, "field 'mTvEstimateTo'", TextView.class);
    target.tvExchangeTips = Utils.findRequiredViewAsType(source, R.id.tv_exchange_tips, "field 'tvExchangeTips'", TextView.class);
    // This text and the info icon bound below both call toggleShowExchangeInfo, so a tap on either
    // one gives the same toggle.
    view = Utils.findRequiredView(source, R.id.tv_estimated_convertibility_num, "field 'tvEstimatedConvertibilityNum' and method 'toggleShowExchangeInfo'");
    target.tvEstimatedConvertibilityNum = Utils.castView(view, R.id.tv_estimated_convertibility_num, "field 'tvEstimatedConvertibilityNum'", TextView.class);
    mTvEstimatedConvertibilityNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleShowExchangeInfo();
      }
    });
    // This name text and the from-side icon bound further down share onSelectCurrencyFrom; the to
    // side pairs its text and icon the same way.
    view = Utils.findRequiredView(source, R.id.tv_exchange_from, "field 'tvExchangeFrom' and method 'onSelectCurrencyFrom'");
    target.tvExchangeFrom = Utils.castView(view, R.id.tv_exchange_from, "field 'tvExchangeFrom'", TextView.class);
    mTvExchangeFromView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectCurrencyFrom();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange_to, "field 'tvExchangeTo' and method 'onSelectCurrencyTo'");
    target.tvExchangeTo = Utils.castView(view, R.id.tv_exchange_to, "field 'tvExchangeTo'", TextView.class);
    mTvExchangeToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectCurrencyTo();
      }
    });
    target.tvExchangeFromCoinName = Utils.findRequiredViewAsType(source, R.id.tv_exchange_from_coin_name, "field 'tvExchangeFromCoinName'", TextView.class);
    target.tvExchangeToCoinName = Utils.findRequiredViewAsType(source, R.id.tv_exchange_to_coin_name, "field 'tvExchangeToCoinName'", TextView.class);
    // The two amount inputs are typed as EditText, while the two fields just below are looked up
    // as TextView.
    target.etExchangeFromAmount = Utils.findRequiredViewAsType(source, R.id.et_exchange_from_amount, "field 'etExchangeFromAmount'", EditText.class);
    target.etExchangeToAmount = Utils.findRequiredViewAsType(source, R.id.et_exchange_to_amount, "field 'etExchangeToAmount'", EditText.class);
    target.etEmpty2 = Utils.findRequiredViewAsType(source, R.id.et_empty_2, "field 'etEmpty2'", TextView.class);
    target.etEmpty1 = Utils.findRequiredViewAsType(source, R.id.et_empty_1, "field 'etEmpty1'", TextView.class);
    target.tvEstimatedConvertibilityCurrencyForeach = Utils.findRequiredViewAsType(source, R.id.tv_estimated_convertibility_currency_foreach, "field 'tvEstimatedConvertibilityCurrencyForeach'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_show_exchange_info, "field 'ivShowExchangeInfo' and method 'toggleShowExchangeInfo'");
    target.ivShowExchangeInfo = Utils.castView(view, R.id.iv_show_exchange_info, "field 'ivShowExchangeInfo'", ImageView.class);
    mIvShowExchangeInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleShowExchangeInfo();
      }
    });
    // ivExchange is only stored; this class attaches no click listener to it.
    target.ivExchange = Utils.findRequiredViewAsType(source, R.id.iv_exchange, "field 'ivExchange'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_exchange_from, "field 'ivExchangeFrom' and method 'onSelectCurrencyFrom'");
    target.ivExchangeFrom = Utils.castView(view, R.id.iv_exchange_from, "field 'ivExchangeFrom'", ImageView.class);
    mIvExchangeFromView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectCurrencyFrom();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_exchange_to, "field 'ivExchangeTo' and method 'onSelectCurrencyTo'");
    target.ivExchangeTo = Utils.castView(view, R.id.iv_exchange_to, "field 'ivExchangeTo'", ImageView.class);
    mIvExchangeToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectCurrencyTo();
      }
    });
    // Bound as a plain View with no cast, so a view of any class with this id is accepted.
    target.bgExchangeInfo = Utils.findRequiredView(source, R.id.bg_exchange_info, "field 'bgExchangeInfo'");
    view = Utils.findRequiredView(source, R.id.iv_clear_from_amount, "field 'ivClearFromAmount' and method 'clearFromAmount'");
    target.ivClearFromAmount = Utils.castView(view, R.id.iv_clear_from_amount, "field 'ivClearFromAmount'", ImageView.class);
    mIvClearFromAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearFromAmount();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_to_amount, "field 'ivClearToAmount' and method 'clearToAmount'");
    target.ivClearToAmount = Utils.castView(view, R.id.iv_clear_to_amount, "field 'ivClearToAmount'", ImageView.class);
    mIvClearToAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearToAmount();
      }
    });
    // The views from here to the in-progress layout get no handlers; they are only stored.
    target.tvEstimatedTime = Utils.findRequiredViewAsType(source, R.id.tv_estimated_time, "field 'tvEstimatedTime'", TextView.class);
    target.tvWarnTips = Utils.findRequiredViewAsType(source, R.id.tv_currency_convert_warn_tips, "field 'tvWarnTips'", TextView.class);
    target.errorWarnLineView = Utils.findRequiredView(source, R.id.line_exchange_from, "field 'errorWarnLineView'");
    target.mTvMinConvertTip = Utils.findRequiredViewAsType(source, R.id.tv_min_convert_from_tip, "field 'mTvMinConvertTip'", TextView.class);
    // The in-progress layout is kept as a plain View, without a cast, yet it still gets a click
    // listener; tvAll at the end is bound the same way.
    view = Utils.findRequiredView(source, R.id.currency_in_progress, "field 'mCurrencyInProgressLayout' and method 'onCurrencyInProgressClick'");
    target.mCurrencyInProgressLayout = view;
    mCurrencyInProgressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCurrencyInProgressClick();
      }
    });
    target.mCurrencyInProgressTxt = Utils.findRequiredViewAsType(source, R.id.tv_in_progress, "field 'mCurrencyInProgressTxt'", TextView.class);
    target.mMMFAmountLayout = Utils.findRequiredView(source, R.id.rl_mmf_amount, "field 'mMMFAmountLayout'");
    target.mMMFAmountTxt = Utils.findRequiredViewAsType(source, R.id.tv_mmf_amount, "field 'mMMFAmountTxt'", TextView.class);
    target.tv_tips_title = Utils.findRequiredView(source, R.id.tv_tips_title, "field 'tv_tips_title'");
    // Last binding; a tap on tvAll calls onConvertAllClick.
    view = Utils.findRequiredView(source, R.id.tv_exchange_from_all, "field 'tvAll' and method 'onConvertAllClick'");
    target.tvAll = view;
    mTvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConvertAllClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrencyExchangeActivityInGray target = this.target;
    // A second call finds target null and throws, so unbind() works only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the binding itself no longer holds the activity.
    this.target = null;

    // Each activity view field is reset to null so the activity stops holding views of the
    // released layout.
    target.mCustomTitleBar = null;
    target.mRbConvert = null;
    target.mTvEstimateFrom = null;
    target.mTvEstimateTo = null;
    target.tvExchangeTips = null;
    target.tvEstimatedConvertibilityNum = null;
    target.tvExchangeFrom = null;
    target.tvExchangeTo = null;
    target.tvExchangeFromCoinName = null;
    target.tvExchangeToCoinName = null;
    target.etExchangeFromAmount = null;
    target.etExchangeToAmount = null;
    target.etEmpty2 = null;
    target.etEmpty1 = null;
    target.tvEstimatedConvertibilityCurrencyForeach = null;
    target.ivShowExchangeInfo = null;
    target.ivExchange = null;
    target.ivExchangeFrom = null;
    target.ivExchangeTo = null;
    target.bgExchangeInfo = null;
    target.ivClearFromAmount = null;
    target.ivClearToAmount = null;
    target.tvEstimatedTime = null;
    target.tvWarnTips = null;
    target.errorWarnLineView = null;
    target.mTvMinConvertTip = null;
    target.mCurrencyInProgressLayout = null;
    target.mCurrencyInProgressTxt = null;
    target.mMMFAmountLayout = null;
    target.mMMFAmountTxt = null;
    target.tv_tips_title = null;
    target.tvAll = null;

    // Listeners are removed through the kept references because the activity fields were nulled
    // above; removing a listener also drops its hold on the activity, and then the reference
    // itself is cleared.
    mRbConvertView.setOnClickListener(null);
    mRbConvertView = null;
    mTvEstimatedConvertibilityNumView.setOnClickListener(null);
    mTvEstimatedConvertibilityNumView = null;
    mTvExchangeFromView.setOnClickListener(null);
    mTvExchangeFromView = null;
    mTvExchangeToView.setOnClickListener(null);
    mTvExchangeToView = null;
    mIvShowExchangeInfoView.setOnClickListener(null);
    mIvShowExchangeInfoView = null;
    mIvExchangeFromView.setOnClickListener(null);
    mIvExchangeFromView = null;
    mIvExchangeToView.setOnClickListener(null);
    mIvExchangeToView = null;
    mIvClearFromAmountView.setOnClickListener(null);
    mIvClearFromAmountView = null;
    mIvClearToAmountView.setOnClickListener(null);
    mIvClearToAmountView = null;
    mCurrencyInProgressLayoutView.setOnClickListener(null);
    mCurrencyInProgressLayoutView = null;
    mTvAllView.setOnClickListener(null);
    mTvAllView = null;
  }
}
