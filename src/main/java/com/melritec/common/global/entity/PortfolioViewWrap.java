package com.melritec.common.global.entity;

/** The engine's message for its "portfolio" view: {"portfolio": view}. */
public class PortfolioViewWrap {
    public PortfolioView portfolio;
}
