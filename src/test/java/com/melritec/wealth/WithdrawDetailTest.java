/*
 * Robolectric tests of the withdrawal detail page, run against the local backend. Each test
 * launches the app, routes to the page by withdrawal id and waits until the status row reads the
 * expected state. Some tests first edit the member's withdrawal record through
 * `Wealth.withdrawals` to set up a case. `open` and `confirmCancel` share one `AppDriver`, which
 * starts each activity the app asks for and runs the main thread.
 */
package com.melritec.wealth;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melritec.android.libui.item.CommonListItemView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import backend.Accounts;
import backend.Wealth;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;

/** The withdrawal detail page: a submitted withdrawal can be cancelled, and the page shows it cancelled. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawDetailTest {

    /**
     * Runs before each test. It signs in the default member and unlocks trading. Tests that sign
     * in again with another mobile number act as that later member.
     */
    @Before
    public void signIn() {
        TestMember.signIn();
        // Must come after `signIn`: it gives the signed-in member the trade password.
        TestMember.unlockTrade();
    }

    private static String status(Activity page) {
        // Used as the wait condition in `open` and the tests. The text matches a state name only
        // once the detail has loaded.
        return ((TextView) page.findViewById(R.id.item_wealth_deposit_status)).getText().toString();
    }

    private static Activity open(AppDriver app, String id, String state) throws InterruptedException {
        // The launcher starts first so the app's startup runs before the router opens the page.
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        ARouter.getInstance().build("/fortune/withdraw/detail").withString("id", id).navigation(RuntimeEnvironment.getApplication());
        // Starts the activity the route asked for and returns the top one.
        Activity page = app.follow();
        // Moves the app clock in 50 ms steps until the status equals `state`. The test fails if it
        // never does within the time `awaitWhileIdling` allows.
        app.awaitWhileIdling(() -> state.equals(status(page)));
        return page;
    }

    private static String info(Activity page, int row) {
        return ((CommonListItemView) page.findViewById(row)).getInfoTextView().getText().toString();
    }

    private static void confirmCancel(AppDriver app, Activity page) {
        // `follow` runs the main thread so the confirm dialog's fragment is committed. Without it,
        // the lookup by the "withdraw_cancel" tag finds nothing.
        page.findViewById(R.id.btn_cancel).performClick();
        app.follow();
        DialogFragment confirm = (DialogFragment) ((FragmentActivity) page).getSupportFragmentManager().findFragmentByTag("withdraw_cancel");
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void submittedWithdrawalIsCancelled() throws Exception {
        AppDriver app = new AppDriver();
        Activity page = open(app, "1001", "Submitted");
        assertEquals("WD1001", ((TextView) page.findViewById(R.id.tv_wealth_deposit_order_num)).getText().toString());
        View cancel = page.findViewById(R.id.btn_cancel);
        assertEquals(View.VISIBLE, cancel.getVisibility());

        confirmCancel(app, page);
        // The page shows "Cancelled" once the server's answer arrives. The cancel button is then
        // gone.
        app.awaitWhileIdling(() -> "Cancelled".equals(status(page)));
        assertEquals(View.GONE, cancel.getVisibility());
    }

    /** A withdrawal that moved on meanwhile is not cancelled: the server's reason shows, the page stays. */
    @Test
    public void refusedCancelShowsTheReason() throws Exception {
        // A member of its own, so changing the record affects no other test's withdrawal "1001".
        String token = TestMember.signIn("13800000097").getToken();
        AppDriver app = new AppDriver();
        Activity page = open(app, "1001", "Submitted");
        // The record changes after the page loaded, so the page still offers cancel while the
        // server now refuses.
        Wealth.withdrawals(Accounts.byToken(token)).get("1001").state = 1;

        confirmCancel(app, page);
        app.awaitWhileIdling(() -> "only a submitted withdrawal can be cancelled".equals(ShadowToast.getTextOfLatestToast()));
        // The status stays "Submitted", so the refusal changed nothing on the page.
        assertEquals("Submitted", status(page));
    }

    /** A completed withdrawal settles its amount less its fees; its times show as the server keeps them. */
    @Test
    public void completedWithdrawalShowsItsSettlementAndTimes() throws Exception {
        String token = TestMember.signIn("13800000098").getToken();
        // Set before `open`, so the page loads this amount.
        Wealth.withdrawals(Accounts.byToken(token)).get("1002").amount = "1200.00";
        Activity page = open(new AppDriver(), "1002", "Completed");
        // For example, 1200.00 settles as 1,197.50, so 2.50 in fees come off.
        assertEquals("1,197.50", info(page, R.id.actual_item_view));
        // Formatted in the JVM's default time zone, as the page formats it.
        String created = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(1765800000000L));
        assertEquals(created, info(page, R.id.item_wealth_deposit_created_time));
        assertEquals(created, info(page, R.id.item_wealth_deposit_refresh_time));
    }
}
