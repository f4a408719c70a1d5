package com.melritec.libnews.mvp.presenter;

import com.melritec.android.mdnews.export.entity.LiveEntity;

import db.PreferenceKeys;

/** Rules of the live detail panel. */
public final class LiveDetailUtils {

    private LiveDetailUtils() {
    }

    /** The follow button is hidden for a live without a host and for the member's own live. */
    public static boolean shouldHideFollow(LiveEntity liveEntity) {
        return liveEntity.user == null
                || String.valueOf(liveEntity.user.getMember_id()).equals(PreferenceKeys.getCurrentMemberId());
    }
}
