/*
 * Extracts a zip file entry by entry into a folder through one ZipInputStream. Each entry's
 * resolved path is checked against the folder's canonical path before directories are made or
 * bytes are copied through one shared 8 KB buffer.
 */
package com.melritec.core.uitls;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** Zip archives. */
public final class ZipUtils {

    private ZipUtils() {
    }

    /** Unzips zipPath into outDir; an entry that would land outside outDir fails the whole unzip. */
    public static void unzip(String zipPath, String outDir) throws IOException {
        File out = new File(outDir);
        // The trailing separator makes the prefix test pass only for paths inside outDir. A
        // sibling such as outDir2/a fails it, and so does an entry that resolves to outDir itself.
        String root = out.getCanonicalPath() + File.separator;
        try (ZipInputStream zip = new ZipInputStream(new java.io.FileInputStream(zipPath))) {
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = zip.getNextEntry()) != null) {
                File target = new File(out, entry.getName());
                if (!target.getCanonicalPath().startsWith(root)) {
                    throw new IOException("zip entry outside the folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                File parent = target.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                // An existing file is overwritten. Files from earlier entries stay on disk when a
                // later entry throws.
                try (OutputStream file = new FileOutputStream(target)) {
                    int n;
                    // zip.read returns only the current entry's bytes and gives -1 at its end.
                    while ((n = zip.read(buffer)) > 0) {
                        file.write(buffer, 0, n);
                    }
                }
            }
        }
    }
}
