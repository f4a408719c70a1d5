/*
 * Binds the fund overview fragment's views: inflate builds the view tree from
 * fragment_fund_overview, and the private constructor then looks up each view by id once and keeps
 * it in a public final field. Callers read and change those views directly through the fields.
 * getRoot hands back the inflated top view so the caller can return or place it. The binding
 * itself sets no text, visibility or listeners.
 */
package com.melritec.wealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melritec.wealth.R;
import com.melritec.wealth.mvp.widget.FundOverviewHeaderView;

/** View binding of fragment_fund_overview.xml. */
public final class FragmentFundOverviewBinding implements ViewBinding {
    /**
     * The top view of the inflated tree. Every lookup in the constructor searches downward from
     * it, and getRoot returns it unchanged.
     */
    @NonNull
    private final View rootView;
    public final FundOverviewHeaderView headerView;
    public final TextView tvTotalMarketValue;
    public final LinearLayout layoutStockAccount;
    public final TextView tvStockTitle;
    public final TextView tvStockAsset;
    public final TextView tvStockHoldIncome;
    public final TextView tvSubStockMarketValue;
    public final TextView tvSubStockHoldIncome;
    public final LinearLayout layoutOption;
    public final TextView tvSubOptionMarketValue;
    public final TextView tvSubOptionHoldIncome;
    public final LinearLayout layoutWarrant;
    public final TextView tvSubWarrantMarketValue;
    public final TextView tvSubWarrantHoldIncome;
    public final LinearLayout layoutVaAccount;
    public final TextView tvVaTitle;
    public final TextView tvVaAsset;
    public final TextView tvVaHoldIncome;
    public final LinearLayout layoutFund;
    public final TextView tvUtTitle;
    public final TextView tvUtMarketValue;
    public final TextView tvUtHoldIncomeLabel;
    public final TextView tvUtHoldIncome;
    public final TextView tvCashTitle;
    public final TextView tvCashAsset;
    public final TextView tvWithdrawableLabel;
    public final TextView tvWithdrawableCash;
    public final LinearLayout layoutBond;
    public final TextView tvBondTitle;
    public final TextView tvBondMarketValue;
    public final TextView tvBondHoldIncomeLabel;
    public final TextView tvBondHoldIncome;
    public final LinearLayout layoutOther;
    public final TextView tvOtherTitle;
    public final TextView tvOtherMarketValue;
    public final TextView tvOtherHoldIncome;
    public final LinearLayout layoutWm;
    public final TextView tvWmTitle;
    public final TextView tvWmMarketValue;
    public final TextView tvHoldingsLabel;
    public final TextView tvHoldingUnits;
    public final LinearLayout layoutFinancing;
    public final TextView tvAdjust;
    public final TextView tvPendingAmount;
    public final TextView tvRiskStatus;
    public final TextView tvRiskAmount;

    /**
     * Runs one findViewById per field, each searching the whole tree under rootView. findViewById
     * returns null when no view in the tree has the id, so a field whose id is absent from the
     * layout ends up null instead of failing here. Because the target type is inferred from the
     * field, a view whose class does not match its field throws ClassCastException at that
     * assignment.
     */
    private FragmentFundOverviewBinding(@NonNull View rootView) {
        this.rootView = rootView;
        headerView = rootView.findViewById(R.id.header_view);
        tvTotalMarketValue = rootView.findViewById(R.id.tv_total_market_value);
        layoutStockAccount = rootView.findViewById(R.id.layout_stock_account);
        tvStockTitle = rootView.findViewById(R.id.tv_stock_title);
        tvStockAsset = rootView.findViewById(R.id.tv_stock_asset);
        tvStockHoldIncome = rootView.findViewById(R.id.tv_stock_hold_income);
        tvSubStockMarketValue = rootView.findViewById(R.id.tv_sub_stock_market_value);
        tvSubStockHoldIncome = rootView.findViewById(R.id.tv_sub_stock_hold_income);
        layoutOption = rootView.findViewById(R.id.layout_option);
        tvSubOptionMarketValue = rootView.findViewById(R.id.tv_sub_option_market_value);
        tvSubOptionHoldIncome = rootView.findViewById(R.id.tv_sub_option_hold_income);
        layoutWarrant = rootView.findViewById(R.id.layout_warrant);
        tvSubWarrantMarketValue = rootView.findViewById(R.id.tv_sub_warrant_market_value);
        tvSubWarrantHoldIncome = rootView.findViewById(R.id.tv_sub_warrant_hold_income);
        layoutVaAccount = rootView.findViewById(R.id.layout_va_account);
        tvVaTitle = rootView.findViewById(R.id.tv_va_title);
        tvVaAsset = rootView.findViewById(R.id.tv_va_asset);
        tvVaHoldIncome = rootView.findViewById(R.id.tv_va_hold_income);
        layoutFund = rootView.findViewById(R.id.layout_fund);
        tvUtTitle = rootView.findViewById(R.id.tv_ut_title);
        tvUtMarketValue = rootView.findViewById(R.id.tv_ut_market_value);
        tvUtHoldIncomeLabel = rootView.findViewById(R.id.tv_ut_hold_income_label);
        tvUtHoldIncome = rootView.findViewById(R.id.tv_ut_hold_income);
        tvCashTitle = rootView.findViewById(R.id.tv_cash_title);
        tvCashAsset = rootView.findViewById(R.id.tv_cash_asset);
        tvWithdrawableLabel = rootView.findViewById(R.id.tv_withdrawable_label);
        tvWithdrawableCash = rootView.findViewById(R.id.tv_withdrawable_cash);
        layoutBond = rootView.findViewById(R.id.layout_bond);
        tvBondTitle = rootView.findViewById(R.id.tv_bond_title);
        tvBondMarketValue = rootView.findViewById(R.id.tv_bond_market_value);
        tvBondHoldIncomeLabel = rootView.findViewById(R.id.tv_bond_hold_income_label);
        tvBondHoldIncome = rootView.findViewById(R.id.tv_bond_hold_income);
        layoutOther = rootView.findViewById(R.id.layout_other);
        tvOtherTitle = rootView.findViewById(R.id.tv_other_title);
        tvOtherMarketValue = rootView.findViewById(R.id.tv_other_market_value);
        tvOtherHoldIncome = rootView.findViewById(R.id.tv_other_hold_income);
        layoutWm = rootView.findViewById(R.id.layout_wm);
        tvWmTitle = rootView.findViewById(R.id.tv_wm_title);
        tvWmMarketValue = rootView.findViewById(R.id.tv_wm_market_value);
        tvHoldingsLabel = rootView.findViewById(R.id.tv_holdings_label);
        tvHoldingUnits = rootView.findViewById(R.id.tv_holding_units);
        layoutFinancing = rootView.findViewById(R.id.layout_financing);
        tvAdjust = rootView.findViewById(R.id.tv_adjust);
        tvPendingAmount = rootView.findViewById(R.id.tv_pending_amount);
        tvRiskStatus = rootView.findViewById(R.id.tv_risk_status);
        tvRiskAmount = rootView.findViewById(R.id.tv_risk_amount);
    }

    /**
     * Returns the same view on every call. It is the view inflate produced, never parent, even
     * when the root was attached to parent.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates against parent with attach false, so the inflater can build the root's LayoutParams
     * from parent and keep its layout_width and layout_height; the binding then adds the root
     * itself only when asked. With a null parent the root's layout attributes are not applied.
     */
    @NonNull
    public static FragmentFundOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_fund_overview, parent, false);
        // The null check means that attachToParent true with a null parent attaches nothing and
        // raises no error.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The lookups start at root, so whether it was attached first makes no difference to which
        // views the fields get.
        return new FragmentFundOverviewBinding(root);
    }
}
