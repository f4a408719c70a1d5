// Stand-in for the maker's chart engine (not served): the gestures and changes a chart reports to
// its owner.
package chartcallback;

public interface ChartEventListener {
    void onCounterChanged(String counterId);

    void onChartScrolled(float distance);

    /** A point was highlighted (long press) at x. */
    void onHighlight(int index, float highLightX);

    void onHighlightDismiss();

    /** The range of data points shown. */
    void onDataRangeChanged(int start, int end);

    void onChartReset();
}
