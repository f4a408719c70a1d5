/*
 * Carries one live host as parsed JSON: a numeric id, a name, an avatar, a description and the
 * viewer's follow flag, each behind a plain getter and setter.
 */
package com.melritec.common.global.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/** The host of a live: a community member, and whether the member viewing follows them. */
public class LiveTeacherEntity implements Serializable {
    /**
     * Primitive, so a message without member_id leaves 0, not null.
     */
    private long member_id;
    private String name;
    private String avatar;
    private String description;
    /**
     * fastjson maps the JSON key is_follower to this field, so the Java name follower and its
     * accessors can change without changing the key.
     */
    @JSONField(name = "is_follower")
    private boolean follower;

    public long getMember_id() {
        return member_id;
    }

    public void setMember_id(long member_id) {
        this.member_id = member_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isFollower() {
        return follower;
    }

    public void setFollower(boolean follower) {
        this.follower = follower;
    }
}
