/*
 * Connects MMFListActivity's bound fields to views in its layout and attaches the about, service
 * and manage rows to their click methods, then undoes all of it on unbind. The one-argument
 * constructor searches the window's decor view. Each lookup fails fast with a message naming the
 * field when a view is missing or has the wrong type. Click listeners are debounced wrappers that
 * call the activity's handlers, and the three row views are kept so that unbind can detach those
 * listeners.
 */
package com.melritec.wealth.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melritec.android.libui.item.CommonListItemView;
import com.melritec.common.uiLib.CustomTitleBar;
import com.melritec.wealth.R;

public class MMFListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value here means the bindings were already released.
   */
  private MMFListActivity target;

  /**
   * Kept only so that unbind can remove this row's click listener. The same holds for the next two
   * fields.
   */
  private View viewMMFAbout;

  private View viewMMFService;

  private View viewMMFManage;

  @UiThread
  public MMFListActivity_ViewBinding(MMFListActivity target) {
    // Uses the whole window as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MMFListActivity_ViewBinding(final MMFListActivity target, View source) {
    this.target = target;

    View view;
    target.mCustomTitleBar = Utils.findRequiredViewAsType(
        source, R.id.custom_title_bar, "field 'mCustomTitleBar'", CustomTitleBar.class);
    target.mHoldGroupView = Utils.findRequiredViewAsType(
        source, R.id.group_hold, "field 'mHoldGroupView'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(
        source, R.id.product_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvYesterdayIncome = Utils.findRequiredViewAsType(
        source, R.id.tv_yesterday_income, "field 'mTvYesterdayIncome'", TextView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(
        source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    target.mTvIncome = Utils.findRequiredViewAsType(
        source, R.id.tv_income, "field 'mTvIncome'", TextView.class);
    target.mTvMMFHoldTitle = Utils.findRequiredViewAsType(
        source, R.id.tv_hold_title, "field 'mTvMMFHoldTitle'", TextView.class);
    target.mTvProduct = Utils.findRequiredViewAsType(
        source, R.id.tv_product, "field 'mTvProduct'", TextView.class);
    target.mTvYesIncomeTitle = Utils.findRequiredViewAsType(
        source, R.id.tv_yesterday_income_title, "field 'mTvYesIncomeTitle'", TextView.class);
    target.mTvIncomeDate = Utils.findRequiredViewAsType(
        source, R.id.tv_yesterday_income_date, "field 'mTvIncomeDate'", TextView.class);
    // This row is both a bound field and a click target. It is looked up once without a type, then
    // cast for the field, and the same view receives the listener.
    view = Utils.findRequiredView(
        source, R.id.rl_mmf_about, "field 'mMMFAbout' and method 'onMMFAboutClick'");
    target.mMMFAbout = Utils.castView(view, R.id.rl_mmf_about, "field 'mMMFAbout'", CommonListItemView.class);
    viewMMFAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMMFAboutClick();
      }
    });
    view = Utils.findRequiredView(
        source, R.id.rl_mmf_service, "field 'mMMFStatus' and method 'onMMFServiceClick'");
    target.mMMFStatus = Utils.castView(view, R.id.rl_mmf_service, "field 'mMMFStatus'", CommonListItemView.class);
    viewMMFService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMMFServiceClick();
      }
    });
    // Bound without a type check, because the field is a plain View.
    target.upgradeView = Utils.findRequiredView(source, R.id.view_top_tip, "field 'upgradeView'");
    view = Utils.findRequiredView(
        source, R.id.rl_mmf_manage, "field 'mMMFManage' and method 'onMMFManageClick'");
    target.mMMFManage = Utils.castView(view, R.id.rl_mmf_manage, "field 'mMMFManage'", CommonListItemView.class);
    viewMMFManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMMFManageClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MMFListActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so the activity holds no views after unbinding. Any later use of
    // these fields meets null.
    target.mCustomTitleBar = null;
    target.mHoldGroupView = null;
    target.mRecyclerView = null;
    target.mTvYesterdayIncome = null;
    target.mTvTotal = null;
    target.mTvIncome = null;
    target.mTvMMFHoldTitle = null;
    target.mTvProduct = null;
    target.mTvYesIncomeTitle = null;
    target.mTvIncomeDate = null;
    target.mMMFAbout = null;
    target.mMMFStatus = null;
    target.upgradeView = null;
    target.mMMFManage = null;

    // Detaching the listeners removes the references from the row views back to the activity.
    this.viewMMFAbout.setOnClickListener(null);
    this.viewMMFAbout = null;
    this.viewMMFService.setOnClickListener(null);
    this.viewMMFService = null;
    this.viewMMFManage.setOnClickListener(null);
    this.viewMMFManage = null;
  }
}
