package backend;

import com.alibaba.fastjson.JSONArray;

/**
 * Part of the backend stand-in for the market's boards (StockApi): the IPOs of each market with
 * their stage (the IPO page, /stock-info/ipo-timeline).
 */
public final class MarketBoards implements Backend.Area {

    /** IPOs: counter id, name, market, stage (1 subscribing, 2 waiting to list, 3 listed), offer price, that stage's date. */
    static final Object[][] IPOS = {
            {"ST/HK/2590", "Harbour Robotics", "HK", 1, "3.99", "2026-12-22"},
            {"ST/HK/2601", "Mingde Biotech", "HK", 2, "12.50", "2026-12-19"},
            {"ST/US/CLDL", "Cloudline Systems", "US", 1, "40.00", "2026-12-23"},
            {"ST/US/ORBT", "Orbit Freight", "US", 3, "18.00", "2026-12-10"},
    };

    @Override
    public void register(Backend b) {
        // The IPOs of the market (all markets when none is named), of the stage the flag names (all when none).
        b.get("/stock-info/ipo-timeline", r -> {
            String market = r.str("market", "");
            String flag = r.str("flag", "");
            JSONArray list = new JSONArray();
            for (Object[] ipo : IPOS) {
                if ((market.isEmpty() || market.equalsIgnoreCase((String) ipo[2])) && (flag.isEmpty() || flag.equals(String.valueOf(ipo[3])))) {
                    list.add(Backend.obj("counter_id", ipo[0], "name", ipo[1], "stage", ipo[3], "price", ipo[4], "date", ipo[5]));
                }
            }
            return Backend.obj("list", list);
        });
    }
}
