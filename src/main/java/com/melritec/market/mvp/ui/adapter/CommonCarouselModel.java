package com.melritec.market.mvp.ui.adapter;

import com.airbnb.epoxy.EpoxyModel;
import com.melritec.common.uiLib.epoxy.CommonCarousel;

/** The carousel row CarouselModelBuilder builds (the first commit names it there only). */
public abstract class CommonCarouselModel extends EpoxyModel<CommonCarousel> {
}
