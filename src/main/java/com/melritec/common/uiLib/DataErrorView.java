package com.melritec.common.uiLib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melritec.common.R;
import com.melritec.core.uitls.DensityUtils;

import global.longbridge.libpierui.button.RoundButton;

/**
 * Stands where a page's content failed to load (or is empty): an image, a title, a message and a
 * retry button that tells the error click listener; a spinner while it loads again.
 */
public class DataErrorView extends LinearLayout {

    /** Told when the retry button is tapped. */
    public interface OnErrorClickListener {
        void onErrorClick();
    }

    private final ImageView dataEmptyIv;
    private final TextView dataEmptyTitle;
    private final TextView dataEmptyTv;
    private final RoundButton dataCommonRb;
    private final ProgressBar progressBar;
    private OnErrorClickListener onErrorClickListener;

    public DataErrorView(Context context) {
        this(context, null);
    }

    public DataErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        dataEmptyIv = new ImageView(context);
        dataEmptyTitle = new TextView(context);
        dataEmptyTv = new TextView(context);
        dataEmptyTv.setGravity(Gravity.CENTER);
        dataCommonRb = new RoundButton(context);
        dataCommonRb.setText(R.string.common_refresh2);
        dataCommonRb.setPadding(DensityUtils.dp2px(24), DensityUtils.dp2px(8), DensityUtils.dp2px(24), DensityUtils.dp2px(8));
        dataCommonRb.setOnClickListener(v -> {
            if (onErrorClickListener != null) {
                onErrorClickListener.onErrorClick();
            }
        });
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(GONE);
        addView(dataEmptyIv);
        addView(dataEmptyTitle);
        addView(dataEmptyTv);
        addView(dataCommonRb);
        addView(progressBar);
    }

    public ImageView getDataEmptyIv() {
        return dataEmptyIv;
    }

    public TextView getDataEmptyTv() {
        return dataEmptyTv;
    }

    public RoundButton getDataCommonRb() {
        return dataCommonRb;
    }

    public void setOnErrorClickListener(OnErrorClickListener listener) {
        this.onErrorClickListener = listener;
    }

    /** While loading again: the spinner instead of the retry button. */
    public void setProgressVisible(boolean visible) {
        progressBar.setVisibility(visible ? VISIBLE : GONE);
        dataCommonRb.setVisibility(visible ? GONE : VISIBLE);
    }

    /** Shows the view: a network failure (noNetwork) gets the network error text and image. */
    public void showError(boolean noNetwork) {
        setVisibility(VISIBLE);
        setProgressVisible(false);
        dataEmptyIv.setImageResource(R.mipmap.common_net_error);
        dataEmptyTv.setText(noNetwork ? R.string.common_network_error : R.string.common_request_fail);
    }

    /** The failure's title and message, the retry button (showButton) and the image. */
    public void setErrorContent(boolean showTitle, String title, String message, boolean showButton, int imageRes) {
        dataEmptyTitle.setVisibility(showTitle ? VISIBLE : GONE);
        dataEmptyTitle.setText(title);
        dataEmptyTv.setText(message);
        dataCommonRb.setVisibility(showButton ? VISIBLE : GONE);
        dataEmptyIv.setImageResource(imageRes);
    }

    /** Shows the view with this title and message and the network error image. */
    public void showError(boolean showTitle, String title, String message, boolean showButton) {
        showErrorWithIcon(showTitle, title, message, showButton, R.mipmap.common_net_error);
    }

    /** Shows the view with this title, message and image. */
    public void showErrorWithIcon(boolean showTitle, String title, String message, boolean showButton, int imageRes) {
        setVisibility(VISIBLE);
        setProgressVisible(false);
        setErrorContent(showTitle, title, message, showButton, imageRes);
    }
}
