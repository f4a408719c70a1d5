/*
 * Lets the user pick a backend environment from a list that a subclass supplies. Tapping a row
 * opens a confirmation dialog. Confirming wipes the session cache, the preferences and the offline
 * web package cache, stores the chosen environment flag and updates the label, which states that
 * the switch takes effect after the app is killed and restarted.
 */
package global.longbridge.android.urlConfig.view;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melritec.common.base.FBaseActivity;
import com.melritec.common.di.component.AppComponent;
import com.melritec.common.env.EnvConfig;
import com.melritec.common.env.EnvSource;
import com.melritec.common.global.constant.Constants;
import com.melritec.common.mvp.BasePresenter;
import com.melritec.common.uiLib.CustomTitleBar;
import com.melritec.common.uiLib.dialog.CommonDialog;
import com.melritec.common.webview.offlinepkg.OfflinePkgManager;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import db.PreferenceKeys;
import db.SessionStore;

import global.longbridge.android.R;
import global.longbridge.android.urlConfig.view.adapter.HostSetsAdapter;

import java.util.List;

/**
 * 切换环境页面
 */
@SuppressLint("NonConstantResourceId")
public abstract class BaseChangeHostActivity extends FBaseActivity<BasePresenter<?, ?>> {

    @BindView(R.id.config_recycler_view)
    RecyclerView configRecyclerView;

    @BindView(R.id.tv_current_host)
    TextView tv_current_host;
    @BindView(R.id.custom_title_bar)
    CustomTitleBar customTitleBar;

    /**
     * Built in initViews; switchHost reads rows from it by position, so it must exist before any
     * tap.
     */
    private HostSetsAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.debug_activity_change_host;
    }

    @Override
    protected void initParams() {
    }

    @SensorsDataInstrumented
    private void switchHost(CommonDialog dialog, int position, View view) {
        // A null item only records the click and changes nothing.
        dialog.dismiss();
        EnvSource item = adapter.getItem(position);
        if (null == item) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        SessionStore.cache.clear();
        PreferenceKeys.prefs.clear();
        String host = item.description();
        // The flag is written after both clears, so clearing cannot wipe it; description()
        // supplies the name shown in the label.
        PreferenceKeys.setAppEnvironment(String.valueOf(item.getFlag()));

        tv_current_host.setText("您已切换至：" + host + ",杀死app后生效");
        OfflinePkgManager.getInstance().clearCache();
        // The click is recorded on both exits.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void initViews() {
        adapter = new HostSetsAdapter(R.layout.debug_item_change_host, getHostList());
        // The lambda's own adapter parameter shadows the field; the tapped position is captured so
        // the dialog's confirm button acts on that row.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            CommonDialog dialog = CommonDialog.newInstance("是否确定切换至该环境", "杀死app后重新进入生效");
            dialog.setRightBtn("确定", v -> switchHost(dialog, position, v));
            dialog.setDismissLeftBtn(R.string.comm_cancel);
            dialog.show(getSupportFragmentManager());
        });
        configRecyclerView.setAdapter(adapter);
        // Shows the name for Constants.hostFlag when the screen opens; after a switch, switchHost
        // overwrites this text with the pending choice.
        tv_current_host.setText(new StringBuilder("您目前处于的环境为：").append(EnvConfig.INSTANCE.getEnvName(Constants.hostFlag)));
    }

    /**
     * Supplies the rows; the adapter constructor accepts a null list.
     */
    protected abstract List<EnvSource> getHostList();

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {

    }
}
