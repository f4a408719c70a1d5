/*
 * Builds tag backgrounds through DrawableUtils.createStrokeDrawable using the tag colour and a 1dp
 * size converted to pixels. The two methods differ only in the first colour argument: transparent
 * in one, the tag colour in the other.
 */
package com.melritec.market.mvp.ui.widget.stockDetail.utils;

import android.graphics.drawable.Drawable;

import com.melritec.common.utils.DrawableUtils;
import com.melritec.core.uitls.DensityUtils;
import com.melritec.market.R;

/**
 * 标签背景工具类
 */
public class TagDrawableUtils {

    /**
     * 获取标签背景
     */
    public static Drawable createTagBackground() {
        return DrawableUtils.createStrokeDrawable(
                R.color.transparent,
                0.0F,
                R.color.tag_bg_color,
                DensityUtils.dp2px(1.0F)
        );
    }

    /**
     * 获取标签边框背景
     */
    public static Drawable createTagBorderBackground() {
        return DrawableUtils.createStrokeDrawable(
                R.color.tag_bg_color,
                0.0F,
                R.color.tag_bg_color,
                DensityUtils.dp2px(1.0F)
        );
    }
}
