/*
 * Starts the test backend once and signs a member in before each test. Each test launches the app
 * with ACTION_MAIN plus the given extras through AppDriver. The launch helper returns the newest
 * unfinished MainActivity in the app's activity list, so an earlier launch in the same test is not
 * picked. Tests cover four things: the tab labels and the default first page, a tab selection
 * moving the pager, the "tab" and older "position" extras choosing pages, and a second Back key
 * finishing the screen.
 */
package global.longbridge.app.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import appcontext.AppContextHolder;
import backend.Backend;
import global.longbridge.android.AppDriver;
import global.longbridge.android.MainTabs;

/** The launcher opens the main screen's tabs; the start extras pick the tab; Back twice exits. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /** The main screen is the logged-in member's (logged out it opens the login page). */
    @org.junit.Before
    public void signIn() {
        global.longbridge.android.TestMember.signIn();
    }

    private static MainActivity launch(Intent intent) {
        new AppDriver().launch(intent.setAction(Intent.ACTION_MAIN));
        List<Activity> activities = AppContextHolder.getActivities();
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i) instanceof MainActivity && !activities.get(i).isFinishing()) {
                return (MainActivity) activities.get(i);
            }
        }
        throw new AssertionError("no main screen: " + activities);
    }

    @Test
    public void launcherOpensTheTabsAndATabShowsItsPage() {
        MainActivity main = launch(new Intent());
        List<String> texts = AppDriver.texts(main);
        assertTrue(texts.toString(), texts.containsAll(List.of("Home", "Markets", "Community", "News")));
        // With no extra naming a tab, the pager starts on page 0.
        assertEquals(0, main.mainViewPager.getCurrentItem());

        main.mainTabLayout.getTab(MainTabs.indexOfTab("news")).select();
        assertEquals(MainTabs.indexOfTab("news"), main.mainViewPager.getCurrentItem());
    }

    @Test
    public void startExtrasSelectTheirTab() {
        assertEquals(MainTabs.indexOfTab("feed"),
                launch(new Intent().putExtra("tab", "feed")).mainViewPager.getCurrentItem());
        // Old positions: 5 is the wealth tab now.
        assertEquals(MainTabs.indexOfTab("portfolio"),
                launch(new Intent().putExtra("position", 5)).mainViewPager.getCurrentItem());
    }

    @Test
    public void secondBackWithinTheWindowExits() {
        MainActivity main = launch(new Intent());
        // The first Back only arms the exit window; the screen stays open.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        // Sent right after the first, so it lands inside the window.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }
}
