/*
 * A plain holder for a token, its refresh token and an expiry, read and written only through its
 * getters and setters.
 */
package com.melritec.account.mvp.model.entity;

/**
 * Token pair the account API hands back (login, refresh).
 */
public class AppToken {

    /**
     * Each field stays null, or 0 for the expiry, until it is set, so callers check before use.
     */
    private String token;
    private String refresh_token;
    private long expired_at;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public long getExpired_at() {
        return expired_at;
    }

    public void setExpired_at(long expired_at) {
        this.expired_at = expired_at;
    }
}
