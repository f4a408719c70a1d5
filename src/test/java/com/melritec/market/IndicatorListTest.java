package com.melritec.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.melritec.common.router.RouteTable;
import com.melritec.market.config.IndicatorConfigManager;
import com.melritec.market.mvp.ui.activity.setting.IndicatorGroupActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;

/** The indicator list /market/setting/list/opengl: the main indicators, the ones shown checked; a pick is saved and shown next time. */
@RunWith(RobolectricTestRunner.class)
public class IndicatorListTest {

    @Before
    public void signIn() {
        TestMember.signIn();
    }

    private static CheckBox box(Activity page, String name) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        page.getWindow().getDecorView().findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        View row = found.stream().filter(v -> v.getId() == R.id.indicator_name && ((TextView) v).getText().toString().equals(name)).findFirst().get();
        return ((ViewGroup) row.getParent()).findViewById(R.id.indicator_selected);
    }

    private static boolean empty(String queue) {
        try {
            java.lang.reflect.Field field = IndicatorConfigManager.class.getDeclaredField(queue);
            field.setAccessible(true);
            return ((java.util.Collection<?>) field.get(IndicatorConfigManager.getInstance())).isEmpty();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void anIndicatorPickedIsSavedAndShownCheckedNextTime() throws Exception {
        AppDriver app = new AppDriver();
        RouteTable.instance.showOpenglListSetting().navigate();
        Activity page = app.follow();
        assertTrue(page instanceof IndicatorGroupActivity);
        app.idle(Duration.ofMillis(100));
        List<String> texts = AppDriver.texts(page);
        assertEquals(texts.toString(), List.of("MA", "EMA", "BOLL"), texts.subList(texts.indexOf("MA"), texts.indexOf("MA") + 3));
        assertTrue(box(page, "MA").isChecked());
        assertFalse(box(page, "BOLL").isChecked());

        box(page, "BOLL").performClick();
        // saved, and every config fetch answered (one sent before the save would put the old selection back until the next)
        AppDriver.await(() -> {
            app.idle(Duration.ofMillis(50));
            return empty("pendingSaveRequests") && empty("pendingKlineRequests")
                    && IndicatorConfigManager.getInstance().getVisibleIndicators(true).stream().map(i -> i.name).collect(Collectors.toList()).contains("BOLL");
        });
        app.back();

        RouteTable.instance.showOpenglListSetting().navigate();
        Activity again = app.follow();
        app.idle(Duration.ofMillis(100));
        assertTrue(box(again, "BOLL").isChecked());
        assertTrue(box(again, "MA").isChecked());
    }

    /**
     * A member who starts signed in gets the server's catalogue (its WR, which the bundled one has not), fetched as the
     * app comes to the foreground, and kept: the next start has it while the server is down.
     */
    @Test
    public void aSignedInStartFetchesTheServersCatalogueAndKeepsIt() throws Exception {
        com.melritec.common.manager.AppLifecycleWatcher.activeCount = 0; // activities earlier tests left started
        AppDriver app = new AppDriver();
        android.content.Intent launcher = new android.content.Intent(android.content.Intent.ACTION_MAIN).addCategory(android.content.Intent.CATEGORY_LAUNCHER);
        app.launch(launcher);
        app.awaitWhileIdling(() -> IndicatorConfigManager.getInstance().getKlineDeputyIndicators().stream().anyMatch(i -> "WR".equals(i.name)));
        app.awaitWhileIdling(() -> String.valueOf(com.melritec.core.uitls.FileUtils.readFile(com.melritec.core.uitls.FileUtils.getCacheDir() + "/all_ind")).contains("\"WR\""));

        java.lang.reflect.Field instance = IndicatorConfigManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null); // the next start, a new process: the manager the start's market step makes
        com.melritec.common.manager.AppLifecycleWatcher.activeCount = 0;
        backend.Backend.down.add("/v1/quote/indicators");
        try {
            service.IndicatorConfigService next = IndicatorConfigManager.getInstance();
            app.launch(launcher); // in the foreground: the refetch fails
            app.idle(Duration.ofMillis(500));
            assertTrue(next.getKlineDeputyIndicators().stream().anyMatch(i -> "WR".equals(i.name)));
        } finally {
            backend.Backend.down.remove("/v1/quote/indicators");
        }
    }
}
