/*
 * Shows a bar of twelve indicator labels whose highlight mirrors stored chart settings. MA, BOLL,
 * EMA and BBI share one integer main-indicator type in AppConfig2, so at most one of them is
 * highlighted. Each of the eight auxiliary labels follows its own boolean preference. A click
 * never sets a highlight directly: it writes the new setting and posts a UserBehaviorEvent on the
 * default EventBus. While the view is attached it is subscribed, so that event reaches
 * onUserBehaviorEvent, which re-reads every setting and repaints all labels.
 */
package com.melritec.market.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melritec.core.uitls.StringUtils;
import com.melritec.market.R;
import com.melritec.market.R2;
import com.melritec.market.config.AppConfig2;
import db.PreferenceKeys;
import fe.UserBehaviorEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatLinearLayout;

public class TechIndicatorSelectorHorizontalView extends SkinCompatLinearLayout {

    private final Context context;
    /**
     * Every label field is filled by ButterKnife.bind in the constructor, so refreshSelection can
     * only run after that call.
     */
    @BindView(R2.id.tv_ma)
    TextView tvMa;
    @BindView(R2.id.tv_rsi)
    TextView tvRsi;
    @BindView(R2.id.tv_kdj)
    TextView tvKdj;
    @BindView(R2.id.tv_macd)
    TextView tvMacd;
    @BindView(R2.id.tv_vol)
    TextView tvVol;
    @BindView(R2.id.tv_boll)
    TextView tvBoll;
    @BindView(R2.id.tv_dmi)
    TextView tvDMI;
    @BindView(R2.id.tv_obv)
    TextView tvOBV;
    @BindView(R2.id.tv_wmsr)
    TextView tvWMSR;
    @BindView(R2.id.tv_cci)
    TextView tvCCI;
    @BindView(R2.id.tv_ema)
    TextView tvEma;
    @BindView(R2.id.tv_bbi)
    TextView tvBBI;

    public TechIndicatorSelectorHorizontalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflating with attachToRoot true makes the layout's labels children of this view, which
        // the following bind needs to find their ids.
        LayoutInflater.from(context).inflate(R.layout.market_view_tech_indicator_selector_horizontal, this, true);
        ButterKnife.bind(this, this);
        setBackground(SkinCompatResources.getDrawable(getContext(), R.drawable.bg_maket_view_minute_indicator));
        // The initial highlight must be read here because the view only subscribes to events once
        // attached.
        refreshSelection();
    }

    /**
     * Settings are re-read on every call rather than cached. A main label is highlighted only when
     * the stored type equals its constant: a stored 16 selects EMA and clears MA, BOLL and BBI,
     * and a stored 0 clears all four. Auxiliary labels are independent, so any number can be lit.
     * The second argument is the fallback: true for RSI, KDJ, MACD and volume, and false for DMI,
     * OBV, WMSR and CCI.
     */
    private void refreshSelection() {
        int mainTi = AppConfig2.getInstance().getMainIndicatorType();
        tvMa.setSelected(1 == mainTi);
        tvBoll.setSelected(2 == mainTi);
        tvBBI.setSelected(18 == mainTi);

        tvEma.setSelected(16 == mainTi);
        tvRsi.setSelected(PreferenceKeys.getBooleanWithPrefix("auxiliary_rsi_visible", true));
        tvKdj.setSelected(PreferenceKeys.getBooleanWithPrefix("auxiliary_kdj_visible", true));
        tvMacd.setSelected(PreferenceKeys.getBooleanWithPrefix("auxiliary_macd_visible", true));
        tvVol.setSelected(PreferenceKeys.getBooleanWithPrefix("auxiliary_volume_visible", true));
        tvDMI.setSelected(PreferenceKeys.getBooleanWithPrefix("auxiliary_dmi_visible", false));
        tvOBV.setSelected(PreferenceKeys.getBooleanWithPrefix("auxiliary_obv_visible", false));
        tvWMSR.setSelected(PreferenceKeys.getBooleanWithPrefix("auxiliary_wmsr_visible", false));
        tvCCI.setSelected(PreferenceKeys.getBooleanWithPrefix("auxiliary_cci_visible", false));
    }

    /**
     * Any UserBehaviorEvent triggers a full repaint, including events posted by other views;
     * delivery is on the main thread, where view changes must happen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserBehaviorEvent(UserBehaviorEvent event) {
        refreshSelection();
    }

    /**
     * The main click handlers use types 1, 2, 16 and 18, which must match the constants compared
     * in refreshSelection.
     */
    @OnClick(R2.id.tv_ma)
    public void onMaClick() {
        toggleMainIndicator(1);
    }

    @OnClick(R2.id.tv_boll)
    public void onBollClick() {
        toggleMainIndicator(2);
    }

    @OnClick(R2.id.tv_ema)
    public void onEmaClick() {
        toggleMainIndicator(16);

    }

    @OnClick(R2.id.tv_bbi)
    public void onBBiClick() {
        toggleMainIndicator(18);
    }

    /**
     * Each auxiliary handler passes the label's current highlight as the old state; its key must
     * be one that refreshSelection reads, or the repaint won't show the change.
     */
    @OnClick(R2.id.tv_rsi)
    public void onRsiClick() {
        toggleAuxiliaryIndicator(tvRsi.isSelected(), "auxiliary_rsi_visible");
    }

    @OnClick(R2.id.tv_kdj)
    public void onKdjClick() {
        toggleAuxiliaryIndicator(tvKdj.isSelected(), "auxiliary_kdj_visible");
    }

    @OnClick(R2.id.tv_macd)
    public void onMacdClick() {
        toggleAuxiliaryIndicator(tvMacd.isSelected(), "auxiliary_macd_visible");
    }

    @OnClick(R2.id.tv_vol)
    public void onVolClick() {
        toggleAuxiliaryIndicator(tvVol.isSelected(), "auxiliary_volume_visible");
    }

    @OnClick(R2.id.tv_dmi)
    public void onDmiClick() {
        toggleAuxiliaryIndicator(tvDMI.isSelected(), "auxiliary_dmi_visible");
    }

    @OnClick(R2.id.tv_obv)
    public void onObvClick() {
        toggleAuxiliaryIndicator(tvOBV.isSelected(), "auxiliary_obv_visible");
    }

    @OnClick(R2.id.tv_wmsr)
    public void onWmsrClick() {
        toggleAuxiliaryIndicator(tvWMSR.isSelected(), "auxiliary_wmsr_visible");

    }

    @OnClick(R2.id.tv_cci)
    public void onCCIClick() {
        toggleAuxiliaryIndicator(tvCCI.isSelected(), "auxiliary_cci_visible");

    }

    /**
     * Flips one auxiliary setting and posts an event carrying auxiliary_change, saveKey and the
     * matching visibility flag. With RSI highlighted, a click stores false under
     * auxiliary_rsi_visible, calls setRsiVisible(false), and the returned event clears the RSI
     * highlight. A key matching no branch is still stored and posted, just without a flag.
     */
    public void toggleAuxiliaryIndicator(boolean isSelected, String saveKey) {
        UserBehaviorEvent uEvent = new UserBehaviorEvent();
        uEvent.addKey("auxiliary_change");
        uEvent.addKey(saveKey);
        // This write must come before the post, because a main-thread post reaches
        // onUserBehaviorEvent immediately and the repaint reads this preference.
        PreferenceKeys.setPrefixedFlag(saveKey, !isSelected);
        if (StringUtils.isEqual(saveKey, "auxiliary_volume_visible")) {
            uEvent.setVolumeVisible(!isSelected);
        } else if (StringUtils.isEqual(saveKey, "auxiliary_macd_visible")) {
            uEvent.setMacdVisible(!isSelected);
        } else if (StringUtils.isEqual(saveKey, "auxiliary_kdj_visible")) {
            uEvent.setKdjVisible(!isSelected);
        } else if (StringUtils.isEqual(saveKey, "auxiliary_rsi_visible")) {
            uEvent.setRsiVisible(!isSelected);
        } else if (StringUtils.isEqual(saveKey, "auxiliary_wmsr_visible")) {
            uEvent.setWmsrVisible(!isSelected);
        } else if (StringUtils.isEqual(saveKey, "auxiliary_dmi_visible")) {
            uEvent.setDmiVisible(!isSelected);
        } else if (StringUtils.isEqual(saveKey, "auxiliary_obv_visible")) {
            uEvent.setObvVisible(!isSelected);
        } else if (StringUtils.isEqual(saveKey, "auxiliary_cci_visible")) {
            uEvent.setCciVisible(!isSelected);
        } else if (StringUtils.isEqual(saveKey, "auxiliary_macd_visible")) {
            uEvent.setMacdVisible(!isSelected);
        }

        EventBus.getDefault().post(uEvent);
    }

    /**
     * If BOLL (2) is stored, tapping BOLL stores 0 and no main label stays lit. Tapping MA instead
     * stores 1, which moves the highlight from BOLL to MA.
     */
    public void toggleMainIndicator(int type) {
        // Tapping the currently selected main indicator clears the selection
        if (AppConfig2.getInstance().getMainIndicatorType() == type) {
            type = 0;
            AppConfig2.getInstance().setMainIndicatorType(type);
        } else {
            AppConfig2.getInstance().setMainIndicatorType(type);
        }
        // The event carries the type just stored, so listeners see 0 on a clearing tap rather than
        // the tapped type.
        UserBehaviorEvent uEvent = new UserBehaviorEvent();
        uEvent.setMainTiType(type);
        EventBus.getDefault().post(uEvent);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The guard skips a second register call, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unsubscribing on detach stops a detached view from being repainted by later events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
