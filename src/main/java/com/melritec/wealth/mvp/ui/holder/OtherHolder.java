/*
 * Holds an other-holding row's four views, each looked up by id once in the constructor, so the
 * binding code reads these fields instead of searching the row's view tree every time.
 */
package com.melritec.wealth.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.melritec.wealth.R;
import com.melritec.wealth.mvp.widget.WealthBlurNumberTextView;

/** An other holding's row (OtherHoldAdapter): name, amount and the two income figures. */
public class OtherHolder extends BaseViewHolder {
    public final TextView mTvName;
    public final TextView mTvValue;
    /**
     * Both income fields are blur-aware views, so any text set on them shows as asterisks while
     * amounts are hidden.
     */
    public final WealthBlurNumberTextView mTvIncome;
    public final WealthBlurNumberTextView mTvYesterdayIncome;

    public OtherHolder(View view) {
        super(view);
        mTvName = view.findViewById(R.id.tv_name);
        mTvValue = view.findViewById(R.id.tv_value);
        mTvIncome = view.findViewById(R.id.tv_income);
        mTvYesterdayIncome = view.findViewById(R.id.tv_yesterday_income);
    }
}
