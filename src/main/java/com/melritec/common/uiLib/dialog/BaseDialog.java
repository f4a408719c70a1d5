/*
 * Builds its whole view in code on each onCreateView: a padded vertical layout with an optional
 * centred title, a frame holding the subclass's inflated layout, and a row of up to two
 * equal-width buttons. preInit runs first, so title and button setters called there are read when
 * the view is built. Setters called later take effect only when the view is created again.
 * show(FragmentManager) skips showing when the manager's state is already saved.
 */
package com.melritec.common.uiLib.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * A dialog with a title, a content layout of the subclass's and up to two buttons under it. The
 * subclass names its layout (getContentLayoutResId), sets title and buttons in preInit and fills
 * the content in initContainerView.
 */
public abstract class BaseDialog extends DialogFragment {

    /**
     * titleRes, when nonzero, wins over title.
     */
    private CharSequence title;
    private int titleRes;
    private int leftTextRes;
    private int rightTextRes;
    private View.OnClickListener leftListener;
    private View.OnClickListener rightListener;
    /** The frame holding the subclass's content layout (made with the view). */
    protected FrameLayout contentContainer;

    protected abstract int getContentLayoutResId();

    /** Runs before the view is built: set the title and buttons here. */
    protected void preInit() {
    }

    /** Fills the content view (the subclass's layout). */
    protected void initContainerView(View view) {
    }

    public void setTitle(int titleRes) {
        this.titleRes = titleRes;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    /**
     * A textRes of 0 means no left button.
     */
    public void setLeftBtn(int textRes, View.OnClickListener listener) {
        leftTextRes = textRes;
        leftListener = listener;
    }

    public void setRightBtn(int textRes, View.OnClickListener listener) {
        rightTextRes = textRes;
        rightListener = listener;
    }

    /** A right button that only closes the dialog. */
    public void setDismissRightBtn(int textRes) {
        // dismissAllowingStateLoss does not throw when the state has already been saved.
        setRightBtn(textRes, v -> dismissAllowingStateLoss());
    }

    public void show(FragmentManager manager) {
        // Committing the fragment after state is saved would throw IllegalStateException, so the
        // call is dropped instead. The tag is the class's simple name.
        if (!manager.isStateSaved()) {
            show(manager, getClass().getSimpleName());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must come first, because the fields it sets decide which views are made below.
        preInit();
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // 16dp in pixels, for example 32 at density 2.
        int padding = (int) (16 * inflater.getContext().getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        // The title row appears only when a resource or a non-empty text was set.
        if (titleRes != 0 || !TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(inflater.getContext());
            titleView.setGravity(Gravity.CENTER);
            titleView.setTextSize(17);
            titleView.setText(titleRes != 0 ? getString(titleRes) : title);
            root.addView(titleView);
        }
        FrameLayout content = new FrameLayout(inflater.getContext());
        // Set on each view creation, so it always points at the current frame.
        contentContainer = content;
        // A layout id of 0 leaves the frame empty, and initContainerView is not called.
        if (getContentLayoutResId() != 0) {
            // Inflated against the frame so it gets the frame's layout params, but not attached;
            // it is then added once.
            View view = inflater.inflate(getContentLayoutResId(), content, false);
            content.addView(view);
            initContainerView(view);
        }
        root.addView(content);
        LinearLayout buttons = new LinearLayout(inflater.getContext());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        addButton(buttons, leftTextRes, leftListener);
        addButton(buttons, rightTextRes, rightListener);
        root.addView(buttons);
        return root;
    }

    private void addButton(LinearLayout buttons, int textRes, View.OnClickListener listener) {
        // No text resource means no button. When only one button is added, it takes the whole row.
        if (textRes == 0) {
            return;
        }
        TextView button = new TextView(buttons.getContext());
        button.setGravity(Gravity.CENTER);
        button.setText(textRes);
        int padding = (int) (12 * buttons.getContext().getResources().getDisplayMetrics().density);
        button.setPadding(0, padding, 0, padding);
        button.setOnClickListener(listener);
        // A width of 0 with weight 1 splits the row equally between two buttons.
        buttons.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }
}
