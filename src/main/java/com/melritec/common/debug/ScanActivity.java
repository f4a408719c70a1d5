/*
 * Shows a camera QR scanner that hands decoded text either to the static ScanCallback, when one is
 * set, or back to the caller as an activity result under the "result" extra. Each onStart checks
 * camera permission and, once it is held, starts the camera and spotting. onStop stops the camera,
 * so the pair runs again after the user returns from another screen such as the photo picker.
 * Unless the screen is launched camera-only, a title-bar button opens the picker and decodes the
 * first chosen image. finish clears the static callback, so it must be set again before each
 * launch that should use it.
 */
package com.melritec.common.debug;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.melritec.common.R;
import com.melritec.common.R2;
import com.melritec.common.base.FBaseActivity;
import com.melritec.common.di.component.AppComponent;
import com.melritec.common.swipeback.SwipeBackLayout;
import com.melritec.common.tracker.LbTrackerManager;
import com.melritec.common.uiLib.CustomTitleBar;
import com.melritec.common.uiLib.activity.PhotoPickerActivity;
import com.melritec.common.utils.DeviceFeatureChecker;
import com.melritec.common.utils.PermissionRequester;
import com.melritec.common.utils.PermissionRequester.PermissionCallback;
import com.melritec.common.utils.PermissionUtils;
import com.melritec.common.utils.DebugUtil;
import com.melritec.common.utils.ToastUtils2;
import com.melritec.core.uitls.LogUtils;
import com.melritec.core.uitls.CollectionUtils2;
import com.melritec.core.uitls.stutusbar.QMUIStatusBarHelper;
import com.melritec.core.uitls.systemui.SystemUiUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.tbruyelle.rxpermissions2.Permission;

import global.longbridge.libpierui.button.RoundButton;

import java.util.List;

/**
 * @Description 扫描二维码 activity
 */

public class ScanActivity extends FBaseActivity implements QRCodeView.Delegate {

    /**
     * Intent extra keys written by start and startFromFragment and read back in initParams.
     */
    private static final String ONLY_FROM_CAMERA_EXTRA = "onlyFromCamera";
    private static final String BOTTOM_TIP_EXTRA = "bottomTipText";
    @BindView(R2.id.zxingview)
    ZXingView zxingview;
    @BindView(R2.id.customTitleBar)
    CustomTitleBar customTitleBar;
    @BindView(R2.id.rb_bottom_tip)
    RoundButton rbBottomTip;

    private boolean onlyFromCamera;
    private String bottomTipText;
    /**
     * Set by callers before launch; being static, every ScanActivity instance sees it until finish
     * resets it to null.
     */
    public static ScanCallback callback;

    @Override
    protected void onStart() {
        super.onStart();
        String[] permissions = { Manifest.permission.CAMERA};
        // A camera-only screen has no picture fallback, so it closes at once when the camera check
        // fails.
        if(onlyFromCamera && !DeviceFeatureChecker.checkCameraAvailable(true)){
            finish();
            return;
        }
        // This local shadows the static ScanCallback field inside onStart; denial and cancellation
        // both close the screen, and only denial shows a toast.
        PermissionCallback callback = new PermissionCallback() {
            @Override
            public void onError(Throwable e) {
                ToastUtils2.showToast(R.string.permission_denied_tips);
                finish();
            }

            @Override
            public void cancel() {
               finish();
            }
        };
        // Runs on every start, so returning from the picker or from the background re-enters
        // startScan when permission is already held.
        if (PermissionUtils.INSTANCE.hasPermissions(this, permissions)) {
            startScan();
        } else {
            PermissionRequester.requestPermissions(
                    this,
                    permission -> onPermissionResult(callback, permission),
                    R.string.common_permission_tip,
                    R.string.common_permission_camera,
                    callback,
                    "option_type", permissions);
        }

    }

    /**
     * A denied camera permission is logged as a tracking event and routed to onError with no
     * throwable, which shows the denial toast and finishes.
     */
    private void onPermissionResult(PermissionCallback callback, Permission permission) throws Exception {
        if (permission.granted) {
            startScan();
        } else {
            LbTrackerManager.track("6", 1, "permission deny");
            callback.onError(null);
        }
    }

    /**
     * Only the first path is used; a null or empty list, or a null first path, does nothing, and a
     * decode exception is printed and swallowed so the scanner stays open.
     */
    private void decodePictureResult(List<String> paths) {
        if (CollectionUtils2.isEmpty(paths)) {
            return;
        }
        String path = paths.get(0);
        if(path!=null) {
            LogUtils.info("REQUEST_PICTURES_CODE",System.currentTimeMillis()+"");
            LbTrackerManager.track("6", 2, "get image");
            try {
                LogUtils.info("REQUEST_PICTURES_CODE2", System.currentTimeMillis() + "");
                zxingview.decodeQRCode(path);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        finish();
    }

    /**
     * With a callback, spotting stops and the callback decides: true leaves the screen as it is,
     * false resumes spotting after 3000 ms. Without a callback, the text is returned with
     * RESULT_OK and the screen closes.
     */
    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate();
        LbTrackerManager.track("6", 1, "onScanQRCodeSuccess:"+ (callback!=null?"callback":"result"));
        if(callback!=null){
            zxingview.stopSpot();
            if(!callback.handleResult(this,result)){
                zxingview.postDelayed(this::restartScanning, 3000);
            }
        }else {
            Intent intent = new Intent();
            LogUtils.debug("ScanActivity", result);
            intent.putExtra("result", result);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Back does not call super; it always reports RESULT_CANCELED with an empty intent, and both
     * the swipe-back and the title-bar back button reuse this path.
     */
    @Override
    public void onBackPressed() {
        LbTrackerManager.track("6", 1, "onBackPressed finish");
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    /**
     * Runs from a delayed post, so it checks that the view field is still set before restarting
     * spotting.
     */
    private void restartScanning() {
        LbTrackerManager.track("6", 1, "restart Spot");
        if(zxingview==null)return;
        zxingview.startSpot();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isOn){

    }

    /**
     * The static callback is cleared after super.finish, so a later launch that does not set it
     * falls back to returning an activity result.
     */
    @Override
    public void finish() {
        LbTrackerManager.track("6", 1, "call finish");
        super.finish();
        ScanActivity.callback = null;
    }

    /**
     * The camera opens only on devices that report one, while the scan box and spotting start
     * either way.
     */
    private void startScan(){
        LbTrackerManager.track("6", 1, "startScan");
        if (DeviceFeatureChecker.hasCamera()){
            zxingview.startCamera();
        }
        zxingview.showScanRect();
        zxingview.startSpot();
    }

    /**
     * Pairs with startScan from onStart, releasing the camera whenever the screen stops.
     */
    @Override
    protected void onStop() {
        zxingview.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        zxingview.onDestroy();
        super.onDestroy();
    }

    /**
     * The status bar is made translucent, which is why initViews pads the title bar by the status
     * bar height.
     */
    @Override
    public void translucentStatusBarColor() {
        QMUIStatusBarHelper.setTranslucent(this);
    }

    @Override
    protected void setFitsSystemWindows() {
    }

    /**
     * A missing onlyFromCamera extra means false, so pictures are allowed; a missing tip leaves
     * bottomTipText null.
     */
    @Override
    protected void initParams() {
        onlyFromCamera = getIntent().getBooleanExtra(ONLY_FROM_CAMERA_EXTRA, false);
        bottomTipText = getIntent().getStringExtra(BOTTOM_TIP_EXTRA);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_debug_scan;
    }

    @Override
    protected void initViews() {
        customTitleBar.setPaddingRelative(0, QMUIStatusBarHelper.getStatusBarHeight(this), 0, 0);
        SystemUiUtils.applyWindowInsets(findViewById(R.id.rl_root), true);
        customTitleBar.getTitleBarLeftBtn().setOnClickListener((view -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }));
        if (DebugUtil.isDebug()) {
            cn.bingoogolapple.qrcode.core.BGAQRCodeUtil.setDebug(true);
        }
        zxingview.setDelegate(this);
        // Decoding covers the whole preview rather than only the drawn scan box.
        zxingview.getScanBoxView().setOnlyDecodeScanBoxArea(false);
        zxingview.changeToScanQRCodeStyle();
        // The picture button exists only when gallery picking is allowed; the picker's static
        // callback is set before the picker starts so the chosen paths reach decodePictureResult.
        if (!onlyFromCamera) {
            customTitleBar.getTitleBarRightBtn().setText(R.string.common_pictures);
            customTitleBar.getTitleBarRightBtn().setOnClickListener((view -> {
                PhotoPickerActivity.Companion.setCallback(strings -> decodePictureResult(strings));
                PhotoPickerActivity.Companion.start(getContext(), 1);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }));
            customTitleBar.getTitleBarRightBtn().setTextColor(ContextCompat.getColor(this, R.color.white));
        }

        // The tip row is hidden when the text is null or empty, as it is for every start() launch,
        // since only startFromFragment passes a tip.
        if (TextUtils.isEmpty(bottomTipText)) {
            rbBottomTip.setVisibility(View.GONE);
        } else {
            rbBottomTip.setVisibility(View.VISIBLE);
            rbBottomTip.setText(bottomTipText);
        }

        // Only onFinish acts: finishing by swipe goes through onBackPressed, so it also reports
        // RESULT_CANCELED.
        getSwipeBackLayout().addSwipeBackListener(new SwipeBackLayout.SwipeBackListener() {
            @Override
            public void onScrollStateChange(int state, float scrollPercent) {

            }

            @Override
            public void onScrollOverThreshold() {

            }

            @Override
            public void onScrolled(int left, int top, float percent) {

            }

            @Override
            public void onStateChanged(int state, int lastState) {

            }

            @Override
            public void onFinish() {
                onBackPressed();
            }
        });


    }

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * Launches for a result with no bottom tip extra.
     */
    public static void start(Activity activity, int requestCode, boolean onlyFromCamera) {
        Intent intent = new Intent(activity, ScanActivity.class);
        intent.putExtra(ONLY_FROM_CAMERA_EXTRA, onlyFromCamera);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startFromFragment(Fragment fragment, int requestCode, boolean onlyFromCamera, String bottomTipText) {
        Intent intent = new Intent(fragment.getContext(), ScanActivity.class);
        intent.putExtra(ONLY_FROM_CAMERA_EXTRA, onlyFromCamera);
        intent.putExtra(BOTTOM_TIP_EXTRA, bottomTipText);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields; they stay null until this runs after super.onCreate.
        ButterKnife.bind(this);
    }

    /**
     * Contract for the static callback: return true once the result is dealt with, or false to
     * have the scanner resume spotting after 3 seconds.
     */
    public interface ScanCallback{
        boolean handleResult(Activity activity, @Nullable String result);
    }
}
