// Stand-in for the maker's chart engine (not served): what a chart view reports of its state to its
// owner: the drawing state, the main chart's frame, a zoom (point width) change, an indicator reset,
// a haptic tick, and the exit and indicator-setting buttons drawn on the chart.
package chartcallback;

import android.graphics.PointF;
import android.graphics.RectF;

import com.melritec.lib.lbcharts.model.DrawConfigInfo;

public interface ChartStateListener {
    void onDrawStateUpdate(DrawConfigInfo info);

    void onMainChartRectChanged(RectF rect);

    void onItemWidthChanged(float itemWidth);

    void onMainIndicatorReset();

    void onVibrate();

    void onExitFullScreen(PointF point);

    void onIndicatorSettingClick();
}
