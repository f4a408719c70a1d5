package com.melritec.libcomment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melritec.android.mdcomment.export.api.CommentApiRegistry;
import com.melritec.android.mdcomment.export.entity.Article;
import com.melritec.common.global.entity.ChatGptTemplate;
import com.melritec.common.router.RouteTable;
import com.melritec.libcomment.dialog.ChatGptWebDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import backend.Backend;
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
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        Article article = new Article();
        article.setId("5");
        article.setTitle("post 5");
        CommentApiRegistry.instance.getCommentService().navigate().get().openArticle(activity, article);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("ChatGptWebDialog");
        assertTrue(dialog instanceof ChatGptWebDialog);
        assertTrue(dialog.getArguments().getString("url"), dialog.getArguments().getString("url").contains("target_id=5"));
        assertTrue(dialog.getArguments().getFloat("max_height") > 0);

        AtomicReference<ChatGptTemplate> template = new AtomicReference<>();
        RouteTable.instance.getGlobalCommentService().navigate().get().fetchChatGptTemplate("AAPL", "stock", false, t -> {
            template.set(t);
            return Unit.INSTANCE;
        });
        TopicCollectionTest.await(() -> template.get() != null);
        assertEquals("t1", template.get().getId());
    }
}
