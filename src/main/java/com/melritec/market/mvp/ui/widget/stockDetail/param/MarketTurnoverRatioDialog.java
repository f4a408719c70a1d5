/*
 * Dialog that shows two preformatted share figures, passed in through newInstance and written into
 * its text views once the view is created.
 */
package com.melritec.market.mvp.ui.widget.stockDetail.param;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melritec.common.uiLib.dialog.BaseDialog;
import com.melritec.market.R;
import com.melritec.market.R2;

public class MarketTurnoverRatioDialog extends BaseDialog {

    @BindView(R2.id.tv_turnover_circle_share)
    TextView tvTurnoverCircleShare;
    @BindView(R2.id.tv_turnover_total_share)
    TextView tvTurnoverTotalShare;


    private static final String CIRCLE_SHARE_KEY = "key_turnover_circlr_share";
    private static final String TOTAL_SHARE_KEY = "key_turnover_total_share";

    /**
     * The two strings go into the fragment arguments so they come back with the fragment after
     * recreation; they are shown exactly as given.
     */
    public static MarketTurnoverRatioDialog newInstance(String shareNum, String totalShare) {
        MarketTurnoverRatioDialog fragment = new MarketTurnoverRatioDialog();
        Bundle args = new Bundle();
        args.putString(CIRCLE_SHARE_KEY, shareNum);
        args.putString(TOTAL_SHARE_KEY, totalShare);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Expects the arguments set by newInstance; the strings are written without formatting.
     */
    private void showShares() {
        Bundle args = getArguments();
        tvTurnoverCircleShare.setText(args.getString(CIRCLE_SHARE_KEY));
        tvTurnoverTotalShare.setText(args.getString(TOTAL_SHARE_KEY));
    }


    @Override
    protected int getContentLayoutResId() {
        return R.layout.market_dialog_turnover_ratio;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The text views are bound here, before showShares writes into them.
        ButterKnife.bind(this, view);
        showShares();
    }

    @Override
    protected void preInit() {
        setTitle(R.string.market_stock_turnover_ratio);
        setDismissRightBtn(R.string.common_i_know);
    }

}
