/*
 * Builds the settings About screen. It shows the app version, updates the check-version row from
 * update-manager callbacks, and hides the rows whose tenant-config URLs are empty. It also decides
 * whether a store-review row appears. initViews stores the loaded ApkVersion and the two config
 * URLs in fields that the click handler reads later, so clicks depend on what initViews and the
 * listener have already set. The review row's visibility and its click handler both use the same
 * stored prompt count and next-allowed time.
 */
package com.melritec.account.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melritec.account.R;
import com.melritec.account.R2;
import com.melritec.android.libui.item.CommonListItemView;
import com.melritec.common.di.component.AppComponent;
import com.melritec.common.global.constant.CommonConst;
import com.melritec.common.global.entity.ApkVersion;
import com.melritec.common.manager.TenantConfigManager;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.LongPortService;
import com.melritec.common.utils.ApkUpdateManager;
import com.melritec.common.utils.DebugUtil;
import com.melritec.common.utils.track.TrackHelper;
import com.melritec.common.webview.LBJsApi;
import com.melritec.core.uitls.AppUtils;
import com.melritec.core.uitls.DensityUtils;
import com.melritec.core.uitls.PermissionChecker;

import db.PreferenceKeys;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 关于页面
 */
@Route(path = "/settings/about")
public class AboutActivity extends SettingBaseActivity{
    @BindView(R2.id.tv_version)
    TextView tvVersion;
    @BindView(R2.id.item_check_verison)
    CommonListItemView itemCheckVersion;
    @BindView(R2.id.iv_logo)
    ImageView ivLogo;
    @BindView(R2.id.item_version_intro)
    CommonListItemView itemVersionIntro;
    /**
     * 1000L forces long arithmetic: 1000*60*60*24*30 = 2,592,000,000, which is larger than
     * Integer.MAX_VALUE (2,147,483,647).
     */
    private static final long ONE_MONTH_MILLIS = 1000L * 60 * 60 * 24 * 30;
    /**
     * Null until onVersionLoaded receives a non-null version; while it is null, showVersionDialog
     * does nothing.
     */
    private ApkVersion apkVersion;
    /**
     * Read once in initViews, so a click opens the same URL that decided whether the row is
     * visible.
     */
    private String marketDataDisclaimerUrl;
    private String communityAgreementUrl;

    public static void start(Context context){
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    private void trackAboutItem(String itemName){
        // Every row click is tracked under the "about-list" event, with the row's name as the
        // value.
        TrackHelper.track("about-list",itemName);
    }

    @Override
    public String getSensorPageName() {
        return "lb_basic_about_list";
    }

    @Override
    protected void initParams() {

    }

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.account_activity_about;
    }

    @Override
    protected void initViews() {
        setPageTitle(R.string.account_about);
        String version = AppUtils.getVersionName();
        tvVersion.setText(getString(R.string.account_version, version));
        itemCheckVersion.getmRedDot().setVisibility(View.GONE);
        // Placeholder text that stays until the update listener replaces it, and stays for good if
        // only a null version arrives.
        itemCheckVersion.setInfoText(getString(R.string.account_version_loading));
        // When updates are turned off, the check row is hidden. The intro row then gets card mode
        // 0 and a 50dp top margin in its place.
        if (!ApkUpdateManager.isApkUpdateEnabled()) {
            itemCheckVersion.setVisibility(View.GONE);
            itemVersionIntro.getCardLayoutHelper().setCardMode(0);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemVersionIntro.getLayoutParams();
            layoutParams.setMargins(0, DensityUtils.dp2px(50f), 0, 0);
        }

        ApkUpdateManager.registerListener(new ApkUpdateManager.UpdateListener() {
            @Override
            public void onCheckFailed() {
                // A failed check shows the plain version text with no red dot.
                resetCheckVersionItem();
            }

            @Override
            public void onVersionLoaded(ApkVersion version) {
                // A null version leaves the row text and apkVersion untouched.
                if (version == null) {
                    return;
                }
                ivLogo.setImageResource(version.isBeta() ? R.mipmap.lb_logo_about_beta : R.mipmap.lb_logo_about);
                apkVersion = version;

                // When a newer version is flagged, the red dot depends on the corner-mark flag.
                // The info text shows the new version name only for a manually marked version.
                if (PreferenceKeys.isVersionNew()) {
                    //显示版本角标
                    if (PreferenceKeys.isVersionCornerMark()) {
                        itemCheckVersion.getmRedDot().setVisibility(View.VISIBLE);
                        itemCheckVersion.setRedDotPosition(4);
                    } else {
                        itemCheckVersion.getmRedDot().setVisibility(View.GONE);
                    }
                    //手动标记的新版本直接显示版本名
                    if (apkVersion.isManualMark()) {
                        itemCheckVersion.setInfoText(getString(R.string.account_version_new_s, PreferenceKeys.getVersionNewName()));
                    } else {
                        resetCheckVersionItem();
                    }
                } else {//不是最新版本重置
                    resetCheckVersionItem();
                }
            }
        });

        // These rows are looked up directly rather than bound, because they are only used inside
        // initViews.
        CommonListItemView itemAbout = findViewById(R.id.item_about);
        CommonListItemView itemAboutLeo = findViewById(R.id.item_about_leo);
        CommonListItemView itemUserAgreement = findViewById(R.id.item_user_agreement);
        CommonListItemView itemMarketDataDisclaimer = findViewById(R.id.item_market_data_disclaimer);
        CommonListItemView itemCommunityUseProtocol = findViewById(R.id.item_community_use_protocol);
        CommonListItemView itemGoogleComment = findViewById(R.id.item_google_comment);

        //关于Leo
        itemAboutLeo.setVisibility(PermissionChecker.getBoolean(this, R.bool.about_whos_leo) ? View.VISIBLE : View.GONE);

        // TextUtils.isEmpty is true for both null and "", so a missing config key also hides its
        // row.
        marketDataDisclaimerUrl = TenantConfigManager.getInstance().getCachedAppConfigValue("market-data-disclaimer");

        communityAgreementUrl = TenantConfigManager.getInstance().getCachedAppConfigValue("community-service-agreement");
        if (TextUtils.isEmpty(marketDataDisclaimerUrl)) {
            itemMarketDataDisclaimer.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(communityAgreementUrl)) {
            itemCommunityUseProtocol.setVisibility(View.GONE);
        }

        //谷歌商店好评
        LongPortService longPortService = RouteTable.instance.getLongPortService().navigate().get();
        // isMelritec is one of the conditions for showing the review row.
        boolean hasSecurities = longPortService.isMelritec();

        int googleCommentCount = PreferenceKeys.getGoogleCommentCount();
        long googleCommentTime = PreferenceKeys.getGoogleCommentTime();
        // The row may show only after the stored time has passed. For example, a click at time T
        // stores T + 2,592,000,000, which hides the row for 30 days.
        boolean isShowGoogleComment = System.currentTimeMillis() > googleCommentTime;//判断是否要显示
        // The review item needs debug mode, a Melritec build, fewer than 3 counted prompts and
        // an expired wait time. When it is hidden, the community item before it in lineList also
        // drops its separator line.
        if (DebugUtil.isDebugEnabled() && hasSecurities && googleCommentCount < 3 && isShowGoogleComment) {
            itemGoogleComment.setVisibility(View.VISIBLE);
        } else {
            itemGoogleComment.setVisibility(View.GONE);
            itemCommunityUseProtocol.setLineVisiable(false);
        }

        // Hidden rows stay in the list. The order here is the order passed to applyGroupStyle.
        List<CommonListItemView> lineList = new ArrayList<>();
        lineList.add(itemAbout);
        lineList.add(itemAboutLeo);
        lineList.add(itemUserAgreement);
        lineList.add(itemMarketDataDisclaimer);
        lineList.add(itemCommunityUseProtocol);
        lineList.add(itemGoogleComment);
        CommonListItemView.applyGroupStyle(null, true, DensityUtils.dp2px(8f), lineList);
    }

    /**
     * 没有新版本或用户检查到版本已经显示过了重置
     */
    private void resetCheckVersionItem() {
        // Hides the red dot, sets accessory type 0 and shows the plain version text.
        itemCheckVersion.getmRedDot().setVisibility(View.GONE);
        itemCheckVersion.setAccessoryType(0);
        itemCheckVersion.setInfoText(getString(R.string.account_version_s));
    }

    @OnClick({R2.id.item_check_verison, R2.id.item_version_intro, R2.id.item_about_leo, R2.id.item_about,
            R2.id.item_user_agreement, R2.id.item_market_data_disclaimer, R2.id.item_community_use_protocol,
            R2.id.item_google_comment})
    public void onViewClicked(View view) {
        // The annotation lists R2 ids but the checks compare against R ids, and each branch
        // matches exactly one row.
        int id = view.getId();
        if (id == R.id.item_check_verison) {
            trackAboutItem("check-your-update");
            showVersionDialog();
        } else if (id == R.id.item_about) {
            trackAboutItem("about-melritec");
            //关于长桥
            RouteTable routeTable = RouteTable.instance;
            LongPortService longPortService = routeTable.getLongPortService().navigate().get();
            String webViewUrl;
            // The about page URL comes from the tenant config, using "about-lb" for Melritec and
            // "about-app" otherwise.
            if (longPortService.isMelritec()) {
                webViewUrl = TenantConfigManager.getInstance().getCachedAppConfigValue("about-lb");
            } else {
                webViewUrl = TenantConfigManager.getInstance().getCachedAppConfigValue("about-app");
            }
            // The URL is passed as read from the cached tenant config, with no empty check on this
            // path.
            routeTable.showWebviewWithApiOnly(webViewUrl, LBJsApi.class).navigate();
        } else if (id == R.id.item_about_leo) {
            trackAboutItem("who-is-leo");
            //关于Leo
            RouteTable.instance.showWebviewWithApiOnly(CommonConst.AccountRoutes.WHO_IS_LEO, LBJsApi.class).navigate();
        } else if (id == R.id.item_version_intro) {
            trackAboutItem("version-introduction");
            //版本说明
            RouteTable.instance.showWebviewWithApiOnly(CommonConst.AccountRoutes.VERSION_INTRO, LBJsApi.class).navigate();
        } else if (id == R.id.item_user_agreement) {
            trackAboutItem("service-agreement");
            //用户协议
            RouteTable.instance.showWebviewWithApiOnly(CommonConst.AccountRoutes.USER_AGREEMENT, LBJsApi.class).navigate();
        } else if (id == R.id.item_market_data_disclaimer) {
            trackAboutItem("market-data-disclaimer");
            //行情数据声明
            RouteTable.instance.showWebviewWithApiOnly(marketDataDisclaimerUrl, LBJsApi.class).navigate();
        } else if (id == R.id.item_community_use_protocol) {
            trackAboutItem("melritec-community-agreement");
            //社区使用协议
            RouteTable.instance.showWebviewWithApiOnly(communityAgreementUrl, LBJsApi.class).navigate();
        } else if (id == R.id.item_google_comment) {
            //谷歌商店评价
            LongPortService longPortService = RouteTable.instance.getLongPortService().navigate().get();
            // With no service, the click neither updates the stored counters nor requests a
            // review.
            if (longPortService != null) {
                int googleCommentCount = PreferenceKeys.getGoogleCommentCount();
                long googleCommentTime = PreferenceKeys.getGoogleCommentTime();
                long currentTimeMillis = System.currentTimeMillis();
                // The counter rises and the wait resets only once the previous wait has passed.
                // For example, count 2 becomes 3 with the next time set 30 days ahead, and the
                // count < 3 check then hides the row the next time initViews runs. Clicks during a
                // wait are not counted.
                if (currentTimeMillis > googleCommentTime) {
                    PreferenceKeys.setGoogleCommentCount(++googleCommentCount);
                    PreferenceKeys.setGoogleCommentTime(currentTimeMillis + ONE_MONTH_MILLIS);
                }
                // A review is requested on every click, whether or not the counters changed.
                longPortService.requestAppReview();
            }
        }
    }

    /**
     * 版本更新弹窗
     */
    private void showVersionDialog() {
        //有新版本且有角标或手动标记
        if (PreferenceKeys.isVersionNew() && apkVersion != null) {
            // The dialog needs a flagged new version, a loaded ApkVersion, and either the corner
            // mark or a manual mark. The corner mark is marked read before the dialog opens. In
            // every other case the click only records the tracking event.
            if (PreferenceKeys.isVersionCornerMark() || apkVersion.isManualMark()) {
                PreferenceKeys.setVersionCornerMarkRead(true);
                ApkUpdateManager.showUpdateDialog(apkVersion);
            }
        }
    }
}
