package com.melritec.common.webview.offlinepkg;


import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/** Checks a downloaded package against its MD5 and knows the packages installed. */
public final class PackageVerifier {

    private static volatile List<OfflinePackage> installed = new ArrayList<>();

    private PackageVerifier() {
    }

    /** Whether file's MD5 (hex) equals md5sum, ignoring case; false when either is missing. */
    public static boolean verifyMd5(File file, String md5sum) {
        if (file == null || !file.exists() || md5sum == null || md5sum.isEmpty()) {
            return false;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                digest.update(buffer, 0, n);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString().equalsIgnoreCase(md5sum);
        } catch (IOException | NoSuchAlgorithmException e) {
            return false;
        }
    }

    /** The packages installed now (the pages are served from these). */
    public static void updatePackages(List<OfflinePackage> packages) {
        installed = new ArrayList<>(packages);
    }

    public static List<OfflinePackage> getPackages() {
        return installed;
    }
}
