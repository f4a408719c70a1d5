package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the backend stand-in for the wealth API (api.ApiClient): the member's money-market funds
 * (holdings, yields, 7-day rate series, service state, fund houses, records).
 */
public final class Wealth implements Backend.Area {

    /** One money-market fund and the member's holding of it. */
    public static final class Fund {
        public final String counterId;
        public final String name;
        public final String currency;
        public BigDecimal balance;
        public BigDecimal historyPl;
        public BigDecimal lastPl;
        public final List<Double> rates = new ArrayList<>();

        Fund(String counterId, String name, String currency, String balance, String historyPl, String lastPl, double rate) {
            this.counterId = counterId;
            this.name = name;
            this.currency = currency;
            this.balance = new BigDecimal(balance);
            this.historyPl = new BigDecimal(historyPl);
            this.lastPl = new BigDecimal(lastPl);
            for (int i = 0; i < 7; i++) {
                rates.add(rate + i * 0.01);
            }
        }

        JSONObject hold() {
            return Backend.obj("counter_id", counterId, "name", name, "currency", currency,
                    "total_balance", balance.toPlainString(), "history_pl", historyPl.toPlainString(),
                    "last_pl", lastPl.toPlainString(), "last_pl_dt", LAST_PL_DATE);
        }
    }

    /** The member's money-market state: service status (0 closed, 1 opened, 2 opening, 3 closing) and funds. */
    public static final class Mmf {
        public int status = 1;
        public boolean autoPurchase = true;
        public final List<Fund> funds = new ArrayList<>(List.of(
                new Fund("FD/US0000001", "Melritec USD Money Fund", "USD", "10250.50", "250.50", "1.35", 4.5),
                new Fund("FD/HK0000002", "Melritec HKD Money Fund", "HKD", "8000.00", "120.00", "0.88", 3.8)));
    }

    static final String LAST_PL_DATE = "2026-12-15";
    private static final Map<Long, Mmf> mmf = new ConcurrentHashMap<>();

    public static Mmf mmf(Accounts.Member m) {
        return mmf.computeIfAbsent(m.id, id -> new Mmf());
    }

    static Fund fund(Mmf state, String counterId) {
        for (Fund f : state.funds) {
            if (f.counterId.equals(counterId)) {
                return f;
            }
        }
        throw new Backend.Fail(404, 404, "no such fund");
    }

    @Override
    public void register(Backend b) {
        b.get("/v1/wealth/mmf/summary", r -> {
            Mmf state = mmf(r.member());
            JSONArray holds = new JSONArray();
            BigDecimal total = BigDecimal.ZERO;
            BigDecimal income = BigDecimal.ZERO;
            BigDecimal last = BigDecimal.ZERO;
            for (Fund f : state.funds) {
                holds.add(f.hold());
                // Totals in USD (Config's rates: units of the currency per USD).
                BigDecimal rate = BigDecimal.valueOf(Config.usdRates.getOrDefault(f.currency, 1.0));
                total = total.add(f.balance.divide(rate, 4, BigDecimal.ROUND_HALF_UP));
                income = income.add(f.historyPl.divide(rate, 4, BigDecimal.ROUND_HALF_UP));
                last = last.add(f.lastPl.divide(rate, 4, BigDecimal.ROUND_HALF_UP));
            }
            return Backend.obj("status", state.status, "last_pl_dt", LAST_PL_DATE,
                    "last_pl_shown", last.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString(),
                    "total_shown", total.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString(),
                    "income_shown", income.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString(),
                    "holdings", holds);
        });
        b.get("/v1/wealth/mmf/info", r -> {
            Fund f = fund(mmf(r.member()), r.need("counter_id"));
            double rate = f.rates.get(f.rates.size() - 1);
            return Backend.obj("unit_profit", String.format("%.4f", rate / 365 * 100), "yearly_profit_rate", String.format("%.2f", rate));
        });
        b.get("/v1/wealth/mmf/chart", r -> new JSONArray(new ArrayList<>(fund(mmf(r.member()), r.need("counter_id")).rates)));
        b.get("/v1/wealth/mmf/status", r -> {
            Mmf state = mmf(r.member());
            JSONArray products = new JSONArray();
            for (Fund f : state.funds) {
                products.add(Backend.obj("counter_id", f.counterId, "name", f.name, "currency", f.currency,
                        "value", String.format("%.2f", f.rates.get(f.rates.size() - 1)), "date", LAST_PL_DATE,
                        "purchase_amount", "1.00"));
            }
            return Backend.obj("mmf_upgrade", Backend.obj("need_upgrade", false),
                    "mmf_products", products,
                    "mmf_purchase", Backend.obj("is_purchase", state.status == 1, "is_auto_purchase", state.autoPurchase,
                            "purchase_url", "/fortune/mmf/purchase"),
                    "mmf_about", Backend.obj("about_mmf_key", "mmf-about"),
                    "mmf_holdings", new JSONArray());
        });
        b.get("/v1/wealth/mmf/suppliers", r -> {
            mmf(r.member());
            return Backend.obj("list", JSONArray.parseArray("[{\"name\":\"Melritec Asset Management\",\"close_url\":\"/fortune/mmf/close?supplier=melritec\"}]"));
        });
        b.get("/v1/wealth/mmf/records", r -> {
            String counterId = r.str("counter_id", "");
            JSONArray list = new JSONArray();
            for (Fund f : mmf(r.member()).funds) {
                if (counterId.isEmpty() || f.counterId.equals(counterId)) {
                    list.add(Backend.obj("date", LAST_PL_DATE, "title", f.name, "amount", f.lastPl.toPlainString(), "currency", f.currency));
                }
            }
            return Backend.obj("list", list);
        });
    }
}
