/*
 * Covers topic collections end to end. Each test creates its collection through SocialApi's
 * blocking execute2 calls, then drives either the collection page or a TopicCollectionViewModel.
 * Results are checked against LiveData values and fresh server reads. The static await helper,
 * also used by other test classes in this package, pumps the Robolectric main looper while the
 * test thread polls, so LiveData updates and callbacks can run.
 */
package com.melritec.libcomment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;

import com.airbnb.epoxy.EpoxyControllerAdapter;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.melritec.common.router.RouteTable;
import com.melritec.common.uiLib.CustomTitleBar;
import com.melritec.libcomment.ui.activity.TopicCollectionActivity;
import com.melritec.libcomment.ui.view.topic.TopicArticleModel;
import org.robolectric.shadows.ShadowAlertDialog;

import com.melritec.android.mdcomment.export.entity.Article;
import com.melritec.android.mdcomment.export.entity.CollectionDetailWrapper;
import com.melritec.libcomment.viewmodel.TopicCollectionViewModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import backend.Backend;
import global.longbridge.android.AppDriver;
import comment.api.SocialApi;

/** A topic collection on the stand-in: made and filled through SocialApi, then paged, opened and trimmed by the view model. */
@RunWith(RobolectricTestRunner.class)
public class TopicCollectionTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /**
     * Checks done up to 250 times, idling the main looper and sleeping 20 ms between checks, which
     * is about five seconds plus idle time. A last idle and check follows, so work queued during
     * the final sleep still counts. A result that is still false fails with "timed out".
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The collection page (/profile/collection): its name, ten posts, the next two once scrolled to the end, and a post taken out from its more menu. */
    @Test
    public void collectionPageIsPagedAndAPostTakenOut() throws Exception {
        global.longbridge.android.TestMember.signIn();
        CollectionDetailWrapper made = SocialApi.api.createCollection("reading list").execute2().getBody();
        String id = made.getTopic_collection().getId();
        // Twelve posts, so a first page of ten leaves two for the next page.
        String[] posts = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"};
        // A status of 200 confirms the add before the page is opened.
        assertEquals(200, SocialApi.api.updateCollectionTopics(new String[]{id}, posts, "add", true).execute2().getStatusCode());

        AppDriver app = new AppDriver();
        RouteTable.instance.showProfileCollection(id).navigate();
        Activity page = app.awaitTop(TopicCollectionActivity.class);
        EpoxyRecyclerView list = page.findViewById(R.id.rv_collection);
        CustomTitleBar bar = page.findViewById(R.id.title_bar);
        // Waits for both the first page of rows and the collection's name in the title bar.
        app.awaitWhileIdling(() -> list.getAdapter().getItemCount() >= 10 && "reading list".contentEquals(bar.getTitleBarTitle().getText()));
        // Measuring and laying out at 1080x1920 gives the list a real size, so the large scrollBy
        // reaches its end and the next two posts are requested.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.scrollBy(0, 100000);
        app.awaitWhileIdling(() -> list.getAdapter().getItemCount() == 12);

        EpoxyControllerAdapter adapter = (EpoxyControllerAdapter) list.getAdapter();
        // Row 0 is created and bound by hand through the adapter, giving a holder whose more
        // button opens the item menu.
        EpoxyViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        // The id is read before the removal, so the server read afterwards can check that this
        // post is gone.
        String removed = ((TopicArticleModel) adapter.getModelAtPosition(0)).getArticle().getId();
        holder.itemView.findViewById(R.id.fl_more).performClick();
        AlertDialog menu = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Picks the menu entry by its label; indexOf gives -1 if that label is not among the
        // items.
        shadowOf(menu).clickOnItem(Arrays.asList(shadowOf(menu).getItems()).indexOf("Remove from collection"));
        app.awaitWhileIdling(() -> list.getAdapter().getItemCount() == 11);
        // Both the server's topic list and its count must reflect the removal: 12 minus 1 gives
        // 11.
        assertFalse(SocialApi.api.getCollectionTopics(id, 20, null).execute2().getBody().getArticles().stream().anyMatch(a -> removed.equals(a.getId())));
        assertEquals(11, SocialApi.api.getCollectionDetail(id).execute2().getBody().getTopic_collection().getTopics_count());
    }

    @Test
    public void aFullFirstPageLeavesMoreToLoad() throws Exception {
        String id = SocialApi.api.createCollection("long read").execute2().getBody().getTopic_collection().getId();
        SocialApi.api.updateCollectionTopics(new String[]{id}, new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"}, "add", true).execute2();
        TopicCollectionViewModel vm = new TopicCollectionViewModel();
        vm.loadArticles(id, false);
        await(() -> Boolean.TRUE.equals(vm.getLoading().getValue()));
        // One page holds ten of the twelve posts, so hasMore must be true.
        assertEquals(10, vm.getArticles().getValue().size());
        assertTrue(vm.getHasMore().getValue());
    }

    @Test
    public void statusCheckTellsWhetherTheCollectionStillExists() throws Exception {
        String id = SocialApi.api.createCollection("gone soon").execute2().getBody().getTopic_collection().getId();
        TopicCollectionViewModel vm = new TopicCollectionViewModel();
        AtomicReference<Boolean> valid = new AtomicReference<>();
        // The callback is a Kotlin function returning Unit, so the lambda returns Unit.INSTANCE.
        vm.checkCollectionStatus(id, v -> { valid.set(v); return kotlin.Unit.INSTANCE; });
        await(() -> valid.get() != null);
        assertTrue(valid.get());
        SocialApi.api.deleteCollection(id).execute2();
        // Cleared so the next await waits for the new answer rather than seeing the first one.
        valid.set(null);
        vm.checkCollectionStatus(id, v -> { valid.set(v); return kotlin.Unit.INSTANCE; });
        await(() -> valid.get() != null);
        assertFalse(valid.get());
    }

    @Test
    public void aRenameIsAnnouncedAndAFailedRemovalShowsTheServersMessage() throws Exception {
        String id = SocialApi.api.createCollection("draft").execute2().getBody().getTopic_collection().getId();
        SocialApi.api.updateCollectionTopics(new String[]{id}, new String[]{"1"}, "add", true).execute2();
        TopicCollectionViewModel vm = new TopicCollectionViewModel();
        vm.loadCollectionDetail(id, false);
        vm.loadArticles(id, false);
        await(() -> vm.getCollectionInfo().getValue() != null && vm.getArticles().getValue() != null && vm.getArticles().getValue().size() == 1);

        AtomicReference<Object> announced = new AtomicReference<>();
        // Observed forever, not tied to a lifecycle, so the announcement is caught without any
        // screen.
        com.jeremyliao.liveeventbus.LiveEventBus.get("collection_name_modified").observeForever(announced::set);
        AtomicReference<Boolean> renamed = new AtomicReference<>();
        vm.renameCollection(id, "kept", ok -> { renamed.set(ok); return kotlin.Unit.INSTANCE; });
        await(() -> renamed.get() != null);
        assertTrue(renamed.get());
        await(() -> announced.get() != null);
        // The view model's own collection info must carry the new name too.
        assertEquals("kept", vm.getCollectionInfo().getValue().getName());

        // Deleting the collection first makes the following removal fail on the server.
        SocialApi.api.deleteCollection(id).execute2();
        vm.removeArticle(id, "1");
        await(() -> "collection not found".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // After the failure the list keeps its one article.
        assertEquals(1, vm.getArticles().getValue().size());
    }
}
