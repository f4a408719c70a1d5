package backend;

import lb.quote.gateway.FieldOuterClass.Field;
import lb.quote.gateway.GetStocksFieldsResponseOuterClass.GetStocksFieldsResponse;
import lb.quote.gateway.SubscribeRequestOuterClass.SubscribeRequest;

/**
 * Part of the backend stand-in: on the binary (quote) socket, command {@value #STOCKS_FIELDS} with a
 * SubscribeRequest (the counter ids) answers a GetStocksFieldsResponse with each known security's
 * last done and previous close (unknown counters are left out).
 */
public final class QuoteFields implements Backend.Area {

    public static final int STOCKS_FIELDS = 10;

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
    }
}
