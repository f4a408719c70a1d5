package com.melritec.market.mvp.ui.widget.stockDetail;

/** The drawn shapes were shown or hidden (FeatureConfig.isDrawShapeHidden). */
public class ShowHideDrawDataEvent {
}
