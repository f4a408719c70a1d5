/*
 * Shows one counter's trade statistics as a single line of text: the buy, neutral and sell figures
 * and then the total amount. newInstance stores the counter id, trade type and overnight flag in
 * the arguments. refreshData reads the counter id and trade type back and asks the activity's
 * TransactionViewModel for the statistics. The reply is written into the text view, and
 * onViewCreated makes the first request once that view exists.
 */
package com.melritec.market.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melritec.market.mvvm.entity.StatisticsDetailData;
import com.melritec.market.mvvm.viewmodel.TransactionViewModel;

import callback.RequestCallback2;

/**
 * The trades page's statistics (TransactionFragment): the volume bought, neutral and sold of the
 * counter's session, from TransactionViewModel.requestStatistics.
 */
public class TransactionStatisticsFragment extends Fragment {
    private TextView text;

    public static TransactionStatisticsFragment newInstance(String counterId, int tradeType, boolean supportOvernight) {
        TransactionStatisticsFragment fragment = new TransactionStatisticsFragment();
        Bundle args = new Bundle();
        args.putString("counterId", counterId);
        args.putInt("tradeType", tradeType);
        args.putBoolean("supportOvernight", supportOvernight);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        text = new TextView(inflater.getContext());
        return text;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshData();
    }

    public void refreshData() {
        // requireActivity and requireArguments throw when the fragment is not attached, so an
        // outside call before attach or after detach returns quietly instead.
        if (!isAdded()) {
            return;
        }
        // The view model is scoped to the activity, so this request goes through the same instance
        // that other fragments of the activity get.
        new ViewModelProvider(requireActivity()).get(TransactionViewModel.class).requestStatistics(
                requireArguments().getString("counterId"), requireArguments().getInt("tradeType"),
                new RequestCallback2<StatisticsDetailData>() {
                    @Override
                    public void onReqSuccess(StatisticsDetailData result) {
                        // text stays null until onCreateView runs, so a reply to a call made
                        // earlier is dropped; a null result or null statistics also leaves the old
                        // text shown.
                        if (result != null && result.getStatistics() != null && text != null) {
                            StatisticsDetailData.TradeStatistics statistics = result.getStatistics();
                            // For example, buy 120, neutral 30, sell 80 and total 2300 give "120 /
                            // 30 / 80  2300", with two spaces before the total.
                            text.setText(statistics.getBuy() + " / " + statistics.getNeutral() + " / " + statistics.getSell() + "  " + statistics.getTotal_amount());
                        }
                    }
                });
    }
}
