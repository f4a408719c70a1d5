// Stand-in for the maker's chart library (not served): one day of the short-sell chart, the day's
// short-sell share (scaled by 100), volume, amount in its currency, volume done, close and the
// short positions' cost.
package shortsell;

import java.util.Date;

public class ShortSellDetail implements ShortSellData {
    private final Date time;
    private final ShortSellValue proportion;
    private final ShortSellValue num;
    private final double money;
    private final String currency;
    private final ShortSellValue achievement;
    private final ShortSellValue lastDone;
    private final ShortSellValue emptyCost;

    public ShortSellDetail(Date time, ShortSellValue proportion, ShortSellValue num, double money, String currency,
                           ShortSellValue achievement, ShortSellValue lastDone, ShortSellValue emptyCost) {
        this.time = time;
        this.proportion = proportion;
        this.num = num;
        this.money = money;
        this.currency = currency;
        this.achievement = achievement;
        this.lastDone = lastDone;
        this.emptyCost = emptyCost;
    }

    public Date getTime() { return time; }
    public ShortSellValue getProportion() { return proportion; }
    public ShortSellValue getNum() { return num; }
    public double getMoney() { return money; }
    public String getCurrency() { return currency; }
    public ShortSellValue getAchievement() { return achievement; }
    public ShortSellValue getLastDone() { return lastDone; }
    public ShortSellValue getEmptyCost() { return emptyCost; }
}
