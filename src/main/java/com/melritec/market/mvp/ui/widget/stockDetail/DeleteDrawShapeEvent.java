package com.melritec.market.mvp.ui.widget.stockDetail;

/** The drawing tools ask to delete every shape of the chart shown. */
public class DeleteDrawShapeEvent {
}
