/*
 * Fetches the setting service by its ARouter path. The K-line choice starts false, reads back true
 * after it is set, and reads false again once the session's user uuid changes, so the choice is
 * kept per member. Setting the region writes it to SessionStore, and the config flag stays false.
 */
package com.melritec.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melritec.android.mdaccount.export.router.AccountSettingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import db.SessionStore;

/** The setting service (/account/setting/service) as other modules reach it through ARouter. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingServiceTest {

    @Test
    public void keepsTheMembersKLineChoiceAndRegion() {
        AccountSettingService service = (AccountSettingService) ARouter.getInstance().build("/account/setting/service").navigation();
        assertFalse(service.isKLine());
        service.setKLine(true);
        assertTrue(service.isKLine());

        SessionStore.setUserUuid("member-a");
        assertFalse("the choice is the member's own", service.isKLine());

        service.setRegion("SG");
        assertEquals("SG", SessionStore.getRegion());
        assertFalse(service.isConfigEnabled());
    }
}
