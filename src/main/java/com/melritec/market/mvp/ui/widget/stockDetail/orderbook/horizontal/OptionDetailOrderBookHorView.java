package com.melritec.market.mvp.ui.widget.stockDetail.orderbook.horizontal;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.melritec.market.mvp.ui.widget.stockDetail.orderbook.OptionDetailOrderBookView;

/** The option's order book beside the landscape chart: the portrait one, subscribed while the page shows. */
public class OptionDetailOrderBookHorView extends OptionDetailOrderBookView {
    public OptionDetailOrderBookHorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onBind() {
        onStart();
    }

    @Override
    public void onUnbind() {
        onStop();
    }
}
