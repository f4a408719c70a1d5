/*
 * Holds a search hit's ids, names and avatar as public fields; only member_id and name have
 * getters, which return those fields as set.
 */
package com.melritec.common.global.entity;

import java.io.Serializable;

/** A member found by a search. */
public class SearchUser implements Serializable {
    public String id;
    public String member_id;
    public String nickname;
    public String name;
    public String avatar;

    public String getMember_id() {
        return member_id;
    }

    public String getName() {
        return name;
    }
}
