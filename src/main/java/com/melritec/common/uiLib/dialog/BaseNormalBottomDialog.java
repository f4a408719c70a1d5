/*
 * Base for bottom-anchored dialogs that share a frame: a title, optional cancel text and close
 * icon, divider lines, and a container for the subclass's own view. The constructors style the
 * window at once. The setters only record values in fields, which onCreate reads when it inflates
 * the frame, so setters called after that do not change the visible views, except the cancel
 * listener, which is read at click time. A non-empty title is also saved into the instance state
 * bundle and restored from it.
 */
package com.melritec.common.uiLib.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melritec.common.R;
import com.melritec.core.uitls.DensityUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import global.longbridge.libpierui.dialog.base.BasePierDialog;

import listener.ViewClickListener;

public abstract class BaseNormalBottomDialog extends BasePierDialog {
    /**
     * Bundle key under which a non-empty title is saved and restored.
     */
    private static final String KEY_LB_TITLE = "key_lb_title";

    protected String title = "";

    private String cancelText = "";
    private TextView titleView;
    private boolean showCloseButton;
    private View topLine;
    private View bottomLine;
    private boolean showCancelButton = true;
    private View.OnClickListener cancelClickListener;

    public BaseNormalBottomDialog(@NonNull Context context) {
        super(context);
        initWindow(context, true);
    }

    public BaseNormalBottomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initWindow(context, true);
    }

    public BaseNormalBottomDialog(@NonNull Context context, boolean cancelable, @Nullable
            DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initWindow(context, cancelable);
    }

    /**
     * Runs from every constructor, before onCreate sets the content view, because
     * requestWindowFeature must come before content is added. The window spans the screen width,
     * wraps its content in height and sits at the bottom. The first two constructors pass true;
     * the third passes its own flag to both back-key and outside-touch cancellation.
     */
    private void initWindow(Context context, boolean cancelable) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = getWindow();

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.verticalMargin = 0f;
        window.setAttributes(params);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawableResource(R.drawable.common_dialog_bg_corners_18);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(DensityUtils.getScreenWidth(context), WindowManager.LayoutParams.WRAP_CONTENT);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }

    /**
     * Dismisses first, then runs the caller's listener, then records the click for analytics.
     */
    @SensorsDataInstrumented
    private void onCancelClick(View view) {
        dismiss();
        if (cancelClickListener != null) {
            cancelClickListener.onClick(view);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Returns null until onCreate has run, as do the two line getters below.
     */
    @Nullable
    public TextView getTitleView() {
        return titleView;
    }

    @Nullable
    public View getTopLine() {
        return topLine;
    }

    @Nullable
    public View getBottomLine() {
        return bottomLine;
    }

    protected abstract @NonNull
    View createContentView(Context context, Bundle savedInstanceState);

    /**
     * The text applies only if set before onCreate; the listener is read on each click, so it can
     * be changed later.
     */
    public final BaseNormalBottomDialog setCancelButton(String text, View.OnClickListener onClickListener) {
        cancelText = text;
        cancelClickListener = onClickListener;
        return this;
    }

    public final void setTitleText(String text) {
        title = text;
    }

    public final BaseNormalBottomDialog setShowCancel(boolean showCancel) {
        showCancelButton = showCancel;
        return this;
    }

    public final BaseNormalBottomDialog setShowCloseButton(boolean showCloseButton) {
        this.showCloseButton = showCloseButton;
        return this;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_normal_bottom);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        // A title set in code wins; the saved one is used only when the field is still empty after
        // recreation.
        if (savedInstanceState != null && TextUtils.isEmpty(title)) {
            title = savedInstanceState.getString(KEY_LB_TITLE, "");
        }
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
        tvCancel.setOnClickListener(v -> onCancelClick(v));
        if (!TextUtils.isEmpty(cancelText)) {
            tvCancel.setText(cancelText);
        }
        titleView = tvTitle;
        topLine = findViewById(R.id.line_top);
        bottomLine = findViewById(R.id.line_bottom);
        if (!showCancelButton) {
            tvCancel.setVisibility(View.GONE);
        }
        // The close icon only dismisses; it does not call the cancel listener.
        if (showCloseButton) {
            View closeIv = findViewById(R.id.img_close);
            closeIv.setVisibility(View.VISIBLE);
            closeIv.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    dismiss();
                }
            });
        }
        // Subclass content is added last, below the header views already bound.
        LinearLayout container = findViewById(R.id.root_content);
        container.addView(createContentView(getContext(), savedInstanceState));

    }


    @NonNull
    @Override
    public Bundle onSaveInstanceState() {
        Bundle bundle = super.onSaveInstanceState();
        // An empty title is not stored, so restoration falls back to the empty default.
        if (!TextUtils.isEmpty(title)) {
            bundle.putString(KEY_LB_TITLE, title);
        }
        return bundle;
    }

    /**
     * Sends the resource-id overload into the title field so it reaches the custom title view in
     * onCreate; it is final so subclasses cannot bypass it.
     */
    @Override
    public final void setTitle(int titleId) {
        setTitleText(getContext().getString(titleId));
    }
}
