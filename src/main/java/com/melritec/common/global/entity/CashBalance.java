/*
 * Holds one currency's cash figures as strings, with value equality over a subset of them.
 */
package com.melritec.common.global.entity;

import java.util.Objects;

public class CashBalance {
    public String withdraw_cash;  // 可取资金
    public String financing_amount; //融资总额
    public String repayment_amount;
    public String loan_limit;
    public String balance; // 现金余额
    public String currency; // 币种
    public String frozen_buy_cash; // 买入冻结资金
    public String outstanding; //待交收数额
    public String external_amount; // 待转入资金金额
    public String total_amount; // 总金额
    public String interest_amount; // 计息金额
    public String withdraw_cash_ex_mmf; // 可取资金(不含MMF)

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CashBalance that = (CashBalance) o;
        // Compares eight of the twelve fields and ignores financing_amount, repayment_amount,
        // loan_limit and total_amount. Amounts are compared as text, so "1.0" and "1.00" differ.
        return Objects.equals(withdraw_cash, that.withdraw_cash) &&
                Objects.equals(currency, that.currency) &&
                Objects.equals(balance, that.balance) &&
                Objects.equals(frozen_buy_cash, that.frozen_buy_cash) &&
                Objects.equals(outstanding, that.outstanding) &&
                Objects.equals(external_amount, that.external_amount) &&
                Objects.equals(interest_amount, that.interest_amount) &&
                Objects.equals(withdraw_cash_ex_mmf, that.withdraw_cash_ex_mmf);
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields as equals, in a different order, so equal objects still
        // hash alike.
        return Objects.hash(withdraw_cash, currency, balance, frozen_buy_cash,
                outstanding, external_amount, withdraw_cash_ex_mmf, interest_amount);
    }
}
