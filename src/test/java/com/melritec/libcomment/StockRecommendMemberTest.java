/*
 * Shows the recommended-members dialog for the backend's STOCK on a bare FragmentActivity, then
 * follows one member from it. The dialog comes from the CommentBuildService that ARouter supplies.
 * Its rows are found by view tags holding member ids. The test passes when the follow button
 * disables and the backend's follows map holds a true entry whose key ends in ":2".
 */
package com.melritec.libcomment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melritec.android.mdcomment.export.service.CommentBuildService;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import backend.CommunityEndpoints;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;

/** A security page's recommended-members banner (CommentBuildService.createRecommendDialog): the members discussing it, followed from the banner. */
@RunWith(RobolectricTestRunner.class)
public class StockRecommendMemberTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void signIn() {
        TestMember.signIn();
    }

    @Test
    public void membersDiscussingTheStockAreFollowed() throws Exception {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        CommentBuildService service = ARouter.getInstance().navigation(CommentBuildService.class);
        DialogFragment banner = service.createRecommendDialog(CommunityEndpoints.STOCK, null);
        banner.show(host.getSupportFragmentManager(), "RecommendBannerDialog");
        // Rows appear only after the members load, so this waits until the row tagged with member
        // id "2" exists.
        AppDriver.await(() -> banner.getView() != null && banner.getView().findViewWithTag("2") != null);
        LinearLayout row = banner.getView().findViewWithTag("2");
        // The root layout holds two children besides the member rows, so three members are listed.
        assertEquals(3, ((LinearLayout) banner.getView()).getChildCount() - 2);
        // The follow button is the row's second child.
        Button follow = (Button) row.getChildAt(1);
        follow.performClick();
        AppDriver.await(() -> !follow.isEnabled());
        // A true value marks a follow; a key ending in ":2" ties it to member 2.
        assertTrue(CommunityEndpoints.follows.entrySet().stream().anyMatch(e -> e.getKey().endsWith(":2") && e.getValue()));
    }
}
