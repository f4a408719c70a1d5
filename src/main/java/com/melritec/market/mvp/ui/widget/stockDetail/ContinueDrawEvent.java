package com.melritec.market.mvp.ui.widget.stockDetail;

/** The drawing tools ask to draw another shape of the same tool. */
public class ContinueDrawEvent {
}
