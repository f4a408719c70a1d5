package com.melritec.common.global.entity;

/**
 * The member who logged in last, kept for the quick (biometric) login; bioToken is looked up
 * separately and is not stored with it.
 */
public class LastMember {
    private String memberId;
    private String nickname;
    private String avatar;
    private boolean certified;
    private transient String bioToken;
    /** the biometric login's id and signing secret, stored when biometric login is turned on */
    private String bio_id;
    private String bio_s;

    public LastMember() {
    }

    public LastMember(String memberId, String nickname, String avatar, boolean certified) {
        this.memberId = memberId;
        this.nickname = nickname;
        this.avatar = avatar;
        this.certified = certified;
    }

    public String getBio_id() {
        return bio_id;
    }

    public String getBio_s() {
        return bio_s;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public boolean isCertified() {
        return certified;
    }

    public void setCertified(boolean certified) {
        this.certified = certified;
    }

    public String getBioToken() {
        return bioToken;
    }

    public void setBioToken(String bioToken) {
        this.bioToken = bioToken;
    }

    /** A biometric login is possible once a token for this member is on the device. */
    public boolean isBiometric() {
        return bioToken != null && !bioToken.isEmpty();
    }
}
