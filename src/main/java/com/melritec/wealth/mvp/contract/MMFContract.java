package com.melritec.wealth.mvp.contract;

import com.melritec.common.global.entity.MMFSummary;
import com.melritec.common.mvp.BaseView;
import com.melritec.wealth.mvp.model.entity.MMFInfo;

/** The money-market fund pages (the fund list and one fund) and what their presenter hands them. */
public interface MMFContract {

    interface View extends BaseView {
        void showSummary(MMFSummary summary);

        void showMMFInfo(MMFInfo mmfInfo);

        /** The fund's 7-day yearly rate, oldest first. */
        void showMMFChart(double[] data);
    }
}
