// Stand-in for the maker's chart library (com.ll.chart, not served): a value of a chart module
// (its y).
package chartentity;

public class ValuePoint {
    public float y;
}
