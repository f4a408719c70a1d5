/*
 * Receives each share outcome through the router and forwards it to ShareTracker with the
 * content's title, share id, target URL and share type, plus the target name, success flag and
 * failure reason. init does nothing.
 */
package com.melritec.common.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melritec.common.utils.track.ShareTracker;
import com.melritec.libsocial.service.ShareResultService;

import share.ShareContent;

@Route(group = "share", path = "/share/share_result")
public class ShareResultServiceImpl implements ShareResultService {
    @Override
    public void init(Context context) {
    }

    @Override
    public void onShareResult(ShareContent shareContent,
                              boolean isSuccess,
                              String targetName,
                              String failReason) {
        ShareTracker.trackShareResult(shareContent.title, shareContent.shareId,
                shareContent.getTargetUrl(),
                shareContent.shareType, targetName, isSuccess, failReason);
    }
}
