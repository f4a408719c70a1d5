// Stand-in for the maker's chart library (com.ll.chart, not served): a point of a chart's data at a
// date.
package chartdata;

import java.util.Date;

public class BaseKlineData {
    private final Date date;

    public BaseKlineData(Date date) {
        this.date = date;
    }

    public Date getDate() {
        return date;
    }
}
