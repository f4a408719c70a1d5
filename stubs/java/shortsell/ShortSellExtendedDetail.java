// Stand-in for the maker's chart library (not served): a US day of the short-sell chart, with the
// Nasdaq and New York short volumes and the days to cover.
package shortsell;

import java.util.Date;

public class ShortSellExtendedDetail extends ShortSellDetail {
    private final String nasdaqShortNum;
    private final String nyShortNum;
    private final ShortSellValue daysToCover;

    public ShortSellExtendedDetail(Date time, ShortSellValue proportion, ShortSellValue num, double money, String currency,
                                   ShortSellValue achievement, ShortSellValue lastDone, ShortSellValue emptyCost,
                                   String nasdaqShortNum, String nyShortNum, ShortSellValue daysToCover) {
        super(time, proportion, num, money, currency, achievement, lastDone, emptyCost);
        this.nasdaqShortNum = nasdaqShortNum;
        this.nyShortNum = nyShortNum;
        this.daysToCover = daysToCover;
    }

    public String getNasdaqShortNum() { return nasdaqShortNum; }
    public String getNyShortNum() { return nyShortNum; }
    public ShortSellValue getDaysToCover() { return daysToCover; }
}
