/*
 * Drives the stock discussion page through the app's router and checks it against the backend's
 * post records: the list's post and day-heading models, the like, share and comment counts stored
 * per post, the load-more tip, a chart tap that jumps to an older day, pull-to-refresh and the
 * period picker. open() routes to the page and returns it, count() tallies list models by class,
 * row() binds a fresh view for one list position so its buttons can be clicked without scrolling,
 * and shareDialog() finds the shown share sheet. The backend starts once for the class, and a
 * member signs in before each test.
 */
package com.melritec.libcomment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.math.BigDecimal;

import com.airbnb.epoxy.EpoxyControllerAdapter;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.alibaba.fastjson.JSONObject;
import com.melritec.common.router.RouteTable;
import com.melritec.common.uiLib.epoxy.LoadMoreTipModel;
import com.melritec.core.uitls.DateUtils;
import com.melritec.libcomment.ui.activity.TopicArticleNewDetailActivity;
import com.melritec.libcomment.ui.activity.TopicStockDetailActivity;
import com.melritec.libcomment.ui.view.TopicTimeHeaderViewModel_;
import com.melritec.libcomment.ui.view.topic.TopicArticleModel;
import com.melritec.libcomment.ui.widget.chart.TopicKlineView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.Backend;
import backend.Market;
import backend.CommunityEndpoints;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;

/** The stock discussion page (/community/topic_stock_detail): posts by day from the stand-in, their action bar (like, share, comment), load more, the chart's dots. */
@RunWith(RobolectricTestRunner.class)
public class TopicStockDetailTest {

    /**
     * Runs once before any test in the class, so all tests share one backend, and post counts
     * changed by one test stay changed for the next.
     */
    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void signIn() {
        TestMember.signIn();
    }

    /**
     * JUnit makes a new instance for each test method, so each test gets its own driver.
     */
    private final AppDriver driver = new AppDriver();

    /**
     * Both id arguments are the same stock code; the assertion's message is the page actually
     * reached, so a wrong route shows what opened instead.
     */
    private Activity open() throws Exception {
        RouteTable.instance.showTopicStockDetail("Apple", "Security", CommunityEndpoints.STOCK, CommunityEndpoints.STOCK, null).navigate();
        Activity page = driver.follow();
        assertTrue(String.valueOf(page), page instanceof TopicStockDetailActivity);
        return page;
    }

    /**
     * isInstance also counts subclasses of type, and the loop reads one snapshot of the models
     * taken at the call.
     */
    private static int count(EpoxyControllerAdapter adapter, Class<?> type) {
        int n = 0;
        for (EpoxyModel<?> model : adapter.getCopyOfModels()) {
            if (type.isInstance(model)) n++;
        }
        return n;
    }

    /**
     * Creates and binds a new view holder for the position directly through the adapter, so the
     * row works without the list having laid it out; each call gives a new view, which is why a
     * row is fetched again after its model changes, as with the like button below.
     */
    private static View row(EpoxyRecyclerView list, int position) {
        EpoxyControllerAdapter adapter = (EpoxyControllerAdapter) list.getAdapter();
        EpoxyViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void postsByDayActionBarAndLoadMore() throws Exception {
        Activity page = open();
        EpoxyRecyclerView list = page.findViewById(R.id.rv_stock_topic);
        // The adapter is awaited before anything is read from it, since the list may not be filled
        // when the page opens.
        AppDriver.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        EpoxyControllerAdapter adapter = (EpoxyControllerAdapter) list.getAdapter();
        // the newest ten posts, newest first, with a heading before each new day but the first
        assertEquals(10, count(adapter, TopicArticleModel.class));
        assertTrue(count(adapter, TopicTimeHeaderViewModel_.class) > 0);
        assertEquals("AAPL post 30", ((TopicArticleModel) adapter.getModelAtPosition(0)).getArticle().getTitle());
        // The summary line counts the whole default period, 30 posts over 1 year, not the 10
        // loaded.
        assertEquals("30 posts in 1 year", ((TextView) page.findViewById(R.id.tv_topic_count)).getText().toString());

        // like the newest post from its action bar: the stand-in counts it and the row shows it
        JSONObject post = CommunityEndpoints.posts.get("1030");
        row(list, 0).findViewById(R.id.tv_icon_like).performClick();
        AppDriver.await(() -> post.getIntValue("likes_count") == 1
                && ((TopicArticleModel) adapter.getModelAtPosition(0)).getArticle().getLiked());
        // A freshly bound row shows the liked state as selected and the new count of 1.
        TextView like = row(list, 0).findViewById(R.id.tv_icon_like);
        assertTrue(like.isSelected());
        assertEquals("1", like.getText().toString());

        // share it with the stock (its name fetched first): a share that went out is counted
        row(list, 0).findViewById(R.id.tv_icon_share).performClick();
        // shareDialog returns null until the share fragment has a view, so this await also covers
        // the fetch that comes before the sheet.
        AppDriver.await(() -> shareDialog(page) != null);
        share.ShareContent shared = ((com.melritec.common.dialog.CommonShareNewDialog) shareDialog(page)).getShareContent();
        assertEquals("AAPL post 30", shared.title);
        // counter_id carries the stock code the page was opened with, and stockName must have been
        // filled.
        assertEquals(CommunityEndpoints.STOCK, shared.counter_id);
        assertTrue(shared.stockName != null);
        // Clicking the button tagged wechat is the share that goes out; shares_count on the post
        // then reaches 1.
        shareDialog(page).requireView().findViewWithTag("wechat").performClick();
        AppDriver.await(() -> post.getIntValue("shares_count") == 1);

        // the tip under the list loads the next ten
        int tip = adapter.getItemCount() - 1;
        assertTrue(adapter.getModelAtPosition(tip) instanceof LoadMoreTipModel);
        row(list, tip).performClick();
        // The idle lets the request started by the tip's click run before a count of 20, ten shown
        // plus ten more, is awaited.
        driver.idle(java.time.Duration.ofSeconds(1));
        AppDriver.await(() -> count(adapter, TopicArticleModel.class) == 20);

        // comment: the post opens with the comment input, and the comment is counted
        RuntimeEnvironment.getApplication().getSharedPreferences("feature_switch_override", Context.MODE_PRIVATE).edit()
                .putBoolean("news_topic_comment", true).commit();
        // commit() writes the override synchronously, so the switch is set before this click opens
        // the post detail.
        row(list, 0).findViewById(R.id.tv_icon_comment).performClick();
        assertTrue(driver.follow() instanceof TopicArticleNewDetailActivity);
        // The comment input is an AlertDialog; its EditText is found in the dialog's decor view,
        // and the positive button sends the text.
        AppDriver.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        AppDriver.find(dialog.getWindow().getDecorView(), EditText.class).setText("nice");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.await(() -> post.getIntValue("comments_count") == 1);
    }

    @Test
    public void theChangeRateIsThePercentFromThePreviousClose() throws Exception {
        // The security object is changed in place, so its original prices are saved here and put
        // back in finally even when the await fails; quiet is set for the test and cleared there
        // too.
        Market.Security apple = Market.get(CommunityEndpoints.STOCK);
        BigDecimal prevClose = apple.prevClose;
        BigDecimal last = apple.last;
        apple.quiet = true;
        apple.prevClose = new BigDecimal("245.15");
        apple.last = new BigDecimal("243.02");
        try {
            TextView rate = open().findViewById(R.id.tv_change_rate);
            // Worked example: (243.02 − 245.15) / 245.15 = −2.13 / 245.15 ≈ −0.00869, shown as
            // −0.87% at two decimals.
            AppDriver.await(() -> "-0.87%".equals(rate.getText().toString()));
        } finally {
            apple.prevClose = prevClose;
            apple.last = last;
            apple.quiet = false;
        }
    }

    /**
     * Scans the activity's support fragments for a CommonShareNewDialog whose view has been
     * created and returns the first such, or null; page must be a FragmentActivity for the cast.
     */
    private static androidx.fragment.app.DialogFragment shareDialog(Activity page) {
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) page).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.melritec.common.dialog.CommonShareNewDialog && f.getView() != null) return (androidx.fragment.app.DialogFragment) f;
        }
        return null;
    }

    @Test
    public void tappedDotJumpsToItsDayAndPullShowsNewer() throws Exception {
        Activity page = open();
        EpoxyRecyclerView list = page.findViewById(R.id.rv_stock_topic);
        AppDriver.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        EpoxyControllerAdapter adapter = (EpoxyControllerAdapter) list.getAdapter();
        // the oldest post's day is not among the ten newest: a tap on its dot loads that day
        JSONObject oldest = CommunityEndpoints.posts.get("1001");
        // published_at gives the time whose x position on the chart is tapped.
        long time = oldest.getLongValue("published_at");
        TopicKlineView chart = page.findViewById(R.id.kline_view);
        // xOf is read only after the chart has a width, so the x comes from a laid-out chart.
        AppDriver.await(() -> chart.getWidth() > 0);
        float x = chart.xOf(time);
        // tapped until the chart has its dots (its data comes in three calls)
        AppDriver.await(() -> {
            // An ACTION_UP at (x, 5) makes the tap and is sent again on each check until the chart
            // has its dots; with the load-more tip last, position itemCount − 2 is the oldest post
            // shown, which must become post 1001.
            chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 5, 0));
            return adapter.getItemCount() > 1
                    && "1001".equals(((TopicArticleModel) adapter.getModelAtPosition(adapter.getItemCount() - 2)).getArticle().getId());
        });
        // the answers to the repeated taps have all come before the pull
        Thread.sleep(300);
        // After the sleep and idle the list is checked again, so a late answer to an earlier tap
        // has not replaced the day.
        driver.idle(java.time.Duration.ofSeconds(1));
        AppDriver.await(() -> "1001".equals(((TopicArticleModel) adapter.getModelAtPosition(adapter.getItemCount() - 2)).getArticle().getId()));
        // pulled down, the list gets the newer posts above that day
        int before = count(adapter, TopicArticleModel.class);
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) page.findViewById(R.id.refresh_layout)).autoRefresh();
        // autoRefresh starts the pull-down load; the idle lets it run before the list must hold
        // exactly ten more posts than before.
        driver.idle(java.time.Duration.ofSeconds(1));
        AppDriver.await(() -> count(adapter, TopicArticleModel.class) == before + 10);
    }

    @Test
    public void pickedPeriodReloadsThePosts() throws Exception {
        Activity page = open();
        TextView count = page.findViewById(R.id.tv_topic_count);
        // The default period is one year, and its count must show before the picker is used.
        AppDriver.await(() -> count.getText().toString().equals("30 posts in 1 year"));
        driver.idle(java.time.Duration.ofSeconds(1)); // the picker button takes one tap per 500 ms
        page.findViewById(R.id.title_bar_condition).performClick();
        // The picker is a PopupWindow, taken as the latest one the application has shown; its
        // option tagged 1M picks one month and closes it.
        PopupWindow picker = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        picker.getContentView().findViewWithTag("1M").performClick();
        assertTrue(!picker.isShowing());
        AppDriver.await(() -> count.getText().toString().equals("30 posts in 1 month"));
        // The start date becomes 30 days before today, formatted by the app's DateUtils.
        assertEquals(DateUtils.formatDate(DateUtils.daysAgo(30)), ((TextView) page.findViewById(R.id.tv_start_date)).getText().toString());
    }
}
