package com.melritec.common.global.entity;

import java.io.Serializable;

/** A bookmarked item. */
public class BookmarkEntity implements Serializable {
    /** The action's new state (liked, bookmarked) and the target's count of it. */
    public String target_id;
    public boolean state;
    public int count;

    public String getTarget_id() {
        return target_id;
    }

    public boolean getState() {
        return state;
    }

    public int getCount() {
        return count;
    }
}
