/*
 * Tests the live index grid, the banner's reserve button and a category with no lives, inside
 * Robolectric against a backend started once for the class. cells hosts a category fragment in a
 * bare activity, lays its grid out by hand and turns each laid-out child into one string, and the
 * two category tests compare those strings. The banner test binds two pages with one binder and
 * books the visible live by tapping it. It then clears the booking through LiveNavigator with a
 * separate entity and waits for the visible button's text to follow each change.
 */
package com.melritec.libnews;

import static global.longbridge.android.AppDriver.await;
import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melritec.android.mdnews.export.entity.LiveEntity;
import com.melritec.libnews.ui.fragment.NewsLiveIndexCategoryFragment;
import com.melritec.libnews.uiLib.LiveBannerItemBinder;
import com.melritec.libnews.utils.LiveNavigator;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/** The live index grid of a category on the stand-in: its lives with their state, or the empty note; the live banner's reserve button. */
@RunWith(RobolectricTestRunner.class)
public class LiveIndexTest {

    /**
     * Runs once before any test in the class, so every test here reads the same backend data.
     */
    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /** The texts of the grid's cells (each a title and a state), once laid out. */
    private static List<String> cells(String categoryId) throws Exception {
        // Each call builds its own host activity, so the two category tests do not share a
        // fragment or a grid.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NewsLiveIndexCategoryFragment page = NewsLiveIndexCategoryFragment.Companion.newInstance(categoryId);
        // commitNow attaches the fragment at once, so requireView on the next line already has a
        // view; a plain commit would not have created it yet.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView grid = page.requireView().findViewById(R.id.er_list_live);
        List<String> texts = new ArrayList<>();
        // The lambda is written to be called repeatedly: the grid fills after data arrives, and
        // RecyclerView creates children only during layout, so each attempt measures and lays out
        // at 1080×1920 before counting.
        await(() -> {
            grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 1080, 1920);
            // Cleared on every attempt so that a retry does not append cells from an earlier pass.
            texts.clear();
            for (int i = 0; i < grid.getChildCount(); i++) {
                View cell = grid.getChildAt(i);
                TextView title = cell.findViewById(R.id.tv_title);
                // A cell with no tv_title is taken to be the empty note, itself a TextView; any
                // other cell gives its title and tv_status joined by " | ", e.g. "Earnings call
                // replay | Replay".
                texts.add(title == null ? ((TextView) cell).getText().toString()
                        : title.getText() + " | " + ((TextView) cell.findViewById(R.id.tv_status)).getText());
            }
            // The wait ends once any cell is laid out, so a grid that holds only the empty note
            // also ends it.
            return !texts.isEmpty();
        });
        return texts;
    }

    /**
     * Only id, title and status are set; the title is "live " plus the id, so id "1" gives "live
     * 1".
     */
    private static LiveEntity live(String id, int status) {
        LiveEntity live = new LiveEntity();
        live.id = id;
        live.title = "live " + id;
        live.status = status;
        return live;
    }

    /** The banner's visible live, booked after the pager bound the next page, and then unbooked from another list. */
    @Test
    public void aBannersReserveButtonFollowsTheBookingOfItsLive() throws Exception {
        // The booking below runs with a test member signed in.
        global.longbridge.android.TestMember.signIn();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LiveBannerItemBinder binder = new LiveBannerItemBinder(0, 0);
        FrameLayout pager = new FrameLayout(host);
        View visible = LayoutInflater.from(host).inflate(binder.getLayoutRes(), pager, false);
        // The visible view is bound at position 0 of 2 with live "1", and a second view at
        // position 1 with live "2" is bound after it. The test therefore checks that the first
        // view's button still reacts once the binder has bound another page.
        binder.bind(visible, live("1", 1), 0, 2);
        binder.bind(LayoutInflater.from(host).inflate(binder.getLayoutRes(), pager, false), live("2", 4), 1, 2);
        TextView reserve = visible.findViewById(R.id.rb_reserve);
        reserve.performClick();
        await(() -> host.getString(R.string.news_live_pre_waited).contentEquals(reserve.getText()));

        // new String("1") equals "1" but is a separate object, so the visible button must follow a
        // live matched by its id's value, not by the same instance.
        LiveEntity elsewhere = live(new String("1"), 1);
        elsewhere.setBooked(true);
        // The entity is marked booked before reserve is called, and the visible button is then
        // expected back at news_live_pre_wait.
        LiveNavigator.INSTANCE.reserve(elsewhere, host);
        await(() -> host.getString(R.string.news_live_pre_wait).contentEquals(reserve.getText()));
    }

    @Test
    public void aCategoryShowsItsLivesWithTheirState() throws Exception {
        List<String> texts = cells("all");
        assertEquals(2, texts.size());
        // The first state continues after "Starts " with text the test does not pin, so only that
        // prefix is compared.
        assertEquals(true, texts.get(0).startsWith("Market open live | Starts "));
        assertEquals("Earnings call replay | Replay", texts.get(1));
    }

    @Test
    public void aCategoryWithoutLivesShowsTheEmptyNote() throws Exception {
        // Comparing with a one-element list also proves that no other cell is shown next to the
        // note.
        assertEquals(List.of("No lives yet"), cells("none"));
    }
}
