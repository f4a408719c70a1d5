package com.melritec.market.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;

/**
 * A bar split between the buy and the sell side by their volumes (not in the first commit): the
 * buy share on the left in the member's up colour, the sell share on the right in the down colour;
 * grey while loading or when both are 0. Each new split is reported as two percentages.
 */
public class BuySellPercentView extends View {

    public interface PercentChangeCallBack {
        void onPercentChange(String buyPct, String sellPct);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final AccountService accountService = RouteTable.instance.getAccountService().navigate().get();
    private PercentChangeCallBack callBack;
    private boolean loading = true;
    private float buyShare = -1;

    public BuySellPercentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPercentChangeCallBack(PercentChangeCallBack callBack) {
        this.callBack = callBack;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        invalidate();
    }

    public void setVolumes(long buy, long sell) {
        buyShare = buy + sell <= 0 ? -1 : (float) buy / (buy + sell);
        if (callBack != null) {
            String buyPct = buyShare < 0 ? "--" : Math.round(buyShare * 100) + "%";
            String sellPct = buyShare < 0 ? "--" : (100 - Math.round(buyShare * 100)) + "%";
            callBack.onPercentChange(buyPct, sellPct);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (loading || buyShare < 0) {
            paint.setColor(Color.LTGRAY);
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
            return;
        }
        float split = getWidth() * buyShare;
        paint.setColor(accountService.getUpColor());
        canvas.drawRect(0, 0, split, getHeight(), paint);
        paint.setColor(accountService.getDownColor());
        canvas.drawRect(split, 0, getWidth(), getHeight(), paint);
    }
}
