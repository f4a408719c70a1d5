/*
 * Manages a paged list of DevicesInfo items. It owns the adapter and its backing list, loads pages
 * from the server into them, deletes single devices and updates one device's OS in place.
 * initRecyclerView attaches a RecyclerView and an optional SmartRefreshLayout. Pull-to-refresh and
 * load-more then call loadDevices with PAGE_SIZE, passing either no cursor or the last device's
 * login time. Each change mutates devices and then calls notifyDataSetChanged, because the adapter
 * reads that same list.
 */
package com.melritec.account.mvp.presenter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melritec.account.R;
import com.melritec.account.mvp.model.entity.DevicesInfo;
import com.melritec.account.mvp.model.entity.DevicesList;
import com.melritec.account.mvp.ui.adapter.UsedPhoneListAdapter;
import com.melritec.common.di.scope.ActivityScope;
import com.melritec.common.mvp.BasePresenter;
import com.melritec.common.utils.ToastUtils2;
import com.melritec.core.uitls.CollectionUtils2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import account.api.AccountApi;
import callback.RequestCallback2;
import contract.UsedPhoneContract;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

@ActivityScope
public class UsedPhoneListPresenter extends BasePresenter<UsedPhoneContract.Model, UsedPhoneContract.View> {
    /**
     * Page size sent to the server; a reply with at least this many devices keeps load-more
     * enabled.
     */
    public static final int PAGE_SIZE = 40;
    private UsedPhoneListAdapter adapter;
    /**
     * Backing list given to the adapter at construction; it is mutated in place, so the adapter
     * always sees the current items.
     */
    private List<DevicesInfo> devices;
    private SmartRefreshLayout refreshLayout;

    @Inject
    public UsedPhoneListPresenter() {
        // The adapter exists from construction, so setAdapterEditable and updateDeviceOs work
        // before initRecyclerView is called.
        initAdapter();
    }

    private void initAdapter() {
        devices = new ArrayList<>();
        adapter = new UsedPhoneListAdapter(devices);
        adapter.setOnDeleteClickListener(this::deleteDevice);
    }

    public void deleteDevice(final View view, final DevicesInfo device) {
        // The tapped view stays disabled until the request returns, which blocks repeated deletes
        // of the same device; both outcomes enable it again.
        view.setEnabled(false);
        AccountApi.api.deleteDevice(device.id).bindLifecycle(getLifecycleOwner()).enqueue(new RequestCallback2<Object>() {
            @Override
            public void onReqSuccess(Object o) {
                view.setEnabled(true);
                ToastUtils2.showSuccessToast(R.string.account_delete_success);
                devices.remove(device);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onReqFailed(int code, String msg) {
                ToastUtils2.showToast(msg);
                view.setEnabled(true);
            }
        });
    }

    public void loadDevices(final int size, final String lastId) {
        AccountApi.api.getDevices(String.valueOf(size), lastId).bindLifecycle(getLifecycleOwner()).enqueue(new RequestCallback2<DevicesList>() {
            @Override
            public void onReqSuccess(DevicesList result) {
                if (result == null) {
                    finishRefreshing();
                    return;
                }
                // An empty or null lastId means a first page, so the old items are cleared;
                // otherwise the page is appended.
                if (TextUtils.isEmpty(lastId)) {
                    devices.clear();
                }
                devices.addAll(result.devices);
                mView.onDevicesLoaded(devices);
                adapter.notifyDataSetChanged();
                if (refreshLayout != null) {
                    // Example: a reply with 40 devices leaves load-more on, while one with 25
                    // turns it off.
                    refreshLayout.setEnableLoadMore(CollectionUtils2.size(result.devices) >= PAGE_SIZE);
                }
                finishRefreshing();
            }

            @Override
            public void onReqFailed(int code, String msg) {
                mView.onDevicesLoadFailed();
                finishRefreshing();
            }
        });
    }

    /**
     * Ends both the refresh and the load-more animation, whichever one started the load; it does
     * nothing without a refresh layout.
     */
    private void finishRefreshing() {
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    private void onRefresh(RefreshLayout refreshlayout) {
        loadDevices(PAGE_SIZE, "");
    }

    private void onLoadMore(RefreshLayout refreshlayout) {
        if (!CollectionUtils2.isEmpty(devices)) {
            // The cursor is the last item's last_login_at as a string; with an empty list, no
            // request is sent.
            loadDevices(PAGE_SIZE, String.valueOf(devices.get(devices.size() - 1).last_login_at));
        }
    }

    public void setAdapterEditable(boolean editable) {
        adapter.setEditMode(editable);
    }

    public void initRecyclerView(SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        if (refreshLayout != null) {
            this.refreshLayout = refreshLayout;
            refreshLayout.setEnableOverScrollBounce(false);
            // Auto load-more is off and load-more starts disabled, so only a successful page of
            // PAGE_SIZE or more devices turns it on.
            refreshLayout.setEnableAutoLoadMore(false);
            refreshLayout.setOnRefreshListener(refreshLayout1 -> onRefresh(refreshLayout1));
            refreshLayout.setOnLoadMoreListener(refreshLayout1 -> onLoadMore(refreshLayout1));
            refreshLayout.setEnableLoadMore(false);
        }
    }

    public void updateDeviceOs(DevicesInfo device) {
        for (DevicesInfo item : devices) {
            // Devices are matched by id, and items with a null id are skipped; only the first
            // match is updated.
            if (item.id != null && item.id.equals(device.id)) {
                item.os = device.os;
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
