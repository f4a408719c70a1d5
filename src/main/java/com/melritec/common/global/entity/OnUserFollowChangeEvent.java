package com.melritec.common.global.entity;

/** A follow or unfollow of a member was tried; isSuccess tells whether the server took it. */
public class OnUserFollowChangeEvent {
    private final boolean success;
    private final String member_id;
    private final boolean following;

    public OnUserFollowChangeEvent(boolean success, String memberId, boolean following) {
        this.success = success;
        this.member_id = memberId;
        this.following = following;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMember_id() {
        return member_id;
    }

    public boolean isFollowing() {
        return following;
    }
}
