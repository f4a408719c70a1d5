package com.melritec.wealth.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.melritec.wealth.R;

/** A daily profit row: the day, the profit and the divider under it. */
public class UTProfitHolder extends BaseViewHolder {
    public final TextView mTvDate;
    public final TextView mTvProfit;
    public final View mLine;

    public UTProfitHolder(View view) {
        super(view);
        mTvDate = view.findViewById(R.id.tv_date);
        mTvProfit = view.findViewById(R.id.tv_profit);
        mLine = view.findViewById(R.id.line);
    }
}
