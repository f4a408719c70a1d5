package liveview;

import com.melritec.common.mvp.BaseView;

/** The live detail panel as its presenter tells it the results. */
public interface LiveDetailView extends BaseView {

    void onNoDataView();

    void onBookStateChanged(boolean booked);

    void onSubscribeFailed(String errorMsg);
}
