/*
 * Holds one route and builds a fresh ARouter Postcard each time it is used, converting the
 * arguments to a Bundle by their runtime type. navigate() starts from the top activity, or the app
 * context if there is none. navigationForResult() starts from the given activity with a request
 * code.
 */
package com.melritec.core.router;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;
import java.util.function.Supplier;

import appcontext.AppContextHolder;

/**
 * One route of a route table, run through ARouter: {@code navigate()} opens an activity route
 * (from the top activity when there is one) or makes the fragment / finds the provider, and
 * {@code navigate().get()} hands that fragment or provider back.
 */
public class ServiceRouter<T> {

    private final String path;
    private final int flags;
    private final Map<String, Object> params;

    public ServiceRouter(String path, int flags, Map<String, Object> params) {
        this.path = path;
        this.flags = flags;
        this.params = params;
    }

    public String getPath() {
        return path;
    }

    /** The ARouter postcard of this route, with its extras and flags. */
    public Postcard build() {
        Postcard postcard = ARouter.getInstance().build(path).with(extras());
        // A flags value of 0 adds nothing to the postcard.
        if (flags != 0) {
            postcard.withFlags(flags);
        }
        return postcard;
    }

    @SuppressWarnings("unchecked")
    public Supplier<T> navigate() {
        Context context = AppContextHolder.getTopActivity();
        // Navigation happens now, inside navigate(). The Supplier only hands back the value
        // captured here.
        T result = (T) build().navigation(context != null ? context : AppContextHolder.getContext());
        return () -> result;
    }

    public void navigationForResult(Activity activity, int requestCode) {
        build().navigation(activity, requestCode);
    }

    private Bundle extras() {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            // A null argument is skipped, so its key is absent from the extras rather than present
            // as null.
            if (value == null) continue;
            // The order of the checks decides the type: Bundle and Parcelable come before
            // Serializable, so a value that is both goes in as Parcelable. A Short goes in through
            // putSerializable, and a value matching no check goes in as its toString() text.
            if (value instanceof String) bundle.putString(key, (String) value);
            else if (value instanceof Integer) bundle.putInt(key, (Integer) value);
            else if (value instanceof Long) bundle.putLong(key, (Long) value);
            else if (value instanceof Boolean) bundle.putBoolean(key, (Boolean) value);
            else if (value instanceof Double) bundle.putDouble(key, (Double) value);
            else if (value instanceof Float) bundle.putFloat(key, (Float) value);
            else if (value instanceof Bundle) bundle.putBundle(key, (Bundle) value);
            else if (value instanceof Parcelable) bundle.putParcelable(key, (Parcelable) value);
            else if (value instanceof ArrayList && isParcelableList((ArrayList<?>) value)) {
                // The list counts as Parcelable only when it is non-empty and its first item is
                // Parcelable, and later items are not checked. An empty ArrayList falls through to
                // the Serializable branch.
                bundle.putParcelableArrayList(key, (ArrayList<? extends Parcelable>) value);
            } else if (value instanceof Serializable) bundle.putSerializable(key, (Serializable) value);
            else bundle.putString(key, value.toString());
        }
        return bundle;
    }

    private static boolean isParcelableList(ArrayList<?> list) {
        return !list.isEmpty() && list.get(0) instanceof Parcelable;
    }
}
