package com.melritec.mdtrade.presenter;

import com.melritec.common.di.component.AppComponent;
import com.melritec.mdtrade.fragment.DealSetConditionFragment;

/**
 * The condition order page's component (DealSetConditionComponent): gives the page its presenter.
 */
public interface DealSetConditionSubcomponent {

    void inject(DealSetConditionFragment fragment);

    interface Builder {

        Builder setComponent(AppComponent component);

        DealSetConditionSubcomponent build();
    }
}
