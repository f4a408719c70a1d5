/*
 * Builds an Intent asking a camera app to record video straight into the given file, with an
 * optional length cap and high quality.
 */
package com.melritec.common.webview.helper;

import android.content.Intent;
import android.provider.MediaStore;

import com.melritec.core.uitls.FileUtils;

import java.io.File;

/** The system camera's video recording. */
public final class VideoIntentHelper {

    private VideoIntentHelper() {
    }

    /** Records a video of at most durationSeconds into file. */
    public static Intent createRecordIntent(File file, int durationSeconds) {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.getUriForFile(file));
        // Zero or a negative duration sets no cap.
        if (durationSeconds > 0) {
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, durationSeconds);
        }
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        // Lets the camera app write to the output Uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }
}
