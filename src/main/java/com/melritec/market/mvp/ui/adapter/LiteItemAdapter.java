/*
 * Binds each quote into a grid cell whose layout the caller passes: name, short code from the
 * counter id, last price and change rate.
 */
package com.melritec.market.mvp.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melritec.common.global.entity.Stock;
import com.melritec.common.quoteCenter.QuoteCenterUtils;
import com.melritec.market.R;

import java.util.List;
import java.util.Locale;

/** The lite market grid's cells: name, code, last price and change rate of each stock. */
public class LiteItemAdapter extends BaseQuickAdapter<Stock, BaseViewHolder> {

    public LiteItemAdapter(List<Stock> data, int layoutResId) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Stock item) {
        String lastDone = item.getLast_done();
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_code, QuoteCenterUtils.getCode(item.getCounter_id()));
        helper.setText(R.id.tv_price, TextUtils.isEmpty(lastDone) ? "--" : lastDone);
        // The rate comes from previous close and last done, times 100 with two decimals in
        // Locale.US, so 0.05 shows as 5.00%. With no last done, both price and rate show "--" and
        // no rate is computed.
        helper.setText(R.id.tv_rate, TextUtils.isEmpty(lastDone) ? "--"
                : String.format(Locale.US, "%.2f%%", QuoteCenterUtils.getChangeRate(item.getPrev_close(), lastDone) * 100));
    }
}
