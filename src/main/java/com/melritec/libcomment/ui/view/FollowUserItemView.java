/*
 * Lays out a member row of a follow list. afterPropsSet reads the stored props, writes the name
 * with the searched keyword in bold, and sets up the follow button. The setters only store values,
 * so afterPropsSet must run after all of them. Its children are found by id, so the view must be
 * inflated from a layout that holds tv_follow_user_name and tv_follow_user_follow.
 */
package com.melritec.libcomment.ui.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melritec.common.global.entity.User;
import com.melritec.libcomment.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A member in a follow or search list: the name, the searched keyword in bold in it, and a follow
 * button (when asked for) whose tap hands the wanted state (follow or not) to the listener.
 */
public class FollowUserItemView extends LinearLayout {
    private User userInfo;
    private String keyword;
    private boolean showFollow;
    private Function1<? super Boolean, Unit> followClickListener;

    public FollowUserItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUserInfo(User userInfo) {
        this.userInfo = userInfo;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setShowFollow(boolean showFollow) {
        this.showFollow = showFollow;
    }

    public void setFollowClickListener(Function1<? super Boolean, Unit> listener) {
        this.followClickListener = listener;
    }

    public void afterPropsSet() {
        // A null user or a null name gives an empty name, and the keyword search below then finds
        // nothing.
        String name = userInfo == null || userInfo.getName() == null ? "" : userInfo.getName();
        SpannableString text = new SpannableString(name);
        // Finds the first match, ignoring case. For example, the name "Ann Lee" with the keyword
        // "LEE" gives at = 4, which bolds characters 4 to 7. A null or empty keyword skips the
        // search.
        int at = keyword == null || keyword.isEmpty() ? -1 : name.toLowerCase().indexOf(keyword.toLowerCase());
        if (at >= 0) {
            text.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), at, at + keyword.length(), 0);
        }
        ((TextView) findViewById(R.id.tv_follow_user_name)).setText(text);
        TextView follow = findViewById(R.id.tv_follow_user_follow);
        boolean following = userInfo != null && userInfo.isFollowing();
        follow.setVisibility(showFollow && userInfo != null ? VISIBLE : GONE);
        follow.setText(following ? R.string.community_following : R.string.comment_follow);
        // The button hands over the opposite of the current state, so tapping a followed user
        // sends false. The state is captured at this point, so the label and the value change only
        // when afterPropsSet runs again.
        follow.setOnClickListener(followClickListener == null ? null : v -> followClickListener.invoke(!following));
    }
}
