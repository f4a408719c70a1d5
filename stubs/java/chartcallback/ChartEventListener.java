// Stand-in for the maker's chart engine (not served): the gestures and changes a chart reports to
// its owner.
package chartcallback;

public interface ChartEventListener {
    default void onCounterChanged(String counterId) {
    }

    default void onChartScrolled(float distance) {
    }

    /** A point was highlighted (long press) at x. */
    void onHighlight(int index, float highLightX);

    default void onHighlightDismiss() {
    }

    /** The range of data points shown. */
    default void onDataRangeChanged(int start, int end) {
    }

    default void onChartReset() {
    }
}
