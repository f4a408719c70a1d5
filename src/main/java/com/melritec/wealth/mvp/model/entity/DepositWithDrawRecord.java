/*
 * Holds one withdrawal record as plain fields with getters and setters, plus three readers built
 * on them. hasMmfFee tests whether mmf_fee has text, getStateString turns the numeric state into a
 * label through the context's string resources, and toString prints a short form. Setters keep the
 * underscored field names (setOrder_id, setCreated_at) while several getters use camel case
 * (getOrderId, getCreatedAt), so each accessor must be looked up by its name rather than inferred
 * from its partner. Nothing here parses or checks the amounts; they stay as the text they were
 * given.
 */
package com.melritec.wealth.mvp.model.entity;

import android.content.Context;

import com.melritec.wealth.R;

import java.io.Serializable;

/**
 * One withdrawal of the member: amounts as the server sends them (text), times in milliseconds, and its
 * state: 0 submitted (still cancellable), 1 processing, 2 failed, 3 cancelled, 4 completed,
 * 5 returned, 6 rejected.
 */
public class DepositWithDrawRecord implements Serializable {
    private String id;
    private String order_id;
    /**
     * Only 0 to 6 have a label in getStateString; any other value reads as an empty string.
     */
    private int state;
    private String currency;
    /**
     * amount, fee, mmf_fee and settlement stay as the text passed to their setters, so callers
     * must format or parse them themselves.
     */
    private String amount;
    private String fee;
    private String mmf_fee;
    private String settlement;
    private boolean fast_withdraw;
    /**
     * A record whose time setters are never called keeps the long default of 0 in both fields.
     */
    private long created_at;
    private long updated_at;
    private String name;
    private String bank;
    private String bank_en;
    private String swift_code;
    private String account;
    private String remark;
    private String statement_remark;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderId() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getMmf_fee() {
        return mmf_fee;
    }

    public void setMmf_fee(String mmf_fee) {
        this.mmf_fee = mmf_fee;
    }

    /** Whether money-market units were sold for this withdrawal (a fee is charged for it). */
    public boolean hasMmfFee() {
        // A null or empty mmf_fee gives false and any other text gives true; the value is not
        // parsed, so "0" and "0.00" still count as a fee.
        return mmf_fee != null && !mmf_fee.isEmpty();
    }

    public String getSettlement() {
        return settlement;
    }

    public void setSettlement(String settlement) {
        this.settlement = settlement;
    }

    public boolean isFastWithdraw() {
        return fast_withdraw;
    }

    public void setFast_withdraw(boolean fast_withdraw) {
        this.fast_withdraw = fast_withdraw;
    }

    public long getCreatedAt() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public long getUpdatedAt() {
        return updated_at;
    }

    public void setUpdated_at(long updated_at) {
        this.updated_at = updated_at;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBankEn() {
        return bank_en;
    }

    public void setBank_en(String bank_en) {
        this.bank_en = bank_en;
    }

    public String getSwiftCode() {
        return swift_code;
    }

    public void setSwift_code(String swift_code) {
        this.swift_code = swift_code;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStatement_remark() {
        return statement_remark;
    }

    public void setStatement_remark(String statement_remark) {
        this.statement_remark = statement_remark;
    }

    /** The state as the member reads it. */
    public String getStateString(Context context) {
        // Each listed number picks one string resource in the context's locale; for example, state
        // 4 gives the text of wealth_withdraw_state_completed. The default branch covers every
        // state the switch does not list.
        switch (state) {
            case 0:
                return context.getString(R.string.wealth_withdraw_state_submitted);
            case 1:
                return context.getString(R.string.wealth_withdraw_state_processing);
            case 2:
                return context.getString(R.string.wealth_withdraw_state_failed);
            case 3:
                return context.getString(R.string.wealth_withdraw_state_cancelled);
            case 4:
                return context.getString(R.string.wealth_withdraw_state_completed);
            case 5:
                return context.getString(R.string.wealth_withdraw_state_returned);
            case 6:
                return context.getString(R.string.wealth_withdraw_state_rejected);
            default:
                return "";
        }
    }

    @Override
    public String toString() {
        // Prints only id, order_id, state, currency and amount; the fees, times, names and account
        // fields are left out of the text.
        return "DepositWithDrawRecord{id=" + id + ", order_id=" + order_id + ", state=" + state + ", currency=" + currency
                + ", amount=" + amount + "}";
    }
}
