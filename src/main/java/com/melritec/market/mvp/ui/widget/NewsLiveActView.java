/*
 * Banner that fetches one live broadcast by id and shows its status and title next to a
 * notification icon. It hides itself when the request fails, returns no data, or this account
 * already dismissed the broadcast today. A dismissal is stored in PreferenceKeys.prefs under a
 * per-account, per-broadcast key, valued with the start of the local day. A comma-joined list
 * under news_live_read_key_list tracks those keys and caps them at 100. For status 2 the
 * background pulses between two colours until detach. Every setVisibility call is forwarded to an
 * optional listener, so a containing view can react when the banner appears or disappears.
 */
package com.melritec.market.mvp.ui.widget;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import callback.RequestCallback2;
import com.melritec.android.mdnews.export.entity.LiveEntity;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;
import com.melritec.market.R;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailBarGatherView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import db.PreferenceKeys;
import liveapi.LiveApiClient;
import skin.support.widget.SkinCompatLinearLayout;

@SuppressLint("NonConstantResourceId")
public class NewsLiveActView extends SkinCompatLinearLayout {

    @BindView(12310)
    TextView tvContent;
    @BindView(9865)
    ImageView ivClose;
    @BindView(12030)
    View topDividerLine;

    /**
     * Id from the latest setData(String) call. Responses for any other id are dropped.
     */
    private String liveId;

    /**
     * Held so a new animation cancels the old one, and so attach and detach can resume or stop it.
     */
    private ObjectAnimator backgroundAnimator;

    /**
     * After setCheckDividendImageRes runs this is true, and a close tap no longer dismisses the
     * banner.
     */
    private boolean dividendChecked;
    private static final String readKeyListPrefKey = "news_live_read_key_list";

    public NewsLiveActView(Context context) {
        this(context, null);
    }

    public NewsLiveActView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewsLiveActView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Local midnight as epoch milliseconds, using the zone's raw offset without any daylight
     * saving. Example: with offset +8h (28,800,000 ms), now plus offset is local wall time; its
     * remainder modulo 86,400,000 is the time elapsed since local midnight, and subtracting that
     * from now gives midnight.
     */
    private long getTodayStart() {
        long now = System.currentTimeMillis();
        return now - (now + TimeZone.getDefault().getRawOffset()) % (1000 * 60 * 60 * 24);
    }

    /**
     * Stores the id before the request starts, so the callback can tell whether its result is
     * still current.
     */
    public void setData(String liveId) {
        this.liveId = liveId;
        loadLiveDetail(liveId);
    }

    private void loadLiveDetail(final String liveId) {
        LiveApiClient.getLiveDetail(liveId).enqueue(new RequestCallback2<LiveEntity>() {
            @Override
            public void onReqSuccess(LiveEntity data) {
                // A newer setData call has replaced this id, so that call's own callback decides
                // the visibility.
                if (!TextUtils.equals(liveId, NewsLiveActView.this.liveId)) {
                    return;
                }
                // The read check uses the requested liveId, not data.id.
                if (data == null || isRecentlyRead(liveId)) {
                    setVisibility(GONE);
                } else {
                    setVisibility(VISIBLE);
                    setData(data);
                    // The click navigates by the response's id. Each successful load replaces the
                    // listener.
                    setOnClickListener(v -> {
                        RouteTable.instance.showNewsLiveDetailById(data.id).navigate();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                }
            }

            @Override
            public void onReqFailed(int code, String error) {
                // A failure for an id that is no longer current is ignored, just like a stale
                // success.
                if (!TextUtils.equals(liveId, NewsLiveActView.this.liveId)) {
                    return;
                }
                setVisibility(GONE);
            }
        });
    }

    /**
     * Key is "news_live_stock_", then the account id when an account service exists, then liveId,
     * so dismissals are kept per account. Example: account 42 and live 7 give news_live_stock_427.
     */
    private String buildReadKey(String liveId) {
        String keyBase = "news_live_stock_";
        AccountService accountService = RouteTable.instance.getAccountService().navigate().get();
        if (accountService != null) {
            keyBase += accountService.getAccountId();
        }
        return keyBase + liveId;
    }

    private void initView(Context context) {
        // Inflates into this with attachToRoot true, so the returned root is this view and binding
        // against it finds the child views.
        View rootView = LayoutInflater.from(context).inflate(R.layout.market_layout_company_act_view, this, true);
        setOrientation(LinearLayout.VERTICAL);
        ButterKnife.bind(this, rootView);
        ivClose.setOnClickListener(this::onCloseClick);
        setNotificationIcon();
    }

    /**
     * True when a timestamp is stored under the key and it is at or after today's local midnight,
     * or when the stored value is 0. markAsRead stores that day's midnight, so a dismissal hides
     * the banner only until the next local day begins.
     */
    private boolean isRecentlyRead(String liveId) {
        String key = buildReadKey(liveId);
        boolean stored = PreferenceKeys.prefs.contains(key);
        if (stored) {
            long readTime = PreferenceKeys.prefs.getLong(key);
            if (readTime == 0) {
                return stored;
            }
            long dayStart = getTodayStart();
            if (dayStart == 0) {
                return stored;
            }
            return dayStart <= readTime;
        }
        return stored;
    }

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        // With dividendChecked set, the tap is only tracked: nothing is stored and the banner
        // stays.
        if (!dividendChecked) {
            markAsRead(liveId);
            setVisibility(GONE);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Appends the key and stores today's midnight under it. When the list already holds 100
     * entries, the oldest key and its timestamp are removed first, so about 100 dismissals are
     * retained. Dismissing the same broadcast again adds a second copy of its key.
     */
    private void markAsRead(String liveId) {
        String keyValue = PreferenceKeys.prefs.getString(readKeyListPrefKey);
        List<String> keyList;
        if (!TextUtils.isEmpty(keyValue)) {
            // The stored string is the list joined by commas, as written at the end of this
            // method, so splitting on commas restores it.
            keyList = new ArrayList<>(Arrays.asList(keyValue.split(",")));
        } else {
            keyList = new ArrayList<>();
        }
        if (keyList.size() >= 100) {
            PreferenceKeys.prefs.remove(keyList.get(0));
            keyList.remove(0);
        }
        keyList.add(buildReadKey(liveId));
        PreferenceKeys.prefs.putLong(buildReadKey(liveId), getTodayStart());
        // Joins the keys with commas and no trailing separator, matching the split above.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < keyList.size(); i++) {
            String key = keyList.get(i);
            builder.append(key);
            if (i != keyList.size() - 1) {
                builder.append(",");
            }
        }
        PreferenceKeys.prefs.putString(NewsLiveActView.readKeyListPrefKey, builder.toString());
    }

    private void setNotificationIcon() {
        // 为 TextView 设置左侧图标
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_news_live_notification);
        // setCompoundDrawables draws nothing without bounds, so the drawable's minimum size is
        // used.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvContent.setCompoundDrawables(drawable, null, null, null);
    }

    @SuppressLint("WrongConstant")
    private void startBackgroundAnimation() {
        // 定义颜色渐变动画
        int[] colors = new int[]{
                Color.parseColor("#00FF5000"),
                Color.parseColor("#26FF5000")
        };
        int colors2 = Color.parseColor("#00FF5000");
        // Cancelling first keeps repeated loads with status 2 from running several animators on
        // the same background.
        if (backgroundAnimator != null) {
            backgroundAnimator.cancel();
        }
        // Drives setBackgroundColor through the "backgroundColor" property. ArgbEvaluator
        // interpolates each colour channel separately, where plain int interpolation would mix the
        // channels. Each leg lasts 500 ms and then reverses, endlessly, so one full pulse takes 1
        // s.
        ObjectAnimator animator = ObjectAnimator.ofInt(this, "backgroundColor", colors);
        animator.setDuration(500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setEvaluator(new ArgbEvaluator());
        animator.start();
        backgroundAnimator = animator;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes only an animator that an earlier status-2 load created and a detach cancelled.
        // Banners never in status 2 have none.
        if (backgroundAnimator != null && !backgroundAnimator.isStarted()) {
            backgroundAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelled before super so the endless animator stops updating the detached view.
        if (backgroundAnimator != null) {
            backgroundAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    public void setCheckDividendImageRes(int resId) {
        // Also swaps the close icon image. From here on, close taps neither hide the banner nor
        // record it as read.
        dividendChecked = true;
        ivClose.setImageResource(resId);
    }

    public void setDividerLineVisible(int visible) {
        topDividerLine.setVisibility(visible);
    }

    private void setData(LiveEntity liveEntity) {
        if (liveEntity == null) {
            return;
        }
        String contentPrefix = "";
        // Status 2 also starts the pulsing background. Statuses 1 and 3 to 5 only pick a prefix,
        // and any other value leaves the prefix empty.
        if (liveEntity.status == 2) {
            contentPrefix = getResources().getString(R.string.comment_live_playing_topiclist);
            startBackgroundAnimation();
        } else if (liveEntity.status == 1) {
            contentPrefix = getResources().getString(R.string.comment_live_pre);
        } else if (liveEntity.status == 3) {
            contentPrefix = getResources().getString(R.string.comment_live_over);
        } else if (liveEntity.status == 4) {
            contentPrefix = getResources().getString(R.string.comment_live_playback);
        } else if (liveEntity.status == 5) {
            contentPrefix = getResources().getString(R.string.comment_live_playback_ing_topiclist);
        }
        // Example: status 3 with title T renders as "[<comment_live_over text>] T"; an unknown
        // status gives "[] T".
        tvContent.setText(String.format("[%s] %s", contentPrefix, liveEntity.title));
    }

    StockDetailBarGatherView.VisibilityListener visibilityListener;

    @Override
    public void setVisibility(int visibility) {
        // Every visibility change, including those from the load callback, reaches the listener,
        // even when the value equals the current one.
        super.setVisibility(visibility);
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(visibility);
        }
    }

    public void setVisibilityChange(StockDetailBarGatherView.VisibilityListener visibilityListener) {
        this.visibilityListener = visibilityListener;
    }
}
