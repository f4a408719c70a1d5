/*
 * Builds a vertical panel with a close icon and one Button per share target, all wired to the
 * listeners the dialog sets. A tap on a target goes through shareTo. With an image listener, it
 * waits for that listener's callback before telling the ScreenCapListener of the share; without
 * one, it tells it straight away. The close icon calls dismiss on the same listener. The share
 * content is only held for getShareContent.
 */
package com.melritec.common.uiLib.share;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.melritec.common.R;
import com.melritec.common.uiLib.listener.ScreenCapListener;
import com.melritec.common.uiLib.listener.ShareImageListener;

import share.ShareContent;

/**
 * The share panel at the bottom of a poster dialog: a close button over one button per share
 * target. A target first has the image made ready (ShareImageListener), then the share listener
 * is told of the share; the close button tells it to dismiss.
 */
public class BottomSharePlatformView extends LinearLayout {
    /**
     * TARGETS and LABELS are matched by index, so both must keep the same order and length. The
     * target string is what share() and onShareImage receive.
     */
    private static final String[] TARGETS = {"wechat", "moments", "weibo", "copy_link"};
    private static final int[] LABELS = {R.string.share_target_wechat, R.string.share_target_moments,
            R.string.share_target_weibo, R.string.share_target_copy_link};

    private ShareContent shareContent;
    private ScreenCapListener shareListener;
    private ShareImageListener shareImageListener;

    public BottomSharePlatformView(Context context) {
        this(context, null);
    }

    public BottomSharePlatformView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        ImageView close = new ImageView(context);
        close.setId(R.id.iv_close);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setOnClickListener(v -> {
            if (shareListener != null) {
                shareListener.dismiss();
            }
        });
        LayoutParams closeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        closeParams.gravity = Gravity.END;
        addView(close, closeParams);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < TARGETS.length; i++) {
            String target = TARGETS[i];
            Button button = new Button(context);
            button.setText(LABELS[i]);
            button.setTag(target);
            button.setOnClickListener(v -> shareTo(target));
            row.addView(button);
        }
        addView(row);
    }

    private void shareTo(String target) {
        if (shareImageListener == null) {
            notifyShare(target);
            return;
        }
        // The poster passed back is not used here; the callback only sets when the share is
        // reported. If it is never called, no share is reported.
        shareImageListener.onShareImage(poster -> notifyShare(target), target);
    }

    private void notifyShare(String target) {
        if (shareListener != null) {
            shareListener.share(target);
        }
    }

    public ShareContent getShareContent() {
        return shareContent;
    }

    /**
     * This also replaces the image listener, so passing null here turns off the wait even after
     * setIShareImage. Whichever of the two setters runs last wins.
     */
    public void setShareContent(ShareContent shareContent, ShareImageListener shareImageListener) {
        this.shareContent = shareContent;
        this.shareImageListener = shareImageListener;
    }

    public void setIShareListener(ScreenCapListener listener) {
        this.shareListener = listener;
    }

    public void setIShareImage(ShareImageListener listener) {
        this.shareImageListener = listener;
    }
}
