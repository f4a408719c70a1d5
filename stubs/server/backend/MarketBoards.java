package backend;

import com.alibaba.fastjson.JSONArray;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Part of the backend stand-in for the market's boards (StockApi): the IPOs of each market with
 * their stage (the IPO page, /stock-info/ipo-timeline); the concept boards (NotionBoardActivity):
 * each an equal-weight board of some of Market's securities, priced from 1000 by their average
 * change, compared with an index, with its hot news.
 */
public final class MarketBoards implements Backend.Area {

    /** IPOs: counter id, name, market, stage (1 subscribing, 2 waiting to list, 3 listed), offer price, that stage's date. */
    static final Object[][] IPOS = {
            {"ST/HK/2590", "Harbour Robotics", "HK", 1, "3.99", "2026-12-22"},
            {"ST/HK/2601", "Mingde Biotech", "HK", 2, "12.50", "2026-12-19"},
            {"ST/US/CLDL", "Cloudline Systems", "US", 1, "40.00", "2026-12-23"},
            {"ST/US/ORBT", "Orbit Freight", "US", 3, "18.00", "2026-12-10"},
    };

    /** Concept boards: id, name, board counter, compare index, stocks, hot news (title, time). */
    static final Object[][] CONCEPTS = {
            {"C1001", "AI Chips", "BK/US/AICHIP", "IX/US/.SPX", List.of("ST/US/NVDA", "ST/US/AAPL", "ST/US/TSLA"),
                    List.of(List.of("Chip makers lead the rally on data-centre demand", "2026-12-16 21:05"),
                            List.of("Cloud spending plans lift AI chip names", "2026-12-16 15:30"))},
    };

    static Object[] concept(String idOrCounter) {
        for (Object[] c : CONCEPTS) {
            if (c[0].equals(idOrCounter) || c[2].equals(idOrCounter)) {
                return c;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static List<Market.Security> stocks(Object[] concept) {
        List<Market.Security> out = new ArrayList<>();
        for (String id : (List<String>) concept[4]) {
            out.add(Market.get(id));
        }
        return out;
    }

    static double rate(BigDecimal price, BigDecimal base) {
        return base.signum() == 0 ? 0 : price.doubleValue() / base.doubleValue() - 1;
    }

    /** A board's line: 1000 moved by its stocks' average change at each bar (the stocks' shortest history). */
    static List<Double> boardLine(Object[] concept, boolean minutes, int count) {
        List<List<BigDecimal[]>> bars = new ArrayList<>();
        for (Market.Security s : stocks(concept)) {
            List<BigDecimal[]> all = new ArrayList<>(minutes ? s.minutes : s.days);
            bars.add(all.subList(Math.max(0, all.size() - count), all.size()));
        }
        int n = bars.stream().mapToInt(List::size).min().orElse(0);
        List<Double> line = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            double sum = 0;
            for (int k = 0; k < bars.size(); k++) {
                List<BigDecimal[]> own = bars.get(k);
                sum += rate(own.get(own.size() - n + i)[4], stocks(concept).get(k).prevClose);
            }
            line.add(1000 * (1 + sum / bars.size()));
        }
        return line;
    }

    @Override
    public void register(Backend b) {
        // A board's overview (by its id, or its board counter sent as counter_id): its stocks' rise, flat and fall
        // counts, its net inflow (the turnover of its rising stocks less that of its falling ones), its compare index.
        b.get("/stock-info/concept-overview", r -> {
            Object[] c = concept(r.str("id", "").isEmpty() ? r.str("counter_id", "") : r.str("id", ""));
            if (c == null) {
                throw new Backend.Fail(404, 404, "no such concept");
            }
            int[] counts = new int[3];
            BigDecimal inflow = BigDecimal.ZERO;
            for (Market.Security s : stocks(c)) {
                int sign = s.change().signum();
                counts[1 - sign]++;
                inflow = inflow.add(s.turnover.multiply(BigDecimal.valueOf(sign)));
            }
            Market.Security index = Market.get((String) c[3]);
            return Backend.obj("id", c[0], "name", c[1], "index", c[2], "counter_id", c[2], "type", 1,
                    "rise", counts[0], "flat", counts[1], "fall", counts[2], "net_inflow", inflow.toPlainString(), "pre_close", 1000,
                    "compare_counter_id", c[3], "compare_name", index.name, "compare_pre_close", index.prevClose);
        });
        // The board's stocks by change, highest first.
        b.get("/stock-info/concept-list", r -> {
            Object[] c = concept(r.need("id"));
            JSONArray list = new JSONArray();
            if (c != null) {
                List<Market.Security> sorted = stocks(c);
                sorted.sort(Comparator.comparingDouble(s -> -rate(s.last, s.prevClose)));
                for (Market.Security s : sorted) {
                    list.add(Backend.obj("counter_id", s.counterId, "name", s.name, "last_done", s.last.toPlainString(),
                            "chg", String.format(Locale.US, "%.2f%%", rate(s.last, s.prevClose) * 100)));
                }
            }
            return Backend.obj("list", list);
        });
        // The board's hot news, by its board counter.
        b.get("/market/concept_hot_news", r -> {
            Object[] c = concept(r.need("concept_index"));
            JSONArray news = new JSONArray();
            if (c != null) {
                for (Object n : (List<?>) c[5]) {
                    news.add(Backend.obj("title", ((List<?>) n).get(0), "time", ((List<?>) n).get(1)));
                }
            }
            return Backend.obj("news", news);
        });
        // Price lines of boards and securities: minutes for type -1, else the days of one, three or twelve months.
        b.get("/v1/quote/concept/trend", r -> {
            int type = (int) r.num("type", 0);
            int count = type < 0 ? 390 : new int[]{21, 63, 250}[Math.min(type, 2)];
            JSONArray lines = new JSONArray();
            for (String id : r.need("counter_ids").split(",")) {
                List<Object> prices = new ArrayList<>();
                Object[] c = concept(id);
                if (c != null) {
                    prices.addAll(boardLine(c, type < 0, count));
                } else if (Market.get(id) != null) {
                    List<BigDecimal[]> all = new ArrayList<>(type < 0 ? Market.get(id).minutes : Market.get(id).days);
                    for (BigDecimal[] bar : all.subList(Math.max(0, all.size() - count), all.size())) {
                        prices.add(bar[4]);
                    }
                }
                lines.add(Backend.obj("counter_id", id, "prices", prices));
            }
            return lines;
        });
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
