/*
 * Exercises the post page, TopicArticleNewDetailActivity, against the posts and comments in
 * CommunityEndpoints. It opens the page from the community feed or by route, then reads comment
 * rows, writes comments and replies, likes, bookmarks, deletes, pays, translates and follows.
 * Comment rows are Epoxy models that the tests create and bind by hand through the adapter.
 * Web-rendered posts are driven through the WebView shadow's chrome client and its evaluated
 * JavaScript. Tests that change shared posts put those fields back in finally blocks, so later
 * tests see the original data.
 */
package com.melritec.libcomment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyControllerAdapter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melritec.android.mdcomment.export.entity.Comment;
import com.melritec.android.mdcomment.export.uilib.widget.TopicBottomNaviBar;
import com.melritec.common.uiLib.DataErrorView;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.melritec.common.router.RouterPaths;
import com.melritec.libcomment.ui.activity.TopicArticleNewDetailActivity;
import com.melritec.libcomment.ui.view.ChildCommentModel;
import com.melritec.libcomment.ui.view.CommentDetailChildItemView;
import com.melritec.libcomment.ui.view.CommentItemViewModel;
import com.melritec.libcomment.util.TopicShareDialog;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;


import static org.robolectric.Shadows.shadowOf;

import backend.Accounts;
import backend.Backend;
import backend.CommunityEndpoints;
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
        // The feed tab's fragment, created as the main pager creates it and added straight into
        // the host's content view.
        Fragment page = new MainTabPagerAdapter(host).createFragment(MainTabs.indexOfTab(RouterPaths.AppConstants.HomeTabs.feedTab));
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView feed = page.requireView().findViewById(R.id.rv_circle);
        TopicCollectionTest.await(() -> feed.getAdapter().getItemCount() > 0);
        // Measure and layout give the feed child views, so its first row can be read and clicked.
        feed.measure(0, 0);
        feed.layout(0, 0, 1080, 1920);
        // Keeps only the first line of the row's text, the title in the form "post N", from which
        // postNumber is cut below.
        String title = ((TextView) feed.getChildAt(0).findViewById(R.id.tv_topic_text)).getText().toString().split("\n")[0];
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
        // For example, a title of "post 7" gives "7", and the first comment must then read
        // "comment 1 on post 7".
        String postNumber = title.substring("post ".length());
        assertEquals("comment 1 on post " + postNumber, ((TextView) first.findViewById(R.id.tv_comment_body)).getText().toString());
        // its reply under it
        while (!(adapter.getModelAtPosition(row) instanceof ChildCommentModel)) row++;
        EpoxyViewHolder reply = adapter.onCreateViewHolder(list, adapter.getItemViewType(row));
        adapter.onBindViewHolder(reply, row);
        assertEquals("member9: reply to comment 1", ((CommentDetailChildItemView) reply.itemView).getText().toString());
    }

    private static Activity openPost(String id) {
        // Routes by path with the post id as an extra, then follows to the activity that
        // navigation starts.
        ARouter.getInstance().build("/community/topic_detail").withString("id", id).navigation(RuntimeEnvironment.getApplication());
        return new AppDriver().follow();
    }

    @Test
    public void writtenCommentGoesFirstAndCounts() throws Exception {
        Activity detail = openPost("7");
        EpoxyRecyclerView list = detail.findViewById(R.id.rv_comments);
        TopicCollectionTest.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 3);
        TopicBottomNaviBar bar = detail.findViewById(R.id.bottom_bar);
        // The bottom bar's input opens a dialog with a text field; its positive button sends the
        // comment.
        bar.findViewById(com.melritec.libnews.R.id.tv_bar_input).performClick();
        AlertDialog input = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        AppDriver.find(input.getWindow().getDecorView(), EditText.class).setText("my first reply");
        input.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        EpoxyControllerAdapter adapter = (EpoxyControllerAdapter) list.getAdapter();
        // A new comment must be listed first; firstComment gives the first comment model's data.
        TopicCollectionTest.await(() -> firstComment(adapter) != null && "my first reply".equals(firstComment(adapter).getBody()));
        TextView count = bar.findViewById(com.melritec.libnews.R.id.tv_bar_comment);
        // The bar's comment count must already include the comment just sent.
        assertEquals("5", count.getText().toString());
    }

    /** A comment's row tapped replies to it: the stand-in keeps the reply under that comment and the page lists it there. */
    @Test
    public void tappedCommentIsRepliedTo() throws Exception {
        Activity detail = openPost("13");
        EpoxyRecyclerView list = detail.findViewById(R.id.rv_comments);
        TopicCollectionTest.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 3);
        EpoxyControllerAdapter adapter = (EpoxyControllerAdapter) list.getAdapter();
        int row = 0;
        // Finds the row of comment 1302, the comment this test replies to, skipping every other
        // row.
        while (!(adapter.getModelAtPosition(row) instanceof CommentItemViewModel
                && "1302".equals(((CommentItemViewModel) adapter.getModelAtPosition(row)).comment().getId()))) row++;
        EpoxyViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(row));
        adapter.onBindViewHolder(holder, row);
        // Tapping the bound row opens the reply dialog for that comment.
        holder.itemView.performClick();
        AlertDialog input = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        AppDriver.find(input.getWindow().getDecorView(), EditText.class).setText("a reply to comment 2");
        input.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        TopicCollectionTest.await(() -> adapter.getCopyOfModels().stream().anyMatch(m -> m instanceof ChildCommentModel
                && "a reply to comment 2".equals(((ChildCommentModel) m).getComment().getBody())));
        // The backend keeps a reply inside its parent's comments array, and the new one sits at
        // index 0.
        com.alibaba.fastjson.JSONObject parent = CommunityEndpoints.comments.get("13").stream()
                .filter(c -> "1302".equals(c.getString("id"))).findFirst().get();
        assertEquals("a reply to comment 2", parent.getJSONArray("comments").getJSONObject(0).getString("body"));
    }

    @Test
    public void likeFromTheBottomBarIsCountedByTheStandIn() throws Exception {
        Activity detail = openPost("8");
        TopicBottomNaviBar bar = detail.findViewById(R.id.bottom_bar);
        TopicCollectionTest.await(() -> bar.getVisibility() == View.VISIBLE);
        TextView praise = bar.findViewById(com.melritec.libnews.R.id.tv_bar_praise);
        praise.performClick();
        // Selected with a count of 1 shows the page applied the like; the backend's likes_count
        // must agree.
        TopicCollectionTest.await(() -> praise.isSelected() && "1".contentEquals(praise.getText()));
        assertEquals(1, backend.CommunityEndpoints.posts.get("8").getIntValue("likes_count"));
    }

    @Test
    public void bookmarkFromTheBottomBarIsKeptByTheStandIn() throws Exception {
        Activity detail = openPost("9");
        TopicBottomNaviBar bar = detail.findViewById(R.id.bottom_bar);
        TopicCollectionTest.await(() -> bar.getVisibility() == View.VISIBLE);
        TextView favorite = bar.findViewById(com.melritec.libnews.R.id.tv_bar_favorite);
        favorite.performClick();
        TopicCollectionTest.await(() -> favorite.isSelected() && "1".contentEquals(favorite.getText()));
        // The backend must keep the bookmark flag on post 9.
        assertTrue(backend.CommunityEndpoints.posts.get("9").getBooleanValue("bookmarked"));
    }

    @Test
    public void missingPostShowsItIsGone() throws Exception {
        // An id the backend has no post for.
        Activity detail = openPost("404404");
        TopicCollectionTest.await(() -> detail.findViewById(R.id.view_data_error) != null);
        DataErrorView error = detail.findViewById(R.id.view_data_error);
        // The error view's empty text must be the no-such-resource string.
        assertEquals(detail.getString(R.string.comment_resource_no_exist), error.getDataEmptyTv().getText().toString());
    }

    /**
     * Returns the comment of the first comment model, or null while none is listed, so waiting
     * callers can keep polling.
     */
    private static Comment firstComment(EpoxyControllerAdapter adapter) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getModelAtPosition(i) instanceof CommentItemViewModel) {
                return ((CommentItemViewModel) adapter.getModelAtPosition(i)).comment();
            }
        }
        return null;
    }
    /** The author deletes a post from its share panel: the stand-in drops it and the page closes. */
    @Test
    public void authorDeletesThePostFromItsSharePanel() throws Exception {
        // Post 11 is made the signed-in member's own so its share panel offers delete. The real
        // author and its comments are kept, so they can be put back afterwards.
        com.alibaba.fastjson.JSONObject post = CommunityEndpoints.posts.get("11");
        String author = post.getString("member_id");
        java.util.List<com.alibaba.fastjson.JSONObject> postComments = CommunityEndpoints.comments.get("11");
        post.put("member_id", String.valueOf(Accounts.byToken(db.SessionStore.getToken()).id));
        try {
            Activity detail = openPost("11");
            TopicBottomNaviBar bar = detail.findViewById(R.id.bottom_bar);
            TopicCollectionTest.await(() -> bar.getVisibility() == View.VISIBLE);
            bar.findViewById(com.melritec.libnews.R.id.tv_bar_share).performClick();
            // Follows what the share click starts before the panel is looked up among the page's
            // fragments.
            new AppDriver().follow();
            Fragment panel = ((FragmentActivity) detail).getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof TopicShareDialog.PostShareDialog).findFirst().get();
            // The delete entry is found by its view tag, and the confirmation dialog's positive
            // button sends the delete.
            panel.requireView().findViewWithTag("delete").performClick();
            ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

            TopicCollectionTest.await(() -> !CommunityEndpoints.posts.containsKey("11"));
            // The page must finish once the post is gone.
            new AppDriver().awaitWhileIdling(detail::isFinishing);
        } finally {
            // Puts the author, the post and its comments back even though the delete removed the
            // post.
            post.put("member_id", author);
            CommunityEndpoints.posts.put("11", post);
            CommunityEndpoints.comments.put("11", postComments);
        }
    }

    /** A paid post's page loads again once its pay dialog finds the payment on the stand-in, not before. */
    @Test
    public void paidPostReloadsAfterPayment() throws Exception {
        // The post's detail page is pointed at a page the backend serves, and pay_type is set so
        // the post is treated as paid.
        String url = System.getProperty("backend.url") + "/h5/notice.html";
        com.alibaba.fastjson.JSONObject post = CommunityEndpoints.posts.get("3"); // a long post, shown as its web page
        post.put("detail_url", url);
        post.put("pay_type", 1);
        try {
            Activity detail = openPost("3");
            WebView[] page = new WebView[1];
            TopicCollectionTest.await(() -> (page[0] = AppDriver.find(detail.getWindow().getDecorView(), WebView.class)) != null
                    && url.equals(shadowOf(page[0]).getLastLoadedUrl()));
            // Reporting full progress makes the page evaluate its renderTopic script.
            shadowOf(page[0]).getWebChromeClient().onProgressChanged(page[0], 100);
            TopicCollectionTest.await(() -> String.valueOf(shadowOf(page[0]).getLastEvaluatedJavascript()).contains("renderTopic("));
            android.webkit.ValueCallback<String> rendered = shadowOf(page[0]).getLastEvaluatedJavascriptCallback();
            rendered.onReceiveValue("null"); // the page has rendered it
            // A blank page, so a reload after payment shows up as a fresh load of url.
            page[0].loadUrl("about:blank");
            // the pay dialog (/news/pay_dialog_fragment) over the page: unpaid on the stand-in, it stays and the page is left
            androidx.fragment.app.DialogFragment pay = (androidx.fragment.app.DialogFragment) com.melritec.common.router.RouteTable.instance
                    .getNewsPayDialogFragment("9.90", "3", "topic").navigate().get();
            pay.show(((FragmentActivity) detail).getSupportFragmentManager(), "pay");
            new AppDriver().idle(java.time.Duration.ZERO);
            AlertDialog dialog = (AlertDialog) pay.getDialog();
            // The price passed to the dialog must appear in its message.
            assertTrue(String.valueOf(shadowOf(dialog).getMessage()).contains("9.90"));
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            String unpaid = detail.getString(R.string.community_pay_unpaid);
            // While unpaid, the unpaid toast shows, the dialog stays open, and the page is not
            // reloaded.
            TopicCollectionTest.await(() -> unpaid.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
            assertTrue(pay.getDialog().isShowing());
            assertEquals("about:blank", shadowOf(page[0]).getLastLoadedUrl());

            // Payments are kept as member id, "/", then post id; adding one lets the second
            // confirmation find it.
            CommunityEndpoints.paid.add(Accounts.byToken(db.SessionStore.getToken()).id + "/3");
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            TopicCollectionTest.await(() -> url.equals(shadowOf(page[0]).getLastLoadedUrl()));
            assertTrue(pay.getDialog() == null || !pay.getDialog().isShowing());
            shadowOf(page[0]).getWebChromeClient().onProgressChanged(page[0], 100); // the reloaded page renders the post again
            // A callback other than the first proves renderTopic was evaluated again after the
            // reload, not that the earlier call was seen twice.
            TopicCollectionTest.await(() -> shadowOf(page[0]).getLastEvaluatedJavascriptCallback() != rendered
                    && String.valueOf(shadowOf(page[0]).getLastEvaluatedJavascript()).contains("renderTopic("));
        } finally {
            post.remove("detail_url");
            post.remove("pay_type");
        }
    }

    /** A long post's translate button has the stand-in translate it, and its page renders the translation again. */
    @Test
    public void translatedLongPostIsRenderedAgain() throws Exception {
        com.alibaba.fastjson.JSONObject post = CommunityEndpoints.posts.get("3"); // a long post, rendered in its web page
        // Offering en and zh-CN with en as the original lets the translate button ask for zh-CN.
        post.put("locale_option", java.util.List.of("en", "zh-CN"));
        post.put("originalLang", "en");
        try {
            Activity detail = openPost("3");
            WebView[] page = new WebView[1];
            TopicCollectionTest.await(() -> (page[0] = AppDriver.find(detail.getWindow().getDecorView(), WebView.class)) != null);
            shadowOf(page[0]).getWebChromeClient().onProgressChanged(page[0], 100);
            TopicCollectionTest.await(() -> String.valueOf(shadowOf(page[0]).getLastEvaluatedJavascript()).contains("renderTopic("));
            shadowOf(page[0]).getLastEvaluatedJavascriptCallback().onReceiveValue("null"); // the page has rendered it

            detail.findViewById(R.id.iv_translate).performClick();
            // The re-render must carry the zh-CN language inside escaped quotes in the evaluated
            // script.
            TopicCollectionTest.await(() -> String.valueOf(shadowOf(page[0]).getLastEvaluatedJavascript()).contains("lang=\\\"zh-CN\\\""));
        } finally {
            post.remove("locale_option");
            post.remove("originalLang");
        }
    }

    /** A short post's translate button has the stand-in translate it, and the post's text shows the translation. */
    @Test
    public void translatedShortPostShowsTheTranslation() throws Exception {
        com.alibaba.fastjson.JSONObject post = CommunityEndpoints.posts.get("4"); // a short post, its text the list's first row
        post.put("locale_option", java.util.List.of("en", "zh-CN"));
        post.put("originalLang", "en");
        try {
            Activity detail = openPost("4");
            EpoxyRecyclerView list = detail.findViewById(R.id.rv_comments);
            // Waits until the first row shows the post's own body.
            TopicCollectionTest.await(() -> list.getAdapter() != null && firstRowText(list).contains("body of post 4"));
            detail.findViewById(R.id.iv_translate).performClick();
            // The translation reads as the body prefixed with the target language in brackets.
            TopicCollectionTest.await(() -> firstRowText(list).contains("[zh-CN] body of post 4"));
        } finally {
            post.remove("locale_option");
            post.remove("originalLang");
        }
    }

    /** The post's author followed from its author bar: the stand-in keeps the follow, and the page keeps the author followed. */
    @Test
    public void authorFollowedFromTheAuthorBarStaysFollowed() throws Exception {
        // Committed synchronously, so the override is stored before the page is opened.
        RuntimeEnvironment.getApplication().getSharedPreferences("feature_switch_override", android.content.Context.MODE_PRIVATE).edit()
                .putBoolean("profile_following_followers_activities", true).commit();
        String author = CommunityEndpoints.posts.get("1002").getJSONObject("author").getString("member_id");
        String key = Accounts.byToken(db.SessionStore.getToken()).id + ":" + author;
        // Removing any existing follow makes the author start unfollowed, whatever earlier tests
        // did.
        CommunityEndpoints.follows.remove(key);
        Activity detail = openPost("1002");
        TopicBottomNaviBar bar = detail.findViewById(R.id.bottom_bar);
        TopicCollectionTest.await(() -> bar.getVisibility() == View.VISIBLE);
        new AppDriver().idle(java.time.Duration.ofSeconds(1)); // the page has applied the author's follow state
        // scrolled down, the author bar shows the author with a follow button (the page's own scroll listener, told
        // as the scroller tells it when the list inside scrolls; the stand-in scroller does not scroll its list)
        com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout scroller = detail.findViewById(R.id.scroller_layout);
        // The listener is read from the scroller's non-public field and called by hand with the
        // offsets a real scroll would report.
        java.lang.reflect.Field field = scroller.getClass().getDeclaredField("onVerticalScrollChangeListener");
        field.setAccessible(true);
        com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout.OnScrollChangeListener scrolled =
                (com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout.OnScrollChangeListener) field.get(scroller);
        // A scroll of 1000 down brings up the author bar with its follow button.
        scrolled.onScrollChange(scroller, 1000, 0, 0);
        TextView follow = detail.findViewById(R.id.tv_follow);
        assertEquals(View.VISIBLE, follow.getVisibility());
        follow.performClick();
        // The backend must record the follow as true under member id, ":", then author id.
        TopicCollectionTest.await(() -> Boolean.TRUE.equals(CommunityEndpoints.follows.get(key)));
        new AppDriver().idle(java.time.Duration.ofSeconds(1));
        // back at the top and down again, the bar is made again from the page's author: followed, so no button
        scrolled.onScrollChange(scroller, 0, 1000, 0);
        scrolled.onScrollChange(scroller, 1000, 0, 0);
        assertEquals(View.GONE, follow.getVisibility());
    }

    /**
     * Binds row 0 by hand and returns its text when the row view is a TextView. An empty list or
     * any other view gives "", so waiting callers keep polling.
     */
    private static String firstRowText(RecyclerView list) {
        EpoxyControllerAdapter adapter = (EpoxyControllerAdapter) list.getAdapter();
        if (adapter.getItemCount() == 0) return "";
        EpoxyViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        return holder.itemView instanceof TextView ? ((TextView) holder.itemView).getText().toString() : "";
    }
}
