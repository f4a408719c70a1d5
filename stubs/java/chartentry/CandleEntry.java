// Stand-in for the maker's chart library (com.ll.chart, not served): a candle of a K-line chart, its
// open, high, low, close and volume as entries at its date, and its turnover with the decimals it
// is shown with.
package chartentry;

import java.util.Date;

public class CandleEntry extends ChartEntry {
    private final ChartEntry open;
    private final ChartEntry high;
    private final ChartEntry low;
    private final ChartEntry amount;
    private final double balance;
    private final int balanceDecimals;

    public CandleEntry(Date date, float open, float high, float low, float close, float amount, double balance, int balanceDecimals) {
        super(close, date);
        this.open = new ChartEntry(open, date);
        this.high = new ChartEntry(high, date);
        this.low = new ChartEntry(low, date);
        this.amount = new ChartEntry(amount, date);
        this.balance = balance;
        this.balanceDecimals = balanceDecimals;
    }

    public ChartEntry getOpen() {
        return open;
    }

    public ChartEntry getHigh() {
        return high;
    }

    public ChartEntry getLow() {
        return low;
    }

    public ChartEntry getClose() {
        return this;
    }

    public ChartEntry getAmount() {
        return amount;
    }

    public double getBalance() {
        return balance;
    }

    public int getBalanceDecimals() {
        return balanceDecimals;
    }
}
