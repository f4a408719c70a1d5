/*
 * Binds the views of wealth_activity_ut_hold_overview: inflate builds the layout with no parent,
 * and the private constructor finds each view by id and keeps it in a public final field. The tree
 * stands alone until a caller places getRoot into a container.
 */
package com.melritec.wealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melritec.wealth.R;
import com.melritec.wealth.mvp.widget.WealthBlurNumberTextView;

/** View binding of wealth_activity_ut_hold_overview.xml. */
public final class WealthActivityUtHoldOverviewBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    public final LinearLayout layoutContent;
    /**
     * The income views come as three numbered sets, 0 to 2. The value views are
     * WealthBlurNumberTextView like tvTotal, while the titles are plain TextView.
     */
    public final WealthBlurNumberTextView tvTotal;
    public final TextView tvTitleIncome0;
    public final TextView tvTitleIncome1;
    public final TextView tvTitleIncome2;
    public final WealthBlurNumberTextView tvIncome0;
    public final WealthBlurNumberTextView tvIncome1;
    public final WealthBlurNumberTextView tvIncome2;
    public final TextView tvDividendRecord;
    public final TextView tvTransactionHistory;
    public final TextView tvFundAnalysis;
    public final TextView tvAutoInvest;
    public final LinearLayout layoutHoldHeader;
    public final TextView tvHeaderName;
    public final TextView tvHeaderValue;
    public final TextView tvHeaderIncome;
    public final RecyclerView rvUtHold;

    /**
     * One findViewById per field, each searching the tree under rootView. A missing id leaves its
     * field null, and a view of the wrong class throws ClassCastException at its assignment.
     */
    private WealthActivityUtHoldOverviewBinding(@NonNull View rootView) {
        this.rootView = rootView;
        layoutContent = rootView.findViewById(R.id.layout_content);
        tvTotal = rootView.findViewById(R.id.tv_total);
        tvTitleIncome0 = rootView.findViewById(R.id.tv_title_income0);
        tvTitleIncome1 = rootView.findViewById(R.id.tv_title_income1);
        tvTitleIncome2 = rootView.findViewById(R.id.tv_title_income2);
        tvIncome0 = rootView.findViewById(R.id.tv_income0);
        tvIncome1 = rootView.findViewById(R.id.tv_income1);
        tvIncome2 = rootView.findViewById(R.id.tv_income2);
        tvDividendRecord = rootView.findViewById(R.id.tv_dividend_record);
        tvTransactionHistory = rootView.findViewById(R.id.tv_transaction_history);
        tvFundAnalysis = rootView.findViewById(R.id.tv_fund_analysis);
        tvAutoInvest = rootView.findViewById(R.id.tv_auto_invest);
        layoutHoldHeader = rootView.findViewById(R.id.layout_hold_header);
        tvHeaderName = rootView.findViewById(R.id.tv_header_name);
        tvHeaderValue = rootView.findViewById(R.id.tv_header_value);
        tvHeaderIncome = rootView.findViewById(R.id.tv_header_income);
        rvUtHold = rootView.findViewById(R.id.rv_ut_hold);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent, so the inflater has no ViewGroup to build LayoutParams from.
     * The root's layout_width and layout_height are therefore not applied until it is added to a
     * container that supplies its own. Nothing is attached here.
     */
    @NonNull
    public static WealthActivityUtHoldOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        return new WealthActivityUtHoldOverviewBinding(inflater.inflate(R.layout.wealth_activity_ut_hold_overview, null, false));
    }
}
