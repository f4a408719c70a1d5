package com.melritec.core.uitls;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.util.Size;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Hashtable;

/**
 * 关于某一个媒体的bitmap操作
 */
public final class MediaBitmapUtils {

    /**
     * Throwing here keeps the class from being instantiated even by reflection; it only holds
     * static helpers.
     */
    private MediaBitmapUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }


    /**
     * 压缩图片转换为byte数组
     *
     * @param src     源图片
     * @param format  格式
     * @param quality 质量
     * @return 数组, {@code null} if src is null
     */
    public static byte[] compressToBytes(final Bitmap src, final Bitmap.CompressFormat format, final int quality) {
        if (src == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        src.compress(format, quality, baos);
        return baos.toByteArray();
    }

    public static Bitmap cropBitmap(Bitmap src, int x, int y, int width, int height) {
        return cropBitmapRecycle(src, x, y, width, height, false);
    }

    /**
     * 剪切bitmap
     *
     * @param src     源图片
     * @param x       areas to x
     * @param y       areas to y
     * @param width   new width
     * @param height  new height
     * @param recycle is recycle src bitmap park
     * @return 剪切好的bitmap, {@code null} bitmapBounds invalid.
     */
    public static Bitmap cropBitmapRecycle(Bitmap src, int x, int y, int width, int height, boolean recycle) {
        if (isEmptyBitmap(src)) {
            return null;
        }

        Bitmap ret = Bitmap.createBitmap(src, x, y, width, height);
        // createBitmap can return src itself when the region covers the whole bitmap, so recycling
        // src in that case would also destroy the returned result.
        if (recycle && !src.isRecycled() && ret != src) {
            src.recycle();
        }
        return ret;
    }

    /**
     * 压缩到指定大小
     *
     * @param bitmap   源图片
     * @param maxBytes 压缩指定大小
     * @return bitmap.bytes.size() > maxBytes ? compress bitmap : bitmap, empty array if bitmap invalid
     */
    public static byte[] compressToSize(Bitmap bitmap, long maxBytes) {
        return compressToSizeRecycle(bitmap, maxBytes, false);
    }

    /**
     * 压缩到指定大小
     *
     * @param bitmap   源图片
     * @param maxBytes 压缩指定大小
     * @param recycle  is recycle src bitmap park
     * @return bitmap.bytes.size() > maxBytes ? compress bitmap : bitmap, empty array if bitmap invalid
     */
    public static byte[] compressToSizeRecycle(final Bitmap bitmap,
                                               final long maxBytes,
                                               boolean recycle) {
        // Invalid input gets an empty array rather than null, so callers can always read the
        // length.
        if (isEmptyBitmap(bitmap) || maxBytes <= 0) {
            return new byte[0];
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);

        if (baos.size() <= maxBytes) {
            byte[] ret = baos.toByteArray();
            if (recycle && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return ret;
        }

        baos.reset();
        // Quality 10 is the floor. If even that is not below maxBytes, the search is skipped and
        // the quality-10 bytes are returned, which may still exceed maxBytes.
        quality = 10;

        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        if (baos.size() < maxBytes) {
            int max = 100;
            int min = 10;
            int value = 0;
            long maxLength = maxBytes;

            // 二分查找最接近目标大小的质量
            while (min < max) {
                value = (max + min) / 2;
                baos.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, value, baos);
                long size = baos.size();
                if (size == maxLength) {
                    break;
                }
                if (size > maxLength) {
                    max = value - 1;
                } else {
                    min = value + 1;
                }
            }
            // The pre-decrement makes this true only when the last probe was too large and set max
            // = value - 1. In that case the result is re-encoded at the last quality that fit
            // (min - 1, or the floor 10). Otherwise baos already holds the last probe, which fit.
            if (max == --value) {
                baos.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, Math.max(10, min - 1), baos);
            }
        }

        byte[] ret = baos.toByteArray();

        if (recycle && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return ret;
    }

    public static Bitmap getVideoThumbnail(String videoPath) {
        // Type 1 equals MediaStore's MINI_KIND, so the frame is capped at 512 on its longest edge.
        return getVideoThumbnailByType(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
    }


    /**
     * 获取视频缩略图
     *
     * @param videoPath 视屏连接
     * @param type      缩略图类型，
     *                  MINI_KIND: 最长边不超过512，
     *                  MICRO_KIND: 96 x 96
     * @return 缩略图, {@code null} if no frame
     */
    public static Bitmap getVideoThumbnailByType(String videoPath, int type) {
        // maxEdge is fixed at 512 for every type. MICRO_KIND ignores it and uses its own 96 x 96.
        return extractVideoFrame(videoPath, type, 512);
    }

    /**
     * 获取视频的关键帧方法
     *
     * @param videoPath 视屏文件
     * @param kind      缩略图类型
     * @param maxEdge   最长边上限
     * @return 关键帧
     */
    public static Bitmap extractVideoFrame(String videoPath, int kind, final int maxEdge) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        try {
            // Network sources go through the overload that takes request headers, here an empty
            // map. Local paths use the plain overload.
            if (videoPath.startsWith("http://") || videoPath.startsWith("https://") || videoPath.startsWith("widevine://")) {
                retr.setDataSource(videoPath, new Hashtable<>());
            } else {
                retr.setDataSource(videoPath);
            }
            bitmap = retr.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        } finally {
            // release() is declared to throw IOException on newer API levels, so both exception
            // types are caught to keep the finally block from failing.
            try {
                retr.release();
            } catch (RuntimeException ex) {
                ex.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (bitmap == null) {
            return null;
        }

        // Scaling keeps the aspect ratio and caps the longest edge. For example, 1920x1080 with
        // maxEdge 512 gives a scale of 0.2667 and a 512x288 result. Frames already within maxEdge
        // are returned as they are.
        if (kind == MediaStore.Images.Thumbnails.MINI_KIND) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int max = Math.max(width, height);
            if (max > maxEdge) {
                float scale = (float) maxEdge / max;
                int w = Math.round(scale * width);
                int h = Math.round(scale * height);
                bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
            }
        } else if (kind == MediaStore.Images.Thumbnails.MICRO_KIND) {
            // This center-crops to 96 x 96 and recycles the decoded frame. Any other kind returns
            // the frame unscaled.
            bitmap = ThumbnailUtils.extractThumbnail(bitmap,
                    96,
                    96,
                    ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        return bitmap;
    }

    /**
     * 从文件中解码bitmap
     *
     * @param file 图片文件
     * @return bitmap, {@code null} if file is null
     */
    public static Bitmap decodeFile(File file) {
        if (file == null) {
            return null;
        }
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }


    /**
     * 获取视屏的尺寸大小
     *
     * @param videoPath 视屏文件
     * @return 尺寸, 失败时为 0 x 0
     */
    public static Size getVideoFrameSize(String videoPath) {
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        try {
            retr.setDataSource(videoPath);
            // A full frame is decoded just to measure it and is then recycled. A null frame or any
            // other failure falls through to 0 x 0.
            Bitmap bitmap = retr.getFrameAtTime();
            Size size = new Size(bitmap.getWidth(), bitmap.getHeight());
            ImageUtils.recycle(bitmap);

            return size;
        } catch (Throwable ignore) {
        } finally {
            try {
                retr.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return new Size(0, 0);
    }


    public static Size getVideoResolution(String videoPath) {
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        try {
            retr.setDataSource(videoPath);
            // Width and height come from container metadata, so no frame is decoded here. Any
            // Throwable yields 0 x 0.
            int width = NumberUtils.parseInt(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = NumberUtils.parseInt(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            return new Size(width, height);
        } catch (Throwable ignore) {
        } finally {
            try {
                retr.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return new Size(0, 0);
    }

    /**
     * is empty bitmap
     *
     * @param src .
     * @return {@code true}: yes<br>{@code false}: no
     */
    private static boolean isEmptyBitmap(Bitmap src) {
        // A bitmap with zero width or height counts as empty, the same as null.
        return src == null || src.getWidth() == 0 || src.getHeight() == 0;
    }
}
