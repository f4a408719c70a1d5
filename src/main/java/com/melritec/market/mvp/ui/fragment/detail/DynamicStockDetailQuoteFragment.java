package com.melritec.market.mvp.ui.fragment.detail;

import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;

import com.melritec.common.global.constant.CommonConst;
import com.melritec.common.global.entity.StockDetail;
import com.melritec.common.quoteCenter.QuoteCenterUtils;
import com.melritec.market.mvp.ui.fragment.TransactionListView;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailOrderListView;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailUsStockBeforeAfterView;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailUsStockOvernightView;
import com.melritec.market.mvp.ui.widget.stockDetail.UsOptionDetailBeforeAfterView;
import com.melritec.market.mvp.ui.widget.stockDetail.orderbook.OptionDetailOrderBookView;
import com.melritec.market.mvp.ui.widget.stockDetail.orderbook.StockDetailOrderBookView;
import com.melritec.market.mvp.ui.widget.stockDetail.param.StockDetailParams;
import com.melritec.market.mvp.ui.widget.stockDetail.warrant.WarrantDetailUnderlyStockView;

import com.melritec.market.mvvm.viewmodel.TransactionViewModel;

import stockdetail.IStockDetailInterface;

/**
 * The stock detail page's quote tab: the US extended-hours strips (pre/post-market, overnight; an
 * option's pre/post-market strip), a warrant's underlying,
 * the order book, the trade panel, then the parameter grid (the counter's day, share and valuation figures), shown again with
 * each detail the page is told, then the member's orders on the counter.
 */
public class DynamicStockDetailQuoteFragment extends DynamicStockDetailBaseFragment {
    private StockDetailParams params;
    private boolean wentToBackground;
    /** A trade session the trades are not filtered by (TradeStatusColorUtils: all sessions). */
    private static final int ALL_SESSIONS = 100;

    @Override
    protected void addModules(LinearLayout container) {
        container.addView(new StockDetailUsStockBeforeAfterView(requireActivity(), null));
        container.addView(new StockDetailUsStockOvernightView(requireActivity(), null));
        if (QuoteCenterUtils.isOption(((IStockDetailInterface) requireActivity()).getCounterId())) {
            container.addView(new UsOptionDetailBeforeAfterView(requireActivity(), null));
            container.addView(new OptionDetailOrderBookView(requireActivity(), null));
        } else {
            IStockDetailInterface page = (IStockDetailInterface) requireActivity();
            if (QuoteCenterUtils.isWarrant(page.getCounterId())) {
                // the warrant detail the page has already (a later one comes to it as the page's listener)
                WarrantDetailUnderlyStockView underlying = new WarrantDetailUnderlyStockView(requireActivity(), null);
                container.addView(underlying);
                underlying.onWarrantDetailChanged(page.getWarrantDetail());
            }
            StockDetailOrderBookView orderBook = new StockDetailOrderBookView(requireActivity(), null);
            container.addView(orderBook);
            orderBook.setLifecycleOwner(this);
        }
        addTrades(container);
        params = new StockDetailParams(requireActivity(), null);
        container.addView(params);
        if (((IStockDetailInterface) requireActivity()).getWarrantDetail() != null) {
            // a warrant's detail the page had before the tab was made
            params.onWarrantDetailChanged(((IStockDetailInterface) requireActivity()).getWarrantDetail());
        }
        container.addView(new StockDetailOrderListView(requireActivity()));
        reload();
    }

    /**
     * The trade panel of the counter's timeline: its latest trades (all sessions) as the page's
     * trades model loads them and adds the pushed ones; a tap opens the trades page.
     */
    private void addTrades(LinearLayout container) {
        IStockDetailInterface page = (IStockDetailInterface) requireActivity();
        String counterId = page.getCounterId();
        TransactionListView trades = new TransactionListView(requireActivity());
        trades.setiBaseSecurityInfoProvide(page.getSecurityInfo());
        trades.initViewModels(requireActivity());
        trades.setKlineType(CommonConst.KLINE_TYPE_TIMELINE);
        new ViewModelProvider(requireActivity()).get(TransactionViewModel.class).initDataByTradeSession(counterId,
                ALL_SESSIONS, CommonConst.KLINE_TYPE_TIMELINE, false, page.getSecurityInfo().getSubMarket());
        trades.bindCounter(counterId, this, 1, ALL_SESSIONS);
        container.addView(trades);
    }

    @Override
    public void onStockDetailChanged(StockDetail detail) {
        if (detail != null && params != null) {
            params.onStockDetailChanged(detail);
        }
    }

    /** The app went to the background: the figures are shown again when the page comes back. */
    public void onAppBackground() {
        wentToBackground = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (wentToBackground) {
            wentToBackground = false;
            reload();
        }
    }
}
