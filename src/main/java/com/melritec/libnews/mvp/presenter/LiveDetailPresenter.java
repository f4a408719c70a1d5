package com.melritec.libnews.mvp.presenter;

import android.app.Activity;

import com.melritec.android.mdnews.export.entity.LiveEntity;
import com.melritec.common.mvp.BasePresenter;
import com.melritec.common.utils.ToastUtils2;
import com.melritec.libcomment.entity.FollowUserWrapper;

import app.api.AppApi;
import callback.RequestCallback2;
import comment.api.SocialApi;
import liveview.LiveDetailView;

/** The live detail panel's requests: following the live's host and booking the live. */
public class LiveDetailPresenter extends BasePresenter<Object, LiveDetailView> {

    /** The follow request ended: its error code (0 on success), whether it went through, and whether the host is followed now. */
    public interface FollowCallback {
        void onResult(int status, boolean isSuc, boolean following);
    }

    /** Follows the host, or unfollows them when followed now. */
    public void followUser(Activity activity, LiveEntity liveEntity, String memberId, boolean isFollower, FollowCallback callback) {
        SocialApi.api.followUser(isFollower ? "unfollow" : "follow", memberId).enqueue(new RequestCallback2<FollowUserWrapper>() {
            @Override
            public void onReqSuccess(FollowUserWrapper result) {
                callback.onResult(0, true, result != null ? result.is_follow() : !isFollower);
            }

            @Override
            public void onReqFailed(int code, String message) {
                ToastUtils2.showToast(message);
                callback.onResult(code, false, isFollower);
            }
        });
    }

    /** Books the live, or cancels the booking when booked now. */
    public void subscribeLive(String liveId, boolean booked) {
        AppApi.api.bookLive(liveId, booked).enqueue(new RequestCallback2<Object>() {
            @Override
            public void onReqSuccess(Object result) {
                if (mView != null) {
                    mView.onBookStateChanged(!booked);
                }
            }

            @Override
            public void onReqFailed(int code, String message) {
                ToastUtils2.showToast(message);
                if (mView != null) {
                    mView.onSubscribeFailed(message);
                }
            }
        });
    }
}
