/*
 * Shows the live detail fragment in a bare AppCompatActivity, bound to a copy of the backend's
 * live 1 set to start one hour ahead, after a member signs in through the account API. One test
 * reads the countdown and start time, books the live and follows its host; the other books under
 * an id the backend refuses and sees the button come back usable. login() requests an SMS code,
 * signs in with it and stores the token, and showUpcoming() builds the panel and returns its view.
 */
package com.melritec.libnews;

import static global.longbridge.android.AppDriver.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.melritec.account.mvp.model.entity.Login;
import com.melritec.android.mdnews.export.entity.LiveEntity;
import com.melritec.libnews.ui.fragment.NewsLiveDetailFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import account.api.AccountApi;
import backend.Accounts;
import backend.Backend;
import backend.News;
import db.SessionStore;

/** The live detail panel of an upcoming live on the stand-in: countdown, booking and following its host. */
@RunWith(RobolectricTestRunner.class)
public class LiveDetailTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    private static void login(String mobile) {
        // The code just sent is read back from the backend's records to log in, and the resulting
        // token is put in SessionStore.
        AccountApi.api.sendSmsCode("86", mobile, "sms", "login", null, false).execute2();
        Login login = AccountApi.api.loginWithMobileCode(mobile, 86, Accounts.lastCode("86", mobile), null, null, null, null).execute2().getBody();
        SessionStore.setToken(login.token);
    }

    /** The panel in a screen, showing the stand-in's live 1 as upcoming (starting in an hour) under the id given. */
    private static View showUpcoming(String id) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NewsLiveDetailFragment panel = NewsLiveDetailFragment.newInstance();
        // commitNow adds the fragment at once, so its view exists when bindLiveData runs.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, panel).commitNow();
        // The live is copied through its JSON text, so changing id and started_at leaves the
        // backend's record as it was.
        LiveEntity live = JSON.parseObject(News.lives.get("1").toJSONString(), LiveEntity.class);
        live.id = id;
        // started_at is in seconds, so now plus 3600 is one hour ahead.
        live.started_at = System.currentTimeMillis() / 1000 + 3600;
        panel.bindLiveData(1, live);
        // A second of main-looper time lets the panel render and its countdown tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return panel.requireView();
    }

    @Test
    public void upcomingLiveCountsDownAndIsBookedAndItsHostFollowed() throws Exception {
        login("13800000061");
        View root = showUpcoming("1");
        assertEquals("Market open live", ((TextView) root.findViewById(R.id.tv_title)).getText().toString());
        // With an hour to go and a second idled, the countdown reads 00:59 and some seconds.
        assertTrue(((TextView) root.findViewById(R.id.tv_live_count_down)).getText().toString().startsWith("00:59:"));
        String starts = ((TextView) root.findViewById(R.id.tv_live_time)).getText().toString();
        // The start time is parsed back from its label; shown only to the minute, it can be off
        // from now plus one hour by up to a minute, so the check allows two (120,000 ms).
        long at = new java.text.SimpleDateFormat("'Starts：'yyyy-MM-dd HH:mm").parse(starts).getTime();
        assertTrue(starts, Math.abs(at - System.currentTimeMillis() - 3600_000) < 120_000);
        TextView book = root.findViewById(R.id.btn_subscribe);
        assertEquals("Book", book.getText().toString());

        book.performClick();
        await(() -> "Booked".equals(book.getText().toString()));
        // A booking for live 1 is recorded as an entry ending in :1.
        assertTrue(News.bookings.stream().anyMatch(b -> b.endsWith(":1")));
        // A booked live keeps the button enabled.
        assertTrue(book.isEnabled());

        TextView follow = root.findViewById(R.id.tv_follow);
        assertEquals("Follow", follow.getText().toString());
        root.findViewById(R.id.rl_follow).performClick();
        await(() -> "Following".equals(follow.getText().toString()));
    }

    @Test
    public void aFailedBookingLeavesTheLiveUnbookedAndTheButtonUsable() throws Exception {
        login("13800000063");
        View root = showUpcoming("404");
        TextView book = root.findViewById(R.id.btn_subscribe);
        book.performClick();
        // Right after the tap, before the failure comes back, the button is disabled.
        assertFalse(book.isEnabled());
        // The failure arrives as a toast with the backend's message, after which the button is
        // enabled again, reads Book and is not selected.
        await(() -> "no such live".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(book.isEnabled());
        assertEquals("Book", book.getText().toString());
        assertFalse(book.isSelected());
    }
}
