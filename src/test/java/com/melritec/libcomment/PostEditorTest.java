/*
 * Drives the post editors end to end under Robolectric. Each test signs a member in, launches the
 * app's launcher activity, and opens an editor through a comment service. It then follows to the
 * editor, fills its fields, presses the title bar's right button, and reads what the backend
 * stored in CommunityEndpoints.posts. The editors' views are reached through the non-public
 * mBinding field of MBaseActivity. Tests take the posts they create back out of the shared map, so
 * other tests reading the feed see no extra entries.
 */
package com.melritec.libcomment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.melritec.account.PrivacyAgreementManager;
import com.melritec.account.mvp.model.entity.Login;
import com.melritec.android.mdcomment.export.api.CommentApiRegistry;
import com.melritec.android.mdcomment.export.entity.Article;
import com.melritec.android.mdcomment.export.service.CommentService;
import com.melritec.common.global.entity.HashTag;
import com.melritec.common.global.entity.Stock;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.GlobalCommentService;
import com.melritec.libcomment.databinding.ActivityRichEditBinding;
import com.melritec.libcomment.ui.activity.RichEditActivity;
import com.melritec.libcomment.ui.activity.RichSpanEditActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import backend.Backend;
import backend.CommunityEndpoints;
import callback.AddArticleCallback;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;

/**
 * The post editors (/community/comment/long_rich_edit, /community/comment/rich_span_edit), opened
 * as the comment services open them from a page of the running app, posting to the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PostEditorTest {
    /**
     * Recreated for each test by launch. host is the launcher activity the services open editors
     * from.
     */
    private AppDriver app;
    private Activity host;
    /**
     * The signed-in member; its token identifies the author in the edit test.
     */
    private Login login;

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void launch() {
        login = TestMember.signIn();
        // Set before launching, so the app starts with the privacy agreement already accepted.
        PrivacyAgreementManager.INSTANCE.setAgreedAndPersist(true);
        app = new AppDriver();
        host = app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    private static CommentService service() {
        return CommentApiRegistry.instance.getCommentService().navigate().get();
    }

    private static ActivityRichEditBinding binding(Activity editor) throws Exception {
        // mBinding is declared on the base class, so it is looked up there rather than on the
        // editor's own class. setAccessible allows reading it even though it is not public. The
        // cast assumes the editor inflates ActivityRichEditBinding.
        java.lang.reflect.Field f = com.melritec.common.base.MBaseActivity.class.getDeclaredField("mBinding");
        f.setAccessible(true);
        return (ActivityRichEditBinding) f.get(editor);
    }

    private static List<JSONObject> postsWith(String body) {
        List<JSONObject> found = new ArrayList<>();
        // Matches the exact description text. An empty result means no such post reached the
        // backend, and a caller's get(0) then throws IndexOutOfBoundsException.
        CommunityEndpoints.posts.values().stream().filter(p -> body.equals(p.getString("description"))).forEach(found::add);
        return found;
    }

    @Test
    public void aPostWrittenFromAStocksSuggestionIsOnTheServer() throws Exception {
        HashTag tag = new HashTag();
        tag.setName("suggestions");
        // A security id, its target type and one hashtag; the plain rich editor, not the span
        // editor, must open.
        service().publishPost(host, "ST/US/TSLA", "Security", null, tag);
        Activity editor = app.follow();
        // The editor's toString is the failure message, so a wrong screen is named in the report.
        assertTrue(String.valueOf(editor), editor instanceof RichEditActivity && !(editor instanceof RichSpanEditActivity));
        ActivityRichEditBinding b = binding(editor);
        b.etTitle.setText("A suggestion");
        b.etContent.setText("Show the dividend dates");
        b.titleBar.getTitleBarRightBtn().performClick();
        // Keeps idling until the editor finishes, which comes after the publish completes.
        app.awaitWhileIdling(editor::isFinishing);

        JSONObject post = postsWith("Show the dividend dates").get(0);
        CommunityEndpoints.posts.remove(post.getString("id")); // out of the feed other tests read
        assertEquals("A suggestion", post.getString("title"));
        assertEquals("Security", post.getString("target_type"));
        assertEquals("ST/US/TSLA", post.getString("target_id"));
        assertEquals(1, post.getIntValue("topic_type"));
        // The hashtag's name is sent as a one-element JSON array of names.
        assertEquals("[\"suggestions\"]", post.getJSONArray("hashtags").toJSONString());
    }

    @Test
    public void anEmptyBodyIsNotSent() throws Exception {
        service().publishPost(host, "ST/US/TSLA", "Security", null, null);
        Activity editor = app.follow();
        // Counted after the editor opens, so only a post sent from this screen could change the
        // size.
        int before = CommunityEndpoints.posts.size();
        ActivityRichEditBinding b = binding(editor);
        b.etTitle.setText("Only a title");
        // A body of spaces only must count as empty: the click may neither send a post nor close
        // the editor.
        b.etContent.setText("   ");
        b.titleBar.getTitleBarRightBtn().performClick();
        // Idle, sleep, then idle again, so any request started by the click and its reply on the
        // main thread would have run before checking nothing changed.
        app.idle(Duration.ofSeconds(1));
        Thread.sleep(200);
        app.idle(Duration.ZERO);
        assertFalse(editor.isFinishing());
        assertEquals(before, CommunityEndpoints.posts.size());
    }

    @Test
    public void aQuestionToAMemberAboutAStockIsAShortPostThatTellsItsCaller() throws Exception {
        AtomicReference<Object> told = new AtomicReference<>();
        // Registered on the host's lifecycle before the question is opened, so the publish result
        // reaches told. The cast assumes the launcher activity is a FragmentActivity.
        service().observeLifecycle(((androidx.fragment.app.FragmentActivity) host).getLifecycle(), new AddArticleCallback() {
            @Override
            public void onResult(Object o) {
                told.set(o);
            }

            @Override
            public void onCompleted() {
            }
        });
        Stock stock = new Stock();
        stock.setCounter_id(CommunityEndpoints.STOCK);
        GlobalCommentService global = (GlobalCommentService) RouteTable.instance.getGlobalCommentService().navigate().get();
        // The asked member's id "2" comes back as the post's only mention_member_ids entry.
        global.openAskQuestion(host, "tweet", CommunityEndpoints.STOCK, "Security", null, null, stock, "trader2", "2", "");
        Activity editor = app.follow();
        assertTrue(String.valueOf(editor), editor instanceof RichSpanEditActivity);
        ActivityRichEditBinding b = binding(editor);
        // The span editor hides the title field, so only the body is filled.
        assertEquals(android.view.View.GONE, b.etTitle.getVisibility());
        b.etContent.setText("What do you make of the quarter?");
        b.titleBar.getTitleBarRightBtn().performClick();
        // The published Article arrives through the callback; its id is the key of the stored
        // post.
        app.awaitWhileIdling(() -> told.get() != null);

        Article article = (Article) told.get();
        JSONObject post = CommunityEndpoints.posts.remove(article.getId()); // out of the stock's discussion other tests count
        assertEquals("What do you make of the quarter?", post.getString("description"));
        assertEquals(2, post.getIntValue("topic_type"));
        assertEquals(CommunityEndpoints.STOCK, post.getString("counter_id"));
        assertEquals("[\"2\"]", post.getJSONArray("mention_member_ids").toJSONString());
    }

    @Test
    public void theAuthorsPostIsEditedInPlaceAndTheScreensTold() throws Exception {
        // A post owned by the signed-in member, whose id is looked up from the login token's
        // account, so the editor treats it as the author's own.
        JSONObject mine = Backend.obj("id", "777", "title", "Old title", "description", "old body", "topic_type", 1,
                "member_id", String.valueOf(backend.Accounts.byToken(login.getToken()).id));
        CommunityEndpoints.posts.put("777", mine);
        try {
            AtomicReference<Article> updated = new AtomicReference<>();
            // observeForever is not tied to any lifecycle, so the topic_update post is received
            // whichever screen is in front.
            LiveEventBus.get("topic_update", Article.class).observeForever(updated::set);
            // A callback of type post carrying the serialized topic opens the editor already
            // filled from that topic.
            org.json.JSONObject json = new org.json.JSONObject().put("type", "post").put("topic", mine.toJSONString());
            service().handleJsonCallback(json, null);
            Activity editor = app.follow();
            ActivityRichEditBinding b = binding(editor);
            assertEquals("old body", b.etContent.getText().toString());
            b.etContent.setText("new body");
            b.titleBar.getTitleBarRightBtn().performClick();
            app.awaitWhileIdling(() -> updated.get() != null);

            assertEquals("new body", updated.get().getDescription());
            assertEquals("new body", mine.getString("description"));
            assertEquals("Old title", mine.getString("title"));
            // Exactly one post with the new body shows that post 777 was changed in place, not
            // added again as a new post.
            assertEquals(1, postsWith("new body").size());
        } finally {
            CommunityEndpoints.posts.remove("777"); // out of the feed other tests read
        }
    }
}
