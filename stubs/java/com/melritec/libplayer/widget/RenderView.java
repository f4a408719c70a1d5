package com.melritec.libplayer.widget;

import android.view.Surface;
import android.view.View;

/**
 * Stand-in for the maker's video player library (not served): a view a player draws into, telling
 * its surface's life through the callback. Called members only.
 */
public interface RenderView {

    interface SurfaceCallback {
        void onSurfaceCreated(Surface surface);

        void onSurfaceChanged(int width, int height);

        void onSurfaceDestroyed();
    }

    View getView();

    void setSurfaceCallback(SurfaceCallback callback);
}
