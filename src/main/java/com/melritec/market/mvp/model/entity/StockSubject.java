package com.melritec.market.mvp.model.entity;

import com.melritec.common.global.entity.Stock;

import java.util.List;

/** A market's stock list for the lite market grid (`MarketApi.getTopicStocks`). */
public class StockSubject {
    private List<Stock> stocks;

    public List<Stock> getStocks() {
        return stocks;
    }
}
