package com.melritec.common.global.entity;

/**
 * The logged-in member as the account API describes it (login answer, member info).
 */
public class MemberInfo {
    public String member_id;
    public String uuid;
    public String nickname;
    public String name;
    public String avatar;
    /** The frame drawn around the avatar. */
    public String avatar_decoration;
    public String mobile;
    public String country_code;
    public String email;
    public boolean certification;

    public String getMember_id() {
        return member_id;
    }

    public String getUuid() {
        return uuid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean isCertification() {
        return certification;
    }
}
