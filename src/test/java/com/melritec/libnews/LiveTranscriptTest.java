/*
 * Tests the transcript panels inside Robolectric through two view models that the test gets from
 * the host activity. LiveEntityModel holds the live the panels read; LiveTranscriptViewModel
 * carries the replay time, incoming subtitles and the index of a tapped line. The test reaches
 * them through ViewModelProvider on the activity, so it shares them with any fragment that asks at
 * activity scope. Each test sets the live before adding its fragment. The live is a copy of the
 * backend's live "2", and rows lays a list out again after every change before its children are
 * read.
 */
package com.melritec.libnews;

import static global.longbridge.android.AppDriver.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.melritec.android.mdnews.export.entity.LiveEntity;
import com.melritec.common.global.entity.LiveSocketEntity;
import com.melritec.libnews.feature.live.view.NewsLiveTranscriptDetailFragment;
import com.melritec.libnews.feature.live.view.NewsLiveTranscriptListFragment;
import com.melritec.libnews.feature.live.viewmodel.LiveTranscriptViewModel;
import com.melritec.libnews.viewmodel.LiveEntityModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import backend.News;

/** The transcript and AI summary panel of an ended live on the stand-in: the summary first, the transcript following the replay. */
@RunWith(RobolectricTestRunner.class)
public class LiveTranscriptTest {

    /**
     * Runs once for the class, so both tests read the same live "2" from News.lives.
     */
    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /**
     * RecyclerView creates and rebinds children only during layout, so this measures and lays out
     * at 1080×1920 before counting. Callers also call it just to refresh the rows before reading
     * their views.
     */
    private static int rows(View root, int listId) {
        RecyclerView list = root.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildCount();
    }

    @Test
    public void anEndedLiveOpensOnItsSummaryAndItsTranscriptFollowsThePlayback() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LiveEntityModel model = new ViewModelProvider(host).get(LiveEntityModel.class);
        LiveTranscriptViewModel transcripts = new ViewModelProvider(host).get(LiveTranscriptViewModel.class);
        // The round trip through JSON text makes a separate LiveEntity from the stored JSON of
        // live "2".
        model.getLiveEntityData().setValue(JSON.parseObject(News.lives.get("2").toJSONString(), LiveEntity.class));
        NewsLiveTranscriptDetailFragment panel = NewsLiveTranscriptDetailFragment.newInstance();
        // commitNow makes the panel's view, and the child fragments it adds, available on the next
        // lines.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, panel).commitNow();
        View root = panel.requireView();

        // the summary tab: the speakers of the recap and the summary lines
        View summary = panel.getChildFragmentManager().findFragmentByTag("summary").requireView();
        // Live "2" gives two recap speakers and two summary lines; both lists are re-laid out on
        // each attempt until they are filled.
        await(() -> rows(summary, R.id.live_recap_list) == 2 && rows(summary, R.id.list) == 2);
        assertEquals(View.VISIBLE, summary.findViewById(R.id.live_recap_group).getVisibility());
        // The transcript child starts hidden, which is what makes the panel open on its summary.
        assertTrue(panel.getChildFragmentManager().findFragmentByTag("transcript").isHidden());

        // the transcript tab: the line being played is marked, a tapped line seeks the replay
        ViewGroup tabs = (ViewGroup) ((ViewGroup) root.findViewById(R.id.indicator)).getChildAt(0);
        assertEquals("Transcript", ((TextView) tabs.getChildAt(0)).getText().toString());
        tabs.getChildAt(0).performClick();
        View transcript = panel.getChildFragmentManager().findFragmentByTag("transcript").requireView();
        await(() -> rows(transcript, R.id.list) == 2);
        // After the replay time is set to 7000 and the looper is idled, the second row carries the
        // play indicator and the first does not.
        transcripts.getRptTimeLiveData().setValue(7000L);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = transcript.findViewById(R.id.list);
        rows(transcript, R.id.list);
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.playIndicator).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.playIndicator).getVisibility());
        // The tapped row's index, 0, is what lands in the counter LiveData.
        list.getChildAt(0).performClick();
        assertEquals(Integer.valueOf(0), transcripts.getCounterLiveData().getValue());
    }

    /**
     * Start and end time get the same string; paragraphEnd is stored as is_new_paragraph.
     */
    private static LiveSocketEntity.LiveSubtitle subtitle(String start, String text, boolean paragraphEnd) {
        LiveSocketEntity.LiveSubtitle subtitle = new LiveSocketEntity.LiveSubtitle();
        subtitle.setStart_time(start);
        subtitle.setEnd_time(start);
        subtitle.setText(text);
        subtitle.setIs_new_paragraph(paragraphEnd);
        return subtitle;
    }

    /**
     * Reads a row's content text; it is only current after rows has laid the list out again.
     */
    private static String line(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.content)).getText().toString();
    }

    @Test
    public void whileLiveSubtitlesExtendTheTranscriptAndTheNewestLineIsCurrent() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LiveEntityModel model = new ViewModelProvider(host).get(LiveEntityModel.class);
        LiveTranscriptViewModel transcripts = new ViewModelProvider(host).get(LiveTranscriptViewModel.class);
        LiveEntity live = JSON.parseObject(News.lives.get("2").toJSONString(), LiveEntity.class);
        // Only the copy's status changes, to 2; the backend's live "2" keeps its stored value.
        live.status = 2;
        model.getLiveEntityData().setValue(live);
        NewsLiveTranscriptListFragment panel = NewsLiveTranscriptListFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, panel).commitNow();
        View root = panel.requireView();
        RecyclerView list = root.findViewById(R.id.list);
        // The list holds live "2"'s two lines before any subtitle arrives.
        await(() -> rows(root, R.id.list) == 2);

        // a line being spoken is restated until its paragraph ends; a later one starts a new line
        transcripts.getSubtitleLiveData().setValue(subtitle("8", "Rates", false));
        transcripts.getSubtitleLiveData().setValue(subtitle("8", "Rates hold steady.", true));
        transcripts.getSubtitleLiveData().setValue(subtitle("9", "Questions now.", false));
        // one from before the last line is late and dropped
        transcripts.getSubtitleLiveData().setValue(subtitle("3", "late", false));
        // Runs any work that the observers posted to the main looper before the list is laid out.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, rows(root, R.id.list));
        assertEquals("Rates hold steady.", line(list, 2));
        assertEquals("Questions now.", line(list, 3));

        // With a replay time of 1000, the newest row, index 3, is the one marked, and row 0 is
        // not.
        transcripts.getRptTimeLiveData().setValue(1000L);
        shadowOf(Looper.getMainLooper()).idle();
        rows(root, R.id.list);
        assertEquals(View.VISIBLE, list.getChildAt(3).findViewById(R.id.playIndicator).getVisibility());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.playIndicator).getVisibility());
    }
}
