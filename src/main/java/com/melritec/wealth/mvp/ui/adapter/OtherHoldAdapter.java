/*
 * Shows fund holdings (WUTHold) as rows with name, amount, total profit and recent profit columns.
 * The constructor reads the two profit-column flags and the column count from vendor settings, and
 * setIncomeStatus can override the flags and supplies the total row width. convert fills texts and
 * blur colors, then adaptIncome decides color, visibility and column widths. totalWidth is 0 until
 * setIncomeStatus is called, so widths are only right after that call.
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
import com.melritec.core.uitls.StringUtils;
import com.melritec.core.uitls.ViewUtils;
import com.melritec.wealth.R;
import com.melritec.wealth.mvp.ui.holder.OtherHolder;
import com.melritec.wealth.util.ColumnWidthHelper;
import com.melritec.wealth.util.BlurNumberUtils;

import java.util.List;

public class OtherHoldAdapter extends BaseQuickAdapter<WUTHold, OtherHolder> {

    /**
     * Resolved once per adapter through the router; only its blur color is used here.
     */
    private final AccountService service = RouteTable.instance.getAccountService().navigate().get();
    private boolean incomeEnabled;
    private boolean newIncomeEnabled;
    private int totalWidth;
    private int columnCount;

    public OtherHoldAdapter(@Nullable List<WUTHold> data) {
        super(R.layout.wealth_item_other, data);
        incomeEnabled = VendorUtils.INSTANCE.isAssetFundTotalReturn();
        newIncomeEnabled = VendorUtils.INSTANCE.isAssetFundLatestPl();
        // The false argument is passed unchanged to ColumnWidthHelper; the count is fixed for the
        // adapter's life.
        columnCount = ColumnWidthHelper.getColumnCount(false);

    }

    /**
     * Call before notifying data changes: convert reads these fields on each bind and does not
     * cache them.
     */
    public void setIncomeStatus(boolean incomeEnabled, boolean newIncomeEnabled, int totalWidth) {
        this.incomeEnabled = incomeEnabled;
        this.newIncomeEnabled = newIncomeEnabled;
        this.totalWidth = totalWidth;
    }

    @Override
    protected void convert(@NonNull OtherHolder otherHolder, WUTHold wutHold) {
        if (wutHold == null) {
            return;
        }
        ViewUtils.applyStyle(otherHolder.mTvName);
        // Name and currency form one label, e.g. name "Alpha" and currency "HKD" give "Alpha(HKD)"
        // before normalizing.
        String name = StringUtils.normalize(String.format("%s(%s)", wutHold.name, wutHold.currency));
        otherHolder.mTvName.setText(name);
        String value = AmountFormatter.formatAmount(wutHold.amount);
        String profit = AmountFormatter.formatProfit(wutHold.holding_profit);
        String newProfit = AmountFormatter.formatProfit(wutHold.recent_profit);
        otherHolder.mTvValue.setText(value);

        otherHolder.mTvIncome.setText(profit);
        otherHolder.mTvYesterdayIncome.setText(newProfit);
        otherHolder.mTvIncome.setBlurTextColor(service.getBlurColor());
        otherHolder.mTvYesterdayIncome.setBlurTextColor(service.getBlurColor());
        adaptIncome(otherHolder, wutHold);

    }

    /**
     * Colors a profit only when its column is enabled; a disabled column is hidden but keeps the
     * blur color set in convert.
     */
    private void adaptIncome(@NonNull OtherHolder otherHolder, WUTHold wutHold) {
        if (incomeEnabled) {
            BlurNumberUtils.setIncomeColor(otherHolder.mTvIncome, NumberUtils.parseDouble(wutHold.holding_profit));
        }
        otherHolder.mTvIncome.setVisibility(incomeEnabled ? View.VISIBLE : View.GONE);
        otherHolder.mTvYesterdayIncome.setBlurTextColor(service.getBlurColor());
        if (newIncomeEnabled) {
            BlurNumberUtils.setIncomeColor(otherHolder.mTvYesterdayIncome, NumberUtils.parseDouble(wutHold.recent_profit));
        }
        // Counters whose id starts with "PE" never show the recent-profit column, even when
        // newIncomeEnabled is true.
        boolean isPE = wutHold.counter_id != null && wutHold.counter_id.startsWith("PE");
        otherHolder.mTvYesterdayIncome.setVisibility(newIncomeEnabled && !isPE ? View.VISIBLE : View.GONE);
        // calculate returns a pair; only its second element, the width of one numeric column, is
        // used.
        int columnWidth = ColumnWidthHelper.calculate(totalWidth, ColumnWidthHelper.getBaseWidth(), columnCount).getSecond();
        // With income shown the name gives up two columns, else one: with totalWidth 1000 and
        // columnWidth 250 the name gets 500 or 750.
        if (incomeEnabled) {
            ColumnWidthHelper.setWidth(totalWidth - columnWidth * 2, otherHolder.mTvName);
        } else {
            ColumnWidthHelper.setWidth(totalWidth - columnWidth, otherHolder.mTvName);
        }
        ColumnWidthHelper.setWidth(columnWidth, otherHolder.mTvIncome);
        ColumnWidthHelper.setWidth(columnWidth, otherHolder.mTvValue);
        ColumnWidthHelper.setWidth(columnWidth, otherHolder.mTvYesterdayIncome);
    }
}
