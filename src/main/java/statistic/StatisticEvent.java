package statistic;

import bridge.JsBridgeEvent;

/**
 * A chart action the page posts itself (the detail page's drawer opening posts "statistic_close"):
 * the chart takes it as the JsBridgeEvent of that action, the source as its data.
 */
public class StatisticEvent extends JsBridgeEvent {

    public StatisticEvent(String action, String source) {
        super(action, source);
    }
}
