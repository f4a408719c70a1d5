package com.melritec.libcomment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyControllerAdapter;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.melritec.common.router.RouterPaths;
import com.melritec.libcomment.ui.activity.TopicArticleNewDetailActivity;
import com.melritec.libcomment.ui.view.CommentItemViewModel;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import global.longbridge.android.AppDriver;
import global.longbridge.android.MainTabPagerAdapter;
import global.longbridge.android.MainTabs;
import global.longbridge.android.TestMember;

/** A post tapped in the community tab opens its page (/community/topic_detail) with its comments from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TopicDetailTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void signIn() {
        TestMember.signIn();
    }

    @Test
    public void tappedPostOpensWithItsComments() throws Exception {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        Fragment page = new MainTabPagerAdapter(host).createFragment(MainTabs.indexOfTab(RouterPaths.AppConstants.HomeTabs.feedTab));
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView feed = page.requireView().findViewById(R.id.rv_circle);
        TopicCollectionTest.await(() -> feed.getAdapter().getItemCount() > 0);
        feed.measure(0, 0);
        feed.layout(0, 0, 1080, 1920);
        String title = ((TextView) feed.getChildAt(0).findViewById(android.R.id.text1)).getText().toString();
        feed.getChildAt(0).performClick();

        Activity detail = new AppDriver().follow();
        assertTrue(String.valueOf(detail), detail instanceof TopicArticleNewDetailActivity);
        EpoxyRecyclerView list = detail.findViewById(R.id.rv_comments);
        TopicCollectionTest.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 3);
        // the first comment's row, made and bound as the list makes it
        EpoxyControllerAdapter adapter = (EpoxyControllerAdapter) list.getAdapter();
        int row = 0;
        while (!(adapter.getModelAtPosition(row) instanceof CommentItemViewModel)) row++;
        EpoxyViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(row));
        adapter.onBindViewHolder(holder, row);
        View first = holder.itemView;
        String postNumber = title.substring("post ".length());
        assertEquals("comment 1 on post " + postNumber, ((TextView) first.findViewById(R.id.tv_comment_body)).getText().toString());
    }
}
