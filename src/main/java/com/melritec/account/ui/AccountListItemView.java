/*
 * Provides a list row with an icon, title, info text, dot indicator and divider, built by
 * inflating a layout into a vertical skin-aware LinearLayout and filling it from XML attributes.
 * Callers can then toggle and indent the divider and reach the inner views through getters. When
 * given a two-URL array, the row loads the icon from the second URL under a dark theme and from
 * the first otherwise. applySkin reloads that image, so a theme switch swaps it.
 */
package com.melritec.account.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melritec.account.R;
import com.melritec.account.R2;
import com.melritec.account.utils.ThemeUtils;
import com.melritec.core.image.ImageLoader;

import skin.support.widget.SkinCompatLinearLayout;
import skin.support.widget.SkinCompatSupportable;

public class AccountListItemView extends SkinCompatLinearLayout implements SkinCompatSupportable {
    @BindView(R2.id.iv)
    ImageView iv;
    @BindView(R2.id.iv_dot)
    ImageView ivDot;
    @BindView(R2.id.line)
    View line;
    @BindView(R2.id.tv_info)
    TextView tvInfo;
    @BindView(R2.id.tv_title)
    TextView tvTitle;

    /**
     * Light URL at index 0, dark URL at index 1; when null or shorter than two, refreshImage
     * leaves the current icon alone.
     */
    private String[] imageUrls;

    public AccountListItemView(Context context) {
        this(context, null);
    }

    public AccountListItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AccountListItemView(Context context, @Nullable AttributeSet attrs, int styleAttr) {
        super(context, attrs, styleAttr);
        applyAttributes(context, attrs, styleAttr);
    }

    private void applyAttributes(Context context, AttributeSet attrs, int styleAttr) {
        // Inflation and ButterKnife binding come first because the bound fields are null until
        // bind runs and are used just below.
        LayoutInflater.from(getContext()).inflate(R.layout.account_layout_account_list_item, this);
        setOrientation(LinearLayout.VERTICAL);
        ButterKnife.bind(this);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AccountListItemView, styleAttr, 0);
        String title = typedArray.getString(R.styleable.AccountListItemView_title_text);
        String info = typedArray.getString(R.styleable.AccountListItemView_info_text);
        // A missing image_res gives 0, and setImageResource(0) leaves the icon without an image.
        int image = typedArray.getResourceId(R.styleable.AccountListItemView_image_res, 0);
        // The divider defaults to hidden and to zero margins unless the XML sets them.
        boolean isLineVisible = typedArray.getBoolean(R.styleable.AccountListItemView_line_visibility, false);
        int lineMarginStart = typedArray.getDimensionPixelOffset(R.styleable.AccountListItemView_line_margin_start, 0);
        int lineMarginEnd = typedArray.getDimensionPixelOffset(R.styleable.AccountListItemView_line_margin_end, 0);

        // Recycled once every value has been read; the TypedArray must not be used after this.
        typedArray.recycle();
        tvTitle.setText(title);
        tvInfo.setText(info);
        iv.setImageResource(image);
        line.setVisibility(isLineVisible ? VISIBLE : GONE);
        // Margins are changed on the divider's existing params and then set back, so the divider
        // is laid out again.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) line.getLayoutParams();
        layoutParams.setMarginStart(lineMarginStart);
        layoutParams.setMarginEnd(lineMarginEnd);
        line.setLayoutParams(layoutParams);
    }

    @Override
    public void applySkin() {
        // The base skin update runs first, then the URL image is reloaded for the new theme.
        super.applySkin();
        refreshImage();
    }

    public void setLineVisible(boolean visible) {
        line.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Only the start margin changes; an end margin from XML is kept.
     */
    public void setLineMarginStart(int marginStart) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) line.getLayoutParams();
        layoutParams.setMarginStart(marginStart);
        line.setLayoutParams(layoutParams);
    }

    public ImageView getImageView() {
        return iv;
    }

    /**
     * Expects the light URL first and the dark URL second; the image reloads at once.
     */
    public void setImageViewUrl(String[] urls) {
        this.imageUrls = urls;
        refreshImage();
    }

    public ImageView getIvDot() {
        return ivDot;
    }

    public TextView getTvInfo() {
        return tvInfo;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    private void refreshImage() {
        // Example: {lightUrl, darkUrl} under a dark theme loads darkUrl, while a one-element array
        // loads nothing.
        if (imageUrls != null && imageUrls.length >= 2) {
            if (ThemeUtils.isDarkTheme()) {
                ImageLoader.load(iv, imageUrls[1]);
            } else {
                ImageLoader.load(iv, imageUrls[0]);
            }
        }
    }
}
