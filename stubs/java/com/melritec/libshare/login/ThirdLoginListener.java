// Stand-in for the maker's share/login library (com.melritec.libshare, not served): the outcome of
// a third-party authorisation. A platform reports through the form it uses (code only, with app
// id, or with a signed token).
package com.melritec.libshare.login;

public interface ThirdLoginListener {

    void onCancel(int platform);

    default void onAuthSuccess(int platform, String authCode, String userID) {
    }

    default void onAuthSuccessWithAppId(int platform, String authCode, String userID, String appId) {
    }

    default void onAuthSuccessWithToken(int platform, String authCode, String userId, String appId, String signData) {
    }

    void onError(int platform, String errorCode);
}
