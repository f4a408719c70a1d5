/*
 * Dialog listing the display types as rows built from TYPE_NAMES, where the array index is the
 * type value. Its settings travel in the arguments bundle from newInstance, which the fragment
 * keeps across recreation. The listener is a plain field, so it must be set again after the dialog
 * is recreated; until then a tap only dismisses. A tap passes the type, counter id, first-dialog
 * flag and overlay index to the listener, then closes.
 */
package com.melritec.market.mvp.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.melritec.market.R;

/** How a compared counter is drawn on the chart: a line (0) or candles (1); a pick is told and closes. */
public class OverlayDisplayTypeDialog extends DialogFragment {

    /**
     * Index 0 is line and 1 is candle; adding an entry adds both a type value and a row.
     */
    private static final int[] TYPE_NAMES = {R.string.market_overlay_type_line, R.string.market_overlay_type_candle};

    /** Told the type picked for the compared counter at the index. */
    public interface OnTypeChangeListener {
        void onTypeChanged(int type, String counterId, boolean isFirstDialogFragment, int overlayStockIndex);
    }

    private OnTypeChangeListener onTypeChangeListener;

    public static OverlayDisplayTypeDialog newInstance(String counterId, int type, boolean isFirstDialogFragment, int overlayStockIndex, boolean land) {
        Bundle args = new Bundle();
        args.putString("counterId", counterId);
        args.putInt("type", type);
        args.putBoolean("isFirstDialogFragment", isFirstDialogFragment);
        args.putInt("overlayStockIndex", overlayStockIndex);
        args.putBoolean("land", land);
        OverlayDisplayTypeDialog dialog = new OverlayDisplayTypeDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnTypeChangeListener(OnTypeChangeListener listener) {
        this.onTypeChangeListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        LinearLayout list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        for (int type = 0; type < TYPE_NAMES.length; type++) {
            TextView row = (TextView) inflater.inflate(R.layout.market_view_tech_indicator_opengl_item, list, false);
            row.setText(TYPE_NAMES[type]);
            // Only the row whose index equals the "type" argument is selected. A type outside 0–1
            // selects none.
            row.setSelected(type == args.getInt("type"));
            // The lambda needs an effectively final copy of the loop index.
            final int picked = type;
            row.setOnClickListener(v -> {
                if (onTypeChangeListener != null) {
                    onTypeChangeListener.onTypeChanged(picked, args.getString("counterId"),
                            args.getBoolean("isFirstDialogFragment"), args.getInt("overlayStockIndex"));
                }
                // Dismisses even after the host's state is saved, where dismiss() would throw. The
                // listener has already been called at this point.
                dismissAllowingStateLoss();
            });
            list.addView(row);
        }
        return list;
    }
}
