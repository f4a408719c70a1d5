package com.melritec.common.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import appcontext.AppContextHolder;

/** Files bundled with the app in its assets. */
public class AssetUtils {

    /** The text of the asset file (UTF-8), or "" when it cannot be read. */
    public static String readAsset(String fileName) {
        try (InputStream in = AppContextHolder.getContext().getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}
