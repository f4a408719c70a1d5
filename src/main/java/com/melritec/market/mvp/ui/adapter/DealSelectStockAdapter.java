/*
 * Binds one stock per row of the picker. It looks up the counter id in QuoteDataCenter; on a hit,
 * price and change come from that live quote, otherwise from the stock item's own fields.
 */
package com.melritec.market.mvp.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melritec.common.global.entity.BaseStock;
import com.melritec.common.global.entity.Stock;
import com.melritec.common.quoteCenter.QuoteCenterUtils;
import com.melritec.common.quoteCenter.QuoteDataCenter;
import com.melritec.core.uitls.NumberUtils;
import com.melritec.market.R;

import java.util.List;
import java.util.Locale;

/**
 * The stock picker's rows: name, code, last price and change; the quote comes from the quote
 * center when it holds one, else from the stock itself.
 */
public class DealSelectStockAdapter extends BaseQuickAdapter<BaseStock, BaseViewHolder> {

    public DealSelectStockAdapter(List<BaseStock> data) {
        super(R.layout.market_item_deal_select_stock, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseStock item) {
        Stock quote = QuoteDataCenter.getInstance().getStock(item.getCounter_id());
        String lastDone = quote != null ? quote.getLast_done() : item.getLast_done();
        // With a quote, the rate is computed from previous close and last done and scaled by 100,
        // so a value of 0.0123 shows as 1.23%. Without one, the item's change_rate is parsed and
        // shown unscaled, and an empty one gives null. Locale.US keeps a dot as the decimal mark.
        String rate = quote != null
                ? String.format(Locale.US, "%.2f%%", QuoteCenterUtils.getChangeRate(quote.getPrev_close(), quote.getLast_done()) * 100)
                : TextUtils.isEmpty(item.getChange_rate()) ? null : String.format(Locale.US, "%.2f%%", NumberUtils.toDouble(item.getChange_rate()));
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_code, QuoteCenterUtils.getCode(item.getCounter_id()));
        // An empty price or rate shows "--".
        helper.setText(R.id.tv_price, TextUtils.isEmpty(lastDone) ? "--" : lastDone);
        helper.setText(R.id.tv_rate, TextUtils.isEmpty(rate) ? "--" : rate);
    }
}
