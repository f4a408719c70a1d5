/*
 * Opens the main screen on its feed tab against the backend and works the rows of the Epoxy-built
 * list: a post's text and its more menu, a live row, a news row and a vote row. Rows are bound by
 * hand through the EpoxyControllerAdapter, so their views exist without a full layout pass. The
 * last test switches the app config to fastjson2 and checks that the feed still parses. It then
 * undoes the config in a finally block so later tests read with the default parser.
 */
package com.melritec.libcomment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyControllerAdapter;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.melritec.android.mdcomment.export.entity.Article;
import com.melritec.common.manager.AppConfigManager;
import com.melritec.common.webview.WebViewActivity;
import com.melritec.core.uitls.json.FastJson2Parser;
import com.melritec.core.uitls.json.FastJsonConfig;
import com.melritec.core.uitls.json.FastJsonLog;
import com.melritec.libcomment.entity.OrderPointPayLoad;
import com.melritec.libcomment.ui.view.topic.TopicArticleModel;
import com.melritec.libcomment.ui.view.topic.TopicItemLiveViewModel;
import com.melritec.libcomment.ui.view.topic.TopicItemNewsViewModel;
import com.melritec.libcomment.ui.view.topic.TopicItemVoteViewModel;
import com.melritec.libnews.ui.activity.NewsDetailActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import backend.AppConfigs;
import backend.Backend;
import backend.CommunityEndpoints;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;

/** The main screen's community tab lists the stand-in's feed, each post with its action bar (its more menu bookmarks the post), and its live, which a tap opens. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTabTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void signIn() {
        TestMember.signIn();
    }

    @Test
    public void feedPostsAndTheirMoreMenu() throws Exception {
        // Each test starts its own driver, which launches or follows activities.
        AppDriver driver = new AppDriver();
        RecyclerView list = feed(driver);
        EpoxyControllerAdapter adapter = (EpoxyControllerAdapter) list.getAdapter();
        // Creates and binds the first row directly, so its views and click listeners exist without
        // the list laying itself out.
        EpoxyViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        View row = holder.itemView;
        String text = ((TextView) row.findViewById(R.id.tv_topic_text)).getText().toString();
        // The row text is also the failure message, so a failing test shows what the first post
        // actually said.
        assertTrue(text, text.startsWith("post "));
        // a post the stand-in serves with an order's points (media kind 1) has them parsed
        assertEquals("190.1", ((OrderPointPayLoad) postWithOrder(list).getMedia_payload_data()).getPrice());

        // the more menu of the post: bookmark it, and the stand-in keeps it
        String id = ((TopicArticleModel) adapter.getModelAtPosition(0)).getArticle().getId();
        // The more button opens an AlertDialog list. If "Bookmark" is missing from it, indexOf
        // gives -1 and the click fails.
        row.findViewById(R.id.fl_more).performClick();
        AlertDialog menu = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        CharSequence[] items = shadowOf(menu).getItems();
        shadowOf(menu).clickOnItem(Arrays.asList(items).indexOf("Bookmark"));
        // Waits until the backend has marked the post's record as bookmarked, since the request
        // completes later.
        AppDriver.await(() -> CommunityEndpoints.posts.get(id).getBooleanValue("bookmarked"));

        // the feed's live: its title, and a tap opens its page
        EpoxyViewHolder liveHolder = row(list, TopicItemLiveViewModel.class);
        assertEquals("market open", ((TextView) liveHolder.itemView.findViewById(R.id.tv_live_title)).getText().toString());
        liveHolder.itemView.performClick();
        // Tapping the live row must start a WebViewActivity as the next activity.
        assertTrue(driver.follow() instanceof WebViewActivity);
    }

    @Test
    public void aNewsPostOfTheFeedOpensItsNewsPage() throws Exception {
        AppDriver driver = new AppDriver();
        RecyclerView list = feed(driver);
        EpoxyViewHolder holder = row(list, TopicItemNewsViewModel.class);
        assertEquals("Tesla deliveries beat estimates", ((TextView) holder.itemView.findViewById(R.id.tv_news_title)).getText().toString());
        holder.itemView.performClick();
        // awaitTop waits until the news page is the top activity, and the page must have been
        // opened with news id "9002".
        NewsDetailActivity page = (NewsDetailActivity) driver.awaitTop(NewsDetailActivity.class);
        assertEquals("9002", page.getIntent().getStringExtra("id"));
    }

    @Test
    public void aPostsVoteInTheFeedTakesTheMembersChoice() throws Exception {
        AppDriver driver = new AppDriver();
        RecyclerView list = feed(driver);
        EpoxyViewHolder holder = row(list, TopicItemVoteViewModel.class);
        ViewGroup options = holder.itemView.findViewById(R.id.ll_vote_options);
        assertEquals("Higher", ((TextView) options.getChildAt(0)).getText().toString());
        options.getChildAt(0).performClick();
        // After the vote, the option reads its label, two spaces and the new count, and the total
        // line reads "1 voted".
        AppDriver.await(() -> "Higher  1".equals(((TextView) options.getChildAt(0)).getText().toString()));
        assertEquals("1 voted", ((TextView) holder.itemView.findViewById(R.id.tv_vote_count)).getText().toString());
        // The backend must record that post "1"'s vote was submitted.
        assertTrue(CommunityEndpoints.posts.get("1").getJSONObject("vote").getBooleanValue("submitted"));
    }

    @Test
    public void withTheServersFastjson2SwitchOnTheFeedIsReadByFastjson2() throws Exception {
        // Turns on fastjson2 in the config served by the backend.
        AppConfigs.values.put("fastjson2_config", "{\"enabled\":true}");
        try {
            // Clears the remembered config fetch so that loadAppConfigAsync fetches again and sees
            // the new value.
            TestMember.forgetAppConfigFetch();
            AppConfigManager.getInstance().loadAppConfigAsync();
            // Waits until the active parser has actually been switched to FastJson2Parser before
            // the feed is loaded.
            AppDriver.await(() -> FastJsonLog.INSTANCE.getCurrent() instanceof FastJson2Parser);
            RecyclerView list = feed(new AppDriver());
            // the same order's points, read by fastjson2's TopicActivityReader
            assertEquals("190.1", ((OrderPointPayLoad) postWithOrder(list).getMedia_payload_data()).getPrice());
        } finally {
            // Removes the value, resets the enabled flag to null and forgets the fetch again, so
            // later tests start from the default parser.
            AppConfigs.values.remove("fastjson2_config");
            FastJsonConfig.INSTANCE.updateEnabled(null);
            TestMember.forgetAppConfigFetch();
        }
    }

    private static RecyclerView feed(AppDriver driver) throws Exception {
        // The "tab" extra opens the main activity on its feed tab.
        Activity main = driver.launch(new Intent(Intent.ACTION_MAIN).putExtra("tab", "feed"));
        // The feed tab's list is added after launch, so the test waits for the view before it
        // reads it.
        AppDriver.await(() -> main.findViewById(R.id.rv_circle) != null);
        RecyclerView list = main.findViewById(R.id.rv_circle);
        // Waits for the first feed items to arrive so that callers can index into the adapter.
        AppDriver.await(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** The feed's first post the stand-in serves with an order's points (media kind 1). */
    private static Article postWithOrder(RecyclerView list) {
        // findFirst().get() throws NoSuchElementException if no post has media kind 1.
        return ((EpoxyControllerAdapter) list.getAdapter()).getCopyOfModels().stream().filter(m -> m instanceof TopicArticleModel)
                .map(m -> ((TopicArticleModel) m).getArticle()).filter(a -> a.getMedia_kind() == 1).findFirst().get();
    }

    /** The feed's first row whose model is of the given class, bound. */
    private static EpoxyViewHolder row(RecyclerView list, Class<?> model) {
        EpoxyControllerAdapter adapter = (EpoxyControllerAdapter) list.getAdapter();
        int position = 0;
        while (!model.isInstance(adapter.getModelAtPosition(position))) position++;
        EpoxyViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder;
    }
}
