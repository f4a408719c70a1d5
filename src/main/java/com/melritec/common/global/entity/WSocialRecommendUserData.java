package com.melritec.common.global.entity;

/**
 * The payload of a recommended- or special-attention notice: the user to follow and how many are
 * recommended.
 */
public class WSocialRecommendUserData {
    private String id;
    private String avatar;
    private String type;
    private String certification;
    private int count;

    public String getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getType() {
        return type;
    }

    public String getCertification() {
        return certification;
    }

    public int getCount() {
        return count;
    }
}
