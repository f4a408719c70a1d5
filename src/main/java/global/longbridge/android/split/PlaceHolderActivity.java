/*
 * Fills the secondary pane with an empty screen while split-screen activity embedding is in use.
 * Its lifetime is mirrored in the static FBaseActivity.sPlaceHolderShow flag, which is set on
 * create and cleared on destroy. Each change is followed by a FoldScreenEvent so other screens can
 * react, and the activity closes itself once a configuration change leaves splitting unavailable.
 */
package global.longbridge.android.split;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.window.embedding.SplitController;

import com.melritec.common.base.FBaseActivity;
import com.melritec.common.base.FBaseTrackActivity;
import com.melritec.common.di.component.AppComponent;
import com.melritec.common.mvp.BasePresenter;
import com.melritec.core.uitls.DebugLog;
import com.melritec.core.uitls.systemui.SystemUiUtils;

import oa.FoldScreenEvent;
import events.NetworkContext;

import global.longbridge.android.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import eventbus.EventBusUtils;

import skin.support.widget.SkinCompatSupportable;

public class PlaceHolderActivity extends FBaseTrackActivity<BasePresenter<?, ?>> implements SkinCompatSupportable {

    @Override
    protected void setFitsSystemWindows() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_place_hold;
    }

    @Override
    protected void initParams() {
    }

    @Override
    protected void initViews() {
        SystemUiUtils.applyWindowInsets(findViewById(R.id.root), true);
    }

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public String getPageId() {
        return null;
    }

    @Override
    public String getControlValue() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_hold);
        EventBusUtils.register(this);
        // The flag is set before the event is posted, so subscribers that read it see the new
        // state.
        FBaseActivity.sPlaceHolderShow = true;
        EventBus.getDefault().post(new FoldScreenEvent(true));
    }

    /**
     * Does nothing with the event; it is the class's only subscriber method, and greenrobot
     * EventBus refuses to register an object that has none.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSplitEvent(NetworkContext handler) {
    }

    @Override
    protected boolean registerWindowLayoutInfoListener() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DebugLog.print("测试折叠屏", "onDestroy__" + getClass().getSimpleName());
        EventBusUtils.unregister(this);
        FBaseActivity.sPlaceHolderShow = false;
        // Posts the same event value as onCreate; subscribers can tell the two apart by the flag,
        // which is cleared first.
        EventBus.getDefault().post(new FoldScreenEvent(true));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Checked on every configuration change; any status other than SPLIT_AVAILABLE closes the
        // placeholder.
        if (SplitController.getInstance(this).getSplitSupportStatus()
                != SplitController.SplitSupportStatus.SPLIT_AVAILABLE) {
            finish();
        }
    }
}
