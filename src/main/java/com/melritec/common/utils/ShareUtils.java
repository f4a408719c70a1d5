package com.melritec.common.utils;

import share.ShareContent;

/** Share content as the share panels expect it. */
public final class ShareUtils {

    private ShareUtils() {
    }

    /** Empty content with the app's defaults: the QR code and brand shown at the bottom. */
    public static ShareContent createShareContent() {
        ShareContent content = new ShareContent();
        content.showQrCode = true;
        content.showBottomBrand = true;
        return content;
    }
}
