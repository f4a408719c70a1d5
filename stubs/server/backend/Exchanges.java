package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Part of the backend stand-in for currency exchange: estimates of amounts in another currency at
 * Config's rates (/v1/atm/calc/multi/estimate/exchange/amount, each given amount answered with the
 * other and the rate), the exchange of the member's cash (/v1/wealth/currency/exchange), and the member's
 * exchanges into or out of a currency, the latest first (/v1/wealth/currency/exchange/records).
 */
public final class Exchanges implements Backend.Area {
    private static final AtomicInteger ids = new AtomicInteger();
    private static final java.util.Map<Long, java.util.List<JSONObject>> records = new java.util.concurrent.ConcurrentHashMap<>();

    static BigDecimal rate(String from, String to) {
        return Trading.convert(BigDecimal.ONE, from, to).setScale(4, RoundingMode.HALF_UP);
    }

    static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    @Override
    public void register(Backend b) {
        b.post("/v1/atm/calc/multi/estimate/exchange/amount", r -> {
            JSONArray result = new JSONArray();
            for (Object o : r.list("params")) {
                JSONObject p = (JSONObject) o;
                String from = p.getString("from_currency"), to = p.getString("to_currency");
                BigDecimal rate = rate(from, to);
                String fromAmount = p.getString("from_amount"), toAmount = p.getString("to_amount");
                if (fromAmount != null && !fromAmount.isEmpty()) {
                    toAmount = money(Trading.convert(new BigDecimal(fromAmount), from, to));
                } else {
                    fromAmount = money(Trading.convert(new BigDecimal(toAmount), to, from));
                }
                result.add(Backend.obj("key", p.getString("key"), "from_currency", from, "to_currency", to,
                        "from_amount", fromAmount, "to_amount", toAmount, "rate", rate.toPlainString()));
            }
            return Backend.obj("result", result);
        });
        b.post("/v1/wealth/currency/exchange", r -> {
            Trading.Account a = Trading.account(r.member());
            String from = r.need("from_currency"), to = r.need("to_currency");
            BigDecimal amount = new BigDecimal(r.need("from_amount"));
            if (amount.signum() <= 0 || a.cash.getOrDefault(from, BigDecimal.ZERO).compareTo(amount) < 0) {
                throw new Backend.Fail(400100, "Not enough " + from + " cash");
            }
            BigDecimal got = Trading.convert(amount, from, to).setScale(2, RoundingMode.HALF_UP);
            a.cash.merge(from, amount.negate(), BigDecimal::add);
            a.cash.merge(to, got, BigDecimal::add);
            JSONObject done = Backend.obj("key", "EX" + ids.incrementAndGet(), "from_currency", from, "to_currency", to,
                    "from_amount", money(amount), "to_amount", money(got), "rate", rate(from, to).toPlainString());
            records.computeIfAbsent(r.member().id, k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(0, done);
            return done;
        });
        b.get("/v1/wealth/currency/exchange/records", r -> {
            String currency = r.str("currency");
            JSONArray list = new JSONArray();
            for (JSONObject e : records.getOrDefault(r.member().id, java.util.List.of())) {
                if (currency == null || currency.equals(e.getString("from_currency")) || currency.equals(e.getString("to_currency"))) {
                    list.add(e);
                }
            }
            return list;
        });
    }
}
