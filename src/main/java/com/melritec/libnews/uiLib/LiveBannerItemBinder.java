/*
 * Fills one live-stream banner item view from a LiveEntity: the cover image at a fixed height, the
 * title, the teacher name or start time, a live indicator, a red-envelope icon and a reserve
 * button. bind stores the entity and view in currentEntity and rootView, then calls bindStatus and
 * bindReserveButton in that order. A tap on the reserve button hands off to LiveNavigator. When a
 * "news_live_subscribe" event arrives, bookedObserver copies its booked flag into currentEntity
 * and redraws that item's button. The static helpers cap a list at three items and toggle a
 * right-arrow drawable on a TextView.
 */
package com.melritec.libnews.uiLib;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.melritec.android.mdnews.export.entity.LiveEntity;
import com.melritec.common.global.entity.LiveTeacherEntity;
import com.melritec.common.utils.LiveEventBusUtils;
import com.melritec.core.image.ImageLoader;
import com.melritec.core.uitls.CollectionUtils2;
import com.melritec.core.uitls.DateUtils;
import com.melritec.core.uitls.DensityUtils;
import com.melritec.libnews.R;
import com.melritec.libnews.utils.LiveBannerUtil;
import com.melritec.libnews.utils.LiveNavigator;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import global.longbridge.libpierui.button.RoundButton;
import global.longbridge.libpierui.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

import binder.ItemBinder;

import skin.support.content.res.SkinCompatResources;

/**
 * Binds one live-stream banner item. Each bind, and each tap on an item's reserve button,
 * overwrites currentEntity and rootView, so the booking observer refreshes the item reserved or
 * bound most recently.
 */
public class LiveBannerItemBinder implements ItemBinder<LiveEntity> {
    /**
     * Corner radius applied to the banner image on each bind.
     */
    private int cornerRadius;
    private int placeholderRes;
    private int heightOverride;
    /**
     * Item height in pixels, set from 144dp in the constructor and applied in bind only when
     * positive.
     */
    private int bannerHeight;

    /**
     * Shared with bookedObserver, which updates only this entity and the view in rootView.
     */
    private LiveEntity currentEntity;
    private View rootView;
    private LiveBannerUtil bannerUtil = new LiveBannerUtil();

    //订阅状态变化，刷新UI
    private Observer<LiveEntity> bookedObserver = new Observer<LiveEntity>() {
        @Override
        public void onChanged(LiveEntity liveEntity) {
            // Only an event whose id matches the current entity is applied. Events for other
            // ids are ignored.
            if (currentEntity != null && TextUtils.equals(liveEntity.id, currentEntity.id)) {
                // Writes the new flag into the held entity, then rebuilds the button text and
                // colors from it.
                currentEntity.setBooked(liveEntity.isBooked());
                bindReserveButton(rootView, currentEntity);
            }
        }
    };

    public LiveBannerItemBinder(int radius, int placeholderRes) {
        this.cornerRadius = radius;
        this.placeholderRes = placeholderRes;
        this.heightOverride = -1;
        this.bannerHeight = DensityUtils.dpToPx(144.0F);
    }

    /**
     * setCompoundDrawables draws only within a drawable's existing bounds, so the bounds are set
     * to its minimum size first; passing visible=false removes every compound drawable, not just
     * the arrow.
     */
    public static void setArrowVisible(TextView view, boolean visible) {
        if (visible) {
            Drawable drawable = SkinCompatResources.getDrawable(view.getContext(), R.mipmap.app_arrow_right);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            view.setCompoundDrawables(null, null, drawable, null);
        } else {
            view.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Returns a new empty list for null or empty input. For 5 items it returns a subList view of
     * the first 3; for 2 items it returns the same list object.
     */
    public static List<LiveEntity> limitToThree(List<LiveEntity> list) {
        if (CollectionUtils2.isEmpty(list)) {
            return new ArrayList<>();
        }
        return list.size() > 3 ? list.subList(0, 3) : list;
    }

    private void bindStatus(View itemView, LiveEntity entity) {
        RelativeLayout livingLayout = itemView.findViewById(R.id.rl_status_living);
        ImageView ivRedEnvelop = itemView.findViewById(R.id.iv_red_envelope);
        TextView title = itemView.findViewById(R.id.news_tv_news_title);
        TextView content = itemView.findViewById(R.id.news_tv_news_time);

        // Both views are hidden first, so nothing from a previous bind of this view stays visible;
        // each branch below turns on only what it needs.
        livingLayout.setVisibility(View.GONE);
        ivRedEnvelop.setVisibility(View.GONE);
        if (entity != null) {
            title.setText(entity.title);
            LiveTeacherEntity user = entity.user;
            if (user != null) {
                content.setText(user.getName());
            } else {
                content.setText("");
            }
            switch (entity.status) {
                case 1: //预播
                    bindRedEnvelope(entity.red_envelop_flag, DensityUtils.dpToPx(12.0F));
                    // For status 1 this replaces the teacher name set above with the formatted
                    // start time followed by a string resource.
                    content.setText(String.format("%s %s",
                            DateUtils.formatTime(entity.started_at),
                            itemView.getResources().getString(R.string.news_live_detail_live)));
                    break;
                case 2: //直播中
                    livingLayout.setVisibility(View.VISIBLE);
                    View view = livingLayout.findViewById(R.id.rb_tip_living);
                    // Only status 2 shows the living layout and starts its animation; it also
                    // places the red envelope 5dp from the left, where the other statuses use
                    // 12dp.
                    bannerUtil.startLiveAnimation(view);
                    bindRedEnvelope(entity.red_envelop_flag, DensityUtils.dpToPx(5.0F));
                    break;
                default:
                    bindRedEnvelope(entity.red_envelop_flag, DensityUtils.dpToPx(12.0F));
                    break;

            }
        }

    }

    private void bindReserveButton(View itemView, LiveEntity entity) {
        // bookedObserver can call this before any bind or tap has set rootView, so null input is
        // ignored.
        if (itemView == null || entity == null) {
            return;
        }
        final Context context = itemView.getContext();
        RoundButton button = itemView.findViewById(R.id.rb_reserve);
        // The button appears only for status 1; every other status hides it and drops its click
        // listener.
        if (entity.status != 1) {
            button.setVisibility(View.GONE);
            button.setOnClickListener(null);
        } else {
            button.setVisibility(View.VISIBLE);
            if (entity.isBooked()) {
                button.setText(R.string.news_live_pre_waited);
                button.setTextColor(0xFFAFB3B6);
                button.setBgColor(R.color.tag_bg_color);
            } else {
                button.setText(R.string.news_live_pre_wait);
                button.setTextColor(0xFFFFFFFF);
                button.setBgColor(R.color.brand_100);
            }
            button.setOnClickListener(v -> {
                // Points the shared fields at the tapped item, so the next matching subscribe
                // event updates this item.
                currentEntity = entity;
                rootView = itemView;
                LiveNavigator.INSTANCE.reserve(entity, context);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            // bookedObserver is registered with the Context's lifecycle, and only when that
            // Context is a LifecycleOwner.
            if (context instanceof LifecycleOwner) {
                LiveEventBusUtils.observeEvent((LifecycleOwner) context, "news_live_subscribe", LiveEntity.class, bookedObserver);
            }
        }
    }

    /**
     * This looks up the view through rootView, so rootView must be assigned before bindStatus
     * runs. leftMarginPx is in pixels.
     */
    private void bindRedEnvelope(boolean redFlag,int leftMarginPx) {
        ImageView ivRedEnvelop = rootView.findViewById(R.id.iv_red_envelope);
        if (redFlag) {
            ivRedEnvelop.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivRedEnvelop.getLayoutParams();
            layoutParams.leftMargin = leftMarginPx;
        } else {
            ivRedEnvelop.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.news_section_banner_item;
    }

    @Override
    public void bind(View itemView, LiveEntity item, int position, int totalSize) {
        // rootView must be set before bindStatus, because bindRedEnvelope looks up its view
        // through rootView.
        this.currentEntity = item;
        this.rootView = itemView;
        final RoundImageView imageView = itemView.findViewById(R.id.banner_image);
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        if (bannerHeight > 0) {
            layoutParams.height = bannerHeight;
        }
        imageView.setRadius(cornerRadius);
        // A null cover is passed to the loader as an empty string, and placeholderRes is used as
        // the placeholder.
        ImageLoader.load(imageView, item.cover == null ? "" : item.cover, placeholderRes);

        bindStatus(itemView, item);
        bindReserveButton(itemView, item);
    }
}
