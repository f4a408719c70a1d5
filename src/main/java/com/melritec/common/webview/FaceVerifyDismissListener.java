/*
 * When the face-verification prompt is dismissed, this resets the api's face-check state, clears
 * the api's shared dialog reference through the static setter, and records a tracking event with
 * the cancel message.
 */
package com.melritec.common.webview;

import com.melritec.common.base.DismissListener;
import com.melritec.common.tracker.LbTrackerManager;

class FaceVerifyDismissListener implements DismissListener {
    final LBJsApi api;

    FaceVerifyDismissListener(LBJsApi api) {
        this.api = api;
    }

    @Override
    public void onDismiss() {
        this.api.resetFaceCheck();
        LBJsApi.setCommonDialog(this.api, null);
        LbTrackerManager.trackImageUpload("1", null, null, null, null, null, "取消Web人脸验证提示弹窗");
    }
}
