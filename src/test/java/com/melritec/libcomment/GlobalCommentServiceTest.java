/*
 * Covers the global comment service reached through RouteTable, plus openArticle on the
 * CommentService. The tests open the assistant dialogs as fragments on Robolectric activities,
 * fetch a template from the backend, and run the member search screen. The AI dialog for a
 * security shows only after the assistant agreement has been accepted, either in the
 * BottomTipDialog or through the account service. Each showUrlDialog call first moves the main
 * looper two seconds ahead, because a tap within 500 ms of the last one is ignored app-wide.
 * Fragment transactions commit only after the main looper is idled, which is done before each
 * lookup by tag.
 */
package com.melritec.libcomment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.melritec.android.mdcomment.export.api.CommentApiRegistry;
import com.melritec.android.mdcomment.export.entity.Article;
import com.melritec.common.global.entity.ChatGptTemplate;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.GlobalCommentService;
import com.melritec.common.uiLib.dialog.BottomTipDialog;
import com.melritec.libcomment.dialog.ChatGptStockDetailWebDialog;
import com.melritec.libcomment.ui.activity.UserSearchActivity;
import com.melritec.libcomment.dialog.ChatGptWebDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import backend.Backend;
import global.longbridge.android.AppDriver;
import kotlin.Unit;

/** The global comment service (/community/service_global): a post's AI summary opens in the assistant dialog; templates come from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GlobalCommentServiceTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void aPostOpensTheAssistantDialogAndTemplatesComeFromTheServer() throws Exception {
        // setupActivity creates and resumes the activity, so its fragment manager can commit the
        // dialog.
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        Article article = new Article();
        article.setId("5");
        article.setTitle("post 5");
        // openArticle is called on the CommentService, not on the global one, and it must show the
        // assistant dialog for post 5.
        CommentApiRegistry.instance.getCommentService().navigate().get().openArticle(activity, article);
        // Runs the pending fragment transaction so that the dialog can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("ChatGptWebDialog");
        assertTrue(dialog instanceof ChatGptWebDialog);
        // The dialog's URL argument must name the post as target_id=5, and the URL itself is the
        // failure message.
        assertTrue(dialog.getArguments().getString("url"), dialog.getArguments().getString("url").contains("target_id=5"));
        assertTrue(dialog.getArguments().getFloat("max_height") > 0);

        AtomicReference<ChatGptTemplate> template = new AtomicReference<>();
        // A Java lambda for a Kotlin function type must return Unit, hence the Unit.INSTANCE
        // return.
        RouteTable.instance.getGlobalCommentService().navigate().get().fetchChatGptTemplate("AAPL", "stock", false, t -> {
            template.set(t);
            return Unit.INSTANCE;
        });
        TopicCollectionTest.await(() -> template.get() != null);
        assertEquals("t1", template.get().getId());
    }

    private static GlobalCommentService service() {
        // Resolved anew on every call, like service() in the other service test.
        return RouteTable.instance.getGlobalCommentService().navigate().get();
    }

    @Test
    public void aSecuritysAiDialogOpensForAMemberNotLoggedInOnlyOnceTheAgreementIsTaken() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        FragmentManager fragments = activity.getSupportFragmentManager();
        // later than the other tests' taps (a tap within 500 ms of the last is dropped, app-wide)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        service().showUrlDialog(fragments, service().buildSummaryPrompt("AAPL.US", "stock", null, null));
        shadowOf(Looper.getMainLooper()).idle();
        // Before the agreement is accepted, no stock detail dialog is added, only the agreement
        // dialog.
        assertNull(fragments.findFragmentByTag("ChatGptStockDetailDialog"));
        BottomTipDialog agreement = (BottomTipDialog) fragments.findFragmentByTag("BottomTipDialog");
        // The agree button is taken as the third child of the agreement dialog's root view.
        Button agree = (Button) ((android.view.ViewGroup) agreement.getView()).getChildAt(2);
        agree.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Once the agreement is accepted, the stock detail dialog opens.
        assertTrue(fragments.findFragmentByTag("ChatGptStockDetailDialog") instanceof ChatGptStockDetailWebDialog);
    }

    @Test
    public void aSignedInMemberIsAskedForTheAgreementUntilTakingIt() {
        global.longbridge.android.TestMember.signIn();
        FragmentManager fragments = Robolectric.setupActivity(FragmentActivity.class).getSupportFragmentManager();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        service().showUrlDialog(fragments, service().buildSummaryPrompt("AAPL.US", "stock", null, null));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(fragments.findFragmentByTag("ChatGptStockDetailDialog"));
        // Even when signed in, a member who has not yet agreed gets the agreement dialog first.
        assertTrue(fragments.findFragmentByTag("BottomTipDialog") instanceof BottomTipDialog);

        // Sets the agreement through the account service, and a fresh activity is then used so
        // that the first dialogs do not count.
        RouteTable.instance.getAccountService().navigate().get().setChatGptAgreed(true);
        FragmentManager again = Robolectric.setupActivity(FragmentActivity.class).getSupportFragmentManager();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        service().showUrlDialog(again, service().buildSummaryPrompt("AAPL.US", "stock", null, null));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(again.findFragmentByTag("BottomTipDialog"));
        // With the agreement already taken, the stock detail dialog opens at once and no agreement
        // dialog is shown.
        assertTrue(again.findFragmentByTag("ChatGptStockDetailDialog") instanceof ChatGptStockDetailWebDialog);
    }

    @Test
    public void theMemberSearchFindsMembersByNameAndHandsTheChosenOneBack() throws Exception {
        AppDriver app = new AppDriver();
        // Started from the application context with "5", and awaitTop then waits for the search
        // screen.
        service().showUserSearchActivity(RuntimeEnvironment.getApplication(), "5");
        Activity search = app.awaitTop(UserSearchActivity.class);
        ((EditText) search.findViewById(R.id.comment_user_search_input)).setText("apple");
        ListView list = search.findViewById(R.id.comment_user_search_list);
        // The results arrive later, so the test waits for at least one entry before it reads them.
        TopicCollectionTest.await(() -> list.getAdapter().getCount() > 0);
        // The list items are plain names, and "apple" finds "Apple Long" first.
        assertEquals("Apple Long", list.getAdapter().getItem(0));
        // Clicking the first entry, with no row view given, must finish the screen with RESULT_OK
        // and the chosen member's id, "30002".
        list.performItemClick(null, 0, 0);
        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        assertEquals("30002", shadowOf(search).getResultIntent().getStringExtra("member_id"));
    }
}
