/*
 * Turns a saved screenshot into the share sheet. Once the capture file is written, it decodes the
 * image, puts the captured view's original background back and opens the helper's V2 dialog with
 * that bitmap. It reaches the view, the saved background and the helper through the
 * ShareCaptureRunnable it was built with.
 */
package com.melritec.market.mvp.ui.utils.stockshare;

import android.graphics.Bitmap;
import android.util.ArrayMap;

import com.melritec.core.uitls.ImageUtils;
import com.melritec.core.uitls.LogUtils;
import com.melritec.market.R;
import com.melritec.market.mvvm.utils.MarketUtils;

import share.ShareContent;

import java.io.File;
import java.util.ArrayList;

class ShareCardCallback implements StockShareHelper.ImageSavedCallback {

    final ShareCaptureRunnable runnable;

    ShareCardCallback(ShareCaptureRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onImageSaved(String imagePath) {
        // A null or empty path (the helper passes null when the top activity is destroyed) or a
        // file that fails to decode ends the method here, so the background is not restored and no
        // dialog opens.
        if (imagePath != null && !imagePath.isEmpty()) {
            Bitmap mBitmap = ImageUtils.decodeFile(new File(imagePath));
            if (mBitmap != null) {
                MarketUtils.restoreViewBackground(runnable.view, runnable.background);
                ShareContent shareInfoForBottom = runnable.helper.buildShareInfo(1);
                shareInfoForBottom.stockName = runnable.helper.getStockName();
                shareInfoForBottom.counter_id = runnable.helper.getSafeCounterId();
                ArrayList<Integer> resId = new ArrayList<>();
                resId.add(R.string.share_card);
                ArrayMap<Integer, Bitmap> iconMap = new ArrayMap<>();
                iconMap.put(0, mBitmap);
                if (runnable.helper.mStockDetail == null) {
                    LogUtils.debug(StockShareHelper.TAG, "preMarket shareCommonCard mStockDetail invalid");
                } else {
                    LogUtils.debug(StockShareHelper.TAG, "preMarket shareCommonCard mStockDetail valid");
                }
                if (runnable.helper.mOptionDetail == null) {
                    LogUtils.debug(StockShareHelper.TAG, "preMarket shareCommonCard mOptionDetail invalid");
                } else {
                    LogUtils.debug(StockShareHelper.TAG, "preMarket shareCommonCard mOptionDetail valid");
                }
                // Passing the helper's own detail fields keeps them as they are, because
                // showShareDialogV2 overwrites both fields with its arguments. The last argument
                // is the mode handed to the dialog.
                runnable.helper.showShareDialogV2(
                        resId,
                        iconMap,
                        runnable.helper.mStockDetail,
                        runnable.helper.mOptionDetail,
                        0,
                        2
                );
            }
        }
    }
}
