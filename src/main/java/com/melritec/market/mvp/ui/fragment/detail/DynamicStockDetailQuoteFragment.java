package com.melritec.market.mvp.ui.fragment.detail;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melritec.common.global.entity.StockDetail;
import com.melritec.common.quoteCenter.QuoteCenterUtils;
import com.melritec.core.uitls.DensityUtils;
import com.melritec.market.R;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailOrderListView;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailUsStockBeforeAfterView;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailUsStockOvernightView;
import com.melritec.market.mvp.ui.widget.stockDetail.orderbook.OptionDetailOrderBookView;
import com.melritec.market.mvp.ui.widget.stockDetail.orderbook.StockDetailOrderBookView;

import stockdetail.IStockDetailInterface;

/**
 * The stock detail page's quote tab: the US extended-hours strips (pre/post-market, overnight),
 * the order book, then the counter's day figures (open, high, low, previous close), shown again with each detail
 * the page is told, then the member's orders on the counter.
 */
public class DynamicStockDetailQuoteFragment extends DynamicStockDetailBaseFragment {
    private static final int[] LABELS = {R.string.stock_detail_param_open, R.string.stock_detail_param_high,
            R.string.stock_detail_param_low, R.string.stock_detail_param_prev_close};
    private final TextView[] values = new TextView[LABELS.length];
    private boolean wentToBackground;

    @Override
    protected void addModules(LinearLayout container) {
        container.addView(new StockDetailUsStockBeforeAfterView(requireActivity(), null));
        container.addView(new StockDetailUsStockOvernightView(requireActivity(), null));
        if (QuoteCenterUtils.isOption(((IStockDetailInterface) requireActivity()).getCounterId())) {
            container.addView(new OptionDetailOrderBookView(requireActivity(), null));
        } else {
            container.addView(new StockDetailOrderBookView(requireActivity(), null));
        }
        int padding = DensityUtils.dp2px(16);
        for (int i = 0; i < LABELS.length; i++) {
            LinearLayout row = new LinearLayout(container.getContext());
            row.setPadding(padding, padding / 2, padding, padding / 2);
            TextView label = new TextView(container.getContext());
            label.setText(LABELS[i]);
            row.addView(label, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            values[i] = new TextView(container.getContext());
            values[i].setGravity(Gravity.END);
            values[i].setText("--");
            row.addView(values[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            container.addView(row);
        }
        container.addView(new StockDetailOrderListView(requireActivity()));
        reload();
    }

    @Override
    public void onStockDetailChanged(StockDetail detail) {
        if (detail == null || values[0] == null) {
            return;
        }
        String[] figures = {detail.open, detail.high, detail.low, detail.prev_close};
        for (int i = 0; i < figures.length; i++) {
            values[i].setText(TextUtils.isEmpty(figures[i]) ? "--" : figures[i]);
        }
    }

    /** The app went to the background: the figures are shown again when the page comes back. */
    public void onAppBackground() {
        wentToBackground = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (wentToBackground) {
            wentToBackground = false;
            reload();
        }
    }
}
