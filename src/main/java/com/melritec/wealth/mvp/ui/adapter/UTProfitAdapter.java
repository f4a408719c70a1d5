/*
 * Lists dated profit entries for one counter, given at construction, with a date, a signed amount
 * and a divider line. The date format depends on whether the counter id starts with "PE", and
 * BlurPageStore decides on each bind whether the amount is shown or masked. The last row hides its
 * divider.
 */
package com.melritec.wealth.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melritec.core.uitls.NumberFormatUtils;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;
import com.melritec.core.uitls.NumberUtils;
import com.melritec.core.uitls.DateUtils;
import com.melritec.wealth.mvp.model.entity.UTProfitItem;
import com.melritec.wealth.mvp.ui.holder.UTProfitHolder;
import com.melritec.wealth.service.BlurPageStore;
import com.melritec.wealth.util.BlurNumberUtils;

import java.math.BigDecimal;
import java.util.List;

public class UTProfitAdapter extends BaseQuickAdapter<UTProfitItem, UTProfitHolder> {
    private String counterId;
    private final AccountService service = RouteTable.instance.getAccountService().navigate().get();


    public UTProfitAdapter(int layoutId, @Nullable List<UTProfitItem> data, String counterId) {
        super(layoutId, data);
        this.counterId = counterId;

    }

    /**
     * A null list is ignored and the current rows stay; any other list replaces them.
     */
    public void setData(List<UTProfitItem> data) {
        if (data == null) {
            return;
        }
        setNewData(data);
    }

    @Override
    protected void convert(@NonNull UTProfitHolder utProfitHolder, UTProfitItem utProfitItem) {
        String date;
        if (!TextUtils.isEmpty(counterId) && counterId.startsWith("PE")) {
            // date is in seconds and is turned into milliseconds; PE counters use the short date
            // format.
            date = DateUtils.formatDateShort(utProfitItem.date * 1000L);
        } else {
            date = DateUtils.formatDate(utProfitItem.date * 1000L);
        }
        utProfitHolder.mTvDate.setText(date);
        boolean isIncomeEnable = BlurPageStore.Companion.isShowAmount();
        // Parsed even when the amount is masked, but only used for coloring when it is shown.
        BigDecimal bigDecimal = NumberUtils.toBigDecimal(utProfitItem.value);
        // Masked text used when amounts are hidden; the real value is not put in the view then.
        String profitText = "******";
        if (isIncomeEnable) {
            // The formatted amount gets a sign, so gains and losses read distinctly next to their
            // color.
            profitText = NumberFormatUtils.withSign(NumberFormatUtils.formatAmount(utProfitItem.value));
        }
        utProfitHolder.mTvProfit.setText(profitText);
        if (isIncomeEnable) {
            BlurNumberUtils.setIncomeColor(utProfitHolder.mTvProfit, bigDecimal.doubleValue());
        } else {
            utProfitHolder.mTvProfit.setTextColor(service.getBlurColor());
        }
        // Only the row at the last data index hides the divider; every other row shows it, so a
        // recycled last row gets it back.
        if (utProfitHolder.getLayoutPosition() == mData.size() - 1) {
            utProfitHolder.mLine.setVisibility(View.GONE);
        } else {
            utProfitHolder.mLine.setVisibility(View.VISIBLE);
        }
    }
}
