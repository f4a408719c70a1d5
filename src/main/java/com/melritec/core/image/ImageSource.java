package com.melritec.core.image;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

/**
 * An image to upload or compress: a local file path (or a URL) and its pixel size, read from the
 * file when it is built.
 */
public class ImageSource {

    private final String path;
    private final int width;
    private final int height;

    private ImageSource(String path) {
        this.path = path;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        if (path != null) {
            BitmapFactory.decodeFile(path, options);
        }
        this.width = Math.max(options.outWidth, 0);
        this.height = Math.max(options.outHeight, 0);
    }

    public String getPath() {
        return path;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** The longest side a compressed copy keeps: the screen's longer side. */
    public int getMaxSide(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.max(metrics.widthPixels, metrics.heightPixels);
    }

    /** The JPEG quality for this image: the configured quality, 80 when none is set. */
    public int getCompressQuality(int configured) {
        return configured > 0 && configured <= 100 ? configured : 80;
    }

    public static class Builder {
        private final String path;

        public Builder(String path) {
            this.path = path;
        }

        public static Builder fromPath(String path) {
            return new Builder(path);
        }

        public static Builder url(String url) {
            return new Builder(url);
        }

        public ImageSource build() {
            return new ImageSource(path);
        }
    }
}
