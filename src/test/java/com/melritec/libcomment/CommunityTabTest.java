package com.melritec.libcomment;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melritec.common.router.RouterPaths;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import global.longbridge.android.MainTabPagerAdapter;
import global.longbridge.android.MainTabs;

/** The main screen's community tab: its page (the route the tab names) lists the posts of the stand-in's feed. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTabTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void communityTabListsTheFeedPosts() throws Exception {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        int tab = MainTabs.indexOfTab(RouterPaths.AppConstants.HomeTabs.feedTab);
        Fragment page = new MainTabPagerAdapter(activity).createFragment(tab);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        RecyclerView list = page.requireView().findViewById(R.id.rv_circle);
        TopicCollectionTest.await(() -> list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView title = list.getChildAt(0).findViewById(android.R.id.text1);
        assertTrue(title.getText().toString(), title.getText().toString().startsWith("post "));
    }
}
