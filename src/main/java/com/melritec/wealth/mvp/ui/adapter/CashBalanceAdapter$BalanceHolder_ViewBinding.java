/*
 * Connects CashBalanceAdapter.BalanceHolder's view fields to one cash row's views and later
 * releases them. The constructor looks up each id under the row's source view, casts it to the
 * field's declared type and assigns it. unbind nulls the same fields in the same order and throws
 * if called twice. No listeners are attached here; the row's buttons are only stored as fields.
 */
package com.melritec.wealth.mvp.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melritec.wealth.R;

import global.longbridge.libpierui.button.RoundButton;

/** Binds the cash row's fields (what ButterKnife makes for BalanceHolder); each numeric id of the holder is the layout id named here. */
public class CashBalanceAdapter$BalanceHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound. unbind nulls it and then rejects any repeated call.
     */
    private CashBalanceAdapter.BalanceHolder target;

    /**
     * There is no single-argument form, so the row's own view must be passed as source. Every id
     * below must exist in that row layout, or its lookup throws.
     */
    @UiThread
    public CashBalanceAdapter$BalanceHolder_ViewBinding(CashBalanceAdapter.BalanceHolder target, View source) {
        this.target = target;
        // Each AsType lookup casts the found view to the given class. It throws if the id is
        // missing under source or the view has another type, and the quoted text names the field
        // in that error.
        target.mTvCurrency = Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'mTvCurrency'", TextView.class); // 9243
        target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class); // 9107
        target.mTvRepay = Utils.findRequiredViewAsType(source, R.id.tv_repay, "field 'mTvRepay'", TextView.class); // 9560
        // mRefundBtn and mDivider are looked up only as View, so any view type in the layout
        // satisfies them.
        target.mRefundBtn = Utils.findRequiredViewAsType(source, R.id.refund_btn, "field 'mRefundBtn'", View.class); // 8678
        target.mDivider = Utils.findRequiredViewAsType(source, R.id.divider, "field 'mDivider'", View.class); // 7660
        target.rootContainer = Utils.findRequiredViewAsType(source, R.id.root_container, "field 'rootContainer'", ViewGroup.class); // 8734
        // The Group fields are ConstraintLayout groups, whose visibility applies to every view
        // they reference. One assignment can therefore show or hide a whole section, such as the
        // debit interest, credit interest or pre-IPO figures.
        target.expDebitInterestContainer = Utils.findRequiredViewAsType(source, R.id.exp_debit_interest_container, "field 'expDebitInterestContainer'", Group.class); // 7730
        target.expCreditInterestContainer = Utils.findRequiredViewAsType(source, R.id.exp_credit_interest_container, "field 'expCreditInterestContainer'", Group.class); // 7728
        target.expPreIpoContainer = Utils.findRequiredViewAsType(source, R.id.exp_pre_ipo_container, "field 'expPreIpoContainer'", Group.class); // 7737
        // upDownIndicator is the only ImageView field and space the only Space field, so the
        // layout must keep those widget kinds under these ids.
        target.upDownIndicator = Utils.findRequiredViewAsType(source, R.id.up_down_indicator, "field 'upDownIndicator'", ImageView.class); // 9837
        target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class); // 8890
        target.expAvailBalance = Utils.findRequiredViewAsType(source, R.id.exp_avail_balance, "field 'expAvailBalance'", TextView.class); // 7724
        target.expWithdrawCash = Utils.findRequiredViewAsType(source, R.id.exp_withdraw_cash, "field 'expWithdrawCash'", TextView.class); // 7738
        target.expOutstanding = Utils.findRequiredViewAsType(source, R.id.exp_outstanding, "field 'expOutstanding'", TextView.class); // 7734
        target.expWithdrawDeficitAmount = Utils.findRequiredViewAsType(source, R.id.exp_withdraw_deficit_amount, "field 'expWithdrawDeficitAmount'", TextView.class); // 7739
        target.expWithdrawDeficitAmountName = Utils.findRequiredViewAsType(source, R.id.exp_withdraw_deficit_amount_name, "field 'expWithdrawDeficitAmountName'", TextView.class); // 7750
        target.expCreditInterest = Utils.findRequiredViewAsType(source, R.id.exp_credit_interest, "field 'expCreditInterest'", TextView.class); // 7727
        target.expDebitInterest = Utils.findRequiredViewAsType(source, R.id.exp_debit_interest, "field 'expDebitInterest'", TextView.class); // 7729
        target.expPreIpo = Utils.findRequiredViewAsType(source, R.id.exp_pre_ipo, "field 'expPreIpo'", TextView.class); // 7736
        target.expandContainer = Utils.findRequiredViewAsType(source, R.id.expand_container, "field 'expandContainer'", Group.class); // 7752
        target.expDeficitContainer = Utils.findRequiredViewAsType(source, R.id.exp_deficit_container, "field 'expDeficitContainer'", Group.class); // 7731
        target.expOutstandingContainer = Utils.findRequiredViewAsType(source, R.id.exp_outstanding_container, "field 'expOutstandingContainer'", Group.class); // 7735
        target.expRepayBtn = Utils.findRequiredViewAsType(source, R.id.exp_repay_btn, "field 'expRepayBtn'", View.class); // 7726
        // expFrozenBtn and repayBtn require the library RoundButton type, while expRepayBtn and
        // mRefundBtn accept any View. Putting another view type under either of the former ids
        // breaks the cast.
        target.expFrozenBtn = Utils.findRequiredViewAsType(source, R.id.exp_frozen_btn, "field 'expFrozenBtn'", RoundButton.class); // 7725
        target.expFrozen = Utils.findRequiredViewAsType(source, R.id.exp_frozen, "field 'expFrozen'", TextView.class); // 7732
        target.expWithdrawCashMax = Utils.findRequiredViewAsType(source, R.id.exp_withdraw_cash_max, "field 'expWithdrawCashMax'", TextView.class); // 7746
        target.expWithdrawCashMaxName = Utils.findRequiredViewAsType(source, R.id.exp_withdraw_cash_max_name, "field 'expWithdrawCashMaxName'", TextView.class); // 7748
        target.expWithdrawCashMaxContainer = Utils.findRequiredViewAsType(source, R.id.exp_withdraw_cash_max_container, "field 'expWithdrawCashMaxContainer'", Group.class); // 7747
        target.expFrozenTitle = Utils.findRequiredViewAsType(source, R.id.exp_frozen_title, "field 'expFrozenTitle'", TextView.class); // 7743
        target.expLoanLimit = Utils.findRequiredViewAsType(source, R.id.exp_loan_limit, "field 'expLoanLimit'", TextView.class); // 7733
        target.loanGroup = Utils.findRequiredViewAsType(source, R.id.loan_group, "field 'loanGroup'", Group.class); // 8354
        target.repayBtn = Utils.findRequiredViewAsType(source, R.id.repay_btn, "field 'repayBtn'", RoundButton.class); // 7403
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local before being nulled, so the holder's fields can still be
        // cleared through it.
        CashBalanceAdapter.BalanceHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding is released only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Clears every field the constructor set, in the same order, so none of the holder's
        // fields still points at the row's views.
        target.mTvCurrency = null;
        target.mTvBalance = null;
        target.mTvRepay = null;
        target.mRefundBtn = null;
        target.mDivider = null;
        target.rootContainer = null;
        target.expDebitInterestContainer = null;
        target.expCreditInterestContainer = null;
        target.expPreIpoContainer = null;
        target.upDownIndicator = null;
        target.space = null;
        target.expAvailBalance = null;
        target.expWithdrawCash = null;
        target.expOutstanding = null;
        target.expWithdrawDeficitAmount = null;
        target.expWithdrawDeficitAmountName = null;
        target.expCreditInterest = null;
        target.expDebitInterest = null;
        target.expPreIpo = null;
        target.expandContainer = null;
        target.expDeficitContainer = null;
        target.expOutstandingContainer = null;
        target.expRepayBtn = null;
        target.expFrozenBtn = null;
        target.expFrozen = null;
        target.expWithdrawCashMax = null;
        target.expWithdrawCashMaxName = null;
        target.expWithdrawCashMaxContainer = null;
        target.expFrozenTitle = null;
        target.expLoanLimit = null;
        target.loanGroup = null;
        target.repayBtn = null;
    }
}
