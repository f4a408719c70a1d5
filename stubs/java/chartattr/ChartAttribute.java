// Stand-in for the maker's chart library (com.ll.chart, not served): the look of a chart (label
// text size and colour, line width and colour, label background and padding, the side of the y
// labels), as the chart sets it.
package chartattr;

import android.content.Context;

import com.ll.chart.enumeration.AxisLabelPosition;

public class ChartAttribute {
    public final Context context;
    public float labelSize;
    public int labelColor;
    public float lineWidth;
    public int lineColor;
    public int labelBackgroundColor;
    public float labelPaddingHorizontal;
    public float labelPaddingVertical;
    public AxisLabelPosition yLabelPosition = AxisLabelPosition.RIGHT;

    public ChartAttribute(Context context) {
        this.context = context;
    }
}
