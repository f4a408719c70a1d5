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
 * (holdings, yields, 7-day rate series, service state, fund houses, records), the daily profits of a
 * fund holding (paged), the fund holdings of the portfolio view (Trading.portfolio) and withdrawals (detail, cancel while submitted).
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
        /** The least a purchase of it may be, in its currency. */
        public String purchaseAmount;
        public final List<Double> rates = new ArrayList<>();

        Fund(String counterId, String name, String currency, String balance, String historyPl, String lastPl, double rate, String purchaseAmount) {
            this.counterId = counterId;
            this.name = name;
            this.currency = currency;
            this.balance = new BigDecimal(balance);
            this.historyPl = new BigDecimal(historyPl);
            this.lastPl = new BigDecimal(lastPl);
            this.purchaseAmount = purchaseAmount;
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

    /**
     * The member's money-market state: service status (0 closed, 1 opened, 2 opening, 3 closing; while
     * closing each fund held is noted as being redeemed), whether the service waits on an upgrade, and funds.
     */
    public static final class Mmf {
        public int status = 1;
        public boolean autoPurchase = true;
        public boolean needUpgrade;
        public final List<Fund> funds = new ArrayList<>(List.of(
                new Fund("FD/US0000001", "Melritec USD Money Fund", "USD", "10250.50", "250.50", "1.35", 4.5, "1.00"),
                new Fund("FD/HK0000002", "Melritec HKD Money Fund", "HKD", "8000.00", "120.00", "0.88", 3.8, "10.00")));
    }

    /** A withdrawal: state 0 submitted (cancellable), 1 processing, 3 cancelled, 4 completed. */
    public static final class Withdrawal {
        public final String id;
        public int state;
        public String currency = "USD";
        public String amount = "500.00";
        public String fee = "2.00";
        public String mmfFee = "0.50";
        public final long createdAt = 1765800000000L;
        public long updatedAt = createdAt;

        Withdrawal(String id, int state) {
            this.id = id;
            this.state = state;
        }

        JSONObject json() {
            return Backend.obj("id", id, "order_id", "WD" + id, "state", state, "currency", currency, "amount", amount,
                    "fee", fee, "mmf_fee", mmfFee, "settlement", state == 4 ? new BigDecimal(amount).subtract(new BigDecimal(fee)).subtract(new BigDecimal(mmfFee)).toPlainString() : null, "fast_withdraw", false,
                    "created_at", createdAt, "updated_at", updatedAt, "name", "TEST MEMBER", "bank", "Melritec Bank",
                    "bank_en", "Melritec Bank", "swift_code", "MELRUS33", "account", "****6789", "remark", "", "statement_remark", "");
        }
    }

    /** One fund (unit trust) holding: market value, units, profit since bought and the last day's profit. */
    public static final class FundHold {
        public final String counterId;
        public final String name;
        public final String currency;
        public BigDecimal amount;
        public BigDecimal units;
        public BigDecimal profit;
        public BigDecimal recentProfit;

        FundHold(String counterId, String name, String currency, String amount, String units, String profit, String recentProfit) {
            this.counterId = counterId;
            this.name = name;
            this.currency = currency;
            this.amount = new BigDecimal(amount);
            this.units = new BigDecimal(units);
            this.profit = new BigDecimal(profit);
            this.recentProfit = new BigDecimal(recentProfit);
        }
    }

    private static final Map<Long, List<FundHold>> fundHolds = new ConcurrentHashMap<>();

    /** The member's fund holdings: a bond fund and a private-equity fund ("PE" ids show no recent profit). */
    public static List<FundHold> fundHolds(Accounts.Member m) {
        return fundHolds.computeIfAbsent(m.id, id -> new java.util.concurrent.CopyOnWriteArrayList<>(List.of(
                new FundHold("FD/US0000101", "Melritec Global Bond Fund", "USD", "5200.00", "500.0000", "200.00", "12.40"),
                new FundHold("PE/US0000102", "Melritec Private Equity Fund", "USD", "3000.00", "30.0000", "-150.00", "0"))));
    }

    /** The fund holdings as the portfolio view's fund_hold, and their totals (in currency) for its overview. */
    static JSONArray fundHoldViews(Accounts.Member m) {
        JSONArray list = new JSONArray();
        for (FundHold f : fundHolds(m)) {
            list.add(Backend.obj("counter_id", f.counterId, "name", f.name, "currency", f.currency,
                    "market_value", f.amount.toPlainString(), "holding_units", f.units.toPlainString(),
                    "holding_profit", f.profit.toPlainString(), "recent_profit", f.recentProfit.toPlainString()));
        }
        return list;
    }

    static JSONObject fundOverview(Accounts.Member m, String currency) {
        BigDecimal value = BigDecimal.ZERO, pl = BigDecimal.ZERO, today = BigDecimal.ZERO;
        for (FundHold f : fundHolds(m)) {
            value = value.add(Trading.convert(f.amount, f.currency, currency));
            pl = pl.add(Trading.convert(f.profit, f.currency, currency));
            today = today.add(Trading.convert(f.recentProfit, f.currency, currency));
        }
        return Backend.obj("total_fund_market_value", value.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString(),
                "total_fund_pl", pl.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString(),
                "total_fund_today_pl", today.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString(),
                "total_fund_income", pl.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
    }

    static final String LAST_PL_DATE = "2026-12-15";
    /** Days of profit history every fund holding has. */
    public static final int PROFIT_DAYS = 45;
    private static final Map<Long, Map<String, Withdrawal>> withdrawals = new ConcurrentHashMap<>();

    /** The member's withdrawals by id: one submitted ("1001") and one completed ("1002") to begin with. */
    public static Map<String, Withdrawal> withdrawals(Accounts.Member m) {
        return withdrawals.computeIfAbsent(m.id, id -> new ConcurrentHashMap<>(Map.of(
                "1001", new Withdrawal("1001", 0), "1002", new Withdrawal("1002", 4))));
    }

    static Withdrawal withdrawal(Request r) {
        Withdrawal w = withdrawals(r.member()).get(r.need("id"));
        if (w == null) {
            throw new Backend.Fail(404, 404, "no such withdrawal");
        }
        return w;
    }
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
            JSONArray notes = new JSONArray();
            for (Fund f : state.funds) {
                products.add(Backend.obj("counter_id", f.counterId, "name", f.name, "currency", f.currency,
                        "value", String.format("%.2f", f.rates.get(f.rates.size() - 1)), "date", LAST_PL_DATE,
                        "purchase_amount", f.purchaseAmount));
                if (state.status == 3 && f.balance.signum() > 0) {
                    notes.add(Backend.obj("counter_id", f.counterId, "text", "Being redeemed: the service is closing"));
                }
            }
            return Backend.obj("mmf_upgrade", state.needUpgrade ? Backend.obj("need_upgrade", true, "upgrade_url", "/fortune/mmf/upgrade",
                            "upgrade_text", "The service has new terms to accept.", "upgrade_prompt", "Upgrade the service to keep buying")
                            : Backend.obj("need_upgrade", false),
                    "mmf_products", products,
                    "mmf_purchase", Backend.obj("is_purchase", state.status == 1, "is_auto_purchase", state.autoPurchase,
                            "purchase_url", "/fortune/mmf/purchase"),
                    "mmf_about", Backend.obj("about_mmf_key", "mmf-about"),
                    "mmf_holdings", notes);
        });
        b.get("/v1/wealth/mmf/suppliers", r -> {
            mmf(r.member());
            return Backend.obj("list", JSONArray.parseArray("[{\"name\":\"Melritec Asset Management\",\"close_url\":\"/fortune/mmf/close?supplier=melritec\"}]"));
        });
        b.post("/v1/wealth/fund/profits", r -> {
            String counterId = r.need("counter_id");
            int page = (int) r.num("page", 1);
            int size = (int) r.num("size", 20);
            JSONArray rows = new JSONArray();
            FundHold hold = fundHolds(r.member()).stream().filter(f -> f.counterId.equals(counterId)).findFirst().orElse(null);
            if (hold == null) {
                return Backend.obj("counter_id", counterId, "history_value", rows); // a fund not held has no days
            }
            // The days share the holding's profit since bought: the latest its recent profit, the others
            // the rest evenly, the oldest what the rounding left.
            BigDecimal rest = hold.profit.subtract(hold.recentProfit);
            BigDecimal each = rest.divide(BigDecimal.valueOf(PROFIT_DAYS - 1), 2, BigDecimal.ROUND_DOWN);
            long day = 1765756800L;
            for (int i = 0; i < PROFIT_DAYS; i++) {
                BigDecimal value = i == 0 ? hold.recentProfit
                        : i < PROFIT_DAYS - 1 ? each : rest.subtract(each.multiply(BigDecimal.valueOf(PROFIT_DAYS - 2)));
                if (i >= (page - 1) * size && i < page * size) {
                    rows.add(Backend.obj("date", day - i * 86400L, "value", value.toPlainString()));
                }
            }
            return Backend.obj("currency", hold.currency, "sum_profit", hold.profit.toPlainString(), "last_update_time", day,
                    "counter_id", counterId, "history_value", rows);
        });
        b.post("/v1/wealth/withdrawal/detail", r -> withdrawal(r).json());
        b.post("/v1/wealth/withdrawal/cancel", r -> {
            Withdrawal w = withdrawal(r);
            synchronized (w) {
                if (w.state != 0) {
                    throw new Backend.Fail(400, 603001, "only a submitted withdrawal can be cancelled");
                }
                w.state = 3;
                w.updatedAt = System.currentTimeMillis();
            }
            return Backend.obj("id", w.id);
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
