package com.melritec.account.mvp.ui.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melritec.account.R;
import com.melritec.account.mvp.ui.fragment.WatchListSettingMainFragment;

/**
 * The watchlist settings (/mine/watchlistSetting): hosts WatchListSettingMainFragment under a
 * navigation controller (its actions lead to pages the sources do not hold, so they find none).
 */
@Route(path = "/mine/watchlistSetting")
public class WatchListSettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.watchlist_setting_container);
        setContentView(container);
        Navigation.setViewNavController(container, new NavController(this));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.watchlist_setting_container, new WatchListSettingMainFragment()).commitNow();
        }
    }
}
