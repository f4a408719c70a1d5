/*
 * Shows the recommendation-switch toast the first time the pager lands on the feed tab, then never
 * again. The constructor only registers a page callback, and the stored flag in the compliance
 * preferences decides on each selection.
 */
package global.longbridge.android.compliance;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.melritec.common.router.RouterPaths;

import global.longbridge.android.MainTabs;
import global.longbridge.android.R;

/**
 * The compliance tip that personalised recommendations can be switched off: shown once, the first
 * time the main screen shows the feed tab.
 */
public class RecommendationSwitchTipProxy2 {

    static final String PREFS = "compliance";
    static final String KEY_SHOWN = "recommendation_switch_tip_shown";

    public RecommendationSwitchTipProxy2(FragmentActivity activity, ViewPager2 viewPager) {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (!RouterPaths.AppConstants.HomeTabs.feedTab.equals(MainTabs.getTabKey(position))
                        || prefs.getBoolean(KEY_SHOWN, false) || activity.isFinishing()) {
                    return;
                }
                // The flag is written before the toast, and apply updates the in-memory
                // preferences at once, so a quick second visit sees it set; a finishing activity
                // returns above without writing it.
                prefs.edit().putBoolean(KEY_SHOWN, true).apply();
                Toast.makeText(activity, R.string.recommendation_switch_tip, Toast.LENGTH_LONG).show();
            }
        });
    }
}
