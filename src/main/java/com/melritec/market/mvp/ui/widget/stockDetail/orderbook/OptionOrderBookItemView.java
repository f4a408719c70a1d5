/*
 * Renders one order book row: a price, a volume and a short gradient flash. The price is coloured
 * against a compare price and the volume is shortened with K or M suffixes. The constructor
 * inflates the layout named by a styleable attribute and hides the sequence column. It also
 * resolves the skinned gradient drawables and builds the flash animator once. setmComparePrice
 * must be called before bindDepth, because the colour choice reads it. Up, down and flat colours
 * and the reverse-colour setting come from the AccountService fetched when the row is created.
 */
package com.melritec.market.mvp.ui.widget.stockDetail.orderbook;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ll.chart.compat.ChartFormatUtils;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;
import com.melritec.core.uitls.NumberUtils;
import com.melritec.core.uitls.StringUtils;
import com.melritec.core.uitls.ViewUtils;
import com.melritec.market.R;

import lb.quote.gateway.DepthOuterClass;

import skin.support.content.res.SkinCompatResources;

public class OptionOrderBookItemView extends ConstraintLayout {

    private final TextView bboView;
    private final TextView priceView;
    private final TextView amountView;
    private final View gradientView;
    private final View pressView;
    private final AccountService accountService = RouteTable.instance.getAccountService().navigate().get();
    private final String placeholderText;
    private final int greenGradientId;
    private final int redGradientId;
    private final ObjectAnimator gradientAnimator;
    /**
     * Compare price for the text colour; it stays null until setmComparePrice is called.
     */
    private String comparePrice;


    public OptionOrderBookItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.OptionOrderBookItemView);
        // Falls back to market_view_order_book_item when the attribute is not set.
        int layoutId = typedArray.getResourceId(R.styleable.OptionOrderBookItemView_option_order_item_layoutId, R.layout.market_view_order_book_item);
        typedArray.recycle();

        LayoutInflater.from(context).inflate(layoutId, this, true);

        // The inflated layout must contain tv_sequence; if it is missing, findViewById returns
        // null and this line throws.
        findViewById(R.id.tv_sequence).setVisibility(View.GONE);

        bboView = findViewById(R.id.tv_bbo);
        priceView = findViewById(R.id.tv_price);
        amountView = findViewById(R.id.tv_amount);
        gradientView = findViewById(R.id.market_view_order_book_gradient);
        pressView = findViewById(R.id.view_order_book_press);
        placeholderText = context.getString(R.string.common_text_placeholder);

        // Skin-resolved drawable ids are looked up once here and reused for every flash.
        greenGradientId = SkinCompatResources.getTargetResId(getContext(), R.drawable.market_order_book_gradient_green);
        redGradientId = SkinCompatResources.getTargetResId(getContext(), R.drawable.market_order_book_gradient_red);

        // Fades gradientView's alpha once over 500 ms on a linear curve. The listener clears the
        // background on end or cancel, so the gradient only shows while the animation runs.
        gradientAnimator = ObjectAnimator.ofPropertyValuesHolder(gradientView,
                PropertyValuesHolder.ofFloat("alpha", 0.5f, 1f),
                PropertyValuesHolder.ofFloat("alpha", 1f, 0));
        gradientAnimator.setDuration(500);
        gradientAnimator.setRepeatCount(0);
        gradientAnimator.setInterpolator(new LinearInterpolator());
        gradientAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                gradientView.setBackgroundResource(0);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                gradientView.setBackgroundResource(0);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                // ignored
            }
        });
    }

    public void setmComparePrice(String comparePrice) {
        this.comparePrice = comparePrice;
    }

    /**
     * With normal colours, direction 1 uses the green press drawable and direction 2 the red one;
     * reverse colour swaps them. Any other value gives 0, which removes the background.
     */
    public void setmDealDirection(int dealDirection) {
        if (pressView != null) {
            int bgId = 0;
            if (dealDirection == 1) {
                bgId = accountService.isReverseColor() ? SkinCompatResources.getTargetResId(getContext(), R.drawable.market_depth_item_red) : SkinCompatResources.getTargetResId(getContext(), R.drawable.market_depth_item_green);
            } else if (dealDirection == 2) {
                bgId = accountService.isReverseColor() ? SkinCompatResources.getTargetResId(getContext(), R.drawable.market_depth_item_green) : SkinCompatResources.getTargetResId(getContext(), R.drawable.market_depth_item_red);
            }
            pressView.setBackgroundResource(bgId);
        }
    }

    public void bindDepth(DepthOuterClass.Depth depth, boolean needAnimate, boolean isGrowing) {
        // The bbo view is made visible on every bind, including binds of a placeholder row.
        bboView.setVisibility(View.VISIBLE);
        if (depth != null) {
            // bind price
            if (StringUtils.isEmpty(depth.getPrice())) {
                priceView.setText(placeholderText);
            } else {
                priceView.setText(ChartFormatUtils.formatPrice(NumberUtils.parseDouble(depth.getPrice()), 2));
            }
            // A price below the compare price gets the down colour, an equal price the flat
            // colour, and a higher price the up colour. For example, "1.25" against "1.20" is
            // drawn in the up colour.
            if (NumberUtils.parseDouble(depth.getPrice()) < NumberUtils.parseDouble(comparePrice)
            ) {
                priceView.setTextColor(accountService.getDownColor());
            } else if (NumberUtils.parseDouble(depth.getPrice()) == NumberUtils.parseDouble(comparePrice)) {
                priceView.setTextColor(accountService.getFlatColor());
            } else {
                priceView.setTextColor(accountService.getUpColor());
            }

            // bind volume
            String volume = null;
            // Volumes from 1,000 up to 999,999 are divided by 1,000 and get a K suffix, and
            // volumes of 1,000,000 or more are divided by 1,000,000 and get an M suffix. For
            // example, 2,500 becomes formatNumber("2.5") followed by K. Volumes from 0 to 999 are
            // shown as they are (999 shows as "999"), and negative volumes show the placeholder.
            if (depth.getVolume() >= 1000 && depth.getVolume() < 1000000) {
                double volumeNum = depth.getVolume() / 1000.0;
                volume = NumberUtils.formatNumber(String.valueOf(volumeNum)) + "K";
            } else if (depth.getVolume() >= 1000000) {
                double volumeNum = depth.getVolume() / 1000000.0;
                volume = NumberUtils.formatNumber(String.valueOf(volumeNum)) + "M";
            } else if (depth.getVolume() >= 0) {
                volume = String.valueOf(depth.getVolume());
            } else {
                volume = placeholderText;
            }
            ViewUtils.setText(amountView, TextUtils.isEmpty(volume) ? placeholderText : volume);
            if (needAnimate) {
                // The running flash must be cancelled before the new background is set. Cancelling
                // fires the listener, which clears the background, so cancelling afterwards would
                // wipe the new gradient.
                if (gradientAnimator.isRunning()) {
                    gradientAnimator.cancel();
                }
                if (!accountService.isReverseColor()) {
                    // With normal colours a rising value flashes red and a falling one green;
                    // reverse colour swaps the two.
                    gradientView.setBackgroundResource(isGrowing ? redGradientId : greenGradientId);
                } else {
                    gradientView.setBackgroundResource(isGrowing ? greenGradientId : redGradientId);
                }
                gradientAnimator.start();
            }
        } else {
            // A null depth is the placeholder row from wrapEmptyDepths. The text colour and
            // gradient are left as an earlier bind set them.
            priceView.setText(R.string.common_text_placeholder);
            amountView.setText(placeholderText);
        }
    }

}
