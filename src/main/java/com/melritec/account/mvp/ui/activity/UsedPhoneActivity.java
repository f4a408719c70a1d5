/*
 * Lists the user's commonly used devices. Loading, list state and editing are delegated to an
 * injected UsedPhoneListPresenter, which reports back through onDevicesLoaded or
 * onDevicesLoadFailed. setupComponent injects the presenter. initViews wires the title bar's right
 * button as an edit/complete toggle, sets up the list and starts loading. DevicesInfo objects
 * posted on the event bus go to the presenter's updateDeviceOs on the main thread.
 */
package com.melritec.account.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melritec.account.R;
import com.melritec.account.R2;
import com.melritec.account.di.component.DaggerAccountComponent;
import com.melritec.account.mvp.model.entity.DevicesInfo;
import com.melritec.account.mvp.presenter.UsedPhoneListPresenter;
import com.melritec.common.di.component.AppComponent;
import com.melritec.common.eventbus.BindEventBus;
import com.melritec.core.uitls.CollectionUtils2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import contract.UsedPhoneContract;

import skin.support.content.res.SkinCompatResources;

@BindEventBus
@Route(path = "/mine/deviceList")
public class UsedPhoneActivity extends SettingBaseActivity<UsedPhoneListPresenter> implements UsedPhoneContract.View {

    @BindView(R2.id.rv_phones)
    RecyclerView recyclerView;
    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Mirrors both the adapter's editable state and the right button label; it is forced back to
     * false when there is at most one device.
     */
    private boolean editMode = false;

    public static void start(Context context) {
        Intent intent = new Intent(context, UsedPhoneActivity.class);
        context.startActivity(intent);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.account_activity_used_phone;
    }

    @Override
    protected void initParams() {

    }

    @Override
    protected void initViews() {

        setPageTitle(R.string.account_commonly_used_phone);
        getTitleBar().getTitleBarRightBtn().setTextColor(SkinCompatResources.getColor(this, R.color.common_color_new_brand));

        // Each tap flips the mode: the label reads complete while editing and edit otherwise, and
        // the adapter follows.
        getTitleBar().getTitleBarRightBtn().setOnClickListener(v -> {
            editMode = !editMode;
            getTitleBar().getTitleBarRightBtn().setText(editMode ? R.string.account_complete : R.string.account_edit);
            mPresenter.setAdapterEditable(editMode);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Runs before loadDevices so the loaded devices have a configured list to go into.
        mPresenter.initRecyclerView(refreshLayout, recyclerView);
        mPresenter.loadDevices(40, "");
    }

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {

        // Builds the account component on top of the app component and injects mPresenter into
        // this activity.
        DaggerAccountComponent.builder().appComponent(appComponent).build().inject(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceNameChange(DevicesInfo info) {
        mPresenter.updateDeviceOs(info);
    }

    @Override
    public void onDevicesLoaded(List<DevicesInfo> devices) {
        // Editing is only offered when there is more than one device
        if (CollectionUtils2.isEmpty(devices) || devices.size() == 1) {
            getTitleBar().getTitleBarRightBtn().setVisibility(View.GONE);

            // Leaves edit mode, so a list that drops to one device is not left editable with the
            // button hidden.
            editMode = false;
            getTitleBar().getTitleBarRightBtn().setText(editMode ? R.string.account_complete : R.string.account_edit);
            mPresenter.setAdapterEditable(editMode);
        } else {
            // With two or more devices the current mode is kept, e.g. a reload during editing
            // still shows complete.
            getTitleBar().getTitleBarRightBtn().setText(editMode ? R.string.account_complete : R.string.account_edit);
            getTitleBar().getTitleBarRightBtn().setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onDevicesLoadFailed() {
        // editMode is not reset here, only the button is hidden.
        getTitleBar().getTitleBarRightBtn().setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Relies on initRecyclerView having set an adapter, and redraws all rows each time the
        // screen resumes.
        recyclerView.getAdapter().notifyDataSetChanged();
    }

}
