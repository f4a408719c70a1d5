/*
 * Connects WithdrawRecordDetailActivity's view fields to its layout and later disconnects them.
 * The two-argument constructor looks up each id under a source view and assigns the found view,
 * cast where a type is given, to the matching activity field. It then wires the cancel button to
 * onCancelDepositRecordClick. unbind reverses this by nulling every field and removing the click
 * listener. Binding needs the layout already in place, and each binding can be unbound only once.
 */
package com.melritec.wealth.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melritec.android.libui.item.CommonListItemView;
import com.melritec.common.uiLib.CustomTitleBar;
import com.melritec.wealth.R;

/** Binds the withdrawal detail page's view fields by id and its cancel button's click (what ButterKnife makes). */
public class WithdrawRecordDetailActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity, kept so unbind can clear its fields. unbind sets it to null, which is
     * how a second unbind is detected.
     */
    private WithdrawRecordDetailActivity target;
    /**
     * The cancel button, held separately so its listener can still be removed in unbind after the
     * activity's btnCancel field has been nulled.
     */
    private View viewCancel;

    /**
     * Binds against the window's decor view, so ids are searched across the whole activity view
     * tree; the content view must already be set.
     */
    @UiThread
    public WithdrawRecordDetailActivity_ViewBinding(WithdrawRecordDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithdrawRecordDetailActivity_ViewBinding(final WithdrawRecordDetailActivity target, View source) {
        // Every lookup below throws if its id is absent under source, and the quoted text names
        // the field in that error. The AsType form also casts and fails on a type mismatch, while
        // the plain form keeps a bare View for fields typed only as View.
        this.target = target;
        target.itemWealthDepositCreatedTime = Utils.findRequiredViewAsType(source, R.id.item_wealth_deposit_created_time, "field 'itemWealthDepositCreatedTime'", CommonListItemView.class);
        target.lineWealthDepositCreatedTime = Utils.findRequiredView(source, R.id.line_wealth_deposit_created_time, "field 'lineWealthDepositCreatedTime'");
        target.itemWealthDepositCurrency = Utils.findRequiredViewAsType(source, R.id.item_wealth_deposit_currency, "field 'itemWealthDepositCurrency'", CommonListItemView.class);
        target.lineWealthDepositCurrency = Utils.findRequiredView(source, R.id.line_wealth_deposit_currency, "field 'lineWealthDepositCurrency'");
        target.amountItemView = Utils.findRequiredViewAsType(source, R.id.amount_item_view, "field 'amountItemView'", CommonListItemView.class);
        target.feeItemView = Utils.findRequiredViewAsType(source, R.id.fee_item_view, "field 'feeItemView'", CommonListItemView.class);
        target.feeLineView = Utils.findRequiredView(source, R.id.line_wealth_deposit_fee, "field 'feeLineView'");
        target.actualItemView = Utils.findRequiredViewAsType(source, R.id.actual_item_view, "field 'actualItemView'", CommonListItemView.class);
        target.actualLineView = Utils.findRequiredView(source, R.id.line_wealth_deposit_actual, "field 'actualLineView'");
        target.itemWealthDepositRefreshTime = Utils.findRequiredViewAsType(source, R.id.item_wealth_deposit_refresh_time, "field 'itemWealthDepositRefreshTime'", CommonListItemView.class);
        target.lineWealthDepositR2efreshTime = Utils.findRequiredView(source, R.id.line_wealth_deposit_r2efresh_time, "field 'lineWealthDepositR2efreshTime'");
        target.itemWealthDepositReceiveName = Utils.findRequiredViewAsType(source, R.id.item_wealth_deposit_receive_name, "field 'itemWealthDepositReceiveName'", CommonListItemView.class);
        target.lineWealthDepositR2eceiveName = Utils.findRequiredView(source, R.id.line_wealth_deposit_r2eceive_name, "field 'lineWealthDepositR2eceiveName'");
        // tvWealthDepositOrderBank is a plain TextView, unlike the CommonListItemView rows around
        // it, so code writing to it must use TextView methods.
        target.tvWealthDepositOrderBank = Utils.findRequiredViewAsType(source, R.id.tv_wealth_deposit_order_bank, "field 'tvWealthDepositOrderBank'", TextView.class);
        target.lineWealthDepositR2eceiveBank = Utils.findRequiredView(source, R.id.line_wealth_deposit_r2eceive_bank, "field 'lineWealthDepositR2eceiveBank'");
        target.itemWealthDepositSwithCode = Utils.findRequiredViewAsType(source, R.id.item_wealth_deposit_swith_code, "field 'itemWealthDepositSwithCode'", CommonListItemView.class);
        target.lineWealthDepositSwithCode = Utils.findRequiredView(source, R.id.line_wealth_deposit_swith_code, "field 'lineWealthDepositSwithCode'");
        // itemWealthDepositStatus is cast to TextView, not CommonListItemView, so the view under
        // this id must be a TextView or a subclass of it.
        target.itemWealthDepositStatus = Utils.findRequiredViewAsType(source, R.id.item_wealth_deposit_status, "field 'itemWealthDepositStatus'", TextView.class);
        target.lineWealthDepositStatus = Utils.findRequiredView(source, R.id.line_wealth_deposit_status, "field 'lineWealthDepositStatus'");
        target.itemWealthDepositReceiveBankAccount = Utils.findRequiredViewAsType(source, R.id.item_wealth_deposit_receive_bank_account, "field 'itemWealthDepositReceiveBankAccount'", CommonListItemView.class);
        target.lineWealthDepositR2eceiveBankAccount = Utils.findRequiredView(source, R.id.line_wealth_deposit_r2eceive_bank_account, "field 'lineWealthDepositR2eceiveBankAccount'");
        target.llWealthDepositCopy = Utils.findRequiredViewAsType(source, R.id.ll_wealth_deposit_copy, "field 'llWealthDepositCopy'", LinearLayout.class);
        target.tvWealthDepositOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_wealth_deposit_order_num, "field 'tvWealthDepositOrderNum'", TextView.class);
        target.tvWealthDepositAmount = Utils.findRequiredViewAsType(source, R.id.tv_wealth_deposit_amount, "field 'tvWealthDepositAmount'", TextView.class);
        target.tvWealthDepositType = Utils.findRequiredViewAsType(source, R.id.tv_wealth_deposit_type, "field 'tvWealthDepositType'", TextView.class);
        target.customTitleBar = Utils.findRequiredViewAsType(source, R.id.customTitleBar, "field 'customTitleBar'", CustomTitleBar.class);
        target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", CommonListItemView.class);
        target.lineWealthDepositRemark = Utils.findRequiredView(source, R.id.line_wealth_deposit_remark, "field 'lineWealthDepositRemark'");
        target.mmfFeeItemView = Utils.findRequiredViewAsType(source, R.id.mmf_fee_item_view, "field 'mmfFeeItemView'", CommonListItemView.class);
        target.mmfFeeLineView = Utils.findRequiredView(source, R.id.line_wealth_deposit_mmf_fee, "field 'mmfFeeLineView'");
        target.stateRemark = Utils.findRequiredViewAsType(source, R.id.state_remark, "field 'stateRemark'", CommonListItemView.class);
        target.lineWealthStateRemark = Utils.findRequiredView(source, R.id.line_wealth_state_remark, "field 'lineWealthStateRemark'");
        // The cancel button is bound both to the btnCancel field and to a click method, so the
        // description names both. The same view is also kept in viewCancel for unbind.
        View view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onCancelDepositRecordClick'");
        target.btnCancel = view;
        viewCancel = view;
        // DebouncingOnClickListener ignores further clicks until its re-enable runnable posted to
        // the main thread has run, so a rapid double tap calls onCancelDepositRecordClick only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelDepositRecordClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the field to a local first, so the activity's fields can still be cleared after
        // this.target is set to null.
        WithdrawRecordDetailActivity target = this.target;
        // A second call finds target already null and throws, so each binding can be unbound only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.itemWealthDepositCreatedTime = null;
        target.lineWealthDepositCreatedTime = null;
        target.itemWealthDepositCurrency = null;
        target.lineWealthDepositCurrency = null;
        target.amountItemView = null;
        target.feeItemView = null;
        target.feeLineView = null;
        target.actualItemView = null;
        target.actualLineView = null;
        target.itemWealthDepositRefreshTime = null;
        target.lineWealthDepositR2efreshTime = null;
        target.itemWealthDepositReceiveName = null;
        target.lineWealthDepositR2eceiveName = null;
        target.tvWealthDepositOrderBank = null;
        target.lineWealthDepositR2eceiveBank = null;
        target.itemWealthDepositSwithCode = null;
        target.lineWealthDepositSwithCode = null;
        target.itemWealthDepositStatus = null;
        target.lineWealthDepositStatus = null;
        target.itemWealthDepositReceiveBankAccount = null;
        target.lineWealthDepositR2eceiveBankAccount = null;
        target.llWealthDepositCopy = null;
        target.tvWealthDepositOrderNum = null;
        target.tvWealthDepositAmount = null;
        target.tvWealthDepositType = null;
        target.customTitleBar = null;
        target.btnCancel = null;
        target.remark = null;
        target.lineWealthDepositRemark = null;
        target.mmfFeeItemView = null;
        target.mmfFeeLineView = null;
        target.stateRemark = null;
        target.lineWealthStateRemark = null;
        // The listener is removed through viewCancel because target.btnCancel has just been
        // nulled. This stops later clicks on the button from reaching the activity after unbind.
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
