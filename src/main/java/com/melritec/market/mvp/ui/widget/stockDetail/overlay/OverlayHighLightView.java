package com.melritec.market.mvp.ui.widget.stockDetail.overlay;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melritec.market.R;

/**
 * The highlight over a compared counter's line on the chart: its symbol and code, with a button
 * for its display type and one that takes it off the chart.
 */
public class OverlayHighLightView extends FrameLayout {

    /** The highlight's buttons. */
    public interface OnButtonClickListener {
        void onDisplayTypeClick();

        void onDeleteClick();
    }

    private final TextView tvSymbol;
    private final TextView tvCode;

    public OverlayHighLightView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.kline_overlay_high_light, this, true);
        tvSymbol = findViewById(R.id.tv_overlay_symbol);
        tvCode = findViewById(R.id.tv_overlay_code);
    }

    public void setStockInfo(String symbol, String code) {
        tvSymbol.setText(symbol);
        tvCode.setText(code);
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        findViewById(R.id.iv_overlay_display_type).setOnClickListener(v -> listener.onDisplayTypeClick());
        findViewById(R.id.iv_overlay_delete).setOnClickListener(v -> listener.onDeleteClick());
    }
}
