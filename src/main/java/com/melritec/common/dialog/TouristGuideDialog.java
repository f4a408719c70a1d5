/*
 * Builds a guide dialog whose title, description and action texts travel in its arguments bundle,
 * while the two listeners are plain fields set after create(). onCreateDialog lays out a white
 * vertical column of three centered texts and hides any that is empty. The action text works as
 * the button.
 */
package com.melritec.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.melritec.core.uitls.DensityUtils;

/**
 * A guide for a visitor (not logged in / no account): a title, a text and one action button;
 * closing it tells the close listener.
 */
public class TouristGuideDialog extends DialogFragment {

    private static final String KEY_TITLE = "title";
    private static final String KEY_DESC = "desc";
    private static final String KEY_ACTION = "action_title";
    private static final String KEY_IMAGE = "img_url";

    /** Told when the guide closes without its action. */
    public interface OnCloseListener {
        void onClose();
    }

    private OnCloseListener onCloseListener;
    private View.OnClickListener onActionClickListener;

    /**
     * Any of the texts may be null; a null or empty one leaves its view hidden (see text()).
     */
    public static TouristGuideDialog create(String title, String desc, String actionTitle, String imgUrl) {
        TouristGuideDialog dialog = new TouristGuideDialog();
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putString(KEY_DESC, desc);
        args.putString(KEY_ACTION, actionTitle);
        args.putString(KEY_IMAGE, imgUrl);
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnCloseListener(OnCloseListener listener) {
        this.onCloseListener = listener;
    }

    public void setOnActionClickListener(View.OnClickListener listener) {
        this.onActionClickListener = listener;
    }

    public void closeDialog() {
        dismissAllowingStateLoss();
    }

    public void show(Activity activity) {
        // Shows only on a FragmentActivity that is not finishing; otherwise the call does nothing
        // and no listener is told.
        if (activity instanceof FragmentActivity && !activity.isFinishing()) {
            show(((FragmentActivity) activity).getSupportFragmentManager(), "TouristGuideDialog");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = DensityUtils.dp2px(20);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(0xFFFFFFFF);
        root.addView(text(args.getString(KEY_TITLE), 18));
        root.addView(text(args.getString(KEY_DESC), 14));
        TextView action = text(args.getString(KEY_ACTION), 16);
        action.setTextColor(0xFF3D7EFF);
        // Dismisses before calling the action listener, so the guide is already closing when the
        // action runs; without a listener the tap only closes it.
        action.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (onActionClickListener != null) {
                onActionClickListener.onClick(v);
            }
        });
        root.addView(action);
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(root);
        return dialog;
    }

    /**
     * sizeSp is in sp, setTextSize's default unit (18 for the title, 14 for the text, 16 for the
     * action). A null or empty value makes the view GONE, so its 8 dp top and bottom padding
     * leaves no blank row.
     */
    private TextView text(String value, int sizeSp) {
        TextView view = new TextView(requireContext());
        view.setText(value);
        view.setTextSize(sizeSp);
        view.setTextColor(0xFF1F2329);
        view.setGravity(Gravity.CENTER);
        view.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
        view.setPadding(0, DensityUtils.dp2px(8), 0, DensityUtils.dp2px(8));
        return view;
    }

    /**
     * Only a cancel, such as the back key, reaches here. Dismissing through the action or
     * closeDialog() does not call onCancel, so the close listener is not told then.
     */
    @Override
    public void onCancel(@NonNull android.content.DialogInterface dialog) {
        super.onCancel(dialog);
        if (onCloseListener != null) {
            onCloseListener.onClose();
        }
    }
}
