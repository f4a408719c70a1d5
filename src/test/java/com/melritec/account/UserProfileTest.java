/*
 * Runs the profile page with two default avatars served from the app config. Once the avatar list
 * has loaded, the nickname field must be disabled. Ticking the agreement enables Done, yet Done
 * without an avatar only shows the avatar error toast. Picking the second default avatar saves it
 * to the member on the server. Done then finishes the page and records the agreement for the
 * member's id at the community endpoint.
 */
package com.melritec.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melritec.account.mvp.model.entity.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Accounts;
import backend.AppConfigs;
import backend.CommunityEndpoints;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;

/** The profile page (/sns/profile): the nickname is read-only, an avatar is needed, a default one is saved, done signs the community agreement. */
@RunWith(RobolectricTestRunner.class)
public class UserProfileTest {

    @Test
    public void aDefaultAvatarIsSavedAndDoneSignsTheAgreement() throws InterruptedException {
        // Two avatars are set before sign-in and launch. The choice at index 1 below is the second
        // one, a2.png.
        AppConfigs.values.put("avatars", "[{\"value\":\"https://img.invalid/a1.png\"},{\"value\":\"https://img.invalid/a2.png\"}]");
        Login login = TestMember.signIn("13800000041");
        Accounts.Member member = Accounts.byToken(login.getToken());
        AppDriver app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        ARouter.getInstance().build("/sns/profile").navigation(RuntimeEnvironment.getApplication());
        Activity screen = app.follow();
        // Polls up to 100 times, 20 ms apart, until both avatars have loaded, so the choice dialog
        // has both entries.
        for (int i = 0; i < 100 && DefaultAvatarManager.INSTANCE.getAvatarList().size() < 2; i++) {
            Thread.sleep(20);
            app.idle(Duration.ZERO);
        }

        // the nickname is read-only: nothing of the sources allows a member to change it
        assertFalse(screen.findViewById(R.id.et_nick).isEnabled());
        screen.findViewById(R.id.ll_check_box).performClick();
        // Done is enabled by the agreement box alone, so the missing avatar shows up as a toast
        // rather than a disabled button.
        assertTrue(screen.findViewById(R.id.btn_done).isEnabled());
        screen.findViewById(R.id.btn_done).performClick();
        app.idle(Duration.ZERO);
        assertEquals(screen.getString(R.string.account_agree_community_avatar_error_tip), ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.view_avatar).performClick();
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        choices.performItemClick(choices, 1, 1);
        // Waits on the avatar stored locally, then checks that the server-side member got the same
        // one.
        for (int i = 0; i < 100 && !"https://img.invalid/a2.png".equals(AccountHelper.getAvatar()); i++) {
            Thread.sleep(20);
            app.idle(Duration.ZERO);
        }
        assertEquals("https://img.invalid/a2.png", member.avatar);

        screen.findViewById(R.id.btn_done).performClick();
        // The same bounded poll: the page finishes only after Done's work has run on the looper.
        for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
            Thread.sleep(20);
            app.idle(Duration.ZERO);
        }
        assertTrue(screen.isFinishing());
        // The agreement is keyed by the member's id as a string.
        assertTrue(CommunityEndpoints.agreed.containsKey(String.valueOf(member.id)));
    }
}
