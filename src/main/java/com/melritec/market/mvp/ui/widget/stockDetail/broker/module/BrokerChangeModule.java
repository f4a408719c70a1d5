/*
 * VOLUME-type chart module for broker change entries. computeMinMax is called per point and keeps
 * a y range that always includes zero.
 */
package com.melritec.market.mvp.ui.widget.stockDetail.broker.module;

import androidx.annotation.NonNull;

import chartentity.BrokerChangeEntry;
import chartentity.ValuePoint;
import com.ll.chart.adapter.ChartAdapter;
import com.ll.chart.enumeration.ModuleType;
import com.ll.chart.module.base.AbsChartModule;
import com.melritec.core.uitls.LogUtils;

public class BrokerChangeModule extends AbsChartModule<BrokerChangeEntry> {


    public BrokerChangeModule() {
        super(ModuleType.VOLUME);
    }

    @Override
    public void computeMinMax(int baseDataSize, @NonNull BrokerChangeEntry curPoint, @NonNull ChartAdapter dataAdapter) {
        // Widens the running min and max with this point's y value.
        if (curPoint.getValuePoint().y < getMinY().y) {
            setMinY(curPoint.getValuePoint());
        }
        if (curPoint.getValuePoint().y > getMaxY().y) {
            setMaxY(curPoint.getValuePoint());
        }

        ValuePoint max = new ValuePoint();
        ValuePoint min = new ValuePoint();

        float maxY = getMaxY().y;
        float minY = getMinY().y;
        // 纵轴范围始终包含0
        minY = minY > 0 ? 0 : minY;
        maxY = maxY < 0 ? 0 : maxY;

        min.y = minY;
        max.y = maxY;
        LogUtils.printLog("TAG", "zkjjj end "+"BrokerChangeChartModule"+" zk555 zk999 zknew3333 " + "min is " +  minY );
        LogUtils.printLog("TAG", "zkjjj end "+"BrokerChangeChartModule"+" zk555 zk999 zknew3333 " + "max is " +  maxY );

        // Replaces the stored extremes with new points that carry only the y values.
        setMinY(min);
        setMaxY(max);
    }
}
