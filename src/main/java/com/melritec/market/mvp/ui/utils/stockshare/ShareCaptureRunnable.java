package com.melritec.market.mvp.ui.utils.stockshare;

import android.graphics.drawable.Drawable;
import android.view.View;

/** Saves the module view StockShareHelper.shareStockView prepared as an image and hands it to ShareCardCallback. */
class ShareCaptureRunnable implements Runnable {
    final StockShareHelper helper;
    final View view;
    final Drawable background;

    ShareCaptureRunnable(StockShareHelper helper, View view, Drawable background) {
        this.helper = helper;
        this.view = view;
        this.background = background;
    }

    @Override
    public void run() {
        helper.saveViewAsImage(view, new ShareCardCallback(this));
    }
}
