package backend;

import lb.quote.gateway.FieldOuterClass.Field;
import lb.quote.gateway.GetStocksFieldsResponseOuterClass.GetStocksFieldsResponse;
import lb.quote.gateway.SubscribeRequestOuterClass.SubscribeRequest;
import lb.quote.gateway.DepthOuterClass.Depth;
import lb.quote.gateway.OptionDetailResponseOuterClass.OptionDetailResponse;

/**
 * Part of the backend stand-in: on the binary (quote) socket, command {@value #STOCKS_FIELDS} with a
 * SubscribeRequest (the counter ids) answers a GetStocksFieldsResponse with each known security's
 * last done and previous close (unknown counters are left out); command {@value #OPTION_DETAIL}
 * answers an option's OptionDetailResponse; command {@value #TRADES} with a GetTradesRequest answers a
 * page of the security's trades (Market.Security.trades).
 */
public final class QuoteFields implements Backend.Area {

    public static final int STOCKS_FIELDS = 10;
    public static final int OPTION_DETAIL = 11;
    public static final int TRADES = 12;

    @Override
    public void register(Backend b) {
        b.hub().onCommand(STOCKS_FIELDS, (conn, body) -> {
            GetStocksFieldsResponse.Builder answer = GetStocksFieldsResponse.newBuilder();
            for (String id : SubscribeRequest.parseFrom(body).getCounterIdsList()) {
                Market.Security s;
                try {
                    s = Market.get(id);
                } catch (Backend.Fail unknown) {
                    continue;
                }
                answer.addSecurities(GetStocksFieldsResponse.Security.newBuilder().setCounterId(id)
                        .setField(Field.newBuilder().setLastDone(s.last.toPlainString())
                                .setPrevClose(s.prevClose.toPlainString())));
            }
            return answer.build().toByteArray();
        });
        // the newest trades, at most count, or with a sequence id the newest of those before it (the app
        // asks for older trades with its oldest one); newest first
        b.hub().onCommand(TRADES, (conn, body) -> {
            lb.quote.gateway.GetTradesRequestOuterClass.GetTradesRequest request =
                    lb.quote.gateway.GetTradesRequestOuterClass.GetTradesRequest.parseFrom(body);
            java.util.List<Market.Tick> trades = new java.util.ArrayList<>(Market.get(request.getCounterId()).trades);
            lb.quote.gateway.GetTradesResponseOuterClass.GetTradesResponse.Builder answer =
                    lb.quote.gateway.GetTradesResponseOuterClass.GetTradesResponse.newBuilder();
            for (int i = trades.size() - 1; i >= 0 && answer.getTradesCount() < request.getCount(); i--) {
                Market.Tick t = trades.get(i);
                if (request.getLastSequenceId() == 0 || t.sequenceId < request.getLastSequenceId()) {
                    answer.addTrades(lb.quote.gateway.GetTradesResponseOuterClass.GetTradesResponse.Trade.newBuilder()
                            .setSequenceId(t.sequenceId).setPrice(t.price.toPlainString()).setAmount(t.quantity)
                            .setDirection(t.direction).setTimestamp(t.time));
                }
            }
            return answer.build().toByteArray();
        });
        // an option's detail: its quote, the underlying (the counter's code up to its expiry date),
        // the top level of its order book, one tick from the last price, and in an extended session
        // (Market.Security.tradeStatus, extendedPrice) that session's quote; the options template (20) and
        // the counter's flags (tags, whose values no file gives): one, its market, or none for an option the
        // stand-in refuses (Market.Security.refusedCode), which the page takes as no quote permission (273)
        b.hub().onCommand(OPTION_DETAIL, (conn, body) -> {
            Market.Security s = Market.get(SubscribeRequest.parseFrom(body).getCounterIds(0));
            String code = s.counterId.substring(s.counterId.lastIndexOf('/') + 1);
            return OptionDetailResponse.newBuilder().setCounterId(s.counterId).setStockName(s.name)
                    .addAllTags(s.refusedCode != 0 ? java.util.List.of() : java.util.List.of(s.market))
                    .setTplValue(20).setSubMarket(s.market).setLastDone(s.last.toPlainString()).setPrevClose(s.prevClose.toPlainString())
                    .setOpen(s.open.toPlainString()).setHigh(s.high.toPlainString()).setLow(s.low.toPlainString())
                    .setAmount(s.volume).setBalance(s.turnover.toPlainString()).setTradeStatus(s.tradeStatus)
                    .setUnderlyingCounterId("ST/" + s.market + "/" + code.replaceAll("\\d.*", ""))
                    .setContractMultiplier(String.valueOf(s.lotSize)).setContractSize(String.valueOf(s.lotSize))
                    .setExtendQuote(s.extendedPrice == null ? OptionDetailResponse.ExtendQuote.getDefaultInstance()
                            : OptionDetailResponse.ExtendQuote.newBuilder().setLastDone(s.extendedPrice.toPlainString())
                                    .setPrevClose(s.last.toPlainString()).setHigh(s.extendedPrice.toPlainString())
                                    .setLow(s.extendedPrice.toPlainString()).setTimestamp(s.timestamp / 1000).build())
                    .addBidDepths(Depth.newBuilder().setPosition(1).setPrice(s.levelPrice(1, true)).setVolume(s.levelVolume(1, true)))
                    .addAskDepths(Depth.newBuilder().setPosition(1).setPrice(s.levelPrice(1, false)).setVolume(s.levelVolume(1, false)))
                    .build().toByteArray();
        });
    }
}
