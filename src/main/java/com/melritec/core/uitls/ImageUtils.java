package com.melritec.core.uitls;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;

import com.melritec.core.image.ImageSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import appcontext.AppContextHolder;

/** Image helpers: sizes, decoding, drawing a view, compressing and saving pictures. */
public final class ImageUtils {

    private ImageUtils() {
    }

    /** {width, height} of the picture at path, {0, 0} when it can't be read. */
    public static int[] getImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{Math.max(options.outWidth, 0), Math.max(options.outHeight, 0)};
    }

    /** Draws view at the size it measures to with the given measure specs. */
    public static Bitmap captureView(View view, int widthSpec, int heightSpec) {
        if (view == null) {
            return null;
        }
        int width = view.getWidth();
        int height = view.getHeight();
        if (width <= 0 || height <= 0) {
            view.measure(widthSpec, heightSpec);
            width = view.getMeasuredWidth();
            height = view.getMeasuredHeight();
            view.layout(0, 0, width, height);
        }
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Adds the picture to the device's gallery; false when it could not be written. */
    public static boolean saveToGallery(Context context, Bitmap bitmap) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            return out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }

    /** A new file path for a downloaded picture, in the app's picture folder. */
    public static String createImageFilePath() {
        File dir = FileUtils.getCacheDir(AppContextHolder.getContext(), "lb_pictures", true);
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg").getPath();
    }

    /** The picture in the file, or null when it is none (or no file is given). */
    public static Bitmap decodeFile(File file) {
        return file == null ? null : BitmapFactory.decodeFile(file.getPath());
    }

    /** Decodes a base64 picture (a data: URL or the bare base64 text); null when it is not one. */
    public static Bitmap decodeBitmap(String data) {
        if (data == null) {
            return null;
        }
        int comma = data.startsWith("data:") ? data.indexOf(',') : -1;
        try {
            byte[] bytes = Base64.decode(comma >= 0 ? data.substring(comma + 1) : data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The bitmap after a JPEG round trip at the quality (0-100). */
    public static Bitmap compressBitmap(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        byte[] bytes = out.toByteArray();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static byte[] toBytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * A JPEG copy of the image, its longer side at most maxSide, at quality (0..1) in the cache
     * folder; the original file when it can't be decoded.
     */
    public static File compress(ImageSource source, float quality, int maxSide) throws IOException {
        File original = new File(source.getPath());
        int longer = Math.max(source.getWidth(), source.getHeight());
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (maxSide > 0 && longer / (options.inSampleSize * 2) >= maxSide) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
        if (bitmap == null) {
            return original;
        }
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (maxSide > 0 && side > maxSide) {
            float scale = (float) maxSide / side;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        File out = new File(FileUtils.getCacheDir(AppContextHolder.getContext(), "lb_pictures", true),
                "compress_" + System.currentTimeMillis() + "_" + original.getName());
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, Math.round(Math.max(0.1f, Math.min(1f, quality)) * 100), stream);
        }
        return out;
    }

    /**
     * The view drawn into a bitmap; a view not laid out yet is first measured to width in the
     * spec mode given (width 0: the screen's) and laid out.
     */
    public static Bitmap createBitmapFromView(View view, int widthMode, int width) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            int w = width > 0 ? width : view.getResources().getDisplayMetrics().widthPixels;
            view.measure(View.MeasureSpec.makeMeasureSpec(w, widthMode), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static boolean saveBitmap(Bitmap bitmap, String path) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }

    public static void recycle(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /** A JPEG copy of the picture at path in dir, at most the screen's longer side, quality 80. */
    public static File compressImage(String path, File dir) throws IOException {
        ImageSource source = ImageSource.Builder.fromPath(path).build();
        File compressed = compress(source, 0.8f, source.getMaxSide(AppContextHolder.getContext()));
        if (compressed.getParentFile() != null && !compressed.getParentFile().equals(dir) && !compressed.getPath().equals(path)) {
            File target = new File(dir, compressed.getName());
            if (compressed.renameTo(target)) {
                return target;
            }
        }
        return compressed;
    }
}
