package com.melritec.core.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import image.ImageLoadCallback;

/** Loads images by URL (Glide). */
public final class ImageLoader {

    private ImageLoader() {
    }

    public static void load(ImageView view, String url) {
        if (view == null) {
            return;
        }
        Glide.with(view).load(url).into(view);
    }

    /** As load, showing the placeholder resource until the image arrives (and when it fails). */
    public static void load(ImageView view, String url, int placeholderRes) {
        if (view == null) {
            return;
        }
        Glide.with(view).load(url).placeholder(placeholderRes).error(placeholderRes).into(view);
    }

    /** Loads the image as a bitmap; the callback gets it, or onFail. */
    public static void loadBitmap(Context context, String url, ImageLoadCallback<Bitmap> callback) {
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                callback.onSuccess(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                callback.onFail();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /** Loads the image into Glide's caches ahead of showing it. */
    public static void preload(Context context, String url) {
        if (context == null || url == null || url.isEmpty()) {
            return;
        }
        Glide.with(context).load(url).preload();
    }
}
