package com.melritec.core.uitls;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Digests and keys: SHA-256 for request signatures and cache keys, MD5 for file names. */
public final class ActivityKeyUtils {

    private ActivityKeyUtils() {
    }

    private static String hex(String algorithm, String text) {
        try {
            byte[] hash = MessageDigest.getInstance(algorithm).digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            StringBuilder out = new StringBuilder();
            for (byte b : hash) out.append(String.format("%02x", b));
            return out.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String digest(String text) {
        return hex("SHA-256", text);
    }

    /** The form a secret (a trade password) is sent in: its SHA-256 digest, never the text. */
    public static String encrypt(String text) {
        return digest(text);
    }

    public static String getMd5(String text) {
        return hex("MD5", text);
    }

    /** The 16-character AES key made from a session's key text. */
    public static String buildKey(String aesKey) {
        return getMd5(aesKey).substring(0, 16);
    }
}
