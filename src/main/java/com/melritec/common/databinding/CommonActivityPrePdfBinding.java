/*
 * Holds typed references to the views of the common_activity_pre_pdf layout. inflate builds the
 * layout with no parent and passes its root to bind, which looks up each required child by id and
 * throws at once if one is missing, so every field is non-null once an instance exists.
 */
package com.melritec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melritec.common.R;
import com.melritec.common.uiLib.CustomTitleBar;

/** View binding of common_activity_pre_pdf (what the build's view binding makes). */
public final class CommonActivityPrePdfBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final CustomTitleBar titleBar;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView btnPdf;
    @NonNull
    public final TextView btnOther;
    @NonNull
    public final TextView btnImage;

    /**
     * Private, so instances come only from bind, directly or through inflate, after all six
     * children were found.
     */
    private CommonActivityPrePdfBinding(@NonNull LinearLayout rootView, @NonNull CustomTitleBar titleBar, @NonNull TextView tvTitle,
                                        @NonNull ProgressBar progressBar, @NonNull TextView btnPdf, @NonNull TextView btnOther,
                                        @NonNull TextView btnImage) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.tvTitle = tvTitle;
        this.progressBar = progressBar;
        this.btnPdf = btnPdf;
        this.btnOther = btnOther;
        this.btnImage = btnImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonActivityPrePdfBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and no attaching: the caller places the root itself.
        return bind(inflater.inflate(R.layout.common_activity_pre_pdf, null, false));
    }

    @NonNull
    public static CommonActivityPrePdfBinding bind(@NonNull View rootView) {
        // The cast requires the layout's root to be a LinearLayout; any other root type throws
        // ClassCastException here.
        return new CommonActivityPrePdfBinding((LinearLayout) rootView,
                required(rootView, R.id.title_bar, "title_bar"),
                required(rootView, R.id.tv_title, "tv_title"),
                required(rootView, R.id.progress_bar, "progress_bar"),
                required(rootView, R.id.btn_pdf, "btn_pdf"),
                required(rootView, R.id.btn_other, "btn_other"),
                required(rootView, R.id.btn_image, "btn_image"));
    }

    /**
     * Searches rootView's children for id; name only goes into the error, e.g. a layout without
     * btn_pdf throws a NullPointerException naming btn_pdf.
     */
    private static <T extends View> T required(View rootView, int id, String name) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        return view;
    }
}
