/*
 * Shows a dialog that suggests following one user. The constructor captures the id, avatar, follow
 * type and message, and uses the top activity from AppContextHolder as the window's context.
 * onCreate fills the layout: close dismisses, and the follow button calls the social API. The
 * dialog closes itself only when the follow succeeds.
 */
package com.melritec.libcomment.dialog;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.melritec.core.image.ImageLoader;
import com.melritec.libcomment.R;
import com.melritec.libcomment.entity.FollowUserWrapper;

import appcontext.AppContextHolder;
import callback.RequestCallback2;
import comment.api.SocialApi;
import global.longbridge.libpierui.dialog.base.BasePierDialog;

/**
 * Suggests following one user (a recommended-attention notice): their avatar, why, and a follow
 * button. Shown over the activity on top.
 */
public class RecommendedAttentionDialog extends BasePierDialog {
    private final String id;
    private final String avatar;
    private final String type;
    private final CharSequence content;

    public RecommendedAttentionDialog(String id, String avatar, String type, String certification, CharSequence content) {
        // The dialog binds to whatever activity is on top when it is constructed, not when it is
        // shown.
        super(AppContextHolder.getTopActivity());
        this.id = id;
        this.avatar = avatar;
        this.type = type;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comment_dialog_attention);
        // The avatar string goes straight to ImageLoader.
        ImageLoader.load((ImageView) findViewById(R.id.iv_attention_avatar), avatar);
        ((TextView) findViewById(R.id.tv_attention_content)).setText(content);
        findViewById(R.id.tv_attention_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.btn_attention_follow).setOnClickListener(v -> follow());
    }

    private void follow() {
        // type and id go to followUser in that order. Only success is overridden here, so a failed
        // follow leaves the dialog open unless the callback's default does otherwise.
        SocialApi.api.followUser(type, id).enqueue(new RequestCallback2<FollowUserWrapper>() {
            @Override
            public void onReqSuccess(FollowUserWrapper result) {
                dismiss();
            }
        });
    }
}
