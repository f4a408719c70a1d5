package com.melritec.libcomment.ui.view;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.melritec.libcomment.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The foot of an event container: "show more" or "show less"; a tap hands the view to the callback. */
public class ContainerEventExpandView extends AppCompatTextView {
    private boolean expand;
    private Function1<? super View, Unit> clickCallback;

    public ContainerEventExpandView(Context context) {
        super(context);
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public void setClickCallback(Function1<? super View, Unit> callback) {
        this.clickCallback = callback;
    }

    public void afterPropsSet() {
        setText(expand ? R.string.community_show_less : R.string.community_show_more);
        setOnClickListener(clickCallback == null ? null : clickCallback::invoke);
    }
}
