/*
 * Shows unit-trust holdings (WUTHold) as rows with name, amount, optional held units, total profit
 * and recent profit. Two constructors differ only in card style, which sets background, padding
 * and corner radius on each bind. The profit flags and column count come from vendor settings at
 * construction, and setIncomeStatus replaces the flags, turns the quantity column on or off and
 * supplies the row width. convert fills the fixed columns, then adaptIncome decides which profit
 * goes in which column, its color, visibility and all column widths.
 */
package com.melritec.wealth.mvp.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melritec.common.global.entity.WUTHold;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;
import com.melritec.common.utils.VendorUtils;
import com.melritec.common.utils.AmountFormatter;
import com.melritec.core.uitls.NumberUtils;
import com.melritec.core.uitls.DensityUtils;
import com.melritec.core.uitls.StringUtils;
import com.melritec.core.uitls.ViewUtils;
import com.melritec.core.uitls.HoldingUnitsFormatter;
import com.melritec.wealth.R;
import com.melritec.wealth.mvp.ui.holder.UTHolder;
import com.melritec.wealth.mvp.widget.WealthBlurNumberTextView;
import com.melritec.wealth.util.ColumnWidthHelper;
import com.melritec.wealth.util.BlurNumberUtils;

import global.longbridge.libpierui.card.CardLayoutHelper;

import java.util.List;

import appcontext.AppContextHolder;

public class UTHoldAdapter extends BaseQuickAdapter<WUTHold, UTHolder> {

    private final AccountService service = RouteTable.instance.getAccountService().navigate().get();
    private boolean incomeEnabled;
    private boolean newIncomeEnabled;
    private boolean holdQuantity;
    private int totalWidth;
    private int columnCount;
    /**
     * Fixed at construction; both branches in convert set every property, so recycled rows never
     * keep the other style.
     */
    private boolean isCardStyle;

    public UTHoldAdapter(@Nullable List<WUTHold> data) {
        this(data, false);
    }

    public UTHoldAdapter(@Nullable List<WUTHold> data, boolean isCardStyle) {
        super(R.layout.wealth_item_ut, data);
        incomeEnabled = VendorUtils.INSTANCE.isAssetFundTotalReturn();
        newIncomeEnabled = VendorUtils.INSTANCE.isAssetFundLatestPl();
        // The quantity column starts hidden until setIncomeStatus turns it on.
        holdQuantity = false;
        columnCount = ColumnWidthHelper.getColumnCount(false);
        this.isCardStyle = isCardStyle;
    }

    public void setIncomeStatus(boolean holdQuantity, boolean incomeEnabled, boolean newIncomeEnabled, int totalWidth) {
        this.holdQuantity = holdQuantity;
        this.incomeEnabled = incomeEnabled;
        this.newIncomeEnabled = newIncomeEnabled;
        this.totalWidth = totalWidth;
    }

    @Override
    protected void convert(@NonNull UTHolder utHolder, WUTHold wutHold) {
        if (wutHold == null) {
            return;
        }
        CardLayoutHelper layoutHelper = utHolder.cardRelativeLayout.getCardLayoutHelper();
        if (isCardStyle) {
            utHolder.cardRelativeLayout.setBackgroundResource(R.color.front_bg_color_1);
            utHolder.cardRelativeLayout.setPaddingRelative(DensityUtils.dp(12.0F), DensityUtils.dp(12.0F),
                    DensityUtils.dp(12.0F), DensityUtils.dp(12.0F));
            layoutHelper.setRadius(AppContextHolder.getContext().getResources().getDimensionPixelSize(R.dimen.card_radius_2));
        } else {
            utHolder.cardRelativeLayout.setBackgroundResource(R.color.transparent);
            utHolder.cardRelativeLayout.setPaddingRelative(0, 0, 0, 0);
            layoutHelper.setRadius(0);
        }
        ViewUtils.applyStyle(utHolder.mTvName);
        // E.g. name "Beta" and currency "USD" give "Beta(USD)" before normalizing.
        String name = StringUtils.normalize(String.format("%s(%s)", wutHold.name, wutHold.currency));
        utHolder.mTvName.setText(name);
        String value = AmountFormatter.formatAmount(wutHold.amount);
        utHolder.mTvValue.setText(value);
        utHolder.tvQuantity.setText(HoldingUnitsFormatter.format(wutHold.holding_units));
        utHolder.tvQuantity.setVisibility(holdQuantity ? View.VISIBLE : View.GONE);
        adaptIncome(utHolder, wutHold);
    }

    private void adaptIncome(@NonNull UTHolder utHolder, WUTHold wutHold) {
        // Counters starting with "PE" never show recent profit, so with only newIncomeEnabled true
        // such a row shows no profit at all.
        boolean isPE = wutHold.counter_id != null && wutHold.counter_id.startsWith("PE");
        boolean needShowRecentProfit = newIncomeEnabled && !isPE;
        WealthBlurNumberTextView incomeView = utHolder.mTvIncome;
        WealthBlurNumberTextView yesIncomeView = utHolder.mTvYesterdayIncome;

        String profit = AmountFormatter.formatProfit(wutHold.holding_profit);
        String newProfit = AmountFormatter.formatProfit(wutHold.recent_profit);
        // Both views are first reset to blur color and made visible, so a recycled row never keeps
        // the last row's color or visibility before the cases below adjust them.
        if (incomeEnabled || needShowRecentProfit) {
            incomeView.setBlurTextColor(service.getBlurColor());
            incomeView.setTextColor(service.getBlurColor());
            incomeView.setVisibility(View.VISIBLE);
            yesIncomeView.setBlurTextColor(service.getBlurColor());
            yesIncomeView.setTextColor(service.getBlurColor());
            yesIncomeView.setVisibility(View.VISIBLE);
            incomeView.setText(profit);
            // Recent profit goes to the second column by default.
            WealthBlurNumberTextView show = yesIncomeView;
            if (incomeEnabled) {
                BlurNumberUtils.setIncomeColor(incomeView, NumberUtils.parseDouble(wutHold.holding_profit));
                // Total on, recent off: the total is colored and the second column hidden; its
                // hidden text is still set below but not colored.
                if (!needShowRecentProfit) {
                    yesIncomeView.setVisibility(View.GONE);
                }
            } else {
                // Only the recent profit is shown, so it takes the first income column
                show = incomeView;
                yesIncomeView.setVisibility(View.GONE);
            }
            // In the recent-only case this overwrites the total profit set in incomeView above.
            show.setText(newProfit);
            if (needShowRecentProfit) {
                BlurNumberUtils.setIncomeColor(show, NumberUtils.parseDouble(wutHold.recent_profit));
            }
        } else {
            incomeView.setVisibility(View.GONE);
            yesIncomeView.setVisibility(View.GONE);
        }
        // calculate returns a pair whose second element is the width of one numeric column.
        int columnWidth = ColumnWidthHelper.calculate(totalWidth, ColumnWidthHelper.getBaseWidth(), columnCount).getSecond();
        // The name shrinks by two columns whenever either flag is on, e.g. totalWidth 1000 and
        // columnWidth 250 give 500, else 750; a PE row with only newIncomeEnabled hides both
        // profit views but keeps the 500.
        if (incomeEnabled || newIncomeEnabled) {
            ColumnWidthHelper.setWidth(totalWidth - columnWidth * 2, utHolder.mTvName);
        } else {
            ColumnWidthHelper.setWidth(totalWidth - columnWidth, utHolder.mTvName);
        }
        ColumnWidthHelper.setWidth(columnWidth, utHolder.mTvValue);
        ColumnWidthHelper.setWidth(columnWidth, utHolder.tvQuantity);
        ColumnWidthHelper.setWidth(columnWidth, utHolder.mTvIncome);
        ColumnWidthHelper.setWidth(columnWidth, utHolder.mTvYesterdayIncome);
    }

}
