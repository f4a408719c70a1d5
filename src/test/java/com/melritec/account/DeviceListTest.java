/*
 * Logs one number in twice through the account API, once with a tablet's device map and once with
 * none, and makes the second login's token the session token. The device list page must then show
 * both "Tablet" and "This device". In edit mode, deleting the tablet row must leave one item and
 * show a "Deleted" toast. The devices endpoint itself must then report one device.
 */
package com.melritec.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melritec.account.mvp.model.entity.Login;
import com.melritec.account.mvp.ui.activity.UsedPhoneActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import account.api.AccountApi;
import backend.Accounts;
import backend.Backend;
import db.SessionStore;
import global.longbridge.android.AppDriver;

/** The device list (/mine/deviceList): the member's devices from the stand-in, and deleting one. */
@RunWith(RobolectricTestRunner.class)
public class DeviceListTest {

    /**
     * Started once for the whole class, because the login helper calls the API before any app
     * launch.
     */
    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /**
     * Requests an SMS code for the number, then logs in with the code the backend recorded for it,
     * passing the device map through to the login call.
     */
    private static Login login(String mobile, Map<String, String> device) {
        AccountApi.api.sendSmsCode("86", mobile, "sms", "", new HashMap<>(), false).execute2();
        return AccountApi.api.loginWithMobileCode(mobile, 86, Accounts.lastCode("86", mobile), new HashMap<>(),
                device, "", "").execute2().getBody();
    }

    @Test
    public void listsTheMembersDevicesAndDeletesOne() throws InterruptedException {
        Map<String, String> tablet = new HashMap<>();
        tablet.put("device_id", "tablet-2");
        tablet.put("os", "Android");
        tablet.put("device_name", "Tablet");
        login("13800000007", tablet);
        // A second login with the same number; its token goes into the session, so the list is
        // fetched as this login.
        Login here = login("13800000007", null);
        SessionStore.setToken(here.getToken());

        AppDriver app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        ARouter.getInstance().build("/mine/deviceList").navigation(RuntimeEnvironment.getApplication());
        Activity screen = app.follow();
        // At most 250 polls of 20 ms, about 5 s, until the tablet's name appears on screen.
        for (int i = 0; i < 250 && !AppDriver.texts(screen).contains("Tablet"); i++) {
            Thread.sleep(20);
            app.idle(Duration.ZERO);
        }
        assertTrue(String.valueOf(screen), screen instanceof UsedPhoneActivity);
        assertTrue(AppDriver.texts(screen).contains("Tablet"));
        assertTrue(AppDriver.texts(screen).contains("This device"));

        TextView edit = ((UsedPhoneActivity) screen).getTitleBar().getTitleBarRightBtn();
        assertEquals("Edit", edit.getText().toString());
        edit.performClick();
        RecyclerView list = screen.findViewById(R.id.rv_phones);
        // The list is measured and laid out at 1080 by 1920 so that the RecyclerView creates its
        // row views. Without a layout pass it would have no children to search.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View tabletRow = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if ("Tablet".contentEquals(((TextView) row.findViewById(R.id.tv_device_name)).getText())) {
                tabletRow = row;
            }
        }
        tabletRow.findViewById(R.id.tv_delete).performClick();
        for (int i = 0; i < 250 && list.getAdapter().getItemCount() > 1; i++) {
            Thread.sleep(20);
            app.idle(Duration.ZERO);
        }
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        // The count comes from a direct API query, so it shows that the delete reached the server
        // and did not only change the adapter.
        assertEquals(1, AccountApi.api.getDevices("40", "").execute2().getBody().devices.size());
    }
}
