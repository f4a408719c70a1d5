// Stand-in for the maker's chart library (com.ll.chart, not served): a point of a chart at a date,
// one value (or one of a candle's values).
package chartentry;

import java.util.Date;

public class ChartEntry {
    public final float value;
    private final Date date;

    public ChartEntry(float value, Date date) {
        this.value = value;
        this.date = date;
    }

    public Date getDate() {
        return date;
    }
}
