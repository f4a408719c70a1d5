package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import lb.order.connect.OrderPB;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Part of the backend stand-in for trading: each member's securities account (cash by currency,
 * positions) and orders. A market order fills at once at the last price; a limit order fills when
 * the price reaches it (buy at or below, sell at or above). Buying needs the cash, selling the
 * shares; quantities must be whole lots. The order endpoints take the trade part's TradeApi and
 * OrderApi fields (action 1 buy / 2 sell, order_type LO/MO, paged order lists); a condition order
 * (LIT/MIT) waits for its trigger_price (else its price) and is then placed as a limit/market order. Each order change is pushed on the websocket topic
 * "order.MEMBER_ID" (see Hub.message).
 */
public final class Trading implements Backend.Area {

    public static final String[] CHANNELS = {"lb"};

    /** One member's account. */
    public static final class Account {
        public final Accounts.Member member;
        public final String aaid;
        public final String accountChannel = CHANNELS[0];
        public final Map<String, BigDecimal> cash = new ConcurrentHashMap<>();
        /** Shares held and their total cost, by counter id. */
        public final Map<String, long[]> positions = new ConcurrentHashMap<>();
        public final Map<String, BigDecimal> costs = new ConcurrentHashMap<>();
        public final List<Order> orders = new CopyOnWriteArrayList<>();
        /** Grid (strategy) orders, as the app's GridOrder reads them; none unless a test adds them. */
        public final List<JSONObject> gridOrders = new CopyOnWriteArrayList<>();
        /** The application's state as the account list gives it: opened, and its state (5 to 7 under review); tests change them. */
        public boolean opened = true;
        public int state = 1;
        /** The account's type as the account list gives it ("M": a margin account; tests change it). */
        public String type = "cash";
        /** The member's further capital accounts, as the account list gives them (tests add them). */
        public final List<JSONObject> others = new CopyOnWriteArrayList<>();

        Account(Accounts.Member member) {
            this.member = member;
            this.aaid = "A" + member.id;
            cash.put("USD", new BigDecimal("100000"));
            cash.put("HKD", new BigDecimal("500000"));
            cash.put("CNY", new BigDecimal("300000"));
        }

        /** The account as the app's CapitalAccountItem reads it. */
        public JSONObject info() {
            return Backend.obj("aaid", aaid, "account_channel", accountChannel, "account_name", member.nickname,
                    "no", aaid.substring(1), "account_type", type, "account_open", opened, "state", state, "check_trade", true,
                    "account_state", 1, "trade", true, "deposit", cash.values().stream().anyMatch(c -> c.signum() > 0),
                    "t_pwd", member.tradePassword != null,
                    "org", Backend.obj("org_id", "1", "name", "Stand-in Securities"));
        }
    }

    /** One order. */
    public static final class Order {
        public final String id;
        public final Account account;
        public final String counterId;
        public final String side;
        public final String type;
        public final BigDecimal price;
        public final long quantity;
        public long executedQuantity;
        public BigDecimal executedPrice = BigDecimal.ZERO;
        public String status = "New";
        /** The trigger prices of the take-profit / stop-loss attached to the order at its submit (null: none). */
        public BigDecimal profitTrigger, lossTrigger;
        /** A condition order's trigger price (null: none), whether it waits for the price to rise to it, and whether it was reached. */
        public BigDecimal trigger;
        boolean rising, triggered;
        public final long createdAt = System.currentTimeMillis();
        public long updatedAt = createdAt;

        Order(String id, Account account, String counterId, String side, String type, BigDecimal price, long quantity) {
            this.id = id;
            this.account = account;
            this.counterId = counterId;
            this.side = side;
            this.type = type;
            this.price = price;
            this.quantity = quantity;
        }

        public boolean open() {
            return "New".equals(status);
        }

        public JSONObject json() {
            Market.Security s = Market.get(counterId);
            return Backend.obj("id", id, "counter_id", counterId, "name", s.name, "currency", s.currency,
                    "market", s.market, "action", side.equals("Buy") ? 1 : 2, "order_type", type,
                    "price", price == null ? "" : price.toPlainString(), "quantity", String.valueOf(quantity),
                    "trigger_price", trigger == null ? "" : trigger.toPlainString(),
                    "executed_qty", String.valueOf(executedQuantity), "executed_price", executedPrice.toPlainString(),
                    "status", status, "aaid", account.aaid, "account_channel", account.accountChannel,
                    "submitted_at", createdAt / 1000, "updated_at", updatedAt / 1000,
                    "button_control", open() ? 3 : 0); // bits: 1 cancel, 2 modify
        }
    }

    private static final Map<Long, Account> accounts = new ConcurrentHashMap<>();
    private static final Map<String, Order> orders = new ConcurrentHashMap<>();
    private static final AtomicLong ids = new AtomicLong(700000);

    public static Account account(Accounts.Member m) {
        return accounts.computeIfAbsent(m.id, id -> new Account(m));
    }

    public static Order order(Account a, String id) {
        Order o = orders.get(id);
        if (o == null || o.account != a) {
            throw new Backend.Fail(404, 404, "no such order");
        }
        return o;
    }

    /** Places an order; refuses wrong quantities, prices and missing cash or shares. */
    public static synchronized Order place(Account a, String counterId, String side, String type, BigDecimal price, long quantity) {
        return place(a, counterId, side, type, price, null, quantity);
    }

    /**
     * Places an order; a condition order (LIT limit, MIT market if touched) keeps its type and waits
     * until the last price reaches its trigger (else its price), from below or above as it stood then.
     */
    public static synchronized Order place(Account a, String counterId, String side, String type, BigDecimal price, BigDecimal trigger, long quantity) {
        Market.Security s = Market.get(counterId);
        boolean buy = "Buy".equalsIgnoreCase(side);
        if (!buy && !"Sell".equalsIgnoreCase(side)) {
            throw new Backend.Fail(400, 602001, "side must be Buy or Sell");
        }
        if (quantity <= 0 || quantity % s.lotSize != 0) {
            throw new Backend.Fail(400, 602002, "quantity must be a multiple of the lot size " + s.lotSize);
        }
        boolean condition = "LIT".equals(type) || "MIT".equals(type);
        boolean market = "MO".equals(type) || "MIT".equals(type);
        if (!market && (price == null || price.signum() <= 0) || condition && price == null && trigger == null) {
            throw new Backend.Fail(400, 602003, "a limit order needs a price");
        }
        BigDecimal worst = market ? s.last : price;
        if (buy && available(a, s.currency).compareTo(worst.multiply(BigDecimal.valueOf(quantity))) < 0) {
            throw new Backend.Fail(400, 602004, "not enough cash");
        }
        if (!buy && sellable(a, counterId) < quantity) {
            throw new Backend.Fail(400, 602005, "not enough shares");
        }
        Order o = new Order(String.valueOf(ids.incrementAndGet()), a, counterId, buy ? "Buy" : "Sell",
                condition ? type : market ? "MO" : "LO", market ? null : price, quantity);
        if (condition) {
            o.trigger = trigger == null ? price : trigger;
            o.rising = o.trigger.compareTo(s.last) > 0;
        }
        orders.put(o.id, o);
        a.orders.add(o);
        push(o);
        match(o, s);
        return o;
    }

    /** Cash not held by open buy orders. */
    public static BigDecimal available(Account a, String currency) {
        BigDecimal held = BigDecimal.ZERO;
        for (Order o : a.orders) {
            if (o.open() && o.side.equals("Buy") && o.price != null && Market.get(o.counterId).currency.equals(currency)) {
                held = held.add(o.price.multiply(BigDecimal.valueOf(o.quantity)));
            }
        }
        return a.cash.getOrDefault(currency, BigDecimal.ZERO).subtract(held);
    }

    /** Shares not held by open sell orders. */
    public static long sellable(Account a, String counterId) {
        long held = 0;
        for (Order o : a.orders) {
            if (o.open() && o.side.equals("Sell") && o.counterId.equals(counterId)) {
                held += o.quantity;
            }
        }
        long[] p = a.positions.get(counterId);
        return (p == null ? 0 : p[0]) - held;
    }

    public static synchronized Order cancel(Order o) {
        if (!o.open()) {
            throw new Backend.Fail(400, 602006, "the order is " + o.status);
        }
        o.status = "Canceled";
        o.updatedAt = System.currentTimeMillis();
        push(o);
        return o;
    }

    /** Changes an open limit order's price or quantity: cancels it and places the new one. */
    public static synchronized Order replace(Order o, BigDecimal price, long quantity) {
        return replace(o, price, null, quantity);
    }

    /** The same for a condition order, with its new trigger price (null: its price). */
    public static synchronized Order replace(Order o, BigDecimal price, BigDecimal trigger, long quantity) {
        cancel(o);
        return place(o.account, o.counterId, o.side, o.type, price, trigger, quantity);
    }

    private static synchronized void match(Order o, Market.Security s) {
        if (!o.open()) {
            return;
        }
        if (o.trigger != null && !o.triggered) {
            if (o.rising ? s.last.compareTo(o.trigger) < 0 : s.last.compareTo(o.trigger) > 0) {
                return;
            }
            o.triggered = true;
        }
        boolean buy = o.side.equals("Buy");
        if (o.price != null && (buy ? s.last.compareTo(o.price) > 0 : s.last.compareTo(o.price) < 0)) {
            return;
        }
        BigDecimal fill = o.price == null ? s.last : o.price;
        if (buy && o.account.cash.getOrDefault(s.currency, BigDecimal.ZERO)
                .compareTo(fill.multiply(BigDecimal.valueOf(o.quantity))) < 0) {
            o.status = "Rejected";
            o.updatedAt = System.currentTimeMillis();
            push(o);
            return;
        }
        BigDecimal amount = fill.multiply(BigDecimal.valueOf(o.quantity));
        o.account.cash.merge(s.currency, buy ? amount.negate() : amount, BigDecimal::add);
        long[] p = o.account.positions.computeIfAbsent(o.counterId, k -> new long[1]);
        BigDecimal cost = o.account.costs.getOrDefault(o.counterId, BigDecimal.ZERO);
        if (buy) {
            o.account.costs.put(o.counterId, cost.add(amount));
        } else if (p[0] > 0) {
            o.account.costs.put(o.counterId, cost.subtract(cost.multiply(BigDecimal.valueOf(o.quantity))
                    .divide(BigDecimal.valueOf(p[0]), 4, RoundingMode.HALF_UP)));
        }
        p[0] += buy ? o.quantity : -o.quantity;
        if (p[0] == 0) {
            o.account.positions.remove(o.counterId);
            o.account.costs.remove(o.counterId);
        }
        o.executedQuantity = o.quantity;
        o.executedPrice = fill;
        o.status = "Filled";
        o.updatedAt = System.currentTimeMillis();
        push(o);
        Market.trade(s, fill, o.quantity);
    }

    private static void push(Order o) {
        String topic = "order." + o.account.member.id;
        Backend.get().hub().publish(topic, Hub.message(topic, o.json()));
    }

    public static JSONArray holdings(Account a) {
        JSONArray list = new JSONArray();
        for (Map.Entry<String, long[]> e : a.positions.entrySet()) {
            Market.Security s = Market.get(e.getKey());
            BigDecimal qty = BigDecimal.valueOf(e.getValue()[0]);
            BigDecimal cost = a.costs.getOrDefault(e.getKey(), BigDecimal.ZERO);
            BigDecimal value = s.last.multiply(qty);
            list.add(Backend.obj("counter_id", s.counterId, "name", s.name, "market", s.market, "currency", s.currency,
                    "quantity", qty.toPlainString(), "available_quantity", String.valueOf(sellable(a, s.counterId)),
                    "cost_price", cost.divide(qty, 4, RoundingMode.HALF_UP).toPlainString(),
                    "last_done", s.last.toPlainString(), "prev_close", s.prevClose.toPlainString(),
                    "market_value", value.toPlainString(), "profit", value.subtract(cost).toPlainString(),
                    "holding_profit", value.subtract(cost).toPlainString(),
                    "today_pl", s.last.subtract(s.prevClose).multiply(qty).toPlainString(), "aaid", a.aaid));
        }
        return list;
    }

    /** The account's value in one currency (cash plus holdings, at Config's rates). */
    public static JSONObject portfolio(Account a, String currency) {
        BigDecimal cash = BigDecimal.ZERO;
        for (Map.Entry<String, BigDecimal> e : a.cash.entrySet()) {
            cash = cash.add(convert(e.getValue(), e.getKey(), currency));
        }
        BigDecimal market = BigDecimal.ZERO, profit = BigDecimal.ZERO, today = BigDecimal.ZERO;
        JSONObject byMarket = new JSONObject(true);
        // by market: value, profit, today's profit of its holds and the cash of its currency
        Map<String, BigDecimal[]> markets = new java.util.LinkedHashMap<>();
        for (Object h : holdings(a)) {
            JSONObject hold = (JSONObject) h;
            String m = hold.getString("market");
            BigDecimal value = convert(hold.getBigDecimal("market_value"), hold.getString("currency"), currency);
            BigDecimal pl = convert(hold.getBigDecimal("profit"), hold.getString("currency"), currency);
            BigDecimal day = convert(hold.getBigDecimal("last_done").subtract(hold.getBigDecimal("prev_close"))
                    .multiply(hold.getBigDecimal("quantity")), hold.getString("currency"), currency);
            market = market.add(value);
            profit = profit.add(pl);
            today = today.add(day);
            BigDecimal marketCash = convert(a.cash.getOrDefault(hold.getString("currency"), BigDecimal.ZERO), hold.getString("currency"), currency);
            BigDecimal[] sums = markets.computeIfAbsent(m, k -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, marketCash});
            sums[0] = sums[0].add(value);
            sums[1] = sums[1].add(pl);
            sums[2] = sums[2].add(day);
            JSONArray list = byMarket.getJSONArray(hold.getString("market"));
            if (list == null) {
                byMarket.put(hold.getString("market"), list = new JSONArray());
            }
            list.add(hold);
        }
        // the overview's stock, cash and account totals (no options or warrants here), next to the fund totals
        JSONObject overview = Wealth.fundOverview(a.member, currency);
        BigDecimal all = market.add(overview.getBigDecimal("total_fund_market_value"));
        overview.putAll(Backend.obj("total_market_value", all.setScale(2, RoundingMode.HALF_UP).toPlainString(),
                "total_fortune", all.add(cash).setScale(2, RoundingMode.HALF_UP).toPlainString(),
                "total_today_pl", today.add(overview.getBigDecimal("total_fund_today_pl")).setScale(2, RoundingMode.HALF_UP).toPlainString()));
        String stocks = market.setScale(2, RoundingMode.HALF_UP).toPlainString();
        String stockPl = profit.setScale(2, RoundingMode.HALF_UP).toPlainString();
        String cashTotal = cash.setScale(2, RoundingMode.HALF_UP).toPlainString();
        overview.putAll(Backend.obj("total_stock_market_value", stocks, "total_stock_pl", stockPl,
                "total_stock_option_warrant_market_value", stocks, "total_stock_option_warrant_pl", stockPl,
                "total_cash", cashTotal, "total_withdraw_cash", cashTotal));
        // the cash of each currency, in its own currency; cash below zero is a shortfall, financed until repaid
        JSONArray cashBalance = new JSONArray();
        new java.util.TreeMap<>(a.cash).forEach((c, amount) -> {
            String balance = amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
            String shortfall = amount.min(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP).toPlainString();
            cashBalance.add(Backend.obj("currency", c, "balance", balance, "total_amount", balance,
                    "withdraw_cash", available(a, c).setScale(2, RoundingMode.HALF_UP).toPlainString(),
                    "frozen_buy_cash", amount.subtract(available(a, c)).setScale(2, RoundingMode.HALF_UP).toPlainString(),
                    "financing_amount", shortfall, "repayment_amount", shortfall));
        });
        markets.put("ALL", new BigDecimal[]{market, profit, today, cash});
        JSONObject marketPortfolio = new JSONObject(true);
        markets.forEach((m, sums) -> {
            String c = sums[3].setScale(2, RoundingMode.HALF_UP).toPlainString();
            marketPortfolio.put(m, Backend.obj("net_asset", sums[0].add(sums[3]).setScale(2, RoundingMode.HALF_UP).toPlainString(),
                    "all_market_value", sums[0].setScale(2, RoundingMode.HALF_UP).toPlainString(),
                    "all_hold_pl", sums[1].setScale(2, RoundingMode.HALF_UP).toPlainString(),
                    "all_today_pl", sums[2].setScale(2, RoundingMode.HALF_UP).toPlainString(),
                    "balance", c, "total_cash", c, "withdraw_cash", c, "max_buy_limit", c,
                    "frozen_buy_cash", "0", "outstanding_cash", "0", "debt_cash", "0"));
        });
        return Backend.obj("props", Backend.obj("aaid", a.aaid, "account_channel", a.accountChannel, "currency", currency),
                "total_asset", cash.add(market).setScale(2, RoundingMode.HALF_UP).toPlainString(),
                "cash", cash.setScale(2, RoundingMode.HALF_UP).toPlainString(),
                "market_value", market.setScale(2, RoundingMode.HALF_UP).toPlainString(),
                "cash_balance", cashBalance, "stock_hold", byMarket, "fund_hold", Wealth.fundHoldViews(a.member),
                "overview", overview, "market_portfolio", marketPortfolio, "bond_hold", new JSONArray(),
                "other_hold", new JSONArray(), "wm_hold", new JSONArray());
    }

    static BigDecimal convert(BigDecimal amount, String from, String to) {
        Double f = Config.usdRates.getOrDefault("CNY".equals(from) ? "CNH" : from, 1.0);
        Double t = Config.usdRates.getOrDefault("CNY".equals(to) ? "CNH" : to, 1.0);
        return amount.multiply(BigDecimal.valueOf(t / f));
    }

    /** A decimal parameter, null when it is not sent. */
    private static BigDecimal decimal(Request r, String name) {
        return r.has(name) ? new BigDecimal(r.str(name)) : null;
    }

    @Override
    public void register(Backend b) {
        Market.listeners.add(s -> {
            for (Order o : orders.values()) {
                if (o.open() && o.counterId.equals(s.counterId) && (o.price != null || o.trigger != null)) {
                    match(o, s);
                }
            }
        });
        // the engine stand-in's data app reads the portfolio view here (App.remount "portfolio")
        b.get("/v1/engine/portfolio", r -> portfolio(account(r.member()), r.str("currency", "USD")));
        // the account service reads the capital accounts as "status" (CreateAccountInfoBean)
        b.get("/v3/account/list", r -> {
            List<JSONObject> list = new ArrayList<>(List.of(account(r.member()).info()));
            list.addAll(account(r.member()).others);
            return Backend.obj("list", list, "status", list, "allow_open_broker_nums", 1);
        });
        b.get("/v1/trade/assets", r -> portfolio(account(r.member()), r.str("currency", "USD")));
        b.get("/v1/trade/positions", r -> Backend.obj("list", holdings(account(r.member()))));
        // type 0: today's orders, else the history; newest first, paged
        b.get("/v1/trade/order/list", r -> {
            long today = System.currentTimeMillis() / 86_400_000 * 86_400_000;
            JSONArray list = new JSONArray();
            for (Order o : account(r.member()).orders) {
                boolean todays = o.createdAt >= today;
                if ((r.num("type", 0) == 0) == todays
                        && (!r.has("counter_id") || o.counterId.equals(r.str("counter_id")))
                        && (!r.has("status") || o.status.equals(r.str("status")))) {
                    list.add(0, o.json());
                }
            }
            int limit = (int) r.num("limit", 20);
            int from = Math.min(list.size(), ((int) r.num("page", 1) - 1) * limit);
            return Backend.obj("list", list.subList(from, Math.min(list.size(), from + limit)),
                    "has_more", from + limit < list.size());
        });
        b.get("/v1/quote/history_trades", r -> Backend.obj("list", historyTrades(account(r.member()), r.need("counter_id"),
                r.num("timestamp", 0), r.num("end_timestamp", Long.MAX_VALUE), r.str("line_type", ""), (int) r.num("line_num", 200))));
        b.get("/v1/trade/grid_order/list", r -> {
            JSONArray list = new JSONArray();
            for (JSONObject g : account(r.member()).gridOrders) {
                if (!r.has("counter_id") || r.str("counter_id").equals(g.getString("counter_id"))) {
                    list.add(g);
                }
            }
            return Backend.obj("list", list, "has_more", false);
        });
        b.get("/v1/trade/grid_order/detail", r -> gridOrder(account(r.member()), r.need("order_id")));
        b.post("/v1/trade/grid_order/pause", r -> gridStatus(gridOrder(account(r.member()), r.need("order_id")), 1, 2));
        b.post("/v1/trade/grid_order/restart", r -> gridStatus(gridOrder(account(r.member()), r.need("order_id")), 2, 1));
        b.post("/v1/trade/grid_order/cancel", r -> gridStatus(gridOrder(account(r.member()), r.need("order_id")), 0, 3));
        // the order as placed and as it now stands (the stand-in keeps one record of both)
        b.get("/v1/trade/order/detail", r -> {
            JSONObject o = order(account(r.member()), r.need("order_id")).json();
            return Backend.obj("order", o, "current_order", o);
        });
        // action 1 buys, 2 sells; no price makes a market order
        b.post("/v1/trade/order/submit", r -> {
            BigDecimal price = decimal(r, "price");
            String side = r.has("action") ? (r.num("action", 0) == 1 ? "Buy" : r.num("action", 0) == 2 ? "Sell" : "") : r.need("side");
            Order o = place(account(r.member()), r.need("counter_id"), side, r.str("order_type", price == null ? "MO" : "LO"),
                    price, decimal(r, "trigger_price"), r.num("quantity", 0));
            o.profitTrigger = decimal(r, "profit_trigger_price");
            o.lossTrigger = decimal(r, "loss_trigger_price");
            return o.json();
        });
        // an order's change, and a conditional order's (TradeApi.modifyTriggerOrder): the same replace, its type and (new) trigger kept
        Backend.Handler replace = r -> replace(order(account(r.member()), r.need("order_id")),
                new BigDecimal(r.need("price")), decimal(r, "trigger_price"), r.num("quantity", 0)).json();
        b.post("/v1/trade/order/replace", replace);
        b.post("/v1/trade/trigger_order/replace", replace);
        b.post("/v1/trade/order/cancel", r -> cancel(order(account(r.member()), r.need("order_id"))).json());
        // the order lists' cancel (AppApi.cancelOrder) and an attached take-profit/stop-loss order's
        b.post("/v2/orders/withdraw", r -> cancel(order(account(r.member()), r.str("order_id_str", r.need("order_id")))).json());
        b.post("/v1/attached_order/cancel", r -> cancel(order(account(r.member()), r.need("order_id"))).json());
        b.post("/v1/trade/order/cancel_all", r -> {
            JSONArray canceled = new JSONArray();
            for (Order o : account(r.member()).orders) {
                if (o.open() && (!r.has("counter_id") || o.counterId.equals(r.str("counter_id")))) {
                    canceled.add(cancel(o).id);
                }
            }
            return Backend.obj("order_ids", canceled);
        });
        // the order ticket's trading info of a counter: lot size, settlement currency
        b.get("/v1/trade/stock_info", r -> {
            Market.Security s = Market.get(r.need("counter_id"));
            JSONObject info = Backend.obj("counter_id", s.counterId, "lot_size", String.valueOf(s.lotSize),
                    "settlement_currency", s.currency, "isSupportRth", !s.index);
            // an option's side (C call, P put) and strike, as its code gives them (strike in thousandths)
            java.util.regex.Matcher option = java.util.regex.Pattern.compile("^OP/.*\\d([CP])(\\d+)$").matcher(s.counterId);
            if (option.find()) {
                info.put("contract_direction", option.group(1));
                info.put("strikePrice", new BigDecimal(option.group(2)).movePointLeft(3).stripTrailingZeros().toPlainString());
            }
            return info;
        });
        // whether the member may trade a counter (the picker reads it as CheckTradableResult, the detail's bar as
        // TradableChannelInfos): the member's opened account's channel (none for an index), China Connect for SH/SZ;
        // the stand-in raises no alert or toast
        b.get("/v5/orders/tradable", r -> {
            Market.Security s = Market.get(r.need("counter_id"));
            Account a = account(r.member());
            JSONObject channels = new JSONObject();
            if (!s.index && a.opened) {
                channels.put(a.accountChannel, Backend.obj("is_va_restrict_region", false));
            }
            return Backend.obj("counter_id", s.counterId, "is_cnconnect", s.market.equals("SH") || s.market.equals("SZ"),
                    "is_alert", false, "is_toast", false, "channel_infos", channels);
        });
        // the fee preview's figures: cash not held by open buys, margins and margin factors (the
        // stand-in's accounts are cash accounts: no margin, no financing or short selling)
        b.get("/v1/trade/asset_detail", r -> Backend.obj("cash_info",
                Backend.obj("balance", available(account(r.member()), r.need("currency")).toPlainString())));
        b.get("/v1/trade/account/risks", r -> {
            JSONArray risks = new JSONArray();
            for (String c : r.need("currencies").split(",")) {
                risks.add(Backend.obj("main_currency", c, "im_margin", "0", "mm_margin", "0"));
            }
            return Backend.obj("list", risks);
        });
        b.get("/v1/trade/margin_ratio", r -> Backend.obj(
                "long", Backend.obj("financeable", false, "im_factor", "1", "mm_factor", "1"),
                "short", Backend.obj("short_sellable", false, "im_factor", "1", "mm_factor", "1")));
        // a day order placed now is for today: the stand-in's markets always trade
        b.get("/v1/trade/order/next_day", r -> Backend.obj("is_next_day", false, "is_next_day_after", false));
        b.get("/v1/trade/order/estimate_buy_limit", r -> {
            String[] q = buyLimit(account(r.member()), r.need("counter_id"), r.str("submit_price", ""));
            return Backend.obj("cash_max_qty", q[0], "margin_max_qty", q[0], "market_cash_max_qty", q[1],
                    "market_margin_max_qty", q[1], "sell_empty_qty", "0",
                    // the stand-in keeps no margin: an option's contracts take none
                    "available_open_quantity", Backend.obj("available_quantity", q[0], "unit_margin", "0"));
        });
        // the same on the trade socket (command type 1), for the member the socket was opened by
        b.hub().onCommand(CMD_ESTIMATE_BUY_LIMIT, (conn, body) -> {
            OrderPB.EstimateAvailableBuyLimitRequest q = OrderPB.EstimateAvailableBuyLimitRequest.parseFrom(body);
            String[] qty = buyLimit(socketAccount(conn), q.getCounterId(), q.getSubmitPrice());
            return OrderPB.EstimateAvailableBuyLimitResponse.newBuilder().setCashMaxQty(qty[0]).setMarginMaxQty(qty[0])
                    .setMarketCashMaxQty(qty[1]).setMarketMarginMaxQty(qty[1]).setShortMaxQty("0")
                    .setAvailableOpenQuantity(OrderPB.AvailableOpenQuantity.newBuilder().setAvailableQuantity(qty[0]).setUnitMargin("0"))
                    .build().toByteArray();
        });
        b.hub().onCommand(CMD_WITHDRAW_ORDER, (conn, body) -> {
            cancel(order(socketAccount(conn), OrderPB.WithdrawOrderV2Request.parseFrom(body).getOrderIdStr()));
            return OrderPB.WithdrawOrderV2Response.getDefaultInstance().toByteArray();
        });
        b.hub().onCommand(CMD_REPLACE_ORDER, (conn, body) -> {
            OrderPB.ReplaceOrderOrderRequest q = OrderPB.ReplaceOrderOrderRequest.parseFrom(body);
            replace(order(socketAccount(conn), q.getOrderIdStr()), new BigDecimal(q.getPrice()), Long.parseLong(q.getQuantity()));
            return OrderPB.ReplaceOrderOrderResponse.getDefaultInstance().toByteArray();
        });
    }

    /**
     * The member's filled orders of the counter done from begin to end (seconds), as the chart's trade marks read them
     * (OrderPoints), the newest count: with a K-line type one point a bar (under 1000 the stand-in's minute bars, else its
     * day bars, as the chart's K-lines), its range and the bought and sold quantities at their average prices; without
     * one, a point per order.
     */
    static JSONArray historyTrades(Account a, String counterId, long begin, long end, String lineType, int count) {
        long bar = lineType.isEmpty() ? 1 : Long.parseLong(lineType) < 1000 ? 60 : 86_400;
        Map<Long, BigDecimal[]> bars = new java.util.TreeMap<>(); // bought, its amount, sold, its amount
        for (Order o : a.orders) {
            long at = o.updatedAt / 1000;
            if (o.executedQuantity > 0 && o.counterId.equals(counterId) && at >= begin && at <= end) {
                BigDecimal[] t = bars.computeIfAbsent(lineType.isEmpty() ? Long.parseLong(o.id) : at / bar * bar,
                        k -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.valueOf(at)});
                int side = o.side.equals("Buy") ? 0 : 2;
                t[side] = t[side].add(BigDecimal.valueOf(o.executedQuantity));
                t[side + 1] = t[side + 1].add(o.executedPrice.multiply(BigDecimal.valueOf(o.executedQuantity)));
            }
        }
        JSONArray list = new JSONArray();
        for (BigDecimal[] t : bars.values()) {
            long start = t[4].longValue() / bar * bar;
            JSONObject point = Backend.obj("timestamp", start, "begin_timestamp", start, "end_timestamp", start + bar - 1);
            for (int side = 0; side <= 2; side += 2) {
                if (t[side].signum() > 0) {
                    String name = side == 0 ? "buy_" : "sell_";
                    point.put(name + "quantity", t[side].toPlainString());
                    point.put(name + "price", t[side + 1].divide(t[side], 3, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString());
                }
            }
            list.add(point);
        }
        return new JSONArray(list.subList(Math.max(0, list.size() - count), list.size()));
    }

    /** The trade socket's commands (the app's ApiProvider and TradeApi). */
    public static final int CMD_ESTIMATE_BUY_LIMIT = 1101;
    public static final int CMD_WITHDRAW_ORDER = 1102;
    public static final int CMD_REPLACE_ORDER = 1103;

    /** Whole lots the cash buys at the price (else the last price), and at the last price. */
    public static String[] buyLimit(Account a, String counterId, String submitPrice) {
        Market.Security s = Market.get(counterId);
        BigDecimal price = submitPrice == null || submitPrice.isEmpty() ? s.last : new BigDecimal(submitPrice);
        if (price.signum() <= 0) {
            throw new Backend.Fail(400, 602003, "the price must be positive");
        }
        long cashQty = available(a, s.currency).divide(price, 0, RoundingMode.DOWN).longValue() / s.lotSize * s.lotSize;
        long marketQty = available(a, s.currency).divide(s.last, 0, RoundingMode.DOWN).longValue() / s.lotSize * s.lotSize;
        return new String[]{String.valueOf(Math.max(0, cashQty)), String.valueOf(Math.max(0, marketQty))};
    }

    private static Account socketAccount(org.java_websocket.WebSocket conn) {
        Account a = conn.getAttachment() == null ? null : accounts.get((Long) conn.getAttachment());
        if (a == null) {
            throw new Backend.Fail(401, 401, "not logged in");
        }
        return a;
    }

    /** Starts a running grid order on the counter for the account (grid orders are made by tests). */
    public static JSONObject addGridOrder(Account a, String counterId) {
        Market.Security s = Market.get(counterId);
        JSONObject g = Backend.obj("order_id", "G" + ids.incrementAndGet(), "counter_id", counterId,
                "stock_name", s.name, "trigger_times", "0", "total_profit_balance", "0.00",
                "settlement_currency", s.currency, "total_buy_quantity", "0", "total_sell_quantity", "0",
                "quantity_unit", "shares");
        a.gridOrders.add(g);
        return gridStatus(g, 0, 1);
    }

    static JSONObject gridOrder(Account a, String id) {
        for (JSONObject g : a.gridOrders) {
            if (id.equals(g.getString("order_id"))) {
                return g;
            }
        }
        throw new Backend.Fail(404, 404, "no such grid order");
    }

    /** Moves a grid order from status {@code from} (0: any but ended) to {@code to}: 1 running, 2 paused, 3 ended. */
    static synchronized JSONObject gridStatus(JSONObject g, int from, int to) {
        int now = g.getIntValue("grid_status");
        if (now == 3 || (from != 0 && now != from)) {
            throw new Backend.Fail(400, 603001, "the grid order cannot do that now");
        }
        g.put("grid_status", to);
        g.put("isShowEdit", to != 3);
        g.put("isShowSuspend", to == 1);
        g.put("isShowRestart", to == 2);
        g.put("isShowCancel", to != 3);
        return g;
    }
}
