package com.melritec.libnews;

import static global.longbridge.android.AppDriver.await;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melritec.libnews.ui.fragment.NewsLiveIndexCategoryFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/** The live index grid of a category on the stand-in: its lives with their state, or the empty note. */
@RunWith(RobolectricTestRunner.class)
public class LiveIndexTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /** The texts of the grid's cells (each a title and a state), once laid out. */
    private static List<String> cells(String categoryId) throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NewsLiveIndexCategoryFragment page = NewsLiveIndexCategoryFragment.Companion.newInstance(categoryId);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView grid = page.requireView().findViewById(R.id.er_list_live);
        List<String> texts = new ArrayList<>();
        await(() -> {
            grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 1080, 1920);
            texts.clear();
            for (int i = 0; i < grid.getChildCount(); i++) {
                View cell = grid.getChildAt(i);
                TextView title = cell.findViewById(R.id.tv_title);
                texts.add(title == null ? ((TextView) cell).getText().toString()
                        : title.getText() + " | " + ((TextView) cell.findViewById(R.id.tv_status)).getText());
            }
            return !texts.isEmpty();
        });
        return texts;
    }

    @Test
    public void aCategoryShowsItsLivesWithTheirState() throws Exception {
        List<String> texts = cells("all");
        assertEquals(2, texts.size());
        assertEquals(true, texts.get(0).startsWith("Market open live | Starts "));
        assertEquals("Earnings call replay | Replay", texts.get(1));
    }

    @Test
    public void aCategoryWithoutLivesShowsTheEmptyNote() throws Exception {
        assertEquals(List.of("No lives yet"), cells("none"));
    }
}
