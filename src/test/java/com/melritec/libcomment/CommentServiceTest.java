/*
 * Drives each method of the CommentService found through CommentApiRegistry against the backend
 * that Backend.start() runs, and checks what comes out: callbacks, LiveEventBus and EventBus
 * posts, toasts, and the records kept in CommunityEndpoints. Results that arrive later are
 * captured in AtomicReference holders and polled with TopicCollectionTest.await before any
 * assertion. CommunityEndpoints keeps its maps and lists from test to test, so a test either
 * clears what it counts, as the views test does, or checks only the ids it touches itself. A
 * member is signed in before every test.
 */
package com.melritec.libcomment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.melritec.android.mdcomment.export.api.CommentApiRegistry;
import com.melritec.android.mdcomment.export.entity.Article;
import com.melritec.android.mdcomment.export.entity.BlockToggleResultWrapper;
import com.melritec.android.mdcomment.export.entity.LikeToggleResultWrapper;
import com.melritec.android.mdcomment.export.service.CommentService;
import com.melritec.common.base.FBaseActivity;
import com.melritec.common.global.entity.StockListInfo;
import com.melritec.libcomment.service.CommentServiceImpl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import backend.Backend;
import global.longbridge.android.AppDriver;
import share.MiniProgramShareConfigs;
import share.ShareContent;
import backend.CommunityEndpoints;
import event.TopicEvent;

/** The comment service (/community/service), reached through ARouter, acting on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CommentServiceTest {

    /** The page opens only for a logged-in member (the login interceptor). */
    @org.junit.Before
    public void signIn() {
        // Runs before each test, after the class-wide backend start, so every service call is made
        // as a signed-in member.
        global.longbridge.android.TestMember.signIn();
    }

    @BeforeClass
    public static void startBackend() {
        // JUnit runs this once, before any @Before method, so the backend is up before the first
        // sign-in and serves every test in the class.
        Backend.start();
    }

    private static CommentService service() {
        // The route is resolved on every call; theProviderIsFoundThroughItsRoute shows that each
        // lookup returns the same instance, so tests may call service() as often as they like.
        return CommentApiRegistry.instance.getCommentService().navigate().get();
    }

    @Test
    public void theProviderIsFoundThroughItsRoute() {
        CommentService service = service();
        assertTrue(service instanceof CommentServiceImpl);
        // A second lookup must return the identical object, so the provider is a single shared
        // instance and not built per navigation.
        assertSame(service, service());
    }

    @Test
    public void likeTogglesOnTheServer() throws Exception {
        AtomicReference<LikeToggleResultWrapper> result = new AtomicReference<>();
        // Here requestData toggles the like on post "3". A failed call stores null, so await keeps
        // waiting and the test fails instead of passing on a failure.
        service().requestData("3", "Topic", (success, r) -> result.set(success ? r : null));
        TopicCollectionTest.await(() -> result.get() != null);
        // Starting from not liked, the first toggle gives liked with a count of 1.
        assertTrue(result.get().isLiked());
        assertEquals(1, result.get().likeCount());
        // Cleared so the next await waits for the second toggle and does not return at once on the
        // first result.
        result.set(null);
        service().requestData("3", "Topic", (success, r) -> result.set(success ? r : null));
        TopicCollectionTest.await(() -> result.get() != null);
        assertFalse(result.get().isLiked());
        // Reads the backend's own record: after two toggles the post's likes_count is back to 0.
        assertEquals(0, CommunityEndpoints.posts.get("3").getIntValue("likes_count"));
        AtomicReference<Boolean> failed = new AtomicReference<>();
        service().requestData("live1", "Topic", (success, r) -> failed.set(!success && r == null));
        assertEquals(Boolean.TRUE, failed.get());
    }

    @Test
    public void followAndSpecialFollowReportTheServersState() throws Exception {
        AtomicReference<String> seen = new AtomicReference<>();
        // requestList with "special" and id "7" reports the id and both flags, and the test joins
        // them as "id:follow:special".
        service().requestList("special", "7", (id, follow, special) -> seen.set(id + ":" + follow + ":" + special));
        TopicCollectionTest.await(() -> seen.get() != null);
        assertEquals("7:true:true", seen.get());
        seen.set(null);
        // loadData on "8" reports followed but not special. The next assertion also needs a true
        // entry in the backend's follows map whose key ends in ":8".
        service().loadData("8", (id, follow, special) -> seen.set(id + ":" + follow + ":" + special));
        TopicCollectionTest.await(() -> seen.get() != null);
        assertEquals("8:true:false", seen.get());
        assertTrue(CommunityEndpoints.follows.entrySet().stream().anyMatch(e -> e.getKey().endsWith(":8") && e.getValue()));
    }

    @Test
    public void blockPostsTheNewBlockedStateAndToasts() throws Exception {
        AtomicReference<BlockToggleResultWrapper> event = new AtomicReference<>();
        // observeForever receives posts without a lifecycle owner, so the observer gets the event
        // even though no activity is running.
        LiveEventBus.get("user_block", BlockToggleResultWrapper.class).observeForever(event::set);
        // clearCache("9") must post a block result for user 9 with blocked set, and show the
        // "Done" toast.
        service().clearCache("9");
        TopicCollectionTest.await(() -> event.get() != null);
        assertEquals("9", event.get().getUserId());
        assertTrue(event.get().isBlocked());
        assertEquals("Done", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void makingAPostPrivateUpdatesItAndTellsTheScreens() throws Exception {
        AtomicReference<Article> updated = new AtomicReference<>();
        // The observer collects the Article that showArticle posts on "topic_update".
        LiveEventBus.get("topic_update", Article.class).observeForever(updated::set);
        Article article = new Article();
        article.setId("4");
        service().showArticle(article);
        TopicCollectionTest.await(() -> updated.get() != null);
        assertTrue(updated.get().isArticlePrivate());
        // The article passed in keeps its old flag, so the private state is posted on another
        // Article object and the caller's object is never changed.
        assertFalse(article.isArticlePrivate());
        // The backend's stored post must have private set to 1, so the change reached the server
        // as well as the screens.
        assertEquals(1, CommunityEndpoints.posts.get("4").getIntValue("private"));
        assertEquals("The post is now private", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aViewIsRecordedOnlyWithBothKeyAndValue() throws Exception {
        synchronized (CommunityEndpoints.views) {
            CommunityEndpoints.views.clear(); // other tests' opened posts recorded theirs
        }
        // An empty key must record nothing. The count of 1 below proves this, because only the "5"
        // call may add a Topic view.
        service().storeValue("", "Topic");
        service().storeValue("5", "Topic");
        TopicCollectionTest.await(() -> {
            synchronized (CommunityEndpoints.views) {
                return CommunityEndpoints.views.stream().anyMatch(v -> "5".equals(v.getString("target_id")));
            }
        });
        // Reads lock the same list as the await lambda does, because the list is also written
        // while requests are being served.
        synchronized (CommunityEndpoints.views) {
            assertEquals(1, CommunityEndpoints.views.stream().filter(v -> "Topic".equals(v.getString("target_type"))).count());
        }
    }

    @Test
    public void markReadPostsTheBookEvent() {
        // EventBus registers only a public class with a public @Subscribe method, which is why
        // TopicEvents is a public static nested class.
        TopicEvents subscriber = new TopicEvents();
        AtomicReference<TopicEvent> seen = subscriber.seen;
        EventBus.getDefault().register(subscriber);
        try {
            // The assertions come after unregistering with no wait, so markRead posts its event
            // during the call itself.
            service().markRead("live1", true);
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }
        assertNotNull(seen.get());
        assertEquals("book", seen.get().getAction());
        assertEquals("live1", seen.get().getSourceId());
        // A book event carries a BookPayload, and its booked flag must echo the true passed to
        // markRead.
        assertTrue(((TopicEvent.BookPayload) seen.get().getPayload()).getBooked());
    }

    @Test
    public void aStockListIsSharedToTheMiniProgramItsConfigNames() throws Exception {
        AppDriver app = new AppDriver();
        // a share started from a page of the app (ARouter keeps the first test's Application, so the current one is named)
        ARouter.getInstance().build("/market/setting").navigation(RuntimeEnvironment.getApplication());
        // follow() returns the activity that the navigation started, which then serves as the host
        // page for the share.
        FBaseActivity<?> host = (FBaseActivity<?>) app.follow();
        Map<String, String> configs = new HashMap<>();
        // The "sharelist" config has path templates with an ":id" placeholder. Sharing list 88
        // must turn "/pages/list/:id" into "/pages/list/88", and the web URL changes the same way.
        configs.put("sharelist", "{\"userName\":\"gh_1\",\"path\":\"/pages/list/:id\",\"webpageUrl\":\"https://share.invalid/list/:id\"}");
        MiniProgramShareConfigs.INSTANCE.setMiniShareConfigJson(configs);
        StockListInfo list = new StockListInfo();
        list.setId("88");
        list.setName("Tech leaders");
        AtomicReference<ShareContent> shared = new AtomicReference<>();
        // The assertions follow with no await, so shareStockList hands over the ShareContent
        // before it returns.
        service().shareStockList(host, list, new ShareContent(), "cb1", shared::set);
        assertEquals("/pages/list/88", shared.get().miniPath);
        assertEquals("https://share.invalid/list/88", shared.get().getTargetUrl());
        assertEquals("sharelist", shared.get().miniProgramKey);
        // The share must also have written an image file for the mini program card.
        assertTrue(shared.get().mini_file.exists());

        shared.set(null);
        ShareContent plain = new ShareContent();
        // Without a stock list, shareWithOptions must hand back the same ShareContent object with
        // no mini path set.
        service().shareWithOptions(host, "Chapter 1", "Options basics", "12", plain, true, shared::set);
        assertSame(plain, shared.get());
        assertEquals(null, plain.miniPath);
    }

    /** The post's stock chooser (showLogin) takes any security, an index too, and closes with the choice. */
    @Test
    public void theStockChooserTakesAnySecurityAndCloses() throws Exception {
        AppDriver app = new AppDriver();
        ARouter.getInstance().build("/market/setting").navigation(RuntimeEnvironment.getApplication());
        FBaseActivity<?> host = (FBaseActivity<?>) app.follow();
        // showLogin starts a chooser activity, and follow() picks it up as the next activity.
        service().showLogin(host, "Pick a stock", false);
        android.app.Activity chooser = app.follow();
        // The stock picker is a fragment inside the chooser, found by its "stock_choose" tag.
        com.melritec.market.mvp.ui.fragment.DealStockSelectDialogFragment2 picker = (com.melritec.market.mvp.ui.fragment.DealStockSelectDialogFragment2)
                ((androidx.appcompat.app.AppCompatActivity) chooser).getSupportFragmentManager().findFragmentByTag("stock_choose");
        ((android.widget.EditText) picker.requireView().findViewById(com.melritec.market.R.id.search_edit_text)).setText("hang seng");
        com.melritec.market.mvp.ui.widget.deal.DealStockSelectSearchResultView results =
                picker.requireView().findViewById(com.melritec.market.R.id.deal_stock_select_search_result_view);
        androidx.recyclerview.widget.RecyclerView found = (androidx.recyclerview.widget.RecyclerView) results.getChildAt(0);
        // Typing "hang seng" starts a search, and the wait lasts until exactly one security is
        // listed.
        TopicCollectionTest.await(() -> found.getAdapter().getItemCount() == 1);
        // A RecyclerView creates its child rows only after measure and layout, so without these
        // two calls getChildAt(0) would be null.
        found.measure(0, 0);
        found.layout(0, 0, 1080, 1920);
        found.getChildAt(0).performClick();
        // Picking the single result must close the chooser.
        assertTrue(chooser.isFinishing());
    }

    @Test
    public void postMarkupShowsAsText() {
        // getDisplayText drops the $ signs around a stock symbol and keeps the #topic# markers as
        // they are.
        assertEquals("Buy AAPL.US now #tech#", service().getDisplayText("Buy $AAPL.US$ now #tech#"));
        // buildSpannable accepts a null first argument here, and its text keeps the @mention as
        // well as the stock and topic markup.
        assertEquals("Buy AAPL.US now #tech# @amy", service().buildSpannable(null, "Buy $AAPL.US$ now #tech# @amy").toString());
    }


    /** Takes the topic events posted on the EventBus. */
    public static class TopicEvents {
        /**
         * Each new event replaces the previous one, so only the latest TopicEvent is kept.
         */
        final AtomicReference<TopicEvent> seen = new AtomicReference<>();

        @Subscribe
        public void on(TopicEvent event) {
            seen.set(event);
        }
    }
}
