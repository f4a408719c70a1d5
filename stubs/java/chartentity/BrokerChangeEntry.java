// Stand-in for the maker's chart library (com.ll.chart, not served): a point of the broker holding
// change chart, the change as its value.
package chartentity;

public class BrokerChangeEntry {
    private final ValuePoint valuePoint;

    public BrokerChangeEntry(ValuePoint valuePoint) {
        this.valuePoint = valuePoint;
    }

    public ValuePoint getValuePoint() {
        return valuePoint;
    }
}
