package com.melritec.libcomment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melritec.android.mdcomment.export.entity.Article;
import com.melritec.android.mdcomment.export.entity.CollectionDetailWrapper;
import com.melritec.libcomment.viewmodel.TopicCollectionViewModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import backend.Backend;
import comment.api.SocialApi;

/** A topic collection on the stand-in: made and filled through SocialApi, then paged, opened and trimmed by the view model. */
@RunWith(RobolectricTestRunner.class)
public class TopicCollectionTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void collectionIsPagedOpenedAndTrimmed() throws Exception {
        CollectionDetailWrapper made = SocialApi.api.createCollection("reading list").execute2().getBody();
        String id = made.getTopic_collection().getId();
        String[] posts = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"};
        assertEquals(200, SocialApi.api.updateCollectionTopics(new String[]{id}, posts, "add", true).execute2().getStatusCode());

        TopicCollectionViewModel vm = new TopicCollectionViewModel();
        vm.setCollectionId(id);
        vm.loadArticles(id, false);
        await(() -> vm.getArticles().getValue() != null && vm.getArticles().getValue().size() == 10);
        vm.loadArticles(id, true);
        await(() -> vm.getArticles().getValue().size() == 12);
        assertTrue(vm.getHasMore().getValue());
        vm.loadArticles(id, true);
        await(() -> Boolean.FALSE.equals(vm.getHasMore().getValue()) && Boolean.TRUE.equals(vm.getLoading().getValue()));
        assertEquals(12, vm.getArticles().getValue().size());

        vm.loadCollectionDetail(id, false);
        await(() -> vm.getCollectionInfo().getValue() != null);
        assertEquals("reading list", vm.getCollectionInfo().getValue().getName());
        assertEquals(12, vm.getCollectionInfo().getValue().getTopics_count());
        assertNotNull(vm.getCollectionInfo().getValue().getUser().getMember_id());

        String removed = vm.getArticles().getValue().get(0).getId();
        vm.removeArticle(id, removed);
        await(() -> vm.getArticles().getValue().size() == 11);
        List<Article> left = vm.getArticles().getValue();
        for (Article a : left) {
            assertFalse(removed.equals(a.getId()));
        }
        assertEquals(11, SocialApi.api.getCollectionDetail(id).execute2().getBody().getTopic_collection().getTopics_count());
    }

    @Test
    public void statusCheckTellsWhetherTheCollectionStillExists() throws Exception {
        String id = SocialApi.api.createCollection("gone soon").execute2().getBody().getTopic_collection().getId();
        TopicCollectionViewModel vm = new TopicCollectionViewModel();
        AtomicReference<Boolean> valid = new AtomicReference<>();
        vm.checkCollectionStatus(id, v -> { valid.set(v); return kotlin.Unit.INSTANCE; });
        await(() -> valid.get() != null);
        assertTrue(valid.get());
        SocialApi.api.deleteCollection(id).execute2();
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
        com.jeremyliao.liveeventbus.LiveEventBus.get("collection_name_modified").observeForever(announced::set);
        AtomicReference<Boolean> renamed = new AtomicReference<>();
        vm.renameCollection(id, "kept", ok -> { renamed.set(ok); return kotlin.Unit.INSTANCE; });
        await(() -> renamed.get() != null);
        assertTrue(renamed.get());
        await(() -> announced.get() != null);
        assertEquals("kept", vm.getCollectionInfo().getValue().getName());

        SocialApi.api.deleteCollection(id).execute2();
        vm.removeArticle(id, "1");
        await(() -> "collection not found".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals(1, vm.getArticles().getValue().size());
    }
}
