package marketevent;

/** Posted on EventBus when the stock detail header was swiped to the next or previous counter. */
public class SwipeStockEvent {
}
