/*
 * Deletes, reads and writes files by path, keeps small strings as files in the app's files folder,
 * copies content URIs into files, and builds cache, files and share locations. Every deleting
 * method goes through the recursive delete, so a folder always goes with its contents. Reads give
 * null and writes give false on failure instead of throwing. Methods that take no Context use the
 * context held by AppContextHolder.
 */
package com.melritec.core.uitls;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;

import appcontext.AppContextHolder;
import kotlin.jvm.functions.Function1;

/** File helpers for the app's own cache and files folders. */
public final class FileUtils {

    private FileUtils() {
    }

    public static boolean isFileExists(String path) {
        // A null or empty path gives false without touching the disk.
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean deleteFile(String path) {
        // A null or empty path gives false.
        return !TextUtils.isEmpty(path) && delete(new File(path));
    }

    public static boolean deleteFile(File file) {
        return delete(file);
    }

    /** Deletes a file, or a folder with everything in it. */
    public static boolean delete(File file) {
        // A null or missing file gives false, so deleting the same path a second time reports
        // false.
        if (file == null || !file.exists()) return false;
        // listFiles gives null for a plain file, so only folders recurse. Children go first
        // because a folder must be empty to be deleted. The result is only that of the top delete,
        // so a child that fails shows up as a false for its folder.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) delete(child);
        }
        return file.delete();
    }

    /** Deletes what is in the folder, and the folder itself when [deleteSelf]. */
    public static void deleteDir(File dir, boolean deleteSelf) {
        cleanDir(dir);
        // Runs after cleanDir, so the folder itself goes only when all of its children went.
        if (deleteSelf && dir != null) dir.delete();
    }

    public static void cleanDir(File dir) {
        // A null folder or a plain file gives null children, and nothing is deleted.
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) delete(child);
        }
    }

    /** Deletes everything in the folder except [keep]. */
    public static void deleteDirExcept(File dir, File keep) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // File.equals compares pathnames, so keep must use the same path form as listFiles
                // gives, e.g. new File(dir, "a.txt").
                if (!child.equals(keep)) delete(child);
            }
        }
    }

    public static void clearDirExcept(File dir, File keep) {
        deleteDirExcept(dir, keep);
    }

    /** Deletes the files in the folder that [filter] accepts. */
    public static void deleteFilesInDirWithFilter(File dir, Function1<File, Boolean> filter) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // A folder the filter accepts is deleted with everything in it.
                if (filter.invoke(child)) delete(child);
            }
        }
    }

    public static String readText(String path) {
        try {
            // Gives null for an empty path, a missing path, a folder or a read error; the bytes
            // are decoded as UTF-8.
            return TextUtils.isEmpty(path) || !new File(path).isFile() ? null
                    : new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    public static String readFile(String path) {
        return readText(path);
    }

    public static byte[] readFileBytes(String path) {
        try {
            // Reads the whole file into memory and gives null on a read error.
            return Files.readAllBytes(new File(path).toPath());
        } catch (IOException e) {
            return null;
        }
    }

    public static byte[] readBytes(String path) {
        return readFileBytes(path);
    }

    public static boolean writeFile(String path, String content, boolean append) {
        File file = new File(path);
        File parent = file.getParentFile();
        // The mkdirs result is not checked; if it fails, opening the stream throws
        // FileNotFoundException, an IOException, and the method returns false.
        if (parent != null && !parent.exists()) parent.mkdirs();
        try (OutputStream out = new FileOutputStream(file, append)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Keeps a string under [key] in the app's files folder. */
    public static boolean putString(Context context, String key, String value) {
        // The key is used as a file name in the files folder. A null value is stored as an empty
        // file, so getString later gives "" for it, not null.
        return writeFile(new File(context.getFilesDir(), key).getPath(), value == null ? "" : value, false);
    }

    public static String getString(Context context, String key) {
        // Gives null when nothing was ever stored under the key.
        return readText(new File(context.getFilesDir(), key).getPath());
    }

    public static boolean copyUriToFile(Context context, Uri uri, String targetPath) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // The resolver can give a null stream for some URIs.
            if (in == null) return false;
            File target = new File(targetPath);
            if (target.getParentFile() != null) target.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException | SecurityException e) {
            return false;
        }
    }

    public static long getFileSize(File file) {
        // 0 for null, a missing file or a folder.
        return file != null && file.isFile() ? file.length() : 0;
    }

    public static String formatSize(long bytes) {
        // 1023 gives "1023B" and 1536 gives "1.5KB". From 1 MB on the unit stays MB, so 5242880
        // gives "5.0MB".
        if (bytes < 1024) return bytes + "B";
        if (bytes < 1024 * 1024) return String.format(Locale.US, "%.1fKB", bytes / 1024f);
        return String.format(Locale.US, "%.1fMB", bytes / 1024f / 1024f);
    }

    /** Name after the last '/'. */
    public static String getFileName(String path) {
        if (path == null) return null;
        int slash = path.lastIndexOf('/');
        // A path with no slash is returned whole, and a path that ends in a slash gives "".
        return slash >= 0 ? path.substring(slash + 1) : path;
    }

    /** Name in a URL's path, without its query. */
    public static String getFileNameFromUrl(String url) {
        if (url == null) return null;
        // getPath drops the scheme, host, query and fragment, so a URL with the path /a/b.mp4 and
        // the query x=1 gives "b.mp4".
        String path = Uri.parse(url).getPath();
        // When the URI has no path, the raw text is split instead.
        return getFileName(path == null ? url : path);
    }

    public static String getNameFromUrl(String url) {
        return getFileNameFromUrl(url);
    }

    /** Extension without the dot, "" when there is none. */
    public static String getExtension(String name) {
        if (name == null) return "";
        // Only the part after the last slash is searched, so a dot in a folder name doesn't count;
        // "file.tar.gz" gives "gz".
        String fileName = getFileName(name);
        int dot = fileName.lastIndexOf('.');
        // A name with no dot falls back to MimeTypeMap's guess from the full text.
        return dot >= 0 ? fileName.substring(dot + 1) : MimeTypeMap.getFileExtensionFromUrl(name);
    }

    /** A folder under the app's external (else internal) cache; made when [create]. */
    public static File getCacheDir(Context context, String name, boolean create) {
        // A null name gives the cache base itself. The create flag is passed on, so the base is
        // made too when create is true.
        File dir = name == null ? getDiskCacheDir(context, null, create) : new File(getDiskCacheDir(context, null, create), name);
        if (create && !dir.exists()) dir.mkdirs();
        return dir;
    }

    public static String getCacheDir() {
        // Always creates the base folder.
        return getDiskCacheDir(AppContextHolder.getContext(), null, true).getPath();
    }

    public static File getDiskCacheDir(Context context, String name, boolean create) {
        // The external cache is used only when storage is mounted and the app has an external
        // cache folder; otherwise the internal cache is used.
        File base = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && context.getExternalCacheDir() != null
                ? context.getExternalCacheDir() : context.getCacheDir();
        File dir = name == null ? base : new File(base, name);
        if (create && !dir.exists()) dir.mkdirs();
        return dir;
    }

    /** A folder under the app's files folder; made when [create]. */
    public static File getAppDir(Context context, String name, boolean create) {
        File dir = new File(context.getFilesDir(), name);
        if (create && !dir.exists()) dir.mkdirs();
        return dir;
    }

    public static String getDirPath(String name) {
        // Always creates the folder.
        return getAppDir(AppContextHolder.getContext(), name, true).getPath();
    }

    /** Where a picture to share is written before it is handed to a share target. */
    public static String getShareImagePath() {
        // The file name is fixed, so each new shared picture overwrites the last one.
        return getDirPath("share") + File.separator + "share_image.png";
    }

    /** A content URI for a file of this app, through the app's FileProvider. */
    public static Uri getUriForFile(File file) {
        Context context = AppContextHolder.getContext();
        // FileProvider throws IllegalArgumentException unless this authority matches a declared
        // provider and the file lies under one of its configured paths.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}
