package com.melritec.core.uitls;

import android.text.TextUtils;
import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/** Reads the claims of a session token (a JWT: header.payload.signature, base64url). */
public class TokenUtils {

    private TokenUtils() {
    }

    /** The claim's value as text, "" when the token or the claim is missing or unreadable. */
    public static String getClaim(String token, String name) {
        if (TextUtils.isEmpty(token)) {
            return "";
        }
        String[] parts = token.split("\\.");
        if (parts.length < 2) {
            return "";
        }
        try {
            byte[] payload = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            return new JSONObject(new String(payload, StandardCharsets.UTF_8)).optString(name, "");
        } catch (Exception e) {
            return "";
        }
    }
}
