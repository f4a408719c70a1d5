/*
 * Opens the dial-code picker after starting the backend. search types a query, runs pending
 * main-looper work and lays out the list so that rows exist. A one-letter query must list Zambia
 * and South Africa but not Tanzania. The query 852 must leave exactly one row, and tapping that
 * row must finish the picker with an AreaCode extra of HK and 852.
 */
package com.melritec.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melritec.common.global.entity.AreaCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import backend.Backend;
import global.longbridge.android.AppDriver;

/** The dial-code picker (/account/phoneSelectCountry): search by dial code or letter, a tap answers the area. */
@RunWith(RobolectricTestRunner.class)
public class SelectCountryTest {

    private static RecyclerView search(AppDriver app, Activity screen, String query) {
        ((EditText) screen.findViewById(R.id.et_search)).setText(query);
        // A zero-length idle runs the work the text change posted, so the adapter holds the
        // filtered rows before layout.
        app.idle(Duration.ZERO);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // measure plus a fixed 1080x1920 layout make the RecyclerView bind its rows; otherwise
        // getChildAt(0) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void aSearchedAreaIsAnsweredWithItsDialCode() {
        Backend.start();
        AppDriver app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        ARouter.getInstance().build("/account/phoneSelectCountry").navigation(RuntimeEnvironment.getApplication());
        Activity screen = app.follow();
        assertTrue(screen.findViewById(R.id.recycler_view) instanceof RecyclerView);

        // one letter: names, aliases and region codes starting with it (South Africa is ZA)
        search(app, screen, "z");
        assertTrue(AppDriver.texts(screen).containsAll(java.util.Arrays.asList("Zambia   260", "South Africa   27")));
        // Tanzania's name contains a z, but none of its matched fields starts with one, so it must
        // not be listed.
        assertTrue(!AppDriver.texts(screen).contains("Tanzania   255"));

        RecyclerView list = search(app, screen, "852");
        assertEquals(1, list.getAdapter().getItemCount());
        TextView row = list.getChildAt(0).findViewById(R.id.tv_area);
        // Rows read as the area name, three spaces and the dial code, so the row for 852 ends with
        // "   852".
        assertTrue(row.getText().toString(), row.getText().toString().endsWith("   852"));
        list.getChildAt(0).performClick();
        // The tap must finish the picker and hand back the chosen AreaCode as the "AreaCode" extra
        // of its result intent.
        assertTrue(screen.isFinishing());
        AreaCode picked = (AreaCode) shadowOf(screen).getResultIntent().getSerializableExtra("AreaCode");
        assertEquals("HK", picked.getCode());
        assertEquals("852", picked.getDial_code());
    }
}
