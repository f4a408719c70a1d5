/*
 * Shows a counter's trades between two times as plain text. The activity builds a scroll view
 * holding a single text view, then reads the counter id and the start and end strings from the
 * intent. It asks SocialApi for the history trades between them and, on success, turns each trade
 * point into a buy line and a sell line where present. The result is set on the text view in one
 * go.
 */
package com.melritec.market.mvp.ui.activity.deal;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melritec.common.global.entity.FPageResult;
import com.melritec.common.global.entity.OrderPoints;
import com.melritec.market.R;

import callback.RequestCallback2;
import comment.api.SocialApi;

/**
 * The member's trades of a chart's bar (opened from the landscape chart's crosshair): the trades
 * of the counter done between the bar's begin and end (/v1/quote/history_trades), one line each.
 */
public class DealPointOrderListActivity extends AppCompatActivity {
    private TextView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new TextView(this);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
        String counterId = getIntent().getStringExtra("counterId");
        String start = getIntent().getStringExtra("deal_point_start_at");
        String end = getIntent().getStringExtra("deal_point_end_at");
        // "200" and "" are passed as given. A failed request does nothing, so the text view stays
        // empty.
        SocialApi.api.getHistoryTrades(counterId, start, "200", "", end).enqueue(new RequestCallback2<FPageResult<OrderPoints>>() {
            @Override
            public void onReqSuccess(FPageResult<OrderPoints> result) {
                StringBuilder text = new StringBuilder();
                // A null result or null list still reaches setText, with an empty text.
                if (result != null && result.getList() != null) {
                    for (OrderPoints point : result.getList()) {
                        // A point may carry a buy, a sell, both or neither. Each side prints only
                        // when its quantity is non-null, so one point gives zero to two lines.
                        if (point.buy_quantity != null) {
                            text.append(getString(R.string.mkchart_deal_point_buy, point.buy_quantity, point.buy_price)).append('\n');
                        }
                        if (point.sell_quantity != null) {
                            text.append(getString(R.string.mkchart_deal_point_sell, point.sell_quantity, point.sell_price)).append('\n');
                        }
                    }
                }
                list.setText(text);
            }

            @Override
            public void onReqFailed(int code, String desc) {
            }
        });
    }
}
