/*
 * Stores text values encrypted, and each typed write of the base class ends in put(String,
 * String). That write AES-CBC encrypts the UTF-8 bytes, prefixes a random 16-byte IV and stores
 * the Base64 result. getString reverses this, and any value it cannot decode or decrypt reads as
 * "", which the base getters turn into their defaults.
 */
package com.melritec.core.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import appcontext.AppContextHolder;

/**
 * A preference file for sensitive values: every value is kept AES-encrypted (key derived from
 * the given secret, a fresh IV per value), so the file holds no plain text.
 */
public class SecurePreferenceStore extends PreferenceStore {

    private final String name;
    private final SecretKeySpec key;
    private final SecureRandom random = new SecureRandom();

    public SecurePreferenceStore(String name, String secret) {
        this.name = name;
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(secret.getBytes(StandardCharsets.UTF_8));
            // The first 16 bytes of the 32-byte SHA-256 digest form a 128-bit AES key. The same
            // secret therefore gives the same key, so values stay readable from a new instance
            // made with that secret.
            key = new SecretKeySpec(digest, 0, 16, "AES");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public SharedPreferences getPreferences() {
        return AppContextHolder.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Override
    public String getString(String key) {
        String stored = getPreferences().getString(key, null);
        if (stored == null) {
            return "";
        }
        try {
            // Stored layout is the 16-byte IV followed by the ciphertext, Base64-encoded with
            // NO_WRAP to match put.
            byte[] data = Base64.decode(stored, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, this.key, new IvParameterSpec(data, 0, 16));
            return new String(cipher.doFinal(data, 16, data.length - 16), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Bad Base64, a bad padding block or data shorter than an IV all land here and read as
            // "", the same as a missing key.
            return "";
        }
    }

    @Override
    public void put(String key, String value) {
        // A null value removes the key instead of storing anything.
        if (value == null) {
            remove(key);
            return;
        }
        try {
            byte[] iv = new byte[16];
            // A fresh IV on each write means the same value is stored as different text every
            // time.
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, this.key, new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[16 + encrypted.length];
            System.arraycopy(iv, 0, out, 0, 16);
            System.arraycopy(encrypted, 0, out, 16, encrypted.length);
            getPreferences().edit().putString(key, Base64.encodeToString(out, Base64.NO_WRAP)).apply();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
