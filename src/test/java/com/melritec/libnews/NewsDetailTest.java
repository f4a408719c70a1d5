/*
 * Tests the article screen inside Robolectric. The screen is opened by route through RouteTable
 * and picked up with AppDriver.follow, with a test member signed in before each test. The main
 * test goes in order: the article HTML reaches the web view through loadDataWithBaseURL, and a
 * hand-fired 100% progress makes the page call renderNews. The list below is then bound row by
 * row, and like, bookmark, the settings popup, text-to-speech and the related row follow. Likes
 * and bookmarks are checked both on screen and in News.articles, the backend's stored JSON. The
 * last test uses NewsFastWebHelper's shared web view directly, without the screen.
 */
package com.melritec.libnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.speech.tts.TextToSpeech;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.melritec.common.global.entity.ShowNewsDetailSettingPanelEvent;
import com.melritec.common.router.RouteTable;
import com.melritec.common.webview.NewsFastWebHelper;
import com.melritec.libnews.uiLib.NewsDetailRecommendArticleItemView;
import com.melritec.libnews.ui.activity.NewsDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;
import backend.News;
import db.PreferenceKeys;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;

/** /news/detail: an article of the stand-in in the web view with its list, liked, bookmarked, sized, dimmed and read aloud. */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailTest {

    /**
     * Runs once for the class, so likes and bookmarks stay in the backend across tests.
     */
    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void signIn() {
        // Runs before every test, so each one starts with a member signed in.
        TestMember.signIn();
    }

    /**
     * Polls up to 250 times, idling the driver without advancing time and sleeping 20 ms each
     * round, about 5 s in all; a condition still false then fails with "timed out" instead of
     * hanging.
     */
    private static void await(AppDriver driver, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            driver.idle(java.time.Duration.ZERO);
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Finds the article by title so the tests do not depend on ids; if no article has that title,
     * it throws AssertionError.
     */
    private static String articleTitled(String title) {
        return News.articles.values().stream().filter(a -> title.equals(a.getString("title")))
                .map(a -> a.getString("id")).findFirst().orElseThrow(AssertionError::new);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theArticleShowsAndIsLikedBookmarkedSizedAndReadAloud() throws Exception {
        String id = articleTitled("Tesla deliveries beat estimates");
        // follow on the next lines returns the activity this navigation started.
        RouteTable.instance.showNewsDetail(id, 0, null).navigate();
        AppDriver driver = new AppDriver();
        Activity screen = driver.follow();
        assertTrue(String.valueOf(screen), screen instanceof NewsDetailActivity);

        WebView webView = screen.findViewById(R.id.web_view);
        ShadowWebView web = shadowOf(webView);
        await(driver, () -> web.getLastLoadDataWithBaseURL() != null);
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("<p>Tesla deliveries beat estimates.</p>"));
        // Robolectric does not load pages, so the test reports 100% progress itself, and the
        // screen answers by evaluating renderNews.
        web.getWebChromeClient().onProgressChanged(webView, 100);
        assertTrue(web.getLastEvaluatedJavascript(), web.getLastEvaluatedJavascript().startsWith("javascript:renderNews({"));
        // under the page: its security, tag, topic and, under their header, the other Tesla article
        RecyclerView list = screen.findViewById(R.id.rv_news_detail);
        // Five rows: security, tag, topic, the related header and the related article, in the
        // order asserted below.
        await(driver, () -> list.getAdapter().getItemCount() == 5);
        // each row as the list binds it
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        List<String> texts = new ArrayList<>();
        View related = null;
        for (int i = 0; i < rows.getItemCount(); i++) {
            // Rows are created and bound through the adapter rather than laid out, so all five are
            // read even if some would not fit on screen. The cast on the next line means every row
            // view, the related article's included, is a TextView.
            RecyclerView.ViewHolder holder = rows.createViewHolder(list, rows.getItemViewType(i));
            rows.bindViewHolder(holder, i);
            texts.add(((TextView) holder.itemView).getText().toString());
            // Ends holding the last row's view, the related article's, which is tapped at the end
            // of the test.
            related = holder.itemView;
        }
        assertEquals(List.of("$ST/US/TSLA", "#Markets", "TSLA news", "Related news", "Tesla opens a new factory"), texts);
        assertTrue(related instanceof NewsDetailRecommendArticleItemView);

        TextView praise = screen.findViewById(R.id.tv_bar_praise);
        praise.performClick();
        // The wait ends on the count text, and the selected state is checked after it.
        await(driver, () -> "1".equals(praise.getText().toString()));
        assertTrue(praise.isSelected());
        TextView favorite = screen.findViewById(R.id.tv_bar_favorite);
        favorite.performClick();
        await(driver, () -> favorite.isSelected());
        assertEquals("1", favorite.getText().toString());
        JSONObject stored = News.articles.get(id);
        assertEquals(1, stored.getIntValue("likes_count"));
        // Both stored counts are 1, so each tap reached the backend once.
        assertEquals(1, stored.getIntValue("bookmarkes_count"));

        // the reading settings: a larger text goes to the page and to prefs, so does the brightness
        EventBus.getDefault().post(new ShowNewsDetailSettingPanelEvent());
        PopupWindow panel = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The size before the tap is the baseline: one tap on iv_font_more raises it by 1, both in
        // prefs and in the changeFontSize script.
        int size = PreferenceKeys.getNewsTextSize(0);
        panel.getContentView().findViewById(R.id.iv_font_more).performClick();
        assertEquals(size + 1, PreferenceKeys.getNewsTextSize(0));
        assertEquals("javascript:changeFontSize(" + (size + 1) + ")", web.getLastEvaluatedJavascript());
        ((SeekBar) panel.getContentView().findViewById(R.id.seekbar_light)).setProgress(3);
        // Progress 3 is stored as 0.3, i.e. the progress divided by 10.
        assertEquals(0.3f, PreferenceKeys.getNewsLight(), 0.001f);

        screen.findViewById(R.id.iv_play).performClick();
        // The engine may be created after the click returns, so the test waits for the instance.
        await(driver, () -> ShadowTextToSpeech.getLastTextToSpeechInstance() != null);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS); // the system's engine is ready
        // Reading starts with the article's title.
        assertTrue(shadowOf(tts).getLastSpokenText().startsWith("Tesla deliveries beat estimates"));
        // Tapping the animation stops the speech, and the play button shows again.
        screen.findViewById(R.id.iv_play_lottie).performClick();
        assertTrue(shadowOf(tts).isStopped());
        assertEquals(android.view.View.VISIBLE, screen.findViewById(R.id.iv_play).getVisibility());

        // a tap on the related article opens its page
        related.performClick();
        // follow returns the activity the tap started, and its "id" extra must be the related
        // article's id.
        assertEquals(articleTitled("Tesla opens a new factory"), driver.follow().getIntent().getStringExtra("id"));
    }
    @Test
    public void theShareButtonOpensTheSharePanel() throws Exception {
        RouteTable.instance.showNewsDetail(articleTitled("Tesla deliveries beat estimates"), 0, null).navigate();
        AppDriver driver = new AppDriver();
        androidx.fragment.app.FragmentActivity screen = (androidx.fragment.app.FragmentActivity) driver.follow();
        // The page load is awaited first, so the share button is tapped on a screen that has its
        // article.
        await(driver, () -> shadowOf(screen.<WebView>findViewById(R.id.web_view)).getLastLoadDataWithBaseURL() != null);
        screen.findViewById(R.id.tv_bar_share).performClick();
        // Idling runs the fragment transaction, so the dialog can be found by its tag.
        driver.idle(java.time.Duration.ZERO);
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("ThirdShareDialog")
                instanceof com.melritec.common.dialog.ThirdShareDialog);
    }

    /** An article given to the shared parse page reaches its script with the article's own play flag, and share on. */
    @Test
    public void anArticleReachesTheParseScriptWithItsPlayFlag() throws Exception {
        AppDriver driver = new AppDriver();
        NewsFastWebHelper helper = NewsFastWebHelper.getInstance();
        // The helper is used without any screen; its web view is read only after the wait below,
        // once it exists.
        helper.loadArticle("{}", "1", "<p>Rates hold.</p>", "Rates", "", "https://example.com/a", null, null, 16, "light",
                0L, "example.com", "en", "en", null, false, null, null, null, null);
        // Both conditions are checked each round: the helper must have a web view, and its last
        // script must call readability(.
        driver.awaitWhileIdling(() -> helper.getWebView() != null
                && String.valueOf(shadowOf(helper.getWebView()).getLastEvaluatedJavascript()).contains("readability("));
        String js = shadowOf(helper.getWebView()).getLastEvaluatedJavascript();
        // The check is on the script's text, so the flags must appear exactly as "play":0 and
        // "share":1, with no spaces.
        assertTrue(js, js.contains("\"play\":0") && js.contains("\"share\":1"));
    }
}
