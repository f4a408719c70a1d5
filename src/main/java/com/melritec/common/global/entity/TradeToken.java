package com.melritec.common.global.entity;

import android.text.TextUtils;

import java.io.Serializable;

/** The token a trade password unlocks: the token, its refresh token, the account channel it is for. */
public class TradeToken implements Serializable {
    private String token = "";
    private String refresh_token = "";
    private String account_channel = "";
    /** Seconds since the epoch; 0 when the server gave none. */
    private long expired_at;
    /** When the token was last stored or refreshed here (ms). */
    private transient long tokenRefreshTime;

    public TradeToken() {
    }

    public TradeToken(String token, String refreshToken, String accountChannel, long expiredAt) {
        this.token = token == null ? "" : token;
        this.refresh_token = refreshToken == null ? "" : refreshToken;
        this.account_channel = accountChannel == null ? "" : accountChannel;
        this.expired_at = expiredAt;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token == null ? "" : token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token == null ? "" : refresh_token;
    }

    public String getAccount_channel() {
        return account_channel;
    }

    public long getTokenRefreshTime() {
        return tokenRefreshTime;
    }

    public void setTokenRefreshTime(long tokenRefreshTime) {
        this.tokenRefreshTime = tokenRefreshTime;
    }

    /** Holds a token at all. */
    public boolean isValid() {
        return !TextUtils.isEmpty(token);
    }

    public boolean isTokenExpired() {
        return expired_at > 0 && System.currentTimeMillis() / 1000 >= expired_at;
    }
}
