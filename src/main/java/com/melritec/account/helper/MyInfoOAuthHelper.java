package com.melritec.account.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singpass MyInfo authorisation (OAuth with PKCE): the browser is sent to the authorise address the
 * page's config names, and the redirect back carries the code (or the error) the page needs.
 */
public class MyInfoOAuthHelper {

    private MyInfoOAuthHelper() {
    }

    /** What the page asks the authorisation with; jsonConfig holds the "authorize_url". */
    public static class AuthParams {
        final String jsonConfig;
        final String clientId;
        final String redirectUri;
        final String scope;
        final String purposeId;
        final String codeChallenge;
        final String codeChallengeMethod;

        public AuthParams(String jsonConfig, String clientId, String redirectUri, String scope, String purposeId,
                          String codeChallenge, String codeChallengeMethod) {
            this.jsonConfig = jsonConfig;
            this.clientId = clientId;
            this.redirectUri = redirectUri;
            this.scope = scope;
            this.purposeId = purposeId;
            this.codeChallenge = codeChallenge;
            this.codeChallengeMethod = codeChallengeMethod;
        }
    }

    /** The redirect's answer: the authorisation code and state, or the error. */
    public static class AuthResult {
        public final String code;
        public final String state;
        public final String error;

        AuthResult(String code, String state, String error) {
            this.code = code;
            this.state = state;
            this.error = error;
        }

        public String toJson() {
            JSONObject json = new JSONObject();
            try {
                json.put("code", code == null ? "" : code);
                json.put("state", state == null ? "" : state);
                json.put("error", error == null ? "" : error);
            } catch (JSONException ignored) {
            }
            return json.toString();
        }
    }

    /** The browser intent to the authorise address, null when the config names none. */
    public static Intent createAuthIntent(Context context, AuthParams params) {
        String authorizeUrl;
        try {
            authorizeUrl = new JSONObject(params.jsonConfig).optString("authorize_url");
        } catch (JSONException e) {
            return null;
        }
        if (TextUtils.isEmpty(authorizeUrl)) {
            return null;
        }
        Uri uri = Uri.parse(authorizeUrl).buildUpon()
                .appendQueryParameter("response_type", "code")
                .appendQueryParameter("client_id", params.clientId)
                .appendQueryParameter("redirect_uri", params.redirectUri)
                .appendQueryParameter("scope", params.scope)
                .appendQueryParameter("purpose_id", params.purposeId)
                .appendQueryParameter("code_challenge", params.codeChallenge)
                .appendQueryParameter("code_challenge_method", params.codeChallengeMethod)
                .build();
        return new Intent(Intent.ACTION_VIEW, uri);
    }

    public static AuthResult parseAuthResult(Intent data) {
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            return new AuthResult(null, null, "no result");
        }
        return new AuthResult(uri.getQueryParameter("code"), uri.getQueryParameter("state"), uri.getQueryParameter("error"));
    }
}
