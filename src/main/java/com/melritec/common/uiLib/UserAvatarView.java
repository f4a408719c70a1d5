package com.melritec.common.uiLib;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.melritec.common.global.entity.LiveTeacherEntity;
import com.melritec.core.image.ImageLoader;

/** A member's avatar picture. */
public class UserAvatarView extends AppCompatImageView {

    public UserAvatarView(Context context) {
        super(context);
    }

    public UserAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUserData(LiveTeacherEntity user) {
        setContentDescription(user.getName());
        ImageLoader.load(this, user.getAvatar());
    }

    public void setUser(com.melritec.common.global.entity.User user) {
        setContentDescription(user == null ? null : user.getName());
        ImageLoader.load(this, user == null ? null : user.getAvatar());
    }
}
