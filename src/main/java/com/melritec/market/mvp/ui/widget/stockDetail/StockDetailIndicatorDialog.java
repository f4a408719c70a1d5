package com.melritec.market.mvp.ui.widget.stockDetail;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.melritec.market.mvp.ui.widget.TechIndicatorSelectorViewOpenGL;

/**
 * The K-line chart's indicator choice over the chart (opened from an indicator title on it): the
 * main and deputy indicator rows; type 0 was opened from the main chart, 1 from a deputy chart.
 */
public class StockDetailIndicatorDialog extends DialogFragment {
    public static StockDetailIndicatorDialog newInstance(int type) {
        StockDetailIndicatorDialog dialog = new StockDetailIndicatorDialog();
        Bundle args = new Bundle();
        args.putInt("type", type);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setView(new TechIndicatorSelectorViewOpenGL(requireContext()))
                .create();
    }
}
