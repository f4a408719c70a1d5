package com.melritec.market.mvp.ui.widget.stockDetail.draw;

/** The drawing tools' bar tells the chart what the member tapped. */
public interface DrawOperationCallback {
    void onDrawStart();

    void onDrawContinue();

    void onDrawExit();

    void onDrawDelete();

    void onDrawSetting();

    void onDrawLock(boolean isLocked);
}
