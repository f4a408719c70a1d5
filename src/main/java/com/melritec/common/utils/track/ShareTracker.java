package com.melritec.common.utils.track;

import com.melritec.core.uitls.LogUtils;

/** Analytics of shares. */
public final class ShareTracker {

    private ShareTracker() {
    }

    /** One share's outcome: what was shared, where to, and why it failed when it did. */
    public static void trackShareResult(String title, String shareId, String url, String shareType,
                                        String target, boolean isSuccess, String failReason) {
        LogUtils.info("Track", "share_result: title=", title, ", share_id=", shareId, ", url=", url,
                ", share_type=", shareType, ", target=", target, ", success=", isSuccess,
                ", fail_reason=", failReason);
    }
}
