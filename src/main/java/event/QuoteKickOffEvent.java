package event;

/**
 * Posted on EventBus when the member's quotes were taken over (kicked off) by another device; the
 * sub-markets concerned are the ones MarketConfigManager2.isQuoteKickedOff names.
 */
public class QuoteKickOffEvent {
}
