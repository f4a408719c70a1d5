/*
 * Shows money-market fund recommendations as list rows, one row per MMFRecommend, with a formatted
 * value colored as income, a label built from a string resource and the item's date, and the
 * purchase amount after a string resource. convert fills the views that MMFRecommendHolder binds
 * with ButterKnife. It also sets a click listener on each row that opens the fund's detail page
 * and then reports the click to two trackers.
 */
package com.melritec.wealth.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melritec.common.tracker.LbTrackerManager;
import com.melritec.common.webview.StockDetailRouter;
import com.melritec.wealth.R;
import com.melritec.wealth.R2;
import com.melritec.wealth.entity.MMFRecommend;
import com.melritec.wealth.util.BlurNumberUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import appcontext.AppContextHolder;

public class MMFRecommendAdapter extends BaseQuickAdapter<MMFRecommend, MMFRecommendAdapter.MMFRecommendHolder> {
    public MMFRecommendAdapter(@Nullable List<MMFRecommend> data) {
        super(R.layout.wealth_item_mmf_recommend, data);

    }

    @Override
    protected void convert(@NonNull MMFRecommendHolder mmfRecommendHolder, MMFRecommend mmfRecommend) {
        mmfRecommendHolder.mTvName.setText(mmfRecommend.name);
        mmfRecommendHolder.mTvCurrency.setText(mmfRecommend.currency);
        // The formatted string, not the raw value, picks the color, so the color matches the text
        // shown.
        String incomeString = BlurNumberUtils.formatValue(mmfRecommend.value);
        mmfRecommendHolder.mTvPL.setText(incomeString);
        BlurNumberUtils.setIncomeColor(mmfRecommendHolder.mTvPL,incomeString);
        // Gives e.g. "<ratio label>(<date>)", with no space before the bracket.
        mmfRecommendHolder.mTvLabel.setText(String.format("%s(%s)", AppContextHolder.getContext().getString(R.string.wealth_mmf_7_day_ratio), mmfRecommend.date));
        mmfRecommendHolder.mTvBuyLimit.setText(AppContextHolder.getContext().getString(R.string.common_start_buy_account)+" "+mmfRecommend.purchase_amount);
        // The listener is set again on every bind, so a recycled row always opens the item it now
        // shows.
        mmfRecommendHolder.convertView.setOnClickListener(v -> {
            try {
                // The name is URL-encoded because it is passed on as a parameter next to
                // counter_id; "UTF-8" is always supported in Java, so the catch only logs.
                StockDetailRouter.open(mmfRecommend.counter_id, URLEncoder.encode(mmfRecommend.name, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Both tracking calls run even if opening the detail page failed in the catch above.
            LbTrackerManager.trackEvent("20001", 23, mmfRecommend.counter_id);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public static class MMFRecommendHolder extends BaseViewHolder {
        @BindView(R2.id.tv_name)
        public TextView mTvName;
        @BindView(R2.id.tv_curency)
        public TextView mTvCurrency;
        @BindView(R2.id.tv_pl)
        public TextView mTvPL;
        @BindView(R2.id.tv_label)
        public TextView mTvLabel;
        @BindView(R2.id.tv_buy_limit)
        public TextView mTvBuyLimit;

        /**
         * ButterKnife.bind must run after super(view) so that the R2-annotated fields point at
         * this row's views.
         */
        public MMFRecommendHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
