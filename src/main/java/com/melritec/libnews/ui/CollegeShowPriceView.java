/*
 * A skinnable vertical layout that inflates its own price layout, binds its child views and gives
 * the price block a brand-colored stroke background. setPriceText fills the price into a string
 * template and makes the whole view open the buy-course route when tapped, but only while the
 * comment service reports itself enabled. The toast methods show or hide a separate hint text.
 */
package com.melritec.libnews.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melritec.android.mdcomment.export.api.CommentApiRegistry;
import com.melritec.android.mdcomment.export.service.CommentService;
import com.melritec.common.global.constant.CommonConst;
import com.melritec.common.router.Router;
import com.melritec.common.utils.DrawableUtils;
import com.melritec.core.uitls.DensityUtils;
import com.melritec.libnews.R;
import com.melritec.libnews.R2;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import skin.support.widget.SkinCompatLinearLayout;

@SuppressLint("NonConstantResourceId")
public class CollegeShowPriceView extends SkinCompatLinearLayout {
    @BindView(R2.id.ll_price)
    LinearLayout llPrice;
    @BindView(R2.id.tv_value)
    TextView tvValue;

    @BindView(R2.id.tv_buy_toast)
    TextView tvBuyToast;
    public CollegeShowPriceView(Context context) {
        super(context);
        initView();
    }

    public CollegeShowPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CollegeShowPriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // attachToRoot is true, so the layout's children become children of this view; this must
        // run before binding, or ButterKnife finds no views.
        LayoutInflater.from(getContext()).inflate(R.layout.view_college_price, this, true);
        setOrientation(VERTICAL);
        ButterKnife.bind(this, this);
        // 20 dp is converted to pixels for the current screen density.
        llPrice.setBackground(DrawableUtils.createStrokeDrawable(R.color.common_color_new_brand, DensityUtils.dpToPx(20.0F), R.color.common_color_new_brand, 1));

        llPrice.setVisibility(View.VISIBLE);
    }

    public void setPriceText(int price, String name) {
        // The template needs one %s placeholder; for price 199 it receives the string "199".
        String template = getContext().getString(R.string.college_buy_course);
        tvValue.setText(String.format(template, String.valueOf(price)));
        // Each call replaces the earlier listener on the whole view.
        setOnClickListener(v -> {
            // The click is tracked in both branches; a disabled service only skips navigation.
            if (!((CommentService) CommentApiRegistry.instance.getCommentService().navigate().get()).isEnabled()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            Router.open(CommonConst.AccountRoutes.BUY_COURSE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void setBuyToastVisible( boolean isVisible) {
        tvBuyToast.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void showBuyToast(boolean show, int toastRes) {
        // toastRes must be a string resource id; the text is replaced even when the hint is
        // hidden.
        tvBuyToast.setVisibility(show ? VISIBLE : GONE) ;
        tvBuyToast.setText(toastRes);
    }
}
