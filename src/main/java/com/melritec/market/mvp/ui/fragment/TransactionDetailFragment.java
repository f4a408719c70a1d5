/*
 * Shows one counter's trades as single-line rows, newest on top, fed by the activity's shared
 * TransactionViewModel. onViewCreated starts the model's trade data for the counter, trade type
 * and sub-market in the arguments. It then observes the counter's LiveData and copies each update
 * into the local list the adapter reads. refreshData, onTabSwitched and onExit do nothing until
 * the model or view exists.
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
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melritec.android.mdmarket.export.util.MarketDateUtils;
import com.melritec.market.config.MarketConfigManager2;
import com.melritec.market.mvp.model.entity.Trade;
import com.melritec.market.mvvm.viewmodel.TransactionViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The trades page's list (TransactionFragment): the counter's trades of the session asked for,
 * newest first (time in the market's zone, price, volume), as TransactionViewModel loads them and
 * adds the pushed ones.
 */
public class TransactionDetailFragment extends Fragment {
    /**
     * Null until onViewCreated, hence the checks in the public methods.
     */
    private TransactionViewModel model;
    private RecyclerView list;
    /**
     * The adapter's only data; rebuilt in full on each update.
     */
    private final List<Trade> trades = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(new TradeAdapter());
        return list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so fragments of the same activity share one model and its
        // LiveData.
        model = new ViewModelProvider(requireActivity()).get(TransactionViewModel.class);
        String subMarket = requireArguments().getString("subMarket");
        model.initTradeData(counterId(), tradeType(), 0,
                MarketConfigManager2.Companion.getInstance().supportExtendedHours(subMarket), subMarket);
        // Looked up once, after initTradeData. If the map has no entry for the counter at that
        // point, nothing is observed and the list stays empty.
        MutableLiveData<List<Trade>> data = model.tradesByCounter.get(counterId());
        if (data != null) {
            // Tied to the view's lifecycle, so updates stop with the view and a new view observes
            // again.
            data.observe(getViewLifecycleOwner(), value -> {
                // Example: an update [t1, t2, t3] becomes [t3, t2, t1], so row 0 is t3. A null
                // update empties the list.
                trades.clear();
                if (value != null) {
                    trades.addAll(value);
                    // the model's list is oldest first
                    Collections.reverse(trades);
                }
                list.getAdapter().notifyDataSetChanged();
            });
        }
    }

    /**
     * Read from the arguments on each call; requireArguments throws IllegalStateException when
     * there are none.
     */
    private String counterId() {
        return requireArguments().getString("counterId");
    }

    /**
     * A missing tradeType reads as 0.
     */
    private int tradeType() {
        return requireArguments().getInt("tradeType");
    }

    /** Loads the trades older than the oldest one held. */
    public void refreshData() {
        if (model != null) {
            model.tradeRefresher.refreshCounter(counterId());
        }
    }

    /** Back at the list: it shows its newest trades. */
    public void onTabSwitched() {
        if (list != null) {
            list.scrollToPosition(0);
        }
    }

    /** Leaving the page: the list as it is is kept for its session, for the view it came from. */
    public void onExit() {
        if (model != null) {
            model.saveSnapshot(counterId(), tradeType());
        }
    }

    private class TradeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass around a
            // bare TextView.
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Trade trade = trades.get(position);
            // Locale.US keeps the digits ASCII whatever the device language.
            SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.US);
            // Times show in the counter's market zone. With a zone at UTC+8, a timestamp of 0 ms
            // shows 08:00:00. An unknown zone id gives GMT.
            format.setTimeZone(TimeZone.getTimeZone(MarketDateUtils.getMarketTimeZoneId(counterId())));
            ((TextView) holder.itemView).setText(format.format(new Date(trade.getTimestamp())) + "  "
                    + trade.getPrice() + "  " + trade.getAmount());
        }

        @Override
        public int getItemCount() {
            return trades.size();
        }
    }
}
