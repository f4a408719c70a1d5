/*
 * Base activity that wires each screen's lifecycle into dependency injection, a presenter,
 * EventBus, page-stay analytics, loading dialogs, skin-aware status and navigation bar colors, and
 * foldable-screen orientation handling. onCreate runs a fixed order: state restore, window flags
 * and bar colors, router injection, fold setup, component injection and presenter attach, optional
 * EventBus registration, intent extras, then the subclass hooks initParams, initContentView,
 * initBaseView, ButterKnife binding and initViews. Fold state lives in static fields shared by
 * every instance. The fold listener is registered in onStart and removed in onStop, and the
 * trade-token watcher is added in onResume and removed in onDestroy.
 */
package com.melritec.common.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.window.java.layout.WindowInfoTrackerCallbackAdapter;
import androidx.window.layout.FoldingFeature;
import androidx.window.layout.WindowInfoTracker;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.melritec.common.CacheUtils;
import com.melritec.common.R;
import com.melritec.common.eventbus.BindEventBus;
import com.melritec.common.kotlin.expansion.FoldScreenHelper;
import com.melritec.common.listener.FoldStateCallback;
import com.melritec.common.manager.dialog.DialogManager;
import com.melritec.common.mvp.BasePresenter;
import com.melritec.common.mvp.BaseView;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.TradeService;
import com.melritec.common.utils.DeviceType;
import com.melritec.common.utils.BundleClassLoaderUtils;
import com.melritec.common.utils.font.AndroidFontScale;
import com.melritec.common.utils.trackdata.SensorTracker;
import com.melritec.core.concurrent.ThreadUtils;
import com.melritec.core.multilingual.LanguageUtils;
import com.melritec.core.uitls.AppUtils;
import com.melritec.core.uitls.DebugLog;
import com.melritec.core.uitls.LogUtils;
import com.melritec.core.uitls.PermissionChecker;
import com.melritec.core.uitls.Utils;
import com.melritec.core.uitls.stutusbar.QMUIStatusBarHelper;
import com.melritec.core.uitls.systemui.SystemUiUtils;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import db.PreferenceKeys;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ma.AppComponentProvider;
import oa.FoldScreenEvent;
import com.melritec.common.manager.ActivityTracker;
import appcontext.AppContextHolder;
import sa.BusEvent;
import eventbus.EventBusUtils;
import skin.support.SkinCompatManager;
import skin.support.widget.SkinCompatSupportable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: Activity基础基类, 处理透明状态栏, 加入统一日志及跟踪
 */
public abstract class FBaseActivity<P extends BasePresenter> extends FixedTransactionTooLargeActivity implements ProgressView, BaseView, SkinCompatSupportable, ScreenAutoTracker {

    /**
     * Disposed in onDestroy, so subscriptions added here through getLifecycleDisposable end with
     * the activity; anything added after disposal is disposed at once by CompositeDisposable.
     */
    protected final CompositeDisposable lifecycleDisposable = new CompositeDisposable();

    /**
     * Static fold state shared by all activities; whichever instance handles a fold change last
     * sets it for every screen.
     */
    public static boolean isFoldScreenOpened = false;
    public static FoldingFeature foldingFeature = null;
    public static DeviceType deviceType;
    /**
     * Created in initFoldScreenListener during onCreate; registerFoldListener and
     * unregisterFoldListener use it, so they rely on onCreate having run.
     */
    private WindowInfoTrackerCallbackAdapter windowInfoTracker;

    public static boolean sPlaceHolderShow = false;

    /**
     * Intent extra keys read in onCreate into pageName, pageParameter and route for page tracking.
     */
    public static final String PAGE_NAME = "buried_page_name";
    public static final String PAGE_PARAMETER = "buried_page_parameter";
    public static final String ROUTER = "buried_router";

    protected String pageName;
    protected String pageParameter;
    protected String route;

    public FragmentActivity activity() {
        return this;
    }

    public static boolean isFoldScreenOpen() {
        return isFoldScreenOpened;
    }

    /**
     * The null check reads the previously stored feature before it is overwritten, so deviceType
     * becomes FOLD only on a call that follows an earlier non-null feature.
     */
    private void handleFoldScreenChange(FoldingFeature foldingFeature, Boolean foldScreenOpened) {
        if (FBaseActivity.foldingFeature != null) {
            deviceType = DeviceType.FOLD;
        }
        FBaseActivity.foldingFeature = foldingFeature;
        FBaseActivity.isFoldScreenOpened = foldScreenOpened;
        DebugLog.log("测试折叠屏", "handleFoldScreenChange isFoldScreenOpened:" + foldScreenOpened + "------当前页面:" + activity().getClass().getSimpleName());
        // Runs after the static fields are updated because configureOrientatio reads
        // isFoldScreenOpened.
        configureOrientatio();
        // Broadcasts the new open state so any subscriber can relayout.
        EventBus.getDefault().post(new FoldScreenEvent(foldScreenOpened));
    }

    /**
     * 手机横屏状态下的页面列表
     */
    private List<String> horizontalActivity = new ArrayList<>();

    /**
     * The landscape list must be filled before configureOrientatio reads it.
     */
    private void initFoldScreenListener() {
        initHorizontalActivityList();
        windowInfoTracker = new WindowInfoTrackerCallbackAdapter(WindowInfoTracker.getOrCreate(this));
        configureOrientatio();
    }


    /**
     * An open fold or a tablet gives portrait on models matched by FoldScreenHelper and
     * unspecified otherwise; any other device gives landscape for listed screens and portrait for
     * the rest. Example: a phone showing HorizontalWatchListActivity gets landscape.
     */
    private void configureOrientatio() {
        if (isFoldScreenOpen() || AppUtils.isTablet(this)) {
            if (FoldScreenHelper.matchesFoldModel()) {
                //匹配的机型以竖屏展示，否则保持跟随系统横竖屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }
        } else {
            // Matches the simple class name, so a subclass with a different simple name is not
            // treated as landscape.
            if (horizontalActivity.contains(this.getClass().getSimpleName())) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }


    /**
     * The list is per instance and filled once per onCreate, so entries do not pile up across
     * activities.
     */
    private void initHorizontalActivityList() {
        horizontalActivity.add("DynamicStockDetailHorizontalActivity");
        horizontalActivity.add("HorizontalWatchListActivity");
        horizontalActivity.add("WebViewLandScapeActivity");
    }


    /**
     * Subclasses return false to opt out; then both register and unregister do nothing.
     */
    protected boolean registerWindowLayoutInfoListener() {
        return true;
    }

    private void registerFoldListener() {
        if (registerWindowLayoutInfoListener()) {
            // Removing first keeps a repeat from onStart or onConfigurationChanged from adding the
            // same callback twice.
            unregisterFoldListener();
            DebugLog.log("测试折叠屏", "registerFoldListener__" + this.getClass().getSimpleName());
            // Runnable::run runs the callback directly on the thread that delivers the layout
            // info.
            windowInfoTracker.addWindowLayoutInfoListener(this, Runnable::run, layoutStateChangeCallback);
        }
    }

    private void unregisterFoldListener() {
        if (registerWindowLayoutInfoListener()) {
            windowInfoTracker.removeWindowLayoutInfoListener(layoutStateChangeCallback);
            DebugLog.log("测试折叠屏", "unregisterFoldListener__" + this.getClass().getSimpleName());
        }
    }

    protected boolean getBoolean(int permission) {
        return PermissionChecker.getBoolean(this, permission);
    }

    /**
     * 是否有TradeToken的界面
     */
    protected final TradeService baseTradeService = RouteTable.instance.getMarketTradeService().navigate().get();
    private boolean tradeTokenChecked = false;
    /**
     * Evaluated during base-class construction, so an override runs before the subclass's own
     * fields are initialized and must not depend on them.
     */
    private boolean needCheckTradeToken = needCheckTradeToken();
    /**
     * Runs the trade-token check once per valid period: a valid notice with no prior check
     * triggers checkTradeToken, a later valid notice does nothing, and an invalid notice resets
     * tradeTokenChecked so the next valid notice checks again.
     */
    private TradeService.TradeTokenInvalidWatcher tradeTokenInvalidWatcher = isInvalid -> {
        if (!needCheckTradeToken) {
            return;
        }
        if (!isInvalid && !tradeTokenChecked) {
            baseTradeService.checkTradeToken(getSupportFragmentManager(), new TradeService.TradeCallback() {

            }, true);
        }
        tradeTokenChecked = !isInvalid;
    };

    /**
     * True only when the package name is non-empty, lacks the excluded prefix and has the trade
     * prefix; a null package gives false.
     */
    protected boolean needCheckTradeToken() {
        Package pkg = getClass().getPackage();
        if (pkg != null) {
            String name = pkg.getName();
            if (!TextUtils.isEmpty(name) && !name.startsWith("com.melritec.wealth")) {
                return name.startsWith("com.melritec.mdtrade");
            }
        }
        return false;
    }


    /**
     * 进度条弹出窗
     */
    protected Dialog progressDlg;
    /**
     * 根容器 managerView
     */
    protected ViewGroup rootView;


    /**
     * Filled by the component in setupComponent; it stays null when a subclass's component injects
     * nothing, hence the null checks in onCreate and onDestroy.
     */
    @Inject
    protected P mPresenter;


    /**
     * Set in onCreate from the cached flag and read in finish so the exit animation is suppressed
     * too.
     */
    private boolean isAnimationDisabled = false;


    /**
     * 初始化布局文件
     *
     * @return 布局文件id
     */
    protected abstract int getLayoutId();


    /**
     * 初始化View信息
     */
    protected abstract void initViews();


    /**
     * 初始化参数
     */
    protected abstract void initParams();


    /**
     * 可使用EventBus处理所有事件
     *
     * @param event 事件impl model
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(BusEvent event) {
        // Delivered only when the subclass carries BindEventBus, since registration in onCreate
        // depends on it.
        receiveEvent(event);
    }


    /**
     * Default is a no-op; subclasses override to handle events on the main thread.
     */
    protected void receiveEvent(BusEvent event) {

    }


    /**
     * 可使用EventBus处理所有事件--主线程
     *
     * @param event
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStickyEventBusCome(BusEvent event) {
        // Sticky, so the last posted sticky BusEvent is also delivered right at registration.
        receiveStickyEvent(event);
    }

    protected void receiveStickyEvent(BusEvent event) {

    }

    /**
     * Key from startPageStay in onResume, passed back to endPageStay in onPause to close the same
     * measurement.
     */
    private String mSensorTrackStartKey = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Trace start; each trace is closed by a matching false call.
        ActivityAgent.onTrace(getLocalClassName(),"onCreate",true);
        // When restored state needs it, class loaders are fixed before super.onCreate reads the
        // bundle; on failure the activity is created without state and finished, skipping the rest
        // of setup.
        if (savedInstanceState != null && BundleClassLoaderUtils.INSTANCE.needsClassLoaderFix()) {
            try {
                BundleClassLoaderUtils.fixClassLoaders(this, savedInstanceState);
                super.onCreate(savedInstanceState);
            } catch (Exception e) {
                e.printStackTrace();
                // super.onCreate must still be called even when finishing, or Android throws
                // because the super call was skipped.
                super.onCreate(null);
                finish();
                ActivityAgent.onTrace(getLocalClassName(),"onCreate",false);
                return;
            }
        } else {
            super.onCreate(savedInstanceState);
        }
        // Screenshots and recents previews are blocked only when the subclass opts in via isSecure
        // and the global switch is on.
        if (isSecure() && AppContextHolder.isSecureEnabled()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        // Registered here and removed in onDestroy.
        ActivityTracker.addActivity(this);
        // 透明状态栏
        translucent();
        translucentStatusBarColor();
        changeNavigationBarColor();
        //注入路由服务
        ARouter.getInstance().inject(this);

        //初始化折叠屏监听
        initFoldScreenListener();


        // 初始化依赖注入方式 ComponentInject
        setupComponent(AppComponentProvider.getInstance().getAppComponent());
        // 初始化PresenterImpl
        if (mPresenter != null) {
            // Attached before initParams and initViews so both can use the presenter.
            mPresenter.attachView(this);
            mPresenter.setLifecycleOwner(this);
        }
        // 注册EventBus
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            // Unregistered in onDestroy under the same annotation check.
            EventBusUtils.register(this);
        }
        // Boolean.TRUE.equals treats a missing cache entry as false, leaving animations on.
        Boolean disableAnim = CacheUtils.get("disable_animation", Boolean.class);
        if (Boolean.TRUE.equals(disableAnim)) {
            this.isAnimationDisabled = true;
            overridePendingTransition(0, 0);
        }
        // Each extra is null when the caller did not set it; the analytics code below skips empty
        // values.
        pageName = getIntent().getStringExtra(PAGE_NAME);
        pageParameter = getIntent().getStringExtra(PAGE_PARAMETER);
        route = getIntent().getStringExtra(ROUTER);

        // 获取参数
        initParams();
        // 初始化contentView
        initContentView();
        // 获取managerView
        rootView = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        // 初始化基础view
        initBaseView();
        // 绑定ButterKnife
        ButterKnife.bind(this);
        // 处理状态栏
        setFitsSystemWindows();
        // 初始化view
        initViews();
        // Closes the trace only when setup completed; the failure path closes it itself.
        ActivityAgent.onTrace(getLocalClassName(),"onCreate",false);
    }


    /**
     * Protected so subclasses can change or skip the translucent status bar.
     */
    protected void translucent() {
        QMUIStatusBarHelper.translucent(this);
    }


    /**
     * Dark mode only when skinning is on and the current skin is named night, otherwise light;
     * also called from applySkin so it follows skin switches.
     */
    public void translucentStatusBarColor() {
        if (SkinCompatManager.getInstance() == null) {
            return;
        }
        if (SkinCompatManager.getInstance().isSkinEnable(this) && "night".equals(SkinCompatManager.getInstance().getCurSkinName())) {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        } else {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        }
    }


    protected void changeNavigationBarColor() {
        if (SkinCompatManager.getInstance() == null) {
            return;
        }
        if (SkinCompatManager.getInstance().isSkinEnable(this)) {
            // With skinning on, the color is resolved through the skin resources so the active
            // skin can replace it.
            SystemUiUtils.setNavigationBarColor(this, skin.support.content.res.SkinCompatResources.getColor(this, R.color.common_navigation_bar_color));
        } else {
            SystemUiUtils.setNavigationBarColor(this, ContextCompat.getColor(this, R.color.common_navigation_bar_color));
        }
    }


    /**
     * 处理预留statusBar位置
     */
    protected void setFitsSystemWindows() {
        // rootView is the content frame, whose first child is the inflated layout; with no layout
        // there is no child and nothing changes.
        View oneChild = rootView.getChildAt(0);
        if (oneChild != null)
            oneChild.setFitsSystemWindows(true);
    }


    /**
     * 初始化内容View
     */
    protected void initContentView() {
        // A layout id of 0 leaves the content view to the subclass; getLayoutId is called twice,
        // so it must return a stable value.
        if (this.getLayoutId() != 0) {
            this.setContentView(this.getLayoutId());
        }
    }


    /**
     * Hook that runs after rootView is assigned and before ButterKnife binding.
     */
    protected void initBaseView() {

    }


    @Override
    public Context getContext() {

        return this;
    }

    @Override
    public FragmentManager getIFragmentManager() {
        return getSupportFragmentManager();
    }


    @Override
    public void showProgress() {
        // Dismissing first keeps at most one dialog referenced by progressDlg.
        dismissProgress();

        if (isDestroyed()) {
            return;
        }

        progressDlg = this.createLoadingDialog(this, null, false);
        progressDlg.show();

    }

    /**
     * 显示可点击穿透的加载框
     */
    public void showProgressTranClick() {
        // Same as showProgress but with touchThrough, so touches pass to the screen behind.
        dismissProgress();

        if (isDestroyed()) {
            return;
        }

        progressDlg = this.createLoadingDialog(this, null, true);
        progressDlg.show();
    }


    @Override
    public void dismissProgress() {
        // Once destroyed this returns early and progressDlg keeps its reference; onDestroy
        // dismisses the dialog itself.
        if (isDestroyed()) {
            return;
        }

        // cancel rather than dismiss, so a cancel listener on the dialog fires.
        if (progressDlg != null && progressDlg.isShowing())
            progressDlg.cancel();
        progressDlg = null;
    }


    @Override
    public void showProgress(String message) {
        // Replaces any dialog already shown with a new one showing the message.
        dismissProgress();

        if (isDestroyed()) {
            return;
        }

        progressDlg = this.createLoadingDialog(this, message, false);
        progressDlg.show();
    }

    /**
     * 接口在 ProgressView {@link ProgressView}
     */

    @Override
    public void updateProgressMsg(String msg) {
        // Changes only the current dialog's text view; a dialog made with an empty message keeps
        // that view GONE, so new text stays hidden.
        if (progressDlg != null) {
            TextView textView = progressDlg.findViewById(R.id.common_circle_text);
            if (textView != null)
                textView.setText(msg);
        }
    }


    @Override
    public void showProgress(int id) {
        // The resource id is resolved to a string and sent through the message path.
        this.showProgress(this.getString(id));
    }


    @Override
    public boolean isProgressShowing() {
        // Always false after destruction, even if a dialog object remains.
        if (isDestroyed()) {
            return false;
        }

        return progressDlg != null && progressDlg.isShowing();
    }


    /**
     * Default dialog blocks touches to the screen behind.
     */
    public Dialog createLoadingDialog(Activity context, String msg) {
        return createLoadingDialog(context, msg, false);
    }

    public Dialog createLoadingDialog(Activity context, String msg, boolean touchThrough) {
        // The view is inflated with the application context, while the Dialog below uses the
        // activity for its window.
        LayoutInflater inflater = LayoutInflater.from(AppContextHolder.getContext());
        View v = inflater.inflate(R.layout.common_view_loading_dialog, null);
        LinearLayout layout = v.findViewById(R.id.common_dialog_view);
        TextView tipTextView = v.findViewById(R.id.common_circle_text);
        // A null or empty message hides the text view entirely.
        if (!TextUtils.isEmpty(msg)) {
            tipTextView.setVisibility(View.VISIBLE);
            tipTextView.setText(msg);
        } else {
            tipTextView.setVisibility(View.GONE);
        }
        // 创建自定义样式dialog
        Dialog loadingDialog = new Dialog(context, R.style.common_loading_dialog);
        // 点击外部不可取消，可用返回键取消
        loadingDialog.setCanceledOnTouchOutside(false);
        // Back key cancels, while taps outside do not.
        loadingDialog.setCancelable(true);

        // The window flags are replaced wholesale by FLAG_NOT_FOCUSABLE, which also implies
        // not-touch-modal, so touches outside go to the window behind.
        if (touchThrough) {
            Window window = loadingDialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            //空白部分点击穿透
            lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            window.setAttributes(lp);
        }

        // 设置布局
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return loadingDialog;
    }


    /**
     * Values come from intent extras; subclasses override to supply their own page data.
     */
    public String getSensorPageName() {
        return pageName;
    }

    public String getSensorPageParameter() {
        return pageParameter;
    }

    public String getSensorRouter() {
        return route;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Only the start of this trace is recorded.
        ActivityAgent.onTrace(getLocalClassName(),"onWindowFocusChanged",true);
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onResume() {
        ActivityAgent.onTrace(getLocalClassName(),"onResume",true);
        // Page name, parameter and route are set before startPageStay so the measurement carries
        // them.
        updatePageName(getSensorPageName());
        SensorTracker.setPageParameter(getSensorPageParameter());
        SensorTracker.setRouter(getSensorRouter());
        mSensorTrackStartKey = SensorTracker.startPageStay();
        super.onResume();
        // Keep-screen-on follows the stored preference, re-read on every resume so a change
        // applies when the user returns.
        if (PreferenceKeys.getBooleanWithPrefix("account_screen_on", false)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        if (needCheckTradeToken) {
            // Added on each resume while needed; the matching removal is in onDestroy.
            baseTradeService.addTokenAvailableListener(tradeTokenInvalidWatcher);
        }
        ActivityAgent.onTrace(getLocalClassName(),"onResume",false);
    }

    protected void updatePageName(String name) {
        // With no page name, nothing is bound and the tracker's current page name is left
        // unchanged.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        String fixName = SensorTracker.formatPageName(name);
        SensorTracker.bindScreenName(getScreenUrl(), fixName);
        SensorTracker.setPageName(fixName);
    }

    @Override
    public String getScreenUrl() {
        // Without a page name the full class name is used, so each screen still gets a distinct
        // URL.
        String sensorPageName = getSensorPageName();
        if (TextUtils.isEmpty(sensorPageName)) {
            return this.getClass().getName();
        }
        return SensorTracker.formatPageName(sensorPageName);
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        // No extra properties by default; subclasses override to add some.
        return new JSONObject();
    }

    @Override
    protected void onRestart() {
        ActivityAgent.onTrace(getLocalClassName(),"onRestart",true);
        super.onRestart();
        ActivityAgent.onTrace(getLocalClassName(),"onRestart",false);
    }

    @Override
    public void applySkin() {
        // Reapplies bar colors for the new skin, then notifies the account service.
        translucentStatusBarColor();
        changeNavigationBarColor();
        RouteTable.instance.getAccountService().navigate().get().onSkinApplied();
    }

    @Override
    protected void onDestroy() {
        // Dismissed directly because dismissProgress's isDestroyed guard would skip it at this
        // point.
        if (progressDlg != null && progressDlg.isShowing()) {
            progressDlg.dismiss();
        }
        // Drops dialogs DialogManager holds for this activity before it goes away.
        DialogManager.getInstance().clear(this);
        ActivityTracker.removeActivity(this);
        lifecycleDisposable.dispose();
        //注销EventBus
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            // Mirrors the registration in onCreate.
            EventBusUtils.unregister(this);
        }
        super.onDestroy();
        if (mPresenter != null) {
            // Presenter torn down after super.onDestroy.
            mPresenter.onDestroy();
        }
        skin.support.app.SkinActivityLifecycle skinLifecycle = skin.support.app.SkinActivityLifecycle.getInstance();
        if (skinLifecycle != null) {
            // Skin lifecycle is told here so it can drop its state for this activity.
            skinLifecycle.onActivityDestroyed(this);
        }
        if (needCheckTradeToken) {
            // Stops trade-token notices reaching a destroyed activity.
            baseTradeService.removeTokenAvailableListener(tradeTokenInvalidWatcher);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Exceptions from dispatch are logged and swallowed; the default true then reports the
        // event as consumed.
        boolean dispatchTouchEvent = true;
        try {
            dispatchTouchEvent = super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dispatchTouchEvent;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context applies the chosen app language to every resource lookup.
        super.attachBaseContext(LanguageUtils.wrapContext(newBase));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the page stay opened in onResume, then clears only the tracker values this page
        // set.
        SensorTracker.endPageStay(mSensorTrackStartKey, this.getClass().getName());
        if (!TextUtils.isEmpty(getSensorPageName())) {
            SensorTracker.clearPageName();
        }
        if (!TextUtils.isEmpty(getSensorPageParameter())) {
            SensorTracker.clearPageParameter();
        }
        if (!TextUtils.isEmpty(getSensorRouter())) {
            SensorTracker.clearRouter();
        }
        LogUtils.log("trackPageStay", this.getClass().getName());
    }

    /**
     * 页面注册为安全页面，不可截屏录屏，在 recent app 不可预览
     *
     * @return true 为安全页面
     */
    protected boolean isSecure() {
        // Default is not secure; override to return true.
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the zero transition replaces the exit animation.
        if (isAnimationDisabled) {
            overridePendingTransition(0, 0);
        }
    }

    public void finishDelay() {
        // Finishes half a second later via ThreadUtils.
        ThreadUtils.postDelayed(this::finish, 500L);
    }

    public CompositeDisposable getLifecycleDisposable() {
        return lifecycleDisposable;
    }

    @Override
    public Resources getResources() {
        // Every resource access goes through the font-scale adjustment.
        return AndroidFontScale.INSTANCE.scaleResources(super.getResources());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        DebugLog.log("测试折叠屏", "onConfigurationChanged__" + this.getClass().getSimpleName());
        // With no known folding feature, the open state comes from the wide-screen check and the
        // listener is re-registered; otherwise the current state is re-posted.
        if (foldingFeature == null) {
            handleFoldScreenChange(null, FoldScreenHelper.isWideFoldScreen(Utils.getApp()));
            registerFoldListener();
        } else {
            EventBus.getDefault().post(new FoldScreenEvent(isFoldScreenOpened));
        }
        RouteTable.instance.getAccountService().navigate().get().onConfigurationChanged();
        // super is called last, after fold state and account service are updated.
        super.onConfigurationChanged(newConfig);
    }

    private FoldStateCallback layoutStateChangeCallback = new FoldStateCallback((feature, foldScreenOpened) -> {
        // A null feature clears the static feature but keeps isFoldScreenOpened and orientation,
        // so the next configuration change takes the wide-screen path.
        if (feature == null) {
            foldingFeature = null;
            return null;
        }
        DebugLog.log("测试折叠屏", "FoldStateCallback foldScreenOpened:" + foldScreenOpened + "------当前页面:" + activity().getClass().getSimpleName());
        handleFoldScreenChange(feature, foldScreenOpened);
        return null;
    });

    @Override
    protected void onStart() {
        ActivityAgent.onTrace(getLocalClassName(),"onStart",true);
        super.onStart();
        ActivityAgent.onTrace(getLocalClassName(),"onStart",false);
        // Registered after super.onStart and removed in onStop before super.onStop.
        registerFoldListener();
    }

    @Override
    protected void onStop() {
        unregisterFoldListener();
        super.onStop();
    }

}
