/*
 * Caches a fund holding row's views, looked up by id once in the constructor, so the adapter fills
 * the card, name, value, units and incomes through these fields.
 */
package com.melritec.wealth.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.melritec.wealth.R;
import com.melritec.wealth.mvp.widget.WealthBlurNumberTextView;

import global.longbridge.libpierui.card.CardRelativeLayout;

/** A fund holding row: the card, name, market value, units and the two income figures. */
public class UTHolder extends BaseViewHolder {
    public final CardRelativeLayout cardRelativeLayout;
    public final TextView mTvName;
    public final TextView mTvValue;
    public final TextView tvQuantity;
    /**
     * Both income fields are WealthBlurNumberTextView, so any text set on them turns into
     * asterisks while the member hides amounts.
     */
    public final WealthBlurNumberTextView mTvIncome;
    public final WealthBlurNumberTextView mTvYesterdayIncome;

    public UTHolder(View view) {
        super(view);
        cardRelativeLayout = view.findViewById(R.id.card_layout);
        mTvName = view.findViewById(R.id.tv_name);
        mTvValue = view.findViewById(R.id.tv_value);
        tvQuantity = view.findViewById(R.id.tv_quantity);
        mTvIncome = view.findViewById(R.id.tv_income);
        mTvYesterdayIncome = view.findViewById(R.id.tv_yesterday_income);
    }
}
