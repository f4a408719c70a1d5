/*
 * Offers new screenshots for sharing while started. start registers one main-thread observer on
 * external images and stop unregisters it; calling start twice still keeps a single observer. Each
 * change reads the newest image. Its path goes to the comment service's share only when the path
 * contains "screenshot", differs from the one last shared, and the image was added within 10 s.
 */
package com.melritec.account.utils.screencap;

import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.GlobalCommentService;

import appcontext.AppContextHolder;

/**
 * Watches the device's pictures while started: a new screenshot (a picture whose path names a
 * screenshot, added in the last 10 s) is offered to share through the community's share panel.
 */
public class ScreenCapHelper {
    /**
     * This is compared in seconds, because DATE_ADDED is stored in seconds since the epoch.
     */
    private static final long RECENT_SECONDS = 10L;

    private ContentObserver observer;
    private String lastPath;

    public void start() {
        if (observer != null) {
            return;
        }
        observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                onPictureAdded();
            }
        };
        AppContextHolder.getContext().getContentResolver()
                .registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
    }

    public void stop() {
        if (observer != null) {
            AppContextHolder.getContext().getContentResolver().unregisterContentObserver(observer);
            observer = null;
        }
    }

    private void onPictureAdded() {
        String path = null;
        long added = 0;
        // The query is sorted newest first, so the first row is the latest image; a failed query
        // skips this change.
        try (Cursor cursor = AppContextHolder.getContext().getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED},
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor != null && cursor.moveToFirst()) {
                path = cursor.getString(0);
                added = cursor.getLong(1);
            }
        } catch (Exception e) {
            return;
        }
        if (TextUtils.isEmpty(path) || !path.toLowerCase().contains("screenshot") || path.equals(lastPath)
                || System.currentTimeMillis() / 1000L - added > RECENT_SECONDS) {
            return;
        }
        lastPath = path;
        GlobalCommentService service = RouteTable.instance.getGlobalCommentService().navigate().get();
        if (service != null) {
            service.shareFile(path, false, null);
        }
    }
}
