package com.melritec.common.global.entity.re;

import android.text.TextUtils;

import com.melritec.common.global.entity.TradeToken;

import java.io.Serializable;

/**
 * The server's answer to a trade token request: the token pair, or the second factor it asks for
 * first (then it carries no token).
 */
public class ReTradeToken implements Serializable {
    public String token;
    public String refresh_token;
    public String account_channel;
    public long expired_at;
    public boolean need_two_factors;
    public boolean need_totp_two_factors;
    public boolean need_device_totp_two_factors;
    public boolean tfa_guide;

    /** The token pair of this answer, or null when it carries none. */
    public TradeToken getToken() {
        return TextUtils.isEmpty(token) ? null : new TradeToken(token, refresh_token, account_channel, expired_at);
    }

    public boolean isNeed_two_factors() {
        return need_two_factors;
    }

    public boolean isNeed_totp_two_factors() {
        return need_totp_two_factors;
    }

    public boolean isNeed_device_totp_two_factors() {
        return need_device_totp_two_factors;
    }

    public boolean isTfa_guide() {
        return tfa_guide;
    }
}
