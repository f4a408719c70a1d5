/*
 * Base layout for one stock-detail module, which subclasses fill in by overriding the empty hooks.
 * The constructor takes the page interface from the Context when the Context implements it, caches
 * the stock detail and security info from it, and then calls init(). Attaching to a window adds
 * the view as a quote-detail listener and detaching removes it. Incoming quote details are always
 * stored but reach updateQuoteDetail only while the view is visible, and onVisibilityChanged
 * replays the stored detail when the view comes back into sight. The share helpers build a
 * ShareContent and open OverviewShareDialog2 on the top activity.
 */
package com.melritec.market.mvp.ui.widget.stockDetail.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.melritec.android.mdmarket.export.viewmodel.OverViewFragmentTabViewModel;
import com.melritec.common.base.FBaseActivity;
import com.melritec.common.eventbus.BindEventBus;
import com.melritec.common.global.entity.StockDetail;
import com.melritec.common.uiLib.listener.ScreenCapListener;
import com.melritec.common.utils.ViewVisibilityUtils;
import com.melritec.common.utils.track.TrackHelper;
import com.melritec.core.uitls.ActivityUtils;
import com.melritec.core.uitls.DensityUtils;
import com.melritec.market.mvp.model.data.CombineChartDataCenter;
import com.melritec.market.mvp.ui.dialog.OverviewShareDialog2;
import com.melritec.market.mvvm.utils.ShareContentHelper;

import java.util.List;

import share.ShareContent;
import lb.push.quote.gateway.OSLQuoteDetail;
import lb.push.quote.gateway.QuoteMarketTimeOuterClass;
import lb.quote.gateway.MarketClearOuterClass;

import appcontext.AppContextHolder;
import eventbus.EventBusUtils;
import skin.support.constraint.SkinCompatConstraintLayout;

import ve.BaseSecurityInfoProvider;
import stockdetail.IStockDetailInterface;
import quote.QuoteDetailListener;

/**
 * 个股详情基础View
 */

public abstract class BaseStockDetailConstraintView extends SkinCompatConstraintLayout
        implements QuoteDetailListener, IStockDetailModule {
    protected Unbinder unbinder;
    protected OSLQuoteDetail.QuoteDetail quoteDetail;
    protected JSONObject configJson;
    /**
     * Visibility seen at the previous onVisibilityChanged call, kept so that a change from hidden
     * to visible can be detected.
     */
    protected boolean visibleLastTime = false;
    protected String sensorModeName = "";
    protected int style = 0;
    /**
     * Set only by the constructor when the Context implements the interface, and cleared by
     * onDetach, so every use checks it for null.
     */
    public volatile IStockDetailInterface stockDetailInterface;
    private boolean needDivider;
    protected StockDetail stockDetail;
    public BaseSecurityInfoProvider securityInfoProvider;
    private boolean shareNoSecurity;
    private LifecycleOwner lifecycleOwner;
    private FragmentManager fragmentManager;
    /** The module's title when it stands as a tab (initTabTitle sets it). */
    protected String tabTitle;

    /**
     * Goes through the two-argument constructor to the three-argument one, which passes -1 as
     * defStyleAttr.
     */
    public BaseStockDetailConstraintView(Context context) {
        this(context, null);
    }

    public void updateQuoteDetail(OSLQuoteDetail.QuoteDetail quoteDetail) {
    }

    /**
     * Does nothing unless a stock detail is set and the top activity exists and is alive. The top
     * activity must be an AppCompatActivity for the cast. shareContent may be null and is passed
     * on as it is.
     */
    public void showShareDialog(ShareContent shareContent, ScreenCapListener screenCapListener) {
        if (stockDetail != null && AppContextHolder.getTopActivity() != null && ActivityUtils.isAlive(AppContextHolder.getTopActivity())) {
            OverviewShareDialog2 shareDialog = new OverviewShareDialog2(this,
                    stockDetail, screenCapListener, shareContent, false);
            shareDialog.show(((AppCompatActivity) AppContextHolder.getTopActivity()).getSupportFragmentManager());
        }
    }

    public void showShareDialogForModule() {
        ShareContent shareContent = null;
        // Content is built only when both the page interface and the security provider are
        // present; otherwise a null content goes to the dialog.
        if (stockDetailInterface != null) {
            if (securityInfoProvider != null) {
                shareContent = TrackHelper.buildShareContent("个股详情（模块分享）", "股票", stockDetailInterface.getCounterId());
                shareContent.counter_id = stockDetailInterface.getCounterId();
                shareContent.stockName = securityInfoProvider.getStockName();
            }
        }
        showShareDialog(shareContent, null);
    }

    public void showShareDialogForStock(ScreenCapListener screenCapListener) {
        ShareContent shareContent = null;
        // With no stockDetail the content stays null, but showShareDialog then returns without
        // showing anything anyway.
        if (stockDetail != null) {
            shareContent = ShareContentHelper.instance.createShareContentForStock(stockDetail);

        }
        showShareDialog(shareContent, screenCapListener);
    }


    public void shareWithCode(String name, int shareType) {
        // stockDetail may be null here; showShareDialog still checks it before showing.
        ShareContent stockShareContent = ShareContentHelper.instance.createShareContent(name, stockDetail, shareType);
        showShareDialog(stockShareContent, null);
    }

    @Override
    public boolean isShareNoSecurity() {
        return shareNoSecurity;
    }


    @Override
    public void onShow() {

    }

    @Override
    public void onHide() {

    }

    @Override
    public void registerEventBus() {
        // getClass() reads the runtime subclass, so only subclasses annotated with BindEventBus
        // are registered; unregisterEventBus makes the same check so the two calls stay paired.
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBusUtils.register(this);
        }
    }

    @Override
    public void onDestroyView() {

    }

    @Override
    public void onVisibilityChanged() {
        // Refreshes only on a change from not visible to visible. For example, previous false and
        // now true replays the stored detail, while repeated calls during which the view stays
        // visible refresh nothing.
        if (!visibleLastTime && ViewVisibilityUtils.isVisibleToUser(this)) {
            refreshQuoteDetail();
        }
        // Recorded after the check so that the next call compares against this state.
        visibleLastTime = ViewVisibilityUtils.isVisibleToUser(this);
    }


    @Override
    public void setQuoteDetail(OSLQuoteDetail.QuoteDetail quoteDetail) {
        this.quoteDetail = quoteDetail;
        // Updates that arrive while the view is hidden are only stored; onVisibilityChanged or
        // refreshQuoteDetail later pushes the latest one.
        if (ViewVisibilityUtils.isVisibleToUser(this)) {
            updateQuoteDetail(this.quoteDetail);
        }
    }

    @Override
    public void onMarketClear(MarketClearOuterClass.MarketClear clear) {

    }

    @Override
    public void onSubMarketTimeChanged(QuoteMarketTimeOuterClass.QuoteMarketTime.SubMarketTime subMarketTime) {

    }

    @Override
    public void onChartData(String subType, String marketCode, boolean isQuote, CombineChartDataCenter.ICombineChartData iCombineChartData) {

    }

    @Override
    public void onDetach() {
        // After this, getCounterId returns "" and the attach and detach steps skip listener
        // registration.
        stockDetailInterface = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration happens on every attach and is undone in onDetachedFromWindow, so the
        // listener is active only while the view is in a window.
        if (stockDetailInterface != null) {
            stockDetailInterface.addQuoteDetailListener(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (stockDetailInterface != null) {
            stockDetailInterface.removeQuoteDetailListener(this);
        }
    }

    /** The view a share of the module captures (the module itself unless it says otherwise). */
    public View getShareView() {
        return this;
    }

    public boolean needsDivider() {
        return needDivider;
    }


    @Override
    public void refreshData() {

    }

    @Override
    public void setConfigJson(JSONObject configJson) {
        this.configJson = configJson;
    }

    public void init() {

    }

    /** The page shows the module (started): it registers for its data; onUnbind undoes it. */
    public void onBind() {
    }

    public void onUnbind() {
    }

    /** The page is gone: the module lets go of what it holds. */
    public void onRelease() {
    }

    public void initTabTitle() {
    }

    /** The chart's chip distribution was opened or closed. */
    public void onCyqStateChanged(boolean openCyq) {
    }

    public void setFragmentManager(FragmentManager manager) {
        this.fragmentManager = manager;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        this.lifecycleOwner = owner;
    }

    @Override
    public void setNeedDivider(boolean needDivider) {
        this.needDivider = needDivider;
    }

    @Override
    public void setShareNoSecurity(boolean shareNoSecurity) {
        this.shareNoSecurity = shareNoSecurity;
    }

    @Override
    public void setStockDetail(StockDetail stockDetail) {
        // A null argument is ignored, so the previous detail is kept.
        if (stockDetail != null) {
            this.stockDetail = stockDetail;
        }
    }

    @Override
    public void setStyle(int style) {
        this.style = style;
    }

    public void setiBaseSecurityInfoProvide(BaseSecurityInfoProvider securityInfoProvider) {
        this.securityInfoProvider = securityInfoProvider;
    }

    protected String getCounterId() {
        // Returns an empty string, not null, when no page interface is set.
        return stockDetailInterface != null ? stockDetailInterface.getCounterId() : "";
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    @Override
    public IStockDetailInterface getIStockDetailInterface() {
        return stockDetailInterface;
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        ViewGroup.LayoutParams layoutParams = super.getLayoutParams();
        // Each read of the params sets an 8dp bottom margin on the params object itself, but only
        // when a divider is needed and the parent uses LinearLayout params; other layouts get no
        // margin.
        if (needDivider && layoutParams instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) layoutParams).bottomMargin = DensityUtils.dp2px(8f);
        }
        return layoutParams;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }


    @Override
    public String getSensorModeName() {
        return sensorModeName;
    }

    @Override
    public List<View> getShareHideViews() {
        // Returns null rather than an empty list, so callers must handle null. Subclasses override
        // this to list the views to hide.
        return null;
    }

    public int getStyle() {
        return style;
    }

    @Override
    public ViewGroup getView() {
        return this;
    }

    @Override
    public BaseSecurityInfoProvider getiBaseSecurityInfoProvide() {
        return securityInfoProvider;
    }

    @Override
    public void unregisterEventBus() {
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBusUtils.unregister(this);
        }
    }

    @Override
    public void onFocusChanged(boolean gainFocus) {

    }

    @Override
    public void onSensorData(Object data
            , String event) {

    }

    @Override
    public void onQuoteDetailChanged(
            StockDetail stockDetail,
            OSLQuoteDetail.QuoteDetail detail
    ) {

    }

    public BaseStockDetailConstraintView(
            Context context,
            @Nullable AttributeSet attrs
    ) {
        this(context, attrs, -1);
    }

    public BaseStockDetailConstraintView(
            Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr
    ) {
        // When the Context is not an IStockDetailInterface, stockDetailInterface, stockDetail and
        // securityInfoProvider stay null until they are set from outside.
        super(context, attrs, defStyleAttr);
        if (context instanceof IStockDetailInterface) {
            stockDetailInterface = (IStockDetailInterface) context;
            stockDetail = stockDetailInterface.getStockDetail();
            securityInfoProvider = stockDetailInterface.getSecurityInfo();
        }
        // init() runs inside the superclass constructor, before subclass field initializers, so
        // overrides must not rely on subclass fields that have initializers.
        init();
    }


    protected void bindViewModel() {
        Context context = getContext();
        // ViewModelProvider scoped to the activity returns the same OverViewFragmentTabViewModel
        // for every module in that activity; a Context that is not an FBaseActivity binds nothing.
        if (context instanceof FBaseActivity) {
            OverViewFragmentTabViewModel viewModel = new ViewModelProvider((FBaseActivity) context).get(OverViewFragmentTabViewModel.class);
            viewModel.attachView(this);
        }

    }


    public void refreshQuoteDetail() {
        // Does nothing until a quote detail has been received.
        if (quoteDetail != null) {
            updateQuoteDetail(quoteDetail);
        }
    }


}
