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
 * on {@link #trade}), with minute/day K-lines built from those trades (after thirty days' and, in
 * minutes, seven sessions' history) and the chart periods' bars from those. Every change is pushed on
 * the websocket topic "quote.COUNTER_ID" (see Hub.message) and told to the
 * {@link #listeners} (orders match on it). Counter ids have the form ST/US/AAPL.
 *
 * On the binary (quote) socket, bodies are the app's protobuf messages: command {@value #SUBSCRIBE}
 * with a SubscribeRequest subscribes (empty answer), {@value #UNSUBSCRIBE} leaves, and each change is
 * pushed as command {@value #PUSH} with a PushQuotePacket {cmd 103, a QuoteList} (103: the quote list
 * push the app's SubscribeManagerImpl dispatches), then the quote detail as {cmd 102, a QuoteDetail},
 * the order book as {cmd 104, a QuoteDepth} and the trade as {cmd 108, a QuoteTrades}.
 * The markets' trade statuses go to the text topic {@value #MARKET_TIME} (on subscribing, and on {@link #setMarketStatus}).
 */
public final class Market implements Backend.Area {

    /** One security and its live quote. */
    /** The price step of the stand-in's order books outside Hong Kong. */
    public static final BigDecimal TICK = new BigDecimal("0.01");
    /** Hong Kong's spread table: each band's highest price and its price step. */
    private static final double[][] HK_STEPS = {{0.25, 0.001}, {0.5, 0.005}, {10, 0.01}, {20, 0.02}, {100, 0.05}, {200, 0.1},
            {500, 0.2}, {1000, 0.5}, {2000, 1}, {5000, 2}, {Double.MAX_VALUE, 5}};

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
        /** Whether no one else trades it now: the ticker leaves it alone (a test's own trades still move it). */
        public volatile boolean quiet;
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
         * for a security that is not an index its order book: five levels a side a price step apart around the last price. */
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
                detail.put("ticker_size", tick().toPlainString());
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

        /** The price step at the last price: Hong Kong's spread table, {@link #TICK} elsewhere. */
        public synchronized BigDecimal tick() {
            return tick(last, false);
        }

        /**
         * The price step of the band holding the prices just under a price (just over it: up): Hong
         * Kong's spread table for its securities but indices, {@link #TICK} elsewhere.
         */
        BigDecimal tick(BigDecimal price, boolean up) {
            if (!"HK".equals(market) || index) {
                return TICK;
            }
            for (double[] band : HK_STEPS) {
                if (up ? price.doubleValue() < band[0] : price.doubleValue() <= band[0]) {
                    return BigDecimal.valueOf(band[1]);
                }
            }
            return TICK;
        }

        /**
         * The price of an order book level: from the last price on the steps' grid, a level's steps
         * below (bids) or above (asks) it, each step its own price's band's.
         */
        public synchronized String levelPrice(int level, boolean bid) {
            BigDecimal tick = tick();
            BigDecimal price = last.divide(tick, 0, bid ? RoundingMode.CEILING : RoundingMode.FLOOR).multiply(tick);
            for (int i = 0; i < level; i++) {
                price = bid ? price.subtract(tick(price, false)) : price.add(tick(price, true));
            }
            return price.toPlainString();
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
    /** The quote detail push (SubscribeManagerImpl dispatches 102 as a QuoteDetail). */
    public static final int QUOTE_DETAIL = 102;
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
            BigDecimal volume = BigDecimal.valueOf(1000 + random.nextInt(100_000));
            s.days.add(new BigDecimal[]{BigDecimal.valueOf(day - i * 86_400_000L), price, price.max(close),
                    price.min(close), close, volume});
            if (i <= 7) {
                s.minutes.addAll(session(day - i * 86_400_000L + ("US".equals(s.market) ? 870 : 90) * 60_000L, price, close, volume));
            }
            price = close;
        }
        s.prevClose = price;
        s.open = price;
        s.high = price;
        s.low = price;
        s.last = price;
        securities.put(s.counterId, s);
    }

    /**
     * A past day's session of 390 minute bars from its start (ms): the price goes evenly from the
     * day's open to its close and the day's volume is shared out evenly (the rest in the last minute).
     */
    private static List<BigDecimal[]> session(long start, BigDecimal open, BigDecimal close, BigDecimal volume) {
        List<BigDecimal[]> bars = new ArrayList<>();
        BigDecimal each = volume.divideToIntegralValue(BigDecimal.valueOf(390));
        BigDecimal price = open;
        for (int m = 1; m <= 390; m++) {
            BigDecimal next = open.add(close.subtract(open).multiply(BigDecimal.valueOf(m)).divide(BigDecimal.valueOf(390), 2, RoundingMode.HALF_UP));
            bars.add(new BigDecimal[]{BigDecimal.valueOf(start + (m - 1) * 60_000L), price, price.max(next), price.min(next), next,
                    m < 390 ? each : volume.subtract(each.multiply(BigDecimal.valueOf(389)))});
            price = next;
        }
        return bars;
    }

    /** A random move of up to half a percent, rounded to the security's price step there. */
    private static BigDecimal step(BigDecimal price, Security s) {
        double move = (random.nextDouble() - 0.5) * 0.01;
        BigDecimal next = price.multiply(BigDecimal.valueOf(1 + move));
        BigDecimal tick = s.tick(next, false);
        return next.divide(tick, 0, RoundingMode.HALF_UP).multiply(tick);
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
        Backend.get().hub().push(topic, PUSH, detail(s));
        Backend.get().hub().push(topic, PUSH, depth(s));
        Backend.get().hub().push(topic, PUSH, com.melritec.quote.proto.PushQuotePacket.newBuilder().setCmd(TRADES)
                .setBody(lb.quote.gateway.QuoteTradesOuterClass.QuoteTrades.newBuilder().setCounterId(s.counterId)
                        .addTrades(tick.message()).build().toByteString()).build().toByteArray());
        for (Consumer<Security> l : listeners) {
            l.accept(s);
        }
    }

    /** Moves every subscribed security in its regular session (not quiet) once: what the ticker does every second. */
    public static void tick() {
        Hub hub = Backend.get().hub();
        for (Security s : securities.values()) {
            if (!s.quiet && s.tradeStatus == 0 && hub.hasSubscribers("quote." + s.counterId)) {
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

    /**
     * The quote detail push (command 102, an OSLQuoteDetail.QuoteDetail): the day's prices, volume
     * and turnover (their average price) as they stand, the trade status and the time (s).
     */
    static byte[] detail(Security s) {
        lb.push.quote.gateway.OSLQuoteDetail.QuoteDetail detail;
        synchronized (s) {
            detail = lb.push.quote.gateway.OSLQuoteDetail.QuoteDetail.newBuilder().setCounterId(s.counterId)
                    .setLastDone(s.last.toPlainString()).setPrevClose(s.prevClose.toPlainString()).setOpen(s.open.toPlainString())
                    .setHigh(s.high.toPlainString()).setLow(s.low.toPlainString()).setTotalAmount(s.volume)
                    .setTotalBalance(s.turnover.toPlainString()).setTradeStatus(s.tradeStatus).setTimestamp(s.timestamp / 1000)
                    .setAvgPrice(s.volume == 0 ? s.last.toPlainString() : s.turnover.divide(BigDecimal.valueOf(s.volume), 3, RoundingMode.HALF_UP).toPlainString())
                    .build();
        }
        return com.melritec.quote.proto.PushQuotePacket.newBuilder().setCmd(QUOTE_DETAIL)
                .setBody(detail.toByteString()).build().toByteArray();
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

    /**
     * The security's last bars (count) of a chart period, as the app's K-line Api names it: 1, 5,
     * 15, 30 and 60 built from the minute bars, 1000 day, 2000 week (from Monday), 3000 month and
     * 4000 year from the day bars; 0 the minute bars of the last day that has any. Each bar has its
     * volume (amount) and turnover (balance: each minute's or day's close times its volume).
     */
    public static JSONArray kline(Security s, int type, int count) {
        List<BigDecimal[]> bars = new ArrayList<>();
        for (BigDecimal[] b : type < 1000 ? s.minutes : s.days) {
            long start = periodStart(b[0].longValue(), type);
            BigDecimal[] last = bars.isEmpty() ? null : bars.get(bars.size() - 1);
            if (last == null || last[0].longValue() != start) {
                bars.add(new BigDecimal[]{BigDecimal.valueOf(start), b[1], b[2], b[3], b[4], b[5], b[4].multiply(b[5])});
            } else {
                last[2] = last[2].max(b[2]);
                last[3] = last[3].min(b[3]);
                last[4] = b[4];
                last[5] = last[5].add(b[5]);
                last[6] = last[6].add(b[4].multiply(b[5]));
            }
        }
        if (type == 0 && !bars.isEmpty()) {
            long day = periodStart(bars.get(bars.size() - 1)[0].longValue(), 1000);
            bars.removeIf(b -> b[0].longValue() < day);
        }
        JSONArray out = new JSONArray();
        for (BigDecimal[] b : bars.subList(Math.max(0, bars.size() - count), bars.size())) {
            out.add(Backend.obj("timestamp", b[0].longValue() / 1000, "open", b[1].toPlainString(),
                    "high", b[2].toPlainString(), "low", b[3].toPlainString(), "close", b[4].toPlainString(),
                    "amount", b[5].toPlainString(), "balance", b[6].setScale(2, RoundingMode.HALF_UP).toPlainString()));
        }
        return out;
    }

    /** The start (ms) of the bar of a chart period that a time (ms) falls in. */
    static long periodStart(long time, int type) {
        if (type < 1000) {
            long length = Math.max(1, type) * 60_000L;
            return time / length * length;
        }
        java.time.LocalDate day = java.time.LocalDate.ofEpochDay(time / 86_400_000);
        day = type == 2000 ? day.minusDays(day.getDayOfWeek().getValue() - 1)
                : type == 3000 ? day.withDayOfMonth(1) : type == 4000 ? day.withDayOfYear(1) : day;
        return day.toEpochDay() * 86_400_000;
    }

    /**
     * The minutes of the security's last sessions (days, the days its minute bars fall on), oldest
     * first: each session's date (yyyyMMdd), the close before it (its first open for the first) and
     * its minute bars, each with its price and the session's average price up to it.
     */
    static JSONArray timeshares(Security s, int days) {
        JSONArray sessions = new JSONArray();
        JSONArray minutes = null;
        String close = null;
        BigDecimal amount = BigDecimal.ZERO;
        BigDecimal balance = BigDecimal.ZERO;
        for (Object o : kline(s, 1, Integer.MAX_VALUE)) {
            JSONObject minute = (JSONObject) o;
            String date = java.time.LocalDate.ofEpochDay(minute.getLongValue("timestamp") / 86_400).format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
            if (minutes == null || !date.equals(sessions.getJSONObject(sessions.size() - 1).getString("date"))) {
                minutes = new JSONArray();
                sessions.add(Backend.obj("date", date, "pre_close", close == null ? minute.getString("open") : close, "minutes", minutes));
                amount = BigDecimal.ZERO;
                balance = BigDecimal.ZERO;
            }
            amount = amount.add(minute.getBigDecimal("amount"));
            balance = balance.add(minute.getBigDecimal("balance"));
            close = minute.getString("close");
            minute.put("price", close);
            minute.put("avg_price", amount.signum() == 0 ? close : balance.divide(amount, 3, RoundingMode.HALF_UP).toPlainString());
            minutes.add(minute);
        }
        return new JSONArray(sessions.subList(Math.max(0, sessions.size() - days), sessions.size()));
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
                "list", kline(get(r.need("counter_id")), (int) r.num("kline_type", 1000), (int) r.num("count", 100))));
        b.get("/v1/quote/timeshares/history", r -> Backend.obj("counter_id", r.need("counter_id"),
                "timeshares", timeshares(get(r.need("counter_id")), (int) r.num("days", 1))));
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
