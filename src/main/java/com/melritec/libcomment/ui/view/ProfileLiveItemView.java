/*
 * Holds a live row's props, which the setters only store, and renders them together in
 * afterPropsSet, so that method must run after every setter. The vertical layout, built in code,
 * stacks the title above the book button.
 */
package com.melritec.libcomment.ui.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melritec.android.mdnews.export.entity.LiveEntity;
import com.melritec.libcomment.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A live in a member's profile: its title, and for one not started yet a book button. */
public class ProfileLiveItemView extends LinearLayout {
    private final TextView title;
    private final TextView book;
    private LiveEntity liveEntity;
    private Function1<? super LiveEntity, Unit> liveBookCallback;
    private int selectedChangeObjects;

    public ProfileLiveItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        title = new TextView(context);
        book = new TextView(context);
        addView(title);
        addView(book);
    }

    public void setLiveEntity(LiveEntity liveEntity) {
        this.liveEntity = liveEntity;
    }

    public void setLiveBookCallback(Function1<? super LiveEntity, Unit> callback) {
        this.liveBookCallback = callback;
    }

    /** Changes when the profile's selection changes, so the row is bound again. */
    public void setSelectedChangeObjects(int selectedChangeObjects) {
        this.selectedChangeObjects = selectedChangeObjects;
    }

    public void afterPropsSet() {
        title.setText(liveEntity == null ? null : liveEntity.title);
        // Only a status of exactly 1 shows the button; any other status, or no entity at all,
        // hides it with GONE so that it takes no space.
        boolean upcoming = liveEntity != null && liveEntity.status == 1;
        book.setVisibility(upcoming ? VISIBLE : GONE);
        // The short-circuit on upcoming keeps isBooked() from being called on a null entity; a
        // hidden button still gets the book label.
        book.setText(upcoming && liveEntity.isBooked() ? R.string.community_live_booked : R.string.community_live_book);
        // The lambda reads the fields at tap time, so it hands over the entity current then; a
        // null callback removes any earlier listener, so a reused view keeps no old one.
        book.setOnClickListener(liveBookCallback == null ? null : v -> liveBookCallback.invoke(liveEntity));
    }
}
