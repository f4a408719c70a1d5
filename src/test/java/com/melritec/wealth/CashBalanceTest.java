/*
 * Drives the cash-by-currency page through Robolectric. Before each test, a member is signed in
 * and the money-market service is switched off, so repays draw on other currencies' cash. Each
 * test then edits that member's backend cash map and reloads accounts. It opens the wealth tab in
 * a bare host activity, follows the card tap to the cash page, and reads rows of its RecyclerView
 * by their currency label. The cases are plain balances, a repay from CNY, a repay source kept
 * over a rotation, a fund-sale message, and a deposit prompt when no other cash exists.
 */
package com.melritec.wealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.WealthService;
import com.melritec.watchlist.WatchListManagerServiceTest;
import com.melritec.wealth.mvp.ui.activity.CashHoldOverViewActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TestName;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.time.Duration;

import backend.Accounts;
import backend.Trading;
import backend.Wealth;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;

/** The cash by currency (CashHoldOverViewActivity, CashBalanceAdapter's rows), opened from the wealth tab's card, and a short currency's repay. */
@RunWith(RobolectricTestRunner.class)
public class CashBalanceTest {
    /**
     * Supplies the running method's name, which signIn hashes into a login that stays fixed for
     * each test method.
     */
    @Rule
    public TestName test = new TestName();
    private Accounts.Member member;
    /**
     * The backend trading account whose cash map the tests change before loadAccounts, so the app
     * reads the changed balances.
     */
    private Trading.Account account;

    /**
     * The preferences are written with commit, which is synchronous, so both switches are stored
     * before any page reads them.
     */
    @Before
    public void signIn() throws InterruptedException {
        // the shortfall rows of this install (the debug override of the tenant config)
        RuntimeEnvironment.getApplication().getSharedPreferences("feature_switch_override", Context.MODE_PRIVATE).edit()
                .putBoolean("assets_cash_offset", true).putBoolean("assets_cash_deficit", true).commit();
        // The suffix is 7301 + floorMod(hash, 600), which always falls in 7301..7900. floorMod
        // keeps a negative hashCode from giving a negative offset. For example, a hash of -5 gives
        // 595 and a suffix of 7896.
        member = WatchListManagerServiceTest.login("1380000" + (7301 + Math.floorMod(test.getMethodName().hashCode(), 600)));
        account = Trading.account(member);
        // no money-market service: the other currencies' cash repays (the wealth service reads its summary again)
        Wealth.mmf(member).status = 0;
        // loadData makes the routed wealth service read the summary again. The await blocks until
        // it reports status 0, so no test starts while an older status is still held.
        WealthService wealth = (WealthService) RouteTable.instance.getWealthService().navigate().get();
        wealth.loadData();
        AppDriver.await(() -> wealth.getMmfSummary() != null && wealth.getMmfSummary().status == 0);
    }

    @Test
    public void theCashPageListsEachCurrencysCash() throws Exception {
        // Accounts are loaded before the driver and pages are built, so the page shows the current
        // cash map.
        TestMember.loadAccounts();
        AppDriver app = new AppDriver();
        RecyclerView rows = openCash(app);
        // Balances are read as display text, with grouping commas and two decimals.
        assertEquals("500,000.00", row(rows, "HKD", R.id.tv_balance));
        assertEquals("100,000.00", row(rows, "USD", R.id.tv_balance));
        // no currency is short: no repay
        assertEquals(View.GONE, rowView(rows, "USD", R.id.repay_btn).getVisibility());
        // a row unfolds to its figures
        rowView(rows, "HKD", R.id.root_container).performClick();
        // A zero-length idle runs the work posted by the click, so the unfolded figures are bound
        // before they are read.
        app.idle(Duration.ZERO);
        assertEquals("500,000.00", row(rows, "HKD", R.id.exp_avail_balance));
    }

    @Test
    public void aShortCurrencyIsRepaidFromAnotherThroughTheExchange() throws Exception {
        // A negative USD balance makes USD the only short currency, while HKD keeps its 500,000.
        account.cash.put("USD", new BigDecimal("-1000"));
        TestMember.loadAccounts();
        AppDriver app = new AppDriver();
        RecyclerView rows = openCash(app);
        awaitShortUsd(app, rows);
        assertEquals(View.GONE, rowView(rows, "HKD", R.id.repay_btn).getVisibility());
        rowView(rows, "USD", R.id.repay_btn).performClick();
        // The repay button opens an AlertDialog; the wait ends once the latest dialog Robolectric
        // recorded is of that type and showing.
        app.awaitWhileIdling(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // the estimates of CNY and HKD both cover it: the first asked (CNY) repays
        BigDecimal cny = account.cash.get("CNY");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The second clause also accepts a remaining shortfall under 0.05. For example, -0.03 ends
        // the wait while -0.05 does not.
        app.awaitWhileIdling(() -> account.cash.get("USD").signum() >= 0 || account.cash.get("USD").compareTo(new BigDecimal("-0.05")) > 0);
        assertTrue(account.cash.get("CNY").compareTo(cny) < 0);
        // compareTo is used because BigDecimal.equals also compares scale, so 500000 and 500000.00
        // would not be equal.
        assertEquals(0, account.cash.get("HKD").compareTo(new BigDecimal("500000")));
    }

    @Test
    public void theMultiCurrencyRepayKeepsItsSourcesAndChoiceOverARotation() throws Exception {
        // This switch makes the repay dialog a list of sources to choose from.
        RuntimeEnvironment.getApplication().getSharedPreferences("feature_switch_override", Context.MODE_PRIVATE).edit()
                .putBoolean("assets_multi_currency_repay", true).commit();
        account.cash.put("USD", new BigDecimal("-1000"));
        TestMember.loadAccounts();
        AppDriver app = new AppDriver();
        RecyclerView rows = openCash(app);
        awaitShortUsd(app, rows);
        rowView(rows, "USD", R.id.repay_btn).performClick();
        app.awaitWhileIdling(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        // the member picks the second source (HKD), then turns the device
        android.widget.ListView sources = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Position 1 is the second source; no row view is needed for the click.
        sources.performItemClick(null, 1, sources.getItemIdAtPosition(1));
        // After the rotation the dialog is fetched again. Two list entries and the later HKD debit
        // show that both the sources and the choice came through.
        app.rotate();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, dialog.getListView().getCount());
        BigDecimal cny = account.cash.get("CNY");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The wait ends on HKD falling below 500,000. An unchanged CNY then proves that the chosen
        // source paid, not the first one.
        app.awaitWhileIdling(() -> account.cash.get("HKD").compareTo(new BigDecimal("500000")) < 0);
        assertEquals(0, account.cash.get("CNY").compareTo(cny));
    }

    @Test
    public void withTheMoneyMarketServiceOnTheRepaySellsTheFirstFund() throws Exception {
        account.cash.put("USD", new BigDecimal("-1000"));
        TestMember.loadAccounts();
        AppDriver app = new AppDriver();
        RecyclerView rows = openCash(app);
        awaitShortUsd(app, rows);
        // The service is turned on only after the page is open. The wealth service is reloaded and
        // awaited at status 1, so the repay tap sees the funds.
        Wealth.mmf(member).status = 1;
        WealthService wealth = (WealthService) RouteTable.instance.getWealthService().navigate().get();
        wealth.loadData();
        app.awaitWhileIdling(() -> wealth.getMmfSummary() != null && wealth.getMmfSummary().status == 1);
        rowView(rows, "USD", R.id.repay_btn).performClick();
        // The wait is on the standard message view, because this dialog is checked only through
        // its message text.
        app.awaitWhileIdling(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);
        // only the funds are asked (the USD fund first), not the other currencies' cash
        Activity page = app.top();
        // The expected text is built from the same string resource with the same arguments, so the
        // check follows the resource's wording.
        assertEquals(page.getString(R.string.wealth_repay_sell_fund, "1000.00", "USD", "1000.00", "USD", "1000.00"),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void withNoOtherCashTheRepayAsksForADeposit() throws Exception {
        // Clearing the map removes every other currency, leaving the USD shortfall as the only
        // cash.
        account.cash.clear();
        account.cash.put("USD", new BigDecimal("-1000"));
        TestMember.loadAccounts();
        AppDriver app = new AppDriver();
        RecyclerView rows = openCash(app);
        awaitShortUsd(app, rows);
        rowView(rows, "USD", R.id.repay_btn).performClick();
        app.awaitWhileIdling(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // the deposit wording of a main account, bold in the message
        Activity page = app.top();
        assertEquals(page.getString(R.string.wealth_cash_poor_desc, page.getString(R.string.wealth_fund_deposit), page.getString(R.string.wealth_sell_stocks)),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    /** The wealth tab's card, then its total assets: the cash page's rows. */
    private static RecyclerView openCash(AppDriver app) throws Exception {
        // A bare AppCompatActivity hosts the tab. commitNow attaches the fragment synchronously,
        // so requireView works on the next line.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment tab = (Fragment) RouteTable.instance.getWealthTab().navigate().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // The pattern accepts an optional minus sign, a leading digit 1-9, digits and commas, then
        // exactly two decimals. For example, "1,234.56" and "-5.00" match, while "0.00" and "--"
        // do not.
        app.awaitWhileIdling(() -> ((TextView) tab.requireView().findViewById(R.id.wealth_card_r)).getText().toString().matches("-?[1-9][0-9,]*\\.\\d\\d"));
        // One more second of idling passes after the figure appears, before the card is tapped.
        app.idle(Duration.ofSeconds(1));
        tab.requireView().findViewById(R.id.wealth_card_r).performClick();
        // follow returns the activity started by the tap, which must be the cash page.
        Activity cash = app.follow();
        assertTrue(cash instanceof CashHoldOverViewActivity);
        RecyclerView rows = cash.findViewById(R.id.rv_cash_balance);
        // The wait lasts until at least one row is bound.
        app.awaitWhileIdling(() -> rows.getChildCount() > 0);
        return rows;
    }

    /** The page shows the stand-in's cash (the engine renders the portfolio again when the page opens): USD short, its repay lit. */
    private static void awaitShortUsd(AppDriver app, RecyclerView rows) throws InterruptedException {
        // Both the balance text and the visible repay button must hold at the same check.
        app.awaitWhileIdling(() -> row(rows, "USD", R.id.tv_balance).equals("-1,000.00")
                && rowView(rows, "USD", R.id.repay_btn).getVisibility() == View.VISIBLE);
    }

    /**
     * Only attached children are scanned, so a row scrolled out of the list is not found. A
     * missing currency throws AssertionError, which fails the test with the currency named.
     */
    private static View rowView(RecyclerView rows, String currency, int id) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (currency.equals(((TextView) row.findViewById(R.id.tv_currency)).getText().toString())) {
                return row.findViewById(id);
            }
        }
        throw new AssertionError("no row " + currency);
    }

    /**
     * The target view is cast to TextView, so this suits text ids only.
     */
    private static String row(RecyclerView rows, String currency, int id) {
        return ((TextView) rowView(rows, currency, id)).getText().toString();
    }
}
