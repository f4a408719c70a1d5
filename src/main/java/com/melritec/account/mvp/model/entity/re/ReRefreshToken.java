package com.melritec.account.mvp.model.entity.re;

import com.melritec.account.mvp.model.entity.AppToken;

/**
 * Answer of /v1/auth/refresh_token: the new token pair under "credentials".
 */
public class ReRefreshToken {
    private AppToken credentials;

    public AppToken getCredentials() {
        return credentials;
    }

    public void setCredentials(AppToken credentials) {
        this.credentials = credentials;
    }
}
