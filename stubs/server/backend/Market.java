package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

/**
 * Part of the backend stand-in for the market data the app reads (quotes, K-lines, indices,
 * securities): a set of securities whose prices move (a random walk while anyone subscribes, or
 * on {@link #trade}), with minute/day K-lines built from those trades. Every change is pushed on
 * the websocket topic "quote.COUNTER_ID" (see Hub.message) and told to the
 * {@link #listeners} (orders match on it). Counter ids have the form ST/US/AAPL.
 *
 * On the binary (quote) socket, bodies are the app's protobuf messages: command {@value #SUBSCRIBE}
 * with a SubscribeRequest subscribes (empty answer), {@value #UNSUBSCRIBE} leaves, and each change is
 * pushed as command {@value #PUSH} with a PushQuotePacket {cmd 103, a QuoteList} (103: the quote list
 * push the app's SubscribeManagerImpl dispatches), then the order book as {cmd 104, a QuoteDepth} and
 * the trade as {cmd 108, a QuoteTrades}.
 * The markets' trade statuses go to the text topic {@value #MARKET_TIME} (on subscribing, and on {@link #setMarketStatus}).
 */
public final class Market implements Backend.Area {

    /** One security and its live quote. */
    /** The price step of the stand-in's order books. */
    public static final BigDecimal TICK = new BigDecimal("0.01");

    public static final class Security {
        public final String counterId;
        public final String name;
        public final String market;
        public final String currency;
        public final int lotSize;
        public final boolean index;
        public BigDecimal prevClose;
        public BigDecimal open;
        public BigDecimal high;
        public BigDecimal low;
        public BigDecimal last;
        public long volume;
        public BigDecimal turnover = BigDecimal.ZERO;
        public long timestamp = System.currentTimeMillis();
        /** The session the detail reports (0 none, 201 pre-market, 203 after hours, 207 overnight). */
        public volatile int tradeStatus;
        /** The last price of the extended-hours or overnight session, measured from {@link #last}; null outside one. */
        public volatile BigDecimal extendedPrice;
        /** An error code the detail answers with instead of the quote (272/273: no quote permission); 0 none. */
        public volatile int refusedCode;
        /** The shares issued, which the detail reports as total_shares (null: not reported). */
        public volatile BigDecimal totalShares;
        /** The trades, oldest first (the tick-by-tick list); the newest 1000 are kept. */
        public final List<Tick> trades = new CopyOnWriteArrayList<>();
        /** K-lines, oldest first: [timestamp, open, high, low, close, volume] per minute and per day. */
        final List<BigDecimal[]> minutes = new CopyOnWriteArrayList<>();
        final List<BigDecimal[]> days = new CopyOnWriteArrayList<>();

        Security(String counterId, String name, String currency, int lotSize, String price) {
            this.counterId = counterId;
            this.name = name;
            this.market = counterId.split("/")[1];
            this.currency = currency;
            this.lotSize = lotSize;
            this.index = counterId.startsWith("IX/");
            this.prevClose = new BigDecimal(price);
            this.open = prevClose;
            this.high = prevClose;
            this.low = prevClose;
            this.last = prevClose;
        }

        public BigDecimal change() {
            return last.subtract(prevClose);
        }

        public BigDecimal changeRate() {
            return prevClose.signum() == 0 ? BigDecimal.ZERO
                    : change().multiply(BigDecimal.valueOf(100)).divide(prevClose, 2, RoundingMode.HALF_UP);
        }

        public synchronized JSONObject quote() {
            return Backend.obj("counter_id", counterId, "name", name, "market", market, "currency", currency,
                    "lot_size", lotSize, "last_done", last.toPlainString(), "prev_close", prevClose.toPlainString(),
                    "open", open.toPlainString(), "high", high.toPlainString(), "low", low.toPlainString(),
                    "volume", String.valueOf(volume), "turnover", turnover.toPlainString(),
                    "change", change().toPlainString(), "change_rate", changeRate().toPlainString(),
                    "trade_status", tradeStatus, "timestamp", timestamp / 1000);
        }

        /** The detail: the quote with the extended-hours or overnight session's price, if any, and
         * for a security that is not an index its order book: five levels a side one tick (0.01) from the last price. */
        public synchronized JSONObject detail() {
            JSONObject detail = quote();
            detail.put("amount", String.valueOf(volume));
            detail.put("balance", turnover.toPlainString());
            if (totalShares != null) {
                detail.put("total_shares", totalShares.toPlainString());
            }
            if (!index) {
                JSONArray bids = new JSONArray();
                JSONArray asks = new JSONArray();
                for (int level = 1; level <= 5; level++) {
                    bids.add(Backend.obj("price_level", level, "price", levelPrice(level, true), "volume", levelVolume(level, true), "count", level));
                    asks.add(Backend.obj("price_level", level, "price", levelPrice(level, false), "volume", levelVolume(level, false), "count", level));
                }
                detail.put("bid_depths", bids);
                detail.put("ask_depths", asks);
                detail.put("ticker_size", TICK.toPlainString());
            }
            BigDecimal price = extendedPrice;
            if (price != null && tradeStatus == 207) {
                detail.put("support_overnight", true);
                detail.put("overnight_price", Backend.obj("last_done", price.toPlainString(), "prev_close", last.toPlainString(),
                        "high", price.toPlainString(), "low", price.toPlainString(), "timestamp", timestamp / 1000));
            } else if (price != null) {
                detail.put("market_price", price.toPlainString());
                detail.put("market_high", price.toPlainString());
                detail.put("market_low", price.toPlainString());
                detail.put("market_timestamp", String.valueOf(timestamp / 1000));
                detail.put("pretrade_close", last.toPlainString());
            }
            return detail;
        }

        /** The price of an order book level: one tick a level below (bids) or above (asks) the last price. */
        public synchronized String levelPrice(int level, boolean bid) {
            BigDecimal step = TICK.multiply(BigDecimal.valueOf(level));
            return (bid ? last.subtract(step) : last.add(step)).toPlainString();
        }

        /** The volume of an order book level: 100 a level on the bid side, 200 on the ask side. */
        public long levelVolume(int level, boolean bid) {
            return (bid ? 100L : 200L) * level;
        }

        synchronized Tick apply(BigDecimal price, long quantity, long time) {
            // a trade above the last price was bought (direction 2), below it sold (1), else neutral (0)
            Tick tick = new Tick(trades.isEmpty() ? 1 : trades.get(trades.size() - 1).sequenceId + 1, price, quantity,
                    price.compareTo(last) > 0 ? 2 : price.compareTo(last) < 0 ? 1 : 0, time);
            trades.add(tick);
            if (trades.size() > 1000) {
                trades.remove(0);
            }
            last = price;
            high = high.max(price);
            low = low.min(price);
            volume += quantity;
            turnover = turnover.add(price.multiply(BigDecimal.valueOf(quantity)));
            timestamp = time;
            bar(minutes, time / 60_000 * 60_000, price, quantity);
            bar(days, time / 86_400_000 * 86_400_000, price, quantity);
            return tick;
        }

        private static void bar(List<BigDecimal[]> bars, long start, BigDecimal price, long quantity) {
            BigDecimal[] lastBar = bars.isEmpty() ? null : bars.get(bars.size() - 1);
            if (lastBar == null || lastBar[0].longValue() != start) {
                bars.add(new BigDecimal[]{BigDecimal.valueOf(start), price, price, price, price, BigDecimal.valueOf(quantity)});
            } else {
                lastBar[2] = lastBar[2].max(price);
                lastBar[3] = lastBar[3].min(price);
                lastBar[4] = price;
                lastBar[5] = lastBar[5].add(BigDecimal.valueOf(quantity));
            }
        }
    }

    /** One trade: its sequence id, price, quantity, direction (2 bought, 1 sold, 0 neutral) and time (ms). */
    public static final class Tick {
        public final long sequenceId;
        public final BigDecimal price;
        public final long quantity;
        public final int direction;
        public final long time;

        Tick(long sequenceId, BigDecimal price, long quantity, int direction, long time) {
            this.sequenceId = sequenceId;
            this.price = price;
            this.quantity = quantity;
            this.direction = direction;
            this.time = time;
        }

        public lb.quote.gateway.QuoteTradesOuterClass.QuoteTrades.QuoteTrade message() {
            return lb.quote.gateway.QuoteTradesOuterClass.QuoteTrades.QuoteTrade.newBuilder().setSequenceId(sequenceId)
                    .setPrice(price.toPlainString()).setAmount(quantity).setDirection(direction).setTimestamp(time).build();
        }
    }

    public static final int SUBSCRIBE = 1;
    public static final int PUSH = 2;
    public static final int UNSUBSCRIBE = 4;
    public static final int QUOTE_LIST = 103;
    /** The order book push (SubscribeManagerImpl dispatches 104 as a QuoteDepth). */
    public static final int DEPTH = 104;
    /** The trades push (SubscribeManagerImpl dispatches 108 as a QuoteTrades). */
    public static final int TRADES = 108;
    /** The full order book push (SubscribeManagerImpl dispatches 109 as an OrderBookResponse). */
    public static final int ORDER_BOOK = 109;

    public static final Map<String, Security> securities = new ConcurrentHashMap<>();
    /** Told of every price change (orders waiting for their price listen here). */
    public static final List<Consumer<Security>> listeners = new CopyOnWriteArrayList<>();
    private static final Random random = new Random(7);
    private static ScheduledExecutorService ticker;

    static {
        add(new Security("ST/US/AAPL", "Apple Inc.", "USD", 1, "190.50"));
        add(new Security("ST/US/TSLA", "Tesla, Inc.", "USD", 1, "245.20"));
        add(new Security("ST/US/NVDA", "NVIDIA Corporation", "USD", 1, "480.10"));
        add(new Security("ST/HK/700", "Tencent Holdings", "HKD", 100, "320.40"));
        add(new Security("ST/HK/9988", "Alibaba Group", "HKD", 100, "75.35"));
        add(new Security("ST/SH/600519", "Kweichow Moutai", "CNY", 100, "1700.00"));
        // an option contract (the option ticket and its detail panel)
        add(new Security("OP/US/TSLA260116P200000", "TSLA 260116 200.00 Put", "USD", 1, "12.40"));
        add(new Security("IX/US/.DJI", "Dow Jones", "USD", 1, "37000.00"));
        add(new Security("IX/US/.IXIC", "Nasdaq Composite", "USD", 1, "15000.00"));
        add(new Security("IX/US/.SPX", "S&P 500", "USD", 1, "4750.00"));
        add(new Security("IX/HK/HSI", "Hang Seng Index", "HKD", 1, "16800.00"));
        add(new Security("OP/US/NVDA261218C500000", "NVDA 261218 500.00 Call", "USD", 100, "21.40"));
        // a warrant and a bull certificate on Tencent (their prices follow it: MarketEndpoints.WARRANTS)
        add(new Security("WT/HK/12345", "TENCT CALL 300", "HKD", 10000, "3.00"));
        add(new Security("WT/HK/67890", "TENCT BULL 290", "HKD", 10000, "3.00"));
    }

    private static void add(Security s) {
        // thirty days of history, so K-line charts have something to draw
        long day = System.currentTimeMillis() / 86_400_000 * 86_400_000;
        BigDecimal price = s.prevClose;
        for (int i = 30; i > 0; i--) {
            BigDecimal close = step(price, s);
            s.days.add(new BigDecimal[]{BigDecimal.valueOf(day - i * 86_400_000L), price, price.max(close),
                    price.min(close), close, BigDecimal.valueOf(1000 + random.nextInt(100_000))});
            price = close;
        }
        s.prevClose = price;
        s.open = price;
        s.high = price;
        s.low = price;
        s.last = price;
        securities.put(s.counterId, s);
    }

    private static BigDecimal step(BigDecimal price, Security s) {
        double move = (random.nextDouble() - 0.5) * 0.01;
        return price.multiply(BigDecimal.valueOf(1 + move)).setScale(2, RoundingMode.HALF_UP);
    }

    public static Security get(String counterId) {
        Security s = counterId == null ? null : securities.get(counterId);
        if (s == null) {
            throw new Backend.Fail(404, 404, "unknown security: " + counterId);
        }
        return s;
    }

    /** The market-time topic: each market's trade status (101 trading, 102 closed, 103 pre-market, 104 after hours). */
    public static final String MARKET_TIME = "quote.market_time";
    /** The markets' trade statuses (the stand-in's markets trade); tests change them with {@link #setMarketStatus}. */
    public static final Map<String, Integer> marketStatus = new ConcurrentHashMap<>(Map.of("US", 101, "HK", 101, "CN", 101, "SG", 101));

    /** Sets a market's trade status and pushes it on the market-time topic. */
    public static void setMarketStatus(String market, int status) {
        marketStatus.put(market, status);
        Backend.get().hub().publish(MARKET_TIME, Hub.message(MARKET_TIME, marketTime(market)));
    }

    private static JSONObject marketTime(String market) {
        return Backend.obj("market", market, "trade_status", marketStatus.get(market), "timestamp", System.currentTimeMillis() / 1000);
    }

    /** A trade at this price: updates the quote and K-lines, pushes it and tells the listeners. */
    public static void trade(Security s, BigDecimal price, long quantity) {
        Tick tick = s.apply(price, quantity, System.currentTimeMillis());
        String topic = "quote." + s.counterId;
        Backend.get().hub().publish(topic, Hub.message(topic, s.quote()));
        Backend.get().hub().push(topic, PUSH, packet(s));
        Backend.get().hub().push(topic, PUSH, depth(s));
        Backend.get().hub().push(topic, PUSH, com.melritec.quote.proto.PushQuotePacket.newBuilder().setCmd(TRADES)
                .setBody(lb.quote.gateway.QuoteTradesOuterClass.QuoteTrades.newBuilder().setCounterId(s.counterId)
                        .addTrades(tick.message()).build().toByteString()).build().toByteArray());
        for (Consumer<Security> l : listeners) {
            l.accept(s);
        }
    }

    /** Moves every subscribed security once (what the ticker does every second). */
    public static void tick() {
        Hub hub = Backend.get().hub();
        for (Security s : securities.values()) {
            if (hub.hasSubscribers("quote." + s.counterId)) {
                trade(s, step(s.last, s), 100L * (1 + random.nextInt(20)));
            }
        }
    }

    /**
     * Pushes the security's full order book (command 109, an OrderBookResponse: the detail's five
     * levels a side, each one order of a market participant) to its subscribers.
     */
    public static void pushOrderBook(Security s) {
        lb.quote.gateway.OrderBookResponseOuterClass.OrderBookResponse.Builder book =
                lb.quote.gateway.OrderBookResponseOuterClass.OrderBookResponse.newBuilder().setCounterId(s.counterId);
        for (int level = 1; level <= 5; level++) {
            for (boolean bid : new boolean[]{true, false}) {
                lb.quote.gateway.OrderBookResponseOuterClass.OrderBookResponse.OrderItem item =
                        lb.quote.gateway.OrderBookResponseOuterClass.OrderBookResponse.OrderItem.newBuilder()
                                .setPrice(s.levelPrice(level, bid)).setPriceLevel(level).setVolume(s.levelVolume(level, bid))
                                .addDetails(lb.quote.gateway.OrderBookResponseOuterClass.OrderBookResponse.OrderDetail.newBuilder()
                                        .setId(level * 2L + (bid ? 0 : 1)).setMpId("NSDQ").setVolume(s.levelVolume(level, bid)))
                                .build();
                if (bid) {
                    book.addBids(item);
                } else {
                    book.addAsks(item);
                }
            }
        }
        Backend.get().hub().push("quote." + s.counterId, PUSH, com.melritec.quote.proto.PushQuotePacket.newBuilder()
                .setCmd(ORDER_BOOK).setBody(book.build().toByteString()).build().toByteArray());
    }

    static byte[] packet(Security s) {
        lb.quote.gateway.QuoteListOuterClass.QuoteList quote;
        synchronized (s) {
            quote = lb.quote.gateway.QuoteListOuterClass.QuoteList.newBuilder().setCounterId(s.counterId)
                    .setLastDone(s.last.toPlainString()).setPrevClose(s.prevClose.toPlainString())
                    .setTotalAmount(s.volume).setTotalBalance(s.turnover.toPlainString())
                    .setTimestamp(s.timestamp / 1000).build();
        }
        return com.melritec.quote.proto.PushQuotePacket.newBuilder().setCmd(QUOTE_LIST)
                .setBody(quote.toByteString()).build().toByteArray();
    }

    /** The order book push (command 104, a QuoteDepth): the detail's five levels a side. */
    static byte[] depth(Security s) {
        lb.quote.gateway.QuoteDepthOuterClass.QuoteDepth.Builder depth =
                lb.quote.gateway.QuoteDepthOuterClass.QuoteDepth.newBuilder().setCounterId(s.counterId);
        for (int level = 1; level <= 5; level++) {
            for (boolean bid : new boolean[]{true, false}) {
                lb.quote.gateway.DepthOuterClass.Depth item = lb.quote.gateway.DepthOuterClass.Depth.newBuilder().setPosition(level)
                        .setPriceLevel(level).setPrice(s.levelPrice(level, bid)).setVolume(s.levelVolume(level, bid)).setCount(level).build();
                if (bid) {
                    depth.addBidDepths(item);
                } else {
                    depth.addAskDepths(item);
                }
            }
        }
        return com.melritec.quote.proto.PushQuotePacket.newBuilder().setCmd(DEPTH).setBody(depth.build().toByteString()).build().toByteArray();
    }

    public static JSONArray kline(Security s, String type, int count) {
        List<BigDecimal[]> bars = "minute".equals(type) || "1m".equals(type) ? s.minutes : s.days;
        List<BigDecimal[]> copy = new ArrayList<>(bars);
        JSONArray out = new JSONArray();
        for (BigDecimal[] b : copy.subList(Math.max(0, copy.size() - count), copy.size())) {
            out.add(Backend.obj("timestamp", b[0].longValue() / 1000, "open", b[1].toPlainString(),
                    "high", b[2].toPlainString(), "low", b[3].toPlainString(), "close", b[4].toPlainString(),
                    "volume", b[5].toPlainString()));
        }
        return out;
    }

    @Override
    public void register(Backend b) {
        synchronized (Market.class) {
            if (ticker == null) {
                ticker = Executors.newSingleThreadScheduledExecutor(r -> {
                    Thread t = new Thread(r, "backend-ticker");
                    t.setDaemon(true);
                    return t;
                });
                ticker.scheduleAtFixedRate(Market::tick, 1, 1, TimeUnit.SECONDS);
            }
        }
        // a new subscriber gets the current quote at once
        b.hub().onSubscribe((conn, topic) -> {
            if (topic.startsWith("quote.") && securities.containsKey(topic.substring(6))) {
                conn.send(Hub.message(topic, securities.get(topic.substring(6)).quote()));
            }
            // and the market-time topic each market's status
            if (topic.equals(MARKET_TIME)) {
                marketStatus.keySet().forEach(m -> conn.send(Hub.message(topic, marketTime(m))));
            }
        });
        b.hub().onCommand(SUBSCRIBE, (conn, body) -> {
            for (String id : lb.quote.gateway.SubscribeRequestOuterClass.SubscribeRequest.parseFrom(body).getCounterIdsList()) {
                get(id);
                b.hub().subscribe(conn, "quote." + id);
            }
            return new byte[0];
        });
        b.hub().onCommand(UNSUBSCRIBE, (conn, body) -> {
            for (String id : lb.quote.gateway.SubscribeRequestOuterClass.SubscribeRequest.parseFrom(body).getCounterIdsList()) {
                b.hub().unsubscribe(conn, "quote." + id);
            }
            return new byte[0];
        });
        b.get("/market/indexes", r -> {
            JSONArray list = new JSONArray();
            for (Security s : securities.values()) {
                if (s.index && (!r.has("market") || "ALL".equals(r.str("market")) || s.market.equalsIgnoreCase(r.str("market")))) {
                    list.add(s.quote());
                }
            }
            return Backend.obj("list", list);
        });
        b.get("/v1/quote/index/detail", r -> get(r.need("counter_id")).quote());
        b.get("/v1/gemini/newcode", r -> get(r.need("counter_id")).quote());
        b.get("/v1/quote/stocks", r -> {
            JSONArray list = new JSONArray();
            for (Object id : r.list("counter_ids")) {
                list.add(get(String.valueOf(id)).quote());
            }
            return Backend.obj("list", list);
        });
        b.get("/v1/quote/kline", r -> Backend.obj("counter_id", r.need("counter_id"),
                "list", kline(get(r.need("counter_id")), r.str("kline_type", "day"), (int) r.num("count", 100))));
        b.get("/v1/quote/search", r -> {
            String q = r.str("keyword", "").toLowerCase();
            JSONArray list = new JSONArray();
            for (Security s : securities.values()) {
                if (!q.isEmpty() && (s.counterId.toLowerCase().contains(q) || s.name.toLowerCase().contains(q))) {
                    list.add(s.quote());
                }
            }
            return Backend.obj("list", list);
        });
    }
}
