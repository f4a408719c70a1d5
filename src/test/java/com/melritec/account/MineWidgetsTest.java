package com.melritec.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.melritec.account.mvp.model.entity.AccountRightInfo;
import com.melritec.account.mvp.model.entity.SupportManagerInfo;
import com.melritec.account.mvvm.ui.widget.mine.AccountMineRightsView;
import com.melritec.account.mvvm.ui.widget.mine.AccountMineServiceView;
import com.melritec.account.mvvm.ui.widget.mine.CardScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import account.api.AccountApi;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;

/**
 * The mine page's blocks (no page of the sources holds them) with the stand-in's answers: the
 * member's rights show, the first four on top and the rest in cards after the blank lead card; the
 * account manager shows, and its phone button dials the number after the area code.
 */
@RunWith(RobolectricTestRunner.class)
public class MineWidgetsTest {

    @Test
    public void theRightsAndTheManagerShow() {
        TestMember.signIn();
        Activity screen = new AppDriver().launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));

        AccountRightInfo rights = AccountApi.api.getMemberRights("lb").execute2().getBody();
        AccountMineRightsView rightsView = new AccountMineRightsView(screen, null);
        boolean[] shown = new boolean[1];
        rightsView.updateRights(rights, show -> shown[0] = show);
        assertTrue(shown[0]);
        assertEquals(View.VISIBLE, rightsView.getVisibility());
        assertEquals("Commission-free US trades", ((TextView) rightsView.findViewById(R.id.commission_text)).getText().toString());
        assertEquals(3, ((CardScrollView) rightsView.findViewById(R.id.card_scroll_view)).getChildCount());

        SupportManagerInfo manager = AccountApi.api.getSupportManager(1).execute2().getBody();
        AccountMineServiceView serviceView = new AccountMineServiceView(screen, null);
        serviceView.bindManager(manager);
        assertEquals(View.VISIBLE, serviceView.getVisibility());
        assertEquals("Your account manager: Amy Chan", serviceView.getMBinding().managerText.getText().toString());
        serviceView.getMBinding().phoneButton.performClick();
        assertEquals("tel:12345678", shadowOf(screen).getNextStartedActivity().getDataString());
    }
}
