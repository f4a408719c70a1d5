package com.melritec.account.mvp.model.entity;

/**
 * Whether the server counts the member as a new user (the novice guide).
 */
public class NoviceInfo {
    private boolean is_novice;

    public boolean isIs_novice() {
        return is_novice;
    }

    public void setIs_novice(boolean is_novice) {
        this.is_novice = is_novice;
    }
}
