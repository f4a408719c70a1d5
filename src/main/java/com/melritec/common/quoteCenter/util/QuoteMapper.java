/*
 * Converts pushed and fetched quote messages into other message forms and merges them into
 * existing protobuf responses or mutable detail models. The merge methods copy the target through
 * toBuilder, lay the pushed values over it and return a new message, because protobuf messages are
 * immutable. The apply methods instead change the passed StockDetail or WarrantDetail in place.
 * mergeOptionListPrice, mergeQuotePrice and mergeQuoteList return the target unchanged unless the
 * counter IDs match. Several methods branch on the quote source to send prices into overnight,
 * extended snapshot or market price fields instead of the regular ones.
 */
package com.melritec.common.quoteCenter.util;

import android.text.TextUtils;

import com.melritec.common.global.entity.StockBidAskDepths;
import com.melritec.common.global.entity.StockDetail;
import com.melritec.common.quoteCenter.QuoteCenterUtils;
import com.melritec.common.quoteCenter.entity.Depth;
import com.melritec.common.quoteCenter.entity.ExtendQuote;
import com.melritec.common.quoteCenter.entity.OptionDetailInfoData;
import com.melritec.common.quoteCenter.entity.OptionDetailInfoDataV2;
import com.melritec.common.quoteCenter.entity.WarrantDetail;
import com.melritec.core.uitls.CollectionUtils2;
import com.melritec.core.uitls.NumberUtils;
import com.melritec.core.uitls.StringUtils;

import java.util.ArrayList;
import java.util.List;

import lb.push.quote.gateway.OSLQuoteDetail;
import lb.push.quote.gateway.QuoteOptionListPriceOuterClass;
import lb.push.quote.gateway.QuoteOptionPriceOuterClass;
import lb.quote.gateway.DepthOuterClass;
import lb.quote.gateway.FieldOuterClass;
import lb.quote.gateway.GetStocksFieldsResponseOuterClass;
import lb.quote.gateway.OptionDetailResponseOuterClass;
import lb.quote.gateway.OptionFieldsResponseOuterClass;
import lb.quote.gateway.PriceOuterClass;
import lb.quote.gateway.QuoteDetailOuterClass;
import lb.quote.gateway.QuoteListOuterClass;
import lb.quote.gateway.QuoteSrcOuterClass;
import lb.quote.gateway.StatusDescriptionOuterClass;

/**
 * Only static methods and no fields, so each call works solely on its arguments; the apply methods
 * change their model argument without any locking.
 */
public class QuoteMapper {
    //成交量设置为0，跳过没有 counterId 的条目
    public static List<OptionFieldsResponseOuterClass.OptionFieldsResponse.Security> resetSecurityAmounts(List<OptionFieldsResponseOuterClass.OptionFieldsResponse.Security> securities) {
        // When CollectionUtils2 reports the list empty, a new empty ArrayList is returned; the
        // input list is never returned or modified on any path.
        if (CollectionUtils2.isEmpty(securities)) {
            return new ArrayList<>();
        }
        List<OptionFieldsResponseOuterClass.OptionFieldsResponse.Security> newSecurity = new ArrayList<>();
        for (OptionFieldsResponseOuterClass.OptionFieldsResponse.Security security : securities) {
            // Entries whose counter ID is empty are dropped, so the output can be shorter than the
            // input: three securities, one with counter ID "", give a result of two.
            if (TextUtils.isEmpty(security.getCounterId())) {
                continue;
            }
            // The Field is copied into a builder, its amount is zeroed, and a new Security is
            // built around it; every other value of the security and its Field is kept as
            // received.
            OptionFieldsResponseOuterClass.OptionFieldsResponse.Field.Builder builder = security.getField().toBuilder();
            builder.setAmount(0);
            newSecurity.add(security.toBuilder()
                    .setField(
                            builder.build()
                    ).build());

        }
        return newSecurity;
    }

    /**
     * Copies price level, price, count and volume one to one from a gRPC depth row; the argument
     * must be non-null because its getters are called directly. Despite the parameter name, it
     * serves ask rows as well, since toBidAskDepths passes any depth list through it.
     */
    public static StockBidAskDepths toBidAskDepth(DepthOuterClass.Depth bidDepth) {
        StockBidAskDepths stockBidAskDepths = new StockBidAskDepths();
        stockBidAskDepths.setPrice_level(bidDepth.getPriceLevel());
        stockBidAskDepths.setPrice(bidDepth.getPrice());
        stockBidAskDepths.setCount(bidDepth.getCount());
        stockBidAskDepths.setVolume(bidDepth.getVolume());
        return stockBidAskDepths;
    }

    /**
     * Keeps the input order, so index i of the result matches level i of the input; an input that
     * CollectionUtils2 reports as empty gives an empty list, never null.
     */
    public static List<StockBidAskDepths> toBidAskDepths(List<DepthOuterClass.Depth> bids) {
        List<StockBidAskDepths> stockBidAskDepths = new ArrayList<>();

        if (!CollectionUtils2.isEmpty(bids)) {
            for (DepthOuterClass.Depth stockBidAskDepth : bids) {
                stockBidAskDepths.add(toBidAskDepth(stockBidAskDepth));
            }
        }
        return stockBidAskDepths;
    }

    /**
     * Lays a pushed option list price over one security of an option fields response and returns a
     * new Security. A null argument returns security as given, which may itself be null. A counter
     * ID mismatch also returns it unchanged, so a caller can offer one push to every row of a list
     * and only the matching row changes.
     */
    public static OptionFieldsResponseOuterClass.OptionFieldsResponse.Security mergeOptionListPrice(QuoteOptionListPriceOuterClass.QuoteOptionListPrice quoteOptionPrice,
                                                                                                    OptionFieldsResponseOuterClass.OptionFieldsResponse.Security security) {
        if (quoteOptionPrice == null || security == null) {
            return security;
        }
        if (!TextUtils.equals(quoteOptionPrice.getCounterId(), security.getCounterId())) {
            return security;
        }

        OptionFieldsResponseOuterClass.OptionFieldsResponse.Field.Builder field = security.getField().toBuilder();

        // Zero is the proto3 default, so a zero trade status or timestamp is treated as not sent
        // and the existing value stays; this applies in both branches below.
        if (quoteOptionPrice.getTradeStatus() != 0) {
            field.setTradeStatus(quoteOptionPrice.getTradeStatus());
        }
        if (quoteOptionPrice.getTimestamp() != 0) {
            field.setTimestamp(quoteOptionPrice.getTimestamp());
        }

        // For quote source 22, the push feeds the first extended snapshot. Last done, amount,
        // balance, open, high and low of the main field are left untouched.
        if (isMarketPriceSource(quoteOptionPrice)) {
            OptionFieldsResponseOuterClass.OptionFieldsResponse.ExtendQuote.Builder extendQuoteBuilder = security.getField().getExtendQuotes().toBuilder();
            OptionFieldsResponseOuterClass.OptionFieldsResponse.ExtendSnapshot.Builder snapShot;
            // Only snapshot index 0 is updated. It is copied when it exists, otherwise a blank one
            // is started, so any later snapshots in the list are preserved.
            if (security.getField().getExtendQuotes().getSnapshotsList().isEmpty()) {
                snapShot = OptionFieldsResponseOuterClass.OptionFieldsResponse.ExtendSnapshot.newBuilder();
            } else {
                snapShot = security.getField().getExtendQuotes().getSnapshots(0).toBuilder();
            }
            if (!TextUtils.isEmpty(quoteOptionPrice.getLastDone())) {
                snapShot.setLastDone(quoteOptionPrice.getLastDone());
            }
            // Unlike last done, amount and balance are written without a check here. A push with
            // total amount 0 and an empty balance resets the snapshot to 0 and "", while the
            // regular branch below keeps the old values in that case.
            snapShot.setAmount(quoteOptionPrice.getTotalAmount());
            snapShot.setBalance(quoteOptionPrice.getTotalBalance());
            // The builder was copied from the same extend quotes tested above, so this test agrees
            // with the earlier one: an empty list gets the snapshot appended, otherwise slot 0 is
            // replaced.
            if (extendQuoteBuilder.getSnapshotsList().isEmpty()) {
                extendQuoteBuilder.addSnapshots(snapShot.build());
            } else {
                extendQuoteBuilder.setSnapshots(0, snapShot.build());
            }
            field.setExtendQuotes(extendQuoteBuilder.build());

        } else {
            // For regular sources every value is guarded, so empty strings and zero numbers in the
            // push never erase data the security already had.
            if (!TextUtils.isEmpty(quoteOptionPrice.getLastDone())) {
                field.setLastDone(quoteOptionPrice.getLastDone());
            }
            if (quoteOptionPrice.getTotalAmount() != 0) {
                field.setAmount(quoteOptionPrice.getTotalAmount());
            }
            if (!TextUtils.isEmpty(quoteOptionPrice.getTotalBalance())) {
                field.setBalance(quoteOptionPrice.getTotalBalance());
            }
            if (quoteOptionPrice.getTradeStatus() != 0) {
                field.setTradeStatus(quoteOptionPrice.getTradeStatus());
            }
            if (quoteOptionPrice.getTimestamp() != 0) {
                field.setTimestamp(quoteOptionPrice.getTimestamp());
            }
            if (!TextUtils.isEmpty(quoteOptionPrice.getOpen())) {
                field.setOpen(quoteOptionPrice.getOpen());
            }
            if (!TextUtils.isEmpty(quoteOptionPrice.getLow())) {
                field.setLow(quoteOptionPrice.getLow());
            }
            if (!TextUtils.isEmpty(quoteOptionPrice.getHigh())) {
                field.setHigh(quoteOptionPrice.getHigh());
            }
            if (!TextUtils.isEmpty(quoteOptionPrice.getImpliedVolatility())) {
                field.setImpliedVolatility(quoteOptionPrice.getImpliedVolatility());
            }
            // Open interest follows the same zero-means-absent rule, so an open interest of
            // exactly 0 cannot be pushed through this path.
            if (quoteOptionPrice.getOpenInterest() != 0) {
                field.setOpenInterest(quoteOptionPrice.getOpenInterest());
            }
        }

        // A new Security is returned and the inputs stay as they were, so the caller must store
        // the returned value to keep the update.
        return security.toBuilder()
                .setField(
                        field.build()
                ).build();

    }

    /**
     * osl -> grpc
     */
    public static QuoteDetailOuterClass.QuoteDetail toQuoteDetail(OSLQuoteDetail.QuoteDetail quoteDetail) {
        // Copies each OSL field to its gRPC counterpart one by one; the argument must be non-null
        // because its getters are called directly.
        QuoteDetailOuterClass.QuoteDetail.Builder builder = QuoteDetailOuterClass.QuoteDetail.newBuilder();
        builder.setCounterId(quoteDetail.getCounterId());
        builder.setLastDone(quoteDetail.getLastDone());
        builder.setOpen(quoteDetail.getOpen());
        builder.setHigh(quoteDetail.getHigh());
        builder.setLow(quoteDetail.getLow());
        // Amount and total amount are numbers on the OSL side and strings on the gRPC side;
        // String.valueOf turns 1500 into "1500" and 0 into "0", never into an empty string.
        builder.setAmount(String.valueOf(quoteDetail.getAmount()));
        builder.setBalance(quoteDetail.getBalance());
        builder.setTradeStatus(quoteDetail.getTradeStatus());
        builder.setVolumeRate(quoteDetail.getVolumeRate());
        builder.setMarketPrice(quoteDetail.getMarketPrice());
        builder.setTimestamp(quoteDetail.getTimestamp());
        builder.setTotalAmount(String.valueOf(quoteDetail.getTotalAmount()));
        builder.setTotalBalance(quoteDetail.getTotalBalance());
        // The OSL prevClose is stored in the gRPC preclose price field, which
        // applyQuoteDetailToStockDetail later reads back into prev_close.
        builder.setPreclosePrice(quoteDetail.getPrevClose());
        builder.setSequence(quoteDetail.getSequence());
        builder.setPretradeClose(quoteDetail.getPretradeClose());
        builder.setMarketHigh(quoteDetail.getMarketHigh());
        builder.setMarketLow(quoteDetail.getMarketLow());
        builder.setMarketAmount(quoteDetail.getMarketAmount());
        builder.setMarketBalance(quoteDetail.getMarketBalance());
        builder.setRise(quoteDetail.getRise());
        builder.setFall(quoteDetail.getFall());
        builder.setFlatline(quoteDetail.getFlatline());
        builder.setInflow(quoteDetail.getInflow());
        builder.setUpdateKline(quoteDetail.getUpdateKline());
        builder.setAvgPrice(quoteDetail.getAvgPrice());
        builder.setSubStatus(quoteDetail.getSubStatus());

        return builder.build();
    }

    /**
     * Uses the same null and counter ID guards as mergeOptionListPrice, but targets a stocks
     * fields Security and merges only last done, trade status and timestamp.
     */
    public static GetStocksFieldsResponseOuterClass.GetStocksFieldsResponse.Security mergeQuotePrice(QuoteOptionListPriceOuterClass.QuoteOptionListPrice security,
                                                                                                     GetStocksFieldsResponseOuterClass.GetStocksFieldsResponse.Security target) {
        if (security == null || target == null) {
            return target;
        }
        if (!TextUtils.equals(security.getCounterId(), target.getCounterId())) {
            return target;
        }
        FieldOuterClass.Field.Builder field = target.getField().toBuilder();
        // Quote source 22, the value isMarketPriceSource also tests, sends the pushed last done
        // into the market price field instead of last done, so one push never updates both.
        if (security.getQuoteSrc() == 22) {
            if (!TextUtils.isEmpty(security.getLastDone())) {
                field.setMarketPrice(security.getLastDone());
            }
        } else {
            if (!TextUtils.isEmpty(security.getLastDone())) {
                field.setLastDone(security.getLastDone());
            }
        }
        // A zero trade status or timestamp is the proto3 default and is treated as absent, so the
        // target keeps its own values.
        if (security.getTradeStatus() != 0) {
            field.setTradeStatus(security.getTradeStatus());
        }
        if (security.getTimestamp() != 0) {
            field.setTimestamp(security.getTimestamp());
        }
        return target.toBuilder()
                .setField(
                        field.build()
                ).build();

    }

    /**
     * Merges a pushed quote list row into the matching Security. Null arguments or a counter ID
     * mismatch return the target unchanged.
     */
    public static GetStocksFieldsResponseOuterClass.GetStocksFieldsResponse.Security mergeQuoteList(QuoteListOuterClass.QuoteList security,
                                                                                                    GetStocksFieldsResponseOuterClass.GetStocksFieldsResponse.Security target) {
        if (security == null || target == null) {
            return target;
        }
        if (!TextUtils.equals(security.getCounterId(), target.getCounterId())) {
            return target;
        }

        // Quote source 21 updates only the overnight price sub-message; the target's regular
        // prices, trade status and timestamp stay as they were.
        if (security.getQuoteSrc() == 21) {
            PriceOuterClass.Price.Builder overnightPrice = target.getField().getOvernightPrice().toBuilder();
            if (!TextUtils.isEmpty(security.getLastDone())) {
                overnightPrice.setLastDone(security.getLastDone());
            }

            if (!TextUtils.isEmpty(security.getPrevClose())) {
                overnightPrice.setPrevClose(security.getPrevClose());
            }
            // Amount and balance are copied even when zero or empty, so the overnight price always
            // shows the latest totals, including a reset to 0.
            overnightPrice.setAmount(security.getTotalAmount());
            overnightPrice.setBalance(security.getTotalBalance());
            // Calling getField on target.toBuilder() reads the same field as target.getField().
            // The updated overnight price is swapped into that field and the whole Security is
            // rebuilt.
            FieldOuterClass.Field field = target.toBuilder().getField().toBuilder().setOvernightPrice(overnightPrice.build()).build();
            return target.toBuilder()
                    .setField(
                            field
                    ).build();
        } else {
            FieldOuterClass.Field.Builder field = target.getField().toBuilder();
            if (!TextUtils.isEmpty(security.getLastDone())) {
                field.setLastDone(security.getLastDone());
            }
            // Amount is the only unguarded regular value, so a push with total amount 0 sets it to
            // 0 even when the target already had a volume.
            field.setAmount(security.getTotalAmount());
            if (!TextUtils.isEmpty(security.getTotalBalance())) {
                field.setBalance(security.getTotalBalance());
            }
            if (!TextUtils.isEmpty(security.getPrevClose())) {
                field.setPrevClose(security.getPrevClose());
            }
            if (security.getTradeStatus() != 0) {
                field.setTradeStatus(security.getTradeStatus());
            }
            if (!TextUtils.isEmpty(security.getInflow())) {
                field.setInflow(security.getInflow());
            }
            if (security.getSubStatus() != 0) {
                field.setSubStatus(security.getSubStatus());
            }
            if (security.getTimestamp() != 0) {
                field.setTimestamp(security.getTimestamp());
            }
            if (!TextUtils.isEmpty(security.getMarketPrice())) {
                field.setMarketPrice(security.getMarketPrice());
            }
            if (!TextUtils.isEmpty(security.getPretradeClose())) {
                // The pushed pretrade close goes into the pretrading previous close field, which
                // applySecurityToStockDetail later copies into pretrade_close.
                field.setPretradingPrevClose(security.getPretradeClose());
            }
            if (!TextUtils.isEmpty(security.getTotalBalance())) {
                field.setBalance(security.getTotalBalance());
            }
            // Rise, fall and flatline arrive as strings and are converted by
            // NumberUtils.parseNumber into the form the field setters take; empty strings are
            // skipped before parsing.
            if (!TextUtils.isEmpty(security.getRise())) {
                field.setRise(NumberUtils.parseNumber(security.getRise()));
            }
            if (!TextUtils.isEmpty(security.getFall())) {
                field.setFall(NumberUtils.parseNumber(security.getFall()));
            }
            if (!TextUtils.isEmpty(security.getFlatline())) {
                field.setFlatline(NumberUtils.parseNumber(security.getFlatline()));
            }

            return target.toBuilder()
                    .setField(
                            field.build()
                    ).build();
        }

    }

    /**
     * 只做部分字段映射
     */
    public static OSLQuoteDetail.QuoteDetail toOslQuoteDetail(QuoteOptionPriceOuterClass.QuoteOptionPrice quoteDetail) {

        // Copies only counter ID, amount, total amount, balance, high, low, timestamp, last done,
        // trade status and sub status. Every other field of the result, including open, previous
        // close and quote source, stays at the protobuf default of 0 or "".
        OSLQuoteDetail.QuoteDetail.Builder builder = OSLQuoteDetail.QuoteDetail.newBuilder();
        builder.setCounterId(quoteDetail.getCounterId());
        builder.setAmount(quoteDetail.getAmount());
        builder.setTotalAmount(quoteDetail.getTotalAmount());
        builder.setBalance(quoteDetail.getBalance());

        builder.setHigh(quoteDetail.getHigh());
        builder.setLow(quoteDetail.getLow());
        builder.setTimestamp(quoteDetail.getTimestamp());

        builder.setLastDone(quoteDetail.getLastDone());
        builder.setTradeStatus(quoteDetail.getTradeStatus());
        builder.setSubStatus(quoteDetail.getSubStatus());

        return builder.build();
    }

    /**
     * True only for quote source 22. mergeQuotePrice repeats the same literal, so changing only
     * one of them makes the two merges route last done differently.
     */
    private static boolean isMarketPriceSource(QuoteOptionListPriceOuterClass.QuoteOptionListPrice priceEnum) {
        return priceEnum.getQuoteSrc() == 22;
    }

    /**
     * Builds an OptionDetailResponse from a parsed option detail entity. Each value is copied only
     * when non-null, because protobuf setters reject null; fields that are not set keep their
     * protobuf defaults. Timestamp, amount, days to expiry and open interest are narrowed with
     * intValue before they are set.
     */
    public static OptionDetailResponseOuterClass.OptionDetailResponse toOptionDetailResponse(OptionDetailInfoData optionDetailInfoData) {

        OptionDetailResponseOuterClass.OptionDetailResponse.Builder builder = OptionDetailResponseOuterClass.OptionDetailResponse.newBuilder();

        if (optionDetailInfoData.getTrade_status() != null) {
            builder.setTradeStatus(optionDetailInfoData.getTrade_status());
        }
        if (optionDetailInfoData.getTimestamp() != null) {
            builder.setTimestamp(optionDetailInfoData.getTimestamp().intValue());
        }
        if (optionDetailInfoData.getLast_done() != null) {
            builder.setLastDone(optionDetailInfoData.getLast_done());
        }
        if (optionDetailInfoData.getOpen() != null) {
            builder.setOpen(optionDetailInfoData.getOpen());
        }
        if (optionDetailInfoData.getHigh() != null) {
            builder.setHigh(optionDetailInfoData.getHigh());
        }
        if (optionDetailInfoData.getLow() != null) {
            builder.setLow(optionDetailInfoData.getLow());
        }
        if (optionDetailInfoData.getPrev_close() != null) {
            builder.setPrevClose(optionDetailInfoData.getPrev_close());
        }
        if (optionDetailInfoData.getAmount() != null) {
            builder.setAmount(optionDetailInfoData.getAmount().intValue());
        }
        if (optionDetailInfoData.getBalance() != null) {
            builder.setBalance(optionDetailInfoData.getBalance());
        }
        if (optionDetailInfoData.getDay_to_expire() != null) {
            builder.setDayToExpire(optionDetailInfoData.getDay_to_expire().intValue());
        }
        if (optionDetailInfoData.getStrike_price() != null) {
            builder.setStrikePrice(optionDetailInfoData.getStrike_price());
        }
        if (optionDetailInfoData.getExpire_date() != null) {
            builder.setExpireDate(optionDetailInfoData.getExpire_date());
        }
        if (optionDetailInfoData.getOpen_interest() != null) {
            builder.setOpenInterest(optionDetailInfoData.getOpen_interest().intValue());
        }
        if (optionDetailInfoData.getContract_multiplier() != null) {
            builder.setContractMultiplier(optionDetailInfoData.getContract_multiplier());
        }
        if (optionDetailInfoData.getContract_type() != null) {
            builder.setContractType(optionDetailInfoData.getContract_type());
        }
        if (optionDetailInfoData.getContract_size() != null) {
            builder.setContractSize(optionDetailInfoData.getContract_size());
        }
        if (optionDetailInfoData.getImplied_volatility() != null) {
            builder.setImpliedVolatility(optionDetailInfoData.getImplied_volatility());
        }
        // Each depth entry must have a non-null price level, count and volume, because they are
        // unboxed with intValue; the list order is kept, so level order matches the input.
        if (optionDetailInfoData.getBid_depths() != null) {
            for (Depth depth : optionDetailInfoData.getBid_depths()) {
                DepthOuterClass.Depth grpcDepth = DepthOuterClass.Depth.newBuilder()
                        .setPriceLevel(depth.getPrice_level().intValue())
                        .setCount(depth.getCount().intValue())
                        .setVolume(depth.getVolume().intValue())
                        .setPrice(depth.getPrice())
                        .build();
                builder.addBidDepths(grpcDepth);
            }
        }
        // Ask depths follow the same rules as bid depths: non-null numeric parts, input order
        // kept.
        if (optionDetailInfoData.getAsk_depths() != null) {
            for (Depth depth : optionDetailInfoData.getAsk_depths()) {
                DepthOuterClass.Depth grpcDepth = DepthOuterClass.Depth.newBuilder()
                        .setPriceLevel(depth.getPrice_level().intValue())
                        .setCount(depth.getCount().intValue())
                        .setVolume(depth.getVolume().intValue())
                        .setPrice(depth.getPrice())
                        .build();
                builder.addAskDepths(grpcDepth);
            }
        }
        // setTplValue takes the raw number, so a value outside the known enum constants is still
        // stored rather than rejected.
        if (optionDetailInfoData.getTpl() != null) {
            builder.setTplValue(optionDetailInfoData.getTpl());
        }
        if (optionDetailInfoData.getStock_name() != null) {
            builder.setStockName(optionDetailInfoData.getStock_name());
        }
        if (optionDetailInfoData.getDirection() != null) {
            builder.setDirection(optionDetailInfoData.getDirection());
        }
        if (optionDetailInfoData.getSub_status() != null) {
            builder.setSubStatus(optionDetailInfoData.getSub_status());
        }
        if (optionDetailInfoData.getSub_market() != null) {
            builder.setSubMarket(optionDetailInfoData.getSub_market());
        }

        // Tags and stock derivatives are untyped lists. Each element is stored as its toString
        // text, so a number 5 becomes "5", and every element must be non-null.
        if (optionDetailInfoData.getTags() != null) {
            for (Object tag : optionDetailInfoData.getTags()) {
                builder.addTags(tag.toString());
            }
        }
        if (optionDetailInfoData.getUnderlying_counter_id() != null) {
            builder.setUnderlyingCounterId(optionDetailInfoData.getUnderlying_counter_id());
        }
        if (optionDetailInfoData.getHistorical_volatility() != null) {
            builder.setHistoricalVolatility(optionDetailInfoData.getHistorical_volatility());
        }
        if (optionDetailInfoData.getExchange() != null) {
            builder.setExchange(optionDetailInfoData.getExchange());
        }
        if (optionDetailInfoData.getCounter_id() != null) {
            builder.setCounterId(optionDetailInfoData.getCounter_id());
        }

        if (optionDetailInfoData.getStock_derivatives() != null) {
            for (Object stockDerivative : optionDetailInfoData.getStock_derivatives()) {
                builder.addStockDerivatives(stockDerivative.toString());
            }
        }

        // When status_desc is present, its inner text must be non-null because it goes to the
        // setter unchecked; a null append_market_time becomes false through Boolean.TRUE.equals.
        if (optionDetailInfoData.getStatus_desc() != null) {
            StatusDescriptionOuterClass.StatusDescription statusDescription = StatusDescriptionOuterClass.StatusDescription.newBuilder()
                    .setStatusDesc(optionDetailInfoData.getStatus_desc().getStatus_desc())
                    .setAppendMarketTime(Boolean.TRUE.equals(optionDetailInfoData.getStatus_desc().getAppend_market_time()))
                    .build();
            builder.setStatusDesc(statusDescription);
        }

        return builder.build();
    }

    /**
     * Performs the same mapping as toOptionDetailResponse, field for field, then also copies the
     * optional extended quote. A change to a shared field has to be made in both methods to keep
     * their outputs consistent.
     */
    public static OptionDetailResponseOuterClass.OptionDetailResponse toOptionDetailResponseV2(OptionDetailInfoDataV2 optionDetailInfoDataV2) {

        OptionDetailResponseOuterClass.OptionDetailResponse.Builder builder = OptionDetailResponseOuterClass.OptionDetailResponse.newBuilder();

        if (optionDetailInfoDataV2.getTrade_status() != null) {
            builder.setTradeStatus(optionDetailInfoDataV2.getTrade_status());
        }
        if (optionDetailInfoDataV2.getTimestamp() != null) {
            builder.setTimestamp(optionDetailInfoDataV2.getTimestamp().intValue());
        }
        if (optionDetailInfoDataV2.getLast_done() != null) {
            builder.setLastDone(optionDetailInfoDataV2.getLast_done());
        }
        if (optionDetailInfoDataV2.getOpen() != null) {
            builder.setOpen(optionDetailInfoDataV2.getOpen());
        }
        if (optionDetailInfoDataV2.getHigh() != null) {
            builder.setHigh(optionDetailInfoDataV2.getHigh());
        }
        if (optionDetailInfoDataV2.getLow() != null) {
            builder.setLow(optionDetailInfoDataV2.getLow());
        }
        if (optionDetailInfoDataV2.getPrev_close() != null) {
            builder.setPrevClose(optionDetailInfoDataV2.getPrev_close());
        }
        if (optionDetailInfoDataV2.getAmount() != null) {
            builder.setAmount(optionDetailInfoDataV2.getAmount().intValue());
        }
        if (optionDetailInfoDataV2.getBalance() != null) {
            builder.setBalance(optionDetailInfoDataV2.getBalance());
        }
        if (optionDetailInfoDataV2.getDay_to_expire() != null) {
            builder.setDayToExpire(optionDetailInfoDataV2.getDay_to_expire().intValue());
        }
        if (optionDetailInfoDataV2.getStrike_price() != null) {
            builder.setStrikePrice(optionDetailInfoDataV2.getStrike_price());
        }
        if (optionDetailInfoDataV2.getExpire_date() != null) {
            builder.setExpireDate(optionDetailInfoDataV2.getExpire_date());
        }
        if (optionDetailInfoDataV2.getOpen_interest() != null) {
            builder.setOpenInterest(optionDetailInfoDataV2.getOpen_interest().intValue());
        }
        if (optionDetailInfoDataV2.getContract_multiplier() != null) {
            builder.setContractMultiplier(optionDetailInfoDataV2.getContract_multiplier());
        }
        if (optionDetailInfoDataV2.getContract_type() != null) {
            builder.setContractType(optionDetailInfoDataV2.getContract_type());
        }
        if (optionDetailInfoDataV2.getContract_size() != null) {
            builder.setContractSize(optionDetailInfoDataV2.getContract_size());
        }
        if (optionDetailInfoDataV2.getImplied_volatility() != null) {
            builder.setImpliedVolatility(optionDetailInfoDataV2.getImplied_volatility());
        }
        // Same depth rule as the first version: each entry needs a non-null level, count and
        // volume, and input order is preserved.
        if (optionDetailInfoDataV2.getBid_depths() != null) {
            for (Depth depth : optionDetailInfoDataV2.getBid_depths()) {
                DepthOuterClass.Depth grpcDepth = DepthOuterClass.Depth.newBuilder()
                        .setPriceLevel(depth.getPrice_level().intValue())
                        .setCount(depth.getCount().intValue())
                        .setVolume(depth.getVolume().intValue())
                        .setPrice(depth.getPrice())
                        .build();
                builder.addBidDepths(grpcDepth);
            }
        }
        if (optionDetailInfoDataV2.getAsk_depths() != null) {
            for (Depth depth : optionDetailInfoDataV2.getAsk_depths()) {
                DepthOuterClass.Depth grpcDepth = DepthOuterClass.Depth.newBuilder()
                        .setPriceLevel(depth.getPrice_level().intValue())
                        .setCount(depth.getCount().intValue())
                        .setVolume(depth.getVolume().intValue())
                        .setPrice(depth.getPrice())
                        .build();
                builder.addAskDepths(grpcDepth);
            }
        }
        if (optionDetailInfoDataV2.getTpl() != null) {
            builder.setTplValue(optionDetailInfoDataV2.getTpl());
        }
        if (optionDetailInfoDataV2.getStock_name() != null) {
            builder.setStockName(optionDetailInfoDataV2.getStock_name());
        }
        if (optionDetailInfoDataV2.getDirection() != null) {
            builder.setDirection(optionDetailInfoDataV2.getDirection());
        }
        if (optionDetailInfoDataV2.getSub_status() != null) {
            builder.setSubStatus(optionDetailInfoDataV2.getSub_status());
        }
        if (optionDetailInfoDataV2.getSub_market() != null) {
            builder.setSubMarket(optionDetailInfoDataV2.getSub_market());
        }

        if (optionDetailInfoDataV2.getTags() != null) {
            for (Object tag : optionDetailInfoDataV2.getTags()) {
                builder.addTags(tag.toString());
            }
        }
        if (optionDetailInfoDataV2.getUnderlying_counter_id() != null) {
            builder.setUnderlyingCounterId(optionDetailInfoDataV2.getUnderlying_counter_id());
        }
        if (optionDetailInfoDataV2.getHistorical_volatility() != null) {
            builder.setHistoricalVolatility(optionDetailInfoDataV2.getHistorical_volatility());
        }
        if (optionDetailInfoDataV2.getExchange() != null) {
            builder.setExchange(optionDetailInfoDataV2.getExchange());
        }
        if (optionDetailInfoDataV2.getCounter_id() != null) {
            builder.setCounterId(optionDetailInfoDataV2.getCounter_id());
        }

        if (optionDetailInfoDataV2.getStock_derivatives() != null) {
            for (Object stockDerivative : optionDetailInfoDataV2.getStock_derivatives()) {
                builder.addStockDerivatives(stockDerivative.toString());
            }
        }

        if (optionDetailInfoDataV2.getStatus_desc() != null) {
            StatusDescriptionOuterClass.StatusDescription statusDescription = StatusDescriptionOuterClass.StatusDescription.newBuilder()
                    .setStatusDesc(optionDetailInfoDataV2.getStatus_desc().getStatus_desc())
                    .setAppendMarketTime(Boolean.TRUE.equals(optionDetailInfoDataV2.getStatus_desc().getAppend_market_time()))
                    .build();
            builder.setStatusDesc(statusDescription);
        }

        // The extended quote is added only when the entity has one. Inside it, each value is again
        // null-guarded, and amount and timestamp are narrowed with intValue.
        ExtendQuote extendQuote = optionDetailInfoDataV2.getExtend_quote();
        if (extendQuote != null) {
            OptionDetailResponseOuterClass.OptionDetailResponse.ExtendQuote.Builder extendQuoteBuilder = OptionDetailResponseOuterClass.OptionDetailResponse.ExtendQuote.newBuilder();
            if (extendQuote.getLast_done() != null) {
                extendQuoteBuilder.setLastDone(extendQuote.getLast_done());
            }
            if (extendQuote.getPrev_close() != null) {
                extendQuoteBuilder.setPrevClose(extendQuote.getPrev_close());
            }
            if (extendQuote.getHigh() != null) {
                extendQuoteBuilder.setHigh(extendQuote.getHigh());
            }
            if (extendQuote.getLow() != null) {
                extendQuoteBuilder.setLow(extendQuote.getLow());
            }
            if (extendQuote.getAmount() != null) {
                extendQuoteBuilder.setAmount(extendQuote.getAmount().intValue());
            }
            if (extendQuote.getBalance() != null) {
                extendQuoteBuilder.setBalance(extendQuote.getBalance());
            }
            if (extendQuote.getTimestamp() != null) {
                extendQuoteBuilder.setTimestamp(extendQuote.getTimestamp().intValue());
            }
            if (extendQuote.getIv() != null) {
                extendQuoteBuilder.setIv(extendQuote.getIv());
            }
            if (extendQuote.getTrade_session() != null) {
                extendQuoteBuilder.setTradeSession(extendQuote.getTrade_session());
            }

            builder.setExtendQuote(extendQuoteBuilder.build());
        }

        return builder.build();
    }

    /**
     * Lays a pushed option price over an option detail response without checking counter IDs, so
     * the caller must only pass a push that belongs to target; both arguments must be non-null.
     */
    public static OptionDetailResponseOuterClass.OptionDetailResponse mergeOptionPrice(QuoteOptionPriceOuterClass.QuoteOptionPrice quoteOptionPrice, OptionDetailResponseOuterClass.OptionDetailResponse target) {
        OptionDetailResponseOuterClass.OptionDetailResponse.Builder builder = target.toBuilder();

        if (!StringUtils.isEmpty(quoteOptionPrice.getLastDone())) {
            builder.setLastDone(quoteOptionPrice.getLastDone());
        }
        if (!StringUtils.isEmpty(quoteOptionPrice.getTotalBalance())) {
            builder.setBalance(quoteOptionPrice.getTotalBalance());
        }
        // Amount and timestamp are written without a check, so a push carrying 0 in either
        // replaces the target's value with 0, while the string fields keep their values when the
        // push leaves them empty.
        builder.setAmount(quoteOptionPrice.getTotalAmount());

        if (!StringUtils.isEmpty(quoteOptionPrice.getHigh())) {
            builder.setHigh(quoteOptionPrice.getHigh());
        }

        if (!StringUtils.isEmpty(quoteOptionPrice.getLow())) {
            builder.setLow(quoteOptionPrice.getLow());
        }

        if (!StringUtils.isEmpty(quoteOptionPrice.getOpen())) {
            builder.setOpen(quoteOptionPrice.getOpen());
        }
        if (!StringUtils.isEmpty(quoteOptionPrice.getImpliedVolatility())) {
            builder.setImpliedVolatility(quoteOptionPrice.getImpliedVolatility());
        }
        // A zero trade status is treated as absent, unlike the timestamp below, which is always
        // written.
        if (quoteOptionPrice.getTradeStatus() != 0) {
            builder.setTradeStatus(quoteOptionPrice.getTradeStatus());
        }
        builder.setTimestamp(quoteOptionPrice.getTimestamp());
        return builder.build();
    }


    /**
     * 更新StockDetail
     */
    public static void applyQuoteDetail(OSLQuoteDetail.QuoteDetail quoteDetail, StockDetail stockDetail) {
        // Changes stockDetail in place from a pushed OSL quote detail; a null argument makes the
        // call do nothing.
        if (quoteDetail == null || stockDetail == null) {
            return;
        }
        // A QUOTE_SRC_IBON push touches only the overnight price object and the trade status, then
        // returns, so it never overwrites the regular day fields. If stockDetail has no overnight
        // price object, the push is ignored entirely, trade status included.
        if (quoteDetail.getQuoteSrc() == QuoteSrcOuterClass.QuoteSrc.QUOTE_SRC_IBON.getNumber()) {
            if (stockDetail.overnight_price != null) {
                if (!TextUtils.isEmpty(quoteDetail.getLow())) {
                    stockDetail.overnight_price.low = quoteDetail.getLow();
                }
                if (!TextUtils.isEmpty(quoteDetail.getHigh())) {
                    stockDetail.overnight_price.high = quoteDetail.getHigh();
                }
                if (!TextUtils.isEmpty(quoteDetail.getLastDone())) {
                    stockDetail.overnight_price.last_done = quoteDetail.getLastDone();
                }
                if (!TextUtils.isEmpty(quoteDetail.getPrevClose())) {
                    stockDetail.overnight_price.prev_close = quoteDetail.getPrevClose();
                }
                if (quoteDetail.getTimestamp() != 0) {
                    stockDetail.overnight_price.timestamp = quoteDetail.getTimestamp();
                }

                // Amount and balance are always set from the totals, so a total amount of 0 gives
                // "0" and replaces the previous overnight amount.
                stockDetail.overnight_price.amount = String.valueOf(quoteDetail.getTotalAmount());
                stockDetail.overnight_price.balance = String.valueOf(quoteDetail.getTotalBalance());
                stockDetail.setTrade_status(quoteDetail.getTradeStatus());
            }
            return;
        }
        // Trade status and sub status are always overwritten. tradeStatus is kept in a local
        // because it also decides below where the timestamp is stored.
        int tradeStatus = quoteDetail.getTradeStatus();
        stockDetail.setTrade_status(tradeStatus);
        stockDetail.setSub_status(quoteDetail.getSubStatus());
        String lastDone = quoteDetail.getLastDone();
        if (!StringUtils.isEmpty(lastDone)) {
            stockDetail.setLast_done(lastDone);
        }

        String open = quoteDetail.getOpen();
        if (!StringUtils.isEmpty(open)) {
            stockDetail.setOpen(open);
        }
        String high = quoteDetail.getHigh();
        if (!StringUtils.isEmpty(high)) {
            stockDetail.setHigh(high);
        }
        String low = quoteDetail.getLow();
        if (!StringUtils.isEmpty(low)) {
            stockDetail.setLow(low);
        }
        String prevClose = quoteDetail.getPrevClose();
        if (!StringUtils.isEmpty(prevClose)) {
            stockDetail.setPrev_close(prevClose);
        }
        String preclose = quoteDetail.getPretradeClose();
        if (!StringUtils.isEmpty(preclose)) {
            stockDetail.setPretrade_close(preclose);
        }
        String totalBalance = quoteDetail.getTotalBalance();
        if (!TextUtils.isEmpty(totalBalance)) {
            stockDetail.setBalance(totalBalance);
        }
        // Total amount is a number and is always written, so 0 becomes "0" and replaces any
        // earlier amount.
        String totalAmount = String.valueOf(quoteDetail.getTotalAmount());
        stockDetail.setAmount(totalAmount);
        String volumeRate = quoteDetail.getVolumeRate();
        if (!TextUtils.isEmpty(volumeRate)) {
            stockDetail.setVolume_rate(volumeRate);
        }

        String marketPrice = quoteDetail.getMarketPrice();
        if (!StringUtils.isEmpty(marketPrice)) {
            stockDetail.setMarket_price(marketPrice);
        }
        String marketHigh = quoteDetail.getMarketHigh();
        if (!StringUtils.isEmpty(marketHigh)) {
            stockDetail.setMarket_high(marketHigh);
        }
        String marketLow = quoteDetail.getMarketLow();
        if (!StringUtils.isEmpty(marketLow)) {
            stockDetail.setMarket_low(marketLow);
        }
        // Market amount is copied even when zero, unlike the market price, high, low and balance
        // around it, which are guarded.
        stockDetail.setMarket_amount(quoteDetail.getMarketAmount());
        if (!TextUtils.isEmpty(quoteDetail.getMarketBalance())) {
            stockDetail.setMarket_balance(quoteDetail.getMarketBalance());
        }

        // Only positive timestamps are stored. When QuoteCenterUtils.isExtendedHoursStatus accepts
        // the trade status, the value goes to market_timestamp and the regular timestamp is kept;
        // otherwise it replaces timestamp.
        long timestamp = quoteDetail.getTimestamp();
        if (timestamp > 0) {
            if (QuoteCenterUtils.isExtendedHoursStatus(tradeStatus)) {
                stockDetail.setMarket_timestamp(String.valueOf(timestamp));
            } else {
                stockDetail.setTimestamp(String.valueOf(timestamp));
            }
        }
    }

    /**
     * Copies a fetched stocks fields Security into stockDetail in place; a null argument returns
     * without any change.
     */
    public static void applySecurityToStockDetail(GetStocksFieldsResponseOuterClass.GetStocksFieldsResponse.Security security, StockDetail stockDetail) {
        if (security == null || stockDetail == null) {
            return;
        }
        if (security.getField() == null) {
            return;
        }
        // Trade status is always overwritten, even when the field holds 0.
        stockDetail.setTrade_status(security.getField().getTradeStatus());

        String lastDone = security.getField().getLastDone();
        if (!StringUtils.isEmpty(lastDone)) {
            stockDetail.setLast_done(lastDone);
        }
        String prevClose = security.getField().getPrevClose();
        if (!StringUtils.isEmpty(prevClose)) {
            stockDetail.setPrev_close(prevClose);
        }
        String pretradeClose = security.getField().getPretradingPrevClose();
        if (!StringUtils.isEmpty(pretradeClose)) {
            stockDetail.setPretrade_close(pretradeClose);
        }
        String totalBalance = security.getField().getBalance();
        if (!StringUtils.isEmpty(totalBalance)) {
            stockDetail.setBalance(totalBalance);
        }
        // Amount is always written, so a zero amount becomes "0".
        String totalAmount = String.valueOf(security.getField().getAmount());
        stockDetail.setAmount(totalAmount);
        String volumeRate = security.getField().getVolumeRate();
        if (!StringUtils.isEmpty(volumeRate)) {
            stockDetail.setVolume_rate(volumeRate);
        }
        String marketPrice = security.getField().getMarketPrice();
        if (!StringUtils.isEmpty(marketPrice)) {
            stockDetail.setMarket_price(marketPrice);
        }
        // Unlike applyQuoteDetail, a positive timestamp always goes to timestamp, whatever the
        // trade status.
        long timestamp = security.getField().getTimestamp();
        if (timestamp > 0) {
            stockDetail.setTimestamp(String.valueOf(timestamp));
        }
        String stockName = security.getField().getStockName();
        if (!StringUtils.isEmpty(stockName)) {
            stockDetail.setStock_name(stockName);
        }
        String turnoverRate = security.getField().getTurnoverRate();
        if (!StringUtils.isEmpty(turnoverRate)) {
            stockDetail.setTurnover_rate(turnoverRate);
        }
        // Total shares and the template are copied only when positive, so 0 keeps the values
        // already in stockDetail.
        long totalShares = security.getField().getTotalShares();
        if (totalShares > 0) {
            stockDetail.setTotal_shares(String.valueOf(totalShares));
        }
        String eps = security.getField().getEps();
        if (!StringUtils.isEmpty(eps)) {
            stockDetail.setEps(eps);
        }
        String epsTtm = security.getField().getEpsTtm();
        if (!StringUtils.isEmpty(epsTtm)) {
            stockDetail.setEps_ttm(epsTtm);
        }
        int tpl = security.getField().getStockTemplateValue();
        if (tpl > 0) {
            // If setTpl throws for the given value, the template falls back to 0 and the exception
            // does not leave this method.
            try {
                stockDetail.setTpl(tpl);
            } catch (Exception e) {
                stockDetail.setTpl(0);
            }
        }
    }

    /**
     * Applies a gRPC QuoteDetail, such as one built by toQuoteDetail, to stockDetail in place. It
     * follows the regular branch of applyQuoteDetail, but it has no quote source branch, reads the
     * previous close from the preclose price field, and skips an empty total amount string instead
     * of always writing it.
     */
    public static void applyQuoteDetailToStockDetail(QuoteDetailOuterClass.QuoteDetail quoteDetail, StockDetail stockDetail) {
        if (quoteDetail == null || stockDetail == null) {
            return;
        }
        int tradeStatus = quoteDetail.getTradeStatus();
        stockDetail.setTrade_status(tradeStatus);
        stockDetail.setSub_status(quoteDetail.getSubStatus());
        String lastDone = quoteDetail.getLastDone();
        if (!StringUtils.isEmpty(lastDone)) {
            stockDetail.setLast_done(lastDone);
        }

        String open = quoteDetail.getOpen();
        if (!StringUtils.isEmpty(open)) {
            stockDetail.setOpen(open);
        }
        String high = quoteDetail.getHigh();
        if (!StringUtils.isEmpty(high)) {
            stockDetail.setHigh(high);
        }
        String low = quoteDetail.getLow();
        if (!StringUtils.isEmpty(low)) {
            stockDetail.setLow(low);
        }
        String prevClose = quoteDetail.getPreclosePrice();
        if (!StringUtils.isEmpty(prevClose)) {
            stockDetail.setPrev_close(prevClose);
        }
        String preclose = quoteDetail.getPretradeClose();
        if (!StringUtils.isEmpty(preclose)) {
            stockDetail.setPretrade_close(preclose);
        }

        String totalBalance = quoteDetail.getTotalBalance();
        if (!StringUtils.isEmpty(totalBalance)) {
            stockDetail.setBalance(totalBalance);
        }
        String totalAmount = quoteDetail.getTotalAmount();
        if (!StringUtils.isEmpty(totalAmount)) {
            stockDetail.setAmount(totalAmount);
        }
        String volumeRate = quoteDetail.getVolumeRate();
        if (!StringUtils.isEmpty(volumeRate)) {
            stockDetail.setVolume_rate(volumeRate);
        }

        String marketPrice = quoteDetail.getMarketPrice();
        if (!StringUtils.isEmpty(marketPrice)) {
            stockDetail.setMarket_price(marketPrice);
        }

        String marketHigh = quoteDetail.getMarketHigh();
        if (!StringUtils.isEmpty(marketHigh)) {
            stockDetail.setMarket_high(marketHigh);
        }
        String marketLow = quoteDetail.getMarketLow();
        if (!StringUtils.isEmpty(marketLow)) {
            stockDetail.setMarket_low(marketLow);
        }
        stockDetail.setMarket_amount(quoteDetail.getMarketAmount());
        if (!TextUtils.isEmpty(quoteDetail.getMarketBalance())) {
            stockDetail.setMarket_balance(quoteDetail.getMarketBalance());
        }

        // Uses the same timestamp routing as applyQuoteDetail: positive values only, and extended
        // hours statuses go to market_timestamp.
        long timestamp = quoteDetail.getTimestamp();
        if (timestamp > 0) {
            if (QuoteCenterUtils.isExtendedHoursStatus(tradeStatus)) {
                stockDetail.setMarket_timestamp(String.valueOf(timestamp));
            } else {
                stockDetail.setTimestamp(String.valueOf(timestamp));
            }
        }
    }

    /**
     * Updates warrantDetail in place and returns the same instance. With a null argument,
     * warrantDetail is returned as given, possibly null.
     */
    public static WarrantDetail applySecurityToWarrantDetail(GetStocksFieldsResponseOuterClass.GetStocksFieldsResponse.Security security, WarrantDetail warrantDetail) {
        if (warrantDetail == null || security == null) {
            return warrantDetail;
        }
        warrantDetail.setTrade_status(security.getField().getTradeStatus());
        String lastDone = security.getField().getLastDone();
        if (!StringUtils.isEmpty(lastDone)) {
            warrantDetail.setLast_done(lastDone);
        }
        String prevClose = security.getField().getPrevClose();
        if (!StringUtils.isEmpty(prevClose)) {
            warrantDetail.setPrev_close(prevClose);
        }
        String totalBalance = security.getField().getBalance();
        if (!StringUtils.isEmpty(totalBalance)) {
            warrantDetail.setBalance(totalBalance);
        }
        // The amount is stored as a long and written even when it is 0.
        long volume = security.getField().getAmount();
        warrantDetail.setAmount(volume);
        long timestamp = security.getField().getTimestamp();
        if (timestamp > 0) {
            warrantDetail.setTimestamp(timestamp);
        }
        String stockName = security.getField().getStockName();
        if (!StringUtils.isEmpty(stockName)) {
            warrantDetail.setStock_name(stockName);
        }
        int tpl = security.getField().getStockTemplateValue();
        // A positive template is applied and falls back to 0 if setTpl throws; 0 or a negative
        // value leaves the template untouched.
        if (tpl > 0) {
            try {
                warrantDetail.setTpl(tpl);
            } catch (Exception e) {
                warrantDetail.setTpl(0);
            }
        }
        return warrantDetail;
    }

    /**
     * Applies a pushed OSL quote detail to warrantDetail in place. Unlike applyQuoteDetail it has
     * no quote source branch, so a push from any source updates the regular fields.
     */
    public static void applyQuoteDetailToWarrantDetail(OSLQuoteDetail.QuoteDetail quoteDetail, WarrantDetail warrantDetail) {
        if (quoteDetail == null || warrantDetail == null) {
            return;
        }
        warrantDetail.setTrade_status(quoteDetail.getTradeStatus());
        warrantDetail.setSub_status(quoteDetail.getSubStatus());
        String lastDone = quoteDetail.getLastDone();
        if (!StringUtils.isEmpty(lastDone)) {
            warrantDetail.setLast_done(lastDone);
        }

        String open = quoteDetail.getOpen();
        if (!StringUtils.isEmpty(open)) {
            warrantDetail.setOpen(open);
        }
        String high = quoteDetail.getHigh();
        if (!StringUtils.isEmpty(high)) {
            warrantDetail.setHigh(high);
        }
        String low = quoteDetail.getLow();
        if (!StringUtils.isEmpty(low)) {
            warrantDetail.setLow(low);
        }
        String prevClose = quoteDetail.getPrevClose();
        if (!StringUtils.isEmpty(prevClose)) {
            warrantDetail.setPrev_close(prevClose);
        }
        String totalBalance = quoteDetail.getTotalBalance();
        if (!StringUtils.isEmpty(totalBalance)) {
            warrantDetail.setBalance(totalBalance);
        }
        // Total amount is written without a check, so 0 replaces an earlier value; the timestamp
        // below is kept only when positive.
        warrantDetail.setAmount(quoteDetail.getTotalAmount());
        long timestamp = quoteDetail.getTimestamp();
        if (timestamp > 0) {
            warrantDetail.setTimestamp(timestamp);
        }
    }
}
