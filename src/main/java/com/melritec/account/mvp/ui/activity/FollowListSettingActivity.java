/*
 * A settings page built by SettingBaseActivity around one list item. The item's switch reads and
 * writes the follow-list push flag held by AccountHelper. Each toggle is written straight through,
 * with no server call or confirmation on this page.
 */
package com.melritec.account.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melritec.account.AccountHelper;
import com.melritec.account.R;
import com.melritec.android.libui.item.CommonListItemView;
import com.melritec.common.di.component.AppComponent;

/** The follow list's settings (/mine/account/follow_list_setting): its alerts switch. */
@Route(path = "/mine/account/follow_list_setting")
public class FollowListSettingActivity extends SettingBaseActivity {

    public static void launch(Context context) {
        // Starts without FLAG_ACTIVITY_NEW_TASK, so the context passed must be an Activity.
        context.startActivity(new Intent(context, FollowListSettingActivity.class));
    }

    @Override
    protected View createContentView() {
        CommonListItemView item = new CommonListItemView(this);
        item.setText(getString(R.string.account_watchlist_follow_list_push));
        // The state is set before the listener is attached, so opening the page writes nothing
        // back.
        item.getSwitch().setCheckedSilent(AccountHelper.isFollowListPushOpen());
        item.getSwitch().setOnCheckedChangeListener((button, checked) -> AccountHelper.setFollowListPushOpen(checked));
        return item;
    }

    @Override
    protected void initParams() {
    }

    @Override
    protected void initViews() {
        setPageTitle(R.string.account_watchlist_follow_list);
    }

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {
    }
}
