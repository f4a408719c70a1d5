/*
 * Encrypts and decrypts text with AES. encrypt turns UTF-8 bytes into cipher bytes and then
 * Base64, and decrypt reverses each step; both use run for the cipher work.
 */
package com.melritec.lib.aes;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** AES (ECB, PKCS5 padding) of UTF-8 text, the result in Base64. The key is 16, 24 or 32 bytes of text. */
public final class AesCipher {

    private AesCipher() {
    }

    public static String encrypt(String key, String text) {
        return Base64.encodeToString(run(Cipher.ENCRYPT_MODE, key, text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    public static String decrypt(String key, String base64) {
        return new String(run(Cipher.DECRYPT_MODE, key, Base64.decode(base64, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }

    private static byte[] run(int mode, String key, byte[] input) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // The key's UTF-8 bytes are the raw key, so their count must be 16, 24 or 32.
            cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return cipher.doFinal(input);
        } catch (Exception e) {
            throw new IllegalStateException("AES failed", e);
        }
    }
}
