/*
 * Full-screen dialog that shows a swipeable banner of poster images passed in its arguments, above
 * a share platform bar. When the bar requests an image, the share URL of the poster on the
 * banner's current page is written into the share content, the bar's callback is told, and the
 * dialog closes 500 ms later. onViewCreated reads the arguments before building the view, because
 * initView uses both the poster list and the share content. The analytics hooks forward fragment
 * lifecycle events after each super call.
 */
package com.melritec.common.dialog;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.melritec.common.R;
import com.melritec.common.R2;
import com.melritec.common.global.entity.LongPosterShare;
import com.melritec.common.uiLib.indicator.LinePageIndicator;
import com.melritec.common.uiLib.listener.PosterShareCallback;
import com.melritec.common.uiLib.listener.ScreenCapListener;
import com.melritec.common.uiLib.listener.ShareImageListener;
import com.melritec.common.uiLib.share.BottomSharePlatformView;
import com.melritec.common.utils.ShareUtils;
import com.melritec.core.concurrent.ThreadUtils;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

import share.ShareContent;
import com.zhpan.bannerview.holder.ViewHolder;
import skin.support.content.res.SkinCompatResources;

@SuppressLint("NonConstantResourceId")
public class LongSharePosterDialog extends DialogFragment implements ShareImageListener {
    @BindView(R2.id.common_share_platform_view)
    BottomSharePlatformView commonSharePlatformView;
    @BindView(R2.id.common_view_indicator)
    LinePageIndicator linePageIndicator;
    @BindView(R2.id.bannerView)
    BannerViewPager<LongPosterShare, PosterViewHolder> mBannerView;
    /**
     * Filled from the "posters" argument; initView needs it set, since it hands it to the banner
     * and reads its size.
     */
    private List<LongPosterShare> posters;
    private ShareContent shareContent;

    /**
     * The banner's current item indexes posters directly. A null entry ends here without calling
     * the callback; otherwise the shared image URL, not the displayed one, goes into shareContent
     * before onResult.
     */
    private void shareSelectedPoster(PosterShareCallback longPosterShareCallback) {
        final int page = mBannerView.getCurrentItem();
        LongPosterShare posterShare = posters.get(page);
        if (posterShare == null) return;
        shareContent.drawableResUrl = posterShare.getSharedImageUrl();
        longPosterShareCallback.onResult(null);
        // Dismissal allows state loss, so it still runs if the state has been saved during the 500
        // ms delay.
        ThreadUtils.postDelayed(this::dismissAllowingStateLoss,500);
    }

    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            posters = arguments.getParcelableArrayList("posters");
        }
        shareContent = ShareUtils.createShareContent();
    }

    private PosterViewHolder createPosterViewHolder() {
        return new PosterViewHolder();
    }

    /**
     * Stores the list under "posters", the key readArguments reads back.
     */
    public static LongSharePosterDialog newInstance(ArrayList<LongPosterShare> posters) {
        LongSharePosterDialog dialog = new LongSharePosterDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("posters", posters);
        dialog.setArguments(bundle);
        return dialog;
    }

    /***
     * 清除 ViewPager 的左右边距
     */
    private void removePagerMargins(ViewPager pager) {
        // Zeroes the pager's left and right margins; its layout params must be MarginLayoutParams
        // for the cast to hold.
        int margin = 0;


        final ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) pager.getLayoutParams();
        lp.leftMargin = margin;
        lp.rightMargin = margin;
        pager.setLayoutParams(lp);
    }

    @SuppressLint("CheckResult")
    private void initView() {
        mBannerView.setHolderCreator(this::createPosterViewHolder);
        // The holder creator is set before create, which builds one page for each poster.
        mBannerView.create(posters);
        ViewPager viewPager = mBannerView.getViewPager();
        removePagerMargins(viewPager);

        //--------- 1. 设置viewPager， 2. 设置viewpager当前的item位置
        linePageIndicator.setViewPager(viewPager);
        // Marks the middle page as current: 5 posters give index 2, 4 posters also give 2, and a
        // single poster gives 0.
        linePageIndicator.setCurrentItem(posters.size() / 2);

        ImageView closeView = commonSharePlatformView.findViewById(R.id.iv_close);
        commonSharePlatformView.setBackground(SkinCompatResources.getDrawable(requireContext(), R.drawable.common_shape_top_left_radius_16_1));
        // The close icon is tinted only in the day skin; the night skin keeps its own colour.
        if (!skin.support.SkinCompatManager.getInstance().isNightSkin()) {
            closeView.setColorFilter(ContextCompat.getColor(requireContext(), R.color.text_color_1));
        }

        commonSharePlatformView.setShareContent(shareContent,this);
        // Only dismiss acts here; share is a no-op, and image sharing arrives through
        // setIShareImage and onShareImage instead.
        commonSharePlatformView.setIShareListener(new ScreenCapListener() {
            @Override
            public void dismiss() {
                dismissAllowingStateLoss();
            }

            @Override
            public void share(String share_type) {

            }
        });
        // Routes the bar's image requests to onShareImage, which shares the current poster.
        commonSharePlatformView.setIShareImage(this);
    }

    @Override
    public void onShareImage(PosterShareCallback longPosterShareCallback, String share_type) {
        shareSelectedPoster(longPosterShareCallback);
    }

    /**
     * Binds each poster card: it hides the QR block and loads the display image URL into the card,
     * skipping null items.
     */
    private class PosterViewHolder implements ViewHolder<LongPosterShare> {

        @Override
        public int getLayoutId() {
            return R.layout.item_generate_poster_card;
        }

        @Override
        public void onBind(View itemView, LongPosterShare item, int position, int totalCount) {
            if (item == null) return;
            AppCompatImageView ivPosterImage = itemView.findViewById(R.id.common_iv_generate_poster);
            itemView.findViewById(R.id.qr_share_view).setVisibility(View.GONE);
            // The placeholder is resolved through the skin resources so it follows the active
            // skin.
            int placeholderResId = SkinCompatResources.getTargetResId(getContext(), R.mipmap.share_image_poster_placeholder);
            if (itemView.getContext() != null){
                // Integer.MIN_VALUE for both dimensions is Glide's original-size value, so the
                // image loads at its full size rather than the view's size.
                RequestBuilder<Drawable> drawableTypeRequest = Glide.with(itemView.getContext())
                        .load(item.getShowImageUrl()).override(Integer.MIN_VALUE, Integer.MIN_VALUE);
                drawableTypeRequest.placeholder(placeholderResId).into(ivPosterImage);
            }

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_generate_poster_card, container);
        ButterKnife.bind(this, rootView);
        // Dropping the title, zeroing the decor padding and setting both window dimensions to
        // MATCH_PARENT make the dialog cover the screen on a transparent background; touches
        // outside do not cancel it.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setWindowAnimations(R.style.dialog_fragment_in_out);
            getDialog().getWindow().getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override @SensorsDataInstrumented public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(LongSharePosterDialog.this, hidden);
    }

    @Override @SensorsDataInstrumented public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(LongSharePosterDialog.this);
    }

    @Override @SensorsDataInstrumented public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(LongSharePosterDialog.this);
    }

    @Override @SensorsDataInstrumented public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Argument reading comes first, since initView uses posters and shareContent.
        readArguments();
        initView();
        FragmentTrackHelper.onFragmentViewCreated(LongSharePosterDialog.this, view,
            savedInstanceState);
    }

    @Override @SensorsDataInstrumented public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(LongSharePosterDialog.this,
            isVisibleToUser);
    }

    /**
     * Shows the dialog under the fixed tag "ShareDialog".
     */
    public void show(FragmentManager fragmentManager) {
        super.show(fragmentManager, "ShareDialog");
    }
}
