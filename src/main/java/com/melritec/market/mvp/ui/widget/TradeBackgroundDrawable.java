package com.melritec.market.mvp.ui.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

/** The background of a trade row once its flash is over: plain (transparent). */
public class TradeBackgroundDrawable extends ColorDrawable {
    public TradeBackgroundDrawable() {
        super(Color.TRANSPARENT);
    }
}
