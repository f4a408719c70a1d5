package com.melritec.android.mdcomment.export.uilib.widget;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The author entry on the right of an article's title bar; a tap opens the author. */
public class ProfileNaviRightView extends AppCompatTextView {

    private ProfileNaviLayout naviLayout;

    public ProfileNaviRightView(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public ProfileNaviRightView bindNaviLayout(ProfileNaviLayout layout) {
        this.naviLayout = layout;
        return this;
    }

    public ProfileNaviRightView setOnAuthorClick(Function0<Unit> onClick) {
        setOnClickListener(v -> onClick.invoke());
        return this;
    }
}
